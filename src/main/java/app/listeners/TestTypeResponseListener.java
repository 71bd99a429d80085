/*
 * Fills the test-type list of the chapter screen from a response whose records are plain strings.
 * Each string is wrapped in a ChapterItem and shown through a VideoTypeAdapter in "test" mode with
 * the activity's practiceListener. ChapterTestListListener is then installed as the activity's
 * dataLoader before the first type's tests are loaded. The screen is reported to analytics with a
 * label built from the class, subject, sub-subject and chapter names. Both flag outcomes report
 * "success"; only a network failure reports "failure".
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.welbefen.iitsafalta.activity.MainDashboardActivity;
import com.welbefen.iitsafalta.activity.SubjectChapterVIewActivity;
import com.welbefen.iitsafalta.adapter.VideoTypeAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.network2.ApiCallback;
import app.network2.ApiUrls;
import com.android.volley.VolleyError;
import model.ChapterItem;

public final class TestTypeResponseListener implements ApiCallback {

    public final SubjectChapterVIewActivity activity;

    public TestTypeResponseListener(SubjectChapterVIewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String requestId, JSONObject response) {
        try {
            String flag = response.getString("flag");
            if (flag.equalsIgnoreCase("Y")) {
                // Clearing first means a repeated response replaces the types instead of adding
                // them again.
                activity.testTypeList.clear();
                JSONArray jsonArray = response.getJSONArray("records");
                for (int i = 0; i < jsonArray.length(); i++) {
                    ChapterItem item = new ChapterItem();
                    // Each record is read as a string and becomes only the item's name.
                    item.name = jsonArray.getString(i);
                    activity.testTypeList.add(item);
                }

                VideoTypeAdapter adapter = new VideoTypeAdapter(activity, activity.testTypeList, activity.practiceListener, "test");
                activity.recycle_test_type.setAdapter(adapter);
                // The first type, if any, is preselected: it becomes the subtitle and its content is
                // fetched.
                activity.dataLoader = new ChapterTestListListener(activity);
                if (!activity.testTypeList.isEmpty()) {
                    activity.chapterSubtitle = activity.testTypeList.get(0).name;
                    activity.loadTestList(activity.testTypeList.get(0).name);
                }
                // no_content is hidden on this path even when records is empty.
                activity.no_content.setVisibility(View.GONE);
                // The label reads like "Test Type: <className> <subject> | <sub-subject> |
                // <chapter>", sent with the test-types URL.
                activity.sendScreenAnalytics("Test Type: " + MainDashboardActivity.className + " "
                        + activity.mainSubjectName + " | " + activity.subSubjectName + " | "
                        + activity.chapterName, ApiUrls.testTypesUrl, "success");
            } else {
                // The server message is shown twice, in the no_content view and in a toast.
                activity.no_content.setVisibility(View.VISIBLE);
                activity.no_content.setText(response.getString("message"));
                activity.sendScreenAnalytics("Test Type: " + MainDashboardActivity.className + " "
                        + activity.mainSubjectName + " | " + activity.subSubjectName + " | "
                        + activity.chapterName, ApiUrls.testTypesUrl, "success");
                Toast.makeText(activity, "" + response.getString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // A JSON error sends no analytics and leaves the list as it was after the last step
            // that ran.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String requestId, VolleyError error) {
        // The same label as the success path is sent, marked "failure".
        error.printStackTrace();
        activity.sendScreenAnalytics("Test Type: " + MainDashboardActivity.className + " "
                + activity.mainSubjectName + " | " + activity.subSubjectName + " | "
                + activity.chapterName, ApiUrls.testTypesUrl, "failure");
    }
}
