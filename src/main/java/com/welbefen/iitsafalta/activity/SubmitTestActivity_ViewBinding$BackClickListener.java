/*
 * Click binding for SubmitTestActivity. The base class filters repeated taps, so only accepted
 * ones reach doClick.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;


/**
 * Forwards clicks on the back button to SubmitTestActivity.onBackClick.
 */
public final class SubmitTestActivity_ViewBinding$BackClickListener extends DebouncingOnClickListener {
    /**
     * Public and final: the activity is fixed when the listener is created.
     */
    public final SubmitTestActivity activity;

    public SubmitTestActivity_ViewBinding$BackClickListener(SubmitTestActivity activity) {
        this.activity = activity;
    }


    @Override
    public  void doClick(View view) {
        activity.onBackClick(view);
    }
}
