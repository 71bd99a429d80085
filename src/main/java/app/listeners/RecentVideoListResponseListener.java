/*
 * Rebuilds the recent-video list from a response. On flag Y the activity's videoList is cleared
 * and refilled with one VideoItem per 'records' element. The list is then shown through a new
 * RecentVIdeoListAdapter that also receives the activity's listItemClickListener, and
 * trackVideoEvent is called. A non-Y flag calls trackVideoEvent and toasts the message. A
 * transport error reports "failure".
 */
package app.listeners;

import android.widget.Toast;

import com.welbefen.iitsafalta.activity.RercentVideoListActivity;
import com.welbefen.iitsafalta.adapter.RecentVIdeoListAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.network2.ApiCallback;
import com.android.volley.VolleyError;
import model.VideoItem;

/**
 * Callback that fills the recent-video list from the response and shows it
 * in the RecyclerView.
 */
public final class RecentVideoListResponseListener implements ApiCallback {

    public final RercentVideoListActivity activity;

    public RecentVideoListResponseListener(RercentVideoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String requester, JSONObject response) {
        try {
            String flag = response.getString("flag");
            if (flag.equalsIgnoreCase("Y")) {
                // Clearing first means a repeated successful call replaces the list rather than
                // appending to it. If a later key is missing, the list holds only the items parsed
                // before the exception.
                activity.videoList.clear();
                JSONArray jarray = response.getJSONArray("records");

                for (int i = 0; i < jarray.length(); i++) {
                    // Each element needs all five keys below; getString throws on any missing one
                    // and ends the loop.
                    JSONObject jsonobject = jarray.getJSONObject(i);

                    VideoItem videoItem = new VideoItem();

                    String video_id = jsonobject.getString("video_id");
                    videoItem.setVideoId(video_id);

                    String video_title = jsonobject.getString("video_title");
                    videoItem.setVideoTitle(video_title);

                    String video_thumb = jsonobject.getString("video_thumb");
                    videoItem.setVideoThumb(video_thumb);

                    // The 'media_id' key is stored through setMediaId.
                    String video_code = jsonobject.getString("media_id");
                    videoItem.setMediaId(video_code);

                    String description = jsonobject.getString("video_description");
                    videoItem.setVideoDescription(description);

                    activity.videoList.add(videoItem);
                }

                // A new adapter is built on each success instead of notifying an existing one. The
                // activity's listItemClickListener is handed to it along with the list.
                RecentVIdeoListAdapter recentVIdeoListAdapter = new RecentVIdeoListAdapter(activity, activity.videoList, activity.listItemClickListener);
                activity.recyclerView.setAdapter(recentVIdeoListAdapter);
                // Event tracking runs only after the adapter is set, so a parse failure skips it.
                activity.trackVideoEvent("success");
            } else {
                activity.trackVideoEvent("success");
                Toast.makeText(activity, "" + response.getString("message"), Toast.LENGTH_SHORT).show();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String requester, VolleyError error) {
        // Transport errors report "failure" with no toast.
        activity.trackVideoEvent("failure");
    }
}
