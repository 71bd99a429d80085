/*
 * Fills a YearListAdapter row holder: the item_name field receives the TextView with id
 * paper_type, and card_paper_type receives the RelativeLayout of that id. A missing or mistyped
 * view makes ButterKnife throw, and unbind does nothing.
 */
package com.welbefen.iitsafalta.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;


import butterknife.Unbinder;

import com.welbefen.iitsafalta.R;
import butterknife.internal.Utils;

public class YearListAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public YearListAdapter$MyViewHolder_ViewBinding(YearListAdapter.MyViewHolder myViewHolder, View view) {
        myViewHolder.item_name = Utils.castView(Utils.findRequiredView(view, R.id.paper_type, "field 'item_name'"), R.id.paper_type, "field 'item_name'", TextView.class);
        myViewHolder.card_paper_type = Utils.castView(Utils.findRequiredView(view, R.id.card_paper_type, "field 'card_paper_type'"), R.id.card_paper_type, "field 'card_paper_type'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
    }
}
