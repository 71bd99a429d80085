/*
 * Wires the four text views of a doubt row into DoubtQuestionAdapter.MyViewHolder: the date, time,
 * question text and answer status. Each is found by id with Utils.findRequiredView and checked by
 * Utils.castView to be a TextView. A missing or mismatched view stops binding with an error naming
 * the field.
 */
package com.welbefen.iitsafalta.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welbefen.iitsafalta.R;
import butterknife.internal.Utils;


public class DoubtQuestionAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public DoubtQuestionAdapter$MyViewHolder_ViewBinding(DoubtQuestionAdapter.MyViewHolder target, View source) {
        target.date_doubt = Utils.castView(Utils.findRequiredView(source, R.id.date_doubt, "field 'date_doubt'"), R.id.date_doubt, "field 'date_doubt'", TextView.class);
        target.question_doubt = Utils.castView(Utils.findRequiredView(source, R.id.question_doubt, "field 'question_doubt'"), R.id.question_doubt, "field 'question_doubt'", TextView.class);
        target.time_doubt = Utils.castView(Utils.findRequiredView(source, R.id.time_doubt, "field 'time_doubt'"), R.id.time_doubt, "field 'time_doubt'", TextView.class);
        target.question_status = Utils.castView(Utils.findRequiredView(source, R.id.question_status, "field 'question_status'"), R.id.question_status, "field 'question_status'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
