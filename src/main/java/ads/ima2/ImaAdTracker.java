/*
 * Specializes the shared ad event reporter for IMA dynamic ad insertion. It stamps the client on
 * each built payload and sorts an ad pod into pre, mid or post roll by its time offset.
 */
package ads.ima2;

import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.ads.interactivemedia.v3.api.AdPodInfo;

import ads.ima.AdEventReporter;

import app.dalvidex.CallbackHub;

import java.util.HashMap;
import java.util.Locale;

public final class ImaAdTracker extends AdEventReporter {

    public boolean isPlaying = true;
    /**
     * Set on an ad click so the following pause and resume report reason 3; the resume clears it.
     */
    public boolean clickPending = false;

    public ImaAdTracker(CallbackHub callback) {
        super(callback);
        tag = "";
    }

    @Override
    public final String buildEventData(Ad ad, HashMap extras) {
        client = "IMA_DAI";
        return super.buildEventData(ad, extras);
    }

    @Override
    public final String getPodLabel(AdPodInfo adPodInfo) {
        String label;
        double start = adPodInfo.getTimeOffset();
        if (start == 0.0) {
            // pre-roll
            label = "PRE";
        }
        else if (
            // post-roll
            (start + adPodInfo.getMaxDuration()) >= progressUpdate.getDuration() ||
                start == -1
        ) {
            // A pod that reaches the content duration, or has offset -1, is post-roll; e.g. offset
            // 90 plus max 30 against duration 120 gives POST.
            label = "POST";
        } else {
            label = "MID";
        }
        return label.toLowerCase(Locale.US);
    }
}
