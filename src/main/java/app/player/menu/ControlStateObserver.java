/*
 * One LiveData observer class whose kind, fixed at construction, picks which UI target it updates
 * and how it reads the emitted value. Each kind casts target to a specific presenter or player
 * view, so kind and target must be paired as the casts expect or onChanged throws
 * ClassCastException. Kind 0 only asks the main presenter to refresh its menu state, without
 * reading the value. Kinds 1 to 6 expect Boolean, Integer or List values, and any kind outside 0
 * to 6 falls to the playlist branch.
 */
package app.player.menu;

import androidx.lifecycle.Observer;

import com.jwplayer.ui.views.CenterControlsView;
import com.jwplayer.ui.views.ControlbarView;
import com.jwplayer.ui.views.ErrorView;
import com.jwplayer.ui.views.MenuView;
import com.jwplayer.ui.views.NextUpView;
import com.jwplayer.ui.views.PlaybackRatesSubmenuView;
import com.jwplayer.ui.views.PlaylistView;

import java.util.List;

public final class ControlStateObserver implements Observer {
    /**
     * Branch selector for onChanged: 0 to 6 have their own cases, and every other value uses the
     * default branch.
     */
    public final int kind;

    public final Object target;

    public ControlStateObserver(Object t, int k) {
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
                final CenterControlsView centerControlsView = (CenterControlsView) this.target;
                // The value is unboxed directly, so it must be non-null here; true maps to VISIBLE
                // (0) and false to GONE (8).
                centerControlsView.N.setVisibility(((Boolean) value) ? 0 : 8);
                break;
            }
            case 2: {
                final ControlbarView controlbarView = (ControlbarView) this.target;
                final Integer progress = (Integer) value;
                controlbarView.J.setSecondaryProgress(progress);
                break;
            }
            case 3: {
                final ErrorView errorView = (ErrorView) this.target;
                final Boolean enabled = (Boolean) value;
                // The view shows only when both the emitted flag and the visibility value read
                // from errorView.I allow it. A null flag counts as true and a null visibility as
                // false, so flag=null with visibility=true gives VISIBLE (0), while flag=true with
                // visibility=null gives GONE (8).
                final Boolean active = errorView.I.visibility.getValue();
                final boolean isActive = active != null ? active : false;
                if (enabled != null ? enabled : true) {
                    errorView.setVisibility(isActive ? 0 : 8);
                } else {
                    errorView.setVisibility(8);
                }
                break;
            }
            case 4: {
                final MenuView menuView = (MenuView) this.target;
                final Boolean shown = (Boolean) value;
                boolean isShown;
                if (shown != null) {
                    final int unused = MenuView.b0;
                    isShown = shown;
                } else {
                    isShown = false;
                }
                // Visible only if the emitted flag and controlsVisible are both true; a null
                // emission counts as false and a null controlsVisible as true.
                final Boolean allowed = menuView.a.controlsVisible.getValue();
                final boolean isAllowed = allowed != null ? allowed : true;
                menuView.setVisibility(isAllowed && isShown ? 0 : 8);
                break;
            }
            case 5: {
                final NextUpView nextUpView = (NextUpView) this.target;
                final Integer seconds = (Integer) value;
                String string;
                // A null countdown becomes an empty string before it is formatted with
                // nextUpView.h.
                if (seconds != null) {
                    final int unused = NextUpView.j;
                    string = seconds.toString();
                } else {
                    string = "";
                }
                // In playlist mode the seconds value is ignored entirely.
                if (nextUpView.f.isPlaylistMode) {
                    nextUpView.d.setText(nextUpView.i);
                } else {
                    nextUpView.d.setText(String.format(nextUpView.h, string));
                }
                break;
            }
            case 6: {
                final PlaybackRatesSubmenuView playbackRatesSubmenuView = (PlaybackRatesSubmenuView) this.target;
                final List rates = (List) value;
                // A null list clears the submenu instead of populating it; otherwise the rates are
                // rebuilt with the currently selected item passed along.
                if (rates == null) {
                    final int unused = PlaybackRatesSubmenuView.g;
                    playbackRatesSubmenuView.clear();
                    break;
                }
                playbackRatesSubmenuView.populate(rates, (String) playbackRatesSubmenuView.d.selectedItem.getValue());
                break;
            }
            default: {
                final PlaylistView playlistView = (PlaylistView) this.target;
                final Boolean active = (Boolean) value;
                final int unused = PlaylistView.b0;
                // The flag is unboxed, so this branch needs a non-null Boolean; true passes
                // countdownSeconds and autoAdvanceDelay to playlistView.Q.q, and false calls
                // playlistView.Q.r.
                if (active) {
                    playlistView.Q.q(Integer.valueOf(playlistView.F.countdownSeconds), Integer.valueOf(playlistView.F.autoAdvanceDelay));
                    break;
                }
                playlistView.Q.r();
                break;
            }
        }
    }
}
