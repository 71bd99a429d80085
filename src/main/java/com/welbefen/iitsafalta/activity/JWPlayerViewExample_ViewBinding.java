package com.welbefen.iitsafalta.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.welbefen.iitsafalta.R.ViewIds;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jwplayer.pub.view.JWPlayerView;
import butterknife.internal.Utils;

/**
 * Copies views from the given root into JWPlayerViewExample fields and attaches the click handlers
 * for rating and download.
 */
public class JWPlayerViewExample_ViewBinding implements Unbinder {
    public JWPlayerViewExample_ViewBinding(JWPlayerViewExample jWPlayerViewExample, View view) {
        jWPlayerViewExample.fab_menu = Utils.castView(Utils.findRequiredView(view, ViewIds.fab_menu, "field 'fab_menu'"), ViewIds.fab_menu, "field 'fab_menu'", FloatingActionButton.class);
        jWPlayerViewExample.fab_test = Utils.castView(Utils.findRequiredView(view, ViewIds.fab_test, "field 'fab_test'"), ViewIds.fab_test, "field 'fab_test'", FloatingActionButton.class);
        jWPlayerViewExample.fab_study_material = Utils.castView(Utils.findRequiredView(view, ViewIds.fab_study_material, "field 'fab_study_material'"), ViewIds.fab_study_material, "field 'fab_study_material'", FloatingActionButton.class);
        jWPlayerViewExample.fab_layout = Utils.castView(Utils.findRequiredView(view, ViewIds.fab_layout, "field 'fab_layout'"), ViewIds.fab_layout, "field 'fab_layout'", LinearLayout.class);
        jWPlayerViewExample.video_intro = Utils.castView(Utils.findRequiredView(view, ViewIds.video_intro, "field 'video_intro'"), ViewIds.video_intro, "field 'video_intro'", TextView.class);
        // The description names both the field and rateVideo because this one view is both a typed
        // view and a click target.
        View ratingVideoView = Utils.findRequiredView(view, ViewIds.rating_video, "field 'rating_video' and method 'rateVideo'");
        // The castView result is not stored in any field; only the click listener below keeps a
        // reference to this view.
        Utils.castView(ratingVideoView, ViewIds.rating_video, "field 'rating_video'", ImageView.class);
        ratingVideoView.setOnClickListener(new RateVideoClickListener(jWPlayerViewExample));
        jWPlayerViewExample.recyclerView = Utils.castView(Utils.findRequiredView(view, ViewIds.recyclerView, "field 'recyclerView'"), ViewIds.recyclerView, "field 'recyclerView'", RecyclerView.class);
        jWPlayerViewExample.video_title = Utils.castView(Utils.findRequiredView(view, ViewIds.video_title, "field 'video_title'"), ViewIds.video_title, "field 'video_title'", TextView.class);
        Utils.castView(Utils.findRequiredView(view, ViewIds.detail_layout, "field 'detail_layout'"), ViewIds.detail_layout, "field 'detail_layout'", LinearLayout.class);
        jWPlayerViewExample.mPlayerView = Utils.castView(Utils.findRequiredView(view, ViewIds.jwplayer, "field 'mPlayerView'"), ViewIds.jwplayer, "field 'mPlayerView'", JWPlayerView.class);
        // The same View object fills download_video and receives the click listener, so the field
        // and the click target are always one view.
        View downloadView = Utils.findRequiredView(view, ViewIds.download_video, "field 'download_video' and method 'onDonwloadClick'");
        jWPlayerViewExample.download_video = Utils.castView(downloadView, ViewIds.download_video, "field 'download_video'", ImageView.class);
        // The listener keeps a reference to the activity for as long as this view holds it.
        downloadView.setOnClickListener(new DownloadClickListener(jWPlayerViewExample));
    }

}
