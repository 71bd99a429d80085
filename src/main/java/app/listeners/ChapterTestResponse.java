/*
 * Handles the server reply to a chapter test submission for ChapterTestActivity. A "Y" flag clears
 * the stored test data, reports success, logs the page view with start and end times and opens
 * TestAnalaysisActivity. Any other flag shows the server message and reports failure, as does a
 * network error.
 */
package app.listeners;

import android.content.Intent;
import android.widget.Toast;

import app.network2.ApiCallback;
import app.network2.ApiClient;
import app.network2.ApiUrls;

import com.welbefen.iitsafalta.activity.ChapterTestActivity;
import com.welbefen.iitsafalta.activity.TestAnalaysisActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.VolleyError;

public final class ChapterTestResponse implements ApiCallback {

    private final ChapterTestActivity activity;

    public ChapterTestResponse(ChapterTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(String requestTag, JSONObject response) {
        try {
            // The flag is compared ignoring case, so "y" also counts as success. A missing flag
            // key throws JSONException, which is only printed below, so no status is sent in that
            // case.
            if (response.getString("flag")
                    .equalsIgnoreCase("Y")) {

                activity.dbHelper.deleteTestData(activity.testId, "test");

                activity.sendTestStatus("success");

                // The end time is the current local time in year-month-day and 24-hour time form,
                // kept in activity.note and passed to the page-view log as the end time.
                String endTime =
                        new SimpleDateFormat(
                                "yyyy-MM-dd HH:mm:ss"
                        ).format(
                                Calendar.getInstance().getTimeInMillis()
                        );

                activity.note = endTime;

                new ApiClient(activity)
                        .logPageView(
                                activity.testName + " Chapter Test",
                                "Chapter Test Screen",
                                ApiUrls.testQuestionsUrl,
                                "Chapter Test List Screen",
                                activity.startDateTime,
                                activity.note,
                                "success"
                        );

                // Only testId, testTime and testName carry values; the chapter and subject extras
                // are empty strings and "from" is "test".
                Intent intent = new Intent(activity, TestAnalaysisActivity.class)
                        .putExtra("from", "test")
                        .putExtra("chapterId", "")
                        .putExtra("mainSubjectName", "")
                        .putExtra("mainSubjectId", "")
                        .putExtra("subSubjectId", "")
                        .putExtra("subSubjectName", "")
                        .putExtra("chapterName", "")
                        .putExtra("testId", activity.testId)
                        .putExtra("type", "")
                        .putExtra("testTime", activity.testTime)
                        .putExtra("testName", activity.testName);

                // The current activity is not finished here, so it stays on the back stack.
                activity.startActivity(intent);

            } else {
                Toast.makeText(
                        activity,
                        response.getString("message"),
                        Toast.LENGTH_SHORT
                ).show();

                activity.sendTestStatus("failure");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A network error only reports failure; no toast is shown here.
     */
    @Override
    public final void onFailure(String requestTag, VolleyError error) {
        activity.sendTestStatus("failure");
    }
}
