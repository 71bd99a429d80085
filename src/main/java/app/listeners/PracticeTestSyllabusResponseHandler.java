/*
 * Handles the practice-test syllabus response. On flag "Y" it reads records.syllabus and turns
 * each entry into a SyllabusItem holding subject, sub-subject and chapter names. It appends these
 * to the activity's subjectList, logs success and attaches a new AnalyserTestSyllabusAdapter to
 * the recycler. Any other flag shows the server message and logs failure, and a network error also
 * logs failure.
 */
package app.listeners;

import android.util.Log;
import android.widget.Toast;

import app.network2.ApiCallback;

import model.SyllabusItem;

import com.welbefen.iitsafalta.activity.PracticeTestSyllabusActivity;
import com.welbefen.iitsafalta.adapter.AnalyserTestSyllabusAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.VolleyError;


public final class PracticeTestSyllabusResponseHandler implements ApiCallback {
    public final PracticeTestSyllabusActivity activity;

    public PracticeTestSyllabusResponseHandler(PracticeTestSyllabusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String requestTag, JSONObject response) {
        // Both callbacks log under the same tag, with the request tag and either the raw response
        // or a fixed failure text.
        Log.d("PracticeTestSyllabusActivity", "Volley requester " + requestTag);
        Log.d("PracticeTestSyllabusActivity", "Volley JSON post" + response);
        try {
            if (response.getString("flag").equalsIgnoreCase("Y")) {
                JSONObject records = response.getJSONObject("records");
                JSONArray jsonArray = records.getJSONArray("syllabus");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    SyllabusItem syllabusItem = new SyllabusItem();
                    syllabusItem.setSubjectName(jsonObject.getString("subject_name"));
                    syllabusItem.setSubSubjectName(jsonObject.getString("sub_subject_name"));
                    syllabusItem.setChapterName(jsonObject.getString("chapter_name"));
                    // Items are appended, not replaced, so the list holds whatever it already
                    // contained plus the entries from this response.
                    this.activity.subjectList.add(syllabusItem);
                }

                activity.sendPageAnalytics("success");

                // A new adapter is built on each success, over the same subjectList the loop just
                // filled.
                AnalyserTestSyllabusAdapter syllabusAdapter = new AnalyserTestSyllabusAdapter(activity, activity.subjectList);
                activity.recycle_syllabus.setAdapter(syllabusAdapter);
            } else {
                Toast.makeText(this.activity, response.getString("message"), Toast.LENGTH_SHORT).show();
                activity.sendPageAnalytics("failure");

            }
        } catch (JSONException e) {
            // A malformed response is only printed. No analytics outcome is sent, and the list
            // keeps any items added before the error.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String requestTag, VolleyError error) {
        Log.d("PracticeTestSyllabusActivity", "Volley requester " + requestTag);
        Log.d("PracticeTestSyllabusActivity", "Volley JSON post" + "That didn't work!");
        activity.sendPageAnalytics("failure");

    }
}
