/*
 * Wires the views of AnalyserTestListActivity's layout into the activity's fields and hooks up its
 * back button, working once against the inflated view tree passed in as source. Each lookup goes
 * through findRequiredView, which throws if the id is absent, and castView, which throws if the
 * view has another type, so a layout change shows up at bind time rather than later as a null. The
 * binding keeps no references of its own, so unbind has nothing to release.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.welbefen.iitsafalta.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class AnalyserTestListActivity_ViewBinding implements Unbinder {
  public AnalyserTestListActivity_ViewBinding(AnalyserTestListActivity target, View source) {
    target.recycle_missed_test = Utils.castView(Utils.findRequiredView(source, R.id.recycle_missed_test, "field 'recycle_missed_test'"), R.id.recycle_missed_test, "field 'recycle_missed_test'", RecyclerView.class);
    target.recycle_submit_test = Utils.castView(Utils.findRequiredView(source, R.id.recycle_submit_test, "field 'recycle_submit_test'"), R.id.recycle_submit_test, "field 'recycle_submit_test'", RecyclerView.class);
    target.recycle_upcoming_test = Utils.castView(Utils.findRequiredView(source, R.id.recycle_upcoming_test, "field 'recycle_upcoming_test'"), R.id.recycle_upcoming_test, "field 'recycle_upcoming_test'", RecyclerView.class);
    target.recycle_open_test = Utils.castView(Utils.findRequiredView(source, R.id.recycle_open_test, "field 'recycle_open_test'"), R.id.recycle_open_test, "field 'recycle_open_test'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.id_back_btn, "field 'id_back_btn' and method 'onBackclick'");
    // The cast only checks that the back button is an ImageView; the click listener is attached
    // through the uncast view reference.
    ImageView backButton = Utils.castView(view, R.id.id_back_btn, "field 'id_back_btn'", ImageView.class);
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled on the main thread, so a quick double tap calls onBackclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackclick(v);
      }
    });
    target.class_id_selected = Utils.castView(Utils.findRequiredView(source, R.id.class_id_selected, "field 'class_id_selected'"), R.id.class_id_selected, "field 'class_id_selected'", TextView.class);
    target.searchTest = Utils.castView(Utils.findRequiredView(source, R.id.searchTest, "field 'searchTest'"), R.id.searchTest, "field 'searchTest'", SearchView.class);
  }

  @Override
  public void unbind() {
  }
}
