/*
 * Toggles the expand_layout of one LastLoginAdapter row between shown and gone on each tap.
 */
package com.welbefen.iitsafalta.adapter;

import android.view.View;

public final class LastLoginExpandOnClickListener implements View.OnClickListener {
    public final LastLoginAdapter.MyViewHolder holder;

    public LastLoginExpandOnClickListener(LastLoginAdapter.MyViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // Only VISIBLE counts as shown, so an INVISIBLE layout becomes VISIBLE on the next tap.
        if (holder.expand_layout.getVisibility() == View.VISIBLE ) {
           holder.expand_layout.setVisibility(View.GONE);
        } else {
            holder.expand_layout.setVisibility(View.VISIBLE);
        }
    }
}
