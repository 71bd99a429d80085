package com.welbefen.iitsafalta.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welbefen.iitsafalta.R.ViewIds;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import butterknife.internal.Utils;

/**
 * Copies the player and description views from the given root. description_txt comes from the id
 * description, not from a matching name.
 */
public class LiveLectureActivity_ViewBinding implements Unbinder {
    public LiveLectureActivity_ViewBinding(LiveLectureActivity liveLectureActivity, View view) {
        liveLectureActivity.player = Utils.castView(Utils.findRequiredView(view, ViewIds.player, "field 'player'"), ViewIds.player, "field 'player'", YouTubePlayerView.class);
        liveLectureActivity.description_txt = Utils.castView(Utils.findRequiredView(view, ViewIds.description, "field 'description_txt'"), ViewIds.description, "field 'description_txt'", TextView.class);
    }
}
