/*
 * Forwards a debounced click to the activity's rateStudy, which opens the rating dialog; the view
 * binding attaches it to the rating_study view.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;


public final class RateStudyClickListener extends DebouncingOnClickListener {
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
