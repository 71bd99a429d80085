/*
 * Pushes text, visibility and layout changes from LiveData into player views, with kind choosing
 * the branch and the matching cast of target. Kind 0 asks the main presenter to refresh its menu
 * state. The other kinds update the casting menu, the chapter panel height, the next-up title and
 * the playback-rate submenu. Any kind beyond 4 sets the fullscreen next-up title.
 */
package app.player.menu;

import android.text.Html;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.lifecycle.Observer;

import com.jwplayer.ui.views.CastingMenuView;
import com.jwplayer.ui.views.ChaptersView;
import com.jwplayer.ui.views.NextUpView;
import com.jwplayer.ui.views.PlaybackRatesSubmenuView;
import com.jwplayer.ui.views.PlaylistFullscreenNextUpView;

public final class TextObserver implements Observer {
    public final int kind;

    public final Object target;

    public TextObserver(Object t, int k) {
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
                final Boolean shown = (Boolean) value;
                boolean isShown;
                if (shown != null) {
                    final int unused = CastingMenuView.K;
                    isShown = shown;
                } else {
                    isShown = false;
                }
                // A null emission is read as hidden and a null controlsVisible as allowed, so the
                // view shows only when the flag is true and controls are not explicitly hidden.
                final Boolean allowed = castingMenuView.F.controlsVisible.getValue();
                final boolean isAllowed = allowed != null ? allowed : true;
                castingMenuView.setVisibility(isAllowed && isShown ? 0 : 8);
                break;
            }
            case 2: {
                final View chaptersView = (ChaptersView) this.target;
                final Boolean narrow = (Boolean) value;
                final int unused = ChaptersView.L;
                // The parent is cast to ConstraintLayout; when the view has no parent, the change
                // is skipped.
                final ConstraintLayout parent = (ConstraintLayout) chaptersView.getParent();
                if (parent != null) {
                    // The parent's constraints are cloned, only this view's height percent is
                    // edited, and applyTo writes them back, leaving the sibling constraints as
                    // they were.
                    final ConstraintSet constraintSet = new ConstraintSet();
                    constraintSet.clone(parent);
                    // true sets 70% of the parent height, while false or null sets the full
                    // height.
                    if (narrow != null ? narrow : false) {
                        constraintSet.getConstraint(chaptersView.getId()).layout.heightPercent = 0.7f;
                    } else {
                        constraintSet.getConstraint(chaptersView.getId()).layout.heightPercent = 1.0f;
                    }
                    constraintSet.applyTo(parent);
                }
                break;
            }
            case 3: {
                final NextUpView nextUpView = (NextUpView) this.target;
                final String title = (String) value;
                // HTML in the title is parsed and flattened to plain text; a null title shows an
                // empty string.
                nextUpView.c.setText(title != null ? Html.fromHtml(title).toString() : "");
                break;
            }
            case 4: {
                final PlaybackRatesSubmenuView playbackRatesSubmenuView = (PlaybackRatesSubmenuView) this.target;
                final Boolean shown = (Boolean) value;
                boolean isShown;
                if (shown != null) {
                    final int unused = PlaybackRatesSubmenuView.g;
                    isShown = shown;
                } else {
                    isShown = false;
                }
                // Same combination as the casting menu: a null flag counts as false, a null
                // controlsVisible as true, and both must be true to show.
                final Boolean allowed = playbackRatesSubmenuView.d.controlsVisible.getValue();
                final boolean isAllowed = allowed != null ? allowed : true;
                playbackRatesSubmenuView.setVisibility(isAllowed && isShown ? 0 : 8);
                break;
            }
            default: {
                ((PlaylistFullscreenNextUpView) this.target).setTitle((String) value);
                break;
            }
        }
    }
}
