/*
 * Plays one video named in the launching intent through the JW Player view, posts the student and
 * device ids to latestWatchedVideoUrl, and lets a tap on a grid row switch the same player to that
 * row's video. onCreate binds the views, starts that request, and sets up the intent's video with
 * autostart. listItemClickListener reads videoList by row position and replays through the same
 * player. Each tap also restarts a Timer whose WatermarkTask hops to the main thread every three
 * seconds to move a text overlay around the player. The lifecycle callbacks pass pause and resume
 * to the player, and both back paths log the visit from startDateTime before opening the
 * dashboard.
 */
package com.welbefen.iitsafalta.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.RecentVideoListResponseListener;
import app.network2.ApiClient;
import app.network2.ApiUrls;

import adapter.ItemClickListener;
import session.SessionManager;
import model.VideoItem;
import connectivity.NetworkUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.utility.App;
import com.jwplayer.pub.view.JWPlayerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

import ads.AdStatus;
import app.events2.FullscreenListener2;
import app.playlist.PlaylistItem;
import config.MediaRequest;
import core.AdContext;
import core.MediaPlayer;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.ActionBar;
import util.DateUtils;

public class RercentVideoListActivity extends AppCompatActivity implements FullscreenListener2 {
    @BindView(R.id.jwplayer)
    public JWPlayerView mPlayerView;

    @BindView(R.id.video_intro)
    public TextView video_intro;
    @BindView(R.id.rating_video)
    public ImageView rating_video;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.video_details)
    public LinearLayout video_details;

    @BindView(R.id.video_title)
    public TextView video_title;

    public ApiClient apiClient;

    /**
     * Raw list that the row listener casts element by element, so anything stored here must be a
     * VideoItem; onCreate starts it empty.
     */
    public ArrayList videoList;
    /**
     * Assigned at the end of onCreate and null before then, so it must only be read after onCreate
     * returns.
     */
    public VideoListListener listItemClickListener;

    /**
     * One overlay view created in onCreate and reused by every WatermarkTask run, which detaches
     * it and re-adds it at a new spot.
     */
    public TextView watermarkView;
    /**
     * The framework constructs the activity on the main thread, so runnables posted to this
     * handler run on the UI thread, where view changes are allowed.
     */
    public Handler handler = new Handler();
    public String signedUrl = "";
    /**
     * Set in onCreate to the session user's mobile number; this is the text the watermark shows.
     */
    public String watermarkText = "";
    public AdContext player;
    /**
     * Null until the first row tap. Each tap cancels the old timer before making a new one, so
     * only one WatermarkTask schedule runs at a time, and onDestroy cancels the last one.
     */
    public Timer timer = null;
    public String title = "";
    public String description = "";
    /**
     * Time the screen was entered, in yyyy-MM-dd HH:mm:ss, used as the start of the page-view
     * entry that both back paths send.
     */
    public String startDateTime = "";
    public static final int DEFAULT_INDEX = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_jw_player);
        // Must run before any view field is used below; until it runs, every @BindView field is
        // null.
        ButterKnife.bind(this);
        signedUrl = getIntent().getStringExtra("signedUrl");
        watermarkText = SessionManager.getInstance(this).getUserDetails().mobileNumber;
        // Two-column grid for the recent-video rows.
        recyclerView.setLayoutManager(new GridLayoutManager(RercentVideoListActivity.this, 2));
        videoList = new ArrayList<>();
        // Kept in a field so the row listener can set up new media on this same player instance.
        player = mPlayerView.getPlayer();
        startDateTime = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
        String licenseKey = "YOUR_JWPLAYER_LICENSE_KEY";
        // A non-empty key is written under jw-license in the private jw-prefs preferences; an
        // empty key leaves any stored value as it was.
        if (!TextUtils.isEmpty(licenseKey)) {
            SharedPreferences prefs = getSharedPreferences("jw-prefs", Context.MODE_PRIVATE);
            prefs.edit().putString("jw-license", licenseKey).apply();
        }

        watermarkView = new TextView(RercentVideoListActivity.this);

        // Everything starts hidden until the intent's video is set up below, which shows the
        // player and details again; rating_video stays hidden.
        mPlayerView.setVisibility(View.GONE);
        video_details.setVisibility(View.GONE);
        rating_video.setVisibility(View.GONE);

        // Without a network the recent list is never requested, but the intent's video is still
        // set up below.
        if (NetworkUtils.isNetworkAvailable(RercentVideoListActivity.this)) {
            //Send request
            // Creating a listener object to handle response
            RecentVideoListResponseListener requestResponseListener
                    = new RecentVideoListResponseListener(RercentVideoListActivity.this);

            // The response listener goes with this client; trackVideoEvent later replaces the
            // field with a client built from the context only.
            apiClient = new ApiClient(requestResponseListener, this);
            JSONObject information = null;

            // new JSONObject() does not throw, so information is never null when posted; a failed
            // put just leaves that key out.
            try {
                information = new JSONObject();
                information.put("student_id", SessionManager.getInstance(RercentVideoListActivity.this).getUserDetails().studentId);
                information.put("device_id", App.androidId);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            apiClient.postJsonRetry(ApiUrls.latestWatchedVideoUrl, information);
        }

        signedUrl = getIntent().getStringExtra("signedUrl");
        title = getIntent().getStringExtra("title");
        description = getIntent().getStringExtra("videoDescr");

        PlaylistItem.Builder playlistItemBuilder = new PlaylistItem.Builder();
        playlistItemBuilder.mediaUrl = signedUrl;
        // Chained assignment gives the item's title and description the same value, the intent's
        // title; the videoDescr extra only reaches video_intro.
        playlistItemBuilder.description = playlistItemBuilder.title = title;
        PlaylistItem playlistItem = new PlaylistItem(playlistItemBuilder);

        MediaRequest.MediaRequestBuilder requestBuilder = new MediaRequest.MediaRequestBuilder();
        requestBuilder.playlist = Collections.singletonList(playlistItem);
        requestBuilder.autostart = Boolean.TRUE;
        MediaRequest request = requestBuilder.build();

        ((MediaPlayer) player).setup(request);


        mPlayerView.setVisibility(View.VISIBLE);
        video_details.setVisibility(View.VISIBLE);
        video_title.setText(title);
        video_intro.setText(description);
        // Lets a long description scroll inside the TextView instead of being cut off.
        video_intro.setMovementMethod(new ScrollingMovementMethod());

        // adapterPosition must be a valid index into videoList, or get() throws
        // IndexOutOfBoundsException before anything changes on the player.
        listItemClickListener = new VideoListListener() {
            @Override
            public void onItemClick(int adapterPosition) {
                if (timer != null) {
                    timer.cancel();
                }
                timer = new Timer();
                // First run after 2 ms, then every 3000 ms; each run moves the watermark to a new
                // random spot.
                timer.scheduleAtFixedRate(new RercentVideoListActivity.WatermarkTask(), 2, 3000);
                mPlayerView.setVisibility(View.VISIBLE);
                video_details.setVisibility(View.VISIBLE);
                video_intro.setText(((VideoItem) RercentVideoListActivity.this.videoList.get(adapterPosition)).videoDescription);
                video_title.setText(((VideoItem) RercentVideoListActivity.this.videoList.get(adapterPosition)).videoTitle);

                PlaylistItem.Builder playlistItemBuilder = new PlaylistItem.Builder();
                // For a tapped row, the item's mediaId is used as the media URL, whereas onCreate
                // used the signed URL from the intent.
                playlistItemBuilder.mediaUrl = ((VideoItem) RercentVideoListActivity.this.videoList.get(adapterPosition)).mediaId;
                playlistItemBuilder.title = ((VideoItem) RercentVideoListActivity.this.videoList.get(adapterPosition)).videoTitle;
                PlaylistItem playlistItem = new PlaylistItem(playlistItemBuilder);

                MediaRequest.MediaRequestBuilder requestBuilder = new MediaRequest.MediaRequestBuilder();
                requestBuilder.playlist = Collections.singletonList(playlistItem);
                requestBuilder.autostart = Boolean.TRUE;
                MediaRequest request = requestBuilder.build();
                ((MediaPlayer) RercentVideoListActivity.this.player).setup(request);

            }


        };
    }

    // Stores a user activity entry for the video detail screen
    public void trackVideoEvent(String type) {

        // Overwrites the apiClient field that onCreate set up with the response listener.
        apiClient = new ApiClient(this);
        String date_activity = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));

        JSONObject activity = new JSONObject();

        try {
            // The empty-string prefix makes studentId a String, so a null id is sent as the text
            // null.
            activity.put("student_id", "" + SessionManager.getInstance(this).getUserDetails().studentId);
            activity.put("title", "Video Detail");
            activity.put("page_name", "Video Player Screen");
            activity.put("page_link", ApiUrls.videoDetailsUrl);
            activity.put("referral_page", "Chapter Video List Screen");
            // The android id is what fills the ip_address key.
            activity.put("ip_address", App.androidId);
            activity.put("user_agent", "android | " + App.sdkVersion + " | " + App.deviceBrand + " | " + App.deviceModel);
            activity.put("date_time", date_activity);
            activity.put("status", type);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Sent through getJson to the activity-store endpoint; if a put above threw, the keys
        // added before it are still sent.
        apiClient.getJson(ApiUrls.storeUserActivityUrl, activity);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onFullscreen2(AdStatus event) {
        // Shows or hides the action bar from the event's active flag. If getSupportActionBar() returns null, the event
        // is ignored.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            if (event.active) {
                actionBar.hide();
            } else {
                actionBar.show();
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops further WatermarkTask runs; a run already posted to handler sees the null
        // mPlayerView set below and returns.
        if (timer != null) {
            timer.cancel();
        }
        if (mPlayerView != null) {
            AdContext player = mPlayerView.getPlayer();
            if (player != null) {
                ((MediaPlayer) player).onDestroy();
            }
            // Clearing the field makes the later lifecycle hooks, and any watermark runnable still
            // queued, skip the player.
            mPlayerView = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mPlayerView != null) {
            AdContext player = mPlayerView.getPlayer();
            if (player != null) {
                ((MediaPlayer) player).onPause();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mPlayerView != null) {
            AdContext player = mPlayerView.getPlayer();
            if (player != null) {
                ((MediaPlayer) player).onResume();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mPlayerView != null) {
            AdContext player = mPlayerView.getPlayer();
            // Resume is passed on here as well as in onResume, so on a normal start the player
            // receives it twice; onStop likewise repeats the pause from onPause.
            if (player != null) {
                ((MediaPlayer) player).onResume();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mPlayerView != null) {
            AdContext player = mPlayerView.getPlayer();
            if (player != null) {
                ((MediaPlayer) player).onPause();
            }
        }
    }

    /**
     * Bound to id_back_btn. Logs the visit from startDateTime to now and opens the dashboard
     * and finishes this screen.
     */
    @OnClick
    public void onBAckPressed(View view) {
        // End of the visit; together with startDateTime it bounds the logged page view.
        String date_activity = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));

        new ApiClient(this).logPageView("Recent Watch Video", "Recent Watch Video Screen",
                ApiUrls.latestWatchedVideoUrl,
                "Dashboard Screen", startDateTime,
                date_activity, "success");
        Intent intent = new Intent(RercentVideoListActivity.this, MainDashboardActivity.class);
        startActivity(intent);
        // Finishing removes this screen, so pressing back from the dashboard does not return here.
        finish();
    }

    @Override
    public void onBackPressed() {
        // super runs first and finishes the activity by default, but the log call and the
        // dashboard launch below still run afterwards.
        super.onBackPressed();
        String date_activity = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));

        new ApiClient(this).logPageView("Recent Watch Video", "Recent Watch Video Screen",
                ApiUrls.latestWatchedVideoUrl,
                "Dashboard Screen", startDateTime,
                date_activity, "success");
        Intent intent = new Intent(RercentVideoListActivity.this, MainDashboardActivity.class);
        startActivity(intent);
    }

    /**
     * The recent-video list's row listener: the adapter's thumbnail taps call it with the row.
     */
    public interface VideoListListener extends ItemClickListener {
    }

    // Moves the watermark text to a random position over the player
    public final class WatermarkTask extends TimerTask {

        @Override
        public void run() {

            // TimerTask.run executes on the Timer's own background thread, so the view work is
            // posted to handler.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Drops runs that were queued before onDestroy cancelled the timer and cleared
                    // the field.
                    if (mPlayerView == null) {
                        return;
                    }
                    final DisplayMetrics metrics = getResources().getDisplayMetrics();

                    int xMin = 0;    // min screen X coordinate
                    int xMax = metrics.widthPixels;  // max screen X coordinate
                    String textToShow = App.androidId;

                    // A uniform pick in 0..widthPixels inclusive. For a width of 1080 px,
                    // Math.random() * 1081 truncates to 0–1080, so the text can start at the right
                    // edge and be clipped.
                    int randomX = (int) (Math.random() * (xMax - xMin + 1)) + xMin;

                    int yMin = 0;    // min screen Y coordinate
                    int yMax = metrics.heightPixels;  // max screen Y coordinate
                    // The same inclusive pick for the vertical position, in 0..heightPixels.
                    int randomY = (int) (Math.random() * (yMax - yMin + 1)) + yMin;

                    // Removing first keeps addView from throwing IllegalStateException for a view
                    // that already has a parent; on the first run the view is not yet a child, and
                    // the remove does nothing.
                    mPlayerView.removeView(watermarkView);
                    watermarkView.setX(randomX);
                    watermarkView.setY(randomY);
                    watermarkView.setTextColor(Color.BLACK);
                    watermarkView.setTextSize(16);
                    // The empty-string prefix turns a null number into the text null instead of
                    // failing.
                    watermarkView.setText("" + watermarkText);
                    mPlayerView.addView(watermarkView);
                }
            });
        }
    }

}
