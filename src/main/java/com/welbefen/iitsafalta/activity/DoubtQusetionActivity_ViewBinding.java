/*
 * Binds DoubtQusetionActivity to its layout: it stores the doubt list view on the target and wires
 * two clicks. The add-doubt floating button is type-checked but not stored and calls addNewDoubt
 * through AddDoubtClickListener; the back button calls onBackClick through
 * DoubtListBackClickListener. A missing or mistyped view throws during binding, and unbind does
 * nothing.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;


import butterknife.Unbinder;

import com.welbefen.iitsafalta.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import butterknife.internal.Utils;

public class DoubtQusetionActivity_ViewBinding implements Unbinder {
  public DoubtQusetionActivity_ViewBinding(final DoubtQusetionActivity target, View source) {
    target.recycle_view_question = Utils.castView(Utils.findRequiredView(source, R.id.recycle_view_question, "field 'recycle_view_question'"), R.id.recycle_view_question, "field 'recycle_view_question'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.fab_add_doubt, "field 'fab_add_doubt' and method 'addNewDoubt'");
    Utils.castView(view, R.id.fab_add_doubt, "field 'fab_add_doubt'", FloatingActionButton.class);
    view.setOnClickListener(new AddDoubtClickListener(target));
    view = Utils.findRequiredView(source, R.id.id_back_btn, "method 'onBackClick'");
    view.setOnClickListener(new DoubtListBackClickListener(target));
  }

  @Override
  public void unbind() {
  }
}
