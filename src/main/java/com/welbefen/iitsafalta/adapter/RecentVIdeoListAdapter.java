/*
 * Lists recent videos; each row has a title, a play logo and a thumbnail that Picasso loads from
 * the video's videoThumb URL. onCreateViewHolder inflates rows, MyViewHolder binds their views,
 * and onBindViewHolder fills them. The same step also makes the thumbnail container clickable,
 * with a listener that gets this adapter and the row's index. The VideoListListener from the
 * activity is kept as an ItemClickListener.
 */
package com.welbefen.iitsafalta.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.activity.RercentVideoListActivity;
import com.welbefen.iitsafalta.activity.RercentVideoListActivity.VideoListListener;

import java.util.ArrayList;
import java.util.List;

import adapter.ItemClickListener;
import model.VideoItem;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public final class RecentVIdeoListAdapter extends Adapter {
    public LayoutInflater inflater;
    public List<VideoItem> videos;
    /**
     * Declared as ItemClickListener, so the VideoListListener given to the constructor must
     * implement it; it is not called within this class.
     */
    public ItemClickListener listener;

    public RecentVIdeoListAdapter(RercentVideoListActivity activity, ArrayList<VideoItem> videos, VideoListListener listener) {
        this.inflater = LayoutInflater.from(activity);
        this.videos = videos;
        this.listener = listener;
    }

    public int getItemCount() {
        return videos.size();
    }

    public int getItemViewType(int position) {
        // One view type per position, so a holder is only recycled into the position it was made
        // for.
        return position;
    }

    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(this.inflater.inflate(R.layout.item_video_list, parent, false));
    }

    public void onBindViewHolder(ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        int itemPostion = myViewHolder.getAdapterPosition();
        myViewHolder.title.setText(this.videos.get(itemPostion).videoTitle);
        // Picasso is skipped for a null or empty URL, so such rows keep whatever the thumbnail
        // ImageView already shows.
        if (!(this.videos.get(itemPostion).videoThumb == null || this.videos.get(itemPostion).videoThumb.equals(""))) {
            RequestCreator req = Picasso.get().load(this.videos.get(itemPostion).videoThumb);
            // The same drawable shows while the image loads and when loading fails.
            req.placeholder(R.drawable.ic_video_thumbnail);
            req.error(R.drawable.ic_video_thumbnail);
            // With a null callback, success or failure of the load is not reported back.
            req.into(myViewHolder.video_thumbanil, null);
        }
        myViewHolder.video_type_logo.setImageResource(R.drawable.ic_play_video);
        // Only the thumbnail container takes clicks, not the title, and a new listener replaces
        // the old one on each bind.
        myViewHolder.video_thumbanil_layout.setOnClickListener(new RecentVideoClickListener(this, itemPostion));
    }

    /**
     * Holds the row's four views, filled by ButterKnife.bind in the constructor.
     */
    public class MyViewHolder extends ViewHolder {
        @BindView(R.id.title)
        public TextView title;
        @BindView(R.id.video_thumbanil)
        public ImageView video_thumbanil;
        @BindView(R.id.video_thumbanil_layout)
        public RelativeLayout video_thumbanil_layout;
        @BindView(R.id.video_type_logo)
        public ImageView video_type_logo;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
