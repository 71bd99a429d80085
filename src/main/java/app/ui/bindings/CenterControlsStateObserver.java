/*
 * Applies a Boolean stream to a CenterControlsView: kind 0 decides whether the whole view shows,
 * and any other kind toggles O.
 */
package app.ui.bindings;

import androidx.lifecycle.Observer;

import com.jwplayer.ui.views.CenterControlsView;

/**
 * Mirrors the enabled-side observer. Here the value is visibility and enabled is read from
 * F.controlsVisible.
 */
public final class CenterControlsStateObserver implements Observer
{
    public final int kind;
    public final CenterControlsView view;

    public CenterControlsStateObserver(CenterControlsView centerControlsView, int i) {
        this.kind = i;
        this.view = centerControlsView;
    }

    @Override
    public final void onChanged(Object obj) {
        boolean visible;
        boolean enabled;
        switch (this.kind) {
            case 0:
                CenterControlsView centerControlsView = this.view;
                Boolean bool = (Boolean) obj;
                // A null value counts as hidden, while a null controlsVisible counts as enabled,
                // so until controlsVisible has a value only this stream decides.
                if (bool != null) {
                    int ignored = CenterControlsView.k0;
                    centerControlsView.getClass();
                    visible = bool;
                } else {
                    visible = false;
                }
                Boolean bool2 = (Boolean) centerControlsView.F.controlsVisible.getValue();
                if (bool2 != null) {
                    enabled = bool2.booleanValue();
                } else {
                    enabled = true;
                }
                // r receives both flags before the view's own visibility is set. The view is
                // VISIBLE only when both are true; enabled true with visible false gives GONE (8).
                // CenterControlsVisibilityObserver kind 0 applies the same rule.
                centerControlsView.r(enabled, visible);
                centerControlsView.setVisibility(enabled && visible ? 0 : 8);
                return;
            default:
                CenterControlsView centerControlsView2 = this.view;
                Boolean bool_ = (Boolean) obj;
                // Unboxing here throws on a null value, unlike kind 0.
                centerControlsView2.O.setVisibility(bool_.booleanValue() ? 0 : 8);
                return;
        }
    }
}
