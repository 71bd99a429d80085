/*
 * Draws a grid of question-number cells for a test, each colored by the state in its QuestionItem.
 * onBindViewHolder sets the label and attaches a QuestionNumberAITSClickListener for the cell. It
 * then picks a drawable or color background from answerType and optionValue and applies white text
 * through TextColorHelper. Every position is its own view type, so a holder is rebound only at its
 * own position.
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

public final class QuestionNumberAITSAdapter extends RecyclerView.Adapter {

    public Activity context;

    /**
     * Stored for the click listeners, which receive this adapter; nothing in this class calls it.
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

    public QuestionNumberAITSAdapter(Activity context2, List<QuestionItem> questionItems2, QuestionSelectListener clickListener2) {
        this.context = context2;
        this.inflater = LayoutInflater.from(context2);
        this.questionItems = questionItems2;
        this.clickListener = clickListener2;
    }

    @Override
    public final int getItemViewType(int position) {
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
        // The label is the item's own questionNumber turned into text, not position + 1, so cells
        // show whatever numbering the data carries.
        myHolder.question_number.setText(new StringBuilder("").append(this.questionItems.get(position2).questionNumber).toString());
        myHolder.question_number.setOnClickListener(new QuestionNumberAITSClickListener(this, position2));
        // A null answerType gets the gray drawable and returns early, which also keeps the
        // equalsIgnoreCase calls below from running on null.
        if (this.questionItems.get(position2).answerType == null) {
            myHolder.question_number.setBackgroundResource(R.drawable.ic_bg_que_gray);
            TextColorHelper.setTextColor(this.context, R.color.white, myHolder.question_number);
            return;
        }
        // The checks are separate ifs, but a string can equal at most one of the four words, so at
        // most one applies. A value matching none of them leaves the background from the layout or
        // an earlier bind.
        if (this.questionItems.get(position2).answerType.equalsIgnoreCase("save")) {
            myHolder.question_number.setBackgroundResource(R.drawable.ic_save_que);
            TextColorHelper.setTextColor(this.context, R.color.white, myHolder.question_number);
        }
        if (this.questionItems.get(position2).answerType.equalsIgnoreCase("review")) {
            // A review with no chosen option (null or empty optionValue) gets ic_que_review; with
            // an option set it gets ic_que_review_save.
            if (this.questionItems.get(position2).optionValue == null || this.questionItems.get(position2).optionValue.equalsIgnoreCase("")) {
                myHolder.question_number.setBackgroundResource(R.drawable.ic_que_review);
                TextColorHelper.setTextColor(this.context, R.color.white, myHolder.question_number);
            } else {
                myHolder.question_number.setBackgroundResource(R.drawable.ic_que_review_save);
                TextColorHelper.setTextColor(this.context, R.color.white, myHolder.question_number);
            }
        }
        if (this.questionItems.get(position2).answerType.equalsIgnoreCase("skip")) {
            myHolder.question_number.setBackgroundResource(R.drawable.ic_not_save);
            TextColorHelper.setTextColor(this.context, R.color.white, myHolder.question_number);
        }
        if (this.questionItems.get(position2).answerType.equalsIgnoreCase("current")) {
            // Unlike the other states, current uses a plain color resource as the background
            // rather than a drawable.
            myHolder.question_number.setBackgroundResource(R.color.yellow);
            TextColorHelper.setTextColor(this.context, R.color.white, myHolder.question_number);
        }
    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the cell itself.
        return new MyViewHolder(this.inflater.inflate(R.layout.item_question_number_all_test_layout, parent, false));
    }

}
