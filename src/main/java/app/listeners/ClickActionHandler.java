/*
 * Serves as one click listener for several unrelated views, choosing the action from a type code
 * fixed at construction. target is cast to whatever that code expects, so a code paired with the
 * wrong kind of target throws ClassCastException on click. Codes 0 to 4 cover dismissing a dialog,
 * toggling password masking, hiding the casting menu, starting the next-up item and advancing a
 * playlist. Every other code pauses or resumes an ad through a player script call.
 */
package app.listeners;

import android.app.Dialog;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

import com.jwplayer.ui.views.CastingMenuView;
import com.jwplayer.ui.views.NextUpView;
import com.jwplayer.ui.views.PlaylistView;
import com.jwplayer.ui.views.VastAdsView;

import java.util.Locale;

import app.player.PlayerController;
import app.player.menu.AdPresenter;
import app.player.menu.PlaylistItemPresenter;
import app.playlist.PlaylistItem;

/**
 * Both fields are final, so each instance keeps one action for its whole life.
 */
public final class ClickActionHandler implements View.OnClickListener {

    public final int type;
    public final Object target;

    public ClickActionHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                ((Dialog) target).dismiss();
                break;
            case 1:
                // The text view is taken from the target's f field, and nothing at all happens
                // when it is null.
                ca.x_2 toggle = (ca.x_2) target;
                TextView txtPassword = toggle.f;
                if (null != txtPassword) {
                    // The caret end is saved before the masking swap and put back after it;
                    // getSelectionEnd returns -1 when there is no selection, and that case is
                    // skipped.
                    int start = txtPassword.getSelectionEnd();
                    if (null != toggle.f) {
                        // Despite its name, this flag is true while the text is masked: masked
                        // text becomes plain and plain text becomes masked.
                        boolean currentlyVisible = toggle.f.getTransformationMethod() instanceof PasswordTransformationMethod;
                        if (currentlyVisible) {
                            toggle.f.setTransformationMethod(null);
                        } else {
                            toggle.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        }
                    }
                    if (start >= 0) {
                        toggle.f.setSelection(start);
                    }
                    toggle.q();
                }
                break;
            case 2:
                ((CastingMenuView) target).F.setVisible(Boolean.FALSE);
                break;
            case 3:
                PlaylistItemPresenter i = ((NextUpView) target).f;
                // In playlist mode with a non-empty up-next list, the item comes from upNextItems
                // and is loaded with the remaining time. Otherwise it is taken from playlistItems
                // and played through the store. playlistIndex must be valid for whichever list is
                // used.
                if (i.isPlaylistMode && i.upNextItems.size() > 0) {
                    PlaylistItem item = i.upNextItems.get(i.playlistIndex);
                    i.analytics.reportFeedClick("nextup", i.playlistIndex, i.currentItemsWindow(), item, i.isCasting);
                    ((PlayerController) i.playlistController).loadAndPlay(item, i.playlistIndex, i.timeRemaining);
                } else {
                    // Both branches report the click as "nextup" before starting playback.
                    i.analytics.reportFeedClick("nextup", i.playlistIndex, i.currentItemsWindow(), i.playlistItems.get(i.playlistIndex), i.isCasting);
                    i.playlistStore.playAt(i.playlistIndex);
                }
                // The next-up view is hidden after either branch.
                i.setVisible(Boolean.FALSE);
                break;
            case 4:
                ((PlaylistView) target).F.advanceTo(0);
                break;
            default:
                // Any type value other than 0 to 4 falls through to here, so the target must then
                // be a VastAdsView.
                AdPresenter presenter = ((VastAdsView) target).a;
                // adPlaying only selects the first argument of the script call. Locale.US keeps the
                // lower-casing independent of the device locale.
                if (presenter.adPlaying) {
                    presenter.playerModel.webScriptSender.e("playerInstance.pauseAd(true, {'reason':'" + "interaction".toLowerCase(Locale.US) + "'});", true, true);
                } else {
                    presenter.playerModel.webScriptSender.e("playerInstance.pauseAd(false, {'reason':'" + "interaction".toLowerCase(Locale.US) + "'});", true, true);
                }
        }
    }
}
