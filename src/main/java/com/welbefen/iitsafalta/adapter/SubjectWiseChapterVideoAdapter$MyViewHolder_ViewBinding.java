/*
 * Binds eight views of a chapter row into the fields of a
 * SubjectWiseChapterVideoAdapter.MyViewHolder: a progress bar and its text, the chapter name,
 * image and type label, and the three layouts for video, test and study material.
 */
package com.welbefen.iitsafalta.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welbefen.iitsafalta.R;

public class SubjectWiseChapterVideoAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public SubjectWiseChapterVideoAdapter$MyViewHolder_ViewBinding(SubjectWiseChapterVideoAdapter.MyViewHolder myViewHolder, View view) {
        // The layout id is spelt progree_chapter while the field is progress_chapter; both names
        // stand as they are and must match the layout and the holder.
        myViewHolder.progress_chapter = Utils.castView(Utils.findRequiredView(view, R.id.progree_chapter, "field 'progress_chapter'"), R.id.progree_chapter, "field 'progress_chapter'", ProgressBar.class);
        myViewHolder.progress_value = Utils.castView(Utils.findRequiredView(view, R.id.progress_value, "field 'progress_value'"), R.id.progress_value, "field 'progress_value'", TextView.class);
        // Each lookup fails with a message naming the field if the id is missing from the row or
        // the view is not of the stated class.
        myViewHolder.video_layout = Utils.castView(Utils.findRequiredView(view, R.id.video_layout, "field 'video_layout'"), R.id.video_layout, "field 'video_layout'", LinearLayout.class);
        myViewHolder.test_layout = Utils.castView(Utils.findRequiredView(view, R.id.test_layout, "field 'test_layout'"), R.id.test_layout, "field 'test_layout'", LinearLayout.class);
        myViewHolder.study_material_layout = Utils.castView(Utils.findRequiredView(view, R.id.study_material_layout, "field 'study_material_layout'"), R.id.study_material_layout, "field 'study_material_layout'", LinearLayout.class);
        myViewHolder.chapter_name = Utils.castView(Utils.findRequiredView(view, R.id.chapter_name, "field 'chapter_name'"), R.id.chapter_name, "field 'chapter_name'", TextView.class);
        myViewHolder.chapter_img = Utils.castView(Utils.findRequiredView(view, R.id.chapter_img, "field 'chapter_img'"), R.id.chapter_img, "field 'chapter_img'", ImageView.class);
        myViewHolder.chapter_type = Utils.castView(Utils.findRequiredView(view, R.id.chapter_type, "field 'chapter_type'"), R.id.chapter_type, "field 'chapter_type'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
