/*
 * Lists open tests, one row per TestItem, each showing the test name and a line giving the start
 * and end as time then day. Binding parses the item's start and end strings and formats each into
 * a time part and a day-and-short-month part. These parts are stored in public fields and then
 * joined into the duration text. The syllabus and start areas each get a click listener built from
 * this adapter and the row position. The two listeners passed to the constructor are only stored.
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

public final class AnalyserTestOpenListAdapter extends RecyclerView.Adapter {
    public LayoutInflater inflater;
    public TestItemListener testListener;
    public List<TestItem> tests;
    public Date startTime, endTime;
    /**
     * Formatted parts written on every bind and read right after to build the duration line;
     * afterwards they keep the values of the row bound last.
     */
    public String startTimeText, endTimeText, startDate, endDate;
    public TestActionListener callback;

    public AnalyserTestOpenListAdapter(Activity activity, ArrayList<TestItem> tests, TestItemListener listener, TestActionListener callback) {
        this.inflater = LayoutInflater.from(activity);
        this.testListener = listener;
        this.tests = tests;
        this.callback = callback;
    }

    @Override
    public final int getItemViewType(int position) {
        // Position doubles as view type, so a holder is only recycled for the same position.
        return position;
    }

    @Override
    public final int getItemCount() {
        return this.tests.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        myViewHolder.test_name.setText(this.tests.get(myViewHolder.getAdapterPosition()).testName);
        // Start and end strings must be year-month-day, a space, then 24-hour hour, minute and
        // second. Each formatter is created per bind in the default locale.
        SimpleDateFormat debugFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Hour is 24-hour but followed by the AM/PM marker, so 14:30 prints as 14:30 PM and 09:05
        // as 09:05 AM.
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm aa");
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM");
        try {
            this.startTime = debugFormat.parse(this.tests.get(myViewHolder.getAdapterPosition()).startDate);
            this.endTime = debugFormat.parse(this.tests.get(myViewHolder.getAdapterPosition()).endDate);
            this.startDate = dateFormat.format(startTime);
            this.endDate = dateFormat.format(endTime);
            this.startTimeText = timeFormat.format(startTime);
            this.endTimeText = timeFormat.format(endTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        TextView textView = myViewHolder.test_duration;
        // duration text from the start and end times
        textView.setText(new StringBuilder("Start Time ").append(this.startTimeText).append(" ")
                .append(this.startDate).append(" | End Time ").append(this.endTimeText).append(" ").append(endDate).toString());
        // Each listener gets the position as it was at bind time and replaces any listener from an
        // earlier bind.
        myViewHolder.syllabus_test.setOnClickListener(new AnalyserTestOpenClickListener(this, myViewHolder.getAdapterPosition()));
        myViewHolder.start_test.setOnClickListener(new AnalyserTestOpenNavClickListener(this, myViewHolder.getAdapterPosition()));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every position inflates item_open_test whatever view type is passed.
        View inflate = this.inflater.inflate(R.layout.item_open_test, parent, false);
        return new MyViewHolder(inflate);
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

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
