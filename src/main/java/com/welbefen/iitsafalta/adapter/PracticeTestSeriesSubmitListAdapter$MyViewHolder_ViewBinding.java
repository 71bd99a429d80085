/*
 * Checks that a row view holds start_test_img as an ImageView, throwing otherwise, and keeps
 * nothing on the holder it receives.
 */
package com.welbefen.iitsafalta.adapter;

import android.view.View;
import android.widget.ImageView;


import butterknife.Unbinder;

import com.welbefen.iitsafalta.R;
import butterknife.internal.Utils;

public class PracticeTestSeriesSubmitListAdapter$MyViewHolder_ViewBinding implements Unbinder
{
    /**
     * The holder argument is never read, and unbind releases nothing.
     */
    public PracticeTestSeriesSubmitListAdapter$MyViewHolder_ViewBinding(PracticeTestSeriesSubmitListAdapter$MyViewHolder myViewHolder, View view)
    {
        View startFilterExam_img = Utils.findRequiredView(view, R.id.start_test_img, "field 'start_test_img'");

        ImageView startFilterExam_img1 = (ImageView) Utils.castView(startFilterExam_img, R.id.start_test_img, "field 'start_test_img'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
