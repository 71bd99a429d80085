/*
 * Shows PackageItem entries as new_item_package_list rows with name, original price and cut-off
 * price, plus a view_more area per row that reacts to clicks. The constructor keeps the list, a
 * filter class id and an OnItemClickListener. onBindViewHolder fills text for matching items and
 * sets a PackageListClickListener, built from this adapter and the row position, on every row.
 * MyViewHolder gets its views from ButterKnife.
 */
package com.welbefen.iitsafalta.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.activity.PackageListActivity;

import java.util.ArrayList;
import java.util.List;

import callbacks.OnItemClickListener;
import model.PackageItem;

public final class PackageListNewAdapter extends RecyclerView.Adapter<PackageListNewAdapter.MyViewHolder>
{
        public OnItemClickListener listener2;
        public String filterId;
        public List<PackageItem> packages;
        public LayoutInflater inflater;

        public PackageListNewAdapter(PackageListActivity activity, ArrayList<PackageItem> packages, String filterId, OnItemClickListener list2)
        {
            this.filterId = filterId;
            this.inflater = LayoutInflater.from(activity);
            // The ArrayList is stored, not copied, so the caller's later changes reach
            // getItemCount and onBindViewHolder.
            this.packages = packages;
            this.listener2 = list2;
        }

        @Override
        public final int getItemCount() {
            return this.packages.size();
        }

        @Override
        public final void onBindViewHolder(MyViewHolder holder, int viewType) {
            int position = holder.getAdapterPosition();
            // Only rows whose productClass equals filterId get name and prices. The others keep the
            // inflated text but still take a row.
            if (this.filterId.equals(this.packages.get(position).productClass)) {

                holder.package_name.setText(this.packages.get(position).productName);
                holder.real_price.setText(this.packages.get(position).originalPrice);
                holder.cutoff_price.setText(this.packages.get(position).cutOffPrice);
            }
            // The listener is set even on rows that fail the filter, and each bind replaces the
            // one set before. It carries the position current when the row was last bound.
            holder.view_more.setOnClickListener(new PackageListClickListener(this, position));
        }

        @Override
        public final MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyViewHolder(this.inflater.inflate(R.layout.new_item_package_list, parent, false));
        }

        @Override
        public final int getItemViewType(int position) {
            // Each position is its own view type, so holders are not shared between rows.
            return position;
        }
        public class MyViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.package_name)
            public TextView package_name;

            @BindView(R.id.real_price)
            public TextView real_price;

            @BindView(R.id.cutoff_price)
            public TextView cutoff_price;

            @BindView(R.id.view_more)
            public RelativeLayout view_more;

            public MyViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
}
