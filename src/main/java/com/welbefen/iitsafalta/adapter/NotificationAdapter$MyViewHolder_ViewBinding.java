/*
 * Fills the public view fields of a notification row holder from the row view, one id at a time,
 * so NotificationAdapter can set text and background on them. ButterKnife.bind in the holder's
 * constructor finds this class by the holder's binary name plus _ViewBinding and runs this
 * constructor. unbind releases nothing, so the fields keep their views for the life of the holder.
 */
package com.welbefen.iitsafalta.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;


import butterknife.Unbinder;

import com.welbefen.iitsafalta.R;
import butterknife.internal.Utils;

public class NotificationAdapter$MyViewHolder_ViewBinding implements Unbinder
{
    public NotificationAdapter$MyViewHolder_ViewBinding(NotificationAdapter.MyViewHolder item, View view)
    {
        // view_more is looked up but not kept on the holder
        View viewMoreView = Utils.findRequiredView(view, R.id.view_more, "field 'view_more'");
        // castView throws if view_more is not a TextView, so the row layout must keep that id on a
        // TextView even though the result is dropped.
        TextView viewMoreText = (TextView) Utils.castView(viewMoreView, R.id.view_more, "field 'view_more'", TextView.class);
        // The result is discarded; the call's only effect is a NullPointerException when item is
        // null.
        item.getClass();
        // findRequiredView throws, with a message naming the field, when the id is missing from
        // the row.
        View titleView = Utils.findRequiredView(view, R.id.title, "field 'title'");

        item.title = (TextView) Utils.castView(titleView, R.id.title, "field 'title'", TextView.class);


        View date_notice_txt = Utils.findRequiredView(view, R.id.date_notice, "field 'date_notice'");

        item.date_notice = (TextView) Utils.castView(date_notice_txt, R.id.date_notice, "field 'date_notice'", TextView.class);


        View description_txt = Utils.findRequiredView(view, R.id.description, "field 'description'");

        item.description = (TextView) Utils.castView(description_txt, R.id.description, "field 'description'", TextView.class);

        View layoutBackgroundView = Utils.findRequiredView(view, R.id.layout_background, "field 'layout_background'");

        item.layout_background = (LinearLayout) Utils.castView(layoutBackgroundView, R.id.layout_background, "field 'layout_background'", LinearLayout.class);
    }

    @Override
    public void unbind() {
    }
}
