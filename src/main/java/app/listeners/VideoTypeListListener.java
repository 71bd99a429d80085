/*
 * Fills the video type list for a chapter screen and starts loading videos for the first type.
 * Each entry of the records array becomes the name of a ChapterItem. The list is then bound to
 * recycle_video_type along with the activity's practiceListener. The first name is stored as
 * videoType and passed to loadVideoList, with a ChapterVideoListListener2 set as dataLoader for
 * that follow-up request. Every path reports to sendScreenAnalytics under the same label, built
 * from the class, subject, sub-subject and chapter names.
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

/**
 * API request listener for video type list + initial chapter video load.
 * Only loads videos for the first video type.
 */
public final class VideoTypeListListener implements ApiCallback {
    public final SubjectChapterVIewActivity activity;

    public VideoTypeListListener(SubjectChapterVIewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String requester, JSONObject response) {
        try 
        {
            if (response.getString("flag").equalsIgnoreCase("Y")) 
            {
                JSONArray subjectArray = response.getJSONArray("records");

                // Items are appended, so types from an earlier reply stay ahead of these ones.
                for (int i = 0; i < subjectArray.length(); i++) 
                {
                    ChapterItem chapterItem = new ChapterItem();
                    chapterItem.name = subjectArray.getString(i);
                    activity.videoTypeList.add(chapterItem);

                }
                VideoTypeAdapter adapter = new VideoTypeAdapter(activity, activity.videoTypeList, activity.practiceListener, "video");

                activity.recycle_video_type.setAdapter(adapter);

                // Videos are loaded only when the list holds at least one type. Because items are
                // appended, index 0 is the first type ever added to the list.
                if (!activity.videoTypeList.isEmpty()) {
                    activity.videoType = activity.videoTypeList.get(0).name;
                    // Assigned before loadVideoList() so the new loader is in place when that
                    // request starts.
                    activity.dataLoader = new ChapterVideoListListener2(activity);
                    activity.loadVideoList(activity.videoTypeList.get(0).name);
                }

                // This is hidden even when records is empty, so an empty Y reply shows neither
                // items nor the message.
                activity.no_content.setVisibility(View.GONE);

                // The label is "Video Type List: " followed by MainDashboardActivity.className,
                // then the main subject, sub-subject and chapter separated by " | ".
                activity.sendScreenAnalytics("Video Type List: " + MainDashboardActivity.className + " " + activity.mainSubjectName + " | " + activity.subSubjectName + " | " + activity.chapterName, ApiUrls.videoLectureTypesUrl, "success");
            } else {
                activity.no_content.setVisibility(View.VISIBLE);
                activity.no_content.setText(response.getString("message"));

                Toast.makeText(activity, "" + response.getString("message"), Toast.LENGTH_SHORT).show();
                // This branch also reports success; only onFailure sends failure for this label.
                activity.sendScreenAnalytics("Video Type List: " + MainDashboardActivity.className + " " + activity.mainSubjectName + " | " + activity.subSubjectName + " | " + activity.chapterName, ApiUrls.videoLectureTypesUrl, "success");
            }

        } catch (JSONException e) {
            // A reply missing flag or message is only printed, so neither no_content nor analytics
            // is updated.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String requester, VolleyError error) {
        activity.sendScreenAnalytics("Video Type List: " + MainDashboardActivity.className + " " + activity.mainSubjectName + " | " + activity.subSubjectName + " | " + activity.chapterName, ApiUrls.videoLectureTypesUrl, "failure");
    }
}
