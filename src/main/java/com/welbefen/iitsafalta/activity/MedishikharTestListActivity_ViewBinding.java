/*
 * Binds the views of MedishikharTestListActivity's layout into that activity's fields and wires
 * its back button, all in the constructor. unbind releases nothing, so the fields stay assigned
 * afterwards.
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

public class MedishikharTestListActivity_ViewBinding implements Unbinder {
  /**
   * Each lookup uses findRequiredView, which throws if the id is absent from source, then
   * castView, which throws if the view is not the expected class. The quoted strings only label
   * those error messages.
   */
  public MedishikharTestListActivity_ViewBinding(final MedishikharTestListActivity target,
      View source) {
    target.recycle_missed_test = Utils.castView(Utils.findRequiredView(source, R.id.recycle_missed_test, "field 'recycle_missed_test'"), R.id.recycle_missed_test, "field 'recycle_missed_test'", RecyclerView.class);
    target.recycle_submit_test = Utils.castView(Utils.findRequiredView(source, R.id.recycle_submit_test, "field 'recycle_submit_test'"), R.id.recycle_submit_test, "field 'recycle_submit_test'", RecyclerView.class);
    target.recycle_upcoming_test = Utils.castView(Utils.findRequiredView(source, R.id.recycle_upcoming_test, "field 'recycle_upcoming_test'"), R.id.recycle_upcoming_test, "field 'recycle_upcoming_test'", RecyclerView.class);
    target.recycle_open_test = Utils.castView(Utils.findRequiredView(source, R.id.recycle_open_test, "field 'recycle_open_test'"), R.id.recycle_open_test, "field 'recycle_open_test'", RecyclerView.class);
    View view;
    // The back button is looked up and type-checked as an ImageView, but the cast result is not
    // stored in any field; only its click handler is attached.
    view = Utils.findRequiredView(source, R.id.id_back_btn, "field 'id_back_btn' and method 'onBackclick'");
    Utils.castView(view, R.id.id_back_btn, "field 'id_back_btn'", ImageView.class);
    // Back-button clicks reach the activity through
    // MedishikharTestListActivity_ViewBinding$BackClickListener, which is given the target.
    view.setOnClickListener(new MedishikharTestListActivity_ViewBinding$BackClickListener(target));
    target.class_id_selected = Utils.castView(Utils.findRequiredView(source, R.id.class_id_selected, "field 'class_id_selected'"), R.id.class_id_selected, "field 'class_id_selected'", TextView.class);
    target.searchTest = Utils.castView(Utils.findRequiredView(source, R.id.searchTest, "field 'searchTest'"), R.id.searchTest, "field 'searchTest'", SearchView.class);
    target.main_subject_name = Utils.castView(Utils.findRequiredView(source, R.id.main_subject_name, "field 'main_subject_name'"), R.id.main_subject_name, "field 'main_subject_name'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
