/*
 * Shows subject names as selectable tabs in a RecyclerView. The row at selectedPosition gets
 * bg_test_subject and white text, and every other row gets bg_webview_noselected and light_gray
 * text. Each bind attaches a MedishikharSubjectWiseSectionClickListener that carries this adapter,
 * the row position and the holder. The SectionSelectListener passed in is stored in a public
 * field.
 */
package com.welbefen.iitsafalta.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welbefen.iitsafalta.R;

import java.util.List;

import callbacks.SectionSelectListener;

public final class MedishikharSubjectWiseSectionAdapter extends RecyclerView.Adapter {

    public List<String> subjectNames;

    public LayoutInflater inflater;
    public SectionSelectListener listener;
    /**
     * The field is static, so the selection is shared by every instance of this adapter and
     * outlives any one of them. It starts at 0, so the first row is highlighted until it changes.
     */
    public static int selectedPosition = 0;
    public Activity activity;

    public MedishikharSubjectWiseSectionAdapter(Activity activity, List<String> subjectNames, SectionSelectListener listener) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.subjectNames = subjectNames;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_test_subject, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int holderPos = ((MyViewHolder) holder).getAdapterPosition();
        ((MyViewHolder) holder).test_subject_name.setText(subjectNames.get(holderPos));

        // Both branches set the background and the text colour, so a rebound row never keeps the
        // other state. For example, with selectedPosition 2, row 2 gets white text on
        // bg_test_subject and rows 0, 1 and 3 get the grey look.
        if (selectedPosition == holderPos) {
            ((MyViewHolder) holder).test_subject_name.setBackgroundResource(R.drawable.bg_test_subject);
            ((MyViewHolder) holder).test_subject_name.setTextColor(Color.WHITE);
        } else {
            ((MyViewHolder) holder).test_subject_name.setBackgroundResource(R.drawable.bg_webview_noselected);
            ((MyViewHolder) holder).test_subject_name.setTextColor(ContextCompat.getColor(activity, R.color.light_gray));
        }

        ((MyViewHolder) holder).test_subject_name.setOnClickListener(new MedishikharSubjectWiseSectionClickListener(this, holderPos, (MyViewHolder) holder));


    }

    @Override
    public int getItemCount() {
        return subjectNames.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @BindView(R.id.test_subject_name)
        public TextView test_subject_name;
    }

}
