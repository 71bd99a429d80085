/*
 * Builds the screen from ButterKnife-bound views, reads the local table through refreshList and
 * hands the rows to DownloadListAdapter together with one VideoListListener. A row tap comes back
 * through that listener to playVideo, which reveals the player and details, fills the title and
 * intro, and sets up the player with the row's file. The player reference is taken from the
 * JWPlayerView once in onCreate. The lifecycle callbacks fetch it from the view again and pass
 * resume, pause and destroy on to it. onFullscreen2 hides the action bar while fullscreen is
 * active.
 */
package com.welbefen.iitsafalta.activity;

import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.ItemClickListener;
import ads.AdStatus;
import app.db.QuizDatabase;
import app.events2.FullscreenListener2;
import app.playlist.PlaylistItem;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.jwplayer.pub.view.JWPlayerView;
import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.adapter.DownloadListAdapter;
import config.MediaRequest;
import core.AdContext;
import core.MediaPlayer;
import listeners.DeleteListener;
import model.VideoItem;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Downloaded videos (drawer "Downloads"): the rows JWPlayerViewExample's download stored in the
 * local video_list table. A tapped row plays its file in the player above the list, as the recent
 * videos screen plays a tapped video; a row's delete icon removes the row and reloads the list.
 */
public class DownloadVideoActivity extends AppCompatActivity implements FullscreenListener2 {
    @BindView(R.id.jwplayer)
    public JWPlayerView mPlayerView;
    @BindView(R.id.video_details)
    public LinearLayout video_details;
    @BindView(R.id.video_title)
    public TextView video_title;
    @BindView(R.id.video_intro)
    public TextView video_intro;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    /**
     * Taken from mPlayerView in onCreate after binding, and reused by playVideo for every tapped
     * row.
     */
    public AdContext player;
    /**
     * Opened in onCreate. refreshList queries it through getWritableDatabase on each call.
     */
    public QuizDatabase downloadStore;
    /**
     * One VideoItem per video_list row. The item's mediaId holds the row's video_path, the address
     * the player is set up with.
     */
    public ArrayList<VideoItem> downloadItems;
    /**
     * One instance serves as both the row-click listener and the delete listener for every adapter
     * that refreshList creates.
     */
    public VideoListListener videoListListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_video);
        // Must run before the bound fields are touched, because until then they are null.
        ButterKnife.bind(this);
        downloadStore = new QuizDatabase(this);
        downloadItems = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Needs mPlayerView to be bound, which is why this follows ButterKnife.bind.
        player = mPlayerView.getPlayer();
        videoListListener = new VideoListListener(this);

        // The player and the details stay hidden until a video is picked.
        mPlayerView.setVisibility(View.GONE);
        video_details.setVisibility(View.GONE);
        // downloadItems was just created empty, so nothing needs clearing before this first load.
        refreshList();
    }

    /**
     * Reads every video_list row into downloadItems (the caller clears the list first) and shows
     * them. Columns follow the table's order: video_id, video_title, video_description, video_path.
     */
    public void refreshList() {
        // Columns are then read by index, so a change in the table's column order would swap these
        // fields.
        Cursor cursor = downloadStore.getWritableDatabase().rawQuery("SELECT * FROM video_list", null);
        // An empty table yields an empty list and an adapter with no rows.
        while (cursor.moveToNext()) {
            VideoItem item = new VideoItem();
            item.videoId = cursor.getString(0);
            item.videoTitle = cursor.getString(1);
            item.videoDescription = cursor.getString(2);
            item.mediaId = cursor.getString(3);
            downloadItems.add(item);
        }
        cursor.close();
        // Each call installs a new adapter, replacing the previous one rather than notifying it.
        recyclerView.setAdapter(new DownloadListAdapter(this, downloadItems, videoListListener, videoListListener));
    }

    /** Plays the downloaded file of that row: a one-item playlist, started at once. */
    public void playVideo(int position) {
        // position indexes downloadItems directly, and a value outside the list throws
        // IndexOutOfBoundsException.
        VideoItem item = downloadItems.get(position);
        mPlayerView.setVisibility(View.VISIBLE);
        video_details.setVisibility(View.VISIBLE);
        video_title.setText(item.videoTitle);
        video_intro.setText(item.videoDescription);

        PlaylistItem.Builder playlistItemBuilder = new PlaylistItem.Builder();
        // The stored video_path becomes the media address, so playback reads the file from where
        // it was saved.
        playlistItemBuilder.mediaUrl = item.mediaId;
        playlistItemBuilder.title = item.videoTitle;
        playlistItemBuilder.description = item.videoDescription;
        PlaylistItem playlistItem = new PlaylistItem(playlistItemBuilder);

        MediaRequest.MediaRequestBuilder requestBuilder = new MediaRequest.MediaRequestBuilder();
        requestBuilder.playlist = Collections.singletonList(playlistItem);
        // autostart makes playback begin once setup completes, with no separate play call.
        requestBuilder.autostart = Boolean.TRUE;
        ((MediaPlayer) player).setup(requestBuilder.build());
    }

    @OnClick
    public void backActivity(View view) {
        finish();
    }

    @Override
    public void onFullscreen2(AdStatus event) {
        // getSupportActionBar returns null when the theme has no action bar, hence the check.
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
    public void onStart() {
        super.onStart();
        // mPlayerView is null after onDestroy, and a null player from the view is skipped, so both
        // are checked before the cast.
        if (mPlayerView != null) {
            // The player is read from the view again here rather than taken from the player field.
            AdContext player = mPlayerView.getPlayer();
            if (player != null) {
                ((MediaPlayer) player).onResume();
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
    public void onPause() {
        super.onPause();
        // onPause and onStop both forward onPause, so the player pauses whether the activity is
        // only covered or fully hidden.
        if (mPlayerView != null) {
            AdContext player = mPlayerView.getPlayer();
            if (player != null) {
                ((MediaPlayer) player).onPause();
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPlayerView != null) {
            AdContext player = mPlayerView.getPlayer();
            if (player != null) {
                ((MediaPlayer) player).onDestroy();
            }
            // The view reference is cleared after its player is destroyed, so any later lifecycle
            // callback skips the player work.
            mPlayerView = null;
        }
    }

    /**
     * The download list's row listener: a row tap plays that video, and DownloadListAdapter's
     * delete icon reads the screen through it (DownloadItemDeleteOnClickListener).
     */
    public static final class VideoListListener implements ItemClickListener, DeleteListener {
        /**
         * The fixed target: onItemClick passes the adapter position straight to its playVideo.
         */
        public final DownloadVideoActivity activity;

        public VideoListListener(DownloadVideoActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onItemClick(int position) {
            activity.playVideo(position);
        }
    }
}
