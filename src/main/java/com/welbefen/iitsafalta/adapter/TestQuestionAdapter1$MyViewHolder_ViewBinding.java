/*
 * Binds the three views of a question row into a TestQuestionAdapter1.MyViewHolder: the type text,
 * the number text, and a MathJaxWebView for the question.
 */
package com.welbefen.iitsafalta.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.utility.MathJaxWebView;

public class TestQuestionAdapter1$MyViewHolder_ViewBinding implements Unbinder {
    public TestQuestionAdapter1$MyViewHolder_ViewBinding(TestQuestionAdapter1.MyViewHolder myViewHolder, View view) {
        myViewHolder.question_type = Utils.castView(Utils.findRequiredView(view, R.id.question_type, "field 'question_type'"), R.id.question_type, "field 'question_type'", TextView.class);
        myViewHolder.question = Utils.castView(Utils.findRequiredView(view, R.id.question, "field 'question'"), R.id.question, "field 'question'", MathJaxWebView.class);
        // Each lookup fails with a message naming the field if the id is missing from the row or
        // the view has another class.
        myViewHolder.questionNumber = Utils.castView(Utils.findRequiredView(view, R.id.questionNumber, "field 'questionNumber'"), R.id.questionNumber, "field 'questionNumber'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
