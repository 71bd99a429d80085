/*
 * Lists PaperTypeItem names as item_practice_paper_type rows with alternating card colours.
 * onCreateViewHolder inflates the row and MyViewHolder binds it through ButterKnife.
 * onBindViewHolder sets the name and picks the colour from the row's parity, and the activity is
 * kept for its resources.
 */
package com.welbefen.iitsafalta.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welbefen.iitsafalta.R;

import java.util.List;

import model.PaperTypeItem;

public final class PracticePaperTypeAdapter extends RecyclerView.Adapter<PracticePaperTypeAdapter.MyViewHolder> {
    public LayoutInflater inflater;
    /**
     * Kept to read colour resources at bind time, as well as to build the inflater.
     */
    public Activity activity;
    public List<PaperTypeItem> paperTypes;

   public PracticePaperTypeAdapter(Activity activity,List<PaperTypeItem> paperTypes) {

        this.activity=activity;
        inflater = LayoutInflater.from(activity);
        this.paperTypes = paperTypes;
    }

    @Override
    public int getItemCount() {
        return paperTypes.size();
    }

    @Override
    public final void onBindViewHolder(MyViewHolder hd, int i) {

        final int position = hd.getAdapterPosition();
        hd.paper_type.setText(this.paperTypes.get(position).name);

      // Even rows get btn_blue_light and odd rows skyblue, so rows 0, 1 and 2 come out light blue,
      // sky blue and light blue.
      if (position % 2 == 0)
        {
            hd.card_paper_type.setBackgroundColor(activity.getResources().getColor(R.color.btn_blue_light));
        }
      if (position % 2 == 1)
        {
            hd.card_paper_type.setBackgroundColor(activity.getResources().getColor(R.color.skyblue));
        }


    }

    @Override
    public final MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {

        return new MyViewHolder(inflater.inflate(R.layout.item_practice_paper_type, viewGroup, false));

    }

    @Override
    public int getItemViewType(int position) {
        // Each row has its own view type, so a holder's colour is only ever set for one position.
        return position;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.paper_type)
        public TextView paper_type;
        @BindView(R.id.card_paper_type)
        public RelativeLayout card_paper_type;

        public MyViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
