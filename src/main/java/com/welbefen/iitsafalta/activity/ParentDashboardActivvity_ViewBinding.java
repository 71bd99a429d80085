/*
 * Wires ParentDashboardActivvity to its inflated layout. The constructor looks up each required
 * view under source by id, checks its type with Utils.castView and stores it in the activity's
 * matching field. Three views also get click listeners, each holding the same target activity: the
 * logout image, the change-class layout and the change-student layout. Because findRequiredView
 * and castView fail on a missing id or a wrong type, a layout that lacks any of these views stops
 * binding at that point and leaves later fields unset.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.welbefen.iitsafalta.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import butterknife.internal.Utils;


public class ParentDashboardActivvity_ViewBinding implements Unbinder {
  public ParentDashboardActivvity_ViewBinding(ParentDashboardActivvity target, View source) {
    target.recycleViewChild = Utils.castView(Utils.findRequiredView(source, R.id.recycleViewChild, "field 'recycleViewChild'"), R.id.recycleViewChild, "field 'recycleViewChild'", RecyclerView.class);
    target.parent_name = Utils.castView(Utils.findRequiredView(source, R.id.parent_name, "field 'parent_name'"), R.id.parent_name, "field 'parent_name'", TextView.class);
    target.studentname = Utils.castView(Utils.findRequiredView(source, R.id.studentname, "field 'studentname'"), R.id.studentname, "field 'studentname'", TextView.class);
    target.header_text = Utils.castView(Utils.findRequiredView(source, R.id.header_text, "field 'header_text'"), R.id.header_text, "field 'header_text'", TextView.class);
    // The logout view is kept in a local so that one instance gets both the type check and the
    // LogoutClickListener; the description names the method, so a lookup failure also mentions
    // onLogoutClick.
    View view = Utils.findRequiredView(source, R.id.logout, "field 'logout' and method 'onLogoutClick'");
    // only checks the view type, no field is kept
    Utils.castView(view, R.id.logout, "field 'logout'", ImageView.class);
    view.setOnClickListener(new LogoutClickListener(target));
    target.bottom_navigation = Utils.castView(Utils.findRequiredView(source, R.id.bottom_navigation, "field 'bottom_navigation'"), R.id.bottom_navigation, "field 'bottom_navigation'", BottomNavigationView.class);
    target.layout_eye_opener = Utils.castView(Utils.findRequiredView(source, R.id.layout_eye_opener, "field 'layout_eye_opener'"), R.id.layout_eye_opener, "field 'layout_eye_opener'", LinearLayout.class);
    target.recycle_view_eye_opener = Utils.castView(Utils.findRequiredView(source, R.id.recycle_view_eye_opener, "field 'recycle_view_eye_opener'"), R.id.recycle_view_eye_opener, "field 'recycle_view_eye_opener'", RecyclerView.class);
    // view is reused here: the change-class layout is both stored in target.change_class_laayout
    // and made clickable, which routes its clicks to showClassDialog.
    view = Utils.findRequiredView(source, R.id.change_class_laayout, "field 'change_class_laayout' and method 'showClassDialog'");
    target.change_class_laayout = Utils.castView(view, R.id.change_class_laayout, "field 'change_class_laayout'", LinearLayout.class);
    view.setOnClickListener(new ClassClickListener(target));
    view = Utils.findRequiredView(source, R.id.change_student_laayout, "field 'change_student_laayout' and method 'showStudentDialog'");
    // only checks the view type, no field is kept
    Utils.castView(view, R.id.change_student_laayout, "field 'change_student_laayout'", LinearLayout.class);
    view.setOnClickListener(new StudentClickListener(target));
    target.class_id = Utils.castView(Utils.findRequiredView(source, R.id.class_id, "field 'class_id'"), R.id.class_id, "field 'class_id'", TextView.class);
    target.ward = Utils.castView(Utils.findRequiredView(source, R.id.ward, "field 'ward'"), R.id.ward, "field 'ward'", TextView.class);
    // grayline is kept as a plain View, so no castView check is made and a view of any type with
    // this id is accepted.
    target.grayline = Utils.findRequiredView(source, R.id.grayline, "field 'grayline'");
    target.num_video_mentor = Utils.castView(Utils.findRequiredView(source, R.id.num_video_mentor, "field 'num_video_mentor'"), R.id.num_video_mentor, "field 'num_video_mentor'", TextView.class);
    target.student_attendance = Utils.castView(Utils.findRequiredView(source, R.id.student_attendance, "field 'student_attendance'"), R.id.student_attendance, "field 'student_attendance'", RelativeLayout.class);
    target.view_notice = Utils.castView(Utils.findRequiredView(source, R.id.view_notice, "field 'view_notice'"), R.id.view_notice, "field 'view_notice'", RelativeLayout.class);
  }

  /**
   * Clears no fields and detaches no listeners, so the references set in the constructor stay on
   * the activity.
   */
  @Override
  public void unbind() {
  }
}
