/*
 * Feeds a VastAdsView by kind: kind 0 writes a String into g and any other kind sets j's progress.
 */
package app.ui.bindings;

import androidx.lifecycle.Observer;

import com.jwplayer.ui.views.VastAdsView;

public final class VastAdsProgressObserver implements Observer
{
    public final int kind;
    public final VastAdsView view;

    public VastAdsProgressObserver(VastAdsView vastAdsView, int i) {
        this.kind = i;
        this.view = vastAdsView;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                VastAdsView vastAdsView = this.view;
                String str = (String) obj;
                // The default kind of VastAdsSkipObserver writes g too, so whichever update comes
                // last wins.
                vastAdsView.g.setText(str);
                return;
            default:
                VastAdsView vastAdsView2 = this.view;
                // The value is truncated toward zero, so 12.7 becomes 12, matching how
                // VastAdsActivationObserver sets j's max.
                vastAdsView2.j.setProgress((int) ((Double) obj).doubleValue());
                return;
        }
    }
}
