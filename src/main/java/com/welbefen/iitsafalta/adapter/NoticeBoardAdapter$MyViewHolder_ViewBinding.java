/*
 * Fills NoticeBoardAdapter.MyViewHolder's five fields from a notice row: three TextViews, the
 * MathJaxWebView used for the description, and the clickable LinearLayout. Each ID is found under
 * source and cast to the field's type. ButterKnife's Utils throws, naming the field, when the view
 * is absent or of another type.
 */
package com.welbefen.iitsafalta.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.utility.MathJaxWebView;
import butterknife.internal.Utils;

public class NoticeBoardAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public NoticeBoardAdapter$MyViewHolder_ViewBinding(NoticeBoardAdapter.MyViewHolder target, View source) {
        target.view_more = Utils.castView(Utils.findRequiredView(source, R.id.view_more, "field 'view_more'"),
                R.id.view_more, "field 'view_more'", TextView.class);
        target.title = Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'title'"),
                R.id.title, "field 'title'", TextView.class);
        target.date_notice = Utils.castView(Utils.findRequiredView(source, R.id.date_notice,
                "field 'date_notice'"), R.id.date_notice, "field 'date_notice'", TextView.class);
        // description is cast to MathJaxWebView, the type whose web settings and text the adapter
        // sets.
        target.description = Utils.castView(Utils.findRequiredView(source, R.id.description, "field 'description'"),
                R.id.description, "field 'description'", MathJaxWebView.class);
        target.linear_layout_view = Utils.castView(Utils.findRequiredView(source, R.id.linear_layout_view,
                "field 'linear_layout_view'"), R.id.linear_layout_view, "field 'linear_layout_view'", LinearLayout.class);
    }

    @Override
    public void unbind() {
    }
}
