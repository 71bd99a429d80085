/*
 * Holds one ChangePasswordActivitiy and sends each accepted click, with the tapped view, to its
 * onBAckPressed.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced, so rapid repeat taps on the back arrow trigger one navigation.
 */
public final class ChangePasswordActivitiy_ViewBinding$BackClickListener extends DebouncingOnClickListener {
    private final ChangePasswordActivitiy activity;

    /**
     * The constructor is package-private, so only code in this package can create the listener.
     */
    ChangePasswordActivitiy_ViewBinding$BackClickListener(ChangePasswordActivitiy activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onBAckPressed(view);
    }
}
