package app.listeners;

import android.content.Intent;
import android.widget.Toast;

import app.network2.ApiCallback;
import app.network2.ApiClient;
import app.network2.ApiUrls;
import com.welbefen.iitsafalta.activity.JEEShikharAnalysisActivity;
import com.welbefen.iitsafalta.activity.JEEShikharTestActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.VolleyError;

/**
 * Handles the test submit response. On flag Y it updates the local test status, logs the page view
 * and opens the analysis screen.
 */
public final class JEEShikharTestResponseListener implements ApiCallback {

    public final JEEShikharTestActivity activity;

    public JEEShikharTestResponseListener(JEEShikharTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(String requester, JSONObject response) {
        try {
            if (response.getString("flag").equalsIgnoreCase("Y")) {
                // The local status update and the success event happen before the page-view log
                // and the navigation.
                activity.database.deleteTestData(activity.testId, "test");
                activity.sendSubmitEvent("success");
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                activity.submitTimeText = sdf.format(Calendar.getInstance().getTimeInMillis());
                ApiClient apiClient = new ApiClient(activity);
                String source = activity.testName + " JEE Shikhar Test";
                String destination = ApiUrls.jeeshikharQuestionsUrl;
                apiClient.logPageView(
                        source,
                        "JEE Shikhar Test Screen",
                        destination,
                        "JEE Shikhar Test List Screen",
                        activity.startDateTime,
                        activity.submitTimeText,
                        "success"
                );
                // Extras are read by key, and several carry differently named fields:
                // "mainSubjectId" holds lastChapterId, "chapterName" holds topicName and "type" holds
                // lastTopicId.
                activity.startActivity(new Intent(activity, JEEShikharAnalysisActivity.class)
                        .putExtra("from", "test")
                        .putExtra("chapterId", activity.lastSubjectId)
                        .putExtra("mainSubjectName",activity.subjectName)
                        .putExtra("mainSubjectId",activity.lastChapterId)
                        .putExtra("subSubjectId",activity.unitName)
                        .putExtra("subSubjectName",activity.chapterName)
                        .putExtra("chapterName",activity.topicName)
                        .putExtra("testId",activity.testId)
                        .putExtra("type",activity.lastTopicId)
                        .putExtra("testTime",activity.testTimeText)
                        .putExtra("testName",activity.testName));
            } else {
                Toast.makeText(activity, "" + response.getString("message"), Toast.LENGTH_SHORT).show();
                activity.sendSubmitEvent("failure");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onFailure(String requester, VolleyError error) {
        activity.sendSubmitEvent("failure");
    }
}
