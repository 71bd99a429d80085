/*
 * Lists missed tests for the parent side. Each row shows the test name, the start day as day and
 * short month, and the word Missed. Unlike the other missed-test list, it hides the syllabus area
 * on every bind and wires only the start area. That area gets a listener built from this adapter
 * and the row's position. Only one TestActionListener is taken; it is stored in a public field and
 * is not called in this class.
 */
package com.welbefen.iitsafalta.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welbefen.iitsafalta.R;

import listeners.TestActionListener;
import model.TestItem;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import androidx.appcompat.app.AppCompatActivity;

public final class AnalyserTestMissedParentListAdapter extends RecyclerView.Adapter {
    public LayoutInflater inflater;
    public List<TestItem> tests;
    /**
     * Scratch values overwritten on every bind, so between binds they hold the parsed dates and
     * day label of the row bound last.
     */
    public Date startTime, endTime;
    public String dateLabel;
    public TestActionListener listener;

    public AnalyserTestMissedParentListAdapter(AppCompatActivity activity, ArrayList<TestItem> tests, TestActionListener listener) {
        this.inflater = LayoutInflater.from(activity);
        this.tests = tests;
        this.listener = listener;
    }

    @Override
    public final int getItemViewType(int position) {
        // Returning the position makes each row its own view type, so holders are only reused for
        // the same position.
        return position;
    }

    @Override
    public final int getItemCount() {
        return this.tests.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AnalyserTestMissedParentListAdapter.MyViewHolder myViewHolder = (AnalyserTestMissedParentListAdapter.MyViewHolder) holder;
        myViewHolder.test_name.setText(this.tests.get(myViewHolder.getAdapterPosition()).testName);
        // Start and end strings must be year-month-day, a space, then 24-hour hour, minute and
        // second. The formatters are built per bind in the default locale.
        SimpleDateFormat debugFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm aa");
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM");
        try {
            this.startTime = debugFormat.parse(this.tests.get(myViewHolder.getAdapterPosition()).startDate);
            this.endTime = debugFormat.parse(this.tests.get(myViewHolder.getAdapterPosition()).endDate);
            this.dateLabel = dateFormat.format(this.startTime);
            dateFormat.format(endTime);
            timeFormat.format(this.startTime);
            timeFormat.format(endTime);
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        TextView textView = myViewHolder.test_status;
        // status text from the start date
        textView.setText("" + this.dateLabel);
        myViewHolder.test_duration.setText("Missed");
        // Hidden on every bind, so the syllabus area takes no space in any row and gets no click
        // listener here.
        myViewHolder.syllabus_test.setVisibility(View.GONE);
        myViewHolder.start_test.setOnClickListener(new AnalyserTestMissedParentClickListener(this, myViewHolder.getAdapterPosition()));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Shares the item_missed_test row layout, so every id the binding class requires must
        // exist there.
        View inflate = this.inflater.inflate(R.layout.item_missed_test, parent, false);
        return new AnalyserTestMissedParentListAdapter.MyViewHolder(inflate);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.syllabus_test)
        public LinearLayout syllabus_test;
        @BindView(R.id.start_test)
        public RelativeLayout start_test;
        @BindView(R.id.test_duration)
        public TextView test_duration;
        @BindView(R.id.test_name)
        public TextView test_name;
        @BindView(R.id.test_status)
        public TextView test_status;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
