/*
 * Shows upcoming tests in a RecyclerView as display-only rows, with no click handling. Each row
 * shows the test name, a start and end time line, and the start day, and the syllabus area is
 * hidden. On bind, the item's start and end strings are parsed and formatted into fields shared by
 * the whole adapter. The row text is then read back from those fields, so parsing must run before
 * the text is built. The list from the activity is stored, not copied.
 */
package com.welbefen.iitsafalta.adapter;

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

import model.TestItem;
import androidx.appcompat.app.AppCompatActivity;

public final class AnalyserTestUpcomingParentListAdapter extends RecyclerView.Adapter {
    public LayoutInflater inflater;
    public List<TestItem> items;

    /**
     * One set for all rows: each bind overwrites them, and they keep the last bound row's values.
     */
    public Date startDate,endDate;
    public String startDay,endDay,startTime,endTime;


    public AnalyserTestUpcomingParentListAdapter(AppCompatActivity baseActivity, ArrayList<TestItem> arrayList) {
        this.inflater = LayoutInflater.from(baseActivity);
        this.items = arrayList;
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = this.inflater.inflate(R.layout.item_upcoming_test, viewGroup, false);
        MyViewHolder myViewHolder = new MyViewHolder(inflate);
        return myViewHolder;
    }

    /**
     * The position as view type keeps each holder tied to one position, so no holder moves between
     * rows.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Builds the line as Start Time, the start time and day, a bar, then End Time, the end time
     * and day. The start day also goes into the status label.
     */
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        final MyViewHolder myViewHolder = (MyViewHolder) viewHolder;
        int i2 = myViewHolder.getAdapterPosition();
        myViewHolder.test_name.setText(items.get(i2).testName);
        // Parses year-month-day plus a 24-hour time with seconds, using the default locale and
        // time zone.
        DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // A 24-hour hour with an AM/PM marker: hour 9, minute 30 gives 09:30 plus the AM marker,
        // and hour 14 gives 14:30 plus PM.
        DateFormat format3 = new SimpleDateFormat("HH:mm aa");
        // Two-digit day, dash, then the locale's short month name.
        DateFormat dateFormat = new SimpleDateFormat("dd-MMM");

        // A ParseException skips the rest of the block, so the text below uses whatever the fields
        // held from an earlier bind, or null, which StringBuilder appends as the text null.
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

        myViewHolder.test_status.setText(startDay);
        // Set on every bind because nothing here makes the syllabus area visible. GONE also frees
        // its layout space.
        myViewHolder.syllabus_test.setVisibility(View.GONE);
    }

    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Four bound views are filled by this adapter's _ViewBinding class when the constructor calls
     * ButterKnife.bind.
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
