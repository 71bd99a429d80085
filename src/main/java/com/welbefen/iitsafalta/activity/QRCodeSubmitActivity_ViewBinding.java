/*
 * Binds QRCodeSubmitActivity's two login-detail TextViews and routes its header back button to
 * onBackPressed(View) through a debounced listener.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welbefen.iitsafalta.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class QRCodeSubmitActivity_ViewBinding implements Unbinder {


    public QRCodeSubmitActivity_ViewBinding(QRCodeSubmitActivity activity, View view) {
        // findRequiredView throws if either id is missing from the inflated layout, and castView
        // throws if the view is not a TextView, so both fields are non-null once binding
        // completes.
        activity.active_from = Utils.castView(Utils.findRequiredView(view, R.id.active_from, "field 'active_from'"), R.id.active_from, "field 'active_from'", TextView.class);
        activity.active_time = Utils.castView(Utils.findRequiredView(view, R.id.active_time, "field 'active_time'"), R.id.active_time, "field 'active_time'", TextView.class);
        Utils.findRequiredView(view, R.id.id_back_btn, "method 'onBackPressed'").setOnClickListener(new SubmitBackClickListener(activity));
    }

    public static final class SubmitBackClickListener extends DebouncingOnClickListener {

        public final QRCodeSubmitActivity target;

        public SubmitBackClickListener(QRCodeSubmitActivity activity) {
            this.target = activity;
        }

        @Override
        public final void doClick(View view) {
            // Calls the View overload, which logs, opens the profile screen and finishes, rather
            // than the system back handler.
            target.onBackPressed(view);
        }
    }

    @Override
    public void unbind() {
    }
}
