/*
 * Turns a list of questions into numbered cells, one per question, whose background and text
 * colour show whether the answer was right, wrong or not given. onCreateViewHolder inflates a cell
 * and MyViewHolder binds its TextView. onBindViewHolder then writes the 1-based number, attaches a
 * click listener that gets this adapter and the index, and picks the colours from resultCode. The
 * activity supplies both the inflater and the context for text colours.
 */
package com.welbefen.iitsafalta.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welbefen.iitsafalta.R;

import java.util.ArrayList;
import java.util.List;

import callbacks.QuestionSelectListener;
import model.Question;
import db.TextColorHelper;

/**
 * Shows one numbered cell per question, styled by its resultCode. Tapping a cell goes to
 * QuestionNumberSolutionClickListener with that cell's index.
 */
public final class QuestionNumberSolutionAdapter extends Adapter {
    /**
     * Context passed to TextColorHelper each time a cell's text colour is set.
     */
    public Activity activity;
    /**
     * Not read in this class; the click listener built for each cell receives the whole adapter
     * instead.
     */
    public QuestionSelectListener listener;
    public LayoutInflater inflater;
    /**
     * The caller's list, held by reference rather than copied, so later changes to it appear only
     * after the RecyclerView is told to rebind.
     */
    public List<Question> questions;

    public QuestionNumberSolutionAdapter(Activity activity, ArrayList<Question> questions, QuestionSelectListener listener) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.questions = questions;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return questions.size() ;
    }

    @Override
    public int getItemViewType(int position){

        // Each position gets its own view type, so RecyclerView only recycles a holder back into
        // the same position; onCreateViewHolder ignores the type.
        return position;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View myView = inflater.inflate(R.layout.item_question_number_all_test_layout, parent, false);

        return new MyViewHolder(myView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        // The holder's current adapter position, which can differ from position after items move,
        // is used for the number, the listener and the list lookup.
        final int itemPostion = myViewHolder.getAdapterPosition();

        // Shows the index 1-based: index 0 shows "1" and index 9 shows "10".
        myViewHolder.question_number.setText("" + (itemPostion+1));

        // A new listener replaces the previous one on every bind, so the index it carries matches
        // the current bind.
        myViewHolder.question_number.setOnClickListener(new QuestionNumberSolutionClickListener(this,itemPostion));

        //question is not attempted
        //question is attempted right
        //question is attempted wrong

        if(questions.get(itemPostion).resultCode!= null && ! questions.get(itemPostion).resultCode.equalsIgnoreCase("") && !questions.get(itemPostion).resultCode.equalsIgnoreCase(null) ){
            // R and W are compared ignoring case, so "r" counts as right; any other non-empty code
            // matches neither branch and leaves the background and text colour as the view already
            // had them.
            if (questions.get(itemPostion).resultCode.equalsIgnoreCase("R")){
                myViewHolder.question_number.setBackgroundResource(R.drawable.ic_save_que);
                TextColorHelper.setTextColor(activity,R.color.white,myViewHolder.question_number);
            }
            if (questions.get(itemPostion).resultCode.equalsIgnoreCase("W")){
                myViewHolder.question_number.setBackgroundResource(R.drawable.ic_not_save);
                TextColorHelper.setTextColor(activity,R.color.white,myViewHolder.question_number);
            }
        }else{
            // Both background and colour are reset here, so a reused holder does not keep an
            // earlier right or wrong style.
            myViewHolder.question_number.setBackgroundResource(R.color.gray);
            TextColorHelper.setTextColor(activity,R.color.black,myViewHolder.question_number);
        }



    }

    /**
     * Holds the number TextView of one cell; ButterKnife.bind in the constructor fills
     * question_number from the que_number view.
     */
    public class MyViewHolder extends ViewHolder {
        @BindView(R.id.que_number)
        public TextView question_number;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
