/*
 * Adapts a list of PlanItem entries to item_my_plan_content rows in a RecyclerView. Each row shows
 * subject, sub-subject and chapter names plus three check boxes for video, test and study
 * material. onCreateViewHolder inflates a row and lets ButterKnife fill MyViewHolder, and
 * onBindViewHolder then copies the names and turns each flag string into a checked state.
 */
package com.welbefen.iitsafalta.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.activity.PurchasePackagedetailActivity;

import java.util.List;

import model.PlanItem;

public final class MyPlanAdapter extends RecyclerView.Adapter {

    public List<PlanItem> plans;
    public LayoutInflater inflater;


    /**
     * Only a PurchasePackagedetailActivity is accepted, and it is used only to build the inflater;
     * the plans list is kept by reference.
     */
    public MyPlanAdapter(PurchasePackagedetailActivity activity, List plans) {
        inflater = LayoutInflater.from(activity);
        this.plans = plans;
    }

    @Override
    public int getItemViewType(int position) {
        // Position is the view type, so each holder serves only one position.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_my_plan_content, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        int holderPos = ((MyViewHolder) holder).getAdapterPosition();

        ((MyViewHolder) holder).subject_name.setText(plans.get(holderPos).subjectName);
        ((MyViewHolder) holder).sub_subject_name.setText(plans.get(holderPos).subSubjectName);
        ((MyViewHolder) holder).chapter_name.setText(plans.get(holderPos).chapterName);

        // A flag is checked only when its string equals exactly "1", so "0", "true" or "" leave it
        // unchecked, and a null flag throws NullPointerException from equals. Setting both
        // outcomes explicitly keeps a rebound row from showing stale ticks.
        if(plans.get(holderPos).video.equals("1")){
            ((MyViewHolder) holder).is_video.setChecked(true);
        }else{
            ((MyViewHolder) holder).is_video.setChecked(false);
        }


        if(plans.get(holderPos).test.equals("1")){
            ((MyViewHolder) holder).is_test.setChecked(true);
        }else{
            ((MyViewHolder) holder).is_test.setChecked(false);
        }


        // studyMaterial follows the same "1" rule as video and test.
        if(plans.get(holderPos).studyMaterial.equals("1")){
            ((MyViewHolder) holder).is_study.setChecked(true);
        }else{
            ((MyViewHolder) holder).is_study.setChecked(false);
        }


    }

    @Override
    public int getItemCount() {
        return plans.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

        @BindView(R.id.subject_name)
        public TextView subject_name;
        @BindView(R.id.sub_subject_name)
        public TextView sub_subject_name;
        @BindView(R.id.chapter_name)
        public TextView chapter_name;

        @BindView(R.id.is_video)
        public CheckBox is_video;
        @BindView(R.id.is_test)
        public CheckBox is_test;
        @BindView(R.id.is_study)
        public CheckBox is_study;

    }


}
