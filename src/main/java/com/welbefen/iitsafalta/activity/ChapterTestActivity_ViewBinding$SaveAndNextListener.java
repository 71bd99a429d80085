/*
 * Turns a click on the save_next_que button into a call to ChapterTestActivity.saveAndNext, after
 * ButterKnife's debouncing has filtered out clicks repeated too quickly.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;


public final class ChapterTestActivity_ViewBinding$SaveAndNextListener extends DebouncingOnClickListener {

    public final ChapterTestActivity activity;

    public ChapterTestActivity_ViewBinding$SaveAndNextListener(ChapterTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.saveAndNext(view);
    }
}
