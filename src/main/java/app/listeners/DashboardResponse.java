/*
 * Rebuilds the dashboard menu of MainDashboardActivity from the server reply. On a "Y" flag it
 * stores class_id as courseType, refills classSubjects with one leaf DashboardItem per active
 * record, then wraps the list in a new NavigationAdapter that it sets on the expandable list.
 */
package app.listeners;

import android.widget.Toast;

import app.navigation.NavigationAdapter;
import app.network2.ApiCallback;

import com.welbefen.iitsafalta.activity.MainDashboardActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.VolleyError;
import model.DashboardItem;

public final class DashboardResponse implements ApiCallback {

    private final MainDashboardActivity activity;

    public DashboardResponse(MainDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(String requestTag, JSONObject response) {
        try {
            if (response.getString("flag")
                    .equalsIgnoreCase("Y")) {

                activity.courseType =
                        response.getString("class_id");

                JSONArray records =
                        response.getJSONArray("records");

                // Cleared before the loop so a repeated reply replaces rather than appends. If a
                // record lacks a key, getString throws, the loop stops with a partial list and no
                // new adapter is set.
                activity.classSubjects.clear();

                for (int i = 0; i < records.length(); i++) {

                    JSONObject rec = records.getJSONObject(i);

                    DashboardItem d = new DashboardItem();

                    d.name = rec.getString("name");
                    d.url = "";
                    d.isGroup = false;
                    d.hasChildren = false;

                    String displayName =
                            rec.getString("display_name");

                    String icon =
                            rec.getString("icon");

                    String status =
                            rec.getString("status");

                    // Only records whose status is "1" appear; one named "JEE Shikhar" is added
                    // only when activity.classId is not "1", so classId "2" shows it and "1" hides
                    // it.
                    if (status.equalsIgnoreCase("1")) {

                        if (displayName.equalsIgnoreCase("JEE Shikhar")) {

                            if (!activity.classId.equals("1")) {
                                activity.classSubjects.add(d);
                            }

                        } else {
                            activity.classSubjects.add(d);
                        }
                    }
                }

                // Built after the loop so it sees the filtered list; the adapter is kept in
                // activity.apiCallback as well as set on the list.
                activity.apiCallback =
                        new NavigationAdapter(
                                activity,
                                activity.classSubjects,
                                activity.subjectMap,
                                activity.courseType
                        );

                activity.expandableListView.setAdapter(
                        activity.apiCallback
                );

                activity.logPageView("success");

            } else {

                // A non-"Y" flag leaves classSubjects and the adapter as they were, yet the page
                // view is still logged as "success".
                Toast.makeText(
                        activity,
                        "" + response.getString("message"),
                        Toast.LENGTH_SHORT
                ).show();

                activity.logPageView("success");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onFailure(String requestTag, VolleyError error) {
        error.printStackTrace();
        activity.logPageView("failure");
    }
}
