/*
 * Invokes ChapterTestActivity.resetAnswer for each debounced click on the reset_que button, as
 * attached by ChapterTestActivity_ViewBinding, and forwards the clicked view unchanged.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;


public final class ChapterTestActivity_ViewBinding$ResetAnswerListener extends DebouncingOnClickListener {

    public final ChapterTestActivity activity;

    public ChapterTestActivity_ViewBinding$ResetAnswerListener(ChapterTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.resetAnswer(view);
    }
}
