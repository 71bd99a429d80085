/*
 * Draws question-number cells numbered from 1 by position and colored by a result state. Right is
 * green, wrong is red and current is yellow, each with white text. A null or empty answerType
 * gives gray with black text. Each cell gets a QuestionNumberPSClickListener built from this
 * adapter and its position.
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

import java.util.ArrayList;
import java.util.List;
import db.TextColorHelper;

public final class QuestionNumberPSAdapter extends RecyclerView.Adapter {

    public Activity context;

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

    /**
     * questionItems2 arrives as a raw ArrayList, is stored as List<QuestionItem>, and is read as
     * QuestionItem elements in onBindViewHolder.
     */
    public QuestionNumberPSAdapter(Activity context2, ArrayList questionItems2, QuestionSelectListener clickListener2) {
        this.context = context2;
        this.inflater = LayoutInflater.from(context2);
        this.questionItems = questionItems2;
        this.clickListener = clickListener2;
    }

    @Override
    public final int getItemViewType(int position) {
        // Per-position view types keep each recycled cell at its own position.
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
        // The label is position + 1; for example, position 4 shows "5".
        myHolder.question_number.setText("" + (position2 + 1));
        myHolder.question_number.setOnClickListener(new QuestionNumberPSClickListener(this, position2));
        // Only a non-null, non-empty state enters this branch, and both of its return paths skip
        // the gray default below. Example: "Wrong" matches wrong, ignoring case, and turns red.
        if (this.questionItems.get(position2).answerType != null && !this.questionItems.get(position2).answerType.equalsIgnoreCase("")) {
            if (this.questionItems.get(position2).answerType.equalsIgnoreCase("right")) {
                myHolder.question_number.setBackgroundResource(R.color.green);
                TextColorHelper.setTextColor(this.context, R.color.white, myHolder.question_number);
            }
            if (this.questionItems.get(position2).answerType.equalsIgnoreCase("wrong")) {
                myHolder.question_number.setBackgroundResource(R.color.red);
                TextColorHelper.setTextColor(this.context, R.color.white, myHolder.question_number);
            }
            // This return and the one after the block end the bind the same way. A word matching
            // none of the three, such as "skip", leaves the previous background unchanged.
            if (this.questionItems.get(position2).answerType.equalsIgnoreCase("current")) {
                myHolder.question_number.setBackgroundResource(R.color.yellow);
                TextColorHelper.setTextColor(this.context, R.color.white, myHolder.question_number);
                return;
            }
            return;
        }
        // Reached only for a null or empty answerType: gray background with black text.
        myHolder.question_number.setBackgroundResource(R.color.gray);
        TextColorHelper.setTextColor(this.context, R.color.black, myHolder.question_number);
    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(this.inflater.inflate(R.layout.item_question_number_layout, parent, false));
    }

}
