/*
 * Assigns RercentVideoListActivity's view fields from the inflated layout by id and attaches the
 * back-button handler. findRequiredView throws when an id is missing, and castView checks the
 * view's type. A layout lacking any of these ids therefore fails at bind time, not at first use.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.welbefen.iitsafalta.R;
import com.jwplayer.pub.view.JWPlayerView;
import butterknife.internal.Utils;


public class RercentVideoListActivity_ViewBinding implements Unbinder {
   public RercentVideoListActivity_ViewBinding(RercentVideoListActivity rercentVideoListActivity, View view) {
      rercentVideoListActivity.video_intro = Utils.castView(Utils.findRequiredView(view, R.id.video_intro, "field 'video_intro'"), R.id.video_intro, "field 'video_intro'", TextView.class);
      rercentVideoListActivity.rating_video = Utils.castView(Utils.findRequiredView(view, R.id.rating_video, "field 'rating_video'"), R.id.rating_video, "field 'rating_video'", ImageView.class);
      rercentVideoListActivity.recyclerView = Utils.castView(Utils.findRequiredView(view, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
      rercentVideoListActivity.video_details = Utils.castView(Utils.findRequiredView(view, R.id.video_details, "field 'video_details'"), R.id.video_details, "field 'video_details'", LinearLayout.class);
      rercentVideoListActivity.video_title = Utils.castView(Utils.findRequiredView(view, R.id.video_title, "field 'video_title'"), R.id.video_title, "field 'video_title'", TextView.class);
      // detail_layout must exist and be a LinearLayout, but it is kept only in this local and
      // never reaches the activity.
      View viewIds = Utils.findRequiredView(view, R.id.detail_layout, "field 'detail_layout'");
      LinearLayout detail_layout = Utils.castView(viewIds, R.id.detail_layout, "field 'detail_layout'", LinearLayout.class);
      rercentVideoListActivity.mPlayerView = Utils.castView(Utils.findRequiredView(view, R.id.jwplayer, "field 'mPlayerView'"), R.id.jwplayer, "field 'mPlayerView'", JWPlayerView.class);
      // The method name in the description string only appears in the error message if id_back_btn
      // is missing.
      Utils.findRequiredView(view, R.id.id_back_btn, "method 'onBAckPressed'").setOnClickListener(new RercentVideoListActivity_ViewBinding$a(rercentVideoListActivity));
   }

   @Override
   public void unbind() {
   }
}
