/*
 * Updates a VastAdsView by kind: kind 0 enables or disables h from a Boolean and any other kind
 * sets g's text.
 */
package app.ui.bindings;

import androidx.lifecycle.Observer;

import com.welbefen.iitsafalta.R;
import com.jwplayer.ui.views.VastAdsView;

public final class VastAdsSkipObserver implements Observer
{
    public final int kind;
    public final VastAdsView view;

    public VastAdsSkipObserver(VastAdsView vastAdsView, int i) {
        this.kind = i;
        this.view = vastAdsView;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                VastAdsView vastAdsView = this.view;
                Boolean bool = (Boolean) obj;
                // Unboxing throws on a null value.
                vastAdsView.h.setEnabled(bool);
                // When enabled, h gets the skip icon on its right and takes focus. When disabled,
                // all four compound drawables are cleared.
                if (bool) {
                    vastAdsView.h.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_jw_skip, 0);
                    vastAdsView.h.requestFocus();
                    return;
                } else {
                    vastAdsView.h.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    return;
                }
            default:
                VastAdsView vastAdsView2 = this.view;
                String str = (String) obj;
                vastAdsView2.g.setText(str);
                return;
        }
    }
}
