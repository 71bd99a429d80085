/*
 * Shows each string in items as a row of the item_practice_paper_type layout and stripes row
 * backgrounds by whether the position is even or odd. Each row's text is the item itself. No click
 * listener is set here.
 */
package com.welbefen.iitsafalta.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.activity.PracticeTestPaperYearActivity;

import java.util.ArrayList;
import java.util.List;

public final class YearListAdapter extends RecyclerView.Adapter {
    public Activity activity;
    public LayoutInflater inflater;
    public List<String> items;

    public YearListAdapter(PracticeTestPaperYearActivity practiceTestPaperYearActivity, ArrayList<String> arrayList) {
        this.activity = practiceTestPaperYearActivity;
        this.inflater = LayoutInflater.from(practiceTestPaperYearActivity);
        this.items = arrayList;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = this.inflater.inflate(R.layout.item_practice_paper_type, viewGroup, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        MyViewHolder holder = (MyViewHolder) viewHolder;
        int adapterPosition = holder.getAdapterPosition();
        // items must hold non-null strings; toString on a String returns the same string.
        holder.item_name.setText(this.items.get(adapterPosition).toString());
        // Positions are non-negative, so the remainder is only 0 or 1. Position 4 gives 0 and
        // btn_blue_light, and position 5 gives 1 and skyblue.
        int i2 = adapterPosition % 2;
        if (i2 == 0) {
            holder.card_paper_type.setBackgroundColor(this.activity.getResources().getColor(R.color.btn_blue_light));
        }
        if (i2 == 1) {
            holder.card_paper_type.setBackgroundColor(this.activity.getResources().getColor(R.color.skyblue));
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // Each position is its own view type, so rows do not share holders.
        return i;
    }

    /**
     * ButterKnife binds both fields in the constructor, so they are set before any bind.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.paper_type)
        public TextView item_name;
        @BindView(R.id.card_paper_type)
        public RelativeLayout card_paper_type;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
