package com.welbefen.iitsafalta.adapter;

import android.view.View;

import com.welbefen.iitsafalta.activity.DoubtQuestionAnswerActivity.PdfOpenListener;

/**
 * Asks the adapter's listener to open the PDF at the stored position. The listener must be a
 * PdfOpenListener, or the cast throws.
 */
public final class DoubtQuestionAnswerAltOnClickListener implements View.OnClickListener {
    public final DoubtQuestionAnswerAdapter adapter;
    public final int position;

    public DoubtQuestionAnswerAltOnClickListener(DoubtQuestionAnswerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        ((PdfOpenListener) adapter.listener).onPdfOpen(position);
    }
}
