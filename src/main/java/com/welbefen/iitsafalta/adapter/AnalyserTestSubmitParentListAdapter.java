/*
 * Shows a RecyclerView list of submitted tests that offers one action per row, using the same row
 * layout as the child list. Each row shows the test name and the label Submitted, and the syllabus
 * area is hidden. Only the start area gets a click handler, built from this adapter and the row
 * position. The handler can reach the items and the single listener through the public fields. The
 * list passed in is stored, not copied.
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
import model.TestItem;

public final class AnalyserTestSubmitParentListAdapter extends RecyclerView.Adapter {
    public LayoutInflater inflater;
    public List<TestItem> items;
    /**
     * Not called in this class. It is stored for the click handler that receives this adapter.
     */
    public TestActionListener testClickListener;

    public AnalyserTestSubmitParentListAdapter(Activity activity, ArrayList<TestItem> arrayList, TestActionListener onTestClickListener) {
        this.inflater = LayoutInflater.from(activity);
        this.items = arrayList;
        this.testClickListener=onTestClickListener;
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = this.inflater.inflate(R.layout.item_submitted_test, viewGroup, false);
        MyViewHolder myViewHolder = new MyViewHolder(inflate);
        return myViewHolder;
    }

    /**
     * One view type per position means holders are never shared between rows, at the cost of one
     * holder per distinct position shown.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        final MyViewHolder myViewHolder = (MyViewHolder) viewHolder;
        // The holder's adapter position is used for both the item lookup and the handler, so they
        // stay in step.
        int i2 = myViewHolder.getAdapterPosition();
        myViewHolder.test_name.setText(items.get(i2).testName);
        myViewHolder.test_duration.setText("Submitted");
        // GONE rather than INVISIBLE removes the syllabus area from the row's layout space. It is
        // set on every bind because nothing here ever makes it visible again.
        myViewHolder.syllabus_test.setVisibility(View.GONE);

        // A new handler is attached on each bind, replacing the previous one on this holder.
        myViewHolder.start_test.setOnClickListener(new AnalyserTestSubmitParentOnClickListener(this, i2));
    }

    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Same four bound views as the child list's holder. It is filled by this adapter's own
     * _ViewBinding class during ButterKnife.bind.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.start_test)
        public RelativeLayout start_test;
        @BindView(R.id.test_duration)
        public TextView test_duration;
        @BindView(R.id.test_name)
        public TextView test_name;
        @BindView(R.id.syllabus_test)
        public LinearLayout syllabus_test;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
