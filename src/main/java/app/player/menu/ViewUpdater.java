/*
 * One Observer class serves seven unrelated UI updates, chosen by kind. Kind 0 closes a
 * MainPresenter and marks it buffering, 1 fills or clears an audio tracks submenu view, 2 toggles
 * a logo, 3 rearranges the audio and captions submenus for fullscreen, 4 forwards to an overlay, 5
 * loads playlist episodes, and any other kind toggles a quality submenu. kind fixes how target is
 * cast, so a target of the wrong type throws ClassCastException at the first change. The observed
 * value must match the kind: a List for 1 and 5, a Boolean for 2, 3, 4 and the default, and
 * anything for 0, where it is ignored.
 */
package app.player.menu;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.lifecycle.Observer;

import com.welbefen.iitsafalta.R;
import com.jwplayer.ui.views.AudiotracksSubmenuView;
import com.jwplayer.ui.views.LogoView;
import com.jwplayer.ui.views.MenuView;
import com.jwplayer.ui.views.OverlayView;
import com.jwplayer.ui.views.PlaylistView;
import com.jwplayer.ui.views.QualitySubmenuView;

import java.util.List;

import app.media.track.MediaRendition;

public final class ViewUpdater implements Observer {
    /**
     * Fixed at construction; it selects the branch in onChanged and the type that target is cast
     * to.
     */
    public final int kind;
    public final Object target;

    public ViewUpdater(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                MainPresenter mainPresenter = (MainPresenter) this.target;
                // The value is ignored: every change marks buffering and closes the menu.
                mainPresenter.isBuffering.setValue(Boolean.TRUE);
                mainPresenter.setVisible(Boolean.FALSE);
                return;
            case 1:
                AudiotracksSubmenuView audiotracksSubmenuView = (AudiotracksSubmenuView) this.target;
                List list = (List) obj;
                // A null list clears the submenu; otherwise the list is shown along with the
                // currently selected rendition.
                if (list == null) {
                    int audioConstant = AudiotracksSubmenuView.f;
                    audiotracksSubmenuView.clear();
                    return;
                } else {
                    audiotracksSubmenuView.populate(list, (MediaRendition) audiotracksSubmenuView.c.selectedItem.getValue());
                    return;
                }
            case 2:
                LogoView logoView = (LogoView) this.target;
                Boolean visible = (Boolean) obj;
                Boolean logoEnabled = logoView.G.visibility.getValue();
                boolean isLogoEnabled = logoEnabled != null ? logoEnabled.booleanValue() : false;
                // A null observed value counts as shown, but a null stored logo visibility counts
                // as hidden. Observed true with stored false gives GONE (8), and observed false
                // always gives GONE.
                if (visible != null ? visible.booleanValue() : true) {
                    logoView.setVisibility(isLogoEnabled ? 0 : 8);
                } else {
                    logoView.setVisibility(8);
                }
                return;
            case 3:
                MenuView menuView = (MenuView) this.target;
                Boolean fullscreen = (Boolean) obj;
                int menuConstant = MenuView.b0;
                ConstraintLayout constraintLayout = (ConstraintLayout) menuView.findViewById(R.id.submenu_audio_captions_fullscreen);
                ConstraintSet constraintSet = new ConstraintSet();
                // Cloning the current layout keeps every constraint that is not reconnected below,
                // and applyTo then writes the edited set back.
                constraintSet.clone(constraintLayout);
                // Side constants are those of ConstraintSet: 3 top, 4 bottom, 6 start, 7 end.
                if (fullscreen) {
                    // In fullscreen, audio sits on the start side and captions start at the
                    // guideline's end, both from the top, each at half width with bias 0, so they
                    // sit side by side.
                    constraintSet.connect(R.id.menu_submenu_audio_text, 6, R.id.submenu_audio_captions_fullscreen, 6);
                    constraintSet.connect(R.id.menu_submenu_audio_text, 3, menuView.getId(), 3);
                    constraintSet.connect(R.id.submenu_audiotracks_view, 6, menuView.getId(), 6);
                    constraintSet.connect(R.id.submenu_audiotracks_view, 3, R.id.menu_submenu_audio_text, 4);
                    constraintSet.connect(R.id.menu_submenu_caption_text, 6, R.id.submenu_audio_captions_fullscreen_guideline, 7);
                    constraintSet.connect(R.id.menu_submenu_caption_text, 3, R.id.submenu_audio_captions_fullscreen, 3);
                    constraintSet.connect(R.id.submenu_captions_view, 6, R.id.submenu_audio_captions_fullscreen_guideline, 7);
                    constraintSet.connect(R.id.submenu_captions_view, 3, R.id.menu_submenu_caption_text, 4);
                    constraintSet.getConstraint(R.id.submenu_captions_view).layout.widthPercent = 0.5f;
                    constraintSet.getConstraint(R.id.submenu_captions_view).layout.horizontalBias = 0.0f;
                    constraintSet.getConstraint(R.id.submenu_audiotracks_view).layout.widthPercent = 0.5f;
                    constraintSet.getConstraint(R.id.submenu_audiotracks_view).layout.horizontalBias = 0.0f;
                } else {
                    // In windowed mode, captions move below the audio tracks list and both span
                    // start to end at full width, giving a vertical stack.
                    constraintSet.connect(R.id.menu_submenu_audio_text, 6, R.id.submenu_audio_captions_fullscreen, 6);
                    constraintSet.connect(R.id.menu_submenu_audio_text, 3, menuView.getId(), 3);
                    constraintSet.connect(R.id.submenu_audiotracks_view, 6, menuView.getId(), 6);
                    constraintSet.connect(R.id.submenu_audiotracks_view, 7, menuView.getId(), 7);
                    constraintSet.connect(R.id.submenu_audiotracks_view, 3, R.id.menu_submenu_audio_text, 4);
                    constraintSet.connect(R.id.menu_submenu_caption_text, 6, R.id.submenu_audio_captions_fullscreen, 6);
                    constraintSet.connect(R.id.menu_submenu_caption_text, 3, R.id.submenu_audiotracks_view, 4);
                    constraintSet.connect(R.id.submenu_captions_view, 6, menuView.getId(), 6);
                    constraintSet.connect(R.id.submenu_captions_view, 7, menuView.getId(), 7);
                    constraintSet.connect(R.id.submenu_captions_view, 3, R.id.menu_submenu_caption_text, 4);
                    constraintSet.getConstraint(R.id.submenu_captions_view).layout.widthPercent = 1.0f;
                    constraintSet.getConstraint(R.id.submenu_audiotracks_view).layout.widthPercent = 1.0f;
                }
                constraintSet.applyTo(constraintLayout);
                menuView.d(false);
                return;
            case 4:
                OverlayView overlayView = (OverlayView) this.target;
                Boolean overlayVisible = (Boolean) obj;
                // Both values are passed on as they are, null included.
                overlayView.q(overlayView.I.controlsVisible.getValue(), overlayVisible);
                return;
            case 5:
                PlaylistView playlistView = (PlaylistView) this.target;
                playlistView.M.setEpisodes((List) obj, playlistView.T);
                playlistView.U.setVisibility(8);
                return;
            default:
                QualitySubmenuView qualitySubmenuView = (QualitySubmenuView) this.target;
                Boolean qualityVisible = (Boolean) obj;
                boolean showQuality;
                if (qualityVisible != null) {
                    int qualityConstant = QualitySubmenuView.f;
                    showQuality = qualityVisible;
                } else {
                    showQuality = false;
                }
                Boolean enabled = qualitySubmenuView.c.controlsVisible.getValue();
                // Shown (0, VISIBLE) only if the observed value is true and the controls-visible
                // value is true or null; an observed null always gives GONE (8).
                qualitySubmenuView.setVisibility((enabled != null ? enabled.booleanValue() : true) && showQuality ? 0 : 8);
                return;
        }
    }
}
