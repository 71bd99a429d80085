/*
 * Fills the test-syllabus screen from the API response. When flag is "Y" it appends one item per
 * syllabus entry to the activity's syllabusItems list, reports success and sets a new adapter on
 * that list. Any other flag shows the server message and reports failure, and a failed request
 * reports failure too.
 */
package app.listeners;

import android.widget.Toast;

import com.welbefen.iitsafalta.activity.JEEShikharTestSyllabusActivity;
import com.welbefen.iitsafalta.adapter.AnalyserTestSyllabusAdapter;

import model.SyllabusItem;
import app.network2.ApiCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.VolleyError;
import android.util.Log;

public final class TestSyllabusResponseHandler implements ApiCallback {
    public final JEEShikharTestSyllabusActivity activity;

    public TestSyllabusResponseHandler(JEEShikharTestSyllabusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String requester, JSONObject response) {
        Log.d("JEEShikharTestSyllabusActivity", "Volley requester " + requester + "Volley JSON post" + response);

        try {
            if (response.getString("flag").equalsIgnoreCase("Y")) {
                JSONObject object = response.getJSONObject("records");

                JSONArray syllabusModuleJson = object.getJSONArray("syllabus");
                // Items are appended without clearing, so a second successful response adds rows
                // after the earlier ones.
                for (int i = 0; i < syllabusModuleJson.length(); i++) {
                    JSONObject jsonObject = syllabusModuleJson.getJSONObject(i);

                    SyllabusItem item = new SyllabusItem();
                    item.subjectName = jsonObject.getString("subject_name");
                    item.subSubjectName = jsonObject.getString("sub_subject_name");
                    item.chapterName = jsonObject.getString("chapter_name");

                    activity.syllabusItems.add(item);
                }

                // Success is reported before the adapter is set; a JSONException in the loop skips
                // both and is only printed.
                activity.sendAnalytics("success");

                AnalyserTestSyllabusAdapter adapter = new AnalyserTestSyllabusAdapter(activity, activity.syllabusItems);
                activity.recycle_syllabus.setAdapter(adapter);
            } else {
                Toast.makeText(activity, response.getString("message"), Toast.LENGTH_SHORT).show();
                activity.sendAnalytics("failure");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String requester, VolleyError error) {
        activity.sendAnalytics("failure");
    }
}
