/*
 * Binds the single que_number view of a question-number cell to the holder's question_number field
 * as a TextView. The lookup throws if the id is missing, and unbind does nothing.
 */
package com.welbefen.iitsafalta.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welbefen.iitsafalta.R;
import butterknife.internal.Utils;

public class QuestionNumberPSAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public QuestionNumberPSAdapter$MyViewHolder_ViewBinding(QuestionNumberPSAdapter.MyViewHolder target, View source) {
        target.question_number = Utils.castView(Utils.findRequiredView(source, R.id.que_number, "field 'question_number'"), R.id.que_number, "field 'question_number'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
