/*
 * A row holder that only passes its item view to RecyclerView.ViewHolder and holds no view fields.
 */
package com.welbefen.iitsafalta.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class YouTubeLiveClassesAdapter$MyViewHolder extends RecyclerView.ViewHolder {

    protected YouTubeLiveClassesAdapter$MyViewHolder(View view) {
        super(view);
    }
}
