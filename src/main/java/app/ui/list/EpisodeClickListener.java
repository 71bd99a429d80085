/*
 * Click handler for an episode row at a fixed position. With showHeader set, it calls selectItem
 * with the position plus one when hasFooter is set, e.g. row 2 selects 3. This matches the adapter
 * reading episodes at position + 1 in that mode. Otherwise it calls advanceTo with the position
 * unchanged.
 */
package app.ui.list;

import android.view.View;

public final class EpisodeClickListener implements View.OnClickListener {

    public final EpisodeListAdapter owner;
    public final int position;

    public EpisodeClickListener(EpisodeListAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        EpisodeListAdapter owner = this.owner;
        int position = this.position;
        if (owner.showHeader) {
            owner.playerController.selectItem(position + (owner.hasFooter ? 1 : 0));
        } else {
            owner.playerController.advanceTo(position);
        }
    }
}
