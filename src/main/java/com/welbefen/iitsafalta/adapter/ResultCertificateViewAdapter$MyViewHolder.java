/*
 * A plain RecyclerView holder that only passes its item view up to ViewHolder, through a protected
 * constructor.
 */
package com.welbefen.iitsafalta.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ResultCertificateViewAdapter$MyViewHolder extends RecyclerView.ViewHolder {
    protected ResultCertificateViewAdapter$MyViewHolder(View view) {
        super(view);
    }
}
