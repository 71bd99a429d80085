/*
 * Plays videos in a JW Player view above a two-column grid, fetches details for the current video
 * id and reports how long each video was watched. onCreate picks the student id from the intent
 * for the parent flow or from the session otherwise, stamps startTime and requests details. A grid
 * tap or a back press first sends a watch report covering startTime to now, then moves on. The
 * request methods build their client from whatever responseCallback holds at call time, so each
 * caller sets that field first. Lifecycle methods pass resume, pause and destroy on to the player.
 */
package com.welbefen.iitsafalta.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.ItemClickListener;

import app.db.QuizDatabase;
import app.listeners.ImportantVideosCallback;
import app.network2.ApiCallback;
import app.network2.ApiClient;
import app.network2.ApiUrls;

import callbacks.WatchTimeCallback;

import ads.AdStatus;
import app.events2.FullscreenListener2;
import core.AdContext;
import core.MediaPlayer;

import session.SessionManager;


import butterknife.BindView;
import butterknife.ButterKnife;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.utility.App;
import com.jwplayer.pub.view.JWPlayerView;


import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import util.DateUtils;
import model.VideoItem;

public class ImportantVideosActivity extends AppCompatActivity implements FullscreenListener2 {

    @BindView(R.id.jwplayer)
    public JWPlayerView mPlayerView;
    public AdContext player;

    public static final int DEFAULT_INDEX = 0;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.video_title)
    public TextView video_title;
    /**
     * Raw list; the tap handler casts each element to VideoItem, so any other element type fails
     * at the cast.
     */
    public ArrayList videoList;
    /**
     * Starting values keep studentId and comeFrom non-null when the intent extras are absent, so
     * the later comeFrom.equals calls have a string to compare.
     */
    public String studentId = "", videoId = "", comeFrom = "";

    /**
     * Shared switch: fetchVideoDetails and sendWatchProgress each pass its current value to a new
     * client.
     */
    public ApiCallback responseCallback = null;
    public ApiClient apiRequest;
    public String pageName = "", userAgent = "", videoDescription = "";
    /**
     * Both hold times formatted as "yyyy-MM-dd HH:mm:ss" and together bound the watch window sent
     * by sendWatchProgress.
     */
    public String startTime, endTime;

    public ItemClickListener itemClickListener;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eye_opener);
        ButterKnife.bind(this);
        QuizDatabase helper = new QuizDatabase(this);

        videoId = getIntent().getStringExtra("videoId");

        if (getIntent().hasExtra("comeFrom")) {
            comeFrom = getIntent().getStringExtra("comeFrom");
        }
        // In the parent flow, studentId comes from childId when that extra is present and
        // otherwise stays empty; every other flow uses the logged-in session's id.
        if (comeFrom.equals("parent")) {
            if (getIntent().hasExtra("childId")) {
                studentId = getIntent().getStringExtra("childId");
            }
            if (getIntent().hasExtra("class_id")) {
                String mentorClass = getIntent().getStringExtra("class_id");
            }
        } else {
            studentId = SessionManager.getInstance(ImportantVideosActivity.this).getUserDetails().studentId;
        }
        // Two columns per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        videoList = new ArrayList();
        if (!TextUtils.isEmpty("YOUR_JW_PLAYER_LICENSE_KEY")) {
            // Writes the license string under "jw-license" in the private "jw-prefs" preferences
            // before the player is fetched from the view.
            getSharedPreferences("jw-prefs", MODE_PRIVATE)
                    .edit()
                    .putString("jw-license", "YOUR_JW_PLAYER_LICENSE_KEY")
                    .apply();
        }

        player = mPlayerView.getPlayer();
        // Set here and reset on each item tap, so each watch report measures from when the
        // current video was opened.
        startTime = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
        TextView txtimpvideo = new TextView(this);
        // Order matters. endTime is set first, the report goes out with WatchTimeCallback under
        // the watched video's id, then the tapped videoId is set and the callback is switched
        // back before the details fetch.
        itemClickListener = new ItemClickListener() {
            @Override
            public final void onItemClick(int position) {
                endTime = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
                responseCallback = new WatchTimeCallback();
                sendWatchProgress();
                // Handing endTime over as the next start leaves no gap between reports: a video
                // opened at 10:00:00 and left by a tap at 10:05:00 is reported as 10:00:00 to
                // 10:05:00, and the next window opens at 10:05:00.
                startTime = endTime;
                videoId = ((VideoItem) videoList.get(position)).videoId;
                responseCallback = new ImportantVideosCallback(ImportantVideosActivity.this);
                fetchVideoDetails();
            }
        };

        // The first details request uses the screen's own callback, not the watch-time one.
        responseCallback = new ImportantVideosCallback(this);
        fetchVideoDetails();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Needed because onDestroy clears mPlayerView and the view may return no player.
        if (mPlayerView != null) {
            AdContext playerInstance = mPlayerView.getPlayer();
            if (playerInstance != null) {
                ((MediaPlayer) playerInstance).onResume();
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (mPlayerView != null) {
            AdContext playerInstance = mPlayerView.getPlayer();
            if (playerInstance != null) {
                ((MediaPlayer) playerInstance).onPause();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (mPlayerView != null) {
            AdContext playerInstance = mPlayerView.getPlayer();
            if (playerInstance != null) {
                ((MediaPlayer) playerInstance).onResume();
            }
        }
    }
    @Override
    public final void onStop() {
        super.onStop();
        if (mPlayerView != null) {
            AdContext playerInstance = mPlayerView.getPlayer();
            if (playerInstance != null) {
                ((MediaPlayer) playerInstance).onPause();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (mPlayerView != null) {
            AdContext playerInstance = mPlayerView.getPlayer();
            if (playerInstance != null) {
                ((MediaPlayer) playerInstance).onDestroy();
            }
            // Cleared so later lifecycle calls skip the player after it has been destroyed.
            mPlayerView = null;
        }
    }

/*
*
* PLAYER HANDLERS
*
* */

    @Override
    public final void onFullscreen2(AdStatus event) {
        // Hides the action bar while the player is fullscreen and shows it again on exit; nothing
        // happens when the screen has no action bar.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            if (event.active) {
                actionBar.hide();
            } else {
                actionBar.show();
            }
        }
    }

    /**
     * Posts video_id, student_id, the fixed type "mentors_corner" and the device id to
     * videoDetailsUrl with the retrying variant. The reply goes to whatever responseCallback held
     * at call time.
     */
    public final void fetchVideoDetails() {
        apiRequest = new ApiClient(responseCallback, ImportantVideosActivity.this);
        JSONObject reqObj = null;
        try {
            reqObj = new JSONObject();
            reqObj.put("video_id", videoId);
            reqObj.put("student_id", studentId);
            reqObj.put("type", "mentors_corner");
            reqObj.put("device_id", App.androidId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        apiRequest.postJsonRetry(ApiUrls.videoDetailsUrl, reqObj);
    }

    /**
     * Reports the window from startTime to endTime under the current videoId, so it must run
     * before videoId moves to the next video. Unlike the details fetch, it uses the non-retrying
     * postJson.
     */
    public final void sendWatchProgress() {
        apiRequest = new ApiClient(responseCallback, ImportantVideosActivity.this);
        JSONObject reqObj = null;
        try {
            reqObj = new JSONObject();
            reqObj.put("video_id", videoId);
            reqObj.put("student_id", studentId);
            reqObj.put("start_time", startTime);
            reqObj.put("end_time", endTime);
            reqObj.put("device_id", App.androidId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        apiRequest.postJson(ApiUrls.storeVideoActivityUrl, reqObj);
    }

    /**
     * Sends a page-view record with fixed page and referral names and videoDetailsUrl as the link.
     * It uses getJson on a client built without a response callback.
     */
    public final void logPageView(String status, String videoTitle) {
        apiRequest = new ApiClient(this);
        String formattedDate = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("student_id", studentId + "");
            jsonObject.put("title", videoTitle);
            jsonObject.put("page_name", "Eye Opener Video Screen");
            jsonObject.put("page_link", ApiUrls.videoDetailsUrl);
            jsonObject.put("referral_page", "Dashboard Screen");
            jsonObject.put("ip_address", App.androidId);
            jsonObject.put("user_agent", "android | " + App.sdkVersion + " | " + App.deviceBrand + " | " + App.deviceModel);
            jsonObject.put("date_time", formattedDate);
            jsonObject.put("status", status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        apiRequest.getJson(ApiUrls.storeUserActivityUrl, jsonObject);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // The window runs from the last startTime, which is onCreate or the latest tap, up to this
        // press.
        endTime = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
        responseCallback = new WatchTimeCallback();
        sendWatchProgress();
        // Returns to the dashboard the screen was opened from: the parent dashboard when comeFrom
        // is "parent", the main dashboard otherwise.
        if (comeFrom.equals("parent")) {
            startActivity(new Intent(ImportantVideosActivity.this, ParentDashboardActivvity.class));
        } else {
            startActivity(new Intent(ImportantVideosActivity.this, MainDashboardActivity.class));
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }
}
