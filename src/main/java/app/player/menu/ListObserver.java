/*
 * A kind-indexed LiveData observer: the constructor stores a target and a kind number, and
 * onChanged casts the target to the type that kind expects and pushes the emitted value into it.
 * Kind 0 records a new quality on the main presenter and puts it into a buffering, hidden state.
 * Kinds 1 to 5 update the casting device list, center controls, error view, menu label and
 * playback-rate selection. Any other kind sets next-up text on the fullscreen view.
 */
package app.player.menu;

import androidx.lifecycle.Observer;

import com.jwplayer.ui.views.CastingMenuView;
import com.jwplayer.ui.views.CenterControlsView;
import com.jwplayer.ui.views.ErrorView;
import com.jwplayer.ui.views.MenuView;
import com.jwplayer.ui.views.PlaybackRatesSubmenuView;
import com.jwplayer.ui.views.PlaylistFullscreenNextUpView;

import app.ui.list.DeviceListAdapter;
import java.util.ArrayList;
import java.util.List;
import media.track.VideoQuality;

public final class ListObserver implements Observer {
    public final int kind;

    public final Object target;

    public ListObserver(Object t, int k) {
        this.kind = k;
        this.target = t;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0: {
                final MainPresenter mainPresenter = (MainPresenter) this.target;
                mainPresenter.currentItem.setValue((VideoQuality) value);
                // Every emission sets buffering and then hides the presenter, even when the same
                // quality is emitted again.
                mainPresenter.isBuffering.setValue(Boolean.TRUE);
                mainPresenter.setVisible(Boolean.FALSE);
                break;
            }
            case 1: {
                final CastingMenuView castingMenuView = (CastingMenuView) this.target;
                final List devices = (List) value;
                final DeviceListAdapter adapter = castingMenuView.I;
                // A null list is replaced with an empty one so the adapter never holds null, and
                // notifyDataSetChanged then redraws the rows.
                adapter.devices = devices == null ? new ArrayList<>() : devices;
                adapter.notifyDataSetChanged();
                break;
            }
            case 2: {
                final CenterControlsView centerControlsView = (CenterControlsView) this.target;
                final Boolean shown = (Boolean) value;
                // L and M always get opposite visibility: true shows L and hides M, and false does
                // the reverse. The value must be non-null.
                centerControlsView.L.setVisibility(shown ? 0 : 8);
                centerControlsView.M.setVisibility(!shown ? 0 : 8);
                break;
            }
            case 3: {
                final ErrorView errorView = (ErrorView) this.target;
                final Boolean shown = (Boolean) value;
                boolean isShown;
                if (shown != null) {
                    final int unused = ErrorView.K;
                    isShown = shown;
                } else {
                    isShown = false;
                }
                // Same show rule as the other submenus: the flag (null read as false) must be
                // true, and controlsVisible (null read as true) must not be false.
                final Boolean allowed = errorView.I.controlsVisible.getValue();
                final boolean isAllowed = allowed != null ? allowed : true;
                errorView.setVisibility(isAllowed && isShown ? 0 : 8);
                break;
            }
            case 4: {
                final MenuView menuView = (MenuView) this.target;
                final VideoQuality quality = (VideoQuality) value;
                final int unused = MenuView.b0;
                // A null quality leaves the previous label in P unchanged.
                if (quality != null) {
                    menuView.P = quality.getLabel();
                }
                break;
            }
            case 5: {
                final PlaybackRatesSubmenuView playbackRatesSubmenuView = (PlaybackRatesSubmenuView) this.target;
                final String rate = (String) value;
                final int unused = PlaybackRatesSubmenuView.g;
                // The listener is removed before the check changes and restored from f afterwards,
                // so this update from code does not fire the selection callback. A null rate, or
                // one missing from itemToId, clears the check.
                playbackRatesSubmenuView.setOnCheckedChangeListener(null);
                final Integer index = (Integer) playbackRatesSubmenuView.itemToId.get(rate);
                if (rate != null && index != null) {
                    playbackRatesSubmenuView.check(index);
                } else {
                    playbackRatesSubmenuView.clearCheck();
                }
                playbackRatesSubmenuView.setOnCheckedChangeListener(playbackRatesSubmenuView.f);
                break;
            }
            default: {
                ((PlaylistFullscreenNextUpView) this.target).setNextUpText((String) value);
                break;
            }
        }
    }
}
