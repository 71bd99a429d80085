/*
 * Loads the practice sheets of one chapter into a SubjectChapterVIewActivity from a
 * practice-sheet-list response. On a Y flag it replaces chapterTestItems, sets a new
 * ChaptertPSheetListAdapter on recycle_chapter_practice_test, updates the count label and hides
 * no_content. Otherwise it shows the server message in no_content and a toast. Each path sends
 * screen analytics built from the class and subject names held by MainDashboardActivity and the
 * activity.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import app.network2.ApiCallback;
import app.network2.ApiUrls;

import com.welbefen.iitsafalta.activity.MainDashboardActivity;
import com.welbefen.iitsafalta.activity.SubjectChapterVIewActivity;
import com.welbefen.iitsafalta.adapter.ChaptertPSheetListAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.VolleyError;
import model.PracticeSheetItem;


public final class SubjectChapterResponseListener implements ApiCallback {

    private final SubjectChapterVIewActivity subjectChapterActivity;

    public SubjectChapterResponseListener(SubjectChapterVIewActivity subjectChapterActivity) {
        this.subjectChapterActivity = subjectChapterActivity;
    }

    @Override
    public void onSuccess(String requester, JSONObject response) {
        try {
            if (response.getString("flag").equalsIgnoreCase("Y")) {
                // The list is cleared only on a Y flag. Other responses keep the items already
                // shown.
                subjectChapterActivity.chapterTestItems.clear();

                JSONArray itemArray = response.getJSONArray("records");
                for (int i = 0; i < itemArray.length(); i++) {
                    JSONObject object = itemArray.getJSONObject(i);
                    PracticeSheetItem item = new PracticeSheetItem();
                    item.psId = object.getString("ps_id");
                    item.psName = object.getString("ps_name");
                    item.totalQuestions = object.getString("total_questions");
                    item.membershipType = object.getString("membership_type");
                    // The time and taken values are read only so that a missing key throws. They
                    // are not stored.
                    object.getString("time_duration");
                    object.getString("taken");
                    // Subscription comes from the activity's chapterImageUrl compared with "yes",
                    // ignoring case, so every item on the page gets the same value. The records'
                    // own fields are not used for it.
                    if (subjectChapterActivity.chapterImageUrl.equalsIgnoreCase("yes")) {
                        item.subscribed = "yes";
                    } else {
                        item.subscribed = "no";
                    }
                    subjectChapterActivity.chapterTestItems.add(item);
                }
                subjectChapterActivity.no_content.setVisibility(View.GONE);
                // The adapter is built with the activity's testListener, and a new one is set on
                // each successful response.
                ChaptertPSheetListAdapter videoItemAdapter = new ChaptertPSheetListAdapter(subjectChapterActivity, subjectChapterActivity.chapterTestItems, subjectChapterActivity.testListener);
                subjectChapterActivity.recycle_chapter_practice_test.setAdapter(videoItemAdapter);
                // The count comes from the array length, so 5 records give "5 Practice Sheet".
                // Every record is added, so it equals the list size when no exception occurs.
                subjectChapterActivity.num_video.setText(itemArray.length() + " Practice Sheet");
                subjectChapterActivity.no_content.setVisibility(View.GONE);
                // The analytics label is "PS List: ", then className, then the main subject, with
                // the sub-subject, chapter name and description each after " | ".
                subjectChapterActivity.sendScreenAnalytics("PS List: "+ MainDashboardActivity.className+" "+subjectChapterActivity.mainSubjectName+" | "+subjectChapterActivity.subSubjectName+" | "+subjectChapterActivity.chapterName+" | "+subjectChapterActivity.chapterDescription, ApiUrls.psListUrl, "success");
            } else {
                subjectChapterActivity.no_content.setVisibility(View.VISIBLE);
                subjectChapterActivity.no_content.setText(response.getString("message"));
                // This path also reports the status "success". Only onFailure sends "failure".
                subjectChapterActivity.sendScreenAnalytics("PS List: "+ MainDashboardActivity.className+" "+subjectChapterActivity.mainSubjectName+" | "+subjectChapterActivity.subSubjectName+" | "+subjectChapterActivity.chapterName+" | "+subjectChapterActivity.chapterDescription,ApiUrls.psListUrl,"success");
                Toast.makeText(subjectChapterActivity, "" + response.getString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e1) {
            // After a JSONException no analytics are sent, and the recycler keeps its previous
            // adapter.
            e1.printStackTrace();
        }
    }

    @Override
    public void onFailure(String requester, VolleyError error) {
        // A network failure only sends analytics. The list, recycler and no_content view are left
        // as they were.
        subjectChapterActivity.sendScreenAnalytics("PS List: "+ MainDashboardActivity.className+" "+subjectChapterActivity.mainSubjectName+" | "+subjectChapterActivity.subSubjectName+" | "+subjectChapterActivity.chapterName+" | "+subjectChapterActivity.chapterDescription,ApiUrls.psListUrl,"failure");
    }
}
