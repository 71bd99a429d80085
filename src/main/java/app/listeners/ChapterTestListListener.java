/*
 * Fills a chapter's test list from the server reply. Each record becomes a TestItem in the
 * activity's shared chapterPracticeItems list, and a new adapter built over that list is set on
 * the recycler. Screen analytics use a label made of the class, subject, sub-subject, chapter and
 * subtitle. Both a "Y" flag and any other flag report "success"; only a network failure reports
 * "failure".
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.welbefen.iitsafalta.activity.MainDashboardActivity;
import com.welbefen.iitsafalta.activity.SubjectChapterVIewActivity;
import com.welbefen.iitsafalta.adapter.ChaptertTestListAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.network2.ApiCallback;
import app.network2.ApiUrls;
import com.android.volley.VolleyError;
import model.TestItem;

public final class ChapterTestListListener implements ApiCallback {
    public final SubjectChapterVIewActivity activity;

    public ChapterTestListListener(SubjectChapterVIewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String calledAPi, JSONObject response) {
        try {
            if (response.getString("flag").equalsIgnoreCase("Y")) {
                // Clearing first makes each reply replace the list rather than add to it, since
                // the adapter below is built over this same list.
                activity.chapterPracticeItems.clear();
                JSONArray jsonArray = response.getJSONArray("records");
                // A record missing any of the seven keys throws JSONException partway through,
                // leaving the list partly refilled and no new adapter set, because the catch only
                // prints.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    TestItem item = new TestItem();
                    item.testId = jsonObject.getString("test_id");
                    item.testName = jsonObject.getString("test_name");
                    item.totalQuestions = jsonObject.getString("total_questions");
                    item.membershipType = jsonObject.getString("membership_type");
                    item.timeDuration = jsonObject.getString("time_duration");
                    item.taken = jsonObject.getString("taken");
                    item.subscribed = jsonObject.getString("subscribed");
                    activity.chapterPracticeItems.add(item);
                }
                ChaptertTestListAdapter adapter = new ChaptertTestListAdapter(activity, activity.chapterPracticeItems, activity.studyListener);
                activity.recycle_chapter_test.setAdapter(adapter);

                // The count comes from the record array length: 3 records show "3 Test". An empty
                // array with flag "Y" shows "0 Test" and still hides the empty-state view.
                activity.num_video.setText(jsonArray.length() + " Test");
                activity.no_content.setVisibility(View.GONE);
                String selectedTabName = MainDashboardActivity.className + " " + activity.mainSubjectName + " | " + activity.subSubjectName + " | " + activity.chapterName + " | " + activity.chapterSubtitle;
                activity.sendScreenAnalytics("Test List: " + selectedTabName, ApiUrls.testListUrl, "success");
            } else {
                // A non-"Y" flag puts the server message in the empty-state view and a toast, and
                // leaves the current list and adapter as they were.
                activity.no_content.setVisibility(View.VISIBLE);
                activity.no_content.setText(response.getString("message"));
                String selectedTabName = MainDashboardActivity.className + " " + activity.mainSubjectName + " | " + activity.subSubjectName + " | " + activity.chapterName + " | " + activity.chapterSubtitle;
                activity.sendScreenAnalytics("Test List: " + selectedTabName, ApiUrls.testListUrl, "success");
                Toast.makeText(activity, "" + response.getString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String calledAPi, VolleyError error) {
        error.printStackTrace();
        // Builds the same label as onSuccess from the static className and the activity's fields,
        // this time reported with "failure".
        String selectedTabName = MainDashboardActivity.className + " " + activity.mainSubjectName + " | " + activity.subSubjectName + " | " + activity.chapterName + " | " + activity.chapterSubtitle;
        activity.sendScreenAnalytics("Test List: " + selectedTabName, ApiUrls.testListUrl, "failure");
    }
}
