/*
 * Lists a chapter's practice sheets in a RecyclerView for SubjectChapterVIewActivity, one
 * item_subjetc_chapter_ps row per PracticeSheetItem. Each bind shows the sheet name and question
 * count. It sets a lock or start icon and the status text from the user's membershipType, read
 * through SessionManager, together with the item's membershipType and subscribed values. It then
 * attaches a ChapterPracticeSheetOnClickListener to the start area.
 */
package com.welbefen.iitsafalta.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.activity.SubjectChapterVIewActivity;
import com.welbefen.iitsafalta.activity.SubjectChapterVIewActivity.SubjectChapterPracticeSheetHandler;

import java.util.ArrayList;
import java.util.List;

import listeners.SubjectChapterPracticeSheetListener;
import model.PracticeSheetItem;
import session.SessionManager;

public final class ChaptertPSheetListAdapter extends RecyclerView.Adapter {

    public Activity activity;
    public LayoutInflater inflater;
    public List<PracticeSheetItem> items;
    public SubjectChapterPracticeSheetListener listener;

    /**
     * The handler is stored under the listener interface type, so
     * SubjectChapterPracticeSheetHandler must implement SubjectChapterPracticeSheetListener.
     */
    public ChaptertPSheetListAdapter(SubjectChapterVIewActivity subjectChapterVIewActivity, ArrayList arrayList, SubjectChapterPracticeSheetHandler SubjectChapterPracticeSheetHandler) {
        this.activity = subjectChapterVIewActivity;
        this.inflater = LayoutInflater.from(subjectChapterVIewActivity);
        this.items = arrayList;
        this.listener = SubjectChapterPracticeSheetHandler;
    }

    @Override
    public final int getItemViewType(int i) {
        // One view type per position means a holder is only rebound where it was created, so a
        // lock set on one row never carries over to another.
        return i;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        MyViewHolder myViewHolder = (MyViewHolder) viewHolder;
        int adapterPosition = myViewHolder.getAdapterPosition();
        myViewHolder.test_name.setText(this.items.get(adapterPosition).psName);
        // The fixed word is appended whatever the count, so 1 gives "1 Question" and 20 gives "20
        // Question".
        myViewHolder.test_question.setText(this.items.get(adapterPosition).totalQuestions + " Question");
        // The user's membershipType is compared exactly, so only lower-case "free" and "paid" pick
        // a branch, while the item's membershipType is compared ignoring case. Worked case: a free
        // user and an item of "PAID" gives the lock icon.
        if (SessionManager.getInstance(this.activity).getUserDetails().membershipType.equals("free")) {
            if (this.items.get(adapterPosition).membershipType.equalsIgnoreCase("paid")) {
                myViewHolder.start_test_img.setImageResource(R.drawable.ic_lock);
                myViewHolder.test_status.setText("Start PS");
            }
            if (this.items.get(adapterPosition).membershipType.equalsIgnoreCase("free")) {
                myViewHolder.start_test_img.setImageResource(R.drawable.ic_start_test);
                myViewHolder.test_status.setText("Start PS");
            }
        }
        // For a paid user, subscribed "yes" always gives the start icon. With "no", the membershipType
        // decides, the same as for a free user. Every branch sets the status text to the same
        // "Start PS".
        if (SessionManager.getInstance(this.activity).getUserDetails().membershipType.equals("paid")) {
            // A subscribed value other than yes or no, or an item membershipType other than free
            // or paid, leaves the icon and status text unchanged.
            if (this.items.get(adapterPosition).subscribed.equalsIgnoreCase("no")) {
                if (this.items.get(adapterPosition).membershipType.equalsIgnoreCase("paid")) {
                    myViewHolder.start_test_img.setImageResource(R.drawable.ic_lock);
                    myViewHolder.test_status.setText("Start PS");
                }
                if (this.items.get(adapterPosition).membershipType.equalsIgnoreCase("free")) {
                    myViewHolder.start_test_img.setImageResource(R.drawable.ic_start_test);
                    myViewHolder.test_status.setText("Start PS");
                }
            }
            if (this.items.get(adapterPosition).subscribed.equalsIgnoreCase("yes")) {
                myViewHolder.start_test_img.setImageResource(R.drawable.ic_start_test);
                myViewHolder.test_status.setText("Start PS");
            }
        }
        // The click listener receives this adapter and the position read now. Each bind installs a
        // new one, replacing the previous listener on start_test.
        myViewHolder.start_test.setOnClickListener(new ChapterPracticeSheetOnClickListener(this, adapterPosition));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view type i is ignored. Every row inflates the same layout, and RecyclerView
        // attaches it to the list rather than inflate.
        return new MyViewHolder(this.inflater.inflate(R.layout.item_subjetc_chapter_ps, viewGroup, false));
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public @BindView(R.id.start_test) RelativeLayout start_test;
        public @BindView(R.id.test_name)
        TextView test_name;
        public @BindView(R.id.test_question)
        TextView test_question;
        public @BindView(R.id.start_test_img) ImageView start_test_img;
        public @BindView(R.id.test_status) TextView test_status;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
