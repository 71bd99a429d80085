/*
 * Shows or hides parts of a CenterControlsView from Boolean streams by kind: kind 0 acts on W,
 * kind 1 on H and any other kind on J.
 */
package app.ui.bindings;

import androidx.lifecycle.Observer;

import com.jwplayer.ui.views.CenterControlsView;

public final class CenterControlsVisibilityObserver2 implements Observer
{
    public final int kind;
    public final CenterControlsView view;

    public CenterControlsVisibilityObserver2(CenterControlsView centerControlsView, int i) {
        this.kind = i;
        this.view = centerControlsView;
    }

    @Override
    public final void onChanged(Object obj) {
        boolean showText;
        switch (this.kind) {
            case 0:
                CenterControlsView centerControlsView = this.view;
                Boolean bool = (Boolean) obj;
                // This throws on a null value, unlike the default kind, which reads null as
                // hidden.
                centerControlsView.W.setVisibility(bool.booleanValue() ? 0 : 8);
                return;
            case 1:
                CenterControlsView centerControlsView2 = this.view;
                Boolean bool2 = (Boolean) obj;
                // H shows only when the flag is true, H holds text and a0 is not VISIBLE, the same
                // rule CenterControlsCastObserver kind 1 applies to I. Text set afterwards does
                // not recheck this.
                if (bool2.booleanValue() && centerControlsView2.H.getText().length() > 0 && centerControlsView2.a0.getVisibility() != 0) {
                    showText = true;
                } else {
                    showText = false;
                }
                centerControlsView2.H.setVisibility(showText ? 0 : 8);
                return;
            default:
                CenterControlsView centerControlsView3 = this.view;
                Boolean bool3 = (Boolean) obj;
                boolean booleanValue = bool3 != null ? bool3.booleanValue() : false;
                centerControlsView3.J.setVisibility(booleanValue ? 0 : 8);
                return;
        }
    }
}
