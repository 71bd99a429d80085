/*
 * Assigns the five view fields of LastLoginAdapter.MyViewHolder from an inflated login row, run by
 * ButterKnife.bind from the holder's constructor. Each view is fetched by id and then cast. A
 * missing id or a wrong type throws, with the quoted field name in the message.
 */
package com.welbefen.iitsafalta.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.welbefen.iitsafalta.R;
import butterknife.internal.Utils;


public class LastLoginAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public LastLoginAdapter$MyViewHolder_ViewBinding(LastLoginAdapter.MyViewHolder myViewHolder, View view) {
        myViewHolder.active_time = (TextView) Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.active_time, "field 'active_time'"), R.id.active_time, "field 'active_time'", TextView.class);
        myViewHolder.active_from = (TextView) Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.active_from, "field 'active_from'"), R.id.active_from, "field 'active_from'", TextView.class);
        myViewHolder.minimize_view = (LinearLayout) Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.minimize_view, "field 'minimize_view'"), R.id.minimize_view, "field 'minimize_view'", LinearLayout.class);
        myViewHolder.expand_layout = (LinearLayout) Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.expand_layout, "field 'expand_layout'"), R.id.expand_layout, "field 'expand_layout'", LinearLayout.class);
        // The nested list must be an androidx RecyclerView, since LastLoginAdapter gives it a
        // layout manager and a child adapter on every bind.
        myViewHolder.recycle_last_login_expand = (RecyclerView) Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.recycle_last_login_expand, "field 'recycle_last_login_expand'"), R.id.recycle_last_login_expand, "field 'recycle_last_login_expand'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
