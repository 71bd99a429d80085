/*
 * Lists a subject's chapters, each row showing progress, a capitalised name, a thumbnail, a Demo,
 * Premium or Subscribed label, and three tap targets for video, study material and test. The
 * activity passes in the list and a ChapterClickListener; the list is kept as passed and read on
 * every bind. onBindViewHolder fills a row from the item at the holder's position and attaches
 * three click listeners, each built with this adapter and that position.
 */
package com.welbefen.iitsafalta.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.activity.SubjectWiseChapterActivity;
import com.welbefen.iitsafalta.activity.SubjectWiseChapterActivity.ChapterClickListener;

import listener.OnChapterActionListener;
import model.ChapterItem2;

import java.util.ArrayList;
import java.util.List;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public final class SubjectWiseChapterVideoAdapter extends RecyclerView.Adapter {
    public List<ChapterItem2> chapters;
    public LayoutInflater inflater;
    /**
     * Working buffer for the capitalised chapter name; it is reset at the start of each bind, so
     * it holds only the name of the row bound last.
     */
    public String StringText = "";
    /**
     * Click listener the activity hands in at construction.
     */
    public OnChapterActionListener chapterListener;
    public Activity activity;

    public SubjectWiseChapterVideoAdapter(SubjectWiseChapterActivity subjectWiseChapterActivity, ArrayList arrayList, ChapterClickListener chapterClickListener) {
        this.activity = subjectWiseChapterActivity;
        this.inflater = LayoutInflater.from(subjectWiseChapterActivity);
        this.chapters = arrayList;
        this.chapterListener = chapterClickListener;
    }

    @Override
    public final int getItemCount() {
        return this.chapters.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        final MyViewHolder myViewHolder = (MyViewHolder) viewHolder;
        // Read once and captured by the three click listeners below, so each tap refers to the
        // position the row had when it was bound.
        final int adapterPosition = myViewHolder.getAdapterPosition();
        this.StringText = "";
        // Longer progress values are cut to their first four characters
        if (this.chapters.get(adapterPosition).percent.length() > 4) {
            myViewHolder.progress_value.setText(new StringBuilder("").append(this.chapters.get(adapterPosition).percent.substring(0, 4)).append("% Complete").toString());
            myViewHolder.progress_chapter.setProgress((int) Float.parseFloat(this.chapters.get(adapterPosition).percent.substring(0, 4)));
        } else {
            myViewHolder.progress_value.setText(new StringBuilder("").append(this.chapters.get(adapterPosition).percent).append("% Complete").toString());
            myViewHolder.progress_chapter.setProgress((int) Float.parseFloat(this.chapters.get(adapterPosition).percent));
        }
        // Capitalises the first letter of each word of the chapter name
        if (this.chapters.get(adapterPosition).chapterName.contains(" ")) {
            // Splitting on single spaces yields empty parts for repeated or leading spaces, and
            // these are skipped. Example: "laws  of motion" becomes "Laws Of Motion " with one
            // trailing space, because every word is followed by a space.
            String[] split = this.chapters.get(adapterPosition).chapterName.split(" ");
            for (int i2 = 0; i2 < split.length; i2++) {
                String str = split[i2];
                if (!str.equalsIgnoreCase("")) {
                    this.StringText = this.StringText + Character.toUpperCase(str.charAt(0)) + str.substring(1) + " ";
                }
            }
            myViewHolder.chapter_name.setText(this.StringText);
        } else {
            // A single word such as "optics" becomes "Optics ", also with a trailing space; an
            // empty name makes charAt(0) throw StringIndexOutOfBoundsException.
            this.StringText = this.StringText + Character.toUpperCase(this.chapters.get(adapterPosition).chapterName.charAt(0)) + this.chapters.get(adapterPosition).chapterName.substring(1) + " ";
            myViewHolder.chapter_name.setText(this.StringText);
        }
        try {
            // Loads the thumbnail URL at high priority with no callback; an exception while
            // setting up the request is printed, and the rest of the row is still bound.
            final RequestCreator load = Picasso.get().load(chapters.get(adapterPosition).thumbUrl);
            load.priority(Picasso.Priority.HIGH);
            load.into(myViewHolder.chapter_img, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The type is matched ignoring case: "F" shows Demo on green, "P" shows Premium on red,
        // and "S" shows Subscribed on green. Any other value leaves the label's text and colour as
        // they were.
        if (this.chapters.get(adapterPosition).type.equalsIgnoreCase("F")) {
            myViewHolder.chapter_type.setText("Demo");
            myViewHolder.chapter_type.setBackgroundColor(this.activity.getResources().getColor(R.color.green));
        }
        if (this.chapters.get(adapterPosition).type.equalsIgnoreCase("P")) {
            myViewHolder.chapter_type.setText("Premium");
            myViewHolder.chapter_type.setBackgroundColor(this.activity.getResources().getColor(R.color.red));
        }
        if (this.chapters.get(adapterPosition).type.equalsIgnoreCase("S")) {
            myViewHolder.chapter_type.setText("Subscribed");
            myViewHolder.chapter_type.setBackgroundColor(this.activity.getResources().getColor(R.color.green));
        }
        // Each listener gets this adapter and the bound position; setting them on every bind
        // replaces the listeners from an earlier bind of this holder.
        myViewHolder.video_layout.setOnClickListener(new SubjectWiseChapterVideoOnClickListener(this, adapterPosition));
        myViewHolder.study_material_layout.setOnClickListener(new SubjectWiseChapterStudyOnClickListener(this, adapterPosition));
        myViewHolder.test_layout.setOnClickListener(new SubjectWiseChapterTestOnClickListener(this, adapterPosition));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyViewHolder(this.inflater.inflate(R.layout.item_subject_chapter, viewGroup, false));
    }

    @Override
    public final int getItemViewType(int i) {
        // The position is the view type, so each row has its own type and a holder is reused only
        // for the position it was created for.
        return i;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.chapter_img)
        public ImageView chapter_img;

        @BindView(R.id.chapter_name)
        public TextView chapter_name;

        @BindView(R.id.chapter_type)
        public TextView chapter_type;

        @BindView(R.id.progree_chapter)
        public ProgressBar progress_chapter;

        @BindView(R.id.progress_value)
        public TextView progress_value;

        @BindView(R.id.study_material_layout)
        public LinearLayout study_material_layout;

        @BindView(R.id.test_layout)
        public LinearLayout test_layout;

        @BindView(R.id.video_layout)
        public LinearLayout video_layout;

        /**
         * The inflated item_subject_chapter row must contain all eight bound ids.
         */
        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
