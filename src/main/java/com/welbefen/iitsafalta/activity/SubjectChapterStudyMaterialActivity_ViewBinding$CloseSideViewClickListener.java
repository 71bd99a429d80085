/*
 * Click binding for SubjectChapterStudyMaterialActivity. A debounced tap reaches doClick, which
 * forwards it to the activity; repeat taps that arrive too quickly never get that far.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;


/**
 * Forwards a close-button click to closeSideView, which hides the topic side list.
 */
public final class SubjectChapterStudyMaterialActivity_ViewBinding$CloseSideViewClickListener extends DebouncingOnClickListener {
    /**
     * Public and final: assigned once in the constructor, so the listener always acts on this
     * activity.
     */
    public final SubjectChapterStudyMaterialActivity activity;
    public SubjectChapterStudyMaterialActivity_ViewBinding$CloseSideViewClickListener(SubjectChapterStudyMaterialActivity activity) {
        super();
        this.activity = activity;
    }
    @Override
    public final void doClick(View v) {
        this.activity.closeSideView(v);
    }
}
