/*
 * Applies LiveData emissions to player views, with the constructor's kind picking the branch. The
 * branches refresh the presenter menu, apply the enabled-and-visible rule to the casting menu and
 * playback-rate submenu, toggle a center-control child, show or hide chapters, and post a next-up
 * text update. Any kind beyond 5 fills the playlist episode lists. That branch reads the T flag
 * stored by ViewStateObserver's playlist branch, so the order in which the two emissions arrive
 * changes which lists receive items.
 */
package app.player.menu;

import android.view.View;

import androidx.lifecycle.Observer;

import com.jwplayer.ui.views.CastingMenuView;
import com.jwplayer.ui.views.CenterControlsView;
import com.jwplayer.ui.views.ChaptersView;
import com.jwplayer.ui.views.NextUpView;
import com.jwplayer.ui.views.PlaybackRatesSubmenuView;
import com.jwplayer.ui.views.PlaylistView;

import app.playlist.PlaylistItem;
import java.util.List;

public final class VisibilityObserver2 implements Observer {
    public final int kind;

    public final Object target;

    public VisibilityObserver2(Object t, int k) {
        this.kind = k;
        this.target = t;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0: {
                final MainPresenter mainPresenter = (MainPresenter) this.target;
                mainPresenter.updateMenuState();
                break;
            }
            case 1: {
                final CastingMenuView castingMenuView = (CastingMenuView) this.target;
                final Boolean enabled = (Boolean) value;
                // A null enabled counts as true and a null visibility as false; the menu shows
                // only when it is enabled and visibility is true.
                final Boolean active = castingMenuView.F.visibility.getValue();
                final boolean isActive = active != null ? active : false;
                if (enabled != null ? enabled : true) {
                    castingMenuView.setVisibility(isActive ? 0 : 8);
                } else {
                    castingMenuView.setVisibility(8);
                }
                break;
            }
            case 2: {
                final CenterControlsView centerControlsView = (CenterControlsView) this.target;
                centerControlsView.K.setVisibility(((Boolean) value) ? 0 : 8);
                break;
            }
            case 3: {
                final ChaptersView chaptersView = (ChaptersView) this.target;
                final Boolean shown = (Boolean) value;
                final int unused = ChaptersView.L;
                // The value is unboxed directly, so a non-null flag is required.
                chaptersView.setVisibility(shown ? 0 : 8);
                break;
            }
            case 4: {
                final NextUpView nextUpView = (NextUpView) this.target;
                final String text = (String) value;
                final View anchor = nextUpView.b;
                // The update is posted to the anchor's message queue instead of being applied
                // here, so it runs later on the UI thread.
                anchor.post(new androidx.media3.exoplayer.drm.r_2(6, text, anchor));
                break;
            }
            case 5: {
                final PlaybackRatesSubmenuView playbackRatesSubmenuView = (PlaybackRatesSubmenuView) this.target;
                final Boolean enabled = (Boolean) value;
                final Boolean active = playbackRatesSubmenuView.d.visibility.getValue();
                final boolean isActive = active != null ? active : false;
                // Same rule as the casting menu: enabled=false always gives GONE, and otherwise
                // the visibility value decides, with null counting as false.
                if (enabled != null ? enabled : true) {
                    playbackRatesSubmenuView.setVisibility(isActive ? 0 : 8);
                } else {
                    playbackRatesSubmenuView.setVisibility(8);
                }
                break;
            }
            default: {
                final PlaylistView playlistView = (PlaylistView) this.target;
                final List<PlaylistItem> items = (List<PlaylistItem>) value;
                // N always gets the items, and M gets them only when T is true. M's loading footer
                // shows only for a non-empty list with T false. For example, with 5 items and
                // T=false, N gets 5, M keeps its old list and the footer is on. The list must be
                // non-null because size() is called.
                playlistView.N.setEpisodes(items, playlistView.T);
                if (playlistView.T) {
                    playlistView.M.setEpisodes(items, playlistView.T);
                }
                playlistView.M.showLoadingFooter = (items.size() != 0 && !playlistView.T);
                playlistView.M.notifyDataSetChanged();
                break;
            }
        }
    }
}
