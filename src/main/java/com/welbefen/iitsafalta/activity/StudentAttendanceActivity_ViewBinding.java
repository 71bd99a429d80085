/*
 * Binds StudentAttendanceActivity's recycler and header fields by id; findRequiredView throws if
 * either id is missing from the layout, and castView checks each view's type before assignment.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.welbefen.iitsafalta.R;
import butterknife.internal.Utils;


public class StudentAttendanceActivity_ViewBinding implements Unbinder {
   public StudentAttendanceActivity_ViewBinding(StudentAttendanceActivity activity, View view) {
      activity.recycle_notice_board = Utils.castView(Utils.findRequiredView(view, R.id.recycle_notice_board, "field 'recycle_notice_board'"), R.id.recycle_notice_board, "field 'recycle_notice_board'", RecyclerView.class);
      activity.top_layout = Utils.castView(Utils.findRequiredView(view, R.id.top_layout, "field 'top_layout'"), R.id.top_layout, "field 'top_layout'", LinearLayout.class);
   }

   @Override
   public void unbind() {
   }
}
