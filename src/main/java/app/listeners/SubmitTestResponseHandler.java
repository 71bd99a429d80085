/*
 * Handles the test-submission response. On flag "Y" it deletes the locally saved data for this
 * test, sends the submit and test-status logs, and opens the analysis screen with the test's
 * chapter, subject, type, time and name as extras. Any other flag shows the server message in the
 * activity's dialog and logs a failed submit. Network errors also log a failed submit.
 */
package app.listeners;

import android.content.Intent;
import android.util.Log;

import app.network2.ApiCallback;

import com.welbefen.iitsafalta.activity.SubmitTestActivity;
import com.welbefen.iitsafalta.activity.TestAnalaysisActivity;

import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.VolleyError;


public final class SubmitTestResponseHandler implements ApiCallback {
    public final SubmitTestActivity activity;

    public SubmitTestResponseHandler(SubmitTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String requestTag, JSONObject response) {
        Log.d(activity.tag, "Volley requester " + requestTag);
        Log.d(activity.tag, "Volley JSON post" + response);
        try {
            if (response.getString("flag").equalsIgnoreCase("Y")) {
                // Local data is deleted only after the server accepts the submission, so a
                // rejected or failed submit leaves it stored on the device.
                activity.testDatabase.deleteTestData(activity.testId, "test");
                activity.sendSubmitLog("success");
                activity.sendTestStatusLog();
                // The extras carry the submitted test's ids and names on to the analysis screen,
                // with "from" set to "test".
                activity.startActivity(
                        new Intent(activity, TestAnalaysisActivity.class)
                                .putExtra("from", "test")
                                .putExtra("chapterId", activity.chapterId)
                                .putExtra("mainSubjectName", activity.subjectName)
                                .putExtra("mainSubjectId", activity.subjectId)
                                .putExtra("subSubjectId", activity.subSubjectId)
                                .putExtra("subSubjectName", activity.subSubjectName)
                                .putExtra("chapterName", activity.chapterName)
                                .putExtra("testId", activity.testId)
                                .putExtra("type", activity.type)
                                .putExtra("testTime", activity.testTime)
                                .putExtra("testName", activity.testName)
                );
            } else {
                activity.showSubmittedDialog(response.getString("message"));
                activity.sendSubmitLog("failure");
            }
        } catch (JSONException e) {
            // A malformed response is only printed. No log is sent, the local data is kept and the
            // screen stays as it is.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String requestTag, VolleyError error) {
        error.printStackTrace();
        Log.d(activity.tag, "Volley requester " + requestTag);
        Log.d(activity.tag, "Volley JSON post" + "That didn't work!");
        activity.sendSubmitLog("failure");
    }
}
