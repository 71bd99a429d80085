/*
 * Tells the adapter's chapterListener, cast to ChapterClickListener, that the row at the stored
 * position asked for "video". The sibling listeners send "study" and "test" the same way.
 */
package com.welbefen.iitsafalta.adapter;

import android.view.View;

import com.welbefen.iitsafalta.activity.SubjectWiseChapterActivity.ChapterClickListener;

public final class SubjectWiseChapterVideoOnClickListener implements View.OnClickListener {
    public final SubjectWiseChapterVideoAdapter adapter;
    public final int position;

    public SubjectWiseChapterVideoOnClickListener(SubjectWiseChapterVideoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        ((ChapterClickListener) adapter.chapterListener).onChapterAction(position,"video");
    }
}
