/*
 * ButterKnife binding for the practice test list screen: ButterKnife.bind in the activity locates
 * this class by name and calls its constructor with the window's root view. The constructor fills
 * the activity's annotated view fields and attaches debounced click listeners that forward the
 * back and home taps to onBackclick and backToHome. unbind is empty, so the fields and listeners
 * stay attached for the activity's life.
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
import butterknife.internal.DebouncingOnClickListener;

public class PracticeTestListParentActivity_ViewBinding implements Unbinder {
    public PracticeTestListParentActivity_ViewBinding(PracticeTestListParentActivity parentActivity, View root) {

        // findRequiredView throws with the quoted description when the id is absent from the
        // layout, and castView throws when the view is not the expected class, so a layout change
        // fails at bind time rather than on first use.
        parentActivity.recycle_missed_test = Utils.castView(Utils.findRequiredView(root, R.id.recycle_missed_test, "field 'recycle_missed_test'"), R.id.recycle_missed_test, "field 'recycle_missed_test'", RecyclerView.class);
        parentActivity.recycle_submit_test = Utils.castView(Utils.findRequiredView(root, R.id.recycle_submit_test, "field 'recycle_submit_test'"), R.id.recycle_submit_test, "field 'recycle_submit_test'", RecyclerView.class);
        parentActivity.recycle_upcoming_test = Utils.castView(Utils.findRequiredView(root, R.id.recycle_upcoming_test, "field 'recycle_upcoming_test'"), R.id.recycle_upcoming_test, "field 'recycle_upcoming_test'", RecyclerView.class);
        parentActivity.recycle_open_test = Utils.castView(Utils.findRequiredView(root, R.id.recycle_open_test, "field 'recycle_open_test'"), R.id.recycle_open_test, "field 'recycle_open_test'", RecyclerView.class);
        // The back button has no field in the activity; its view is fetched once, type-checked,
        // and given the click listener.
        View view = Utils.findRequiredView(root, R.id.id_back_btn, "field 'id_back_btn' and method 'onBackclick'");
        // verifies the back button's view type
        Utils.castView(view, R.id.id_back_btn, "field 'id_back_btn'", ImageView.class);
        view.setOnClickListener(new PracticeTestListParentActivity_ViewBinding.BackclickListener(parentActivity));
        parentActivity.class_id_selected = Utils.castView(Utils.findRequiredView(root, R.id.class_id_selected, "field 'class_id_selected'"), R.id.class_id_selected, "field 'class_id_selected'", TextView.class);
        parentActivity.heading = Utils.castView(Utils.findRequiredView(root, R.id.heading, "field 'heading'"), R.id.heading, "field 'heading'", TextView.class);
        parentActivity.upcoming_test_header = Utils.castView(Utils.findRequiredView(root, R.id.upcoming_test_header, "field 'upcoming_test_header'"), R.id.upcoming_test_header, "field 'upcoming_test_header'", TextView.class);
        parentActivity.missed_test_header = Utils.castView(Utils.findRequiredView(root, R.id.missed_test_header, "field 'missed_test_header'"), R.id.missed_test_header, "field 'missed_test_header'", TextView.class);
        parentActivity.searchTest = Utils.castView(Utils.findRequiredView(root, R.id.searchTest, "field 'searchTest'"), R.id.searchTest, "field 'searchTest'", SearchView.class);
        // The home button is only wired to a method, so no cast is done.
        Utils.findRequiredView(root, R.id.id_bacck_home, "method 'backToHome'").setOnClickListener(new PracticeTestListParentActivity_ViewBinding.BackHomeListener(parentActivity));
    }

    /**
     * DebouncingOnClickListener drops a click that arrives while a previous debounced click is
     * still pending on the main thread, so a rapid double tap reaches backToHome once.
     */
    public static final class BackHomeListener extends DebouncingOnClickListener {
        public final PracticeTestListParentActivity target;

        public BackHomeListener(PracticeTestListParentActivity practiceTestListParentActivity) {
            target = practiceTestListParentActivity;
        }

        @Override
        public final void doClick(View view) {
            target.backToHome(view);
        }
    }

    /**
     * Uses the same pattern for the back button, calling onBackclick, which logs, opens child
     * details and finishes.
     */
    public static final class BackclickListener extends DebouncingOnClickListener {
        public final PracticeTestListParentActivity target;

        public BackclickListener(PracticeTestListParentActivity practiceTestListParentActivity) {
            target = practiceTestListParentActivity;
        }

        @Override
        public final void doClick(View view) {
            target.onBackclick(view);
        }
    }

    /**
     * Nothing is released: the view fields and listeners are not cleared.
     */
    @Override
    public void unbind() {
    }
}
