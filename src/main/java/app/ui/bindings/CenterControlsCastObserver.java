/*
 * Keeps a CenterControlsView in step with LiveData streams, and the kind given at construction
 * picks which one. Kind 0 turns each cast PlayerState into one call to q, with an icon, a status
 * text formatted around g0, colors and an optional click handler. It remembers the state in i0, so
 * the next change can depend on the one before. Kind 1 shows or hides I. Any other kind shows S
 * and T together and enables each from F's playlist position.
 */
package app.ui.bindings;

import androidx.lifecycle.Observer;

import com.welbefen.iitsafalta.R;
import com.jwplayer.ui.views.CenterControlsView;

import app.player.menu.PlaybackPresenter;
import cast.PlayerState;

public final class CenterControlsCastObserver implements Observer
{
    /**
     * Kind 0 expects PlayerState values and every other kind expects Boolean values; a value of
     * another type fails the cast in that branch.
     */
    public final int kind;
    public final CenterControlsView view;

    public CenterControlsCastObserver(CenterControlsView centerControlsView, int i) {
        this.kind = i;
        this.view = centerControlsView;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                CenterControlsView centerControlsView = this.view;
                PlayerState playerState = (PlayerState) obj;
                int ignored = CenterControlsView.k0;
                centerControlsView.getClass();
                switch (playerState) {
                    // Both connecting and connected format their status strings with g0, which
                    // CenterControlsTitleObserver kind 0 fills from the stream or from the
                    // fallback h0.
                    case CONNECTING:
                        centerControlsView.q(R.drawable.ic_jw_cast_on, 0, String.format(centerControlsView.e0, new Object[]{centerControlsView.g0}), R.color.jw_labels_primary, null, R.drawable.bg_jw_cast_connecting, 0);
                        break;
                    case CONNECTED:
                        // Only this state attaches a click handler: kind 2 of
                        // CenterControlsClickListener, which opens a CastDisconnectDialog.
                        centerControlsView.q(R.drawable.ic_jw_cast_on, 8, String.format(centerControlsView.d0, new Object[]{centerControlsView.g0}), R.color.jw_surface_secondary, new CenterControlsClickListener(centerControlsView, 2), R.drawable.bg_jw_cast_ready, 0);
                        break;
                    case ERROR: {
                        PlayerState previous = centerControlsView.i0;
                        // An error is drawn only when it follows CONNECTING or CONNECTED, so a
                        // repeated ERROR, or one arriving after DISCONNECTED, leaves the screen
                        // unchanged.
                        if (previous != PlayerState.CONNECTING && previous != PlayerState.CONNECTED) {
                            break;
                        }
                        centerControlsView.q(R.drawable.ic_jw_cast_off, 8, String.format(centerControlsView.f0, new Object[]{centerControlsView.g0}), R.color.jw_surface_secondary, null, R.drawable.bg_jw_cast_ready, 0);
                        // Removing j0 before posting it again leaves a single pending run, so
                        // back-to-back errors restart the 2000 ms delay instead of queueing
                        // several runs.
                        centerControlsView.removeCallbacks(centerControlsView.j0);
                        centerControlsView.postDelayed(centerControlsView.j0, 2000L);
                        break;
                    }
                    case DISCONNECTED:
                        // After an ERROR the disconnect update is skipped, so what the error
                        // branch drew stays in place.
                        if (centerControlsView.i0 != PlayerState.ERROR) {
                            centerControlsView.q(R.drawable.ic_jw_cast_off, 8, "", R.color.jw_labels_primary, null, R.drawable.bg_jw_cast_connecting, 8);
                        }
                        break;
                    default:
                        break;
                }

                // This runs for every state, including those the switch ignores, so i0 always
                // holds the last value seen.
                centerControlsView.i0 = playerState;
                return;
            case 1:
                CenterControlsView centerControlsView2 = this.view;
                Boolean bool = (Boolean) obj;
                boolean showText = bool.booleanValue() && centerControlsView2.I.getText().length() > 0 && centerControlsView2.a0.getVisibility() != 0;
                centerControlsView2.I.setVisibility(showText ? 0 : 8);
                return;
            default:
                CenterControlsView centerControlsView3 = this.view;
                Boolean bool2 = (Boolean) obj;
                int ignoredIndex = CenterControlsView.k0;
                centerControlsView3.getClass();
                boolean booleanValue = bool2.booleanValue();
                PlaybackPresenter presenter = centerControlsView3.F;
                int index = presenter.playlistIndex;
                int count = presenter.adPodCount;
                int visibility;
                if (booleanValue) {
                    visibility = 0;
                } else {
                    visibility = 8;
                }

                // 0 is View.VISIBLE and 8 is View.GONE, and both views get the same value.
                centerControlsView3.S.setVisibility(visibility);
                centerControlsView3.T.setVisibility(visibility);
                boolean hasPrevious;
                // With adPodCount 3 and playlistIndex 0, T is disabled and S enabled; at index 2 S
                // is disabled; with a count of 1 both are disabled.
                if (index != 0) {
                    hasPrevious = true;
                } else {
                    hasPrevious = false;
                }

                boolean hasNext;
                if (index != count - 1) {
                    hasNext = true;
                } else {
                    hasNext = false;
                }

                centerControlsView3.T.setEnabled(hasPrevious);
                centerControlsView3.S.setEnabled(hasNext);
                return;
        }
    }
}
