/*
 * Click binding for SubjectChapterVIewActivity. The base class decides whether a tap is accepted,
 * and doClick only forwards the accepted ones.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Calls backActivity with the clicked view. Repeat taps before the next main-thread pass are
 * dropped.
 */
public final class SubjectChapterVIewActivity_ViewBinding$BackClickListener extends DebouncingOnClickListener {
    /**
     * Public and final: set once from the constructor argument and never reassigned.
     */
    public final SubjectChapterVIewActivity target;

    public SubjectChapterVIewActivity_ViewBinding$BackClickListener(SubjectChapterVIewActivity subjectChapterVIewActivity) {
        this.target = subjectChapterVIewActivity;
    }

    @Override
    public final void doClick(View view) {
        this.target.backActivity(view);
    }
}
