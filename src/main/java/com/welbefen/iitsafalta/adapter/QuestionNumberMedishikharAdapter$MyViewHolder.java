/*
 * A bare view holder that keeps the item view and declares no view fields of its own.
 */
package com.welbefen.iitsafalta.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class QuestionNumberMedishikharAdapter$MyViewHolder extends RecyclerView.ViewHolder {
    protected QuestionNumberMedishikharAdapter$MyViewHolder(View view) {
        super(view);
    }
}
