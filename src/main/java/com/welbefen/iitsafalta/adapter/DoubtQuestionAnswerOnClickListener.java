/*
 * Passes the position captured at construction to onPdfOpen on the DoubtQuestionAnswerAdapter's
 * listener. That listener has to be a DoubtClickListener, or the cast throws ClassCastException at
 * click time.
 */
package com.welbefen.iitsafalta.adapter;

import android.view.View;

import app.callbacks.DoubtClickListener;

/**
 * Asks the adapter's listener to open the PDF at the stored position.
 */
public final class DoubtQuestionAnswerOnClickListener implements View.OnClickListener {
    public final DoubtQuestionAnswerAdapter adapter;
    public final int position;

    public DoubtQuestionAnswerOnClickListener(DoubtQuestionAnswerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        ((DoubtClickListener) adapter.listener).onPdfOpen(position);
    }
}
