/*
 * Lists open tests for the parent side. Each row shows the test name and a line giving start and
 * end as time then day and short month. Binding parses the item's start and end strings, formats
 * them into four public fields, and joins those into the duration text. The syllabus area is
 * hidden on every bind, and only the start area gets a listener built from this adapter and the
 * row position. The single TestActionListener is stored and not called here.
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

public final class AnalyserTestOpenParentListAdapter extends RecyclerView.Adapter {
    public LayoutInflater inflater;
    public List<TestItem> tests;
    public Date startTime, endTime;
    /**
     * Formatted parts rewritten on every bind and used at once for the duration text; between
     * binds they hold the last bound row's values.
     */
    public String startTimeText, endTimeText, startDate, endDate;
    public TestActionListener listener;

    public AnalyserTestOpenParentListAdapter(AppCompatActivity activity, ArrayList<TestItem> tests, TestActionListener listener) {
        this.inflater = LayoutInflater.from(activity);
        this.tests = tests;
        this.listener = listener;
    }

    @Override
    public final int getItemViewType(int position) {
        // Each position is its own view type, so holders are not shared across positions.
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
        // second, parsed in the default locale.
        SimpleDateFormat debugFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The 24-hour hour is still followed by an AM/PM marker, so 14:30 prints as 14:30 PM.
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm aa");
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM");
        try {

            this.startTime = debugFormat.parse(this.tests.get(myViewHolder.getAdapterPosition()).startDate);
            endTime = debugFormat.parse(tests.get(myViewHolder.getAdapterPosition()).endDate);
            startDate = dateFormat.format(startTime);
            endDate = dateFormat.format(endTime);
            startTimeText = timeFormat.format(startTime);
            endTimeText = timeFormat.format(endTime);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        TextView textView = myViewHolder.test_duration;
        // duration text from the start and end times
        textView.setText(new StringBuilder("Start Time ").append(startTimeText).append(" ")
                .append(startDate).append(" | End Time ").append(endTimeText).append(" ").append(endDate).toString());
        // Hidden on every bind, so no row shows the syllabus area and it gets no listener in this
        // adapter.
        myViewHolder.syllabus_test.setVisibility(View.GONE);
        myViewHolder.start_test.setOnClickListener(new AnalyserTestOpenParentClickListener(this, myViewHolder.getAdapterPosition()));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Shares the item_open_test layout with the other open-test list.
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
