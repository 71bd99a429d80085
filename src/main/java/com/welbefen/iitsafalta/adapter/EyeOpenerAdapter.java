/*
 * Shows a list of VideoItem entries as rows with a title, a thumbnail loaded through Picasso and a
 * fixed play icon. The list comes in at construction and is held as passed, and each bind reads
 * the item at the holder's position. The adapter sets no click handlers on its rows.
 */
package com.welbefen.iitsafalta.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welbefen.iitsafalta.R;


import java.util.ArrayList;
import java.util.List;
import androidx.appcompat.app.AppCompatActivity;
import com.squareup.picasso.Picasso;
import model.VideoItem;

public final class EyeOpenerAdapter extends RecyclerView.Adapter<EyeOpenerAdapter.MyViewHolder>
{
    public LayoutInflater inflater;
    public List<VideoItem> videos;

    public EyeOpenerAdapter(AppCompatActivity baseActivity, ArrayList<VideoItem> arrayList) {
        this.inflater = LayoutInflater.from(baseActivity);
        this.videos = arrayList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_life_training, viewGroup, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }


    /**
     * Each position is its own view type, so a holder is only recycled back to the row it was made
     * for.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }



    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int i) {
        int position = myViewHolder.getAdapterPosition();


        myViewHolder.title.setText( this.videos.get(position).videoTitle );

        // Unlike the download list, the URL goes to the loader with no placeholder or error image;
        // a blank URL is passed as null.
        String thumb = this.videos.get(position).videoThumb;
        // Picasso throws on a blank path string but accepts null, which loads nothing into the
        // view. Whitespace-only values count as blank because of trim().
        Picasso.get().load(thumb != null && thumb.trim().isEmpty() ? null : thumb).into(myViewHolder.video_thumbanil, null);

        // The play icon does not depend on the item.
        myViewHolder.video_type_logo.setImageResource(R.drawable.ic_play_video);
    }

    @Override
    public int getItemCount() {
        return this.videos.size();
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

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
