/*
 * Fills PracticePaperTypeAdapter's holder from an item_practice_paper_type row. It keeps the
 * paper_type TextView that shows the name and the card_paper_type RelativeLayout whose background
 * alternates. It runs from ButterKnife.bind in the holder constructor, and each lookup throws if
 * the id is missing or has another view type.
 */
package com.welbefen.iitsafalta.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;


import butterknife.Unbinder;

import com.welbefen.iitsafalta.R;
import butterknife.internal.Utils;

public class PracticePaperTypeAdapter$MyViewHolder_ViewBinding implements Unbinder
{
    public PracticePaperTypeAdapter$MyViewHolder_ViewBinding(PracticePaperTypeAdapter.MyViewHolder item, View view)
    {
        View paper_type_txt = Utils.findRequiredView(view, R.id.paper_type, "field 'paper_type'");
        TextView paper_type = (TextView) Utils.castView(paper_type_txt, R.id.paper_type, "field 'paper_type'", TextView.class);
        item.paper_type = paper_type;


        View paperTypeTxt = Utils.findRequiredView(view, R.id.card_paper_type, "field 'card_paper_type'");
        RelativeLayout card_paper_type = (RelativeLayout) Utils.castView(paperTypeTxt, R.id.card_paper_type, "field 'card_paper_type'", RelativeLayout.class);
        item.card_paper_type = card_paper_type;
    }

    @Override
    public void unbind() {
    }
}
