/*
 * Connects the open-test row holder to the views of its layout. It looks up each required id and
 * casts it to the expected widget type. It runs from the holder's ButterKnife.bind call, which
 * finds this class by binary name plus _ViewBinding. The holder has no status field, so
 * test_status is only checked for presence. A missing id or a wrong widget type still makes this
 * throw.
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

public class AnalyserTestOpenListAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public AnalyserTestOpenListAdapter$MyViewHolder_ViewBinding(AnalyserTestOpenListAdapter.MyViewHolder holder, View view) {
        // looked up but not kept on the holder
        ImageView startTestImage = Utils.castView(Utils.findRequiredView(view, R.id.start_test_img, "field 'start_test_img'"), R.id.start_test_img, "field 'start_test_img'", ImageView.class);
        TextView testStatus = Utils.castView(Utils.findRequiredView(view, R.id.test_status, "field 'test_status'"), R.id.test_status, "field 'test_status'", TextView.class);
        holder.test_name = Utils.castView(Utils.findRequiredView(view, R.id.test_name, "field 'test_name'"), R.id.test_name, "field 'test_name'", TextView.class);
        holder.start_test = Utils.castView(Utils.findRequiredView(view, R.id.start_test, "field 'start_test'"), R.id.start_test, "field 'start_test'", RelativeLayout.class);
        holder.test_duration = Utils.castView(Utils.findRequiredView(view, R.id.test_duration, "field 'test_duration'"), R.id.test_duration, "field 'test_duration'", TextView.class);
        holder.syllabus_test = Utils.castView(Utils.findRequiredView(view, R.id.syllabus_test, "field 'syllabus_test'"), R.id.syllabus_test, "field 'syllabus_test'", LinearLayout.class);
    }

    @Override
    public void unbind() {
    }
}
