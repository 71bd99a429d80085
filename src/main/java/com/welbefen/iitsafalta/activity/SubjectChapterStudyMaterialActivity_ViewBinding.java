/*
 * Looks up each required view in viewSource, casts it to its declared type and assigns it to the
 * activity's field. It also attaches debounced click listeners that forward to the activity's
 * handlers. Utils.findRequiredView throws when an id is absent, so every listed id must exist in
 * the inflated layout.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.utility.MathJaxWebView;
import com.github.barteksc.pdfviewer.PDFView;
import butterknife.internal.Utils;


public class SubjectChapterStudyMaterialActivity_ViewBinding implements Unbinder {
    /**
     * The description strings name the field and method involved, and they appear in the error
     * raised for a missing or mistyped view.
     */
    public SubjectChapterStudyMaterialActivity_ViewBinding(SubjectChapterStudyMaterialActivity activity, View viewSource) {
        activity.topic_name = Utils.castView(Utils.findRequiredView(viewSource, R.id.topic_name, "field 'topic_name'"), R.id.topic_name, "field 'topic_name'", TextView.class);
        // tmpVal is reused for views that get no field and are looked up only to attach listeners:
        // the back button, the jump button and the close image.
        View tmpVal = Utils.castView(Utils.findRequiredView(viewSource, R.id.id_back_btn, "field 'id_back_btn' and method 'backActivity'"), R.id.id_back_btn, "field 'id_back_btn'", ImageView.class);
        tmpVal.setOnClickListener(new SubjectChapterStudyMaterialActivity_ViewBinding$BackClickListener(activity));
        tmpVal = Utils.castView(Utils.findRequiredView(viewSource, R.id.jump_to_topic, "field 'jump_to_topic' and method 'showJumpToTopic'"), R.id.jump_to_topic, "field 'jump_to_topic'", Button.class);
        tmpVal.setOnClickListener(new JumpToTopicClickListener(activity));
        activity.topic_content = Utils.castView(Utils.findRequiredView(viewSource, R.id.topic_content, "field 'topic_content'"), R.id.topic_content, "field 'topic_content'", MathJaxWebView.class);
        activity.recycle_topic_list = Utils.castView(Utils.findRequiredView(viewSource, R.id.recycle_topic_list, "field 'recycle_topic_list'"), R.id.recycle_topic_list, "field 'recycle_topic_list'", RecyclerView.class);
        activity.topic_side_view_layout = Utils.castView(Utils.findRequiredView(viewSource, R.id.topic_side_view_layout, "field 'topic_side_view_layout'"), R.id.topic_side_view_layout, "field 'topic_side_view_layout'", LinearLayout.class);
        tmpVal = Utils.castView(Utils.findRequiredView(viewSource, R.id.close_side_view, "field 'close_side_view' and method 'closeSideView'"), R.id.close_side_view, "field 'close_side_view'", ImageView.class);
        tmpVal.setOnClickListener(new SubjectChapterStudyMaterialActivity_ViewBinding$CloseSideViewClickListener(activity));
        activity.pdfView = Utils.castView(Utils.findRequiredView(viewSource, R.id.pdfView, "field 'pdfView'"), R.id.pdfView, "field 'pdfView'", PDFView.class);
        // rating_study has no field, so its listener is attached straight to the found view.
        Utils.findRequiredView(viewSource, R.id.rating_study, "method 'rateStudy'").setOnClickListener(new RateStudyClickListener(activity));
    }

    /**
     * Empty: bound fields are not cleared and listeners stay attached after unbinding.
     */
    @Override
    public void unbind() {
    }
}
