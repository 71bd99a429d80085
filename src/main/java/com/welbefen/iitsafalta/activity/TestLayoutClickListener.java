/*
 * Forwards a click to SubjectChapterVIewActivity.showTestLayout with the clicked view, once
 * ButterKnife's debouncing base class has let that click through to doClick.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class TestLayoutClickListener extends DebouncingOnClickListener {
    public final SubjectChapterVIewActivity target;

    public TestLayoutClickListener(SubjectChapterVIewActivity subjectChapterVIewActivity) {
        this.target = subjectChapterVIewActivity;
    }

    @Override
    public final void doClick(View view) {
        this.target.showTestLayout(view);
    }
}
