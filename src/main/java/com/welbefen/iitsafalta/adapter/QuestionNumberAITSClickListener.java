/*
 * Forwards a tap on a question number to the adapter's clickListener through onQuestionSelected,
 * using the position captured at construction. It changes no view state itself.
 */
package com.welbefen.iitsafalta.adapter;

import android.view.View;

public final class QuestionNumberAITSClickListener implements View.OnClickListener {

    public final QuestionNumberAITSAdapter adapter;
    public final int position;

    public QuestionNumberAITSClickListener(QuestionNumberAITSAdapter questionNumberAITSAdapter, int i) {
        this.adapter = questionNumberAITSAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.clickListener.onQuestionSelected(this.position);
    }
}
