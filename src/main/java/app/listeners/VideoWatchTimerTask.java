/*
 * Timer task that, on each tick, posts work to the given handler. That work increments the static
 * JWPlayerViewExample.downloadProgress counter. When the counter reaches exactly 600, it sends a
 * view-status request with the student, video and device ids.
 */
package app.listeners;

import android.os.Handler;

import app.network2.ApiClient;
import app.network2.ApiUrls;
import com.welbefen.iitsafalta.activity.JWPlayerViewExample;
import com.welbefen.iitsafalta.utility.App;

import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;
import session.SessionManager;

public	final	class VideoWatchTimerTask extends TimerTask {
    public final Handler handler;
    public final JWPlayerViewExample player;

    public VideoWatchTimerTask(JWPlayerViewExample player, Handler handler) {
        this.player = player;
        this.handler = handler;
    }

	@Override
	public final void run() {
			// Posting runs the counter update and the request on the handler's looper thread
			// instead of the timer thread.
			handler.post(new Runnable() {
				@Override
				public final void run() {
					JWPlayerViewExample.downloadProgress++;
					// Report the view once the tick counter reaches 600
					if (((JWPlayerViewExample.downloadProgress * 1000) == 600000)) {
						// Since the check is an equality test, the request fires once, when the
						// counter first equals 600, and a fresh client is stored on the player for
						// it.
						player.apiClient = new ApiClient(player);
						JSONObject json = new JSONObject();
						try {
							json.put("student_id", SessionManager.getInstance(player).getUserDetails().studentId);
							json.put("type", "video");
							json.put("type_id", player.videoId);
							json.put("device_id", App.androidId);
						} catch (JSONException e) {
							e.printStackTrace();
						}
						player.apiClient.getJson(ApiUrls.changeViewStatusUrl, json);
					}
				}
			});
		}
}
