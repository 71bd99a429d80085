/*
 * Adapts a list of Video records to a RecyclerView with one item_last_video_analysis row per
 * entry, showing the title, a "Total time : " label with the duration, the date and an optional
 * thumbnail. onCreateViewHolder inflates a row and wraps it in MyViewHolder, whose fields
 * ButterKnife binds. onBindViewHolder then fills those fields from the list entry at the holder's
 * adapter position.
 */
package com.welbefen.iitsafalta.adapter;

import android.app.Activity;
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

import model.Video;
import com.squareup.picasso.Picasso;

public final class LastVideoAnalysisAdapter extends RecyclerView.Adapter {
    public List<Video> videos;
    public LayoutInflater inflater;

    /**
     * The list is kept by reference as the backing data, not copied.
     */
    public LastVideoAnalysisAdapter(Activity activity, ArrayList arraylist) {
        inflater = LayoutInflater.from(activity);
        this.videos = arraylist;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is only reused for that same position.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_last_video_analysis, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // All reads below index videos by this position.
        int holderPos = ((MyViewHolder) holder).getAdapterPosition();
        ((MyViewHolder) holder).video_name.setText(videos.get(holderPos).videoTitle);
        TextView textView = ((MyViewHolder) holder).watch_time;
        // For a duration of 12:30 the label reads "Total time : 12:30".
        StringBuilder v = new StringBuilder("Total time : ");
        v.append(videos.get(holderPos).duration);
        textView.setText(v.toString());
        ((MyViewHolder) holder).date_time.setText(videos.get(holderPos).date);

        // A null or empty thumbnail skips loading and leaves the ImageView unchanged.
        if (videos.get(holderPos).thumbnail != null && !videos.get(holderPos).thumbnail.equalsIgnoreCase("")) {
            // Picasso loads the URL into videoThumb, and the null argument means no success or
            // error callback is run.
            Picasso.get()
                    .load(videos.get(holderPos).thumbnail)
                    .into(((MyViewHolder) holder).videoThumb, null);
        }
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @BindView(R.id.videoThumb)
        public ImageView videoThumb;

        @BindView(R.id.video_name)
        public TextView video_name;
        @BindView(R.id.watch_time)
        public TextView watch_time;
        @BindView(R.id.date_time)
        public TextView date_time;
    }
}
