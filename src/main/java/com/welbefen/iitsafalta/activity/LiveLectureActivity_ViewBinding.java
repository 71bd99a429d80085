/*
 * Binds LiveLectureActivity's YouTube player and description text view from its layout in the
 * constructor, and a missing id or a wrong view type makes the lookup throw. unbind does nothing,
 * so both fields stay set.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import butterknife.internal.Utils;
import com.welbefen.iitsafalta.R;

public class LiveLectureActivity_ViewBinding implements Unbinder {
    public LiveLectureActivity_ViewBinding(LiveLectureActivity liveLectureActivity, View view) {
        liveLectureActivity.player = Utils.castView(Utils.findRequiredView(view, R.id.player, "field 'player'"), R.id.player, "field 'player'", YouTubePlayerView.class);
        liveLectureActivity.description_txt = Utils.castView(Utils.findRequiredView(view, R.id.description, "field 'description_txt'"), R.id.description, "field 'description_txt'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
