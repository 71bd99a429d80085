/*
 * Shows a list of Question items using the same item_test_questions row as TestQuestionAdapter,
 * but numbers each question by its place in the list rather than by a field of the item. The list
 * is kept as passed and read on each bind.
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
import com.welbefen.iitsafalta.utility.MathJaxWebView;

import model.Question;

import java.util.ArrayList;
import java.util.List;

public final class TestQuestionAdapter1 extends RecyclerView.Adapter {
    public LayoutInflater inflater;
    public List<Question> questions;

    public TestQuestionAdapter1(Activity activity, ArrayList arrayList) {
        this.inflater = LayoutInflater.from(activity);
        this.questions = arrayList;
    }

    @Override
    public final int getItemCount() {
        return this.questions.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        MyViewHolder myViewHolder = (MyViewHolder) viewHolder;
        int adapterPosition = myViewHolder.getAdapterPosition();
        // Positions start at 0, so the first row shows "Q 1 )" and the tenth "Q 10 )"; after an
        // insert or removal, a row's number changes only when that row is bound again.
        myViewHolder.questionNumber.setText(new StringBuilder("Q ").append(adapterPosition + 1).append(" )").toString());
        myViewHolder.question_type.setText(new StringBuilder("Question Type : ").append(this.questions.get(adapterPosition).questionType).toString());
        myViewHolder.question.setText(this.questions.get(adapterPosition).questionTitle);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyViewHolder(this.inflater.inflate(R.layout.item_test_questions, viewGroup, false));
    }

    @Override
    public final int getItemViewType(int i) {
        // The position is the view type, so each row has its own type and holders are not shared
        // between positions.
        return i;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.question)
        public MathJaxWebView question;

        @BindView(R.id.questionNumber)
        public TextView questionNumber;

        @BindView(R.id.question_type)
        public TextView question_type;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
