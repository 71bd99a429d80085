/*
 * Turns a chapter's video-list response into VideoItem rows for SubjectChapterVIewActivity and
 * binds them to its recycler view, or shows the server message in no_content when the flag is not
 * Y. On success, the activity's chapterVideos list is cleared and refilled, and a new
 * ChapterVideoAdapter is created over it each time. Every outcome except a parse error sends a
 * screen-analytics event whose name joins the class, subject, sub-subject, chapter and video type.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import app.network2.ApiCallback;
import app.network2.ApiUrls;

import com.welbefen.iitsafalta.activity.MainDashboardActivity;
import com.welbefen.iitsafalta.activity.SubjectChapterVIewActivity;
import com.welbefen.iitsafalta.adapter.ChapterVideoAdapter;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.VolleyError;
import model.VideoItem;


public final class ChapterVideoListListener2 implements ApiCallback {
    public final SubjectChapterVIewActivity activity;

    public ChapterVideoListListener2(SubjectChapterVIewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String tag, JSONObject response) {

        try {

            if (response.getString("flag").equalsIgnoreCase("Y")) {
                JSONObject jsonObject1 = response.getJSONObject("records");
                // The list is cleared only once the flag is Y, so a response with any other flag
                // leaves the earlier videos in place.
                this.activity.chapterVideos.clear();
                JSONArray jsonArray = jsonObject1.getJSONArray("videos");

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    VideoItem videoItem = new VideoItem();
                    videoItem.videoId = jsonObject.getString("video_id");
                    videoItem.videoTitle = jsonObject.getString("video_title");
                    videoItem.videoThumb = jsonObject.getString("video_thumb");
                    // These two values are discarded, but getString still throws if faculty_id or
                    // faculty_name is missing, which ends the whole parse.
                    jsonObject.getString("faculty_id");
                    jsonObject.getString("faculty_name");
                    videoItem.studentType = jsonObject.getString("student_type");
                    videoItem.subscribed = jsonObject.getString("subscribed");
                    this.activity.chapterVideos.add(videoItem);
                }
                this.activity.chapterVideoAdapter = new ChapterVideoAdapter(this.activity, this.activity.chapterVideos);
                this.activity.recycle_chapter_video.setAdapter(this.activity.chapterVideoAdapter);
                // The count text uses the raw array length, so 8 records shows 8 Videos.
                this.activity.num_video.setText(jsonArray.length() + " Videos");
                // no_content is hidden because the list now takes its place; the else branch shows
                // it again with the server message.
                this.activity.no_content.setVisibility(View.GONE);
                this.activity.sendScreenAnalytics("Video List: " + MainDashboardActivity.className +
                        " " + this.activity.mainSubjectName +
                        " | " + this.activity.subSubjectName +
                        " | " + this.activity.chapterName +
                        " | " + this.activity.videoType, ApiUrls.videoListUrl, "success");
            } else {
                this.activity.no_content.setVisibility(View.VISIBLE);
                this.activity.no_content.setText(response.getString("message"));
                Toast.makeText(this.activity, "" + response.getString("message"), Toast.LENGTH_SHORT).show();
                this.activity.sendScreenAnalytics("Video List: " + MainDashboardActivity.className +
                        " " + this.activity.mainSubjectName +
                        " | " + this.activity.subSubjectName +
                        " | " + this.activity.chapterName +
                        " | " + this.activity.videoType, ApiUrls.videoListUrl, "success");
            }
        } catch (JSONException e) {
            // A parse error is only printed and sends no analytics event.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String tag, VolleyError error) {
        // The same screen name is sent with status failure, and the views are not changed.
        this.activity.sendScreenAnalytics("Video List: " + MainDashboardActivity.className +
                " " + this.activity.mainSubjectName +
                " | " + this.activity.subSubjectName +
                " | " + this.activity.chapterName +
                " | " + this.activity.videoType, ApiUrls.videoListUrl, "failure");
    }
}
