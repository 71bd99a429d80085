/*
 * Lists the ChapterItem entries of videoTypes as labelled rows. It highlights the row whose
 * position equals selectedPosition and attaches to each row a VideoTypeOnClickListener built with
 * this adapter and that row's position. selectedPosition starts at 0, so the first row looks
 * selected until the field changes; this class never writes it again. Labels come from each item's
 * name split on underscores.
 */
package com.welbefen.iitsafalta.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.activity.SubjectChapterVIewActivity;
import com.welbefen.iitsafalta.activity.SubjectChapterVIewActivity.SubjectChapterVideoTypeHandler;

import java.util.ArrayList;
import java.util.List;

import listeners.VideoTypeListener;
import model.ChapterItem;
import db.TextColorHelper;

public final class VideoTypeAdapter extends RecyclerView.Adapter {

    public Activity activity;
    public LayoutInflater inflater;
    public List<ChapterItem> videoTypes;
    public VideoTypeListener listener;
    /**
     * Shared by every bind and reset at the start of each one, because the label is built by
     * appending.
     */
    public String displayName="";
    public int selectedPosition = 0;
    public String title = "";

    public VideoTypeAdapter(SubjectChapterVIewActivity activity, ArrayList<ChapterItem> videoTypes, SubjectChapterVideoTypeHandler subjectChapterVideoTypeHandler, String title) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.videoTypes = videoTypes;
        this.listener = subjectChapterVideoTypeHandler;
        this.title = title;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = this.inflater.inflate(R.layout.item_subject_video_type, viewGroup, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        MyViewHolder holder = (MyViewHolder) viewHolder;
        // The holder's adapter position, not the i argument, drives both the selection test and
        // the videoTypes lookup.
        int adapterPosition = holder.getAdapterPosition();
        displayName = "";
        // Both branches set all three views, so a row rebound after the selection moves fully
        // takes the other look.
        if (selectedPosition == adapterPosition) {
            holder.type_layout.setBackgroundResource(R.drawable.text_view_bg_2);
            TextColorHelper.setTextColor(activity, R.color.white, holder.video_type_name);
            holder.type_view.setBackgroundColor(activity.getResources().getColor(R.color.white));
        } else {
            holder.type_layout.setBackgroundColor(Color.parseColor("#FFFFFF"));
            holder.video_type_name.setTextColor(Color.parseColor("#000000"));
            holder.type_view.setBackgroundColor(Color.parseColor("#000000"));
        }

        // Turns "some_type" into "Some Type " for display
        String str = this.videoTypes.get(adapterPosition).name;
        // name must not be null, and each piece must be non-empty because charAt(0) is read. split
        // drops trailing empty pieces, so "video_" gives "Video ", but a leading or doubled
        // underscore yields an empty piece and throws StringIndexOutOfBoundsException.
        for (String split : str.split("_")) {
            displayName = displayName
                    + Character.toUpperCase(split.charAt(0))
                    + split.substring(1) + " ";
        }
        holder.video_type_name.setText(displayName);

        holder.video_type_name.setOnClickListener(new VideoTypeOnClickListener(this, adapterPosition));
    }

    @Override
    public final int getItemCount() {
        return this.videoTypes.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // Using the position as the view type gives every row its own type, so RecyclerView reuses
        // a holder only for the same position.
        return i;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.video_type_name)
        public TextView video_type_name;
        @BindView(R.id.type_layout)
        public RelativeLayout type_layout;
        @BindView(R.id.type_view)
        public View type_view;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
