/*
 * Sets visibility in a CenterControlsView from a Boolean stream: kind 0 acts on the whole view and
 * other kinds act on Q.
 */
package app.ui.bindings;

import androidx.lifecycle.Observer;

import com.jwplayer.ui.views.CenterControlsView;

/**
 * Kind 0 combines this value, read as enabled, with F.visibility. Other kinds toggle Q.
 */
public final class CenterControlsVisibilityObserver implements Observer
{
    public final int kind;
    public final CenterControlsView view;

    public CenterControlsVisibilityObserver(CenterControlsView centerControlsView, int i) {
        this.kind = i;
        this.view = centerControlsView;
    }

    @Override
    public final void onChanged(Object obj) {
        boolean visible;
        switch (this.kind) {
            case 0:
                CenterControlsView centerControlsView = this.view;
                Boolean bool = (Boolean) obj;
                Boolean bool2 = (Boolean) centerControlsView.F.visibility.getValue();
                if (bool2 != null) {
                    visible = bool2.booleanValue();
                } else {
                    visible = false;
                }
                // The null defaults differ: a missing enabled value counts as true and a missing
                // F.visibility counts as false, so while visibility has no value the view stays
                // GONE.
                boolean enabled = bool != null ? bool.booleanValue() : true;
                centerControlsView.r(enabled, visible);
                // When enabled is false the view is GONE whatever visibility says, though r still
                // receives both flags first.
                if (enabled) {
                    centerControlsView.setVisibility(visible ? 0 : 8);
                    return;
                } else {
                    centerControlsView.setVisibility(8);
                    return;
                }
            default:
                CenterControlsView centerControlsView2 = this.view;
                Boolean bool_ = (Boolean) obj;
                // Unboxing throws on null.
                centerControlsView2.Q.setVisibility(bool_.booleanValue() ? 0 : 8);
                return;
        }
    }
}
