/*
 * Binds a MedishikharTestSyllabusParentActivity to its inflated view. The constructor finds
 * recycle_syllabus by id, casts it to a RecyclerView and stores it on the activity. It then routes
 * taps on id_back_btn through a debounced listener to the activity's onBackclick.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.welbefen.iitsafalta.R;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class MedishikharTestSyllabusParentActivity_ViewBinding implements Unbinder {
    @Override // butterknife.Unbinder
    public void unbind() {
        throw null;
    }

    public MedishikharTestSyllabusParentActivity_ViewBinding(MedishikharTestSyllabusParentActivity medishikharTestSyllabusParentActivity, View view) {
        // findRequiredView throws if the layout lacks this id, and castView throws if the view is
        // not a RecyclerView, so a layout mismatch fails at bind time rather than on first use.
        medishikharTestSyllabusParentActivity.recycle_syllabus = Utils.castView(Utils.findRequiredView(view, R.id.recycle_syllabus, "field 'recycle_syllabus'"), R.id.recycle_syllabus, "field 'recycle_syllabus'", RecyclerView.class);
        Utils.findRequiredView(view, R.id.id_back_btn, "method 'onBackclick'").setOnClickListener(new BackClickListener(medishikharTestSyllabusParentActivity));
    }

    /**
     * ButterKnife's DebouncingOnClickListener ignores rapid repeat clicks and then calls doClick.
     * This subclass holds the activity so that doClick can forward each accepted tap.
     */
    final class BackClickListener extends DebouncingOnClickListener {
        final MedishikharTestSyllabusParentActivity activity;

        BackClickListener(MedishikharTestSyllabusParentActivity medishikharTestSyllabusParentActivity) {
            this.activity = medishikharTestSyllabusParentActivity;
        }

        @Override // DebouncingOnClickListener
        public final void doClick(View view) {
            this.activity.onBackclick(view);
        }
    }
}
