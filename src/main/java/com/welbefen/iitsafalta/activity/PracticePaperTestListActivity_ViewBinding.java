/*
 * Binds the views of PracticePaperTestListActivity by id into its public fields and sends
 * back-button clicks to onBackclick through OnBackClickListener. findRequiredView fails when an id
 * is absent from the given root, so this can only run after the activity's layout has been set.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.welbefen.iitsafalta.R;
import butterknife.internal.Utils;


public class PracticePaperTestListActivity_ViewBinding implements Unbinder {
    public PracticePaperTestListActivity_ViewBinding(PracticePaperTestListActivity practicePaperTestListActivity, View view) {
        // Each field is found with findRequiredView and checked for type with castView. The quoted
        // text names the field in the error raised when the view is missing or of the wrong type.
        practicePaperTestListActivity.recycle_missed_test = (RecyclerView) Utils.castView(Utils.findRequiredView(view, R.id.recycle_missed_test, "field 'recycle_missed_test'"), R.id.recycle_missed_test, "field 'recycle_missed_test'", RecyclerView.class);
        practicePaperTestListActivity.recycle_submit_test = (RecyclerView) Utils.castView(Utils.findRequiredView(view, R.id.recycle_submit_test, "field 'recycle_submit_test'"), R.id.recycle_submit_test, "field 'recycle_submit_test'", RecyclerView.class);
        practicePaperTestListActivity.recycle_upcoming_test = (RecyclerView) Utils.castView(Utils.findRequiredView(view, R.id.recycle_upcoming_test, "field 'recycle_upcoming_test'"), R.id.recycle_upcoming_test, "field 'recycle_upcoming_test'", RecyclerView.class);
        practicePaperTestListActivity.recycle_open_test = (RecyclerView) Utils.castView(Utils.findRequiredView(view, R.id.recycle_open_test, "field 'recycle_open_test'"), R.id.recycle_open_test, "field 'recycle_open_test'", RecyclerView.class);
        // The back button is not kept in a field. Only its click listener is set, which wraps the
        // activity so that clicks reach onBackclick.
        ImageView id_back_btn = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.id_back_btn, "field 'id_back_btn' and method 'onBackclick'"), R.id.id_back_btn, "field 'id_back_btn'", ImageView.class);
        id_back_btn.setOnClickListener(new OnBackClickListener(practicePaperTestListActivity));
        practicePaperTestListActivity.class_id_selected = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.class_id_selected, "field 'class_id_selected'"), R.id.class_id_selected, "field 'class_id_selected'", TextView.class);
        practicePaperTestListActivity.searchTest = (SearchView) Utils.castView(Utils.findRequiredView(view, R.id.searchTest, "field 'searchTest'"), R.id.searchTest, "field 'searchTest'", SearchView.class);
    }

    // The bound views are never released.
    @Override
    public void unbind() {
    }
}
