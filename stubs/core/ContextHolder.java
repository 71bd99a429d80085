// Stand-in for the SDK's holder of the application context (missing from the tree), written from
// its callers: the player view builds one and the playback classes read its context.
package core;

import android.content.Context;

public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
