/*
 * On click, calls onQuestionSelected on the QuestionNumberPSAdapter's clickListener with the row
 * position stored at construction. No tag or view is passed along.
 */
package com.welbefen.iitsafalta.adapter;

import android.view.View;

public final class QuestionNumberPSClickListener implements View.OnClickListener {

    public final QuestionNumberPSAdapter adapter;
    public final int position;


    public QuestionNumberPSClickListener(QuestionNumberPSAdapter questionNumberPSAdapter, int i) {
        this.adapter = questionNumberPSAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.clickListener.onQuestionSelected(this.position);
    }
}
