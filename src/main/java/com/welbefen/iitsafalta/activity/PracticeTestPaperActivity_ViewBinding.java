/*
 * ButterKnife binding for the paper type screen, called with the activity and its root view: it
 * fills the recycler field and wires the home and back buttons to debounced listeners that call
 * onHomeClick and onBackclick. unbind is empty, so nothing is cleared.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.welbefen.iitsafalta.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class PracticeTestPaperActivity_ViewBinding implements Unbinder {
    public PracticeTestPaperActivity_ViewBinding(PracticeTestPaperActivity activity, View root) {

        // Throws at bind time if the id is missing from the layout or is not a RecyclerView.
        activity.recycle_view_paper_type = Utils.castView(Utils.findRequiredView(root, R.id.recycle_view_paper_type, "field 'recycle_view_paper_type'"), R.id.recycle_view_paper_type, "field 'recycle_view_paper_type'", RecyclerView.class);
        Utils.findRequiredView(root, R.id.id_bacck_home, "method 'onHomeClick'").setOnClickListener(new PracticeTestPaperActivity_ViewBinding.HomeClickListener(activity));
        Utils.findRequiredView(root, R.id.id_back_btn, "method 'onBackclick'").setOnClickListener(new PracticeTestPaperActivity_ViewBinding.BackclickListener(activity));
    }

    /**
     * Debounced, so a rapid second tap does not reach onHomeClick and start the dashboard again.
     */
    public static final class HomeClickListener extends DebouncingOnClickListener {
        public final PracticeTestPaperActivity target;

        public HomeClickListener(PracticeTestPaperActivity testPaperActivity) {
            target = testPaperActivity;
        }

        @Override
        public final void doClick(View view) {
            target.onHomeClick(view);
        }
    }

    /**
     * Uses the same debounced forwarding for the back button, calling onBackclick.
     */
    public static final class BackclickListener extends DebouncingOnClickListener {
        public final PracticeTestPaperActivity target;

        public BackclickListener(PracticeTestPaperActivity testPaperActivity) {
            target = testPaperActivity;
        }

        @Override
        public final void doClick(View view) {
            target.onBackclick(view);
        }
    }

    @Override
    public void unbind() {
    }
}
