package com.welbefen.iitsafalta.activity;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;


/**
 * Forwards clicks on the back button to SubmitTestActivity.onBackClick.
 */
public final class BackClickListener extends DebouncingOnClickListener {
    public final SubmitTestActivity activity;

    public BackClickListener(SubmitTestActivity activity) {
        this.activity = activity;
    }


    @Override
    public  void doClick(View view) {
        activity.onBackClick(view);
    }
}
