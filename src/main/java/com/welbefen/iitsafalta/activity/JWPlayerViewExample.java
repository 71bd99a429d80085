/*
 * Runs the chapter video screen. It plays one video at a time in a JW Player view, either from a
 * copy saved in the local video_list table or, after a server lookup, by streaming, and it tells
 * the server when a video is opened and how long it was watched. onCreate reads the subject,
 * chapter and video ids from the launching Intent, binds the views and calls checkDownloadedVideo.
 * That method picks local or server playback and sets downloadAction for the download button.
 * Tapping a grid item or pressing back first sends the watch-time record for the video being left,
 * then switches videos or opens SubjectChapterVIewActivity. Network replies arrive through the
 * callback stored in currentTask, which must be set before each request method builds its
 * ApiClient, while DownloadVideoTask saves a video file to app storage and records it in
 * video_list for the next lookup.
 */
package com.welbefen.iitsafalta.activity;

import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import session.SessionManager;

import model.Video;
import model.VideoItem;


import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.utility.App;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jwplayer.pub.view.JWPlayerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Timer;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import adapter.ItemClickListener;

import app.db.QuizDatabase;

import app.listeners.ControlsClickListener;
import app.listeners.DialogDismissClickListener;
import app.listeners.DismissDialogOnClickListener;
import app.listeners.FeedbackSubmitListener;
import app.listeners.ClickActionHandler;
import app.listeners.JWPlayerResponseListener;
import app.listeners.JWPlayerVideoResponseHandler;
import app.listeners.PlayerDialogClickListener;

import app.network2.ApiCallback;
import app.network2.ApiClient;
import app.network2.ApiUrls;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.ActionBar;
import androidx.core.app.NotificationCompat;
import ads.AdStatus;
import app.events2.FullscreenListener2;
import app.playlist.PlaylistItem;
import config.MediaRequest;
import core.AdContext;
import core.MediaPlayer;
import connectivity.NetworkUtils;

/**
 * Implements FullscreenListener2 so that onFullscreen2 can show or hide the action bar.
 */
public class JWPlayerViewExample extends AppCompatActivity implements FullscreenListener2 {

    /**
     * Bound by ButterKnife.bind in onCreate; onDestroy sets it to null, so lifecycle methods that
     * run after that skip the player.
     */
    @BindView(R.id.jwplayer)
    public JWPlayerView mPlayerView;

    /**
     * Taken from mPlayerView in onCreate; checkDownloadedVideo and playWithOutDownload cast it to
     * MediaPlayer to call setup, so it must be assigned before the first checkDownloadedVideo.
     */
    public AdContext player;

    /**
     * Listener for the video grid; it is built at the end of onCreate and reads entries from
     * videoList by position.
     */
    public ItemClickListener videoItemClickListener;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    /**
     * Raw list whose entries are cast to VideoItem on click; onCreate creates it empty.
     */
    public ArrayList videoList;
    /**
     * Callback handed to the next ApiClient built by reportWatchTime, reportVideoView or the
     * download request; each caller assigns it right before the request, because the ApiClient
     * constructor reads it at that moment.
     */
    public ApiCallback currentTask = null;
    public ApiClient apiClient;
    @BindView(R.id.video_title)
    public TextView video_title;
    @BindView(R.id.video_intro)
    public TextView video_intro;

    /**
     * Name of the file DownloadVideoTask writes; onPreExecute fills it in, and doInBackground and
     * onPostExecute read it, so it changes with every new download.
     */
    public String downloadFileName = "";
    public String mainSubjectName = "", mainSubjectId = "", studentId = "";
    public String subSubjectId = "", subSubjectName = "", chapterId = "", chapterName = "";
    /**
     * startTime and endTime use the "yyyy-MM-dd HH:mm:ss" pattern and bound the watch session sent
     * by reportWatchTime; videoId is the key for both the local video_list lookup and the server
     * requests.
     */
    public String startTime, endTime, videoType = "", videoId = "", localVideoPath = "", videoSubtitle = "", videoTitle = "", videoDescription = "";
    @BindView(R.id.download_video)
    public ImageView download_video;
    public Boolean isFlagSet = false;
    /**
     * downloadAction is "remove" when a local copy was found and "download" otherwise, and
     * onDonwloadClick branches on it; downloadedFilePath is the saved file's path, written to
     * video_list after a successful download.
     */
    public String downloadedFilePath = "", downloadAction = "", mediaId = "", downloadStatus = "";

    /**
     * Static, so one value is shared by every instance of this activity; onItemClick resets it to
     * 0.
     */
    public static int downloadProgress;
    /**
     * Cancelled when another video is picked and in onDestroy.
     */
    public Timer progressTimer;

    /**
     * Opened in onCreate before checkDownloadedVideo, which queries it at once.
     */
    public QuizDatabase databaseHelper;

    @BindView(R.id.fab_menu)
    public FloatingActionButton fab_menu;
    @BindView(R.id.fab_test)
    public FloatingActionButton fab_test;
    @BindView(R.id.fab_study_material)
    public FloatingActionButton fab_study_material;
    @BindView(R.id.fab_layout)
    public LinearLayout fab_layout;
    public Animation fabCloseAnim, fabOpenAnim, fabRotateClockAnim, fabRotateAntiClockAnim;


    public JWPlayerViewExample() {
    }

    /**
     * Hides the action bar while adStatus.active is true and shows it otherwise; nothing happens
     * when the activity has no action bar.
     */
    @Override
    public void onFullscreen2(AdStatus adStatus) {
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            if (adStatus.active) ab.hide();
            else ab.show();
        }
    }

    /**
     * Back closes the screen, reports how long the current video was watched, then opens
     * SubjectChapterVIewActivity with "from" set to "video" and the same subject and chapter
     * extras this screen was started with.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        endTime = dateFormat.format(new Date());
        // reportWatchTime builds its ApiClient from currentTask, so the JWPlayerResponseListener
        // has to be in place before that call.
        currentTask = new JWPlayerResponseListener(this);
        reportWatchTime();
        startActivity(new Intent(this, SubjectChapterVIewActivity.class)
                .putExtra("from", "video")
                .putExtra("chapterId", chapterId)
                .putExtra("mainSubjectName", mainSubjectName)
                .putExtra("mainSubjectId", mainSubjectId)
                .putExtra("subSubjectId", subSubjectId)
                .putExtra("subSubjectName", subSubjectName)
                .putExtra("chapterName", chapterName));
    }


    /**
     * Order matters here: views are bound, the database helper is opened and player is fetched
     * before checkDownloadedVideo, which uses all three.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_chapter_video_list);
        ButterKnife.bind(this);

        databaseHelper = new QuizDatabase(this);

        mainSubjectName = getIntent().getStringExtra("mainSubjectName");
        mainSubjectId = getIntent().getStringExtra("mainSubjectId");
        subSubjectId = getIntent().getStringExtra("subSubjectId");
        subSubjectName = getIntent().getStringExtra("subSubjectName");
        chapterId = getIntent().getStringExtra("chapterId");
        chapterName = getIntent().getStringExtra("chapterName");
        videoId = getIntent().getStringExtra("videoId");
        videoType = getIntent().getStringExtra("type");
        // Taken from the session, not the Intent; reportWatchTime and the download request send
        // this value.
        studentId = SessionManager.getInstance(JWPlayerViewExample.this).getUserDetails().studentId;

        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        videoList = new ArrayList();

        player = mPlayerView.getPlayer();

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Session start for the first video; checkDownloadedVideo overwrites it when it starts
        // local playback or sends a server lookup.
        startTime = dateFormat.format(new Date());

        TextView tx = new TextView(this);
        // A non-empty key is stored under "jw-license" in the private "jw-prefs" preferences.
        String jwLicenseKey = "YOUR_JW_LICENSE_KEY";
        if (!TextUtils.isEmpty(jwLicenseKey)) {
            getSharedPreferences("jw-prefs", Context.MODE_PRIVATE)
                    .edit().putString("jw-license", jwLicenseKey).apply();
        }
        // Opens the video whose id came in the Intent extra "videoId".
        checkDownloadedVideo();

        fabCloseAnim = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.fab_close);
        fabOpenAnim = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.fab_open);

        fabRotateClockAnim = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.fab_rotate_clock);
        fabRotateAntiClockAnim = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.fab_rotate_anticlock);

        video_intro.setMovementMethod(new ScrollingMovementMethod());

        fab_menu.setOnClickListener(new ControlsClickListener(this, 0));

        // Both extra buttons open SubjectChapterVIewActivity with the same chapter extras and
        // differ only in "from": "test" here and "study" below.
        fab_test.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(JWPlayerViewExample.this, SubjectChapterVIewActivity.class)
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
                startActivity(new Intent(JWPlayerViewExample.this, SubjectChapterVIewActivity.class)
                        .putExtra("from", "study")
                        .putExtra("chapterId", chapterId)
                        .putExtra("mainSubjectName", mainSubjectName)
                        .putExtra("mainSubjectId", mainSubjectId)
                        .putExtra("subSubjectId", subSubjectId)
                        .putExtra("subSubjectName", subSubjectName)
                        .putExtra("chapterName", chapterName));
            }
        });

        // Runs when a grid item is tapped. It stops any progress timer, hides the download button
        // and closes the current watch session, then switches to the tapped video depending on
        // membership.
        videoItemClickListener = new ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (progressTimer != null) progressTimer.cancel();
                downloadProgress = 0;

                download_video.setVisibility(View.GONE);
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                endTime = dateFormat.format(new Date());
                currentTask = new JWPlayerResponseListener(JWPlayerViewExample.this);
                // The watch record is sent while videoId still names the old video; moving this
                // below the videoId assignment would credit the time to the tapped video.
                reportWatchTime();

                // Paid subscribers may open any item. Other users can open "free" items and get
                // the subscribe dialog for "paid" items, and any other studentType does nothing.
                if (SessionManager.getInstance(JWPlayerViewExample.this).getUserDetails().membershipType.equals("paid")) {
                    // checkDownloadedVideo reads the new videoId and resets startTime, which opens
                    // the new session.
                    videoId = ((VideoItem) videoList.get(position)).videoId;
                    checkDownloadedVideo();
                } else {

                    if (((VideoItem) videoList.get(position)).studentType.equalsIgnoreCase("free")) {
                        videoId = ((VideoItem) videoList.get(position)).videoId;
                        checkDownloadedVideo();
                    }
                    if (((VideoItem) videoList.get(position)).studentType.equalsIgnoreCase("paid")) {
                        final Dialog dialog = new Dialog(JWPlayerViewExample.this);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.dialog_paid_content);
                        dialog.show();
                        // With cancel disabled, back does not close the dialog; only close_dialog
                        // dismisses it through DismissDialogOnClickListener.
                        dialog.setCancelable(false);
                        Button subscribe_now = dialog.findViewById(R.id.subscribe_now);
                        ImageView close_dialog = dialog.findViewById(R.id.close_dialog);
                        close_dialog.setOnClickListener(new DismissDialogOnClickListener(dialog));
                    }
                }
            }
        };
    }

    /**
     * Shows the rating dialog; FeedbackSubmitListener receives the rating bar, the review text
     * field and the dialog, so reading and sending the rating happens there.
     */
    @OnClick
    public void rateVideo(View view) {
        final Dialog dialog = new Dialog(JWPlayerViewExample.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_rating);
        dialog.show();
        ImageView close_dialog = dialog.findViewById(R.id.close_dialog);
        RatingBar video_rating = dialog.findViewById(R.id.rating);
        Button submit_review = dialog.findViewById(R.id.submit_review);
        EditText review_description = dialog.findViewById(R.id.review_video_description);
        close_dialog.setOnClickListener(new ClickActionHandler(dialog, 0));
        submit_review.setOnClickListener(new FeedbackSubmitListener(this, video_rating, review_description, dialog));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * onStart and onResume both forward onResume to the player, and onPause and onStop both
     * forward onPause, so the player gets each call twice in a normal cycle; the casts assume the
     * player is a MediaPlayer.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mPlayerView != null) {
            final AdContext playMediaPlayer = mPlayerView.getPlayer();
            if (playMediaPlayer != null) {
                ((MediaPlayer) playMediaPlayer).onResume();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mPlayerView != null) {
            final AdContext playMediaPlayer = mPlayerView.getPlayer();
            if (playMediaPlayer != null) {
                ((MediaPlayer) playMediaPlayer).onPause();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mPlayerView != null) {
            final AdContext playMediaPlayer = mPlayerView.getPlayer();
            if (playMediaPlayer != null) {
                ((MediaPlayer) playMediaPlayer).onResume();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mPlayerView != null) {
            final AdContext playMediaPlayer = mPlayerView.getPlayer();
            if (playMediaPlayer != null) {
                ((MediaPlayer) playMediaPlayer).onPause();
            }
        }
    }

    /**
     * The progress timer is cancelled and the player destroyed; clearing mPlayerView makes any
     * later lifecycle call skip the player.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (progressTimer != null) progressTimer.cancel();
        if (mPlayerView != null) {
            final AdContext playMediaPlayer = mPlayerView.getPlayer();
            if (playMediaPlayer != null) {
                ((MediaPlayer) playMediaPlayer).onDestroy();
            }
            mPlayerView = null;
        }
    }

    /**
     * Sends a page activity record with the given title and status to storeUserActivityUrl; a
     * JSONException is only printed, and the request still goes out with whatever fields were
     * added before it.
     */
    public void logPageView(String event, String message) {
        apiClient = new ApiClient(this);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateTimeKey = dateFormat.format(new Date());
        String page_event = event;
        JSONObject jsonRequest = null;
        try {
            //Input the Request Parameters
            jsonRequest = new JSONObject();

            jsonRequest.put("student_id", "" + SessionManager.getInstance(JWPlayerViewExample.this).getUserDetails().studentId);
            jsonRequest.put("title", message);
            jsonRequest.put("page_name", "Video Player Screen");
            jsonRequest.put("page_link", ApiUrls.videoDetailsUrl);
            jsonRequest.put("referral_page", "Chapter Video List Screen");
            jsonRequest.put("ip_address", App.androidId);
            // The agent string has the form "android | sdkVersion | deviceBrand | deviceModel",
            // built from the App fields.
            jsonRequest.put("user_agent", "android" + " | " + App.sdkVersion + " | " + App.deviceBrand + " | " + App.deviceModel);
            jsonRequest.put("date_time", dateTimeKey);
            jsonRequest.put("status", page_event);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        apiClient.getJson(ApiUrls.storeUserActivityUrl, jsonRequest);
    }

    /**
     * Same record shape as logPageView, but the title is built from
     * MainDashboardActivity.className, the subject, sub-subject, chapter, shown video title and
     * videoId, and page_link is the rating URL.
     */
    public void logFeedback(String event) {
        apiClient = new ApiClient(this);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateTimeKey = dateFormat.format(new Date());
        String page_event = event;
        JSONObject jsonRequest = null;
        try {
            //Input the Request Parameters
            jsonRequest = new JSONObject();

            jsonRequest.put("student_id", "" + SessionManager.getInstance(JWPlayerViewExample.this).getUserDetails().studentId);
            jsonRequest.put("title", "Video Feedback: " + MainDashboardActivity.className + " " + mainSubjectName + " | " + subSubjectName + " | " + chapterName + "  | " + video_title.getText() + " | " + videoId);
            jsonRequest.put("page_name", "Video Player Screen");
            jsonRequest.put("page_link", ApiUrls.storeRatingUrl);
            jsonRequest.put("referral_page", "Chapter Video List Screen");
            jsonRequest.put("ip_address", App.androidId);
            jsonRequest.put("user_agent", "android" + " | " + App.sdkVersion + " | " + App.deviceBrand + " | " + App.deviceModel);
            jsonRequest.put("date_time", dateTimeKey);
            jsonRequest.put("status", page_event);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        apiClient.getJson(ApiUrls.storeUserActivityUrl, jsonRequest);
    }

    /**
     * Posts the current watch session (videoId, studentId, startTime, endTime and device id) to
     * storeVideoActivityUrl; callers set endTime and currentTask first.
     */
    public void reportWatchTime() {
        apiClient = new ApiClient(currentTask, this);
        JSONObject jsonRequest = null;
        try {
            //Input the Request Parameters
            jsonRequest = new JSONObject();
            jsonRequest.put("video_id", videoId);
            jsonRequest.put("student_id", studentId);
            jsonRequest.put("start_time", startTime);
            jsonRequest.put("end_time", endTime);
            jsonRequest.put("device_id", App.androidId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        apiClient.postJson(ApiUrls.storeVideoActivityUrl, jsonRequest);
    }

    /**
     * Asks the server for the current video and its type; the reply goes to whichever handler is
     * in currentTask, and postJsonRetry is used here instead of postJson.
     */
    public void reportVideoView() {
        apiClient = new ApiClient(currentTask, this);
        JSONObject jsonRequest = null;
        try {
            //Input the Request Parameters
            jsonRequest = new JSONObject();
            jsonRequest.put("video_id", videoId);
            jsonRequest.put("student_id", SessionManager.getInstance(JWPlayerViewExample.this).getUserDetails().studentId);
            jsonRequest.put("type", videoType);
            jsonRequest.put("device_id", App.androidId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        apiClient.postJsonRetry(ApiUrls.videoDetailsUrl, jsonRequest);
    }

    /**
     * Chooses how to play videoId. When video_list has a row with a non-null path, it plays that
     * file at once and, if online, still reports the view with the "local" handler. Otherwise it
     * sets the button up for download and, if online, reports with the "server" handler, or shows
     * a toast when offline.
     */
    public void checkDownloadedVideo() {
        // Look up a locally downloaded copy of the current video
        Video productModel = new Video();
        // videoId is passed as a bound argument; String.valueOf turns a null videoId into the text
        // "null".
        Cursor cursor = databaseHelper.getWritableDatabase().rawQuery(
                "SELECT * FROM video_list where video_id=?", new String[]{String.valueOf(videoId)});
        // Only the first matching row is read, and columns are taken by position: 0 id, 1 title, 2
        // description, 3 path.
        if (cursor.moveToNext()) {
            productModel.videoId = cursor.getString(0);
            productModel.videoTitle = cursor.getString(1);
            productModel.videoDescription = cursor.getString(2);
            productModel.videoPath = cursor.getString(3);
        }
        // A row whose path column is null is handled the same as no row at all.
        if (productModel.videoPath != null) {
            downloadAction = "remove";
            localVideoPath = productModel.videoPath;
            // The local session starts now, before the player is set up.
            startTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());

            PlaylistItem.Builder itemBuilder = new PlaylistItem.Builder();
            itemBuilder.mediaUrl = productModel.videoPath;
            PlaylistItem playItem = new PlaylistItem(itemBuilder);

            MediaRequest.MediaRequestBuilder requestBuilder = new MediaRequest.MediaRequestBuilder();
            requestBuilder.playlist = Collections.singletonList(playItem);
            requestBuilder.autostart = Boolean.TRUE;
            // A one-item playlist holding only the file path, with autostart on, passed to
            // player.setup on the next line.
            MediaRequest mediaRequest = requestBuilder.build();

            ((MediaPlayer) player).setup(mediaRequest);

            video_title.setText(productModel.videoTitle);
            video_intro.setText(productModel.videoDescription);
            download_video.setVisibility(View.GONE);
            download_video.setImageResource(R.drawable.ic_delete_video);

            // Offline, the local copy still plays; only the view report is skipped.
            if (NetworkUtils.isNetworkAvailable(this)) {
                currentTask = new JWPlayerVideoResponseHandler(this, "local");
                reportVideoView();
            }
        } else {
            downloadAction = "download";
            download_video.setImageResource(R.drawable.ic_download_video);

            // In the streaming branch, startTime is reset only when the server request is actually
            // sent.
            if (NetworkUtils.isNetworkAvailable(this)) {
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                startTime = dateFormat.format(new Date());
                currentTask = new JWPlayerVideoResponseHandler(this, "server");
                reportVideoView();
            } else {
                Toast.makeText(this, getResources().getString(R.string.internate_check), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Streams the video the server answered with: a one-item playlist of its media_id address
     * (videoSubtitle), title and description, started at once. JWPlayerVideoResponseHandler calls
     * it for the "server" source.
     */
    public void playWithOutDownload() {
        PlaylistItem.Builder itemBuilder = new PlaylistItem.Builder();
        itemBuilder.mediaUrl = videoSubtitle;
        itemBuilder.title = videoTitle;
        itemBuilder.description = videoDescription;
        PlaylistItem playItem = new PlaylistItem(itemBuilder);

        MediaRequest.MediaRequestBuilder requestBuilder = new MediaRequest.MediaRequestBuilder();
        requestBuilder.playlist = Collections.singletonList(playItem);
        requestBuilder.autostart = Boolean.TRUE;
        ((MediaPlayer) player).setup(requestBuilder.build());
    }

    /**
     * Reads the downloadAction set by checkDownloadedVideo: "remove" asks for confirmation and
     * deletes the local file, and anything else requests the video by mediaId from the server with
     * a signed token.
     */
    @OnClick
    public void onDonwloadClick(View view) {
        if (downloadAction.equalsIgnoreCase("remove")) {
            final Dialog dialog = new Dialog(JWPlayerViewExample.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_delete_video);
            dialog.show();

            View nodelete = dialog.findViewById(R.id.no_delete);
            View yesdelete = dialog.findViewById(R.id.yes_delete);
            nodelete.setOnClickListener(new DialogDismissClickListener(dialog));
            // Built before the click, so the yes handler can delete the file first and then hand
            // the same click to PlayerDialogClickListener.
            final View.OnClickListener confirmDelete = new PlayerDialogClickListener(this, dialog);
            yesdelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A missing file is skipped silently, and the listener still runs.
                    File f = new File(localVideoPath);
                    if (f.exists()) {
                        f.delete();
                    }
                    confirmDelete.onClick(v);
                }
            });

        } else {
            // The reply goes to VideoDetailCallback through this ApiClient.
            currentTask = new VideoDetailCallback(this);
            apiClient = new ApiClient(currentTask, this);

            // Request token: MD5 of the expiry time and the app's signature hash
            String expTime = String.valueOf((System.currentTimeMillis() + 50000L) / 1000L);
            new App();
            // expTime is in seconds, about 50 seconds ahead: for currentTimeMillis 1000000000000,
            // (1000000000000 + 50000) / 1000 gives 1000000050.
            String signatureHash = "";
            try {
                Signature[] signatures = getPackageManager()
                        .getPackageInfo("com.welbefen.iitsafalta", PackageManager.GET_SIGNATURES).signatures;
                // Each signature is hashed with SHA (SHA-1) and Base64-encoded, but each pass
                // overwrites signatureHash, so with several signatures only the last one counts;
                // if the lookup throws, the exception is printed and the token is still built.
                for (Signature signature : signatures) {
                    MessageDigest md = MessageDigest.getInstance("SHA");
                    md.update(signature.toByteArray());
                    signatureHash = Base64.encodeToString(md.digest(), Base64.DEFAULT);
                    // Base64.DEFAULT ends its output with a line break, which is removed so it
                    // does not enter the token source.
                    signatureHash = signatureHash.replace("\n", "");
                }
            } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
                e.printStackTrace();
            }

            // The source has the form expTime + "#:" + signatureHash + ":#", for example
            // "1000000050#:" followed by the hash and then ":#".
            String tokenSource = expTime + "#:" + signatureHash + ":#";
            String token = "";
            try {
                MessageDigest md = MessageDigest.getInstance("MD5");
                md.update(tokenSource.getBytes());
                byte[] digest = md.digest();
                StringBuilder hexString = new StringBuilder();
                for (byte b : digest) {
                    // b & 0xff turns the signed byte into 0..255, so byte -1 becomes 255 and
                    // prints as "ff" rather than a negative value.
                    String hex = Integer.toHexString(b & 0xff);
                    // Pads single digits so each byte gives two characters: byte 10 gives "a",
                    // stored as "0a", and a 16-byte digest yields 32 hex characters.
                    while (hex.length() < 2) {
                        hex = "0" + hex;
                    }
                    hexString.append(hex);
                }
                token = hexString.toString();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }

            // The server receives expTime in plain form along with the token, plus the student,
            // media and device ids.
            JSONObject jsonRequest = new JSONObject();
            try {
                jsonRequest.put("exp_time", expTime);
                jsonRequest.put("token", token);
                jsonRequest.put("student_id", studentId);
                jsonRequest.put("media_id", mediaId);
                jsonRequest.put("device_id", App.androidId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The media id sent is whatever mediaId holds at this moment.
            apiClient.postJsonRetry(ApiUrls.videoByMediaUrl, jsonRequest);
        }
    }

    /**
     * Downloads one URL, passed as the first execute argument, into the app's files directory. The
     * result string is null on success and error text otherwise, and onPostExecute uses it to
     * decide whether to record the file in video_list.
     */
    public final class DownloadVideoTask extends AsyncTask<String, Integer, String> {
        private Context context;
        private PowerManager.WakeLock wakeLock;
        private NotificationCompat.Builder notificationBuilder;
        private NotificationManager notificationManager;
        private String fileName;

        /**
         * Keeps the activity as the Context for system services and notifications; fileName is the
         * base of the saved file name.
         */
        public DownloadVideoTask(JWPlayerViewExample context, String fileName) {
            this.context = context;
            this.fileName = fileName;
        }

        @Override
        protected String doInBackground(String... strings) {
            InputStream input = null;
            OutputStream output = null;
            HttpURLConnection connection = null;
            try {
                // Only strings[0] is used; any further arguments are ignored.
                URL url = new URL(strings[0]);
                connection = (HttpURLConnection) url.openConnection();
                connection.connect();
                // expect HTTP 200 OK, so we don't mistakenly save error report
                // instead of the file
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    // A non-200 reply becomes the result text, for example "Server returned HTTP
                    // 404 Not Found", and no file is opened.
                    return "Server returned HTTP " + connection.getResponseCode()
                            + " " + connection.getResponseMessage();
                }
                // this will be useful to display download percentage
                // might be -1: server did not report the length
                int fileLength = connection.getContentLength();
                // download the file
                input = connection.getInputStream();

                // downloadFileName was set by onPreExecute, which AsyncTask runs on the main
                // thread before this method, so the name is ready here.
                File file = new File(getFilesDir().getAbsolutePath(), downloadFileName);
                downloadedFilePath = String.valueOf(file);
                output = new FileOutputStream(file);
                byte data[] = new byte[4096];
                long total = 0;
                int count;
                // Copies in 4096-byte chunks until read returns -1.
                while ((count = input.read(data)) != -1) {
                    // When cancelled, the input is closed and null is returned; AsyncTask then
                    // calls onCancelled instead of onPostExecute.
                    if (isCancelled()) {
                        input.close();
                        return null;
                    }
                    // total is a long, so total * 100 does not overflow int: with fileLength
                    // 4096000 and total 2048000, the published value is 50. When the length is
                    // unknown (-1) or 0, nothing is published.
                    total += count;
                    // publishing the progress....
                    if (fileLength > 0) // only if total length is known
                        publishProgress((int) (total * 100 / fileLength));
                    output.write(data, 0, count);
                }
            } catch (Exception e) {
                // Any exception, including a malformed URL or a write failure, becomes the result
                // text through e.toString().
                e.printStackTrace();
                return e.toString();
            } finally {
                // The streams are closed in finally on every path, and a failure while closing is
                // only printed.
                try {
                    if (output != null)
                        output.close();
                    if (input != null)
                        input.close();
                } catch (IOException ignored) {
                    ignored.printStackTrace();
                }

                if (connection != null)
                    connection.disconnect();
            }
            return null;
        }

        /**
         * Runs on the main thread before the download. It holds a partial wake lock so the CPU
         * keeps running with the screen off, builds the unique file name, and posts notification
         * 0, which later progress and completion updates replace.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // take CPU lock to prevent CPU from going off if the user
            // presses the power button during download
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getClass().getName());
            wakeLock.acquire();

            //=========  Create Notification with Progress  =========

            downloadFileName = fileName + "_" + UUID.randomUUID().toString().substring(0, 5) + ".mp4";

            // The name is fileName plus "_", the first five characters of a random UUID and
            // ".mp4", so "lecture" gives something like "lecture_3f2a1.mp4".
            File file = new File(getFilesDir().getAbsolutePath(), downloadFileName);
            // The extension is everything after the first dot: "lecture_3f2a1.mp4" gives "mp4" and
            // MIME type "video/mp4", but a base name like "ch.1" gives "1_3f2a1.mp4", for which no
            // MIME type is found.
            String fileExtention = file.getName().substring(file.getName().indexOf(".") + 1);
            String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtention);
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.fromFile(file));
            intent.setDataAndType(Uri.fromFile(file), type);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            // Tapping the notification opens the file with a viewer app for that type; the request
            // code and flags are 0.
            final PendingIntent pendingIntent = PendingIntent.getActivity(JWPlayerViewExample.this, 0, intent, 0);

            notificationBuilder = new NotificationCompat.Builder(context, (String) null);
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            notificationBuilder = new NotificationCompat.Builder(context, (String) null);
            notificationBuilder.setContentTitle("Video Downloading in Process");
            notificationBuilder.setContentText(videoTitle);
            notificationBuilder.setSmallIcon(R.drawable.ic_download_video);
            notificationBuilder.setContentIntent(pendingIntent);

            // Id 0 is used for every update, so each notify replaces this same notification.
            notificationManager.notify(0, notificationBuilder.build());

            // From API level O on, the builder is given channel "101", which is created here with
            // low importance and a red light.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                String NOTIFICATION_CHANNEL_ID = "101";
                String NOTIFICATION_CHANNEL_NAME = "NOTIFICATION_CHANNEL_NAME";
                int importance = NotificationManager.IMPORTANCE_LOW;

                NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_NAME, importance);
                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(Color.RED);

                notificationBuilder.setChannelId(NOTIFICATION_CHANNEL_ID);

                notificationManager.createNotificationChannel(notificationChannel);
            }
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
            // The text shows the percentage, for example "50%", but the true flag makes the bar
            // indeterminate, so the bar itself does not reflect the number.
            notificationBuilder.setContentText("" + progress[0] + "%");
            // progress max, current progress and indeterminate flag
            notificationBuilder.setProgress(100, progress[0], true);
            notificationManager.notify(0, notificationBuilder.build());
        }

        /**
         * Runs on the main thread after the download returns, whether or not it succeeded.
         */
        @Override
        protected void onPostExecute(String result) {
            // Releases the wake lock taken in onPreExecute.
            wakeLock.release();

            notificationBuilder.setContentText("Download complete");
            notificationManager.notify(0, notificationBuilder.build());
            // cancelAll removes the notification right after the "Download complete" update, so
            // that update does not stay on screen.
            notificationManager.cancelAll();
            // downloadStatus is cleared on both success and error.
            downloadStatus = "";

            if (result != null) {
                Toast.makeText(JWPlayerViewExample.this, "Download error: " + result, Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(JWPlayerViewExample.this, "File downloaded", Toast.LENGTH_SHORT).show();

                // On success, the row for videoId is stored with its title, description and saved
                // path; replace runs SQLite INSERT OR REPLACE, so a row that clashes on a unique
                // or primary key is overwritten, and the next checkDownloadedVideo finds the file.
                SQLiteDatabase db = databaseHelper.getWritableDatabase();
                ContentValues values = new ContentValues();
                values.put("video_id", videoId);
                values.put("video_title", videoTitle);
                values.put("video_description", videoDescription);
                values.put("video_path", downloadedFilePath);
                db.replace("video_list", null, values);
                db.close();
            }

            // The media scanner is asked to index the file path on both success and error.
            MediaScannerConnection.scanFile(JWPlayerViewExample.this, new String[]{getFilesDir().getAbsolutePath() + File.separator + downloadFileName}, null, new MediaScanCallback());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }
}
