/*
 * Fills DownloadVideoActivity's five bound fields from the inflated view in the constructor, then
 * gives the back button a debounced listener that calls backActivity with the tapped view. Each
 * lookup throws IllegalStateException if its id is missing or, through castView, has the wrong
 * type. A broken layout therefore fails at bind time rather than on first use.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jwplayer.pub.view.JWPlayerView;
import com.welbefen.iitsafalta.R;

/**
 * Binds DownloadVideoActivity's views and its back button (id_back_btn to backActivity).
 */
public class DownloadVideoActivity_ViewBinding implements Unbinder {
    public DownloadVideoActivity_ViewBinding(final DownloadVideoActivity target, View source) {
        target.mPlayerView = Utils.castView(Utils.findRequiredView(source, R.id.jwplayer, "field 'mPlayerView'"), R.id.jwplayer, "field 'mPlayerView'", JWPlayerView.class);
        target.video_details = Utils.castView(Utils.findRequiredView(source, R.id.video_details, "field 'video_details'"), R.id.video_details, "field 'video_details'", LinearLayout.class);
        target.video_title = Utils.castView(Utils.findRequiredView(source, R.id.video_title, "field 'video_title'"), R.id.video_title, "field 'video_title'", TextView.class);
        target.video_intro = Utils.castView(Utils.findRequiredView(source, R.id.video_intro, "field 'video_intro'"), R.id.video_intro, "field 'video_intro'", TextView.class);
        target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // The back button is looked up once. castView only checks that it is an ImageView, and the
        // same view then receives the listener.
        View view = Utils.findRequiredView(source, R.id.id_back_btn, "method 'backActivity'");
        Utils.castView(view, R.id.id_back_btn, "field 'id_back_btn'", ImageView.class);
        // The anonymous listener captures target, which is why the constructor parameter is
        // declared final.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.backActivity(v);
            }
        });
    }

    /**
     * Nothing is cleared on unbind, so the activity's fields keep their views.
     */
    @Override
    public void unbind() {
    }
}
