/*
 * Wires ChapterVideoListActivity to its layout. ButterKnife.bind(activity) constructs this class
 * with the activity and its view tree, and the constructor looks up each view by id and casts it
 * to the expected type. Views the activity keeps are stored in its fields. The rest live only in
 * locals, so looking them up just requires that the layout contains them with the right type. The
 * rating and back icons get debouncing listeners that forward to rateVideo and onBAckPressed.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welbefen.iitsafalta.R;
import androidx.media3.ui.DefaultTimeBar;
import androidx.media3.ui.PlayerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jwplayer.pub.view.JWPlayerView;

public class ChapterVideoListActivity_ViewBinding implements Unbinder {
    /**
     * Each findRequiredView throws if the id is absent, and castView throws if the view is not of
     * the given class. The quoted text names the field or method in that error message.
     */
    public ChapterVideoListActivity_ViewBinding(ChapterVideoListActivity target, View source) {
        target.fab_menu = Utils.castView(Utils.findRequiredView(source, R.id.fab_menu, "field 'fab_menu'"), R.id.fab_menu, "field 'fab_menu'", FloatingActionButton.class);
        target.fab_test = Utils.castView(Utils.findRequiredView(source, R.id.fab_test, "field 'fab_test'"), R.id.fab_test, "field 'fab_test'", FloatingActionButton.class);
        target.fab_study_material = Utils.castView(Utils.findRequiredView(source, R.id.fab_study_material, "field 'fab_study_material'"), R.id.fab_study_material, "field 'fab_study_material'", FloatingActionButton.class);
        target.fab_layout = Utils.castView(Utils.findRequiredView(source, R.id.fab_layout, "field 'fab_layout'"), R.id.fab_layout, "field 'fab_layout'", LinearLayout.class);
        target.video_intro = Utils.castView(Utils.findRequiredView(source, R.id.video_intro, "field 'video_intro'"), R.id.video_intro, "field 'video_intro'", TextView.class);
        // The same view is both the field and the click target, and its listener calls
        // target.rateVideo.
        View view = Utils.findRequiredView(source, R.id.rating_video, "field 'rating_video' and method 'rateVideo'");
        ImageView rating_video = Utils.castView(view, R.id.rating_video, "field 'rating_video'", ImageView.class);
        view.setOnClickListener(new RateVideoClickListener(target));
        // From here to detail_layout, except video_title, the views are checked for presence and
        // type only and are dropped when the constructor returns.
        FrameLayout frameLayout = Utils.castView(Utils.findRequiredView(source, R.id.frame_layout_main, "field 'frameLayout'"), R.id.frame_layout_main, "field 'frameLayout'", FrameLayout.class);
        target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        TextView tvPlaybackSpeed = Utils.castView(Utils.findRequiredView(source, R.id.tv_play_back_speed, "field 'tvPlaybackSpeed'"), R.id.tv_play_back_speed, "field 'tvPlaybackSpeed'", TextView.class);
        TextView tvPlaybackSpeedSymbol = Utils.castView(Utils.findRequiredView(source, R.id.tv_play_back_speed_symbol, "field 'tvPlaybackSpeedSymbol'"), R.id.tv_play_back_speed_symbol, "field 'tvPlaybackSpeedSymbol'", TextView.class);
        ImageView imgBwd = Utils.castView(Utils.findRequiredView(source, R.id.img_bwd, "field 'imgBwd'"), R.id.img_bwd, "field 'imgBwd'", ImageView.class);
        ImageView exoPlay = Utils.castView(Utils.findRequiredView(source, R.id.exo_play, "field 'exoPlay'"), R.id.exo_play, "field 'exoPlay'", ImageView.class);
        ImageView exoPause = Utils.castView(Utils.findRequiredView(source, R.id.exo_pause, "field 'exoPause'"), R.id.exo_pause, "field 'exoPause'", ImageView.class);
        ImageView imgFwd = Utils.castView(Utils.findRequiredView(source, R.id.img_fwd, "field 'imgFwd'"), R.id.img_fwd, "field 'imgFwd'", ImageView.class);
        TextView tvPlayerCurrentTime = Utils.castView(Utils.findRequiredView(source, R.id.tv_player_current_time, "field 'tvPlayerCurrentTime'"), R.id.tv_player_current_time, "field 'tvPlayerCurrentTime'", TextView.class);
        // exo_progress must be a media3 DefaultTimeBar, so the layout has to keep that type or
        // binding fails.
        DefaultTimeBar exoProgres = Utils.castView(Utils.findRequiredView(source, R.id.exo_progress, "field 'exoProgres'"), R.id.exo_progress, "field 'exoProgres'", DefaultTimeBar.class);
        TextView tvPlayerEndTime = Utils.castView(Utils.findRequiredView(source, R.id.tv_player_end_time, "field 'tvPlayerEndTime'"), R.id.tv_player_end_time, "field 'tvPlayerEndTime'", TextView.class);
        ImageView imgSetting = Utils.castView(Utils.findRequiredView(source, R.id.img_setting, "field 'imgSetting'"), R.id.img_setting, "field 'imgSetting'", ImageView.class);
        ImageView imgFullScreenEnterExit = Utils.castView(Utils.findRequiredView(source, R.id.img_full_screen_enter_exit, "field 'imgFullScreenEnterExit'"), R.id.img_full_screen_enter_exit, "field 'imgFullScreenEnterExit'", ImageView.class);
        ProgressBar progressBar = Utils.castView(Utils.findRequiredView(source, R.id.loading, "field 'progressBar'"), R.id.loading, "field 'progressBar'", ProgressBar.class);
        PlayerView playerView = Utils.castView(Utils.findRequiredView(source, R.id.player_view, "field 'playerView'"), R.id.player_view, "field 'playerView'", PlayerView.class);
        target.video_title = Utils.castView(Utils.findRequiredView(source, R.id.video_title, "field 'video_title'"), R.id.video_title, "field 'video_title'", TextView.class);
        LinearLayout detail_layout = Utils.castView(Utils.findRequiredView(source, R.id.detail_layout, "field 'detail_layout'"), R.id.detail_layout, "field 'detail_layout'", LinearLayout.class);
        // The same view variable is reused for the back icon, whose listener calls
        // target.onBAckPressed.
        view = Utils.findRequiredView(source, R.id.id_back_btn, "field 'id_back_btn' and method 'onBAckPressed'");
        ImageView id_back_btn = Utils.castView(view, R.id.id_back_btn, "field 'id_back_btn'", ImageView.class);
        view.setOnClickListener(new BackButtonClickListener(target));
        // mPlayerView is bound last, and onCreate calls getPlayer on it only after bind returns.
        target.mPlayerView = Utils.castView(Utils.findRequiredView(source, R.id.jwplayer, "field 'mPlayerView'"), R.id.jwplayer, "field 'mPlayerView'", JWPlayerView.class);
    }

    /**
     * Clears no fields and detaches no listeners, so the activity keeps its views after unbinding.
     */
    @Override
    public void unbind() {

    }
}
