/*
 * Shows app usage records in a RecyclerView, one inflated item_app_usage_analysis row per
 * AppUsageItem. onCreateViewHolder inflates a row and MyViewHolder binds its views.
 * onBindViewHolder then fills the title, time spent, date and source texts and recolours odd
 * positions. The adapter keeps the caller's own list object by reference.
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

import java.util.ArrayList;
import java.util.List;

import model.AppUsageItem;
import db.TextColorHelper;

public final class AppUsageAnalysisAdapter extends RecyclerView.Adapter {

    public Activity activity;
    public List<AppUsageItem> items;
    public LayoutInflater inflater;

    public AppUsageAnalysisAdapter(Activity activity, ArrayList arrayList) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.items = arrayList;
    }

    @Override
    public final int getItemViewType(int i) {
        // Giving every position its own view type means a recycled holder is only rebound at the
        // position it was made for, so the odd-row colours set below never carry over to an even
        // row.
        return i;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        MyViewHolder myViewHolder = (MyViewHolder) viewHolder;
        // The holder's adapter position, not the parameter i, selects the AppUsageItem for every
        // text below.
        int adapterPosition =  myViewHolder.getAdapterPosition();
        myViewHolder.screen_name.setText(this.items.get(adapterPosition).title);
        // Shows the fixed prefix followed by the duration's string form, so a duration of 45 reads
        // "Spent Time : 45".
        myViewHolder.watch_time.setText(new StringBuilder("Spent Time : ").append(this.items.get(adapterPosition).duration).toString());
        myViewHolder.watch_date.setText(this.items.get(adapterPosition).dateTime);
        myViewHolder.active_from.setText(this.items.get(adapterPosition).source);
        // Odd rows use a different colour scheme
        if (adapterPosition % 2 != 0) {
            // Worked case: position 3 gives 3 % 2 = 1, so the title turns black, the other three
            // texts gray and the row background white. Even positions keep the layout's colours.
            TextColorHelper.setTextColor(this.activity, R.color.black, myViewHolder.screen_name);
            TextColorHelper.setTextColor(this.activity, R.color.gray, myViewHolder.watch_time);
            TextColorHelper.setTextColor(this.activity, R.color.gray, myViewHolder.watch_date);
            TextColorHelper.setTextColor(this.activity, R.color.gray, myViewHolder.active_from);
            myViewHolder.linear_layout.setBackgroundColor(this.activity.getResources().getColor(R.color.white));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyViewHolder(this.inflater.inflate(R.layout.item_app_usage_analysis, viewGroup, false));
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public @BindView(R.id.screen_name) TextView screen_name;
        public @BindView(R.id.watch_time) TextView watch_time;
        public @BindView(R.id.linear_layout) LinearLayout linear_layout;
        public @BindView(R.id.watch_date) TextView watch_date;
        public @BindView(R.id.active_from) TextView active_from;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
