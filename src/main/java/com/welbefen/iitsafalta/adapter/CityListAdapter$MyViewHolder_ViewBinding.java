/*
 * Binds the item_name TextView of a city row into CityListAdapter.MyViewHolder. It raises an error
 * naming the field if the view is absent or of another type.
 */
package com.welbefen.iitsafalta.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welbefen.iitsafalta.R;
import butterknife.internal.Utils;


public class CityListAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public CityListAdapter$MyViewHolder_ViewBinding(CityListAdapter.MyViewHolder target, View source) {
        target.item_name = Utils.castView(Utils.findRequiredView(source, R.id.item_name, "field 'item_name'"), R.id.item_name, "field 'item_name'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
