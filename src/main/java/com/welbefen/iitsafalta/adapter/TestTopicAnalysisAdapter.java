/*
 * Shows per-topic test results, one row for each TopicAnalysisItem, giving the topic name,
 * attempted out of total questions, a percentage, and the number correct. The list is kept as
 * passed and read on every bind. onCreateViewHolder inflates item_topic_analysis, and
 * onBindViewHolder fills the row from the item at the holder's position.
 */
package com.welbefen.iitsafalta.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welbefen.iitsafalta.R;

import model.TopicAnalysisItem;

import java.util.ArrayList;
import java.util.List;
import androidx.appcompat.app.AppCompatActivity;

public final class TestTopicAnalysisAdapter extends RecyclerView.Adapter {
    public LayoutInflater inflater;
    public List<TopicAnalysisItem> topics;

    public TestTopicAnalysisAdapter(AppCompatActivity baseActivity, ArrayList arrayList) {
        this.inflater = LayoutInflater.from(baseActivity);
        this.topics = arrayList;
    }

    @Override
    public final int getItemCount() {
        return this.topics.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        MyViewHolder myViewHolder = (MyViewHolder) viewHolder;
        int adapterPosition = myViewHolder.getAdapterPosition();
        myViewHolder.topic_name.setText(this.topics.get(adapterPosition).name);
        // Example: attempted 7 with totalQuestions 10 shows "7/10".
        myViewHolder.attempted_question.setText(new StringBuilder().append(this.topics.get(adapterPosition).attempted).append("/").append(this.topics.get(adapterPosition).totalQuestions).toString());
        // Percentage strings longer than five characters are cut to their first five, with no
        // rounding: "83.3333" shows "83.33" and "66.6666" shows "66.66", while "100" or "50.5" are
        // shown whole.
        if (this.topics.get(adapterPosition).percentage.length() > 5) {
            myViewHolder.total_percent.setText(this.topics.get(adapterPosition).percentage.substring(0, 5));
        } else {
            myViewHolder.total_percent.setText(this.topics.get(adapterPosition).percentage);
        }
        myViewHolder.correct_question.setText(this.topics.get(adapterPosition).correct);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyViewHolder(this.inflater.inflate(R.layout.item_topic_analysis, viewGroup, false));
    }

    @Override
    public final int getItemViewType(int i) {
        // The position is the view type, so each row gets its own holder type and holders are not
        // shared between positions.
        return i;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.attempted_question)
        public TextView attempted_question;

        @BindView(R.id.correct_question)
        public TextView correct_question;

        @BindView(R.id.topic_name)
        public TextView topic_name;

        @BindView(R.id.total_percent)
        public TextView total_percent;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
