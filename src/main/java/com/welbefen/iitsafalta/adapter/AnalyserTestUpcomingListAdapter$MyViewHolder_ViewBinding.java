package com.welbefen.iitsafalta.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welbefen.iitsafalta.R;

public class AnalyserTestUpcomingListAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public AnalyserTestUpcomingListAdapter$MyViewHolder_ViewBinding(AnalyserTestUpcomingListAdapter.MyViewHolder myViewHolder, View view) {
        View findRequiredView = u3.d_2.c(view, R.id.start_test_img, "field 'start_test_img'");
        u3.d_2.b(findRequiredView, R.id.start_test_img, "field 'start_test_img'", ImageView.class);
        // test_status and test_name must be TextViews, syllabus_test a LinearLayout; a different
        // widget type fails at these casts.
        myViewHolder.test_status = (TextView) u3.d_2.b(u3.d_2.c(view, R.id.test_status, "field 'test_status'"), R.id.test_status, "field 'test_status'", TextView.class);
        myViewHolder.test_name = (TextView) u3.d_2.b(u3.d_2.c(view, R.id.test_name, "field 'test_name'"), R.id.test_name, "field 'test_name'", TextView.class);
        View findRequiredView2 = u3.d_2.c(view, R.id.start_test, "field 'start_test'");
        u3.d_2.b(findRequiredView2, R.id.start_test, "field 'start_test'", RelativeLayout.class);
        myViewHolder.test_duration = (TextView) u3.d_2.b(u3.d_2.c(view, R.id.test_duration, "field 'test_duration'"), R.id.test_duration, "field 'test_duration'", TextView.class);
        myViewHolder.syllabus_test = (LinearLayout) u3.d_2.b(u3.d_2.c(view, R.id.syllabus_test, "field 'syllabus_test'"), R.id.syllabus_test, "field 'syllabus_test'", LinearLayout.class);
    }
}
