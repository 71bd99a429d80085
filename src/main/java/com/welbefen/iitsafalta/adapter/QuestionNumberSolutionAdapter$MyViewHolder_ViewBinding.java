/*
 * Puts the que_number TextView from a question cell into the question_number field of a
 * QuestionNumberSolutionAdapter holder, so the adapter can set the number, colours and click
 * listener on it.
 */
package com.welbefen.iitsafalta.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welbefen.iitsafalta.R;
import butterknife.internal.Utils;


public class QuestionNumberSolutionAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public QuestionNumberSolutionAdapter$MyViewHolder_ViewBinding(QuestionNumberSolutionAdapter.MyViewHolder myViewHolder, View view) {
        // findRequiredView throws if the cell has no que_number view, and castView throws if it is
        // not a TextView, so a wrong layout fails here rather than later on a null field.
        myViewHolder.question_number = Utils.castView(Utils.findRequiredView(view, R.id.que_number, "field 'question_number'"), R.id.que_number, "field 'question_number'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
