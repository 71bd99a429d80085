/*
 * Lists TestItem entries as item_open_test rows, each showing the test name with a syllabus area
 * and a start area that respond to clicks. The constructor keeps the tests and two callbacks.
 * onBindViewHolder sets the name and attaches two click listeners, each built from this adapter
 * and the row position. MyViewHolder gets its views through ButterKnife.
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

import java.util.ArrayList;
import java.util.List;

import listeners.TestActionListener;
import listener.TestItemListener;
import model.TestItem;

public final class PracticeTestSeriesOpenListAdapter extends RecyclerView.Adapter<PracticeTestSeriesOpenListAdapter.MyViewHolder> {

    /**
     * Both callbacks are public on the adapter, and the adapter is what each click listener
     * receives.
     */
    public TestActionListener startCallback;
    public TestItemListener syllabusCallback;
    public List<TestItem> tests;
    public LayoutInflater inflater;

    public PracticeTestSeriesOpenListAdapter(Activity list, ArrayList<TestItem> tests, TestItemListener syllabusCallback, TestActionListener startCallback) {
        this.inflater = LayoutInflater.from(list);
        this.syllabusCallback = syllabusCallback;
        this.tests = tests;
        this.startCallback = startCallback;
    }

    @Override
    public int getItemCount() {
        return tests.size();
    }

    @Override
    public final void onBindViewHolder(MyViewHolder hd, int i) {

        final int position = hd.getAdapterPosition();

        hd.test_name.setText(this.tests.get(position).testName);

        // New listeners are made on every bind and replace the old ones, so each carries the
        // position from the row's latest bind.
        hd.syllabus_test.setOnClickListener(new PracticeTestSeriesOpenClickListener2(this, position));

        hd.start_test.setOnClickListener(new PracticeTestSeriesOpenClickListener(this, position));
    }


    @Override
    public final MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        return new MyViewHolder(inflater.inflate(R.layout.item_open_test, viewGroup, false));
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position keeps each holder tied to the row it was made for.
        return position;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.start_test)
        public RelativeLayout start_test;

        @BindView(R.id.test_name)
        public TextView test_name;
        @BindView(R.id.syllabus_test)
        public LinearLayout syllabus_test;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
