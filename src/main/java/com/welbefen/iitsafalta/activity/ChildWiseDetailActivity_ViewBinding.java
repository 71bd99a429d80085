/*
 * Connects the child-wise detail screen's views to the activity. Each required view is looked up
 * by id under the given root and type-checked with castView. It is then either stored in an
 * activity field (child_name, barchart, jee_shikhar_layout, student_attendance) or given a click
 * listener that calls the matching activity method. All binding happens in the constructor, so it
 * has to run after the activity's layout is in place and before those fields are read.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welbefen.iitsafalta.R;
import com.github.mikephil.charting.charts.BarChart;

import lecho.lib.hellocharts.view.PieChartView;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class ChildWiseDetailActivity_ViewBinding implements Unbinder {
  /**
   * Each findRequiredView throws when the id is not under view, and castView throws when the view
   * is of another class. The description strings only feed those error messages, so a layout
   * change surfaces here as an exception at bind time.
   */
  public ChildWiseDetailActivity_ViewBinding(final ChildWiseDetailActivity activity, View view) {
    View view2;
    view2 = Utils.findRequiredView(view, R.id.view_test_analysis, "field 'view_test_analysis' and method 'onTestClick'");
    // only checks the view type; the activity does not keep this view
    Utils.castView(view2, R.id.view_test_analysis, "field 'view_test_analysis'", RelativeLayout.class);
    // DebouncingOnClickListener suppresses repeated clicks that arrive before an earlier one has
    // been handled, so a rapid double tap calls onTestClick once.
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.onTestClick(view);
      }
    });
    view2 = Utils.findRequiredView(view, R.id.view_activity_analysis, "field 'view_activity_analysis' and method 'onActivityAnalysisClick'");
    Utils.castView(view2, R.id.view_activity_analysis, "field 'view_activity_analysis'", RelativeLayout.class);
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.onActivityAnalysisClick(view);
      }
    });
    view2 = Utils.findRequiredView(view, R.id.view_notice_analysis, "field 'view_notice_analysis' and method 'onNoticeClick'");
    Utils.castView(view2, R.id.view_notice_analysis, "field 'view_notice_analysis'", RelativeLayout.class);
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.onNoticeClick(view);
      }
    });
    activity.child_name = Utils.castView(Utils.findRequiredView(view, R.id.child_name, "field 'child_name'"), R.id.child_name, "field 'child_name'", TextView.class);
    // The pie chart is type-checked but not stored, the same as the clickable layouts above.
    view2 = Utils.findRequiredView(view, R.id.pie_chart_video, "field 'pie_chart_video'");
    Utils.castView(view2, R.id.pie_chart_video, "field 'pie_chart_video'", PieChartView.class);
    // The bar chart is stored in the activity's barchart field after its class is checked.
    activity.barchart = Utils.castView(Utils.findRequiredView(view, R.id.barchart, "field 'barchart'"), R.id.barchart, "field 'barchart'", BarChart.class);
    view2 = Utils.findRequiredView(view, R.id.view_jee_shikhar_analysis, "field 'view_jee_shikhar_analysis' and method 'onJeeShikharClick'");
    Utils.castView(view2, R.id.view_jee_shikhar_analysis, "field 'view_jee_shikhar_analysis'", RelativeLayout.class);
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.onJeeShikharClick(view);
      }
    });
    view2 = Utils.findRequiredView(view, R.id.view_ps_test_analysis, "field 'view_ps_test_analysis' and method 'onPSTestClick'");
    Utils.castView(view2, R.id.view_ps_test_analysis, "field 'view_ps_test_analysis'", RelativeLayout.class);
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.onPSTestClick(view);
      }
    });
    activity.jee_shikhar_layout = Utils.castView(Utils.findRequiredView(view, R.id.jee_shikhar_layout, "field 'jee_shikhar_layout'"), R.id.jee_shikhar_layout, "field 'jee_shikhar_layout'", LinearLayout.class);
    activity.student_attendance = Utils.castView(Utils.findRequiredView(view, R.id.student_attendance, "field 'student_attendance'"), R.id.student_attendance, "field 'student_attendance'", RelativeLayout.class);
    // These last three views get only a click listener, with no type check and no field on the
    // activity.
    Utils.findRequiredView(view, R.id.view_medishikhar_analysis, "method 'onMedishikharTestClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.onMedishikharTestClick(view);
      }
    });
    Utils.findRequiredView(view, R.id.id_back_btn, "method 'onBackClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.onBackClick(view);
      }
    });
    Utils.findRequiredView(view, R.id.id_bacck_home, "method 'backToHome'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.backToHome(view);
      }
    });
  }

  @Override
  public void unbind() {
    // no references are kept here, so there is nothing to release
  }
}
