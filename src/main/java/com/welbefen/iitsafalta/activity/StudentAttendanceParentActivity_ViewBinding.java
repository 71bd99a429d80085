/*
 * Binding class that ButterKnife.bind(this) in StudentAttendanceParentActivity uses. Its
 * constructor looks up the recycler view, the top layout and the search view in the given view
 * tree, checks each one's type and stores it in the activity's public fields. Every lookup is
 * required, so a layout lacking one of these ids fails at bind time.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.welbefen.iitsafalta.R;
import butterknife.internal.Utils;


public class StudentAttendanceParentActivity_ViewBinding implements Unbinder {
  public StudentAttendanceParentActivity_ViewBinding(StudentAttendanceParentActivity target,
      View source) {
    target.recycle_notice_board = Utils.castView(Utils.findRequiredView(source, R.id.recycle_notice_board, "field 'recycle_notice_board'"), R.id.recycle_notice_board, "field 'recycle_notice_board'", RecyclerView.class);
    target.top_layout = Utils.castView(Utils.findRequiredView(source, R.id.top_layout, "field 'top_layout'"), R.id.top_layout, "field 'top_layout'", LinearLayout.class);
    target.searchNotice = Utils.castView(Utils.findRequiredView(source, R.id.searchNotice, "field 'searchNotice'"), R.id.searchNotice, "field 'searchNotice'", SearchView.class);
    // Also requires a TextView with id main_subject_name in the layout; the view found is not
    // stored.
    Utils.castView(Utils.findRequiredView(source, R.id.main_subject_name, "field 'main_subject_name'"), R.id.main_subject_name, "field 'main_subject_name'", TextView.class);
  }

  /**
   * Does nothing, so the activity's fields keep their views.
   */
  @Override
  public void unbind() {
  }
}
