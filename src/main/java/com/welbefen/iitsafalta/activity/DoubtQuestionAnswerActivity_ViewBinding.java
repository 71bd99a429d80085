/*
 * Binds DoubtQuestionAnswerActivity to its layout: it finds required views in the source view,
 * casts them to their expected types, stores the reply list and text field on the target, and
 * attaches click listeners. findRequiredView and castView throw if an id is missing or the view
 * has another type, naming the field or method in the message. unbind does nothing, so the target
 * keeps its view references.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;


import butterknife.Unbinder;

import com.welbefen.iitsafalta.R;
import butterknife.internal.Utils;

public class DoubtQuestionAnswerActivity_ViewBinding implements Unbinder {
  public DoubtQuestionAnswerActivity_ViewBinding(final DoubtQuestionAnswerActivity target,
      View source) {
    target.recycle_view_chat_question = Utils.castView(Utils.findRequiredView(source, R.id.recycle_view_chat_question, "field 'recycle_view_chat_question'"), R.id.recycle_view_chat_question, "field 'recycle_view_chat_question'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ask_question, "field 'ask_question' and method 'askQuestion'");
    // The ask_question view is cast only to check its type; the result is not stored on the
    // target.
    Utils.castView(view, R.id.ask_question, "field 'ask_question'", ImageView.class);
    view.setOnClickListener(new DoubtQuestionAnswerActivity_ViewBinding$AskQuestionClickListener(target));
    target.question_doubt = Utils.castView(Utils.findRequiredView(source, R.id.question_doubt, "field 'question_doubt'"), R.id.question_doubt, "field 'question_doubt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.attach_file, "field 'attach_file' and method 'attachFile'");
    // attach_file must be a LinearLayout; like ask_question it gets a click listener but no field.
    Utils.castView(view, R.id.attach_file, "field 'attach_file'", LinearLayout.class);
    view.setOnClickListener(new DoubtQuestionAnswerActivity_ViewBinding$AttachFileClickListener(target));
    // The back button only needs a click handler, so it is looked up but never cast.
    view = Utils.findRequiredView(source, R.id.id_back_btn, "method 'onBackClick'");
    view.setOnClickListener(new AnswerBackClickListener(target));
  }

  @Override
  public void unbind() {
  }
}
