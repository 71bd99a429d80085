package com.welbefen.iitsafalta.adapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder that declares no view fields of its own.
 */
public class YouTubeLiveClassesAdapter$MyViewHolder extends RecyclerView.ViewHolder {

    protected YouTubeLiveClassesAdapter$MyViewHolder() {
        super(null);
    }
}
