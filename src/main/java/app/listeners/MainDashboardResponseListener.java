/*
 * When the flag is "Y", reads the first record of the response and opens the activity's offer
 * dialog with that record's link data, type and title. Any other flag is ignored without a
 * message. A JSONException or a network error is only printed.
 */
package app.listeners;

import com.welbefen.iitsafalta.activity.MainDashboardActivity;

import app.network2.ApiCallback;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.VolleyError;

public final class MainDashboardResponseListener implements ApiCallback {

    public final MainDashboardActivity activity;

    public MainDashboardResponseListener(MainDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(String requester, JSONObject response) {
        try {
            if (response.getString("flag").equalsIgnoreCase("Y")) {
                JSONArray jsonArray = response.getJSONArray("records");
                // Only the first record is read; an empty records array throws JSONException,
                // which is caught, and no dialog appears.
                String dataType = jsonArray.getJSONObject(0).getString("type");
                String dataString = jsonArray.getJSONObject(0).getString("link_data");
                activity.offerVideoTitle = jsonArray.getJSONObject(0).getString("title");
                if (dataType.equals("video")) {
                    // For types other than "video", offerThumbnail keeps whatever value it held
                    // before.
                    activity.offerThumbnail = jsonArray.getJSONObject(0).getString("video_thumb");
                }
                activity.showOfferDialog(dataString, dataType, activity.offerVideoTitle);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onFailure(String requester, VolleyError error) {
        error.printStackTrace();
    }
}
