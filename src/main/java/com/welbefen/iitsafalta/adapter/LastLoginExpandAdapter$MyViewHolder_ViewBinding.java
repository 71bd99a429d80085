/*
 * Assigns the two text fields of LastLoginExpandAdapter.MyViewHolder from an inflated login detail
 * row, run by ButterKnife.bind from the holder's constructor. A missing id or a view that is not a
 * TextView makes it throw.
 */
package com.welbefen.iitsafalta.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welbefen.iitsafalta.R;
import butterknife.internal.Utils;


public class LastLoginExpandAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public LastLoginExpandAdapter$MyViewHolder_ViewBinding(LastLoginExpandAdapter.MyViewHolder myViewHolder, View view) {
        myViewHolder.active_time = (TextView) Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.active_time, "field 'active_time'"), R.id.active_time, "field 'active_time'", TextView.class);
        myViewHolder.active_from = (TextView) Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.active_from, "field 'active_from'"), R.id.active_from, "field 'active_from'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
