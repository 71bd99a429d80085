/*
 * Passes the tapped question number's row position, fixed when the listener is built, to the
 * adapter's clickListener through onQuestionSelected and does no other work.
 */
package com.welbefen.iitsafalta.adapter;

import android.view.View;

public final class QuestionNumberClickListener implements View.OnClickListener {

    public final QuestionNumberAdapter adapter;
    public final int position;

    public QuestionNumberClickListener(QuestionNumberAdapter questionNumberAdapter, int i) {
        this.adapter = questionNumberAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.clickListener.onQuestionSelected(this.position);
    }
}
