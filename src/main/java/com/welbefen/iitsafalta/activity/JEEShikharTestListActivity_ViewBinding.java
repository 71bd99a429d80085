/*
 * Connects the activity's annotated fields to the views under the given root and sends back-button
 * clicks to onBackclick, in the way ButterKnife binding code does.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbefen.iitsafalta.R;

public class JEEShikharTestListActivity_ViewBinding implements Unbinder {

    public JEEShikharTestListActivity_ViewBinding(JEEShikharTestListActivity target, View source) {
        // findRequiredView throws if an id is missing from source, and castView throws if a view
        // is not of the expected class, so a layout lacking any of these views fails while
        // binding.
        target.recycle_missed_test = Utils.castView(Utils.findRequiredView(source, R.id.recycle_missed_test, "field 'recycle_missed_test'"), R.id.recycle_missed_test, "field 'recycle_missed_test'", RecyclerView.class);
        target.recycle_submit_test = Utils.castView(Utils.findRequiredView(source, R.id.recycle_submit_test, "field 'recycle_submit_test'"), R.id.recycle_submit_test, "field 'recycle_submit_test'", RecyclerView.class);
        target.recycle_upcoming_test = Utils.castView(Utils.findRequiredView(source, R.id.recycle_upcoming_test, "field 'recycle_upcoming_test'"), R.id.recycle_upcoming_test, "field 'recycle_upcoming_test'", RecyclerView.class);
        target.recycle_open_test = Utils.castView(Utils.findRequiredView(source, R.id.recycle_open_test, "field 'recycle_open_test'"), R.id.recycle_open_test, "field 'recycle_open_test'", RecyclerView.class);
        // The back button is only checked to be an ImageView and no field keeps it. Its click
        // reaches onBackclick through a DebouncingOnClickListener, which drops rapid repeat taps.
        View view = Utils.findRequiredView(source, R.id.id_back_btn, "field 'id_back_btn' and method 'onBackclick'");
        Utils.castView(view, R.id.id_back_btn, "field 'id_back_btn'", ImageView.class);

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBackclick(clicked);
            }
        });
        target.class_id_selected = Utils.castView(Utils.findRequiredView(source, R.id.class_id_selected, "field 'class_id_selected'"), R.id.class_id_selected, "field 'class_id_selected'", TextView.class);
        target.searchTest = Utils.castView(Utils.findRequiredView(source, R.id.searchTest, "field 'searchTest'"), R.id.searchTest, "field 'searchTest'", SearchView.class);
    }

    /**
     * unbind clears nothing, so the target's view fields and the back button's listener stay set
     * afterward.
     */
    @Override
    public void unbind() {
        // Nothing to release
    }
}
