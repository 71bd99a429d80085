/*
 * Lists videos in a RecyclerView, one item_video_list row per VideoItem, and wires a click on each
 * thumbnail area. Each bind sets the title, loads the thumbnail with Picasso when videoThumb is
 * non-empty, and picks a play or lock icon from SessionManager's user details and the item's
 * studentType. It then attaches a ChapterVideoOnClickListener built from this adapter and the
 * row's position. The ItemClickListener passed in is kept in callback.
 */
package com.welbefen.iitsafalta.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welbefen.iitsafalta.R;

import java.util.ArrayList;
import java.util.List;

import adapter.ItemClickListener;
import model.VideoItem;
import session.SessionManager;
import androidx.appcompat.app.AppCompatActivity;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public final class ChapterVideoListAdapter extends RecyclerView.Adapter {

    public Activity activity;
    public List<VideoItem> items;
    public ItemClickListener callback;
    public LayoutInflater inflater;

    public ChapterVideoListAdapter(AppCompatActivity baseActivity, ArrayList arrayList, ItemClickListener videoOnClickListener) {
        this.activity = baseActivity;
        this.inflater = LayoutInflater.from(baseActivity);
        this.items = arrayList;
        this.callback = videoOnClickListener;
    }

    @Override
    public final int getItemViewType(int i) {
        // Per-position view types mean a holder is only rebound at its own position, so an icon
        // set for one video never reaches another.
        return i;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        MyViewHolder myViewHolder = (MyViewHolder) viewHolder;
        int adapterPosition = myViewHolder.getAdapterPosition();
        myViewHolder.title.setText(this.items.get(adapterPosition).videoTitle);
        // A null or empty videoThumb skips Picasso and leaves video_thumbanil with its layout
        // image.
        if (!(this.items.get(adapterPosition).videoThumb == null || this.items.get(adapterPosition).videoThumb.equals(""))) {
            Picasso imageLoader = Picasso.get();
            RequestCreator request = imageLoader.load(this.items.get(adapterPosition).videoThumb);
            // One drawable is both the failure image and the placeholder, and the order in which
            // they are set makes no difference to the request.
            request.error(R.drawable.ic_video_thumbnail);
            request.placeholder(R.drawable.ic_video_thumbnail);
            request.into(myViewHolder.video_thumbanil, null);
        }
        // Unlike the chapter adapters, "paid" is matched ignoring case here, and it always gives
        // the play icon whatever the item type. Other users, and a parent (no student record),
        // get lock or play by type, and any other type leaves the icon unchanged.
        if (SessionManager.getInstance(this.activity).getUserDetails() != null && SessionManager.getInstance(this.activity).getUserDetails().membershipType.equalsIgnoreCase("paid")) {
            myViewHolder.video_type_logo.setImageResource(R.drawable.ic_play_video);
        } else {
            // In this branch, studentType "free" and "paid" are compared ignoring case, so "FREE"
            // gets the play icon and "Paid" gets the lock.
            if (this.items.get(adapterPosition).studentType.equalsIgnoreCase("free")) {
                myViewHolder.video_type_logo.setImageResource(R.drawable.ic_play_video);
            }
            if (this.items.get(adapterPosition).studentType.equalsIgnoreCase("paid")) {
                myViewHolder.video_type_logo.setImageResource(R.drawable.ic_lock);
            }
        }
        // The listener receives this adapter and the position read at bind time. A fresh listener
        // replaces the old one on every bind, so the captured position follows the latest bind.
        myViewHolder.video_thumbanil_layout.setOnClickListener(new ChapterVideoOnClickListener(this, adapterPosition));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view type i is ignored. Every row inflates the same layout with attachToRoot false,
        // because RecyclerView adds the row itself.
        return new MyViewHolder(this.inflater.inflate(R.layout.item_video_list, viewGroup, false));
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public @BindView(R.id.title)
        TextView title;
        public @BindView(R.id.video_type_logo)
        ImageView video_type_logo;
        public @BindView(R.id.video_thumbanil) ImageView video_thumbanil;
        public @BindView(R.id.video_thumbanil_layout)
        RelativeLayout video_thumbanil_layout;
        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
