package com.welbefen.iitsafalta.activity;

import android.view.View;

import binding.ClickListenerBase;

/**
 * Forwards clicks on the back button to SubmitTestActivity.onBackClick.
 */
public final class BackClickListener extends ClickListenerBase {
    public final SubmitTestActivity activity;

    public BackClickListener(SubmitTestActivity activity) {
        this.activity = activity;
    }


    @Override
    public  void doClick(View view) {
        activity.onBackClick(view);
    }
}
