/*
 * Shows a chapter's tests in a RecyclerView, one row per TestItem from the list handed in by
 * SubjectChapterVIewActivity. onCreateViewHolder inflates the test row, and MyViewHolder binds its
 * views through ButterKnife. onBindViewHolder then fills in the name, question count and duration,
 * and picks the icon and status text from two sources: the signed-in user's plan, read from
 * SessionManager, and the test's own membership, subscription and taken flags. Taps on the start
 * area go to a ChapterTestOnClickListener built with this adapter and the row index.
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

import session.SessionManager;
import model.TestItem;
import listeners.SubjectChapterTestListener;

import java.util.ArrayList;
import java.util.List;

public final class ChaptertTestListAdapter extends RecyclerView.Adapter
{
    public Activity activity;
    public LayoutInflater inflater;
    public List<TestItem> tests;
    public SubjectChapterTestListener listener;

    public ChaptertTestListAdapter(SubjectChapterVIewActivity context, ArrayList itemList, SubjectChapterVIewActivity.SubjectChapterTestHandler handler) {
        this.activity=context;

        inflater = LayoutInflater.from(context);
        this.tests = itemList;
        this.listener=handler;

    }

    /**
     * Each position is reported as its own view type. onCreateViewHolder ignores the type and
     * inflates the same row layout for every one.
     */
    @Override
    public final int getItemViewType(int position) {
        return position;
    }

    @Override
    public final int getItemCount() {
        return this.tests.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i)
    {
        View view = this.inflater.inflate(R.layout.item_subjetc_chapter_test, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MyViewHolder viewHolder = (MyViewHolder) holder;
        // Row data is read at the holder's adapter position rather than the position argument, and
        // the same index is later handed to the click listener.
        final int finalPosition = viewHolder.getAdapterPosition();

        viewHolder.test_name.setText(tests.get(finalPosition).testName);
        // Values are joined as text, so totalQuestions 25 and timeDuration 30 show "25 Question"
        // and "30 Minutes". The label stays singular whatever the count.
        viewHolder.test_question.setText(tests.get(finalPosition).totalQuestions+" Question");
        viewHolder.test_duration.setText(tests.get(finalPosition).timeDuration+" Minutes");

        // On the free plan, paid tests get the lock icon and free tests the start icon. Any other
        // membershipType leaves the icon as inflated.
        if(SessionManager.getInstance(activity).getUserDetails().membershipType.equals("free")){

            // The user's plan is compared case-sensitively with equals, while the test's
            // membershipType uses equalsIgnoreCase. So a test marked "PAID" still locks, but a
            // user plan stored as "Free" matches neither plan block.
            if(tests.get(finalPosition).membershipType.equalsIgnoreCase("paid")){
                viewHolder.start_test_img.setImageResource(R.drawable.ic_lock);
                viewHolder.test_status.setText("Start Test");
            }

            if(tests.get(finalPosition).membershipType.equalsIgnoreCase("free")){
                viewHolder.start_test_img.setImageResource(R.drawable.ic_start_test);
                viewHolder.test_status.setText("Start Test");
            }
        }

        // On the paid plan, an unlocked test always gets the start icon. A locked one follows
        // membershipType, as on the free plan.
        if(SessionManager.getInstance(activity).getUserDetails().membershipType.equals("paid")){

            // subscribed is tested for "no" and "yes" separately. On the paid plan any other value
            // leaves the icon untouched, unless the taken check below applies.
            if(tests.get(finalPosition).subscribed.equalsIgnoreCase("no")){

                if(tests.get(finalPosition).membershipType.equalsIgnoreCase("paid")){
                    viewHolder.start_test_img.setImageResource(R.drawable.ic_lock);
                    viewHolder.test_status.setText("Start Test");
                }

                if(tests.get(finalPosition).membershipType.equalsIgnoreCase("free")){
                    viewHolder.start_test_img.setImageResource(R.drawable.ic_start_test);
                    viewHolder.test_status.setText("Start Test");
                }

            }

            if(tests.get(finalPosition).subscribed.equalsIgnoreCase("yes")){
                viewHolder.start_test_img.setImageResource(R.drawable.ic_start_test);
                viewHolder.test_status.setText("Start Test");
            }

        }

        // This check runs last, so it overrides every plan branch above. A taken test always shows
        // the analysis icon, "View analysis" and a light blue start area. For example, a free user
        // with a paid test whose taken is "yes" ends with the analysis icon, not the lock.
        if (tests.get(finalPosition).taken.equalsIgnoreCase("yes")) {
            viewHolder.start_test.setBackgroundColor(activity.getResources().getColor(R.color.light_blue));
            viewHolder.start_test_img.setImageResource(R.drawable.ic_view_analysis);
            viewHolder.test_status.setText("View analysis");
        }

        viewHolder.start_test.setOnClickListener(new ChapterTestOnClickListener(this,finalPosition));

    }



    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.start_test_img)
        public ImageView start_test_img;

        @BindView(R.id.test_status)
        public TextView test_status;

        @BindView(R.id.test_name)
        public TextView test_name;

        @BindView(R.id.start_test)
        public RelativeLayout start_test;

        @BindView(R.id.test_question)
        public TextView test_question;

        @BindView(R.id.test_duration)
        public TextView test_duration;


        public MyViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);

        }
    }
}
