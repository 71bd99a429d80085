/*
 * Binds three streams to a CenterControlsView by kind: kind 0 shows V, kind 1 sets I's text and
 * content description, and any other kind toggles R.
 */
package app.ui.bindings;

import android.text.Html;

import androidx.lifecycle.Observer;

import com.jwplayer.ui.views.CenterControlsView;

public final class CenterControlsTextObserver implements Observer
{
    public final int kind;
    public final CenterControlsView view;

    public CenterControlsTextObserver(CenterControlsView centerControlsView, int i) {
        this.kind = i;
        this.view = centerControlsView;
    }

    @Override
    public final void onChanged(Object obj) {
        boolean shown;
        switch (this.kind) {
            case 0:
                CenterControlsView centerControlsView = this.view;
                Boolean bool = (Boolean) obj;
                if (bool != null) {
                    int ignored = CenterControlsView.k0;
                    centerControlsView.getClass();
                    shown = bool;
                } else {
                    shown = false;
                }
                int visibility = 8;
                // V appears only when the flag is true and F.castAvailable is set, and a null flag
                // keeps it GONE. castAvailable is read only when the flag changes, so a later
                // change to castAvailable alone does not update V.
                if (shown) {
                    if (centerControlsView.F.castAvailable) {
                        visibility = 0;
                    }
                }
                centerControlsView.V.setVisibility(visibility);
                return;
            case 1:
                CenterControlsView centerControlsView2 = this.view;
                String str = (String) obj;
                String charSequence = str == null ? "" : Html.fromHtml(str).toString();
                centerControlsView2.I.setText(charSequence);
                String charSequence2 = str != null ? Html.fromHtml(str).toString() : "";
                centerControlsView2.I.setContentDescription(charSequence2);
                return;
            default:
                CenterControlsView centerControlsView3 = this.view;
                Boolean bool_ = (Boolean) obj;
                // Unboxing throws on a null value.
                centerControlsView3.R.setVisibility(bool_.booleanValue() ? 0 : 8);
                return;
        }
    }
}
