/*
 * Handles the server's reply to a test submission. A Y flag deletes the locally saved test data
 * and logs success. It then opens the analysis screen with the test's details as intent extras.
 * Any other flag toasts the server message, and both that case and a transport error log failure.
 */
package app.listeners;

import android.content.Intent;
import android.widget.Toast;

import com.welbefen.iitsafalta.activity.AnalyserAnalysisActivity;
import com.welbefen.iitsafalta.activity.SubmitAitsTestActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.network2.ApiCallback;
import com.android.volley.VolleyError;

/**
 * On flag=Y it deletes the local test record, logs success and opens
 * {@link AnalyserAnalysisActivity}; otherwise toasts the response message
 * and logs failure.
 */
public final class SubmitAitsTestResponseListener implements ApiCallback {

    /**
     * Source of the local database, the test metadata copied into the intent, status logging, and
     * the Context for the toast and startActivity.
     */
    public final SubmitAitsTestActivity activity;

    public SubmitAitsTestResponseListener(SubmitAitsTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String requester, JSONObject response) {
        try {
            String flag = response.getString("flag");
            if (flag.equalsIgnoreCase("Y")) {
                // The local copy for testId is deleted only after the server reports Y; a rejected
                // or failed submission leaves it in place.
                activity.localDatabase.deleteTestData(activity.testId, "test");
                activity.logTestStatus("success");
                // Each extra is filled from the activity field written beside it. The analysis
                // screen can read them only under these exact key names, so a key renamed on one
                // side breaks the hand-off.
                Intent intent = new Intent(activity, AnalyserAnalysisActivity.class);
                intent.putExtra("from", "test");
                intent.putExtra("chapterId", activity.sectionType);
                intent.putExtra("mainSubjectName", activity.section);
                intent.putExtra("mainSubjectId", activity.subjectId);
                intent.putExtra("subSubjectId", activity.subjectName);
                intent.putExtra("subSubjectName", activity.chapterName);
                intent.putExtra("chapterName", activity.testType);
                intent.putExtra("testId", activity.testId);
                intent.putExtra("type", activity.type);
                intent.putExtra("testTime", activity.testDuration);
                intent.putExtra("testName", activity.testName);
                activity.startActivity(intent);
            } else {
                // getString throws if 'message' is missing. The catch then skips both the toast
                // and the failure log.
                Toast.makeText(activity, "" + response.getString("message"), Toast.LENGTH_SHORT).show();
                activity.logTestStatus("failure");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String requester, VolleyError error) {
        // Network errors log failure without informing the user or touching the local data.
        activity.logTestStatus("failure");
    }
}
