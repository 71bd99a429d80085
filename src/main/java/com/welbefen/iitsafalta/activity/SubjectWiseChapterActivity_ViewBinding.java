/*
 * Wires SubjectWiseChapterActivity's views and clicks by hand. The constructor looks up each
 * required view in source, checks its type and stores it in the target. It then attaches listeners
 * that call backActivity and onHomeBackClick.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.welbefen.iitsafalta.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class SubjectWiseChapterActivity_ViewBinding implements Unbinder {
  public SubjectWiseChapterActivity_ViewBinding(SubjectWiseChapterActivity target, View source) {
    // findRequiredView throws, quoting the description, when the id is absent, so a layout without
    // these views fails here.
    target.recycle_item_subject_video = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.recycle_item_subject_video, "field 'recycle_item_subject_video'"), R.id.recycle_item_subject_video, "field 'recycle_item_subject_video'", RecyclerView.class);
    target.sub_name = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.sub_name, "field 'sub_name'"), R.id.sub_name, "field 'sub_name'", TextView.class);
    target.total_chapter = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.total_chapter, "field 'total_chapter'"), R.id.total_chapter, "field 'total_chapter'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.id_back_btn, "field 'id_back_btn' and method 'backActivity'");
    // Only checks that the back button is an ImageView; the result is discarded.
    Utils.findRequiredViewAsType(view, R.id.id_back_btn, "field 'id_back_btn'", ImageView.class);
    // The debouncing listener ignores clicks arriving right after one it has just handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backActivity(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_bacck_home, "method 'onHomeBackClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHomeBackClick(v);
      }
    });
  }

  /**
   * Releases nothing: the view fields and click listeners stay in place.
   */
  @Override
  public void unbind() {
  }
}
