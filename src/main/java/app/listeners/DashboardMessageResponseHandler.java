/*
 * Handles the response with the subscription message for the dashboard. When flag is "Y", it shows
 * top_msg on the activity's remaining-days banner with a yellow rounded background. It makes the
 * banner pulse without end and passes remaing_days to the activity's subscription-end dialog.
 */
package app.listeners;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import app.network2.ApiCallback;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.activity.MainDashboardActivity;

import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.VolleyError;


public final class DashboardMessageResponseHandler implements ApiCallback {

    private final MainDashboardActivity activity;

    public DashboardMessageResponseHandler(MainDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(String tag, JSONObject response) {
        try {
            // Any flag other than "Y", in any letter case, leaves the banner and dialog untouched.
            if (response.getString("flag").equalsIgnoreCase("Y")) {
                JSONObject message = response.getJSONObject("records");
                String remaining = message.getString("remaing_days");
                String topMessage = message.getString("top_msg");
                this.activity.message_remaining_days.setBackgroundResource(R.drawable.bg_text_round_yellow);
                this.activity.message_remaining_days.setText(topMessage);
                // The alpha goes from 0 to 1 over 2000 ms after a 20 ms offset. REVERSE with
                // repeat count -1 (Animation.INFINITE) then fades it back out and in for as long
                // as the view shows it.
                Animation blink = new AlphaAnimation(0.0F, 1.0F);
                blink.setDuration(2000L);
                blink.setStartOffset(20L);
                blink.setRepeatMode(Animation.REVERSE);
                blink.setRepeatCount(-1);
                this.activity.message_remaining_days.startAnimation(blink);
                this.activity.showSubscriptionEndDialog(remaining);
            }
        } catch (JSONException e) {
            // A missing key stops the handler at that point. A failure while reading records,
            // remaing_days or top_msg happens before any view change, so nothing is shown.
            e.printStackTrace();
        }

    }

    /**
     * Network errors are ignored, so the banner keeps its earlier state.
     */
    @Override
    public final void onFailure(String tag, VolleyError error) {
    }
}
