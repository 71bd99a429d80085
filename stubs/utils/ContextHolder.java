// Stand-in for the video-player SDK's holder of the player view's Context, which the view models
// read their texts through (missing from the tree).
package utils;

import android.content.Context;

public class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
