/*
 * Fills PracticeTestPaperYearActivity's year list from the response's records array, binds a new
 * YearListAdapter to recycle_view_paper_type and sends an analytics status. Years are appended
 * without clearing the list, and a flag other than Y shows the server message instead.
 */
package app.listeners;

import android.widget.Toast;

import app.network2.ApiCallback;

import com.welbefen.iitsafalta.activity.PracticeTestPaperYearActivity;
import com.welbefen.iitsafalta.adapter.YearListAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.VolleyError;


public final class PracticeYearListListener implements ApiCallback {
    public final PracticeTestPaperYearActivity activity;

    public PracticeYearListListener(PracticeTestPaperYearActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String tag, JSONObject response) {

        try {

            if (response.getString("flag").equalsIgnoreCase("Y")) {
                JSONArray jsonArray = response.getJSONArray("records");

                for (int i = 0; i < jsonArray.length(); i++) {
                    // get(i).toString() accepts both string and number entries and turns each one
                    // into text.
                    this.activity.years.add(jsonArray.get(i).toString());
                }

                YearListAdapter yearListAdapter
                        = new YearListAdapter(this.activity, this.activity.years);
                this.activity.recycle_view_paper_type.setAdapter(yearListAdapter);
                this.activity.sendAnalytics("success");
            } else {
                Toast.makeText(this.activity, response.getString("message"), Toast.LENGTH_SHORT).show();
                this.activity.sendAnalytics("failure");
            }
        } catch (JSONException e) {
            // A parse error is only printed, and no analytics status is sent for it.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String tag, VolleyError error) {
        // A network failure sends the failure status and leaves the year list unchanged.
        this.activity.sendAnalytics("failure");
    }
}
