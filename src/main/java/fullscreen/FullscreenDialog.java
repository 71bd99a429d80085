/*
 * A dialog in the platform's black fullscreen no-title theme that cannot be cancelled and passes
 * each key event to the given activity, so Back alone does not close it.
 */
package fullscreen;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;

public final class FullscreenDialog extends Dialog
    implements DialogInterface.OnKeyListener {

  public Activity activity;

  public FullscreenDialog(Activity activity, Context context) {
    super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    this.activity = activity;
    setCancelable(false);
    setOnKeyListener(this);
  }

  // Forwards key events to the activity while the dialog is shown
  @Override
  public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
    return activity.dispatchKeyEvent(event);
  }
}
