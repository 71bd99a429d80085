/*
 * Lists missed tests, one row per TestItem, each showing the test name, the day its window began
 * and the word Missed. Binding parses the item's start and end strings and formats the start as
 * day and short month for the status line. It then attaches two click listeners, one on the
 * syllabus area and one on the start area, each built from this adapter and the row's position.
 * The item listener and action listener passed in are kept in public fields and are not called in
 * this class.
 */
package com.welbefen.iitsafalta.adapter;

import android.app.Activity;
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
import listener.TestItemListener;
import model.TestItem;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class AnalyserTestMissedListAdapter extends RecyclerView.Adapter {
    public LayoutInflater inflater;
    public TestItemListener testListener;
    public List<TestItem> tests;
    /**
     * Scratch values written on every bind, so after a bind they hold the parsed dates and label
     * of the row bound last, not of any particular row.
     */
    public Date startTime, endTime;
    public String dateLabel;
    public TestActionListener callback;

    public AnalyserTestMissedListAdapter(Activity activity, ArrayList<TestItem> tests, TestItemListener listener, TestActionListener callback) {
        this.inflater = LayoutInflater.from(activity);
        this.testListener = listener;
        this.tests = tests;
        this.callback = callback;
    }

    /**
     * Position doubles as view type, so holders are not shared between different positions.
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
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        com.welbefen.iitsafalta.adapter.AnalyserTestMissedListAdapter.MyViewHolder myViewHolder = (com.welbefen.iitsafalta.adapter.AnalyserTestMissedListAdapter.MyViewHolder) holder;
        myViewHolder.test_name.setText(this.tests.get(myViewHolder.getAdapterPosition()).testName);
        // Incoming start and end strings must be year-month-day, a space, then 24-hour hour,
        // minute and second. All three formatters are built anew on each bind and use the default
        // locale.
        SimpleDateFormat debugFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm aa");
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM");
        try {
            this.startTime = debugFormat.parse(this.tests.get(myViewHolder.getAdapterPosition()).startDate);
            this.endTime = debugFormat.parse(this.tests.get(myViewHolder.getAdapterPosition()).endDate);
            this.dateLabel = dateFormat.format(startTime);
            dateFormat.format(endTime);
            timeFormat.format(startTime);
            timeFormat.format(endTime);
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        TextView textView = myViewHolder.test_status;
        // status text from the start date
        textView.setText("" + dateLabel);
        myViewHolder.test_duration.setText("Missed");
        // Both listeners get the position as it is at bind time and replace any listeners set by
        // an earlier bind of this holder.
        myViewHolder.syllabus_test.setOnClickListener(new AnalyserTestMissedClickListener(this, myViewHolder.getAdapterPosition()));
        myViewHolder.start_test.setOnClickListener(new AnalyserTestMissedNavClickListener(this, myViewHolder.getAdapterPosition()));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every position inflates the same item_missed_test layout whatever view type is passed.
        View inflate = this.inflater.inflate(R.layout.item_missed_test, parent, false);
        return new com.welbefen.iitsafalta.adapter.AnalyserTestMissedListAdapter.MyViewHolder(inflate);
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
