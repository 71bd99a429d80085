/*
 * Fills the JWPlayerViewExample screen from a video-detail reply and starts its watch tracking. A
 * "Y" reply sets the title, description and media fields and lists the related videos other than
 * the current one. It starts playback when the source is "server", replaces the screen's
 * one-second progress timer and derives mediaId from the manifest path. Success, failure and a
 * non-"Y" reply each log a page view built from the screen's subject, chapter and video fields.
 */
package app.listeners;

import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.activity.JWPlayerViewExample;
import com.welbefen.iitsafalta.activity.MainDashboardActivity;
import com.welbefen.iitsafalta.adapter.ChapterVideoListAdapter;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.network2.ApiCallback;
import model.VideoItem;
import com.android.volley.VolleyError;

public final class JWPlayerVideoResponseHandler implements ApiCallback {
    public final JWPlayerViewExample player;
    public final String source;

    public JWPlayerVideoResponseHandler(JWPlayerViewExample jwPlayerViewExample, String source) {
        this.player = jwPlayerViewExample;
        this.source = source;
    }

    @Override
    public final void onSuccess(String requestType, JSONObject response) {
        try {
            if (response.getString("flag").equalsIgnoreCase("Y")) {
                // Clearing first keeps a repeated reply from duplicating the related list.
                this.player.videoList.clear();
                JSONObject records = response.getJSONObject("records");
                this.player.video_title.setText(records.getString("video_title"));
                JWPlayerViewExample playerView = this.player;
                // The media_id value is kept in videoSubtitle and later cut down to mediaId.
                playerView.videoSubtitle = records.getString("media_id");
                playerView = this.player;
                playerView.videoTitle = records.getString("video_title");
                playerView = this.player;
                playerView.videoDescription = records.getString("video_description");
                // An empty description sets the intro view to GONE instead of filling it with
                // text.
                if (!records.getString("video_description").equals("")) {
                    this.player.video_intro.setText(records.getString("video_description"));
                } else {
                    this.player.video_intro.setVisibility(View.GONE);
                }

                JSONArray relatedVideos = records.getJSONArray("related_videos");

                for (int i = 0; i < relatedVideos.length(); ++i) {
                    JSONObject relatedVideo = relatedVideos.getJSONObject(i);
                    VideoItem videoItem = new VideoItem();
                    videoItem.setVideoId(relatedVideo.getString("video_id"));
                    videoItem.setVideoTitle(relatedVideo.getString("video_title"));
                    videoItem.setStudentType(relatedVideo.getString("student_type"));
                    relatedVideo.getString("faculty_id");
                    videoItem.setVideoThumb(relatedVideo.getString("video_thumb"));
                    // The current video, matched on video_id ignoring case, is left out of the
                    // related list.
                    if (!relatedVideo.getString("video_id").equalsIgnoreCase(this.player.videoId)) {
                        this.player.videoList.add(videoItem);
                    }
                }

                this.player.recyclerView.setAdapter(new ChapterVideoListAdapter(this.player, this.player.videoList, this.player.videoItemClickListener));
                // Any other source skips playback and leaves the download button as it is.
                if (this.source.equalsIgnoreCase("server")) {
                    this.player.playWithOutDownload();
                    this.player.download_video.setImageResource(R.drawable.ic_download_video);
                    this.player.download_video.setVisibility(View.GONE);
                }

                JWPlayerViewExample jwPlayerViewExample = this.player;
                // new Handler() binds to the Looper of the thread running onSuccess, and the timer
                // task receives that Handler.
                Handler mHandler = new Handler();
                // A reply that reloads the video (after "remove") replaces the screen's running timer.
                if (jwPlayerViewExample.progressTimer != null) jwPlayerViewExample.progressTimer.cancel();
                // Timer(false) runs on a non-daemon thread. The task first runs after 1000 ms and
                // then every 1000 ms.
                jwPlayerViewExample.progressTimer = new Timer(false);
                TimerTask timerTask = new VideoWatchTimerTask(jwPlayerViewExample, mHandler);
                jwPlayerViewExample.progressTimer.schedule(timerTask, 1000L, 1000L);
                // split takes regular expressions, so the dot in ".m3u8" matches any character.
                // For "x/manifests/abc123.m3u8", the first split gives "abc123.m3u8" and the
                // second gives "abc123". A value without "manifests/" throws
                // ArrayIndexOutOfBoundsException, which the JSONException handler does not catch.
                String[] mediaParts = this.player.videoSubtitle.split("manifests/")[1].split(".m3u8");
                this.player.mediaId = mediaParts[0];
                this.player.logPageView("success", "Video Detail" + MainDashboardActivity.className + " " + this.player.mainSubjectName + " | " + this.player.subSubjectName + " | " + this.player.chapterName + "  | " + this.player.video_title + " | " + this.player.videoId);
            } else {
                // A reply whose flag is not "Y" is also logged as "success", and then its message
                // is shown.
                this.player.logPageView("success", "Video Detail" + MainDashboardActivity.className + " " + this.player.mainSubjectName + " | " + this.player.subSubjectName + " | " + this.player.chapterName + "  | " + this.player.video_title + " | " + this.player.videoId);
                Toast toast = Toast.makeText(this.player, "" + response.getString("message"), 0);
                toast.show();
            }
        } catch (JSONException e) {
            // A missing key stops processing here, but steps already done stay applied, such as
            // the cleared list and the title already set.
            e.printStackTrace();
        }
    }

    @Override
    public final void onFailure(String requestType, VolleyError error) {
        // A network error only logs the page view as "failure".
        this.player.logPageView("failure", "Video Detail" + MainDashboardActivity.className + " " + this.player.mainSubjectName + " | " + this.player.subSubjectName + " | " + this.player.chapterName + "  | " + this.player.video_title + " | " + this.player.videoId);
    }
}
