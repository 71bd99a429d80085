/*
 * Handles the syllabus API response for the practice-test syllabus screen. On a "Y" flag it turns
 * each entry of records.syllabus into a SyllabusItem holding subject, sub-subject and chapter
 * names, and appends it to the activity's syllabusList. It then logs a success page event and sets
 * a new AnalyserTestSyllabusAdapter on recycle_syllabus. Any other flag shows the server message
 * and logs failure, and a network failure only logs and records failure.
 */
package app.listeners;

import android.util.Log;
import android.widget.Toast;

import app.network2.ApiCallback;

import com.welbefen.iitsafalta.activity.PracticeTestSyllabusParentActivity;
import com.welbefen.iitsafalta.adapter.AnalyserTestSyllabusAdapter;

import model.SyllabusItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.VolleyError;


public final class PracticeSyllabusListener implements ApiCallback {

    public final PracticeTestSyllabusParentActivity activity;

    public PracticeSyllabusListener(PracticeTestSyllabusParentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String tag, JSONObject response) {
        Log.d("PracticeTestSyllabusParentActivity", "Volley requester " + tag);
        Log.d("PracticeTestSyllabusParentActivity", "Volley JSON post" + response);
        try {
            if (response.getString("flag").equalsIgnoreCase("Y")) {
                JSONObject jsonObjectRecord = response.getJSONObject("records");
                JSONArray jsonArrayData = jsonObjectRecord.getJSONArray("syllabus");
                for (int i = 0; i < jsonArrayData.length(); i++) {
                    JSONObject jsonObjectData = jsonArrayData.getJSONObject(i);
                    SyllabusItem syllabus = new SyllabusItem();
                    syllabus.setSubjectName(jsonObjectData.getString("subject_name"));
                    syllabus.setSubSubjectName(jsonObjectData.getString("sub_subject_name"));
                    syllabus.setChapterName(jsonObjectData.getString("chapter_name"));
                    // Items are appended rather than replacing the list, so a second successful
                    // response adds its rows after the first ones.
                    activity.syllabusList.add(syllabus);
                }
                activity.logPageEvent("success");
                // The adapter is built once, after the loop, so it starts with every parsed row.
                AnalyserTestSyllabusAdapter adapter =
                        new AnalyserTestSyllabusAdapter(activity, activity.syllabusList);
                activity.recycle_syllabus.setAdapter(adapter);
            } else {
                Toast.makeText(activity, response.getString("message"), Toast.LENGTH_SHORT).show();
                activity.logPageEvent("failure");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String tag, VolleyError error) {
        Log.d("PracticeTestSyllabusParentActivity", "Volley requester " + tag);
        Log.d("PracticeTestSyllabusParentActivity", "Volley JSON post" + "That didn't work!");
        activity.logPageEvent("failure");
    }
}
