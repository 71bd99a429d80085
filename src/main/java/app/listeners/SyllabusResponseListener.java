/*
 * Appends one SyllabusItem per syllabus entry to the activity's list, then shows the list through
 * a new AnalyserTestSyllabusAdapter. Each outcome is reported through sendPageLog. The full
 * response is written to the debug log first. A flag other than "Y" shows the server message in a
 * toast.
 */
package app.listeners;

import android.widget.Toast;

import com.welbefen.iitsafalta.activity.MedishikharTestSyllabusActivity;
import com.welbefen.iitsafalta.adapter.AnalyserTestSyllabusAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.network2.ApiCallback;
import com.android.volley.VolleyError;
import android.util.Log;
import model.SyllabusItem;

public final class SyllabusResponseListener implements ApiCallback {
    public final MedishikharTestSyllabusActivity activity;

    public SyllabusResponseListener(MedishikharTestSyllabusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String requestId, JSONObject response) {
        Log.d("MedishikharTestSyllabusActivity", "Volley requester " + requestId + "Volley JSON post" + response);
        try {
            if (response.getString("flag").equalsIgnoreCase("Y")) {
                JSONArray array = response.getJSONObject("records").getJSONArray("syllabus");
                // Each entry needs subject_name, sub_subject_name and chapter_name. A missing key
                // ends the loop with JSONException, leaving earlier items in the list, no adapter
                // set and no page log sent.
                for (int i = 0; i < array.length(); i++) {
                    JSONObject obj = array.getJSONObject(i);
                    SyllabusItem syllabus = new SyllabusItem();
                    syllabus.subjectName = obj.getString("subject_name");
                    syllabus.subSubjectName = obj.getString("sub_subject_name");
                    syllabus.chapterName = obj.getString("chapter_name");
                    // The list is appended to, not cleared, so a second response repeats every
                    // item.
                    activity.syllabusItems.add(syllabus);
                }

                // "success" is logged before the adapter is attached.
                activity.sendPageLog("success");
                AnalyserTestSyllabusAdapter adapters = new AnalyserTestSyllabusAdapter(activity, activity.syllabusItems);
                activity.recycle_syllabus.setAdapter(adapters);
            } else {
                Toast.makeText(activity, response.getString("message"), Toast.LENGTH_SHORT).show();
                activity.sendPageLog("failure");
            }
        }catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String requestId, VolleyError error) {
        // A network failure logs "failure" only; no toast is shown.
        activity.sendPageLog("failure");
    }
}
