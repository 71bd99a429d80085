/*
 * Loads one chapter video into the player screen: its title and description, a list of related
 * videos, and playback of its signed URL. Related videos whose id matches activity.videoId are
 * filtered out, and the remaining ones are shown through ChapterVideoListAdapter. The signed_url
 * is stored in activity.description and wrapped in a one-item playlist that starts playing as soon
 * as the player is set up. Each outcome is reported through logVideoDetail.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import app.network2.ApiCallback;

import com.android.volley.VolleyError;
import com.welbefen.iitsafalta.activity.ChapterVideoListActivity;
import com.welbefen.iitsafalta.adapter.ChapterVideoListAdapter;

import java.util.Collections;

import app.playlist.PlaylistItem;
import config.MediaRequest;
import core.MediaPlayer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import model.VideoItem;

public final class ChapterVideoResponseListener implements ApiCallback {
    public final ChapterVideoListActivity activity;

    public ChapterVideoResponseListener(ChapterVideoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String requester, JSONObject response) {
        try {
            if (response.getString("flag").equalsIgnoreCase("Y")) {
                // The list is cleared only when the flag is "Y", so any other response leaves the
                // previous related list on screen.
                activity.videoList.clear();
                JSONObject object = response.getJSONObject("records");
                activity.video_title.setText(object.getString("video_title"));
                object.getString("media_id");
                // An empty description hides the intro view rather than showing blank text. The
                // other branch does not make the view visible again.
                if (!object.getString("video_description").equals("")) {
                    activity.video_intro.setText(object.getString("video_description"));
                } else {
                    activity.video_intro.setVisibility(View.GONE);
                }

                JSONArray jsonArray = object.getJSONArray("related_videos");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject objects = jsonArray.getJSONObject(i);
                    VideoItem item = new VideoItem();
                    item.videoId = objects.getString("video_id");
                    item.videoTitle = objects.getString("video_title");
                    item.studentType = objects.getString("student_type");
                    objects.getString("faculty_id");
                    item.videoThumb = objects.getString("video_thumb");
                    // The comparison ignores case. Example: related ids a, b and c with videoId b
                    // leave a and c in the list.
                    if (!objects.getString("video_id").equalsIgnoreCase(activity.videoId)) {
                        activity.videoList.add(item);
                    }
                }
                ChapterVideoListAdapter adapter = new ChapterVideoListAdapter(activity, activity.videoList, activity.videoListener);
                activity.recyclerView.setAdapter(adapter);
                // Here activity.description holds the stream URL, not descriptive text, and that
                // URL becomes the playlist item's mediaUrl.
                activity.description = object.getString("signed_url");
                PlaylistItem.Builder playlistItemBuilder = new PlaylistItem.Builder();
                playlistItemBuilder.mediaUrl = activity.description;
                PlaylistItem playlistItem = new PlaylistItem(playlistItemBuilder);

                MediaRequest.MediaRequestBuilder playerConfigBuilder = new MediaRequest.MediaRequestBuilder();
                // With a one-item playlist and autostart set, playback begins as soon as setup
                // runs.
                playerConfigBuilder.playlist = Collections.singletonList(playlistItem);
                playerConfigBuilder.autostart = true;
                MediaRequest playerConfig = playerConfigBuilder.build();
                ((MediaPlayer) activity.player).setup(playerConfig);
                activity.logVideoDetail("success");
            } else {
                activity.logVideoDetail("success");
                Toast.makeText(activity, response.getString("message") + "", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // If a key such as signed_url is missing, parsing stops before setup and the player is
            // not configured.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String requester, VolleyError error) {
        activity.logVideoDetail("failure");
    }
}
