/*
 * Lists ClassItem entries by their className in a RecyclerView. It shares the item_city_state_list
 * row layout with the city list.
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

import model.ClassItem;

import java.util.List;

public final class ClassListAdapter extends RecyclerView.Adapter {
   public LayoutInflater inflater;
   public List<ClassItem> classes;


    /**
     * Unlike the other list adapters here, this one takes a typed List<ClassItem>. The list is
     * stored by reference.
     */
    public ClassListAdapter(Activity context, List<ClassItem> itemList) {
        this.inflater = LayoutInflater.from(context);
        this.classes = itemList;
    }


    /**
     * The position doubles as the view type, so every row has its own type while one layout serves
     * them all.
     */
    @Override
    public final int getItemViewType(int position) {
        return position;
    }

    @Override
    public final int getItemCount() {
        return this.classes.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyViewHolder(this.inflater.inflate(R.layout.item_city_state_list, viewGroup, false));

    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        MyViewHolder viewHolder = (MyViewHolder) holder;
        int adapterPosition = viewHolder.getAdapterPosition();
        // Shows className, read at the holder's adapter position rather than the position
        // argument.
        viewHolder.item_name.setText(this.classes.get(adapterPosition).className);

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
