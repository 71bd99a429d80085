/*
 * Draws question-number cells numbered from 1 by position and colored by each QuestionItem's
 * answerType. A null state gives gray with black text. The states save, review, skip and current
 * give green, purple, red and yellow backgrounds with white text, matched without regard to case.
 * Each cell gets a QuestionNumberClickListener built from this adapter and its position.
 */
package com.welbefen.iitsafalta.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welbefen.iitsafalta.R;

import callbacks.QuestionSelectListener;
import model.QuestionItem;

import java.util.List;
import db.TextColorHelper;

public final class QuestionNumberAdapter extends RecyclerView.Adapter {

    public Activity context;

    /**
     * Kept for the click listeners given this adapter; not called within this class.
     */
    public QuestionSelectListener clickListener;

    public LayoutInflater inflater;

    public List<QuestionItem> questionItems;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.que_number)
        public TextView question_number;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public QuestionNumberAdapter(Activity context2, List<QuestionItem> questionItems2, QuestionSelectListener clickListener2) {
        this.context = context2;
        this.inflater = LayoutInflater.from(context2);
        this.questionItems = questionItems2;
        this.clickListener = clickListener2;
    }

    @Override
    public final int getItemViewType(int position) {
        // A distinct view type per position keeps recycled cells at their own position.
        return position;
    }

    @Override
    public final int getItemCount() {
        return this.questionItems.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myHolder = (MyViewHolder) holder;
        int position2 = myHolder.getAdapterPosition();
        // Position 0 shows "1" and position 9 shows "10"; the item's own number is not used.
        myHolder.question_number.setText("" + (position2 + 1));
        myHolder.question_number.setOnClickListener(new QuestionNumberClickListener(this, position2));
        // Returning here keeps the equalsIgnoreCase calls below from running on null.
        if (this.questionItems.get(position2).answerType == null) {
            myHolder.question_number.setBackgroundResource(R.color.gray);
            TextColorHelper.setTextColor(this.context, R.color.black, myHolder.question_number);
            return;
        }
        // At most one of these word checks can match. An unknown word, such as "done", leaves the
        // background and text color as they were before this bind.
        if (this.questionItems.get(position2).answerType.equalsIgnoreCase("save")) {
            myHolder.question_number.setBackgroundResource(R.color.green);
            TextColorHelper.setTextColor(this.context, R.color.white, myHolder.question_number);
        }
        if (this.questionItems.get(position2).answerType.equalsIgnoreCase("review")) {
            myHolder.question_number.setBackgroundResource(R.color.purple);
            TextColorHelper.setTextColor(this.context, R.color.white, myHolder.question_number);
        }
        if (this.questionItems.get(position2).answerType.equalsIgnoreCase("skip")) {
            myHolder.question_number.setBackgroundResource(R.color.red);
            TextColorHelper.setTextColor(this.context, R.color.white, myHolder.question_number);
        }
        if (this.questionItems.get(position2).answerType.equalsIgnoreCase("current")) {
            myHolder.question_number.setBackgroundResource(R.color.yellow);
            TextColorHelper.setTextColor(this.context, R.color.white, myHolder.question_number);
        }
    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the same row layout as QuestionNumberPSAdapter; parent is passed only so the row's
        // layout params can be resolved.
        return new MyViewHolder(this.inflater.inflate(R.layout.item_question_number_layout, parent, false));
    }

}
