package com.welbefen.iitsafalta.adapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Declares no view fields, so its binding stores nothing on it.
 */
public class PracticeTestSeriesSubmitListAdapter$MyViewHolder extends RecyclerView.ViewHolder
{

    protected PracticeTestSeriesSubmitListAdapter$MyViewHolder()
    {
        super(null);
    }
}
