/*
 * Lists doubt questions in a RecyclerView from DoubtItem entries supplied by
 * DoubtQusetionActivity. For each row, onBindViewHolder sets an answer status from answerDate and
 * splits questionDate into a date label and a time label. The date label becomes "Today" when the
 * question falls on the device's current day. The row also shows the question text.
 */
package com.welbefen.iitsafalta.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.activity.DoubtQusetionActivity;

import model.DoubtItem;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public final class DoubtQuestionAdapter extends RecyclerView.Adapter
{
    public LayoutInflater inflater;
    public List<DoubtItem> doubts;

    public DoubtQuestionAdapter(DoubtQusetionActivity context, ArrayList itemList) {

        inflater = LayoutInflater.from(context);
        this.doubts = itemList;

    }

    @Override
    public final int getItemViewType(int position) {
        return position;
    }

    @Override
    public final int getItemCount() {
        return this.doubts.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i)
    {
        View view = this.inflater.inflate(R.layout.item_qeustion_view, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        int finalPosition = viewHolder.getAdapterPosition();


        // A row counts as answered only when answerDate is non-null, non-empty and not the text
        // "null" in any case. Any of those values gives "Pending".
        if (doubts.get(finalPosition).answerDate != null && !doubts.get(finalPosition).answerDate.equalsIgnoreCase("") && !doubts.get(finalPosition).answerDate.equalsIgnoreCase(null) && !doubts.get(finalPosition).answerDate.equalsIgnoreCase("null")) {
            viewHolder.question_status.setText("View Answer");
        } else {
            viewHolder.question_status.setText("Pending");
        }

        // questionDate must match this pattern. All three formats use the device's default locale and
        // time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat date_format = new SimpleDateFormat("dd-MM-yyyy");
        // HH keeps a 24-hour clock while aa adds the AM/PM marker, so an afternoon time reads like
        // "14:05 PM".
        SimpleDateFormat time_format = new SimpleDateFormat("HH:mm aa");

        String create_date = doubts.get(finalPosition).questionDate;

        Date date = null;
        // If questionDate does not parse, the stack trace is printed and the date and time views are
        // left unset. The question text is still shown.
        try {
            date = simpleDateFormat.parse(create_date);
            String test_date = date_format.format(date);
            String test_time = time_format.format(date);

            Calendar cal = Calendar.getInstance();
            // DateFormat.format accepts the millisecond count as a Number. Formatting now with the
            // same day pattern lets the check below be a plain string match on day, month and
            // year.
            String today_date = date_format.format(cal.getTimeInMillis());

            // Only the date label differs for today; the time label is set the same way in both
            // branches.
            if (today_date.equals(test_date)) {
                viewHolder.date_doubt.setText("Today");
                viewHolder.time_doubt.setText(test_time);
            } else {
                viewHolder.time_doubt.setText(test_time);
                viewHolder.date_doubt.setText(test_date);
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }


        viewHolder.question_doubt.setText(doubts.get(finalPosition).question);

    }



    /**
     * ButterKnife.bind fills the four TextViews from the inflated item_qeustion_view row when the
     * holder is made.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.question_status)
        public TextView question_status;

        @BindView(R.id.date_doubt)
        public TextView date_doubt;

        @BindView(R.id.question_doubt)
        public TextView question_doubt;

        @BindView(R.id.time_doubt)
        public TextView time_doubt;



        public MyViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);

        }
    }
}
