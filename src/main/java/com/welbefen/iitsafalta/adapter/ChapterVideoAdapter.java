/*
 * Lists a chapter's videos in a RecyclerView for SubjectChapterVIewActivity, one
 * item_subject_chapter_video row per VideoItem. Each bind sets the title and loads the thumbnail
 * with Picasso when videoThumb is non-empty. It then chooses a lock or play icon from the
 * logged-in user's membershipType, read through SessionManager, together with the item's
 * studentType and subscribed values.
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
import com.welbefen.iitsafalta.activity.SubjectChapterVIewActivity;

import java.util.ArrayList;
import java.util.List;

import model.VideoItem;
import session.SessionManager;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public final class ChapterVideoAdapter extends RecyclerView.Adapter {

    public Activity activity;
    public List<VideoItem> items;
    public LayoutInflater inflater;

    public ChapterVideoAdapter(SubjectChapterVIewActivity subjectChapterVIewActivity, ArrayList arrayList) {
        this.activity = subjectChapterVIewActivity;
        this.inflater = LayoutInflater.from(subjectChapterVIewActivity);
        this.items = arrayList;
    }

    @Override
    public final int getItemViewType(int i) {
        // One view type per position keeps each holder at its own position, so an icon or
        // thumbnail set for one video never shows on another.
        return i;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        MyViewHolder myViewHolder = (MyViewHolder) viewHolder;
        // The adapter position, not i, selects the VideoItem read throughout this bind.
        int adapterPosition =  myViewHolder.getAdapterPosition();
        myViewHolder.video_title.setText(this.items.get(adapterPosition).videoTitle);
        // A null or empty videoThumb skips loading and leaves video_img as the layout draws it.
        if (!(this.items.get(adapterPosition).videoThumb == null || this.items.get(adapterPosition).videoThumb.equals(""))) {
            Picasso imageLoader = Picasso.get();
            RequestCreator request = imageLoader.load(this.items.get(adapterPosition).videoThumb);
            // The same drawable serves as the placeholder while loading and as the image when
            // loading fails. The null callback means nothing is notified when loading finishes.
            request.placeholder(R.drawable.ic_video_thumbnail);
            request.error(R.drawable.ic_video_thumbnail);
            request.into(myViewHolder.video_img, null);
        }
        // userType is matched case-sensitively against "free" and "paid", while studentType and subscribed
        // ignore case. A value outside these leaves play_video unchanged.
        if (SessionManager.getInstance(this.activity).getUserDetails() != null && SessionManager.getInstance(this.activity).getUserDetails().membershipType.equals("free")) {
            if (this.items.get(adapterPosition).studentType.equalsIgnoreCase("paid")) {
                myViewHolder.play_video.setImageResource(R.drawable.ic_lock);
            }
            if (this.items.get(adapterPosition).studentType.equalsIgnoreCase("free")) {
                myViewHolder.play_video.setImageResource(R.drawable.ic_play_video);
            }
        }
        // For a paid user, subscribed "yes" always shows play. With "no", a paid video shows the
        // lock and a free one shows play, the same as for a free user.
        if (SessionManager.getInstance(this.activity).getUserDetails() != null && SessionManager.getInstance(this.activity).getUserDetails().membershipType.equals("paid")) {
            // For a paid user, a subscribed value other than yes or no, in any case, leaves
            // play_video unchanged.
            if (this.items.get(adapterPosition).subscribed.equalsIgnoreCase("no")) {
                if (this.items.get(adapterPosition).studentType.equalsIgnoreCase("paid")) {
                    myViewHolder.play_video.setImageResource(R.drawable.ic_lock);
                }
                if (this.items.get(adapterPosition).studentType.equalsIgnoreCase("free")) {
                    myViewHolder.play_video.setImageResource(R.drawable.ic_play_video);
                }
            }
            if (this.items.get(adapterPosition).subscribed.equalsIgnoreCase("yes")) {
                myViewHolder.play_video.setImageResource(R.drawable.ic_play_video);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Ignores the view type and inflates the same row for every position. Passing the parent
        // gives correct layout params, while attachToRoot false leaves adding the row to
        // RecyclerView.
        return new MyViewHolder(this.inflater.inflate(R.layout.item_subject_chapter_video, viewGroup, false));
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public @BindView(R.id.video_img)
        ImageView video_img;
        public @BindView(R.id.video_title) TextView video_title;
        public @BindView(R.id.play_video) ImageView play_video;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
