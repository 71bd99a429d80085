/*
 * Forwards each debounced click on the back icon to the activity's backActivity; the view binding
 * attaches it to ic_back_btn.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

public final class ChapterTestAnalysisActivity_ViewBinding$BackClickListener extends DebouncingOnClickListener {
    public final ChapterTestAnalysisActivity target;
    public ChapterTestAnalysisActivity_ViewBinding$BackClickListener(ChapterTestAnalysisActivity target) {
        this.target = target;
    }
    @Override
    public void doClick(View source) {
        target.backActivity(source);
    }
}
