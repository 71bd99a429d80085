/*
 * Shows recent videos on the main dashboard, each with a title, a thumbnail fetched by Picasso and
 * a fixed play logo. onCreateViewHolder inflates item_life_training rows, MyViewHolder binds the
 * three views, and onBindViewHolder fills them from the VideoItem at the holder's adapter
 * position. Rows get no click listener here.
 */
package com.welbefen.iitsafalta.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.activity.MainDashboardActivity;

import java.util.ArrayList;
import java.util.List;

import model.VideoItem;
import com.squareup.picasso.Picasso;

public final class RecentVideoDashboardAdapter extends Adapter {
    public LayoutInflater inflater;
    /**
     * The caller's list, held by reference; its size is the item count.
     */
    public List<VideoItem> videos;

    public RecentVideoDashboardAdapter(MainDashboardActivity activity, ArrayList<VideoItem> videos) {
        this.inflater = LayoutInflater.from(activity);

        this.videos = videos;
    }

    @Override
    public int getItemCount() {
        return videos.size() ;
    }

    @Override
    public int getItemViewType(int position){
        // One view type per position, so holders are only recycled into the position they were
        // created for.
        return position;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View myView = inflater.inflate(R.layout.item_life_training, parent, false);
        return new MyViewHolder(myView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        // The holder's current adapter position picks the VideoItem for every field below.
        int itemPostion = myViewHolder.getAdapterPosition();
        myViewHolder.title.setText(videos.get(itemPostion).videoTitle);
        // An empty videoThumb is passed on as null, which loads nothing. Unlike the list adapter,
        // there is no placeholder here.
        String thumb = videos.get(itemPostion).videoThumb;
        // With a null callback, Picasso reports neither success nor failure of the load.
        Picasso.get().load(thumb == null || thumb.isEmpty() ? null : thumb).into(myViewHolder.video_thumbanil, null);
        // Every row gets the same play icon, whatever the video.
        myViewHolder.video_type_logo.setImageResource(R.drawable.ic_play_video);
    }

    /**
     * Holds the title, thumbnail and logo views, filled by ButterKnife.bind in the constructor.
     */
    public class MyViewHolder extends ViewHolder {
        @BindView(R.id.title)
        public TextView title;
        @BindView(R.id.video_thumbanil)
        public ImageView video_thumbanil;
        @BindView(R.id.video_type_logo)
        public ImageView video_type_logo;
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
