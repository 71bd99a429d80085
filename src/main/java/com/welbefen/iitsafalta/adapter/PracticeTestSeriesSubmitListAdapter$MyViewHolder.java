/*
 * Holds a row view with no fields of its own; the protected constructor only passes the view to
 * RecyclerView.ViewHolder.
 */
package com.welbefen.iitsafalta.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class PracticeTestSeriesSubmitListAdapter$MyViewHolder extends RecyclerView.ViewHolder
{

    protected PracticeTestSeriesSubmitListAdapter$MyViewHolder(View view)
    {
        super(view);
    }
}
