/*
 * Looks up the six child views of one chapter-test row and stores them in the matching public
 * fields of ChaptertTestListAdapter.MyViewHolder. Each lookup uses ButterKnife's Utils:
 * findRequiredView fetches the view by id, and castView checks it against the expected widget
 * class. The quoted field name is used in the error text.
 */
package com.welbefen.iitsafalta.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welbefen.iitsafalta.R;
import butterknife.internal.Utils;


public class ChaptertTestListAdapter$MyViewHolder_ViewBinding implements Unbinder {
    /**
     * Every field is filled inside the constructor, so the holder is complete once this returns. A
     * missing id or a view of the wrong class stops binding with an exception that names that
     * field.
     */
    public ChaptertTestListAdapter$MyViewHolder_ViewBinding(ChaptertTestListAdapter.MyViewHolder target, View source) {
        target.start_test_img = Utils.castView(Utils.findRequiredView(source, R.id.start_test_img, "field 'start_test_img'"), R.id.start_test_img, "field 'start_test_img'", ImageView.class);
        target.test_status = Utils.castView(Utils.findRequiredView(source, R.id.test_status, "field 'test_status'"), R.id.test_status, "field 'test_status'", TextView.class);
        target.test_name = Utils.castView(Utils.findRequiredView(source, R.id.test_name, "field 'test_name'"), R.id.test_name, "field 'test_name'", TextView.class);
        target.start_test = Utils.castView(Utils.findRequiredView(source, R.id.start_test, "field 'start_test'"), R.id.start_test, "field 'start_test'", RelativeLayout.class);
        target.test_question = Utils.castView(Utils.findRequiredView(source, R.id.test_question, "field 'test_question'"), R.id.test_question, "field 'test_question'", TextView.class);
        target.test_duration = Utils.castView(Utils.findRequiredView(source, R.id.test_duration, "field 'test_duration'"), R.id.test_duration, "field 'test_duration'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
