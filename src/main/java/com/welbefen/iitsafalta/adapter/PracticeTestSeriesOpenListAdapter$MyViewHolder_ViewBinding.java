/*
 * Fills PracticeTestSeriesOpenListAdapter's holder from an item_open_test row. It keeps the
 * test_name TextView, the start_test RelativeLayout and the syllabus_test LinearLayout, which the
 * adapter uses for the name and the two clicks. ButterKnife.bind in the holder constructor runs
 * it. Every lookup, kept or not, goes through findRequiredView and castView, which throw, naming
 * the field, when an id is missing or of another type.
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

public class PracticeTestSeriesOpenListAdapter$MyViewHolder_ViewBinding implements Unbinder
{
    public PracticeTestSeriesOpenListAdapter$MyViewHolder_ViewBinding(PracticeTestSeriesOpenListAdapter.MyViewHolder myViewHolder, View view)
    {
        // start_test_img, test_status and test_duration are looked up but not kept on the holder
        View startFilterExam_img = Utils.findRequiredView(view, R.id.start_test_img, "field 'start_test_img'");
        // The row layout must therefore still contain start_test_img as an ImageView, or binding
        // fails.
        ImageView startFilterExam_img1 = (ImageView) Utils.castView(startFilterExam_img, R.id.start_test_img, "field 'start_test_img'", ImageView.class);
        // The result is discarded; the call only throws NullPointerException when myViewHolder is
        // null.
        myViewHolder.getClass();

        View testStatus_text = Utils.findRequiredView(view, R.id.test_status, "field 'test_status'");

        // For the same reason, test_status and test_duration must be TextViews in the layout.
        TextView testStatus_text1 = (TextView) Utils.castView(testStatus_text, R.id.test_status, "field 'test_status'", TextView.class);
        myViewHolder.getClass();

        View testName_text = Utils.findRequiredView(view, R.id.test_name, "field 'test_name'");

        TextView testName_text1 = (TextView) Utils.castView(testName_text, R.id.test_name, "field 'test_name'", TextView.class);
        myViewHolder.test_name = testName_text1;


        View viewStart_rel = Utils.findRequiredView(view, R.id.start_test, "field 'start_test'");

        RelativeLayout viewStart_rel2 = (RelativeLayout) Utils.castView(viewStart_rel, R.id.start_test, "field 'start_test'", RelativeLayout.class);
        myViewHolder.start_test = viewStart_rel2;


        View testDuration_text = Utils.findRequiredView(view, R.id.test_duration, "field 'test_duration'");

        TextView testDuration_text1 = (TextView) Utils.castView(testDuration_text, R.id.test_duration, "field 'test_duration'", TextView.class);
        myViewHolder.getClass();

        View syllabusTest_linear = Utils.findRequiredView(view, R.id.syllabus_test, "field 'syllabus_test'");

        LinearLayout syllabusTest_linear2 = (LinearLayout) Utils.castView(syllabusTest_linear, R.id.syllabus_test, "field 'syllabus_test'", LinearLayout.class);
        myViewHolder.syllabus_test = syllabusTest_linear2;
    }

    @Override
    public void unbind() {
    }
}
