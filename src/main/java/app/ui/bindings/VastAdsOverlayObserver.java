/*
 * Reacts to VastAdsView streams by kind: kind 0 switches the ad overlay pieces from a Boolean, and
 * any other kind puts a String into h.
 */
package app.ui.bindings;

import androidx.lifecycle.Observer;

import com.welbefen.iitsafalta.R;
import com.jwplayer.ui.views.VastAdsView;

public final class VastAdsOverlayObserver implements Observer
{
    public final int kind;
    public final VastAdsView view;

    public VastAdsOverlayObserver(VastAdsView vastAdsView, int i) {
        this.kind = i;
        this.view = vastAdsView;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                VastAdsView vastAdsView = this.view;
                boolean booleanValue = ((Boolean) obj).booleanValue();
                // fullscreenMode is read only when this flag changes, and null counts as false.
                Boolean bool = (Boolean) vastAdsView.a.fullscreenMode.getValue();
                boolean booleanValue2 = bool != null ? bool.booleanValue() : false;
                vastAdsView.d.setVisibility(booleanValue ? 0 : 8);
                vastAdsView.c.setVisibility(0);
                // c stays VISIBLE in both states; only its background switches between the overlay
                // color and transparent.
                vastAdsView.c.setBackgroundColor(booleanValue ? vastAdsView.getResources().getColor(R.color.jw_controls_overlay) : vastAdsView.getResources().getColor(R.color.jw_transparent));
                int overlayVisibility = 8;
                // o shows only in fullscreen with the flag true; fullscreen with the flag false
                // leaves it GONE.
                if (booleanValue2 && booleanValue) {
                    overlayVisibility = 0;
                }

                vastAdsView.o.setVisibility(overlayVisibility);
                return;
            default:
                VastAdsView vastAdsView2 = this.view;
                String str = (String) obj;
                // h is also enabled and given an icon by VastAdsSkipObserver kind 0.
                vastAdsView2.h.setText(str);
                return;
        }
    }
}
