/*
 * Debounced click listener that forwards each click accepted by ButterKnife's
 * DebouncingOnClickListener to SubmitTestActivity.submitTest, passing the clicked view through.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;


public final class SubmitClickListener extends DebouncingOnClickListener {
    public final SubmitTestActivity activity;

    public  SubmitClickListener(SubmitTestActivity activity){
        this.activity=activity;
    }


    @Override
    public  void doClick(View view) {
        activity.submitTest(view);
    }
}
