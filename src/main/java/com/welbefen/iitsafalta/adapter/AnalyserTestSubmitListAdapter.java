/*
 * Shows a RecyclerView list of submitted tests, one row per TestItem, with the test name and the
 * fixed label Submitted. The activity passes the list and two listeners to the constructor. The
 * list is stored by reference, not copied, so the caller's later edits appear once the adapter is
 * notified. On each bind, the row's two tappable areas get new click handlers built from this
 * adapter and the row's position. Those handlers can reach the items and both listeners through
 * this adapter's public fields.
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

public final class AnalyserTestSubmitListAdapter extends RecyclerView.Adapter {
    public LayoutInflater inflater;
    public List<TestItem> items;
    /**
     * Neither listener is called in this class. They sit here so the click handlers holding this
     * adapter can reach them.
     */
    public TestItemListener testActionListener;
    public TestActionListener testClickListener;

    public AnalyserTestSubmitListAdapter(Activity activity, ArrayList<TestItem> arrayList, TestItemListener testItemListener, TestActionListener onTestClickListener) {
        this.inflater = LayoutInflater.from(activity);
        this.testActionListener = testItemListener;
        this.items = arrayList;
        this.testClickListener=onTestClickListener;
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = this.inflater.inflate(R.layout.item_submitted_test, viewGroup, false);
        MyViewHolder myViewHolder = new MyViewHolder(inflate);
        return myViewHolder;
    }

    /**
     * Returning the position gives every row its own view type, so a holder is reused only for the
     * same position. A list of n items can therefore create up to n holders.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        final MyViewHolder myViewHolder = (MyViewHolder) viewHolder;
        // The holder's current adapter position, not the passed index, selects the item and is the
        // number handed to both click handlers.
        int i2 = myViewHolder.getAdapterPosition();
        myViewHolder.test_name.setText(items.get(i2).testName);
        myViewHolder.test_duration.setText("Submitted");

        // setOnClickListener replaces any handler left from an earlier bind, so each rebind leaves
        // exactly one handler per area, carrying the current position.
        myViewHolder.syllabus_test.setOnClickListener(new AnalyserTestSubmitOnClickListener(this,  i2));
        myViewHolder.start_test.setOnClickListener(new AnalyserTestSubmitAltOnClickListener(this, i2));
    }

    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Holds the row views read by onBindViewHolder. The four annotated fields are filled by the
     * matching _ViewBinding class when the constructor calls ButterKnife.bind.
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
