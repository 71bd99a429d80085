/*
 * Fills ImportantVideosActivity's recycler, title and player fields by finding each id in source
 * and casting it to the field's type. detail_layout is looked up as well, so it must exist in the
 * layout. unbind does nothing.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welbefen.iitsafalta.R;
import com.jwplayer.pub.view.JWPlayerView;

public class ImportantVideosActivity_ViewBinding implements Unbinder {
  @Override
  @CallSuper
  public void unbind() {
  }

  public ImportantVideosActivity_ViewBinding(ImportantVideosActivity target, View source) {
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.video_title = Utils.castView(Utils.findRequiredView(source, R.id.video_title, "field 'video_title'"), R.id.video_title, "field 'video_title'", TextView.class);
    // Required like the others: if detail_layout is missing from the layout, findRequiredView
    // throws and binding fails.
    LinearLayout detailLayout = Utils.castView(Utils.findRequiredView(source, R.id.detail_layout, "field 'detail_layout'"), R.id.detail_layout, "field 'detail_layout'", LinearLayout.class);
    target.mPlayerView = Utils.castView(Utils.findRequiredView(source, R.id.jwplayer, "field 'mPlayerView'"), R.id.jwplayer, "field 'mPlayerView'", JWPlayerView.class);
  }
}
