/*
 * Wires a ChildActivityAnalysis screen to its layout. The constructor looks up each view by id in
 * source and checks its type. It stores most of those views in the target's fields and attaches
 * one click listener per tappable view, each forwarding to a handler on the same target. Every
 * lookup goes through findRequiredView, so a layout that lacks any of these ids fails at bind
 * time. The exception names the missing field or method instead of leaving a null field.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welbefen.iitsafalta.R;
import com.twigsntwines.daterangepicker.DatePickerSpinner;

public class ChildActivityAnalysis_ViewBinding implements Unbinder {

  /**
   * source is searched for every id, so it must already hold the target's inflated layout. Each
   * step reads only source, so the order of the assignments has no effect on the result.
   */
  public ChildActivityAnalysis_ViewBinding(
      ChildActivityAnalysis target, View source) {
    target.recycle_last_logins =
        Utils.castView(
            Utils.findRequiredView(source, R.id.recycle_last_logins, "field 'recycle_last_logins'"),
            R.id.recycle_last_logins,
            "field 'recycle_last_logins'",
            RecyclerView.class);
    // view is reused for each lookup that needs both a stored field and a click listener, so the
    // one found View is cast, stored and wired in turn.
    View view;
    view =
        Utils.findRequiredView(
            source, R.id.video_analysis_layout, "field 'video_analysis_layout' and method 'onVideoAnalysisClick'");
    target.video_analysis_layout =
        Utils.castView(view, R.id.video_analysis_layout, "field 'video_analysis_layout'", LinearLayout.class);
    // Each listener holds the target and calls one of its handlers; for example, a tap on
    // video_analysis_layout ends in target.onVideoAnalysisClick(view).
    view.setOnClickListener(
        new VideoAnalysisClickListener(target));
    view =
        Utils.findRequiredView(
            source, R.id.login_analysis_layout, "field 'login_analysis_layout' and method 'onLoginAnalysisClick'");
    target.login_analysis_layout =
        Utils.castView(view, R.id.login_analysis_layout, "field 'login_analysis_layout'", LinearLayout.class);
    view.setOnClickListener(
        new LoginAnalysisClickListener(target));
    view =
        Utils.findRequiredView(
            source, R.id.app_usage_analysis_layout, "field 'app_usage_analysis_layout' and method 'onAppUsageClick'");
    target.app_usage_analysis_layout =
        Utils.castView(view, R.id.app_usage_analysis_layout, "field 'app_usage_analysis_layout'", LinearLayout.class);
    view.setOnClickListener(
        new AppUsageClickListener(target));
    view =
        Utils.findRequiredView(source, R.id.today_layout, "field 'today_layout' and method 'onTodayClick'");
    // today_layout is only type-checked, not stored on the target, but its listener is still
    // attached to the found view. yesterday, week and custom below follow the same pattern.
    Utils.castView(view, R.id.today_layout, "field 'today_layout'", LinearLayout.class);
    view.setOnClickListener(
        new TodayClickListener(target));
    view =
        Utils.findRequiredView(source, R.id.yesterday_layout, "field 'yesterday_layout' and method 'onYesterdayClick'");
    Utils.castView(view, R.id.yesterday_layout, "field 'yesterday_layout'", LinearLayout.class);
    view.setOnClickListener(
        new YesterdayClickListener(target));
    view =
        Utils.findRequiredView(source, R.id.week_layout, "field 'week_layout' and method 'onWeekClick'");
    Utils.castView(view, R.id.week_layout, "field 'week_layout'", LinearLayout.class);
    view.setOnClickListener(
        new WeekClickListener(target));
    view =
        Utils.findRequiredView(source, R.id.custom_layout, "field 'custom_layout' and method 'onCustomClick'");
    Utils.castView(view, R.id.custom_layout, "field 'custom_layout'", LinearLayout.class);
    view.setOnClickListener(
        new CustomClickListener(target));
    target.today_analysis =
        Utils.castView(
            Utils.findRequiredView(source, R.id.today_analysis, "field 'today_analysis'"),
            R.id.today_analysis,
            "field 'today_analysis'",
            TextView.class);
    target.yesterday_analysis =
        Utils.castView(
            Utils.findRequiredView(source, R.id.yesterday_analysis, "field 'yesterday_analysis'"),
            R.id.yesterday_analysis,
            "field 'yesterday_analysis'",
            TextView.class);
    target.week_analysis =
        Utils.castView(
            Utils.findRequiredView(source, R.id.week_analysis, "field 'week_analysis'"),
            R.id.week_analysis,
            "field 'week_analysis'",
            TextView.class);
    target.custom_analysis =
        Utils.castView(
            Utils.findRequiredView(source, R.id.custom_analysis, "field 'custom_analysis'"),
            R.id.custom_analysis,
            "field 'custom_analysis'",
            TextView.class);
    // These four are stored as plain View with no cast, so a view of any type under these ids is
    // accepted.
    target.today_view = Utils.findRequiredView(source, R.id.today_view, "field 'today_view'");
    target.yesterday_view = Utils.findRequiredView(source, R.id.yesterday_view, "field 'yesterday_view'");
    target.week_view = Utils.findRequiredView(source, R.id.week_view, "field 'week_view'");
    target.custom_view = Utils.findRequiredView(source, R.id.custom_view, "field 'custom_view'");
    // heading and datePickerSpinner are only looked up and type-checked, and the target gets no
    // reference to either. A missing or wrongly typed view still makes binding fail.
    view = Utils.findRequiredView(source, R.id.heading, "field 'heading'");
    Utils.castView(view, R.id.heading, "field 'heading'", TextView.class);
    view = Utils.findRequiredView(source, R.id.datePickerSpinner, "field 'datePickerSpinner'");
    Utils.castView(view, R.id.datePickerSpinner, "field 'datePickerSpinner'", DatePickerSpinner.class);
    target.overall_time =
        Utils.castView(
            Utils.findRequiredView(source, R.id.overall_time, "field 'overall_time'"),
            R.id.overall_time,
            "field 'overall_time'",
            TextView.class);
    target.overall_time_layout =
        Utils.castView(
            Utils.findRequiredView(source, R.id.overall_time_layout, "field 'overall_time_layout'"),
            R.id.overall_time_layout,
            "field 'overall_time_layout'",
            CardView.class);
    // These two views get listeners but no field, so each lookup is chained straight into
    // setOnClickListener. The message names only the method because nothing else depends on the
    // view.
    Utils.findRequiredView(source, R.id.id_back_btn, "method 'onBackClick'")
        .setOnClickListener(
            new ChildActivityAnalysis_ViewBinding$BackClickListener(target));
    Utils.findRequiredView(source, R.id.id_bacck_home, "method 'backToHome'")
        .setOnClickListener(
            new BackToHomeClickListener(target));
  }

  @Override
  public void unbind() {
  }
}
