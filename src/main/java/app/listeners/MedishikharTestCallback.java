/*
 * Handles the reply to a MediShikhar test submission. On flag "Y" it deletes the stored test data,
 * logs the submit as successful, stamps the end time, logs the page view and opens the analysis
 * screen. A non-"Y" reply shows the message and logs failure; a transport failure only logs
 * failure.
 */
package app.listeners;

import android.content.Intent;
import android.widget.Toast;

import com.welbefen.iitsafalta.activity.MedishikharAnalysisActivity;
import com.welbefen.iitsafalta.activity.MedishikharTestActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

import app.network2.ApiCallback;
import app.network2.ApiClient;
import app.network2.ApiUrls;
import com.android.volley.VolleyError;

public final class MedishikharTestCallback implements ApiCallback {
    public final MedishikharTestActivity activity;

    public MedishikharTestCallback(MedishikharTestActivity act) { activity = act; }

    @Override public final void onSuccess(String tag, JSONObject response) {
        try {
                    if (response.getString("flag").equalsIgnoreCase("Y")) {
                        // Stored answers for this testId under type "test" are removed only once
                        // the server accepts them; in the other two paths they stay in place.
                        activity.dbHelper.deleteTestData(activity.testId, "test");
                        activity.sendSubmitLog("success");
                        // endDateTime has to be set before logPageView, which takes it together
                        // with currentDateTime.
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        activity.endDateTime = dateFormat.format(Calendar.getInstance().getTimeInMillis());

                        ApiClient networkClient = new ApiClient(activity);
                        networkClient.logPageView(activity.testTitle + " MediShikhar Test", "MediShikhar Test Screen", ApiUrls.medishikharQuestionsUrl, "MediShikhar Test List Screen", activity.currentDateTime, activity.endDateTime, "success");

                        Intent intent = new Intent(activity, MedishikharAnalysisActivity.class);
                        // Keys that don't apply are sent as empty strings, so the analysis screen
                        // reads "" rather than null for them.
                        intent.putExtra("from", "test");
                        intent.putExtra("chapterId", "");
                        intent.putExtra("mainSubjectName", "");
                        intent.putExtra("mainSubjectId", "");
                        intent.putExtra("subSubjectId", "");
                        intent.putExtra("subSubjectName", "");
                        intent.putExtra("chapterName", "");
                        intent.putExtra("testId", activity.testId);
                        intent.putExtra("type", "");
                        intent.putExtra("testTime", activity.testDuration);
                        intent.putExtra("testName", activity.testTitle);
                        // finish() is not called, so the test activity stays on the back stack
                        // beneath the analysis screen.
                        activity.startActivity(intent);
                    } else {
                        Toast.makeText(activity, "" + response.getString("message"), Toast.LENGTH_SHORT).show();
                        activity.sendSubmitLog("failure");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

    @Override public final void onFailure(String tag, VolleyError error) { activity.sendSubmitLog("failure"); }
}
