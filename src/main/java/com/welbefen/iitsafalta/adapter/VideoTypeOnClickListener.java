/*
 * Handles a tap on a content-type entry of VideoTypeAdapter: it records the tapped position as
 * selected and reloads the matching list in the hosting activity. The adapter's title picks the
 * kind of content, and the listener is cast to SubjectChapterVideoTypeHandler to reach the
 * activity. For the chosen kind, the activity's item list is cleared, the type name at this
 * position is stored, dataLoader is replaced and the loader method is called with that name. The
 * adapter is then redrawn.
 */
package com.welbefen.iitsafalta.adapter;

import android.view.View;

import listeners.VideoTypeListener;
import app.listeners.ChapterTestListListener;
import app.listeners.ChapterVideoListListener2;
import app.listeners.SubjectChapterResponseListener;
import app.listeners.TopicListResponseHandler;
import com.welbefen.iitsafalta.activity.SubjectChapterVIewActivity.SubjectChapterVideoTypeHandler;

public final class VideoTypeOnClickListener implements View.OnClickListener {
    public final VideoTypeAdapter adapter;
    public final int position;

    public VideoTypeOnClickListener(VideoTypeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        VideoTypeAdapter self = this.adapter;
        // Set before notifyDataSetChanged at the end, so the redraw happens after the selection
        // has moved to this row.
        self.selectedPosition = this.position;
        VideoTypeListener listener = self.listener;
        // The four title checks are separate ifs that ignore case, so "Video" also matches. A
        // title that matches none of them only moves the selection and redraws.
        String title = self.title;
        // Requires the adapter's listener to be a SubjectChapterVideoTypeHandler; any other type
        // throws ClassCastException.
        SubjectChapterVideoTypeHandler h = (SubjectChapterVideoTypeHandler) listener;

        // Reload the chapter content list that matches the adapter's content type
        if (title.equalsIgnoreCase("video")) {
            h.activity.videoType = h.activity.videoTypeList.get(this.position).name;
            // The old videos are cleared, and dataLoader is swapped, before the new type's load is
            // requested.
            h.activity.chapterVideos.clear();

            h.activity.dataLoader = new ChapterVideoListListener2(h.activity);
            h.activity.loadVideoList(h.activity.videoTypeList.get(this.position).name);
        }
        if (title.equalsIgnoreCase("study")) {
            h.activity.chapterStudyItems.clear();

            h.activity.chapterNote = h.activity.studyTypeList.get(this.position).name;
            // chapterImageUrl takes the study type's subscribed value as it is.
            h.activity.chapterImageUrl = h.activity.studyTypeList.get(this.position).subscribed;

            h.activity.dataLoader = new TopicListResponseHandler(h.activity);
            h.activity.loadStudyMaterialList(h.activity.studyTypeList.get(this.position).name);
        }
        if (title.equalsIgnoreCase("test")) {
            h.activity.chapterPracticeItems.clear();

            h.activity.chapterSubtitle = h.activity.testTypeList.get(this.position).name;

            h.activity.dataLoader = new ChapterTestListListener(h.activity);
            h.activity.loadTestList(h.activity.testTypeList.get(this.position).name);
        }
        if (title.equalsIgnoreCase("ps")) {
            h.activity.chapterTestItems.clear();

            h.activity.chapterDescription = h.activity.practiceTypeList.get(this.position).name;

            h.activity.dataLoader = new SubjectChapterResponseListener(h.activity);
            h.activity.loadPracticeSheetList(h.activity.practiceTypeList.get(this.position).name);
        }
        // Runs for every title, matched or not, so the row selection is always redrawn.
        this.adapter.notifyDataSetChanged();
    }
}
