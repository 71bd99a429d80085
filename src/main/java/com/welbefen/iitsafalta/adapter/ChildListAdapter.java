/*
 * Lists a parent's children as RecyclerView rows, from a list of StudentItem passed in by
 * ParentDashboardActivvity. Each row alternates between two background drawables by position and
 * shows the student's name and class. It loads the profile picture with Picasso, or falls back to
 * a stock user icon.
 */
package com.welbefen.iitsafalta.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.activity.ParentDashboardActivvity;

import model.StudentItem;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import com.squareup.picasso.Picasso;

public final class ChildListAdapter extends RecyclerView.Adapter {
    public LayoutInflater inflater;
    /**
     * The caller's list is kept by reference and read on each count and bind.
     */
    public List<StudentItem> children;

    public ChildListAdapter(ParentDashboardActivvity context, ArrayList itemList) {
        this.inflater = LayoutInflater.from(context);
        this.children = itemList;
    }


    @Override
    public final int getItemViewType(int position) {
        return position;
    }

    @Override
    public final int getItemCount() {
        return this.children.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyViewHolder(inflater.inflate(R.layout.item_child_list,viewGroup,false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        MyViewHolder viewHolder=(MyViewHolder)holder;
        int finalPosition=viewHolder.getAdapterPosition();

        // Even adapter positions take rct_bg_student1 and odd ones rct_bg_student2, so positions
        // 0, 1 and 2 give 1, 2 and 1.
        if(finalPosition%2 == 0){
            viewHolder.bg.setBackgroundResource(R.drawable.rct_bg_student1);
        }else{
            viewHolder.bg.setBackgroundResource(R.drawable.rct_bg_student2);
        }

        TextView student_name=viewHolder.student_name;
        student_name.setText(children.get(finalPosition).name);


        // shows "Class " followed by the student's class
        TextView student_class=viewHolder.student_class;
        student_class.setText("Class " + children.get(finalPosition).className);

       // A null or empty profilePic shows ic_user. Any other string is handed to Picasso as the
       // image location, with a null callback.
       if(children.get(finalPosition).profilePic!=null && !children.get(finalPosition).profilePic.equalsIgnoreCase("")){
           Picasso.get().load(children.get(finalPosition).profilePic).into(viewHolder.profile_pic,null);
       }else{
           viewHolder.profile_pic.setImageResource(R.drawable.ic_user);
       }

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.student_name)
        public TextView student_name;

        @BindView(R.id.student_class)
        public TextView student_class;

        @BindView(R.id.profile_pic)
        public CircleImageView profile_pic;

        @BindView(R.id.bg)
        public ImageView bg;

        public MyViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);

        }
    }
}
