/*
 * Lists upcoming tests in a RecyclerView, showing each test's name, a start and end time line, and
 * its start day. The activity passes the list and a TestItemListener to the constructor. On bind,
 * the item's start and end strings are parsed and reformatted into the adapter's shared date
 * fields, and the row text is then built from those fields. The syllabus area gets a click handler
 * built from this adapter and the row position. That handler can reach the items and the listener
 * through the public fields.
 */
package com.welbefen.iitsafalta.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welbefen.iitsafalta.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import listener.TestItemListener;
import model.TestItem;

public final class AnalyserTestUpcomingListAdapter extends RecyclerView.Adapter {
    public LayoutInflater inflater;
    public List<TestItem> items;
    /**
     * Not called in this class. It is kept for the click handler that receives this adapter.
     */
    public TestItemListener testActionListener;

    /**
     * Shared by all rows and overwritten on every bind, so after a scroll they hold the values of
     * the last row bound.
     */
    public Date startDate,endDate;
    /**
     * Text forms of the parsed dates, rebuilt in onBindViewHolder before the row text is built
     * from them.
     */
    public String startDay,endDay,startTime,endTime;

    public AnalyserTestUpcomingListAdapter(Activity activity, ArrayList<TestItem> arrayList, TestItemListener testItemListener) {
        this.inflater = LayoutInflater.from(activity);
        this.testActionListener = testItemListener;
        this.items = arrayList;
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = this.inflater.inflate(R.layout.item_upcoming_test, viewGroup, false);
        MyViewHolder myViewHolder = new MyViewHolder(inflate);
        return myViewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Parses the item's two timestamps, formats each into a time and a day, and joins them into
     * one line. The line reads Start Time, the start time and day, a bar, then End Time, the end
     * time and day.
     */
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        final MyViewHolder myViewHolder = (MyViewHolder) viewHolder;
        int i2 = myViewHolder.getAdapterPosition();
        myViewHolder.test_name.setText(items.get(i2).testName);
        // Expects strings like year-month-day hour:minute:second with a 24-hour hour. The
        // formatters use the default locale and time zone.
        DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // HH keeps the 24-hour hour and aa still adds the marker, so hour 14, minute 05 gives
        // 14:05 followed by the locale's PM marker.
        DateFormat format3 = new SimpleDateFormat("HH:mm aa");
        // Day of month as two digits, then the locale's short month name.
        DateFormat dateFormat = new SimpleDateFormat("dd-MMM");

        // If either parse throws, the later assignments are skipped. The fields keep values from
        // an earlier bind, or null before any, which StringBuilder writes as the text null.
        try {

            startDate  = simpleDateFormat.parse(items.get(i2).startDate);
            endDate = simpleDateFormat.parse(items.get(i2).endDate);

            startDay = dateFormat.format(startDate);
            endDay=dateFormat.format(endDate);

            startTime = format3.format(startDate);
            endTime = format3.format(endDate);
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        StringBuilder sb = new StringBuilder();
        sb.append("Start Time ");
        sb.append(startTime);
        sb.append(" ");
        sb.append(startDay);
        sb.append(" | End Time ");
        sb.append(endTime);
        sb.append(" ");
        myViewHolder.test_duration.setText(sb.append(endDay).toString());
        // The status label shows only the start day, the same value used in the duration line.
        myViewHolder.test_status.setText(startDay);
        // Replaces any earlier handler on this holder, with the adapter and the current position.
        myViewHolder.syllabus_test.setOnClickListener(new AnalyserTestUpcomingOnClickListener(this,  i2));
    }

    public int getItemCount() {
        return this.items.size();
    }
    /**
     * Holds the four views this adapter writes. ButterKnife.bind fills them through the matching
     * _ViewBinding class.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.syllabus_test)
        public LinearLayout syllabus_test;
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
