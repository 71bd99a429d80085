package com.welbefen.iitsafalta.adapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder type taken by the certificate binding constructor below.
 */
public class ResultCertificateViewAdapter$MyViewHolder extends RecyclerView.ViewHolder {
    protected ResultCertificateViewAdapter$MyViewHolder() {
        super(null);
    }
}
