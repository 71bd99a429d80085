package com.welbefen.iitsafalta.adapter;

import android.view.View;
import android.widget.TextView;

import binding.ViewFinder;
import butterknife.Unbinder;

import com.welbefen.iitsafalta.R;

/**
 * Binds que_number to question_number. The id and field names differ, so the label quotes the
 * field.
 */
public class QuestionNumberPSAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public QuestionNumberPSAdapter$MyViewHolder_ViewBinding(QuestionNumberPSAdapter.MyViewHolder target, View source) {
        target.question_number = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.que_number, "field 'question_number'"), R.id.que_number, "field 'question_number'", TextView.class);
    }
}
