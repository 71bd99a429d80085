/*
 * Fills the rows of one group's nested login list inside LastLoginAdapter, one LoginDetailItem per
 * row, reading the item at the holder's position on each bind. The list is held as passed, not
 * copied, and getItemCount follows its size, so an empty list shows no rows.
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
import model.LoginDetailItem;

/**
 * Lists the individual logins of one group, showing title and time for each.
 * LastLoginAdapter creates a new instance on each bind.
 */
public final class LastLoginExpandAdapter extends RecyclerView.Adapter<LastLoginExpandAdapter.MyViewHolder> {
    public LayoutInflater inflater;
    public List<LoginDetailItem> loginDetails;

    public LastLoginExpandAdapter(Activity activity, List<LoginDetailItem> list) {
        inflater = LayoutInflater.from(activity);
        loginDetails = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i){
        View view = inflater.inflate(R.layout.item_last_login_expand, viewGroup,false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }


    /**
     * Every position is its own view type, so holders are not shared between rows of this inner
     * list.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int i) {
        int position = myViewHolder.getAdapterPosition();
        // active_from takes the title here, just as the outer row puts its date there. active_time
        // takes the time where the outer row puts the count.
        myViewHolder.active_from.setText( loginDetails.get(position).title );
        myViewHolder.active_time.setText( loginDetails.get(position).time );
    }

    @Override
    public int getItemCount() {
        return loginDetails.size();
    }

    @SuppressWarnings("ALL")
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.active_time)
        public TextView active_time;

        @BindView(R.id.active_from)
        public TextView active_from;


        public MyViewHolder(View itemView) {
            super(itemView);
            // Binding happens once per holder, so the two fields stay fixed for the holder's life.
            ButterKnife.bind(this, itemView);
        }



    }
}
