/*
 * Binds the parent test-list layout by hand in ButterKnife's style. The constructor looks up each
 * required view in source, casts it and stores it in the activity's public fields, then attaches
 * two debounced click handlers. findRequiredView fails when an id is missing from the layout, and
 * castView fails when the view has another type; both name the field or method in their message.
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

/**
 * Binds the parent list layout and sends id_back_btn clicks to onBackclick and id_bacck_home
 * clicks to backToHome.
 */
public class JEEShikharTestListParentActivity_ViewBinding implements Unbinder {
  public JEEShikharTestListParentActivity_ViewBinding(final JEEShikharTestListParentActivity target, View source) {
    target.recycle_missed_test = Utils.castView(Utils.findRequiredView(source, R.id.recycle_missed_test, "field 'recycle_missed_test'"), R.id.recycle_missed_test, "field 'recycle_missed_test'", RecyclerView.class);
    target.recycle_submit_test = Utils.castView(Utils.findRequiredView(source, R.id.recycle_submit_test, "field 'recycle_submit_test'"), R.id.recycle_submit_test, "field 'recycle_submit_test'", RecyclerView.class);
    target.recycle_upcoming_test = Utils.castView(Utils.findRequiredView(source, R.id.recycle_upcoming_test, "field 'recycle_upcoming_test'"), R.id.recycle_upcoming_test, "field 'recycle_upcoming_test'", RecyclerView.class);
    target.recycle_open_test = Utils.castView(Utils.findRequiredView(source, R.id.recycle_open_test, "field 'recycle_open_test'"), R.id.recycle_open_test, "field 'recycle_open_test'", RecyclerView.class);
    target.class_id_selected = Utils.castView(Utils.findRequiredView(source, R.id.class_id_selected, "field 'class_id_selected'"), R.id.class_id_selected, "field 'class_id_selected'", TextView.class);
    target.heading = Utils.castView(Utils.findRequiredView(source, R.id.heading, "field 'heading'"), R.id.heading, "field 'heading'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.id_back_btn, "field 'id_back_btn' and method 'onBackclick'");
    // The cast result is discarded: this only checks that id_back_btn is an ImageView, failing the
    // binding otherwise.
    Utils.castView(view, R.id.id_back_btn, "field 'id_back_btn'", ImageView.class);
    // An anonymous DebouncingOnClickListener, so this shares the same static debounce flag as the
    // named listener classes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackclick(v);
      }
    });
    // No field holds id_bacck_home, so the view is found but never cast.
    Utils.findRequiredView(source, R.id.id_bacck_home, "method 'backToHome'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backToHome(v);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
