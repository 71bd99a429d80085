/*
 * Handles the server's reply to a practice test submission from PracticeTestActivity. A "Y" flag
 * deletes the local copy of the test and posts success. It then stamps endTime, logs a page view
 * from startTime to endTime against the test-series questions URL, and opens
 * PracticeTestSeriesAnalysisActivity. Any other flag shows the server message and posts failure.
 */
package app.listeners;

import android.content.Intent;
import android.widget.Toast;

import com.welbefen.iitsafalta.activity.PracticeTestActivity;
import com.welbefen.iitsafalta.activity.PracticeTestSeriesAnalysisActivity;
import app.network2.ApiCallback;
import app.network2.ApiClient;
import app.network2.ApiUrls;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.VolleyError;

public final class PracticeTestCallback implements ApiCallback {

    public final PracticeTestActivity activity;

    public PracticeTestCallback(PracticeTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String tag, JSONObject response) {

        try {
            if (response.getString("flag").equalsIgnoreCase("Y")) {
                // Saved answers for this testId are removed only after the server accepts them, so
                // a rejected submission keeps them.
                activity.dbHelper.deleteTestData(activity.testId, "test");
                activity.postSubmitStatus("success");
                // The end time in yyyy-MM-dd HH:mm:ss form, stored on the activity and sent with
                // startTime as the page view's span.
                activity.endTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Calendar.getInstance().getTimeInMillis());
                new ApiClient(activity).logPageView(activity.testName + " series  Test",
                        "series  Test Screen", ApiUrls.testseriesQuestionsUrl,
                        "series  Test List Screen", activity.startTime, activity.endTime, "success");
                // Extra keys are fixed strings, and several carry fields with other names:
                // "mainSubjectId" carries topicName and "type" carries medium. Change both sides
                // together.
                activity.startActivity(new Intent(activity, PracticeTestSeriesAnalysisActivity.class)
                        .putExtra("from", "test")
                        .putExtra("chapterId", activity.sectionId)
                        .putExtra("mainSubjectName", activity.subjectName)
                        .putExtra("mainSubjectId", activity.topicName)
                        .putExtra("subSubjectId", activity.courseName)
                        .putExtra("subSubjectName", activity.sectionName)
                        .putExtra("chapterName", activity.languageName)
                        .putExtra("testId", activity.testId)
                        .putExtra("type", activity.medium)
                        .putExtra("testTime", activity.testTime)
                        .putExtra("testName", activity.testName));
            } else {
                Toast.makeText(activity, "" + response.getString("message"), Toast.LENGTH_SHORT).show();
                activity.postSubmitStatus("failure");
            }
        } catch (JSONException e) {
            // A JSONException is only printed, so a reply without "flag" leads to neither
            // postSubmitStatus nor navigation.
            e.printStackTrace();
        }

    }

    @Override
    public void onFailure(String tag, VolleyError error) {
        // Any Volley error counts as a failed submission.
        activity.postSubmitStatus("failure");
    }
}
