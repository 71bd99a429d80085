/*
 * Wires a SubjectChapterVIewActivity to its inflated layout: each required view is looked up by id
 * under the given root, checked against the expected widget type where one is named, and stored in
 * the activity's fields. Six clickable views get debounced listeners that call back into the
 * activity. All of this happens once, inside the constructor, so the activity's fields are only
 * usable after the binding has been built with a view that already contains the layout. The
 * listener classes in this package each hold the activity and forward a click to one of its
 * methods.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welbefen.iitsafalta.R;

/**
 * Implements Unbinder so the caller can keep one handle for the binding; the binding itself holds
 * no fields, only the side effects its constructor leaves on the activity and the views.
 */
public class SubjectChapterVIewActivity_ViewBinding implements Unbinder {
    /**
     * Steps run top to bottom and stop at the first failure: if the view for study_img were
     * absent, findRequiredView would throw after the eight RecyclerViews and five TextViews above
     * it were already assigned, while every later field stays unset. The quoted strings are only
     * descriptions that the ButterKnife helpers put into their error messages.
     */
    public SubjectChapterVIewActivity_ViewBinding(SubjectChapterVIewActivity subjectChapterVIewActivity, View view) {
        // castView checks that the found view really is a RecyclerView and throws rather than
        // handing the activity a view of the wrong class.
        subjectChapterVIewActivity.recycle_chapter_video = Utils.castView(Utils.findRequiredView(view, R.id.recycle_chapter_video, "field 'recycle_chapter_video'"), R.id.recycle_chapter_video, "field 'recycle_chapter_video'", RecyclerView.class);
        subjectChapterVIewActivity.recycle_video_type = Utils.castView(Utils.findRequiredView(view, R.id.recycle_video_type, "field 'recycle_video_type'"), R.id.recycle_video_type, "field 'recycle_video_type'", RecyclerView.class);
        subjectChapterVIewActivity.recycle_practice_sheet_type = Utils.castView(Utils.findRequiredView(view, R.id.recycle_practice_sheet_type, "field 'recycle_practice_sheet_type'"), R.id.recycle_practice_sheet_type, "field 'recycle_practice_sheet_type'", RecyclerView.class);
        subjectChapterVIewActivity.recycle_test_type = Utils.castView(Utils.findRequiredView(view, R.id.recycle_test_type, "field 'recycle_test_type'"), R.id.recycle_test_type, "field 'recycle_test_type'", RecyclerView.class);
        subjectChapterVIewActivity.recycle_study_material_type = Utils.castView(Utils.findRequiredView(view, R.id.recycle_study_material_type, "field 'recycle_study_material_type'"), R.id.recycle_study_material_type, "field 'recycle_study_material_type'", RecyclerView.class);
        subjectChapterVIewActivity.recycle_chapter_study_material = Utils.castView(Utils.findRequiredView(view, R.id.recycle_chapter_study_material, "field 'recycle_chapter_study_material'"), R.id.recycle_chapter_study_material, "field 'recycle_chapter_study_material'", RecyclerView.class);
        subjectChapterVIewActivity.recycle_chapter_test = Utils.castView(Utils.findRequiredView(view, R.id.recycle_chapter_test, "field 'recycle_chapter_test'"), R.id.recycle_chapter_test, "field 'recycle_chapter_test'", RecyclerView.class);
        subjectChapterVIewActivity.recycle_chapter_practice_test = Utils.castView(Utils.findRequiredView(view, R.id.recycle_chapter_practice_test, "field 'recycle_chapter_practice_test'"), R.id.recycle_chapter_practice_test, "field 'recycle_chapter_practice_test'", RecyclerView.class);
        subjectChapterVIewActivity.sub_name = Utils.castView(Utils.findRequiredView(view, R.id.sub_name, "field 'sub_name'"), R.id.sub_name, "field 'sub_name'", TextView.class);
        subjectChapterVIewActivity.chapter_video = Utils.castView(Utils.findRequiredView(view, R.id.chapter_video, "field 'chapter_video'"), R.id.chapter_video, "field 'chapter_video'", TextView.class);
        subjectChapterVIewActivity.chapter_test = Utils.castView(Utils.findRequiredView(view, R.id.chapter_test, "field 'chapter_test'"), R.id.chapter_test, "field 'chapter_test'", TextView.class);
        subjectChapterVIewActivity.chapter_practice_sheet = Utils.castView(Utils.findRequiredView(view, R.id.chapter_practice_sheet, "field 'chapter_practice_sheet'"), R.id.chapter_practice_sheet, "field 'chapter_practice_sheet'", TextView.class);
        subjectChapterVIewActivity.chapter_study_material = Utils.castView(Utils.findRequiredView(view, R.id.chapter_study_material, "field 'chapter_study_material'"), R.id.chapter_study_material, "field 'chapter_study_material'", TextView.class);
        subjectChapterVIewActivity.study_img = Utils.castView(Utils.findRequiredView(view, R.id.study_img, "field 'study_img'"), R.id.study_img, "field 'study_img'", ImageView.class);
        subjectChapterVIewActivity.practice_sheet_img = Utils.castView(Utils.findRequiredView(view, R.id.practice_sheet_img, "field 'practice_sheet_img'"), R.id.practice_sheet_img, "field 'practice_sheet_img'", ImageView.class);
        subjectChapterVIewActivity.test_img = Utils.castView(Utils.findRequiredView(view, R.id.test_img, "field 'test_img'"), R.id.test_img, "field 'test_img'", ImageView.class);
        subjectChapterVIewActivity.video_lecture_img = Utils.castView(Utils.findRequiredView(view, R.id.video_lecture_img, "field 'video_lecture_img'"), R.id.video_lecture_img, "field 'video_lecture_img'", ImageView.class);
        // The back button is found once and that same view is used for the type check and for the
        // listener; its description names both the field and the method, so a missing id reports
        // both uses.
        View findRequiredView = Utils.findRequiredView(view, R.id.id_back_btn, "field 'id_back_btn' and method 'backActivity'");
        // Type check only; the back button is not kept in a field
        Utils.castView(findRequiredView, R.id.id_back_btn, "field 'id_back_btn'", ImageView.class);
        findRequiredView.setOnClickListener(new SubjectChapterVIewActivity_ViewBinding$BackClickListener(subjectChapterVIewActivity));
        // test_view, practice_sheet_view, video_lecture_view and study_view are kept as plain View
        // with no castView call, so any widget type under these ids is accepted and only their
        // presence is checked.
        subjectChapterVIewActivity.test_view = Utils.findRequiredView(view, R.id.test_view, "field 'test_view'");
        subjectChapterVIewActivity.no_content = Utils.castView(Utils.findRequiredView(view, R.id.no_content, "field 'no_content'"), R.id.no_content, "field 'no_content'", TextView.class);
        subjectChapterVIewActivity.practice_sheet_view = Utils.findRequiredView(view, R.id.practice_sheet_view, "field 'practice_sheet_view'");
        subjectChapterVIewActivity.video_lecture_view = Utils.findRequiredView(view, R.id.video_lecture_view, "field 'video_lecture_view'");
        subjectChapterVIewActivity.study_view = Utils.findRequiredView(view, R.id.study_view, "field 'study_view'");
        // Each of the four layouts follows the same three steps: one lookup, a cast to
        // LinearLayout for the field, then a listener on that same view, so the stored field and
        // the clickable view are the same object.
        View findRequiredView2 = Utils.findRequiredView(view, R.id.video_lecture_layout, "field 'video_lecture_layout' and method 'showVideoLayout'");
        subjectChapterVIewActivity.video_lecture_layout = Utils.castView(findRequiredView2, R.id.video_lecture_layout, "field 'video_lecture_layout'", LinearLayout.class);
        findRequiredView2.setOnClickListener(new VideoLayoutClickListener(subjectChapterVIewActivity));
        // This listener calls showPracticeSheetLayout without a view argument, unlike the other
        // three layout listeners.
        View findRequiredView3 = Utils.findRequiredView(view, R.id.practice_sheet_layout, "field 'practice_sheet_layout' and method 'showPracticeSheetLayout'");
        subjectChapterVIewActivity.practice_sheet_layout = Utils.castView(findRequiredView3, R.id.practice_sheet_layout, "field 'practice_sheet_layout'", LinearLayout.class);
        findRequiredView3.setOnClickListener(new PracticeSheetClickListener(subjectChapterVIewActivity));
        View findRequiredView4 = Utils.findRequiredView(view, R.id.study_layout, "field 'study_layout' and method 'showStudyLayout'");
        subjectChapterVIewActivity.study_layout = Utils.castView(findRequiredView4, R.id.study_layout, "field 'study_layout'", LinearLayout.class);
        findRequiredView4.setOnClickListener(new StudyLayoutClickListener(subjectChapterVIewActivity));
        View findRequiredView5 = Utils.findRequiredView(view, R.id.test_layout, "field 'test_layout' and method 'showTestLayout'");
        subjectChapterVIewActivity.test_layout = Utils.castView(findRequiredView5, R.id.test_layout, "field 'test_layout'", LinearLayout.class);
        findRequiredView5.setOnClickListener(new TestLayoutClickListener(subjectChapterVIewActivity));
        subjectChapterVIewActivity.num_video = Utils.castView(Utils.findRequiredView(view, R.id.num_video, "field 'num_video'"), R.id.num_video, "field 'num_video'", TextView.class);
        // The home button is only given a listener and is never stored or type-checked, so the
        // activity has no field for it and any view type with this id works.
        Utils.findRequiredView(view, R.id.id_bacck_home, "method 'onHomeBackClick'").setOnClickListener(new HomeBackClickListener(subjectChapterVIewActivity));
    }

    /**
     * unbind leaves every field assigned and every listener attached, so the activity's views and
     * click handling stay exactly as the constructor left them.
     */
    @Override
    public void unbind() {
        // Nothing to release; this binding keeps no references
    }
}
