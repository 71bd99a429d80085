/*
 * Applies a LiveData value to one player UI target picked by kind. It puts the presenter into
 * buffering and hides it, applies the enabled-and-visible rule to the audio-tracks submenu and the
 * playlist, sets error text, stores a menu string, and toggles a child of the VAST ads view. Arrow
 * cases run exactly one branch per emission.
 */
package app.player.menu;

import androidx.lifecycle.Observer;

import com.jwplayer.ui.views.AudiotracksSubmenuView;
import com.jwplayer.ui.views.ErrorView;
import com.jwplayer.ui.views.MenuView;
import com.jwplayer.ui.views.PlaylistView;
import com.jwplayer.ui.views.VastAdsView;

public final class TrackObserver implements Observer {
    public final int kind;

    public final Object target;

    public TrackObserver(Object t, int k) {
        this.kind = k;
        this.target = t;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0 -> {
                final MainPresenter presenter = (MainPresenter) this.target;
                // Any emission sets buffering and hides the presenter; the value itself is never
                // read.
                presenter.isBuffering.setValue(Boolean.TRUE);
                presenter.setVisible(Boolean.FALSE);
            }
            case 1 -> {
                final AudiotracksSubmenuView submenuView = (AudiotracksSubmenuView) this.target;
                final Boolean enabled = (Boolean) value;
                final Boolean active = submenuView.c.visibility.getValue();
                final boolean isActive = active != null ? active : false;
                // A null enabled counts as true and a null visibility as false; with enabled=true
                // and visibility=false the submenu is GONE.
                if (enabled != null ? enabled : true) {
                    submenuView.setVisibility(isActive ? 0 : 8);
                } else {
                    submenuView.setVisibility(8);
                }
            }
            case 2 -> {
                ((ErrorView) this.target).F.setText((String) value);
            }
            case 3 -> {
                ((MenuView) this.target).Q = (String) value;
            }
            case 4 -> {
                final PlaylistView playlistView = (PlaylistView) this.target;
                final Boolean enabled = (Boolean) value;
                final Boolean active = playlistView.F.visibility.getValue();
                final boolean isActive = active != null ? active : false;
                if (enabled != null ? enabled : true) {
                    playlistView.setVisibility(isActive ? 0 : 8);
                } else {
                    playlistView.setVisibility(8);
                }
            }
            default -> {
                final VastAdsView vastAdsView = (VastAdsView) this.target;
                final Boolean shown = (Boolean) value;
                // The value is unboxed, so it must be non-null.
                vastAdsView.h.setVisibility(shown ? 0 : 8);
            }
        }
    }
}
