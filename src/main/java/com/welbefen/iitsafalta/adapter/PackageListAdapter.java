/*
 * Shows PackageItem entries as item_package_list rows with name and subheading. The constructor
 * keeps the list and a filter class id. onBindViewHolder writes text only for items whose
 * productClass matches, and MyViewHolder gets its views from ButterKnife.
 */
package com.welbefen.iitsafalta.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welbefen.iitsafalta.R;

import java.util.List;

import model.PackageItem;

/**
 * Makes one row for every package, but only rows whose productClass equals filterId get their text
 * set.
 */
public final class PackageListAdapter extends RecyclerView.Adapter<PackageListAdapter.MyViewHolder> {

    /**
     * Compared with each item's productClass; because equals is called on filterId, a null
     * productClass simply fails the match.
     */
    public String filterId;
    public List<PackageItem> packages;
    public LayoutInflater inflater;

    public PackageListAdapter(Activity activity,List<PackageItem> packages,String filterId) {

        this.filterId=filterId;
        inflater = LayoutInflater.from(activity);
        this.packages = packages;
    }

    @Override
    public int getItemCount() {
        // Counts every package, matching or not: 5 packages with 2 matching give 5 rows, 3 of them
        // showing the layout's own text.
        return packages.size();
    }

    @Override
    public final void onBindViewHolder(MyViewHolder hd, int i) {

        final int position = hd.getAdapterPosition();
        if(filterId.equals(packages.get(position).productClass)) {

            hd.package_name.setText(this.packages.get(position).productName);
            hd.package_sub_name.setText(this.packages.get(position).subheading);
        }
    }

    @Override
    public final MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {

        return new MyViewHolder(inflater.inflate(R.layout.item_package_list, viewGroup, false));

    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position means a holder is reused only at the position it was made
        // for.
        return position;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.package_name)
        public TextView package_name;

        @BindView(R.id.package_sub_name)
        public TextView package_sub_name;

        public MyViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
