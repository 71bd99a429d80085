/*
 * Handles a click for either a MenuView or an EpisodeListAdapter, depending on the kind fixed at
 * construction.
 */
package app.ui.bindings;

import android.view.View;

import com.jwplayer.ui.views.MenuView;

import app.ui.list.EpisodeListAdapter;

/**
 * Kind 0 treats the owner as a MenuView. Every other kind treats it as an EpisodeListAdapter.
 */
public final class MenuClickListener implements View.OnClickListener
{
    public final int kind;
    public final Object owner;

    /**
     * The owner's type must match the kind, or the cast in onClick throws ClassCastException.
     */
    public MenuClickListener(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MenuView menuView = (MenuView) this.owner;
                int ignored = MenuView.b0;
                menuView.g();
                return;
            default:
                EpisodeListAdapter campaignViewHolder = (EpisodeListAdapter) this.owner;
                Runnable runnable = campaignViewHolder.pendingRunnable;
                // When no pendingRunnable is set, the click does nothing.
                if (runnable != null) {
                    runnable.run();
                    return;
                }
                return;
        }
    }
}
