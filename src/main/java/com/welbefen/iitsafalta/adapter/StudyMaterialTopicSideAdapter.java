/*
 * Lists topic names, one row inflated from item_study_material_topic_side_view for each TopicItem
 * in the caller's list. onBindViewHolder writes the topicName found at the holder's adapter
 * position. Rows get no click handling in this class.
 */
package com.welbefen.iitsafalta.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.activity.SubjectChapterStudyMaterialActivity;

import java.util.ArrayList;
import java.util.List;

import model.TopicItem;

public final class StudyMaterialTopicSideAdapter extends Adapter {
    public LayoutInflater inflater;
    /**
     * The caller's list, held by reference; its size is the item count.
     */
    public List<TopicItem> topics;

    public StudyMaterialTopicSideAdapter(SubjectChapterStudyMaterialActivity activity, ArrayList<TopicItem> subject_topic_list) {
        this.inflater = LayoutInflater.from(activity);
        this.topics = subject_topic_list;
    }

    public int getItemCount() {
        return this.topics.size();
    }

    public int getItemViewType(int position) {
        // One view type per position, so a holder is only recycled into the position it was made
        // for.
        return position;
    }

    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(this.inflater.inflate(R.layout.item_study_material_topic_side_view, parent, false));
    }

    public void onBindViewHolder(ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        // Uses the holder's current adapter position rather than the position argument to pick the
        // topic.
        int itemPostion = myViewHolder.getAdapterPosition();
        myViewHolder.topic_name.setText(this.topics.get(itemPostion).topicName);
    }

    /**
     * Holds the topic name view, filled by ButterKnife.bind in the constructor.
     */
    public class MyViewHolder extends ViewHolder {
        @BindView(R.id.topic_name)
        public TextView topic_name;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
