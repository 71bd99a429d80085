/*
 * Adapts a list of SubjectItem entries to a RecyclerView of item_subject rows, each showing a
 * subject icon and its display name. The activity is kept because every bind ties the icon loader
 * to it through with(activity). onBindViewHolder configures the GlideToVectorYou loader, first the
 * listener and then the placeholders, before calling load, so each load runs with those settings.
 */
package com.welbefen.iitsafalta.adapter;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.activity.MainDashboardActivity;
import com.github.twocoffeesoneteam.glidetovectoryou.GlideToVectorYou;

import java.util.ArrayList;
import java.util.List;

import model.SubjectItem;

public final class MainSubjectAdapter extends RecyclerView.Adapter {
    public LayoutInflater inflater;
    public List<SubjectItem> subjects;
    public Activity activity;

    /**
     * Only a MainDashboardActivity is accepted; it is stored as a plain Activity and also used to
     * build the inflater.
     */
    public MainSubjectAdapter(MainDashboardActivity activity, ArrayList arraylist) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        subjects = arraylist;
    }

    @Override
    public int getItemViewType(int position) {
        // Position doubles as the view type, so holders are never shared between different
        // positions.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_subject, parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // holderPos indexes subjects for both the icon and the name below.
        int holderPos = ((MyViewHolder) holder).getAdapterPosition();

        // shared loader instance, created on first use
        // A new MainSubjectLoadCallback is built and passed on every bind, not once per adapter.
        GlideToVectorYou imageLoader = GlideToVectorYou.init().with(activity);
        // The callback is given this adapter.
        MainSubjectLoadCallback imageListener = new MainSubjectLoadCallback(this);
        imageLoader.withListener(imageListener);
        GlideToVectorYou loader = GlideToVectorYou.init();
        // These are set on the shared instance, so every row uses the same loading drawable.
        loader.setPlaceHolder(R.drawable.ic_loading2, R.drawable.ic_loading2);
        // icon must not be null, because Uri.parse throws NullPointerException on null.
        loader.load(Uri.parse(subjects.get(holderPos).icon), ((MyViewHolder) holder).subject_img);

        ((MyViewHolder) holder).subject_name.setText(subjects.get(holderPos).displayName);

    }

    @Override
    public int getItemCount() {
        // The row count reads subjects directly, so the list passed to the constructor must not be
        // null.
        return subjects.size();
    }



    public class MyViewHolder extends RecyclerView.ViewHolder {
        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
        @BindView(R.id.subject_name)
        public TextView subject_name;

        @BindView(R.id.subject_img)
        public ImageView subject_img;

    }

}
