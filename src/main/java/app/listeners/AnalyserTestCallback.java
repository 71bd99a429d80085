/*
 * Handles the server's reply to an analyser test submission for AnalyserTestActivity. On a "Y"
 * flag it removes the locally saved answers for the test, reports success, records the end time,
 * logs a page view from start to end, and opens AnalyserAnalysisActivity with the test's details.
 * Any other flag shows the server message and reports failure, and so does a network error.
 */
package app.listeners;

import android.content.Intent;
import android.widget.Toast;

import com.welbefen.iitsafalta.activity.AnalyserAnalysisActivity;
import com.welbefen.iitsafalta.activity.AnalyserTestActivity;
import app.network2.ApiCallback;
import app.network2.ApiClient;
import app.network2.ApiUrls;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.VolleyError;

public final class AnalyserTestCallback implements ApiCallback {

    /**
     * The owning screen. The callback reads its test fields and writes pendingTag back into it.
     */
    public final AnalyserTestActivity activity;

    public AnalyserTestCallback(AnalyserTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String tag, JSONObject response) {

        try {
            // If "flag" or "message" is missing, a JSONException is thrown and only printed, so
            // postSubmitEvent is not called on that path.
            if (response.getString("flag").equalsIgnoreCase("Y")) {
                // Clears the saved answers for this testId, and only once the server has accepted
                // the submission.
                activity.database.deleteTestData(activity.testId, "test");
                activity.postSubmitEvent("success");
                // End timestamp in yyyy-MM-dd HH:mm:ss form, kept in pendingTag and sent with
                // startDateTime as the logged page view's span.
                activity.pendingTag = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Calendar.getInstance().getTimeInMillis());
                new ApiClient(activity).logPageView(activity.testName + " Analyser Test",
                        "Analyser Test Screen",
                        ApiUrls.analyzerQuestionsUrl,
                        "Analyser Test List Screen",
                        activity.startDateTime, activity.pendingTag, "success");

                // Extra keys are fixed strings, and several carry fields with other names:
                // "chapterId" carries spareText and "mainSubjectId" carries versionTag. Change
                // both sides together.
                activity.startActivity(new Intent(activity, AnalyserAnalysisActivity.class)
                        .putExtra("from", "test")
                        .putExtra("chapterId", activity.spareText)
                        .putExtra("mainSubjectName", activity.subjectName)
                        .putExtra("mainSubjectId", activity.versionTag)
                        .putExtra("subSubjectId", activity.reserveText)
                        .putExtra("subSubjectName", activity.chapterName)
                        .putExtra("chapterName", activity.topicName)
                        .putExtra("testId", activity.testId)
                        .putExtra("type", activity.extraLabel)
                        .putExtra("testTime", activity.testTime)
                        .putExtra("testName", activity.testName));
            } else {
                Toast.makeText(activity, "" + response.getString("message"), Toast.LENGTH_SHORT).show();
                activity.postSubmitEvent("failure");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onFailure(String tag, VolleyError error) {
        // Any Volley error counts as a failed submission, with no toast.
        activity.postSubmitEvent("failure");
    }
}
