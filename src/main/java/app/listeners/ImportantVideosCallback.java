/*
 * Loads one mentor video's details into ImportantVideosActivity. On a "Y" flag it shows the
 * video's title, lists the related videos other than the current one, and starts playback. The
 * media_id becomes the stream URL of a one-item, autostarting playlist handed to the activity's
 * player. Success, a non-"Y" reply and a network error each end in logPageView, with a title built
 * from the class name, the shown video title and videoId.
 */
package app.listeners;

import android.widget.Toast;

import com.welbefen.iitsafalta.activity.ImportantVideosActivity;
import com.welbefen.iitsafalta.activity.MainDashboardActivity;
import com.welbefen.iitsafalta.adapter.ChapterVideoListAdapter;
import app.network2.ApiCallback;

import java.util.Collections;

import app.playlist.PlaylistItem;
import config.MediaRequest;
import core.MediaPlayer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.VolleyError;
import model.VideoItem;

public final class ImportantVideosCallback implements ApiCallback {

    public final ImportantVideosActivity activity;


    public ImportantVideosCallback(ImportantVideosActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onSuccess(String tag, JSONObject response) {

        try {

            String flag = response.getString("flag");

            if (flag.equalsIgnoreCase("Y")) {

                // Cleared only on a "Y" reply, so any other reply keeps the previous related list
                // on screen.
                activity.videoList.clear();

                JSONObject jsonObject_records = response.getJSONObject("records");

                activity.video_title.setText(jsonObject_records.getString("video_title"));

                // pageName holds media_id and becomes the playlist's media URL, while userAgent
                // holds the video title used as the playlist title.
                activity.pageName = jsonObject_records.getString("media_id");
                activity.userAgent = jsonObject_records.getString("video_title");
                activity.videoDescription = jsonObject_records.getString("video_description");

                JSONArray jsonArray_related_videos = jsonObject_records.getJSONArray("related_videos");

                for (int i = 0; i < jsonArray_related_videos.length(); i++) {
                    JSONObject jsonObject1 = jsonArray_related_videos.getJSONObject(i);

                    VideoItem videoModel = new VideoItem();
                    videoModel.videoId = jsonObject1.getString("video_id");
                    videoModel.videoTitle = jsonObject1.getString("video_title");
                    videoModel.studentType = jsonObject1.getString("student_type");
                    String faculty_id = jsonObject1.getString("faculty_id");
                    videoModel.videoThumb = jsonObject1.getString("video_thumb");

                    // Skips the entry for the video being shown, compared case-insensitively. For
                    // example, related ids 10, 11 and 12 with videoId 11 list only 10 and 12.
                    if (!jsonObject1.getString("video_id").equalsIgnoreCase(activity.videoId)) {
                        activity.videoList.add(videoModel);
                    }
                }

                // The activity's itemClickListener receives taps on the related-video rows.
                ChapterVideoListAdapter cls = new ChapterVideoListAdapter(activity, activity.videoList, activity.itemClickListener);
                activity.recyclerView.setAdapter(cls);

                // Build a single-item playlist for the loaded video and hand it to the player.
                PlaylistItem.Builder playlistItemBuilder = new PlaylistItem.Builder();
                playlistItemBuilder.mediaUrl = activity.pageName;
                playlistItemBuilder.title = activity.userAgent;
                playlistItemBuilder.description = activity.videoDescription;
                PlaylistItem playlistItem = new PlaylistItem(playlistItemBuilder);
                MediaRequest.MediaRequestBuilder configBuilder = new MediaRequest.MediaRequestBuilder();
                configBuilder.playlist = Collections.singletonList(playlistItem);
                // Playback starts as soon as setup completes, with no user action.
                configBuilder.autostart = Boolean.TRUE;
                MediaRequest config = configBuilder.build();
                ((MediaPlayer) activity.player).setup(config);

                // pageName must contain "manifests/". Otherwise the split gives one element and
                // index 1 throws ArrayIndexOutOfBoundsException, which the JSONException handler
                // does not catch. For example, ".../manifests/abc.m3u8" yields "abc".
                String[] manifestUrl = activity.pageName.split("manifests/");
                String mediaId = manifestUrl[1].split(".m3u8")[0];
                // Logged after the title view is set, so the log carries the newly loaded title.
                activity.logPageView("success",
                        "Mentor Video Detail" + MainDashboardActivity.className + " | "
                                + activity.video_title.getText() + " | "
                                + activity.videoId);

            } else {
                // In this branch video_title was not updated, so the log uses whatever text the
                // view already held.
                activity.logPageView("success",
                        "Mentor Video Detail" + MainDashboardActivity.className + " | "
                                + activity.video_title.getText() + " | "
                                + activity.videoId);
                Toast.makeText(activity, "" + response.getString("message"), Toast.LENGTH_SHORT).show();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onFailure(String tag, VolleyError error) {
        // A network error only logs; the player and the related list are left as they were.
        activity.logPageView("failure",
                "Mentor Video Detail" + MainDashboardActivity.className + " | "
                        + activity.video_title.getText() + " | "
                        + activity.videoId);
    }
}
