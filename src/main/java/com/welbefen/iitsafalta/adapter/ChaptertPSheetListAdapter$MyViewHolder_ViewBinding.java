/*
 * Binds ChaptertPSheetListAdapter.MyViewHolder's start icon, status text, sheet name, question
 * count and clickable start container from an inflated row by resource id, via ButterKnife's
 * findRequiredView and castView.
 */
package com.welbefen.iitsafalta.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welbefen.iitsafalta.R;
import butterknife.internal.Utils;


public class ChaptertPSheetListAdapter$MyViewHolder_ViewBinding implements Unbinder {

    /**
     * All five ids must be in the row layout with these widget classes, start_test as a
     * RelativeLayout and start_test_img as an ImageView. Otherwise the lookup or the cast throws
     * when the holder is bound.
     */
    public ChaptertPSheetListAdapter$MyViewHolder_ViewBinding(ChaptertPSheetListAdapter.MyViewHolder myViewHolder, View view) {
        myViewHolder.start_test_img = Utils.castView(Utils.findRequiredView(view, R.id.start_test_img, "field 'start_test_img'"), R.id.start_test_img, "field 'start_test_img'", ImageView.class);
        myViewHolder.test_status = Utils.castView(Utils.findRequiredView(view, R.id.test_status, "field 'test_status'"), R.id.test_status, "field 'test_status'", TextView.class);
        myViewHolder.test_name = Utils.castView(Utils.findRequiredView(view, R.id.test_name, "field 'test_name'"), R.id.test_name, "field 'test_name'", TextView.class);
        myViewHolder.start_test = Utils.castView(Utils.findRequiredView(view, R.id.start_test, "field 'start_test'"), R.id.start_test, "field 'start_test'", RelativeLayout.class);
        myViewHolder.test_question = Utils.castView(Utils.findRequiredView(view, R.id.test_question, "field 'test_question'"), R.id.test_question, "field 'test_question'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
