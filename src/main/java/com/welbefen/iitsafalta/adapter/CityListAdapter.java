/*
 * Displays CityItem names in a RecyclerView, one item_city_state_list row per city, with only the
 * name set in item_name.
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

import model.CityItem;

import java.util.ArrayList;
import java.util.List;

public final class CityListAdapter extends RecyclerView.Adapter {
    public LayoutInflater inflater;
    public List<CityItem> cities;



    public CityListAdapter(Activity activity, ArrayList arrayList) {
        this.inflater = LayoutInflater.from(activity);
        // The list is kept by reference, so later edits to it appear only once the adapter is
        // notified.
        this.cities = arrayList;
    }
    /**
     * Each index is its own view type, and onCreateViewHolder inflates the same row layout for all
     * of them.
     */
    @Override
    public final int getItemViewType(int i) {
        return i;
    }

    @Override
    public final int getItemCount() {
        return this.cities.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewHolder, int i) {
        return new MyViewHolder(inflater.inflate(R.layout.item_city_state_list,viewHolder,false));

    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        // Cities are indexed by the holder's adapter position. An empty list gives a count of
        // zero, so no bind happens.
        int finalPosition = viewHolder.getAdapterPosition();

        viewHolder.item_name.setText(cities.get(finalPosition).name);

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_name)
        public TextView item_name;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
