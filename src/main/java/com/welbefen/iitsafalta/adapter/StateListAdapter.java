/*
 * Lists states by name in rows inflated from item_city_state_list. onBindViewHolder reads the
 * StateItem at the holder's adapter position and sets its name into the row's item_name view.
 * There is no click handling or selection state.
 */
package com.welbefen.iitsafalta.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welbefen.iitsafalta.R;

import java.util.ArrayList;
import java.util.List;

import model.StateItem;

public final class StateListAdapter extends Adapter {
    public LayoutInflater inflater;
    /**
     * The caller's list, held by reference; its size is the item count.
     */
    public List<StateItem> states;

    public StateListAdapter(Activity activity, ArrayList<StateItem> states) {
        this.inflater = LayoutInflater.from(activity);
        this.states = states;
    }

    public int getItemCount() {
        return this.states.size();
    }

    public int getItemViewType(int position) {
        // One view type per position, so a holder is only recycled into the position it was made
        // for.
        return position;
    }

    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(this.inflater.inflate(R.layout.item_city_state_list, parent, false));
    }

    public void onBindViewHolder(ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        int itemPostion = myViewHolder.getAdapterPosition();
        // The index is the holder's current adapter position, not the position argument.
        myViewHolder.item_name.setText(((StateItem) this.states.get(itemPostion)).name);
    }

    /**
     * Holds the name view of one row, filled by ButterKnife.bind in the constructor.
     */
    public class MyViewHolder extends ViewHolder {
        @BindView(R.id.item_name)
        public TextView item_name;
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
