/*
 * On click, calls onQuestionSelected on the adapter's listener field with the row position stored
 * at construction. The other question-number listeners use a clickListener field instead.
 */
package com.welbefen.iitsafalta.adapter;

import android.view.View;

public final class QuestionNumberSolutionClickListener implements View.OnClickListener {

    public final QuestionNumberSolutionAdapter adapter;
    public final int position;


    public QuestionNumberSolutionClickListener(QuestionNumberSolutionAdapter questionNumberSolutionAdapter, int i) {
        this.adapter = questionNumberSolutionAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.listener.onQuestionSelected(this.position);
    }
}
