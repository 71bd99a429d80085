/*
 * Lists syllabus entries in a RecyclerView, one row per SyllabusItem, showing its subject,
 * sub-subject and chapter names. The activity passes the list to the constructor, where it is
 * stored without copying. The adapter attaches no click handling and keeps no per-row state beyond
 * the bound views.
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

import java.util.ArrayList;
import java.util.List;

import model.SyllabusItem;
import androidx.appcompat.app.AppCompatActivity;

public final class AnalyserTestSyllabusAdapter extends RecyclerView.Adapter {
    public LayoutInflater inflater;
    /**
     * The caller's own list. Item count and row text always come from its current contents.
     */
    public List<SyllabusItem> items;

    public AnalyserTestSyllabusAdapter(AppCompatActivity baseActivity, ArrayList<SyllabusItem> arrayList) {
        this.inflater = LayoutInflater.from(baseActivity);
        this.items = arrayList;
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = this.inflater.inflate(R.layout.item_test_syllabus, viewGroup, false);
        MyViewHolder myViewHolder = new MyViewHolder(inflate);
        return myViewHolder;
    }

    /**
     * With the position as view type, each row gets its own holder pool entry, so a holder only
     * ever rebinds the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        final MyViewHolder myViewHolder = (MyViewHolder) viewHolder;
        // The adapter position picks the item, and all three texts come from that one entry.
        int i2 = myViewHolder.getAdapterPosition();
        myViewHolder.subject_name.setText(items.get(i2).subjectName);
        myViewHolder.sub_subject_name.setText(items.get(i2).subSubjectName);
        myViewHolder.chapter_name.setText(items.get(i2).chapterName);
    }

    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Holds the three name views. ButterKnife.bind fills them through the matching _ViewBinding
     * class at construction.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.chapter_name)
        public TextView chapter_name;
        @BindView(R.id.sub_subject_name)
        public TextView sub_subject_name;
        @BindView(R.id.subject_name)
        public TextView subject_name;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
