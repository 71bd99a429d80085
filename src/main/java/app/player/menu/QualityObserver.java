/*
 * Routes one LiveData stream into one player UI element chosen by kind. The targets are the
 * presenter's title, an audio-tracks submenu, a center-control child, the error code text, the
 * menu, the overlay and the playlist; any kind beyond 6 goes to the quality submenu. The switch
 * uses arrow cases, so exactly one branch runs per emission with no fall-through. Target and kind
 * must be paired as the casts expect.
 */
package app.player.menu;

import androidx.lifecycle.Observer;

import com.jwplayer.ui.views.AudiotracksSubmenuView;
import com.jwplayer.ui.views.CenterControlsView;
import com.jwplayer.ui.views.ErrorView;
import com.jwplayer.ui.views.MenuView;
import com.jwplayer.ui.views.OverlayView;
import com.jwplayer.ui.views.PlaylistView;
import com.jwplayer.ui.views.QualitySubmenuView;

import app.ui.list.EpisodeListAdapter;

public final class QualityObserver implements Observer {
    public final int kind;

    public final Object target;

    public QualityObserver(Object t, int k) {
        this.kind = k;
        this.target = t;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0 -> {
                final MainPresenter presenter = (MainPresenter) this.target;
                // As on the quality path, a title change marks the presenter as buffering and
                // hides it.
                presenter.currentTitle.setValue((String) value);
                presenter.isBuffering.setValue(Boolean.TRUE);
                presenter.setVisible(Boolean.FALSE);
            }
            case 1 -> {
                final AudiotracksSubmenuView submenuView = (AudiotracksSubmenuView) this.target;
                final Boolean shown = (Boolean) value;
                boolean isShown;
                if (shown != null) {
                    final int unused = AudiotracksSubmenuView.f;
                    isShown = shown;
                } else {
                    isShown = false;
                }
                // Shown only when the emitted flag is true (null counts as false) and
                // controlsVisible is not false (null counts as true).
                final Boolean allowed = submenuView.c.controlsVisible.getValue();
                final boolean isAllowed = allowed != null ? allowed : true;
                submenuView.setVisibility(isAllowed && isShown ? 0 : 8);
            }
            case 2 -> {
                ((CenterControlsView) this.target).P.setVisibility(((Boolean) value) ? 0 : 8);
            }
            case 3 -> {
                final ErrorView errorView = (ErrorView) this.target;
                final Integer code = (Integer) value;
                // Text and content description get the same code formatted with errorView.H, so
                // accessibility services read what is displayed.
                errorView.G.setText(String.format(errorView.H, code));
                errorView.G.setContentDescription(String.format(errorView.H, code));
            }
            case 4 -> {
                final MenuView menuView = (MenuView) this.target;
                final Boolean close = (Boolean) value;
                final int unused = MenuView.b0;
                // Only true calls f; false is ignored, and the value must be non-null because it
                // is unboxed.
                if (close) {
                    menuView.f();
                }
            }
            case 5 -> {
                final OverlayView overlayView = (OverlayView) this.target;
                // Passes both the emitted flag and the current visibility value read from
                // overlayView.I to q.
                overlayView.q((Boolean) value, overlayView.I.visibility.getValue());
            }
            case 6 -> {
                final PlaylistView playlistView = (PlaylistView) this.target;
                final Boolean shown = (Boolean) value;
                boolean isShown;
                if (shown != null) {
                    final int unused = PlaylistView.b0;
                    isShown = shown;
                } else {
                    isShown = false;
                }
                final Boolean allowed = playlistView.F.controlsVisible.getValue();
                final boolean isAllowed = allowed != null ? allowed : true;
                playlistView.setVisibility(!isAllowed || !isShown ? 8 : 0);
                // The combined result also decides whether the episode list is refreshed below.
                final boolean visible = isAllowed && isShown;
                playlistView.setVisibility(visible ? 0 : 8);
                if (visible) {
                    final EpisodeListAdapter adapter = playlistView.M;
                    // When shown, the list is refreshed and scrolled to computeNextIndex, but only
                    // after the adapter has created view holders; otherwise the adapter is left
                    // untouched.
                    if (adapter.viewHoldersCreated) {
                        adapter.notifyDataSetChanged();
                        playlistView.I.scrollToPosition(playlistView.M.computeNextIndex());
                    }
                }
            }
            default -> {
                final QualitySubmenuView submenuView = (QualitySubmenuView) this.target;
                final Boolean enabled = (Boolean) value;
                // A null enabled counts as true and a null visibility as false. For example,
                // enabled=false forces GONE whatever visibility says, while enabled=true with
                // visibility=true gives VISIBLE.
                final Boolean active = submenuView.c.visibility.getValue();
                final boolean isActive = active != null ? active : false;
                if (enabled != null ? enabled : true) {
                    submenuView.setVisibility(isActive ? 0 : 8);
                } else {
                    submenuView.setVisibility(8);
                }
            }
        }
    }
}
