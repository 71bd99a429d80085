/*
 * Shows a list of VideoItem entries as download rows, each with a title, a thumbnail, a fixed play
 * icon and a delete icon. The list and two listeners are held from construction. Each bind fills
 * the row at the holder's position and attaches two click listener objects, one on the thumbnail
 * area and one on the delete icon, each built with this adapter and the row index.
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

import listeners.DeleteListener;
import adapter.ItemClickListener;

import java.util.List;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import model.VideoItem;

public final class DownloadListAdapter extends RecyclerView.Adapter<DownloadListAdapter.MyViewHolder> {
    public LayoutInflater inflater;
    /**
     * Held as passed, not copied, so the item count and every bind follow the caller's list.
     */
    public List<VideoItem> items;
    public ItemClickListener itemListener;
    public DeleteListener deleteListener;

    public DownloadListAdapter(Activity activity, List<VideoItem> list, ItemClickListener itemClickListener, DeleteListener deleteListener2) {
        this.inflater = LayoutInflater.from(activity);
        this.items = list;
        this.itemListener = itemClickListener;
        this.deleteListener = deleteListener2;
    }

    @Override
    public DownloadListAdapter.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_download_list, viewGroup, false);
        DownloadListAdapter.MyViewHolder myViewHolder = new DownloadListAdapter.MyViewHolder(view);
        return myViewHolder;
    }


    /**
     * One view type per position, so pooled holders only come back to the row they were made for;
     * onCreateViewHolder ignores the type.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }



    @Override
    public void onBindViewHolder(DownloadListAdapter.MyViewHolder myViewHolder, int i) {
        int position = myViewHolder.getAdapterPosition();

        myViewHolder.title.setText( this.items.get(position).videoTitle );

        // A null or empty videoThumb skips loading, and the view keeps what it already shows.
        // Otherwise the video placeholder appears while loading and again on error.
        if ( this.items.get(position).videoThumb != null && !this.items.get(position).videoThumb.equals("") ) {

            // Picasso builds the request here. The placeholder and error settings must be added
            // before into(), which starts the load.
            RequestCreator imageLoad =  Picasso.get().load(this.items.get(position).videoThumb);
            imageLoad.placeholder(R.drawable.ic_video_thumbnail );
            imageLoad.error(R.drawable.ic_video_thumbnail);

            imageLoad.into(myViewHolder.video_thumbanil, null);
        }

        // The play icon is set on every bind, whatever the item holds.
        myViewHolder.video_type_logo.setImageResource(R.drawable.ic_play_video);

        // Both listeners capture the index at bind time rather than the item.
        myViewHolder.video_thumbanil_layout.setOnClickListener(new DownloadItemOnClickListener(this, position));
        myViewHolder.delete_video.setOnClickListener(new DownloadItemDeleteOnClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @SuppressWarnings("ALL")
    public class MyViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.title)
        public TextView title;

        @BindView(R.id.video_type_logo)
        public ImageView video_type_logo;

        @BindView(R.id.video_thumbanil)
        public ImageView video_thumbanil;

        @BindView(R.id.video_thumbanil_layout)
        public RelativeLayout video_thumbanil_layout;

        @BindView(R.id.delete_video)
        public ImageView delete_video;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
