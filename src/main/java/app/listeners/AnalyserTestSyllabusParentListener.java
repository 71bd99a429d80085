/*
 * Handles the reply to a syllabus request on the parent's analyser test screen by filling the
 * activity's shared syllabus list and binding it to recycle_syllabus. A reply whose flag is Y, in
 * any letter case, yields one SyllabusItem per element of records.syllabus, holding its subject,
 * sub-subject and chapter names. Any other flag shows the server message as a toast. Each outcome,
 * including a transport failure, is reported through the activity's sendPageViewLog.
 */
package app.listeners;

import android.util.Log;
import android.widget.Toast;

import com.welbefen.iitsafalta.activity.AnalyserTestSyllabusParentActivity;
import com.welbefen.iitsafalta.adapter.AnalyserTestSyllabusAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.network2.ApiCallback;
import com.android.volley.VolleyError;
import model.SyllabusItem;

public final class AnalyserTestSyllabusParentListener implements ApiCallback {
    public final AnalyserTestSyllabusParentActivity activity;

    public AnalyserTestSyllabusParentListener(AnalyserTestSyllabusParentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String tag, JSONObject response) {
        Log.e("AnalyserTestSyllabusParentActivity", "Volley requester " + tag);
        Log.e("AnalyserTestSyllabusParentActivity", "Volley JSON post" + response);
        try {
            if (response.getString("flag").equalsIgnoreCase("Y")) {
                // The list is not cleared first, so a second successful reply appends its items
                // after those already held.
                JSONArray syllabusArray = response.getJSONObject("records").getJSONArray("syllabus");
                // If any element lacks one of the three keys, the JSONException ends the loop
                // there: items added so far stay in the list, but no adapter is set and no page
                // view is logged.
                for (int j = 0; j < syllabusArray.length(); j++) {
                    JSONObject item = syllabusArray.getJSONObject(j);
                    SyllabusItem syllabusItem = new SyllabusItem();
                    syllabusItem.subjectName = item.getString("subject_name");
                    syllabusItem.subSubjectName = item.getString("sub_subject_name");
                    syllabusItem.chapterName = item.getString("chapter_name");
                    activity.syllabusList.add(syllabusItem);
                }
                activity.sendPageViewLog("success");
                AnalyserTestSyllabusAdapter syllabusAdapter = new AnalyserTestSyllabusAdapter(activity, activity.syllabusList);
                activity.recycle_syllabus.setAdapter(syllabusAdapter);
            } else {
                Toast.makeText(activity, response.getString("message"), Toast.LENGTH_SHORT).show();
                activity.sendPageViewLog("failure");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String tag, VolleyError error) {
        Log.e("AnalyserTestSyllabusParentActivity", "Volley requester " + tag);
        Log.e("AnalyserTestSyllabusParentActivity", "Volley JSON post" + "That didn't work!");
        activity.sendPageViewLog("failure");
    }
}
