/*
 * Wires a JWPlayerViewExample to its inflated layout by looking up each required view under the
 * root view, checking its type and storing it in the activity's field. The rating and download
 * views also get debounced click listeners. All of this happens in the constructor, so the
 * activity's view fields can only be used after it returns. findRequiredView throws if an id is
 * missing from the layout, and castView throws if the view is not of the requested class; the
 * quoted strings name the field in those errors.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jwplayer.pub.view.JWPlayerView;
import butterknife.internal.Utils;
import com.welbefen.iitsafalta.R;

public class JWPlayerViewExample_ViewBinding implements Unbinder {
    public JWPlayerViewExample_ViewBinding(JWPlayerViewExample jWPlayerViewExample, View view) {
        jWPlayerViewExample.fab_menu = Utils.castView(Utils.findRequiredView(view, R.id.fab_menu, "field 'fab_menu'"), R.id.fab_menu, "field 'fab_menu'", FloatingActionButton.class);
        jWPlayerViewExample.fab_test = Utils.castView(Utils.findRequiredView(view, R.id.fab_test, "field 'fab_test'"), R.id.fab_test, "field 'fab_test'", FloatingActionButton.class);
        jWPlayerViewExample.fab_study_material = Utils.castView(Utils.findRequiredView(view, R.id.fab_study_material, "field 'fab_study_material'"), R.id.fab_study_material, "field 'fab_study_material'", FloatingActionButton.class);
        jWPlayerViewExample.fab_layout = Utils.castView(Utils.findRequiredView(view, R.id.fab_layout, "field 'fab_layout'"), R.id.fab_layout, "field 'fab_layout'", LinearLayout.class);
        jWPlayerViewExample.video_intro = Utils.castView(Utils.findRequiredView(view, R.id.video_intro, "field 'video_intro'"), R.id.video_intro, "field 'video_intro'", TextView.class);
        // The rating view is type-checked but not stored, and its click goes to the rate-video
        // listener, which is handed the activity.
        View ratingVideoView = Utils.findRequiredView(view, R.id.rating_video, "field 'rating_video' and method 'rateVideo'");
        Utils.castView(ratingVideoView, R.id.rating_video, "field 'rating_video'", ImageView.class);
        ratingVideoView.setOnClickListener(new JWPlayerViewExample_ViewBinding$RateVideoClickListener(jWPlayerViewExample));
        jWPlayerViewExample.recyclerView = Utils.castView(Utils.findRequiredView(view, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        jWPlayerViewExample.video_title = Utils.castView(Utils.findRequiredView(view, R.id.video_title, "field 'video_title'"), R.id.video_title, "field 'video_title'", TextView.class);
        // detail_layout is checked for presence and type but is kept in no field.
        Utils.castView(Utils.findRequiredView(view, R.id.detail_layout, "field 'detail_layout'"), R.id.detail_layout, "field 'detail_layout'", LinearLayout.class);
        jWPlayerViewExample.mPlayerView = Utils.castView(Utils.findRequiredView(view, R.id.jwplayer, "field 'mPlayerView'"), R.id.jwplayer, "field 'mPlayerView'", JWPlayerView.class);
        // download_video is both stored and given a DownloadClickListener, which calls the
        // activity's onDonwloadClick.
        View downloadView = Utils.findRequiredView(view, R.id.download_video, "field 'download_video' and method 'onDonwloadClick'");
        jWPlayerViewExample.download_video = Utils.castView(downloadView, R.id.download_video, "field 'download_video'", ImageView.class);
        downloadView.setOnClickListener(new DownloadClickListener(jWPlayerViewExample));
    }

    /**
     * With no body here, the fields and listeners set in the constructor stay attached after
     * unbind.
     */
    @Override
    public void unbind() {
    }
}
