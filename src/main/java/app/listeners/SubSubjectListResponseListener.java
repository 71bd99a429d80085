/*
 * Fills the sub-subject lists of an AddNewDoubtActivity from a sub-subject-list response and
 * rebinds spin_sub_subject. subSubjects holds the items and subSubjectNames holds the spinner
 * labels, filled in the same order so spinner position k maps to subSubjects index k. Each outcome
 * is logged through logUserActivity with the sub-subject URL.
 */
package app.listeners;

import android.widget.ArrayAdapter;
import android.widget.Toast;

import app.network2.ApiCallback;
import app.network2.ApiUrls;

import com.welbefen.iitsafalta.activity.AddNewDoubtActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.VolleyError;
import model.SubSubjectItem;


public final class SubSubjectListResponseListener implements ApiCallback {

    private final AddNewDoubtActivity addNewDoubtActivity;

    public SubSubjectListResponseListener(AddNewDoubtActivity addNewDoubtActivity) {
        this.addNewDoubtActivity = addNewDoubtActivity;
    }

    @Override
    public void onSuccess(String requester, JSONObject response) {
        try {
                // Both lists are emptied before the flag is read. A JSONException on the flag
                // leaves them empty while the spinner keeps its previous adapter.
                addNewDoubtActivity.subSubjectNames.clear();
                addNewDoubtActivity.subSubjects.clear();

                if (response.getString("flag").equalsIgnoreCase("Y")) {
                    JSONArray dataArray = response.getJSONArray("records");
                    // The placeholder takes index 0 in both lists with id "0" and icon "0". Two
                    // records therefore give three spinner entries, with the real sub-subjects at
                    // positions 1 and 2.
                    SubSubjectItem item = new SubSubjectItem();
                    item.subSubjectId = "0";
                    item.subSubjectName = "Select Sub Subject";
                    item.icon = "0";
                    addNewDoubtActivity.subSubjects.add(item);
                    addNewDoubtActivity.subSubjectNames.add("Select Sub Subject");
                    for (int i = 0; i < dataArray.length(); i++) {
                        JSONObject object = dataArray.getJSONObject(i);
                        SubSubjectItem item1 = new SubSubjectItem();
                        // A missing key throws JSONException. Records added so far remain, but the
                        // spinner is not rebound and nothing is logged.
                        item1.subSubjectId = object.getString("sub_subject_id");
                        item1.subSubjectName = object.getString("sub_subject_name");
                        item1.icon = object.getString("icon");
                        addNewDoubtActivity.subSubjects.add(item1);
                        addNewDoubtActivity.subSubjectNames.add(object.getString("sub_subject_name"));

                    }
                    // The spinner is rebound to a new adapter, over the emptied list on failure too.
                    ArrayAdapter aa = new ArrayAdapter(addNewDoubtActivity, android.R.layout.simple_spinner_dropdown_item, addNewDoubtActivity.subSubjectNames);
                    addNewDoubtActivity.spin_sub_subject.setAdapter(aa);

                    // Success is logged under the label "Success", while both failure paths use
                    // "failure".
                    addNewDoubtActivity.logUserActivity("Success", "Sub Subject List For Doubt", ApiUrls.subSubjectListUrl);

                } else {
                    addNewDoubtActivity.spin_sub_subject.setAdapter(new ArrayAdapter(addNewDoubtActivity, android.R.layout.simple_spinner_dropdown_item, addNewDoubtActivity.subSubjectNames));
                    // The server message is shown as a toast, after the spinner has been rebound.
                    Toast.makeText(addNewDoubtActivity, "" + response.getString("message"), Toast.LENGTH_SHORT).show();
                    addNewDoubtActivity.logUserActivity("failure", "Sub Subject List For Doubt", ApiUrls.subSubjectListUrl);
                }
            } catch(JSONException e1){
                e1.printStackTrace();
            }
    }

    @Override
    public void onFailure(String requester, VolleyError error) {
        // A network failure only logs. The lists and the spinner keep their earlier contents.
        addNewDoubtActivity.logUserActivity("failure", "Sub Subject List For Doubt", ApiUrls.subSubjectListUrl);
    }
}
