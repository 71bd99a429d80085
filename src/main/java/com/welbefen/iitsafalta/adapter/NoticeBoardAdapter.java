/*
 * Adapts a list of AttendanceItem notices to item_notice_board rows in a RecyclerView. Each bind
 * shows the date and title, turns off zoom on the MathJaxWebView before giving it the description,
 * and shows the view_more label when the notice has a link or an image. It also attaches a
 * NoticeBoardItemClickListener for that position to the whole row layout. The NoticeClickListener
 * from the constructor is stored in a public field next to the list.
 */
package com.welbefen.iitsafalta.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.utility.MathJaxWebView;

import java.util.ArrayList;
import java.util.List;

import callbacks.NoticeClickListener;
import model.AttendanceItem;

public final class NoticeBoardAdapter extends RecyclerView.Adapter {
    public List<AttendanceItem> notices;
    public LayoutInflater inflater;
    public NoticeClickListener listener;

    /**
     * The list is stored by reference as the backing data, and getItemCount and every bind read it
     * directly.
     */
    public NoticeBoardAdapter(Activity activity, ArrayList arrayList, NoticeClickListener listener) {
        this.inflater = LayoutInflater.from(activity);
        this.notices = arrayList;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so a holder bound for one notice is reused only for
        // that same position.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_notice_board, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int holderPos = ((MyViewHolder) holder).getAdapterPosition();

        ((MyViewHolder) holder).date_notice.setText(notices.get(holderPos).date);
        ((MyViewHolder) holder).title.setText(notices.get(holderPos).title);
        ((MyViewHolder) holder).description.getSettings().setDisplayZoomControls(false);
        ((MyViewHolder) holder).description.getSettings().setBuiltInZoomControls(false);
        ((MyViewHolder) holder).description.getSettings().setSupportZoom(false);
        ((MyViewHolder) holder).description.setText(notices.get(holderPos).description);


        // view_more shows when link is non-empty, otherwise when image is non-empty, and is
        // gone only when both are empty. image is read only when link is empty, and neither
        // may be null.
        if (!notices.get(holderPos).link.equalsIgnoreCase("")) {
            ((MyViewHolder) holder).view_more.setVisibility(View.VISIBLE);
        } else {
            if (!notices.get(holderPos).image.equalsIgnoreCase("")) {
                ((MyViewHolder) holder).view_more.setVisibility(View.VISIBLE);
            } else {
                ((MyViewHolder) holder).view_more.setVisibility(View.GONE);
            }
        }

        ((MyViewHolder) holder).linear_layout_view.setOnClickListener(new NoticeBoardItemClickListener(this, holderPos));


    }


    @Override
    public int getItemCount() {
        // The count equals notices.size(), so a notice added to the list appears only after the
        // adapter is told of the change.
        return notices.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @BindView(R.id.description)
        public MathJaxWebView description;
        @BindView(R.id.title)
        public TextView title;
        @BindView(R.id.date_notice)
        public TextView date_notice;
        @BindView(R.id.view_more)
        public TextView view_more;
        @BindView(R.id.linear_layout_view)
        public LinearLayout linear_layout_view;

    }
}
