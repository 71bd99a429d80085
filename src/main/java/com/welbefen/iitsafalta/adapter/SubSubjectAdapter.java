/*
 * Shows a list of sub-subjects, each row an icon loaded from a URI and the sub-subject's name. The
 * activity passes in the list, and the adapter keeps that same list rather than a copy;
 * getItemCount reads its size on every call, so the adapter must be notified after the list
 * changes. onCreateViewHolder inflates item_sub_subject and MyViewHolder binds its views by id,
 * then onBindViewHolder fills them from the item at the holder's position.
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
import com.welbefen.iitsafalta.activity.SubSubjectActivity;

import com.github.twocoffeesoneteam.glidetovectoryou.GlideToVectorYou;
import model.SubSubjectItem;

import java.util.ArrayList;
import java.util.List;

public final class SubSubjectAdapter extends RecyclerView.Adapter {
    public LayoutInflater inflater;
    public List<SubSubjectItem> subjects;
    public Activity activity;

    /**
     * The raw ArrayList is stored as a List of SubSubjectItem unchecked, so any element of another
     * type only fails, with ClassCastException, when onBindViewHolder reads it.
     */
    public SubSubjectAdapter(SubSubjectActivity subSubjectActivity, ArrayList arrayList) {
        this.activity = subSubjectActivity;
        this.inflater = LayoutInflater.from(subSubjectActivity);
        this.subjects = arrayList;
    }

    @Override
    public final int getItemCount() {
        return this.subjects.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        MyViewHolder myViewHolder = (MyViewHolder) viewHolder;
        // The position is read from the holder rather than taken from the parameter i.
        int adapterPosition = myViewHolder.getAdapterPosition();

        // The shared loader is created on first use
        GlideToVectorYou loader = GlideToVectorYou.init().with(activity);
        NoOpLoadCallback callback = new NoOpLoadCallback();
        // The listener goes onto the loader before the load below is started.
        loader.withListener(callback);
        // Placeholder and error images are set on the shared loader, so they also apply to any
        // later load through GlideToVectorYou.init().
        GlideToVectorYou imageLoader = GlideToVectorYou.init();
        // The error image is the same drawable as the placeholder, so a failed load keeps showing
        // the loading image.
        imageLoader.setPlaceHolder(R.drawable.ic_loading, R.drawable.ic_loading);
        // The item's icon string is parsed as a Uri and loaded into the row's image view.
        imageLoader.load(Uri.parse(subjects.get(adapterPosition).icon), myViewHolder.subject_img);
        myViewHolder.subject_name.setText(subjects.get(adapterPosition).subSubjectName);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyViewHolder(this.inflater.inflate(R.layout.item_sub_subject, viewGroup, false));
    }

    @Override
    public final int getItemViewType(int i) {
        // Returns the position as the view type, so every row has its own type and RecyclerView
        // reuses a holder only for the position it was created for.
        return i;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.subject_img)
        public ImageView subject_img;

        @BindView(R.id.subject_name)
        public TextView subject_name;

        /**
         * The inflated row must hold both the subject_img and subject_name ids for binding to
         * succeed.
         */
        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
