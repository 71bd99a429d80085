/*
 * Holds a Context weakly, so this object alone does not keep it alive.
 */
package ref;

import android.content.Context;

import java.lang.ref.WeakReference;

public final class ContextRef {
  public final WeakReference<Context> contextRef;

  public ContextRef(Context context) {
    this.contextRef = new WeakReference<>(context);
  }
}
