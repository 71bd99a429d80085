/*
 * Loads the eye-opener videos of a ParentDashboardActivvity from a dashboard response into its
 * videoList. It shows them in recycle_view_eye_opener with a count label, or hides
 * layout_eye_opener when there are none. Nothing happens for a non-Y flag, and errors are only
 * printed.
 */
package app.listeners;

import android.view.View;

import app.network2.ApiCallback;

import com.welbefen.iitsafalta.activity.ParentDashboardActivvity;
import com.welbefen.iitsafalta.adapter.EyeOpenerAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.VolleyError;
import model.VideoItem;


public final class ParentDashboardResponseListener implements ApiCallback {

    private final ParentDashboardActivvity parentDashboardActivity;

    public ParentDashboardResponseListener(ParentDashboardActivvity parentDashboardActivity) {
        this.parentDashboardActivity = parentDashboardActivity;
    }

    @Override
    public void onSuccess(String requester, JSONObject jsonObject) {
        try {
            // A flag other than Y is ignored without any message, and the list and views stay
            // unchanged.
            if (jsonObject.getString("flag").equalsIgnoreCase("Y")) {
                JSONObject object = jsonObject.getJSONObject("records");
                JSONArray eyeOpenerArray = object.getJSONArray("eye_openers");
                // The list is cleared before the length check, so an empty array leaves videoList
                // empty as well as hiding the section.
                parentDashboardActivity.videoList.clear();
                if (eyeOpenerArray.length() == 0) {
                    // On this path the recycler adapter and count label are not updated, and
                    // nothing here sets the section back to visible.
                    parentDashboardActivity.layout_eye_opener.setVisibility(View.GONE);
                } else {
                    for (int i = 0; i < eyeOpenerArray.length(); i++) {
                        JSONObject eyeOpenerObject = eyeOpenerArray.getJSONObject(i);
                        VideoItem eyeOpenerItem = new VideoItem();
                        eyeOpenerItem.videoId = eyeOpenerObject.getString("video_id");
                        eyeOpenerItem.videoTitle = eyeOpenerObject.getString("video_title");
                        eyeOpenerItem.videoThumb = eyeOpenerObject.getString("video_thumb");
                        // The faculty values are read and dropped. A missing key still throws and
                        // ends the loop.
                        eyeOpenerObject.getString("faculty_id");
                        eyeOpenerObject.getString("faculty_name");
                        eyeOpenerItem.mediaId = eyeOpenerObject.getString("media_id");
                        eyeOpenerItem.studentType = eyeOpenerObject.getString("student_type");
                        eyeOpenerItem.subscribed = eyeOpenerObject.getString("subscribed");
                        parentDashboardActivity.videoList.add(eyeOpenerItem);
                    }

                    // A new adapter is set on each non-empty response, and it shows the list as it
                    // stands after the loop.
                    EyeOpenerAdapter eyeOpenerAdapter = new EyeOpenerAdapter(parentDashboardActivity, parentDashboardActivity.videoList);
                    parentDashboardActivity.recycle_view_eye_opener.setAdapter(eyeOpenerAdapter);
                    // The label uses the list size, so three videos give "3 Video(s)".
                    parentDashboardActivity.num_video_mentor.setText(parentDashboardActivity.videoList.size() + " Video(s)");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String requester, VolleyError error) {
        error.printStackTrace();
    }
}
