/*
 * Routes three streams to a CenterControlsView by kind: kind 0 stores the name used in cast status
 * texts, kind 1 sets H's text, and any other kind toggles U.
 */
package app.ui.bindings;

import android.text.Html;

import androidx.lifecycle.Observer;

import com.jwplayer.ui.views.CenterControlsView;

public final class CenterControlsTitleObserver implements Observer
{
    public final int kind;
    public final CenterControlsView view;

    public CenterControlsTitleObserver(CenterControlsView centerControlsView, int i) {
        this.kind = i;
        this.view = centerControlsView;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                CenterControlsView centerControlsView = this.view;
                String str = (String) obj;
                String str2 = centerControlsView.h0;
                // A null name falls back to h0. Storing g0 redraws nothing; the new value appears
                // only when CenterControlsCastObserver formats its next cast status.
                if (str == null) {
                    str = str2;
                }
                centerControlsView.g0 = str;
                return;
            case 1:
                CenterControlsView centerControlsView2 = this.view;
                String str3 = (String) obj;
                String charSequence = str3 == null ? "" : Html.fromHtml(str3).toString();
                centerControlsView2.H.setText(charSequence);
                String charSequence2 = str3 != null ? Html.fromHtml(str3).toString() : "";
                centerControlsView2.H.setContentDescription(charSequence2);
                return;
            default:
                CenterControlsView centerControlsView3 = this.view;
                Boolean bool = (Boolean) obj;
                // Unboxing throws on a null value.
                centerControlsView3.U.setVisibility(bool.booleanValue() ? 0 : 8);
                return;
        }
    }
}
