/*
 * Handles a tap on a subject row: it records the row in the adapter's static selectedPosition,
 * marks the tapped name as selected, tells the adapter's listener, then refreshes the list.
 */
package com.welbefen.iitsafalta.adapter;

import android.view.View;

import com.welbefen.iitsafalta.R;

public final class AnalyserSubjectClickListener implements View.OnClickListener {

    public final AnalyserSubjectListAdapter adapter;
    public final int position;
    public final AnalyserSubjectListAdapter.MyViewHolder holder;


    public AnalyserSubjectClickListener(AnalyserSubjectListAdapter analyserSubjectListAdapter, int i, AnalyserSubjectListAdapter.MyViewHolder viewHolder) {
        this.adapter = analyserSubjectListAdapter;
        this.position = i;
        this.holder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        // This is set before notifyDataSetChanged so that the rebind sees the new selection.
        // Because the field is static, every adapter instance shares it.
        AnalyserSubjectListAdapter.selectedPosition = this.position;
        this.holder.test_subject_name.setBackgroundResource(R.drawable.bg_test_subject);
        this.holder.test_subject_name.setTextColor(-1);
        this.adapter.listener.onSubjectSelected(this.position);
        this.adapter.notifyDataSetChanged();
    }
}
