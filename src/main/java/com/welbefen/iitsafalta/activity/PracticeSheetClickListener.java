/*
 * Forwards a click to SubjectChapterVIewActivity.showPracticeSheetLayout once ButterKnife's
 * debouncing base class lets it reach doClick; the clicked view is dropped because that method
 * takes no argument.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class PracticeSheetClickListener extends DebouncingOnClickListener {
    public final SubjectChapterVIewActivity target;

    public PracticeSheetClickListener(SubjectChapterVIewActivity subjectChapterVIewActivity) {
        this.target = subjectChapterVIewActivity;
    }

    @Override
    public final void doClick(View view) {
        this.target.showPracticeSheetLayout();
    }
}
