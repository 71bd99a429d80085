/*
 * Shows the image dialog for the doubt at the stored position by passing that entry's file from
 * the adapter's doubts list to showImageDialog.
 */
package com.welbefen.iitsafalta.adapter;

import android.view.View;

public final class DoubtQuestionItemAltOnClickListener implements View.OnClickListener {
    public final DoubtQuestionAnswerAdapter adapter;
    public final int position;

    public DoubtQuestionItemAltOnClickListener(DoubtQuestionAnswerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        adapter.showImageDialog(adapter.doubts.get(position).file);
    }
}
