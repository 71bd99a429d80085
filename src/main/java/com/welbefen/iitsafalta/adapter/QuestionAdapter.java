/*
 * Lists questions as rows that each hold a number and a checkbox. questionItems gives the row
 * count and the label text. answerItems is indexed by the same position and, together with the
 * question's answer and reviewMode, decides whether each checkbox is checked, enabled and faded.
 * Each bind installs a QuestionCheckListener holding this adapter and the row position.
 */
package com.welbefen.iitsafalta.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.activity.QuestionListActivity;

import app.navigation.QuestionCheckListener;
import model.QuestionAnswer;
import model.QuestionItem2;

import java.util.ArrayList;
import java.util.List;

public final class QuestionAdapter extends RecyclerView.Adapter {

    public boolean checkboxEnabled = true;

    public int highlightPosition = 0;

    public LayoutInflater inflater;

    /**
     * Read at every position questionItems has, so it must be at least as long, or
     * onBindViewHolder throws IndexOutOfBoundsException.
     */
    public List<QuestionAnswer> answerItems;

    public List<QuestionItem2> questionItems;

    /**
     * When true, every bound row shows its checkbox checked at alpha 0.5.
     */
    public boolean reviewMode = false;

    public int selectedPosition = 0;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.checkbox)
        public CheckBox checkbox;
        @BindView(R.id.text)
        public TextView text;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Both lists are stored as passed, without copying.
     */
    public QuestionAdapter(QuestionListActivity context, ArrayList questionItems2,
                           ArrayList answerItems2) {
        this.inflater = LayoutInflater.from(context);
        this.questionItems = questionItems2;
        this.answerItems = answerItems2;
    }

    /**
     * Gives each position its own view type, so recycled holders are only reused at the position
     * they were made for.
     */
    @Override
    public final int getItemViewType(int position) {
        return position;
    }

    @Override
    public final long getItemId(int i) {
        return (long) i;
    }

    @Override
    public final int getItemCount() {
        return this.questionItems.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myHolder = (MyViewHolder) holder;
        int position2 = myHolder.getAdapterPosition();
        myHolder.text.setText(this.questionItems.get(position2).questionNo);


        // An attempted question ("Y" in isAttempt) is locked: disabled and checked. Otherwise the
        // box stays enabled and its check follows the question's answer.
        if ("Y".equals(this.answerItems.get(position2).isAttempt)) {
            myHolder.checkbox.setEnabled(false);
            myHolder.checkbox.setChecked(true);
        } else {
            myHolder.checkbox.setEnabled(true);
            myHolder.checkbox.setChecked("Y".equals(this.questionItems.get(position2).answer));
        }


        // This block runs after the one above and overrides its checked state. With isAttempt "Y",
        // answer not "Y" and reviewMode false, the box ends disabled, checked, at alpha 1.0.
        if (reviewMode || "Y".equals(this.questionItems.get(position2).answer)) {
            myHolder.checkbox.setChecked(true); // Always checked in review mode
            myHolder.checkbox.setAlpha(0.5f); // Faded when checked
        } else {
            // Reached only when answer is not "Y" and reviewMode is false, so the check follows
            // isAttempt; for example, isAttempt "N" leaves an enabled box unchecked.
            myHolder.checkbox.setChecked("Y".equals(this.answerItems.get(position2).isAttempt));
            myHolder.checkbox.setAlpha(1.0f);  // Normal alpha for non-reviewed
        }

        myHolder.checkbox.setOnCheckedChangeListener(new QuestionCheckListener(this, position2));
    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(this.inflater.inflate(R.layout.item_question_list_layout, parent, false));
    }

}
