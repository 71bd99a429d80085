/*
 * Runnable that sets the visibility of the container's black background view and does nothing
 * before attachView has created it; for example, View.GONE uncovers the video.
 */
package app.player2;

import android.view.View;

public final class VisibilityTask implements Runnable {

    public final PlayerContainer target;
    public final int visibility;

    public VisibilityTask(PlayerContainer target, int visibility) {
        this.target = target;
        this.visibility = visibility;
    }

    @Override
    public final void run() {
        View background = target.background;
        if (background != null) {
            background.setVisibility(visibility);
        }
    }
}
