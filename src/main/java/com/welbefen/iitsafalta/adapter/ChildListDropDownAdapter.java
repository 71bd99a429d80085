/*
 * Shows the students of a StudentItem list as a plain RecyclerView list of names. It reuses the
 * item_city_state_list row layout that the city and class lists also inflate. Only each student's
 * name is bound, and no tap handling is set in this class.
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

import model.StudentItem;

import java.util.ArrayList;
import java.util.List;

public final class ChildListDropDownAdapter extends RecyclerView.Adapter {
   public LayoutInflater inflater;
   public List<StudentItem> items;


    public ChildListDropDownAdapter(Activity context, ArrayList itemList) {
        this.inflater = LayoutInflater.from(context);
        this.items = itemList;
    }


    /**
     * Returns the position as the view type, so each row has its own type. onCreateViewHolder
     * ignores it.
     */
    @Override
    public final int getItemViewType(int position) {
        return position;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyViewHolder(this.inflater.inflate(R.layout.item_city_state_list, viewGroup, false));

    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        // The name is read at the holder's adapter position, not at the position argument.
        int adapterPosition = viewHolder.getAdapterPosition();
        viewHolder.item_name.setText(this.items.get(adapterPosition).name);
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
