/*
 * Fills the dashboard subject list from an API reply. When flag is "Y", it builds a SubjectItem
 * from each record and binds a new MainSubjectAdapter; otherwise the server message is shown as a
 * toast. Both of those branches log the page view as "success"; only onFailure logs "failure".
 */
package app.listeners;

import android.widget.Toast;

import com.welbefen.iitsafalta.activity.MainDashboardActivity;
import com.welbefen.iitsafalta.adapter.MainSubjectAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.network2.ApiCallback;
import com.android.volley.VolleyError;
import model.SubjectItem;

public final class DashboardSubjectCallback implements ApiCallback {
    public final MainDashboardActivity activity;

    public DashboardSubjectCallback(MainDashboardActivity act) { activity = act; }

    @Override public final void onSuccess(String tag, JSONObject response) {
        try {
                    // The list is cleared before the flag check, so a repeated reply never
                    // duplicates entries, and a non-"Y" reply leaves it empty.
                    activity.subjectList.clear();
                    if (response.getString("flag").equalsIgnoreCase("Y")) {
                        JSONArray jsonArray = response.getJSONArray("records");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);
                            SubjectItem model = new SubjectItem();
                            model.subjectId = object.getString("subject_id");
                            // The name is read and then dropped, but a missing subject_name key
                            // still throws and ends parsing.
                            object.getString("subject_name");
                            model.displayName = object.getString("display_name");
                            model.icon = object.getString("icon");
                            activity.subjectList.add(model);
                        }
                        MainSubjectAdapter subjectAdapter = new MainSubjectAdapter(activity, activity.subjectList);
                        activity.recycle_view_subject.setAdapter(subjectAdapter);
                        activity.logPageView("success");
                    } else {
                        Toast.makeText(activity, "" + response.getString("message"), Toast.LENGTH_SHORT).show();
                        activity.logPageView("success");
                    }
                } catch (JSONException e) { e.printStackTrace(); }
            }

    /**
     * Only the failure is logged; the subject list and adapter stay as they were.
     */
    @Override public final void onFailure(String tag, VolleyError error) { activity.logPageView("failure"); }
}
