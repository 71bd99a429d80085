/*
 * Shows test subject names as tappable rows, one per TestSubject, with at most one row
 * highlighted. Rows are inflated from item_test_subject and bound to the subject at the holder's
 * adapter position. Each row is styled by comparing that position with the static
 * selectedPosition. Each bind also attaches a new click listener that receives this adapter, the
 * row position and the holder.
 */
package com.welbefen.iitsafalta.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welbefen.iitsafalta.R;

import db.TextColorHelper;
import callbacks.SubjectSelectListener;
import model.TestSubject;

import java.util.List;

public final class AnalyserSubjectListAdapter extends RecyclerView.Adapter {
    public Activity activity;
    public LayoutInflater inflater;
    public SubjectSelectListener listener;
    public List<TestSubject> subjects;
    // position of the highlighted subject, shared by all instances
    public static int selectedPosition =0;

    public AnalyserSubjectListAdapter(Activity activity, List<TestSubject> testSubjects,
                                      SubjectSelectListener testSubjectSelectListener) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(this.activity);
        this.subjects = testSubjects;
        this.listener = testSubjectSelectListener;
    }

    /**
     * Returns the position itself, so every row has its own view type and a holder is only
     * recycled for the same position; onCreateViewHolder ignores the type.
     */
    @Override
    public final int getItemViewType(int position) {
        return position;
    }

    @Override
    public final int getItemCount() {
        return this.subjects.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AnalyserSubjectListAdapter.MyViewHolder myViewHolder = (AnalyserSubjectListAdapter.MyViewHolder) holder;
        myViewHolder.test_subject_name.setText(this.subjects.get(myViewHolder.getAdapterPosition()).subjectName);

        // Only a row whose position equals selectedPosition gets the filled background and white
        // text. Every other row gets the unselected background and light gray text, so a reused
        // row never keeps an old highlight.
        if (selectedPosition == myViewHolder.getAdapterPosition()) {
            myViewHolder.test_subject_name.setBackgroundResource(R.drawable.bg_test_subject);
            myViewHolder.test_subject_name.setTextColor(Color.WHITE);
        } else {
            myViewHolder.test_subject_name.setBackgroundResource(R.drawable.bg_webview_noselected);
            TextColorHelper.setTextColor(activity, R.color.light_gray, myViewHolder.test_subject_name);
        }
        // Replaces any listener from an earlier bind, carrying the position as it was at bind
        // time.
        myViewHolder.test_subject_name.setOnClickListener(new com.welbefen.iitsafalta.adapter.AnalyserSubjectClickListener(this, myViewHolder.getAdapterPosition(),myViewHolder));

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = this.inflater.inflate(R.layout.item_test_subject, parent, false);
        return new AnalyserSubjectListAdapter.MyViewHolder(inflate);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.test_subject_name)
        public TextView test_subject_name;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
