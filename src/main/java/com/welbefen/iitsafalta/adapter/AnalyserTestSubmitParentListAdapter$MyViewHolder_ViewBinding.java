package com.welbefen.iitsafalta.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welbefen.iitsafalta.R;
import butterknife.internal.Utils;

public class AnalyserTestSubmitParentListAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public AnalyserTestSubmitParentListAdapter$MyViewHolder_ViewBinding(AnalyserTestSubmitParentListAdapter.MyViewHolder myViewHolder, View view) {
        View findRequiredView = Utils.findRequiredView(view, R.id.start_test_img, "field 'start_test_img'");
        Utils.castView(findRequiredView, R.id.start_test_img, "field 'start_test_img'", ImageView.class);
        View findRequiredView2 = Utils.findRequiredView(view, R.id.test_status, "field 'test_status'");
        TextView textView = (TextView) Utils.castView(findRequiredView2, R.id.test_status, "field 'test_status'", TextView.class);
        View findRequiredView3 = Utils.findRequiredView(view, R.id.test_name, "field 'test_name'");
        // Casts follow the widget types in item_submitted_test: test_name and test_duration are
        // TextViews, start_test a RelativeLayout, syllabus_test a LinearLayout.
        myViewHolder.test_name = (TextView) Utils.castView(findRequiredView3, R.id.test_name, "field 'test_name'", TextView.class);
        View findRequiredView4 = Utils.findRequiredView(view, R.id.start_test, "field 'start_test'");
        myViewHolder.start_test = (RelativeLayout) Utils.castView(findRequiredView4, R.id.start_test, "field 'start_test'", RelativeLayout.class);
        View findRequiredView5 = Utils.findRequiredView(view, R.id.test_duration, "field 'test_duration'");
        myViewHolder.test_duration = (TextView) Utils.castView(findRequiredView5, R.id.test_duration, "field 'test_duration'", TextView.class);
        View findRequiredView6 = Utils.findRequiredView(view, R.id.syllabus_test, "field 'syllabus_test'");
        myViewHolder.syllabus_test = (LinearLayout) Utils.castView(findRequiredView6, R.id.syllabus_test, "field 'syllabus_test'", LinearLayout.class);
    }

    @Override
    public void unbind() {
    }
}
