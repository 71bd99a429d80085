package com.welbefen.iitsafalta.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ViewFinder;

import butterknife.Unbinder;

import com.welbefen.iitsafalta.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * fab_add_doubt is routed to addNewDoubt and id_back_btn to onBackClick. The FAB cast only checks
 * its type.
 */
public class DoubtQusetionActivity_ViewBinding implements Unbinder {
  public DoubtQusetionActivity_ViewBinding(final DoubtQusetionActivity target, View source) {
    target.recycle_view_question = ViewFinder.castView(ViewFinder.requireView(source, R.id.recycle_view_question, "field 'recycle_view_question'"), R.id.recycle_view_question, "field 'recycle_view_question'", RecyclerView.class);
    View view;
    view = ViewFinder.requireView(source, R.id.fab_add_doubt, "field 'fab_add_doubt' and method 'addNewDoubt'");
    ViewFinder.castView(view, R.id.fab_add_doubt, "field 'fab_add_doubt'", FloatingActionButton.class);
    view.setOnClickListener(new AddDoubtClickListener(target));
    view = ViewFinder.requireView(source, R.id.id_back_btn, "method 'onBackClick'");
    view.setOnClickListener(new DoubtListBackClickListener(target));
  }
}
