/*
 * Click handler fixed to one adapter position at construction. When the owner's showHeader is set
 * it calls selectItem on the player controller with that position; otherwise it calls advanceTo.
 */
package app.ui.list;

import android.view.View;

public final class ChapterClickListener implements View.OnClickListener {

    public final EpisodeListAdapter owner;
    public final int position;

    public ChapterClickListener(EpisodeListAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        EpisodeListAdapter owner = this.owner;
        int position = this.position;
        if (owner.showHeader) {
            owner.playerController.selectItem(position);
        } else {
            owner.playerController.advanceTo(position);
        }
    }
}
