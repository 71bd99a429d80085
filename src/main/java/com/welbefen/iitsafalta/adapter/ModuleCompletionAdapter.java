/*
 * Adapts a list of ModuleCompletionItem entries to item_module_completion_layout rows in a
 * RecyclerView. onBindViewHolder copies title, totalQuestions and totalAttempt into text fields.
 * It then parses percentage to an int and uses that int for the bar's tint, its progress and a "%
 * complete" label. The list given to the constructor is kept as the backing list and sized by
 * getItemCount.
 */
package com.welbefen.iitsafalta.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welbefen.iitsafalta.R;

import java.util.List;

import model.ModuleCompletionItem;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Each row shows a title, total and attempted percentages, and a progress bar whose colour follows
 * percentage.
 */
public final class ModuleCompletionAdapter extends RecyclerView.Adapter {
    public LayoutInflater inflater;
    public List<ModuleCompletionItem> items;

    /**
     * The raw List is stored unchecked as List<ModuleCompletionItem>, so an element of any other
     * type fails with ClassCastException when its row is bound.
     */
    public ModuleCompletionAdapter(AppCompatActivity activity, List videolist) {
        inflater = LayoutInflater.from(activity);
        items = videolist;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_module_completion_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int holderPos = ((MyViewHolder) holder).getAdapterPosition();
        ((MyViewHolder) holder).video_thumbanil.setText(items.get(holderPos).title);
        ((MyViewHolder) holder).totalper.setText(items.get(holderPos).totalQuestions);

        // Both null and the literal text "null" show as "0"; any other value is shown unchanged.
        if (items.get(holderPos).totalAttempt != null && !items.get(holderPos).totalAttempt.equals("null")) {
            ((MyViewHolder) holder).attemptper.setText(items.get(holderPos).totalAttempt);
        } else {
            ((MyViewHolder) holder).attemptper.setText("0");
        }

        // percentage must be a plain integer string. Values such as "45.5", "" or null make
        // Integer.parseInt throw NumberFormatException.
        int per = Integer.parseInt(items.get(holderPos).percentage);
        // Red covers values below 33, yellow covers 33 to 65, and green covers 66 and above; for
        // example, 50 gives yellow and 66 gives green.
        if (per < 33) {
            ((MyViewHolder) holder).progressBar.setProgressTintList(ColorStateList.valueOf(Color.RED));
        } else if (per < 66) {
            ((MyViewHolder) holder).progressBar.setProgressTintList(ColorStateList.valueOf(Color.YELLOW));

        } else {
            ((MyViewHolder) holder).progressBar.setProgressTintList(ColorStateList.valueOf(Color.GREEN));
        }
        ((MyViewHolder) holder).progressBar.setProgress(per);

        // For a percentage of "07" this shows " 7 % complete". The leading space and the space
        // before % are part of the text.
        StringBuilder vtime = new StringBuilder();
        // percentage is parsed a second time here, which gives the same int as per.
        vtime.append(" ")
                .append(Integer.parseInt(items.get(holderPos).percentage))
                .append(" % complete");

        ((MyViewHolder) holder).txtcomplete.setText(vtime.toString());


    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @BindView(R.id.video_thumbanil)
        public TextView video_thumbanil;
        @BindView(R.id.totalper)
        public TextView totalper;
        @BindView(R.id.attemptper)
        public TextView attemptper;
        @BindView(R.id.txtcomplete)
        public TextView txtcomplete;
        @BindView(R.id.progressBar)
        public ProgressBar progressBar;
    }
}
