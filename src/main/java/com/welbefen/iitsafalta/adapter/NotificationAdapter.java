/*
 * Shows a list of AttendanceItem notifications in a RecyclerView, one item_notification row each.
 * onCreateViewHolder inflates the row and MyViewHolder binds its views through ButterKnife.
 * onBindViewHolder then writes the date, the HTML-rendered title and description, and picks the
 * row background from status. The list is stored by reference, so changes to it show once the
 * adapter is notified.
 */
package com.welbefen.iitsafalta.adapter;

import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.activity.NormalNotificationActivity;

import java.util.List;

import model.AttendanceItem;

public final class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.MyViewHolder> {

    public List<AttendanceItem> notifications;
    public LayoutInflater inflater;

    public NotificationAdapter(NormalNotificationActivity list, List<AttendanceItem> notifications) {
        // The activity serves only as the Context for the inflater.
        this.inflater = LayoutInflater.from(list);
        this.notifications = notifications;
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    @Override
    public final void onBindViewHolder(MyViewHolder hd, int i) {

        final int position = hd.getAdapterPosition();
        hd.date_notice.setText(this.notifications.get(position).date);
        // Html.fromHtml turns markup in title and description into styled text; the date is set as
        // plain text.
        hd.title.setText(Html.fromHtml(this.notifications.get(position).title));
        hd.description.setText(Html.fromHtml(this.notifications.get(position).description));

        if (notifications.get(position).status.equalsIgnoreCase("0")) {

            // #4d707070 is ARGB: alpha 0x4d (77 of 255, about 30%) over grey 0x707070, marking
            // status "0".
            hd.layout_background.setBackgroundColor(Color.parseColor("#4d707070"));
        }

        // A status other than "0" or "1" leaves whatever background the layout gave the row.
        if (notifications.get(position).status.equalsIgnoreCase("1")) {

            hd.layout_background.setBackgroundResource(R.color.white);
        }

    }


    @Override
    public final MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {

        // Passing false keeps the row out of viewGroup, since RecyclerView attaches it itself; the
        // parent still supplies layout params.
        return new MyViewHolder(inflater.inflate(R.layout.item_notification, viewGroup, false));

    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each row its own view type, so a holder made for row 3 is
        // reused only for row 3 and other positions inflate their own holders.
        return position;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title)
        public TextView title;

        @BindView(R.id.date_notice)
                public TextView date_notice;

        @BindView(R.id.description)
        public TextView description;

        @BindView(R.id.layout_background)
        public LinearLayout layout_background;

        public MyViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
