/*
 * Routes clicks on the report_error image to ChapterTestActivity.reportErrorClick; the activity
 * reference is fixed at construction, and ButterKnife's debouncing skips rapid duplicate clicks.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;


public final class ChapterTestActivity_ViewBinding$ReportErrorListener extends DebouncingOnClickListener {

    public final ChapterTestActivity activity;

    public ChapterTestActivity_ViewBinding$ReportErrorListener(ChapterTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.reportErrorClick(view);
    }
}
