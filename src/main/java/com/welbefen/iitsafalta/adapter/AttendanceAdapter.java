/*
 * Lists attendance records in a RecyclerView, one item_attendance_list_adapter row per
 * AttendanceItem. Each bind reformats the item's date, picks a background by the item's type and
 * renders its description as HTML.
 */
package com.welbefen.iitsafalta.adapter;

import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welbefen.iitsafalta.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import model.AttendanceItem;
import androidx.appcompat.app.AppCompatActivity;

public final class AttendanceAdapter extends RecyclerView.Adapter {
    public LayoutInflater inflater;
    public List<AttendanceItem> items;

    public AttendanceAdapter(AppCompatActivity AppCompatActivity, ArrayList arrayList) {
        this.inflater = LayoutInflater.from(AppCompatActivity);
        this.items = arrayList;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        MyViewHolder myViewHolder = (MyViewHolder) viewHolder;
        int adapterPosition = myViewHolder.getAdapterPosition();
        // date stays null when the text is empty or fails to parse, and in both cases date_notice
        // is hidden instead of showing a partial value.
        Date date = null;
        if (!items.get(adapterPosition).date.equals("")) {
            // Input must match yyyy-MM-dd HH:mm:ss, read in the device's default locale. Any other
            // shape throws ParseException, which is only printed.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                date = simpleDateFormat.parse(String.valueOf(items.get(adapterPosition).date));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (date != null) {
                // Re-formats using US English month names and a 12-hour clock with an AM/PM
                // marker, so hour 14 and minute 05 come out as 02:05 PM after the day, full month
                // name and year.
                String format = new SimpleDateFormat("dd MMMM yyyy hh:mm a", Locale.US).format(date);
                myViewHolder.date_notice.setText("" + format);
            } else {
                myViewHolder.date_notice.setVisibility(View.GONE);
            }
        } else {
            myViewHolder.date_notice.setVisibility(View.GONE);
        }
        // Only the exact, case-sensitive type "Check In" gets the first colour. Every other type,
        // including "check in" or an empty string, gets the second.
        if (items.get(adapterPosition).type.equals("Check In"))
            myViewHolder.layout_background.setBackgroundColor(Color.parseColor("#D3F8D3"));
        else
            myViewHolder.layout_background.setBackgroundColor(Color.parseColor("#ffcccc"));
        // Html.fromHtml turns the description's markup into styled text, so tags show as
        // formatting rather than as literal characters.
        myViewHolder.description.setText(Html.fromHtml(items.get(adapterPosition).description));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyViewHolder(inflater.inflate(R.layout.item_attendance_list_adapter, viewGroup, false));
    }

    @Override
    public final int getItemViewType(int i) {
        // Each position is its own view type, so a holder whose date_notice was hidden is only
        // rebound at that same position.
        return i;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public @BindView(R.id.description) TextView description;
        public @BindView(R.id.layout_background) LinearLayout layout_background;
        public @BindView(R.id.date_notice) TextView date_notice;

        public MyViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }
}
