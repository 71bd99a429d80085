/*
 * Plays one YouTube video in a dialog-themed screen. The video id comes from the "youtube_code"
 * intent extra. It is loaded from the start once the bound player reports ready, and the player is
 * released when the screen is destroyed.
 */
package com.welbefen.iitsafalta.activity;

import android.os.Bundle;

import session.SessionManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welbefen.iitsafalta.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;


import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import androidx.appcompat.app.AppCompatActivity;

public class YouTubeDialogActivity extends AppCompatActivity {
  @BindView(R.id.player)
  public YouTubePlayerView player;
  public String youtubeCode = "";

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    // The theme is set before super.onCreate so the dialog style applies when the window is
    // created.
    setTheme(R.style.DialogTheme);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_you_tube_dialog);
    ButterKnife.bind(this);

    String timeStamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Calendar.getInstance().getTimeInMillis());
    youtubeCode = getIntent().getStringExtra("youtube_code");

    String title = getIntent().getStringExtra("title");
    SessionManager.getInstance(this).getUserDetails();

    player.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
      @Override
      public final void onReady(YouTubePlayer youTubePlayer) {
        // The listener reads the youtubeCode field when the player becomes ready, which is after
        // onCreate has assigned it; 0f starts playback at zero seconds.
        youTubePlayer.loadVideo(youtubeCode, 0f);
      }
    });
  }

  @Override
  public final void onDestroy() {
    // The player's web view and listener go with the screen.
    player.release();
    super.onDestroy();
  }
}
