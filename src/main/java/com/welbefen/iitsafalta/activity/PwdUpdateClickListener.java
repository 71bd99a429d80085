/*
 * Forwards a debounced click on the update button to the activity's onPwdUpdate, which validates
 * and submits the new PIN.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class PwdUpdateClickListener extends DebouncingOnClickListener {
    private final ChangePasswordActivitiy activity;

    PwdUpdateClickListener(ChangePasswordActivitiy activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onPwdUpdate(view);
    }
}
