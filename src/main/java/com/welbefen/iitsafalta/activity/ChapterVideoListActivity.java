/*
 * Shows one chapter's video screen. onCreate reads the chapter, subject and video ids from the
 * launching intent and binds views through the generated binding class. When a network is present,
 * it posts those ids with the student and device id to the video-details endpoint and leaves the
 * reply to ChapterVideoResponseListener. The floating buttons and both back paths reopen
 * SubjectChapterVIewActivity with the same chapter and subject extras, differing only in the
 * "from" value. The rating icon opens a dialog whose submit goes to RatingDialogClickListener, and
 * the two log methods post activity records to the user-activity endpoint. Every navigation intent
 * reads the string fields that onCreate fills, so they must be set before any click.
 */
package com.welbefen.iitsafalta.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import app.events2.FullscreenListener2;
import app.listeners.ChapterVideoResponseListener;
import app.listeners.RatingDialogClickListener;
import app.network2.ApiClient;
import app.network2.ApiUrls;

import adapter.ItemClickListener;

import ads.AdStatus;

import session.SessionManager;

import connectivity.NetworkUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.utility.App;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jwplayer.pub.view.JWPlayerView;


import core.AdContext;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.ActionBar;
import util.DateUtils;

public class ChapterVideoListActivity extends AppCompatActivity implements FullscreenListener2 {
    public static final int INITIAL_VALUE = 0;
    /**
     * Each log call and onCreate's request setup replace this field, so it holds whichever client
     * was built last.
     */
    public ApiClient apiRequest;
    /**
     * Taken from mPlayerView in onCreate, so it is set only after binding has run.
     */
    public AdContext player;
    /**
     * Raw list, created empty again on every onCreate.
     */
    public ArrayList videoList;
    
    @BindView(R.id.fab_menu)
    public FloatingActionButton fab_menu;
    @BindView(R.id.fab_test)
    public FloatingActionButton fab_test;
    @BindView(R.id.fab_layout)
    public LinearLayout fab_layout;
    @BindView(R.id.fab_study_material)
    public FloatingActionButton fab_study_material;
    @BindView(R.id.jwplayer)
    public JWPlayerView mPlayerView;
    public ItemClickListener videoListener;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    /**
     * The generated binding assigns video_intro from R.id.video_intro and video_title from
     * R.id.video_title, each through its own lookup.
     */
    @BindView(R.id.video_title)
    public TextView video_intro, video_title;
    public Boolean isPlaying = false;
    /**
     * The "" defaults last only until onCreate. getStringExtra returns null for a missing extra,
     * so any of these except studentId can become null, and that null then goes into every intent
     * built below.
     */
    public String mainSubjectName = "", mainSubjectId = "", studentId = "", subSubjectId = "", subSubjectName = "", chapterId = "", chapterName = "", videoType = "", videoId = "";
    public Animation fabCloseAnim, fabOpenAnim, fabRotateClockAnim, fabRotateAntiClockAnim;
    public String description = "";

    /**
     * Posts a "Video Detail" activity record to storeUserActivityUrl, passing status through
     * unchanged. It differs from logVideoFeedback only in its title and page_link.
     */
    public void logVideoDetail(String status) {
        apiRequest = new ApiClient(ChapterVideoListActivity.this);
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Current time as yyyy-MM-dd HH:mm:ss on a 24-hour clock, so an afternoon call gives an
        // hour of 13 to 23.
        String dateTime = DateUtils.formatNow(simpleDateFormat);
        JSONObject params = new JSONObject();
        // If a put fails, the catch only prints the trace, and the request below is still sent
        // with the fields added so far.
        try {
            params.put("student_id", SessionManager.getInstance(ChapterVideoListActivity.this).getUserDetails().studentId);
            params.put("title", "Video Detail");
            params.put("page_name", "Video Player Screen");
            params.put("page_link", ApiUrls.videoDetailsUrl);
            params.put("referral_page", "Chapter Video List Screen");
            // The ip_address key carries the Android id held by App, not a network address.
            params.put("ip_address", App.androidId);
            params.put("user_agent", "android | " + App.sdkVersion + " | " + App.deviceBrand + " | " + App.deviceModel);
            params.put("date_time", dateTime);
            params.put("status", status);
            
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Sent through a client built from the context alone, unlike the listener-backed client
        // that onCreate uses.
        apiRequest.getJson(ApiUrls.storeUserActivityUrl, params);
    }

    /**
     * Same record as logVideoDetail but titled "Video Feedback" and with storeRatingUrl as
     * page_link. It still posts to storeUserActivityUrl, not to the rating endpoint.
     */
    public void logVideoFeedback(String status) {
        apiRequest = new ApiClient(ChapterVideoListActivity.this);
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateTime = DateUtils.formatNow(simpleDateFormat);
        JSONObject params = new JSONObject();
        try {
            params.put("student_id", SessionManager.getInstance(ChapterVideoListActivity.this).getUserDetails().studentId);
            params.put("title", "Video Feedback");
            params.put("page_name", "Video Player Screen");
            params.put("page_link", ApiUrls.storeRatingUrl);
            params.put("referral_page", "Chapter Video List Screen");
            params.put("ip_address", App.androidId);
            params.put("user_agent", "android | " + App.sdkVersion + " | " + App.deviceBrand + " | " + App.deviceModel);
            params.put("date_time", dateTime);
            params.put("status", status);
            
        } catch (JSONException e) {
            e.printStackTrace();
        }

        apiRequest.getJson(ApiUrls.storeUserActivityUrl, params);
    }

    /**
     * Shows the toolbar when fullscreen.active is true and hides it otherwise. Nothing happens
     * when there is no toolbar controller.
     */
    @Override
    public void onFullscreen2(AdStatus fullscreen) {
        ActionBar controller = getSupportActionBar();
        if (controller != null) {
            if (fullscreen.active) {
                controller.show();
            } else {
                controller.hide();
            }
        }
    }


    /**
     * Bound to id_back_btn. Opens the chapter screen with from=video and the chapter and subject
     * extras, and finishes this activity.
     */
    @OnClick
    public void onBAckPressed(View view) {
        startActivity(new Intent(this, SubjectChapterVIewActivity.class)
                .putExtra("from", "video")
                .putExtra("chapterId", chapterId)
                .putExtra("mainSubjectName", mainSubjectName)
                .putExtra("mainSubjectId", mainSubjectId)
                .putExtra("subSubjectId", subSubjectId)
                .putExtra("subSubjectName", subSubjectName)
                .putExtra("chapterName", chapterName));
        // Finishing after startActivity removes this screen from the back stack, so leaving the
        // chapter screen does not return here.
        finish();
    }

    @Override
    public void onBackPressed() {
        // The superclass call closes this activity first, which is why no explicit finish()
        // follows, unlike onBAckPressed. The chapter screen is then started from the finishing
        // activity.
        super.onBackPressed();
        startActivity(new Intent(this, SubjectChapterVIewActivity.class)
                .putExtra("from", "video")
                .putExtra("chapterId", chapterId)
                .putExtra("mainSubjectName", mainSubjectName)
                .putExtra("mainSubjectId", mainSubjectId)
                .putExtra("subSubjectId", subSubjectId)
                .putExtra("subSubjectName", subSubjectName)
                .putExtra("chapterName", chapterName));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chapter_video_list);
        // Keeps the screen on and hides the status bar for the whole life of this window, not only
        // during playback.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Binding must come before every view access below. It runs
        // ChapterVideoListActivity_ViewBinding, and until then recyclerView, mPlayerView and the
        // floating buttons are null.
        ButterKnife.bind(this);
        mainSubjectName = getIntent().getStringExtra("mainSubjectName");
        mainSubjectId = getIntent().getStringExtra("mainSubjectId");
        subSubjectId = getIntent().getStringExtra("subSubjectId");
        subSubjectName = getIntent().getStringExtra("subSubjectName");
        chapterId = getIntent().getStringExtra("chapterId");
        chapterName = getIntent().getStringExtra("chapterName");
        videoId = getIntent().getStringExtra("videoId");
        videoType = getIntent().getStringExtra("type");
        // The student id comes from the saved session, not from the intent.
        studentId = SessionManager.getInstance(ChapterVideoListActivity.this).getUserDetails().studentId;
        // Two-column grid for the video list.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        videoList = new ArrayList();
        // When offline, no request is made and the rest of the setup still runs.
        if (NetworkUtils.isNetworkAvailable(this)) {
            ChapterVideoResponseListener responseListener = new ChapterVideoResponseListener(ChapterVideoListActivity.this);
            apiRequest = new ApiClient(responseListener, ChapterVideoListActivity.this);
            JSONObject params = null;
            try {
                params = new JSONObject();
                // Android's JSONObject.put removes the key when the value is null, so a missing
                // intent extra leaves that field out of the request instead of sending null.
                params.put("video_id", videoId);
                params.put("student_id", studentId);
                params.put("type", videoType);
                params.put("device_id", App.androidId);

            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Sends the request to videoDetailsUrl. The reply goes to responseListener, which
            // holds this activity.
            apiRequest.postJsonRetry(ApiUrls.videoDetailsUrl, params);
        }
        // Needs mPlayerView already bound; ButterKnife.bind above either sets it or throws.
        player = mPlayerView.getPlayer();
        TextView textViewLicense = new TextView(this);
        String jwPlayerLicenseKey = "YOUR_JWPLAYER_LICENSE_KEY";

        // The key is written to the private jw-prefs file under jw-license only when it is
        // non-empty, and apply() writes it asynchronously.
        if (!TextUtils.isEmpty(jwPlayerLicenseKey)) {
            final SharedPreferences sharedPreferences2 = getSharedPreferences("jw-prefs", Context.MODE_PRIVATE);
            sharedPreferences2.edit().putString("jw-license", jwPlayerLicenseKey).apply();
        }

        // Loaded once per creation and reused on every menu toggle.
        fabCloseAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fab_close);
        fabOpenAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fab_open);
        fabRotateClockAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fab_rotate_clock);
        fabRotateAntiClockAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fab_rotate_anticlock);
        // Lets the intro text scroll inside its own bounds when it is longer than the view.
        video_intro.setMovementMethod(new ScrollingMovementMethod());
        fab_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only INVISIBLE counts as closed. A layout that is VISIBLE or GONE is set to
                // INVISIBLE on the tap, so the first tap after a VISIBLE start hides the menu and
                // rotates anticlockwise.
                if (fab_layout.getVisibility() == View.INVISIBLE) {
                    fab_layout.setVisibility(View.VISIBLE);
                    fab_menu.startAnimation(fabRotateClockAnim);
                } else {
                    fab_layout.setVisibility(View.INVISIBLE);
                    fab_menu.startAnimation(fabRotateAntiClockAnim);
                }
            }
        });
        // Unlike the back paths, the test and study buttons start the chapter screen without
        // finishing this one, so pressing back there returns here.
        fab_test.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the from value, test here and study below, separates this intent from the
                // back intents.
                startActivity(new Intent(ChapterVideoListActivity.this, SubjectChapterVIewActivity.class)
                        .putExtra("from", "test")
                        .putExtra("chapterId", chapterId)
                        .putExtra("mainSubjectName", mainSubjectName)
                        .putExtra("mainSubjectId", mainSubjectId)
                        .putExtra("subSubjectId", subSubjectId)
                        .putExtra("subSubjectName", subSubjectName)
                        .putExtra("chapterName", chapterName));
            }
        });
        fab_study_material.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ChapterVideoListActivity.this, SubjectChapterVIewActivity.class)
                        .putExtra("from", "study")
                        .putExtra("chapterId", chapterId)
                        .putExtra("mainSubjectName", mainSubjectName)
                        .putExtra("mainSubjectId", mainSubjectId)
                        .putExtra("subSubjectId", subSubjectId)
                        .putExtra("subSubjectName", subSubjectName)
                        .putExtra("chapterName", chapterName));
            }
        });
        videoListener = new ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Always fails with a NullPointerException
                throw null;
            }

        };
    }

    @OnClick
    public void rateVideo(View view) {
        // Builds a new dialog on every click; no earlier dialog is reused.
        final Dialog dialog = new Dialog(ChapterVideoListActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_rating);
        dialog.show();
        // These lookups depend on the ids inside dialog_rating, which setContentView put into the
        // dialog above.
        final ImageView cross = (ImageView) dialog.findViewById(R.id.close_dialog);
        RatingBar ratingBar = (RatingBar) dialog.findViewById(R.id.rating);
        Button button = (Button) dialog.findViewById(R.id.submit_review);
        EditText edtDescription = (EditText) dialog.findViewById(R.id.review_video_description);
        cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Submission goes to RatingDialogClickListener, which receives the rating bar, the
        // description field, the dialog and 0.
        button.setOnClickListener(new RatingDialogClickListener(ChapterVideoListActivity.this, ratingBar, edtDescription, dialog, 0));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
