/*
 * One observer class serves five view types, and the kind picks which view class container is cast
 * to and how the value is applied. Kind 0 fills a CaptionsSubmenuView from a list, and kind 1
 * toggles P in a ControlsContainerView. Kind 2 shows or hides a NextUpView, and kind 3 posts work
 * for an OverlayView's H. Any other kind hides two children of a SideSeekView.
 */
package app.ui.bindings;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.jwplayer.ui.views.CaptionsSubmenuView;
import com.jwplayer.ui.views.ControlsContainerView;
import com.jwplayer.ui.views.NextUpView;
import com.jwplayer.ui.views.OverlayView;
import com.jwplayer.ui.views.SideSeekView;

import java.util.List;

import settings.ParcelableSettings;
import callbacks.EpisodeCallbacksImpl;

public final class ViewUpdateObserver2 implements Observer
{
    public final int kind;
    public final ViewGroup container;

    /**
     * The container must be the view class its kind expects, or onChanged throws
     * ClassCastException.
     */
    public ViewUpdateObserver2(ViewGroup viewGroup, int i) {
        this.kind = i;
        this.container = viewGroup;
    }

    @Override
    public final void onChanged(Object obj) {
        boolean visible;
        switch (this.kind) {
            case 0:
                CaptionsSubmenuView captionsSubmenuView = (CaptionsSubmenuView) this.container;
                List list = (List) obj;
                // A null list clears the submenu and returns without touching the listener.
                if (list == null) {
                    int ignored = CaptionsSubmenuView.f;
                    captionsSubmenuView.clear();
                    return;
                }
                // The selection is read from c.selectedItem when the list arrives. e_3 is attached
                // only after populate has run.
                captionsSubmenuView.populate(list, (ParcelableSettings) captionsSubmenuView.c.selectedItem.getValue());
                captionsSubmenuView.setOnCheckedChangeListener(captionsSubmenuView.e_3);
                return;
            case 1:
                ControlsContainerView controlsContainerView = (ControlsContainerView) this.container;
                Boolean bool = (Boolean) obj;
                // Null counts as visible here, so P stays shown until a false arrives.
                if (bool != null) {
                    int ignored = ControlsContainerView.V;
                    controlsContainerView.getClass();
                    visible = bool;
                } else {
                    visible = true;
                }
                controlsContainerView.P.setVisibility(!visible ? 8 : 0);
                return;
            case 2:
                NextUpView nextUpView = (NextUpView) this.container;
                Boolean bool2 = (Boolean) obj;
                Boolean bool3 = (Boolean) nextUpView.f.visibility.getValue();
                boolean booleanValue = bool3 != null ? bool3.booleanValue() : false;
                // This follows the same rule as the center controls: a null flag counts as enabled
                // and a null f.visibility as hidden.
                boolean showNextUp = bool2 != null ? bool2.booleanValue() : true;
                if (showNextUp) {
                    nextUpView.setVisibility(!booleanValue ? 8 : 0);
                    return;
                } else {
                    nextUpView.setVisibility(8);
                    return;
                }
            case 3:
                OverlayView overlayView = (OverlayView) this.container;
                String str = (String) obj;
                View targetView = overlayView.H;
                // With no H nothing happens. Otherwise a j_2 built from 9, the text and H runs
                // later on H's message queue rather than inside this callback.
                if (targetView != null) {
                    ((EpisodeCallbacksImpl) overlayView.K).getClass();
                    targetView.post(new androidx.media3.exoplayer.drm.j_2(9, str, targetView));
                    return;
                }
                return;
            default:
                SideSeekView sideSeekView = (SideSeekView) this.container;
                Boolean bool4 = (Boolean) obj;
                sideSeekView.I.setVisibility(8);
                sideSeekView.J.setVisibility(8);
                return;
        }
    }
}
