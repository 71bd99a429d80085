/*
 * Binds SubjectChapterOnlyStudyMaterialActivity's views when ButterKnife.bind runs. The
 * constructor looks up each required view, checks its type and stores it in the matching public
 * field, including the MathJaxWebView and the PDFView. Clicks on id_back_btn go to backActivity
 * and clicks on rating_study go to rateStudy, through two listener classes that keep the activity.
 * Every lookup is required, so the layout must hold all of these ids with these types.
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
import butterknife.internal.DebouncingOnClickListener;

public class SubjectChapterOnlyStudyMaterialActivity_ViewBinding implements Unbinder {
  public SubjectChapterOnlyStudyMaterialActivity_ViewBinding(
      SubjectChapterOnlyStudyMaterialActivity target, View source) {
    View view;
    target.topic_name = Utils.castView(Utils.findRequiredView(source, R.id.topic_name, "field 'topic_name'"), R.id.topic_name, "field 'topic_name'", TextView.class);
    // The local view is kept because the back button needs both a type check and a click listener;
    // the cast result itself isn't stored.
    view = Utils.findRequiredView(source, R.id.id_back_btn, "field 'id_back_btn' and method 'backActivity'");
    Utils.castView(view, R.id.id_back_btn, "field 'id_back_btn'", ImageView.class);
    view.setOnClickListener(new BackClickListener(target));
    target.jump_to_topic = Utils.castView(Utils.findRequiredView(source, R.id.jump_to_topic, "field 'jump_to_topic'"), R.id.jump_to_topic, "field 'jump_to_topic'", Button.class);
    target.topic_content = Utils.castView(Utils.findRequiredView(source, R.id.topic_content, "field 'topic_content'"), R.id.topic_content, "field 'topic_content'", MathJaxWebView.class);
    target.recycle_topic_list = Utils.castView(Utils.findRequiredView(source, R.id.recycle_topic_list, "field 'recycle_topic_list'"), R.id.recycle_topic_list, "field 'recycle_topic_list'", RecyclerView.class);
    target.topic_side_view_layout = Utils.castView(Utils.findRequiredView(source, R.id.topic_side_view_layout, "field 'topic_side_view_layout'"), R.id.topic_side_view_layout, "field 'topic_side_view_layout'", LinearLayout.class);
    // close_side_view must exist as an ImageView, but it gets no field and no listener here.
    Utils.castView(Utils.findRequiredView(source, R.id.close_side_view, "field 'close_side_view'"), R.id.close_side_view, "field 'close_side_view'", ImageView.class);

    target.pdfView = Utils.castView(Utils.findRequiredView(source, R.id.pdfView, "field 'pdfView'"), R.id.pdfView, "field 'pdfView'", PDFView.class);
    // rating_study only needs to exist, since its type isn't checked; its clicks open the rating
    // dialog.
    view = Utils.findRequiredView(source, R.id.rating_study, "method 'rateStudy'");
    view.setOnClickListener(new RateClickListener(target));
  }

  /**
   * Does nothing, so fields and click listeners stay in place after unbind.
   */
  @Override
  public void unbind() {
  }

  /**
   * Forwards debounced clicks to backActivity, which logs the page view, opens the chapter screen
   * and finishes.
   */
  public static final class BackClickListener extends DebouncingOnClickListener {
    public final SubjectChapterOnlyStudyMaterialActivity activity;

    public BackClickListener(SubjectChapterOnlyStudyMaterialActivity activity) {
      this.activity = activity;
    }

    @Override
    public void doClick(View view) {
      activity.backActivity(view);
    }
  }

  /**
   * Forwards debounced clicks to rateStudy; each accepted click shows a new rating dialog.
   */
  public static final class RateClickListener extends DebouncingOnClickListener {
    public final SubjectChapterOnlyStudyMaterialActivity activity;

    public RateClickListener(SubjectChapterOnlyStudyMaterialActivity activity) {
      this.activity = activity;
    }

    @Override
    public void doClick(View view) {
      activity.rateStudy(view);
    }
  }
}
