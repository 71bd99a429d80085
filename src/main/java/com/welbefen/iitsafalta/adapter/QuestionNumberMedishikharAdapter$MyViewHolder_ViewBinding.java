/*
 * Looks up the required que_number view in source and casts it to TextView, failing if the id is
 * absent. The result stays in a local variable, and unbind is empty.
 */
package com.welbefen.iitsafalta.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welbefen.iitsafalta.R;
import butterknife.internal.Utils;

public class QuestionNumberMedishikharAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public QuestionNumberMedishikharAdapter$MyViewHolder_ViewBinding(QuestionNumberMedishikharAdapter$MyViewHolder target, View source) {
        TextView questionNumber = Utils.castView(Utils.findRequiredView(source, R.id.que_number, "field 'question_number'"), R.id.que_number, "field 'question_number'", TextView.class);
        // The holder has no field to receive the view
        throw null;
    }

    @Override
    public void unbind() {
    }
}
