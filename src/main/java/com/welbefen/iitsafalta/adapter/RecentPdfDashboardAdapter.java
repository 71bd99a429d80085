/*
 * Shows topic names as PDF rows on the main dashboard. onCreateViewHolder inflates an
 * item_learn_pdf row, MyViewHolder binds its title, and onBindViewHolder writes the topic's
 * topicName into it. Rows get no click handling in this class.
 */
package com.welbefen.iitsafalta.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.activity.MainDashboardActivity;

import java.util.ArrayList;
import java.util.List;

import model.TopicItem;

public final class RecentPdfDashboardAdapter extends Adapter {
    public LayoutInflater inflater;
    /**
     * The caller's list, held by reference; its size is the item count.
     */
    public List<TopicItem> pdfs;

    public RecentPdfDashboardAdapter(MainDashboardActivity activity, ArrayList<TopicItem> pdfs) {
        this.inflater = LayoutInflater.from(activity);
        this.pdfs = pdfs;
    }

    @Override
    public int getItemCount() {
        return pdfs.size() ;
    }

    @Override
    public int getItemViewType(int position){
        // One view type per position, so holders are only recycled into the position they were
        // created for.
        return position;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View myView = inflater.inflate(R.layout.item_learn_pdf, parent, false);
        return new MyViewHolder(myView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        // The holder's current adapter position is the index into pdfs.
        int itemPostion = myViewHolder.getAdapterPosition();
        myViewHolder.title.setText(pdfs.get(itemPostion).topicName);

    }

    /**
     * Holds the row's title view, filled by ButterKnife.bind in the constructor.
     */
    public class MyViewHolder extends ViewHolder {
        @BindView(R.id.title)
        public TextView title;
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
