/*
 * Click binding for SubjectChapterStudyMaterialActivity. Taps that pass the base class's debounce
 * reach doClick, which hands the tapped view to the activity's back method.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;


/**
 * Forwards a back-button click to backActivity. Holds the activity as long as the button does.
 */
public final class SubjectChapterStudyMaterialActivity_ViewBinding$BackClickListener extends DebouncingOnClickListener {
    public final SubjectChapterStudyMaterialActivity activity;
    public SubjectChapterStudyMaterialActivity_ViewBinding$BackClickListener(SubjectChapterStudyMaterialActivity activity) {
        // The debounce state lives in the base class, so the no-argument super call is all the
        // set-up needed.
        super();
        this.activity = activity;
    }
    @Override
    public final void doClick(View v) {
        this.activity.backActivity(v);
    }
}
