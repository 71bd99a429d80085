/*
 * Handles the reply that lists a chapter's study-material topics. On flag Y it rebuilds the
 * activity's topic list and shows it with a count, or, when there are no topics, opens the
 * study-material-only screen with the chapter and subject details. It then sends a
 * screen-analytics entry. A reply whose flag is not Y puts the server message in the no-content
 * view and a toast, and a network error sends the same analytics label marked failure.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.welbefen.iitsafalta.activity.MainDashboardActivity;
import com.welbefen.iitsafalta.activity.SubjectChapterOnlyStudyMaterialActivity;
import com.welbefen.iitsafalta.activity.SubjectChapterVIewActivity;
import com.welbefen.iitsafalta.adapter.StudyMaterialAdapter;

import app.network2.ApiCallback;
import app.network2.ApiUrls;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.VolleyError;
import model.TopicItem;

public final class TopicListResponseHandler implements ApiCallback {
    public final SubjectChapterVIewActivity activity;

    public TopicListResponseHandler(SubjectChapterVIewActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onSuccess(String tag, JSONObject json) {
        try {
            if (json.getString("flag").equalsIgnoreCase("Y")) {
                // The list is cleared before it is refilled, so repeated replies replace the items
                // instead of appending to them.
                this.activity.chapterStudyItems.clear();
                JSONObject records = json.getJSONObject("records");
                JSONArray topicsArray = records.getJSONArray("topics");
                // There are three cases: topics present shows the list; no topics but study
                // materials present opens the study-material screen; neither also opens that
                // screen, without clearing the list again.
                if (topicsArray.length() > 0) {
                    for (int i = 0; i < topicsArray.length(); i++) {
                        JSONObject topicObj = topicsArray.getJSONObject(i);
                        TopicItem item = new TopicItem();
                        item.topicId = topicObj.getString("topic_id");
                        item.topicName = topicObj.getString("topic_name");
                        item.membershipType = topicObj.getString("membership_type");
                        // Each topic must have topic_id, topic_name and membership_type. One
                        // missing key makes the whole reply fall into the JSONException catch
                        // before any adapter is set.
                        this.activity.chapterStudyItems.add(item);
                    }
                    // The activity's video listener is passed to the adapter.
                    StudyMaterialAdapter adapter = new StudyMaterialAdapter(this.activity, this.activity.chapterStudyItems, this.activity.videoListener);
                    this.activity.recycle_chapter_study_material.setAdapter(adapter);
                    TextView textView = this.activity.num_video;
                    // The count comes from the JSON array length, so five topics display "5
                    // Topics".
                    textView.setText(topicsArray.length() + " Topics");
                    this.activity.no_content.setVisibility(View.GONE);
                } else if (records.getJSONArray("study_materials").length() > 0) {
                    this.activity.chapterStudyItems.clear();
                    this.activity.startActivity(new Intent(this.activity, SubjectChapterOnlyStudyMaterialActivity.class).putExtra("chapterId", this.activity.chapterId).putExtra("mainSubjectName", this.activity.mainSubjectName).putExtra("mainSubjectId", this.activity.mainSubjectId).putExtra("subSubjectName", this.activity.subSubjectName).putExtra("subSubjectId", this.activity.subSubjectId).putExtra("chapterName", this.activity.chapterName).putExtra("type", this.activity.chapterNote));
                } else {
                    this.activity.startActivity(new Intent(this.activity, SubjectChapterOnlyStudyMaterialActivity.class).putExtra("chapterId", this.activity.chapterId).putExtra("mainSubjectName", this.activity.mainSubjectName).putExtra("mainSubjectId", this.activity.mainSubjectId).putExtra("subSubjectName", this.activity.subSubjectName).putExtra("subSubjectId", this.activity.subSubjectId).putExtra("chapterName", this.activity.chapterName).putExtra("type", this.activity.chapterNote));
                }
                // Sent after all three flag-Y cases. The label joins the class name, subject,
                // sub-subject, chapter and note.
                this.activity.sendScreenAnalytics("Study Material Topic List: " + MainDashboardActivity.className + " " + this.activity.mainSubjectName + " | " + this.activity.subSubjectName + " | " + this.activity.chapterName + " | " + this.activity.chapterNote, ApiUrls.smTopicsUrl, "success");
                return;
            }
            // This branch shows the message both in the no-content view and in a toast, and it
            // also reports success to analytics.
            this.activity.no_content.setVisibility(View.VISIBLE);
            this.activity.no_content.setText(json.getString("message"));
            Toast.makeText(this.activity, "" + json.getString("message"), Toast.LENGTH_SHORT).show();
            this.activity.sendScreenAnalytics("Study Material Topic List: " + MainDashboardActivity.className + " " + this.activity.mainSubjectName + " | " + this.activity.subSubjectName + " | " + this.activity.chapterName + " | " + this.activity.chapterNote, ApiUrls.smTopicsUrl, "success");
        } catch (JSONException e2) {
            // A malformed reply is only printed, so no analytics entry is sent for it.
            e2.printStackTrace();
        }
    }

    @Override
    public void onFailure(String tag, VolleyError error) {
        // This label matches the success entries; only the status differs.
        this.activity.sendScreenAnalytics(new StringBuilder("Study Material Topic List: ").append(MainDashboardActivity.className).append(" ").append(this.activity.mainSubjectName).append(" | ").append(this.activity.subSubjectName).append(" | ").append(this.activity.chapterName).append(" | ").append(this.activity.chapterNote).toString(), ApiUrls.smTopicsUrl, "failure");
    }
}
