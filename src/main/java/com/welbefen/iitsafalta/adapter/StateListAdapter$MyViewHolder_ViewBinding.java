/*
 * Puts the item_name TextView of a state row into the item_name field of a StateListAdapter
 * holder.
 */
package com.welbefen.iitsafalta.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welbefen.iitsafalta.R;
import butterknife.internal.Utils;


public class StateListAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public StateListAdapter$MyViewHolder_ViewBinding(StateListAdapter.MyViewHolder myViewHolder, View view) {
        // Throws if the row has no item_name view or it is not a TextView.
        myViewHolder.item_name = Utils.castView(Utils.findRequiredView(view, R.id.item_name, "field 'item_name'"), R.id.item_name, "field 'item_name'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
