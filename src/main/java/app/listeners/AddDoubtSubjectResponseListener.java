/*
 * Fills the doubt screen's subject spinner from a subject-list response, then logs the outcome
 * through the activity. onSuccess rebuilds the activity's subjects and subjectNames lists side by
 * side, so spinner position n matches subjects.get(n). A "Select Subject" placeholder with id "0"
 * always sits at position 0, and the server records follow it. A non-"Y" flag shows the server
 * message in a toast, and a network failure only logs.
 */
package app.listeners;

import android.widget.ArrayAdapter;
import android.widget.Toast;

import app.network2.ApiCallback;
import app.network2.ApiUrls;

import com.android.volley.VolleyError;
import com.welbefen.iitsafalta.activity.AddNewDoubtActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import model.SubjectItem;

public final class AddDoubtSubjectResponseListener implements ApiCallback {
    public final AddNewDoubtActivity activity;

    public AddDoubtSubjectResponseListener(AddNewDoubtActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String requester, JSONObject response) {
        try {
            // Both lists are cleared before the flag is checked, so a response with a non-"Y" flag
            // still leaves them empty.
            activity.subjects.clear();
            activity.subjectNames.clear();
            if (response.getString("flag").equalsIgnoreCase("Y")) {
                JSONArray jsonArray = response.getJSONArray("records");
                SubjectItem subjectItem1 = new SubjectItem();
                subjectItem1.subjectId = "0";
                subjectItem1.displayName = "Select Subject";
                subjectItem1.icon = "";
                // The placeholder shifts every record by one position: the first record from the
                // server lands at spinner position 1, the third at position 3.
                activity.subjects.add(subjectItem1);
                activity.subjectNames.add("Select Subject");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject objects = jsonArray.getJSONObject(i);
                    SubjectItem subjectItem = new SubjectItem();
                    subjectItem.subjectId = objects.getString("subject_id");
                    subjectItem.displayName = objects.getString("subject_name");
                    subjectItem.displayName = objects.getString("display_name");
                    subjectItem.icon = objects.getString("icon");
                    activity.subjects.add(subjectItem);
                    activity.subjectNames.add(objects.getString("display_name"));
                }
                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_dropdown_item, activity.subjectNames);
                activity.spin_subject.setAdapter(arrayAdapter);
                activity.logUserActivity("Success", "Subject List For Doubt", ApiUrls.subjectListUrl);
            } else {
                Toast.makeText(activity, "hello.." + response.getString("message") + "", Toast.LENGTH_SHORT).show();
                activity.logUserActivity("failure", "Subject List For Doubt", ApiUrls.subjectListUrl);
            }
        } catch (JSONException e) {
            // A missing key stops parsing partway through: entries added so far stay in the lists,
            // but the spinner keeps its old adapter and no outcome is logged.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String requester, VolleyError error) {
        activity.logUserActivity("failure", "Suject List For Doubt", ApiUrls.subjectListUrl);
    }
}
