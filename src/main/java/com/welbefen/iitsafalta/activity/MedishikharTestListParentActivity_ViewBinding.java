/*
 * Binds MedishikharTestListParentActivity's layout views into its fields and attaches two click
 * handlers, all in the constructor; unbind releases nothing.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import butterknife.Unbinder;

import com.welbefen.iitsafalta.R;
import butterknife.internal.Utils;

public class MedishikharTestListParentActivity_ViewBinding implements Unbinder {
  public MedishikharTestListParentActivity_ViewBinding(final MedishikharTestListParentActivity target,
      View source) {
    // findRequiredView throws if an id is missing from source and castView throws on a wrong view
    // class, so the layout must contain every id bound here.
    target.recycle_missed_test = Utils.castView(Utils.findRequiredView(source, R.id.recycle_missed_test, "field 'recycle_missed_test'"), R.id.recycle_missed_test, "field 'recycle_missed_test'", RecyclerView.class);
    target.recycle_submit_test = Utils.castView(Utils.findRequiredView(source, R.id.recycle_submit_test, "field 'recycle_submit_test'"), R.id.recycle_submit_test, "field 'recycle_submit_test'", RecyclerView.class);
    target.recycle_upcoming_test = Utils.castView(Utils.findRequiredView(source, R.id.recycle_upcoming_test, "field 'recycle_upcoming_test'"), R.id.recycle_upcoming_test, "field 'recycle_upcoming_test'", RecyclerView.class);
    target.recycle_open_test = Utils.castView(Utils.findRequiredView(source, R.id.recycle_open_test, "field 'recycle_open_test'"), R.id.recycle_open_test, "field 'recycle_open_test'", RecyclerView.class);
    View view;
    // The back button is only type-checked as an ImageView and not stored. Its clicks go through
    // ParentBackClickListener to the activity's onBackclick.
    view = Utils.findRequiredView(source, R.id.id_back_btn, "field 'id_back_btn' and method 'onBackclick'");
    Utils.castView(view, R.id.id_back_btn, "field 'id_back_btn'", ImageView.class);
    view.setOnClickListener(new ParentBackClickListener(target));
    target.class_id_selected = Utils.castView(Utils.findRequiredView(source, R.id.class_id_selected, "field 'class_id_selected'"), R.id.class_id_selected, "field 'class_id_selected'", TextView.class);
    // heading is bound here so that onCreate can set its text right after binding.
    target.heading = Utils.castView(Utils.findRequiredView(source, R.id.heading, "field 'heading'"), R.id.heading, "field 'heading'", TextView.class);
    // The home button is never cast, so any view class works here; its clicks go through
    // BackHomeListener to backToHome.
    view = Utils.findRequiredView(source, R.id.id_bacck_home, "method 'backToHome'");
    view.setOnClickListener(new BackHomeListener(target));
  }

  @Override
  public void unbind() {
  }
}
