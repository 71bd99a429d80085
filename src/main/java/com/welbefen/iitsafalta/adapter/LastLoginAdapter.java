/*
 * Shows login activity as a list of groups, one LastLoginItem per row, each with a date, a login
 * count and a nested list of the group's individual logins. Every bind sets up the row's inner
 * RecyclerView again and gives it a new LastLoginExpandAdapter over that item's loginDetails, so
 * the inner rows follow the outer row's item. A tap on minimize_view goes to a listener object
 * built with the holder itself.
 */
package com.welbefen.iitsafalta.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welbefen.iitsafalta.R;


import java.util.ArrayList;
import java.util.List;
import model.LastLoginItem;

public final class LastLoginAdapter extends RecyclerView.Adapter<LastLoginAdapter.MyViewHolder> {
    public Activity activity;
    public LayoutInflater inflater;
    public List<LastLoginItem> logins;

    public LastLoginAdapter(Activity activity, ArrayList<LastLoginItem> trialList) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.logins = trialList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_last_login_time, viewGroup, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }


    /**
     * One view type per position keeps each holder tied to one row; onCreateViewHolder ignores the
     * type.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }



    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int i) {
        int position = myViewHolder.getAdapterPosition();

        // The inner list needs a layout manager before it can lay out any rows. A vertical,
        // non-reversed one stacks the logins top to bottom.
        myViewHolder.recycle_last_login_expand.setLayoutManager(new LinearLayoutManager(myViewHolder.itemView.getContext(), LinearLayoutManager.VERTICAL, false));
        myViewHolder.recycle_last_login_expand.setItemAnimator(new DefaultItemAnimator());
        // Turned off so the inner list does not take part in nested scrolling with the outer one.
        myViewHolder.recycle_last_login_expand.setNestedScrollingEnabled(false);

        myViewHolder.active_from.setText( this.logins.get(position).loginDate );

        // For totalLogins 3 this reads "Total Login(s) - 3".
        myViewHolder.active_time.setText("Total Login(s) - " + this.logins.get(position).totalLogins );

        // The listener is built with the holder, not a row index.
        myViewHolder.minimize_view.setOnClickListener(new LastLoginExpandOnClickListener(myViewHolder));

        LastLoginExpandAdapter lastLoginAdapter = new LastLoginExpandAdapter(activity, this.logins.get(position).loginDetails);
        myViewHolder.recycle_last_login_expand.setAdapter(lastLoginAdapter);

    }

    @Override
    public int getItemCount() {
        return this.logins.size();
    }

    @SuppressWarnings("ALL")
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.active_time)
        public TextView active_time;

        @BindView(R.id.active_from)
        public TextView active_from;

        @BindView(R.id.minimize_view)
        public LinearLayout minimize_view;

        @BindView(R.id.expand_layout)
        public LinearLayout expand_layout;

        @BindView(R.id.recycle_last_login_expand)
        public RecyclerView recycle_last_login_expand;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
