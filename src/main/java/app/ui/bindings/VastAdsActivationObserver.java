/*
 * Binds two VastAdsView streams by kind: kind 0 sets d's activated state and any other kind sets
 * j's maximum.
 */
package app.ui.bindings;

import androidx.lifecycle.Observer;

import com.jwplayer.ui.views.VastAdsView;

public final class VastAdsActivationObserver implements Observer
{
    public final int kind;
    public final VastAdsView view;

    public VastAdsActivationObserver(VastAdsView vastAdsView, int i) {
        this.kind = i;
        this.view = vastAdsView;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                this.view.d.setActivated((Boolean) obj);
                return;
            default:
                VastAdsView vastAdsView = this.view;
                // The Double is truncated toward zero, so 30.9 gives a max of 30.
                // VastAdsProgressObserver sets j's progress the same way.
                vastAdsView.j.setMax((int) ((Double) obj).doubleValue());
                return;
        }
    }
}
