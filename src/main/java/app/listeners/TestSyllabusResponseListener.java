/*
 * Appends syllabus rows from the response to the activity's list and binds a new adapter to the
 * syllabus view. The list is not cleared, so a second successful response adds its rows after the
 * first. Analytics record success or failure, and a failed request only logs.
 */
package app.listeners;

import android.util.Log;
import android.widget.Toast;

import com.welbefen.iitsafalta.activity.JEEShikharTestSyllabusParentActivity;
import com.welbefen.iitsafalta.adapter.AnalyserTestSyllabusAdapter;

import app.network2.ApiCallback;



import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.VolleyError;
import model.SyllabusItem;

public final class TestSyllabusResponseListener implements ApiCallback {

    public static final String TAG = "JEEShikharTestSyllabusParentActivity";

    public final JEEShikharTestSyllabusParentActivity activity;

    public TestSyllabusResponseListener(JEEShikharTestSyllabusParentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String requester, JSONObject response) {
        Log.v(TAG, "Volley requester " + requester);
        Log.v(TAG, "Volley JSON post" + response);
        try {
            if (response.getString("flag").equalsIgnoreCase("Y")) {
                JSONObject jobj_records = response.getJSONObject("records");
                JSONArray jArr = jobj_records.getJSONArray("syllabus");
                // Rows are appended in response order. Any missing key throws and stops the loop
                // before the adapter is set.
                for (int i = 0; i < jArr.length(); i++) {
                    JSONObject jObj = jArr.getJSONObject(i);
                    SyllabusItem syllabusItem = new SyllabusItem();
                    syllabusItem.subjectName = jObj.getString("subject_name");
                    syllabusItem.subSubjectName = jObj.getString("sub_subject_name");
                    syllabusItem.chapterName = jObj.getString("chapter_name");
                    activity.syllabusItems.add(syllabusItem);

                }
                // Success is reported before the adapter is bound.
                activity.sendAnalytics("success");
                AnalyserTestSyllabusAdapter drive_adapter = new AnalyserTestSyllabusAdapter(activity, activity.syllabusItems);
                activity.recycle_syllabus.setAdapter(drive_adapter);
            } else {
                // A missing "message" key throws here, so no failure analytics are sent.
                Toast.makeText(activity, response.getString("message"), Toast.LENGTH_SHORT).show();
                activity.sendAnalytics("failure");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String requester, VolleyError error) {
        // Network failure leaves the list and adapter unchanged and only reports failure.
        Log.v(TAG, "Volley requester " + requester);
        Log.v(TAG, "Volley JSON postThat didn't work!");
        activity.sendAnalytics("failure");
    }
}
