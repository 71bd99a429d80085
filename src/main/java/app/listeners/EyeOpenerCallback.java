/*
 * Loads one video's details. On flag "Y" it shows the title and description, fills the related
 * list with every video other than the current one, and binds an adapter. It then builds a
 * single-item playlist from the media id, title and description, hands it to the activity's
 * player, and logs the event. A non-"Y" reply still logs "success" and shows the message; a
 * transport failure logs "exception".
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.welbefen.iitsafalta.activity.EyeOpenerActivity;
import com.welbefen.iitsafalta.activity.MainDashboardActivity;
import com.welbefen.iitsafalta.adapter.ChapterVideoListAdapter;

import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.network2.ApiCallback;
import com.android.volley.VolleyError;
import model.VideoItem;

public final class EyeOpenerCallback implements ApiCallback {
    public final EyeOpenerActivity activity;

    public EyeOpenerCallback(EyeOpenerActivity act) { activity = act; }

    @Override public final void onSuccess(String tag, JSONObject response) {
        try {
                    if (response.getString("flag").equalsIgnoreCase("Y")) {
                        // The related list is cleared only on "Y", so a rejected reply keeps the
                        // previous list.
                        activity.videoList.clear();
                        JSONObject jsonObject = response.getJSONObject("records");
                        activity.video_title.setText(jsonObject.getString("video_title"));
                        String videoId = jsonObject.getString("media_id");
                        activity.videoTitle = jsonObject.getString("video_title");
                        String videoDescription = jsonObject.getString("video_description");
                        // An empty description hides the intro view. The other branch only sets
                        // the text, so once hidden, the view stays hidden on later replies.
                        if (!jsonObject.getString("video_description").equals("")) {
                            activity.video_intro.setText(jsonObject.getString("video_description"));
                        } else {
                            activity.video_intro.setVisibility(View.GONE);
                        }
                        JSONArray jsonArray = jsonObject.getJSONArray("related_videos");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);
                            VideoItem model = new VideoItem();
                            model.videoId = object.getString("video_id");
                            model.videoTitle = object.getString("video_title");
                            model.studentType = object.getString("student_type");
                            // faculty_id is read and dropped, but a missing key still throws and
                            // ends parsing.
                            object.getString("faculty_id");
                            model.videoThumb = object.getString("video_thumb");
                            // The current video is matched by activity.videoId, ignoring case, not
                            // by the media_id read above; for example, with activity.videoId "42",
                            // an entry with video_id "42" is left out.
                            if (!object.getString("video_id").equalsIgnoreCase(activity.videoId)) {
                                activity.videoList.add(model);
                            }

                        }
                        ChapterVideoListAdapter adapter = new ChapterVideoListAdapter(activity, activity.videoList, activity.itemClickListener);
                        activity.recyclerView.setAdapter(adapter);
                        // signed_url is only read: if it is missing, the exception comes after the
                        // list is shown but before the player gets its item and before the event
                        // is logged.
                        jsonObject.getString("signed_url");

                        // The media id, title and description go into builder fields c, a and b.
                        // The built item is then wrapped in a one-element list for the second
                        // builder, whose field b is set to TRUE, and the result is passed to the
                        // player through f.
                        id.c_2.b_2 itemBuilder = new id.c_2.b_2();
                        itemBuilder.c = videoId;
                        itemBuilder.a = activity.videoTitle;
                        itemBuilder.b = videoDescription;
                        id.c_2 playlistItem = new id.c_2(itemBuilder);

                        rc.c_2.b_2 configBuilder = new rc.c_2.b_2();
                        configBuilder.k = Collections.singletonList(playlistItem);
                        configBuilder.b = Boolean.TRUE;
                        rc.c_2 playerConfig = configBuilder.a();
                        ((cc.b_2) activity.player).f(playerConfig);
                        activity.logVideoEvent("success", "Mentor Video Detail" + MainDashboardActivity.className + " | " + activity.videoTitle + " | " + activity.videoId);
                    } else {
                        activity.logVideoEvent("success", "Mentor Video Detail" + MainDashboardActivity.className + " | " + activity.videoTitle + " | " + activity.videoId);
                        Toast.makeText(activity, "" + response.getString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) { e.printStackTrace(); }
            }

    /**
     * The label is built the same way as on success, from className, videoTitle and videoId joined
     * by " | ".
     */
    @Override public final void onFailure(String tag, VolleyError error) { activity.logVideoEvent("exception", "Mentor Video Detail" + MainDashboardActivity.className + " | " + activity.videoTitle + " | " + activity.videoId); }
}
