package com.welbefen.iitsafalta.activity;

import android.view.View;

import app.binding.ClickListenerBase;

/**
 * Forwards a rating-button click to rateStudy, which builds and shows the rating dialog.
 */
public final class RateStudyClickListener extends ClickListenerBase {
    public final SubjectChapterStudyMaterialActivity activity;
    public RateStudyClickListener(SubjectChapterStudyMaterialActivity activity) {
        super();
        this.activity = activity;
    }
    @Override
    public final void doClick(View v) {
        this.activity.rateStudy(v);
    }
}
