/*
 * Binds SubSubjectActivity's views and clicks when ButterKnife.bind runs. The recycler view and
 * the subject title go into the activity's fields, a click on id_back_btn calls backActivity and a
 * click on id_bacck_home calls onHomeBackClick. Each click goes through one of two small listener
 * classes that keep the activity and forward to its method.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.welbefen.iitsafalta.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class SubSubjectActivity_ViewBinding implements Unbinder {
    public SubSubjectActivity_ViewBinding(SubSubjectActivity target, View source) {
        View view;
        // The same local view holds the back button and then the home button; the description text
        // only appears in the error raised when the id is missing.
        view = Utils.findRequiredView(source, R.id.id_back_btn, "field 'id_back_btn' and method 'backActivity'");
        // Checks that the back button is an ImageView; the cast result isn't kept, as the activity
        // has no field for it.
        Utils.castView(view, R.id.id_back_btn, "field 'id_back_btn'", ImageView.class);
        view.setOnClickListener(new BackClickListener(target));
        target.main_subject_name = Utils.castView(Utils.findRequiredView(source, R.id.main_subject_name, "field 'main_subject_name'"), R.id.main_subject_name, "field 'main_subject_name'", TextView.class);
        target.recycle_view_sub_subject = Utils.castView(Utils.findRequiredView(source, R.id.recycle_view_sub_subject, "field 'recycle_view_sub_subject'"), R.id.recycle_view_sub_subject, "field 'recycle_view_sub_subject'", RecyclerView.class);
        // Only existence is checked here, with no type check, since no field receives this view.
        view = Utils.findRequiredView(source, R.id.id_bacck_home, "method 'onHomeBackClick'");
        view.setOnClickListener(new HomeClickListener(target));
    }

    @Override
    public void unbind() {
    }

    /**
     * DebouncingOnClickListener calls doClick and drops further clicks on any debounced view until
     * the main thread runs its posted re-enable; the listener holds the activity as long as the
     * view holds the listener.
     */
    public static final class BackClickListener extends DebouncingOnClickListener {
        public final SubSubjectActivity activity;

        public BackClickListener(SubSubjectActivity activity) {
            this.activity = activity;
        }

        @Override
        public void doClick(View view) {
            activity.backActivity(view);
        }
    }

    /**
     * Same pattern as BackClickListener, forwarding to onHomeBackClick, which opens the dashboard
     * and finishes.
     */
    public static final class HomeClickListener extends DebouncingOnClickListener {
        public final SubSubjectActivity activity;

        public HomeClickListener(SubSubjectActivity activity) {
            this.activity = activity;
        }

        @Override
        public void doClick(View view) {
            activity.onHomeBackClick(view);
        }
    }
}
