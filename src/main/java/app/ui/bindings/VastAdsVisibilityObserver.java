/*
 * Controls a VastAdsView by kind: kind 0 decides whether the whole view shows, and any other kind
 * shows i only for a non-empty String.
 */
package app.ui.bindings;

import androidx.lifecycle.Observer;

import com.jwplayer.ui.views.VastAdsView;

public final class VastAdsVisibilityObserver implements Observer
{
    public final int kind;
    public final VastAdsView view;

    public VastAdsVisibilityObserver(VastAdsView vastAdsView, int i) {
        this.kind = i;
        this.view = vastAdsView;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                VastAdsView vastAdsView = this.view;
                Boolean bool = (Boolean) obj;
                Boolean bool2 = (Boolean) vastAdsView.a.visibility.getValue();
                boolean booleanValue = bool2 != null ? bool2.booleanValue() : false;
                // A null flag counts as enabled and a null a.visibility as hidden. The view is
                // VISIBLE only when both are true, so an enabled flag with a null visibility gives
                // GONE.
                if (bool != null ? bool.booleanValue() : true) {
                    vastAdsView.setVisibility(booleanValue ? 0 : 8);
                    return;
                } else {
                    vastAdsView.setVisibility(8);
                    return;
                }
            default:
                VastAdsView vastAdsView2 = this.view;
                String str = (String) obj;
                // Both null and "" hide i.
                vastAdsView2.i.setVisibility(str != null && !str.isEmpty() ? 0 : 8);
                return;
        }
    }
}
