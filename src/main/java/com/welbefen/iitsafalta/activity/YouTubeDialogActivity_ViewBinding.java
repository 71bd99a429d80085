/*
 * Assigns the YouTubePlayerView with id player to the target's player field, and throws if that id
 * is missing from source or is not a YouTubePlayerView.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;

import butterknife.Unbinder;

import com.welbefen.iitsafalta.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import butterknife.internal.Utils;


public class YouTubeDialogActivity_ViewBinding implements Unbinder {
  public YouTubeDialogActivity_ViewBinding(YouTubeDialogActivity target, View source) {
    target.player = Utils.castView(Utils.findRequiredView(source, R.id.player, "field 'player'"), R.id.player, "field 'player'", YouTubePlayerView.class);
  }

  /**
   * Does nothing, so the player field stays set.
   */
  @Override
  public void unbind() {
  }
}
