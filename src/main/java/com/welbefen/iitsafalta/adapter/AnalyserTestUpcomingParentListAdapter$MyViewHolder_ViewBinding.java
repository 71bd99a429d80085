/*
 * Fills the holder of the upcoming-test parent list from an inflated row when ButterKnife.bind
 * runs in the holder's constructor. All six ids must exist with the stated view classes. Four are
 * assigned to holder fields, and start_test_img and start_test are only checked.
 */
package com.welbefen.iitsafalta.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welbefen.iitsafalta.R;
import butterknife.internal.Utils;

public class AnalyserTestUpcomingParentListAdapter$MyViewHolder_ViewBinding implements Unbinder {
    /**
     * Each lookup throws on a missing id and each cast throws on a different view class, so
     * construction stops at the first mismatch.
     */
    public AnalyserTestUpcomingParentListAdapter$MyViewHolder_ViewBinding(AnalyserTestUpcomingParentListAdapter.MyViewHolder myViewHolder, View view) {
        View findRequiredView = Utils.findRequiredView(view, R.id.start_test_img, "field 'start_test_img'");
        // Verified but not stored: no holder field takes this ImageView.
        Utils.castView(findRequiredView, R.id.start_test_img, "field 'start_test_img'", ImageView.class);
        myViewHolder.test_status = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.test_status, "field 'test_status'"), R.id.test_status, "field 'test_status'", TextView.class);
        myViewHolder.test_name = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.test_name, "field 'test_name'"), R.id.test_name, "field 'test_name'", TextView.class);
        View findRequiredView2 = Utils.findRequiredView(view, R.id.start_test, "field 'start_test'");
        // start_test must be a RelativeLayout, but the holder has no field to receive it.
        Utils.castView(findRequiredView2, R.id.start_test, "field 'start_test'", RelativeLayout.class);
        myViewHolder.test_duration = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.test_duration, "field 'test_duration'"), R.id.test_duration, "field 'test_duration'", TextView.class);
        myViewHolder.syllabus_test = (LinearLayout) Utils.castView(Utils.findRequiredView(view, R.id.syllabus_test, "field 'syllabus_test'"), R.id.syllabus_test, "field 'syllabus_test'", LinearLayout.class);
    }

    /**
     * Leaves every assigned view reference in place.
     */
    @Override
    public void unbind() {
    }
}
