/*
 * Routes LiveData emissions to player views by kind. The branches refresh the presenter menu, set
 * the caption selection, fill the chapter list, set the controls container's clickability and show
 * or hide next-up. Any kind beyond 4 sets the playlist's episode mode. Each branch casts target to
 * its view type, so kind and target must be paired as the casts expect.
 */
package app.player.menu;

import androidx.lifecycle.Observer;

import com.jwplayer.ui.views.CaptionsSubmenuView;
import com.jwplayer.ui.views.ChaptersView;
import com.jwplayer.ui.views.ControlsContainerView;
import com.jwplayer.ui.views.NextUpView;
import com.jwplayer.ui.views.PlaylistView;

import app.playlist.PlaylistItem;
import app.ui.list.ChapterListAdapter;
import java.util.ArrayList;
import java.util.List;
import settings.ParcelableSettings;

public final class ViewStateObserver implements Observer {
    public final int kind;

    public final Object target;

    public ViewStateObserver(Object t, int k) {
        this.kind = k;
        this.target = t;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
        case 0: {
            final MainPresenter presenter = (MainPresenter) this.target;
            presenter.updateMenuState();
            break;
        }
        case 1: {
            final CaptionsSubmenuView view = (CaptionsSubmenuView) this.target;
            final ParcelableSettings settings = (ParcelableSettings) value;
            final int unused = CaptionsSubmenuView.f;
            if (settings != null) {
                // The settings object is looked up in itemToId. A match is checked with the
                // listener removed and then restored from e_3, so that check fires no callback. No
                // match, or null settings, calls clearCheck with the listener still attached.
                final Integer index = (Integer) view.itemToId.get(settings);
                if (index != null) {
                    view.setOnCheckedChangeListener(null);
                    view.check(index);
                    view.setOnCheckedChangeListener(view.e_3);
                } else {
                    view.clearCheck();
                }
            } else {
                view.clearCheck();
            }
            break;
        }
        case 2: {
            final ChaptersView view = (ChaptersView) this.target;
            final List chapters = (List) value;
            final ChapterListAdapter adapter = view.J;
            // Null becomes an empty list, so the adapter always holds a list before it redraws.
            adapter.chapters = chapters == null ? new ArrayList<>() : chapters;
            adapter.notifyDataSetChanged();
            break;
        }
        case 3: {
            final ControlsContainerView view = (ControlsContainerView) this.target;
            final Boolean clickable = (Boolean) value;
            final int unused = ControlsContainerView.V;
            // setClickable unboxes the value, so the emission must be non-null.
            view.setClickable(clickable);
            // 2 = IMPORTANT_FOR_ACCESSIBILITY_NO, 1 = IMPORTANT_FOR_ACCESSIBILITY_YES
            view.setImportantForAccessibility(!clickable ? 2 : 1);
            break;
        }
        case 4: {
            final NextUpView view = (NextUpView) this.target;
            final Boolean shown = (Boolean) value;
            boolean isShown;
            if (shown != null) {
                final int unused = NextUpView.j;
                isShown = shown;
            } else {
                isShown = false;
            }
            // A null emission counts as hidden and a null controlsVisible as allowed; both must
            // end up true for VISIBLE.
            final Boolean allowed = view.f.controlsVisible.getValue();
            final boolean isAllowed = allowed != null ? allowed : true;
            view.setVisibility(isAllowed && isShown ? 0 : 8);
            break;
        }
        default: {
            final PlaylistView view = (PlaylistView) this.target;
            final Boolean enabled = (Boolean) value;
            boolean isEnabled;
            if (enabled != null) {
                final int unused = PlaylistView.b0;
                isEnabled = enabled;
            } else {
                isEnabled = false;
            }
            // The flag, with null read as false, is stored in T and later used when episodes are
            // set here and in VisibilityObserver2; the loading footer is turned off in both cases.
            view.T = isEnabled;
            view.M.showLoadingFooter = false;
            if (isEnabled) {
                // 17 is Gravity.CENTER. In enabled mode the label gets a0, the episodes are
                // reloaded from playlistItems with the flag, and U is hidden.
                view.R.setGravity(17);
                view.R.setText(view.a0);
                final List<PlaylistItem> playlist = view.F.playlistItems.getValue();
                view.M.setEpisodes(playlist, view.T);
                view.U.setVisibility(8);
            } else {
                // Disabled mode only swaps the label text to W and keeps centered gravity; it
                // leaves U and the episodes as they were.
                view.R.setText(view.W);
                view.R.setGravity(17);
            }
            break;
        }
        }
    }
}
