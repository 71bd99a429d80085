/*
 * Binds each LiveClassModel in liveClasses to an item_live_classes row. Picasso loads the image
 * into thum_img, the title is shown as it is, and startDate is reformatted into time. Each bind
 * attaches a new ZoomLiveClassOnClickListener, built with this adapter and the row position, to
 * the whole layout. The FilterListener passed to the constructor is kept as the ItemClickListener
 * field listener.
 */
package com.welbefen.iitsafalta.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.activity.FilterListener;
import com.welbefen.iitsafalta.activity.ZoomLiveClassesActivity;

import adapter.ItemClickListener;
import model.LiveClassModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import com.squareup.picasso.Picasso;

public final class ZoomLiveClassesAdapter extends RecyclerView.Adapter {

    public LayoutInflater inflater;
    public List<LiveClassModel> liveClasses;
    /**
     * Set from the FilterListener argument; the assignment compiles only because FilterListener is
     * assignable to ItemClickListener.
     */
    public ItemClickListener listener;

    /**
     * Static, so it can be built without an adapter instance; ButterKnife fills the four fields in
     * the constructor.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.thum_img)
        public ImageView thum_img;
        @BindView(R.id.title)
        public TextView title;
        @BindView(R.id.time)
        public TextView time;
        @BindView(R.id.layout)
        public LinearLayout layout;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public ZoomLiveClassesAdapter(ZoomLiveClassesActivity zoomLiveClassesActivity, ArrayList<LiveClassModel> arrayList, FilterListener filterListener) {
        this.inflater = LayoutInflater.from(zoomLiveClassesActivity);
        this.liveClasses = arrayList;
        this.listener = filterListener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = this.inflater.inflate(R.layout.item_live_classes, viewGroup, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        MyViewHolder holder = (MyViewHolder) viewHolder;
        // The holder's adapter position, not i, selects the model for every field below.
        int adapterPosition = holder.getAdapterPosition();
        // A blank image path is passed as null, which loads nothing.
        String image = this.liveClasses.get(adapterPosition).image;
        // Passing null as the callback means no success or error handling runs.
        Picasso.get().load(image == null || image.trim().isEmpty() ? null : image).into(holder.thum_img, null);
        holder.title.setText(this.liveClasses.get(adapterPosition).title);
        String str = this.liveClasses.get(adapterPosition).startDate;
        String str2 = null;
        // startDate must match this pattern exactly, with a 24-hour clock. The output uses a
        // 12-hour clock with a marker, so hour 14 shows as 02 with PM. Month names and the marker
        // follow the device's default locale.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("dd MMM , hh:mm:aa");
        // If parsing fails, the stack trace is printed, str2 stays null, and setText(null) leaves
        // time empty.
        try {
            str2 = simpleDateFormat2.format(simpleDateFormat.parse(str));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        holder.time.setText(str2);
        // A fresh listener on each bind replaces the previous one on that layout.
        holder.layout.setOnClickListener(new ZoomLiveClassOnClickListener(this, adapterPosition));
    }

    @Override
    public final int getItemCount() {
        return this.liveClasses.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // Returning the position as the view type keeps each holder tied to one position.
        return i;
    }
}
