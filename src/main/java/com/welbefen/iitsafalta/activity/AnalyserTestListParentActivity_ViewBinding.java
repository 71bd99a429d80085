/*
 * Wires AnalyserTestListParentActivity's four lists and class label into its fields and hooks up
 * two click targets: the back button goes to onBackclick and the home control to backToHome, each
 * through a DebouncingOnClickListener. Lookups use findRequiredView and castView, which throw when
 * an id is missing or a view has another type, so the layout must contain every one of these ids.
 * unbind releases nothing, since the binding holds no references of its own.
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

public class AnalyserTestListParentActivity_ViewBinding implements Unbinder {
  public AnalyserTestListParentActivity_ViewBinding(AnalyserTestListParentActivity target,
      View source) {
    target.recycle_missed_test = Utils.castView(Utils.findRequiredView(source, R.id.recycle_missed_test, "field 'recycle_missed_test'"), R.id.recycle_missed_test, "field 'recycle_missed_test'", RecyclerView.class);
    target.recycle_submit_test = Utils.castView(Utils.findRequiredView(source, R.id.recycle_submit_test, "field 'recycle_submit_test'"), R.id.recycle_submit_test, "field 'recycle_submit_test'", RecyclerView.class);
    target.recycle_upcoming_test = Utils.castView(Utils.findRequiredView(source, R.id.recycle_upcoming_test, "field 'recycle_upcoming_test'"), R.id.recycle_upcoming_test, "field 'recycle_upcoming_test'", RecyclerView.class);
    target.recycle_open_test = Utils.castView(Utils.findRequiredView(source, R.id.recycle_open_test, "field 'recycle_open_test'"), R.id.recycle_open_test, "field 'recycle_open_test'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.id_back_btn, "field 'id_back_btn' and method 'onBackclick'");
    // Only checks that the back button is an ImageView; the listener is attached through view.
    ImageView backButton = Utils.castView(view, R.id.id_back_btn, "field 'id_back_btn'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackclick(v);
      }
    });
    target.class_id_selected = Utils.castView(Utils.findRequiredView(source, R.id.class_id_selected, "field 'class_id_selected'"), R.id.class_id_selected, "field 'class_id_selected'", TextView.class);
    // The home control is looked up only for its click, so no field is set and no type check is
    // made.
    view = Utils.findRequiredView(source, R.id.id_bacck_home, "method 'backToHome'");
    view.setOnClickListener(new DebouncingOnClickListener() {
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
