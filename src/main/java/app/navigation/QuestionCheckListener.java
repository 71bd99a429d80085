/*
 * Listens to one question row's check box and writes the result into the adapter's question list
 * at the index fixed when the listener was made. Every change also turns off the adapter's review
 * mode.
 */
package app.navigation;

import android.widget.CompoundButton;

import model.QuestionItem2;

import com.welbefen.iitsafalta.adapter.QuestionAdapter;

public final class QuestionCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final QuestionAdapter adapter;

    /**
     * Fixed at construction; if the list is reordered or shrunk, writes go to whatever item then
     * sits at this index.
     */
    public final int position;

    @Override
    public final void onCheckedChanged(CompoundButton parent, boolean isChecked) {
        final QuestionItem2 item;
        final QuestionAdapter adapter = this.adapter;
        final int position = this.position;
        adapter.reviewMode = false;
        // The item fetched here is the same object the status lines below fetch again by index.
        item = adapter.questionItems.get(position);

        // Checked marks the answer "Y" with status "2", unchecked "N" with status "0"
        if (isChecked) {
            item.answer = "Y";
            adapter.questionItems.get(position).status = "2";
        } else {
            item.answer = "N";
            adapter.questionItems.get(position).status = "0";
        }
    }

    public QuestionCheckListener(final QuestionAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
