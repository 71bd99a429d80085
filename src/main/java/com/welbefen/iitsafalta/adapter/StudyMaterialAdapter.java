/*
 * Lists a chapter's study topics; each row shows the topic name and a start_read label drawn with
 * a blue-to-green gradient. onCreateViewHolder inflates the rows and MyViewHolder binds their
 * views. onBindViewHolder fills them and attaches a click listener that gets this adapter and the
 * row index. The activity supplies the inflater and the colours, and its TopicListListener is kept
 * as a TopicClickListener.
 */
package com.welbefen.iitsafalta.adapter;

import android.app.Activity;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.activity.SubjectChapterVIewActivity;
import com.welbefen.iitsafalta.activity.SubjectChapterVIewActivity.TopicListListener;

import java.util.ArrayList;
import java.util.List;

import listeners.TopicClickListener;
import model.TopicItem;

/**
 * Lists topic titles, each with a start_read label. Tapping the label sends the topic's index to
 * TopicReadClickListener.
 */
public final class StudyMaterialAdapter extends Adapter {
    /**
     * Source of the two gradient colours, read on every bind.
     */
    public Activity activity;
    /**
     * Declared as TopicClickListener, so the TopicListListener passed in must implement it; it is
     * not called within this class.
     */
    public TopicClickListener listener;
    public LayoutInflater inflater;
    public List<TopicItem> topics;

    public StudyMaterialAdapter(SubjectChapterVIewActivity activity, ArrayList<TopicItem> subject_topic_list, TopicListListener listener) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.topics = subject_topic_list;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {

        return topics.size();
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position, so holders are only recycled into the position they were
        // created for.
        return position;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View myView = inflater.inflate(R.layout.item_subject_chapter_study_material, parent, false);
        return new MyViewHolder(myView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        // The holder's current adapter position is used both for the topic lookup and for the
        // click listener.
        int itemPostion = myViewHolder.getAdapterPosition();

        myViewHolder.topic_name.setText(topics.get(itemPostion).topicName);
        // The gradient runs from (0,0) to (35,55) in the label's text coordinates, and CLAMP holds
        // the end colour past that point, so text beyond it is drawn in btn_green. A new shader is
        // built on each bind.
        myViewHolder.start_read.getPaint().setShader(new LinearGradient(0f, 0f, 35f, 55.0f, activity.getResources().getColor(R.color.btn_blue), activity.getResources().getColor(R.color.btn_green), Shader.TileMode.CLAMP));
        // A new listener replaces the previous one on every bind, so the index it carries matches
        // the current row.
        myViewHolder.start_read.setOnClickListener(new TopicReadClickListener(this, itemPostion));

    }

    /**
     * Holds the label and topic name views, filled by ButterKnife.bind in the constructor.
     */
    public class MyViewHolder extends ViewHolder {
        @BindView(R.id.start_read)
        public TextView start_read;
        @BindView(R.id.topic_name)
        public TextView topic_name;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
