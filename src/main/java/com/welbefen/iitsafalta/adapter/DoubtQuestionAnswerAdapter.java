/*
 * Binds a chat-style list of doubt messages, one DoubtItem per row, where each row holds a right
 * half and a left half. Each bind reads the item at the holder's position. It picks a half by
 * comparing the item's student id with the session user's and by testing its faculty id, then
 * fills that half's web view, time label and attachment views. Image attachments load through
 * Picasso, while a PDF only reveals an icon. Taps on attachment views go to listener objects built
 * with this adapter and the row index, and showImageDialog shows one image in a dialog.
 */
package com.welbefen.iitsafalta.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.activity.DoubtQuestionAnswerActivity;
import com.welbefen.iitsafalta.utility.MathJaxWebView;

import app.callbacks.DoubtClickListener;
import session.SessionManager;

import java.util.ArrayList;
import java.util.List;
import com.squareup.picasso.Picasso;
import model.DoubtItem;

public final class DoubtQuestionAnswerAdapter extends RecyclerView.Adapter<DoubtQuestionAnswerAdapter.MyViewHolder> {
    public Activity activity;
    public LayoutInflater inflater;
    public List<DoubtItem> doubts;
    public DoubtClickListener listener;

    public DoubtQuestionAnswerAdapter(DoubtQuestionAnswerActivity doubtQuestionAnswerActivity, ArrayList<DoubtItem> doubtList, DoubtClickListener listener) {
        this.activity = doubtQuestionAnswerActivity;
        this.inflater = LayoutInflater.from(doubtQuestionAnswerActivity);
        this.doubts = doubtList;
        this.listener = listener;
    }

    @Override
    public DoubtQuestionAnswerAdapter.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_chat_layout, viewGroup, false);
        DoubtQuestionAnswerAdapter.MyViewHolder holder = new DoubtQuestionAnswerAdapter.MyViewHolder(view);
        return holder;
    }


    /**
     * Returning the position gives every row its own view type, and RecyclerView pools recycled
     * holders by type. A holder therefore only comes back for the row it was made for, and
     * onCreateViewHolder ignores the type.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }



    @Override
    public void onBindViewHolder(DoubtQuestionAnswerAdapter.MyViewHolder myViewHolder, int i) {

        int position = myViewHolder.getAdapterPosition();

        // Compared case-insensitively with the session user's id. studentId must be non-null, or
        // this call throws.
        if(doubts.get(position).studentId.equalsIgnoreCase(SessionManager.getInstance(activity).getUserDetails().studentId))
        {
            //right side visible
            myViewHolder.right_side_que_view.getSettings().setJavaScriptEnabled(true);

            // The right half is shown and the left hidden. If facultyId is also "1", the block
            // below hides this half again and shows the left, so the faculty test wins.
            myViewHolder.right_layout.setVisibility(View.VISIBLE);
            myViewHolder.left_layout.setVisibility(View.GONE);
            myViewHolder.right_side_que_view.setText(doubts.get(position).answer);
            myViewHolder.right_side_time_view.setText(doubts.get(position).answerDate);

            // An empty file means no attachment, and both attachment views keep their inflated
            // visibility. file must be non-null.
            if(!doubts.get(position).file.equalsIgnoreCase(""))
            {
                // A file value containing ".pdf" anywhere, e.g. "notes.pdf", only reveals the PDF
                // icon and loads nothing. Any other non-empty value is treated as an image URL.
                if(doubts.get(position).file.contains(".pdf"))
                    myViewHolder.right_side_pdf.setVisibility(View.VISIBLE);
                else {
                    Picasso.get().load(doubts.get(position).file).into(myViewHolder.right_side_img, null);
                    myViewHolder.right_side_img.setVisibility(View.VISIBLE);
                }
            }

            // Both click listeners are set even when no attachment is shown. They are built with
            // this adapter and the row index, not the item.
            myViewHolder.right_side_pdf.setOnClickListener(new DoubtQuestionAnswerOnClickListener(this, position));

            myViewHolder.right_side_img.setOnClickListener(new DoubtQuestionItemOnClickListener(this, position));
        }


        // This test stands apart from the student test and is not an else, so a row can match
        // both, one or neither. With neither, both halves keep their inflated visibility and no
        // text is set. facultyId must be non-null, or this call throws.
        if(doubts.get(position).facultyId.equalsIgnoreCase("1") )
        {
            myViewHolder.left_side_que_view.getSettings().setJavaScriptEnabled(true);

            myViewHolder.right_layout.setVisibility(View.GONE);
            myViewHolder.left_layout.setVisibility(View.VISIBLE);
            myViewHolder.left_side_que_view.setText(doubts.get(position).answer);
            myViewHolder.left_side_time_view.setText(doubts.get(position).answerDate);

            if(!doubts.get(position).file.equalsIgnoreCase(""))
            {
                if(doubts.get(position).file.contains(".pdf"))
                    myViewHolder.left_side_pdf.setVisibility(View.VISIBLE);
                else {
                    Picasso.get().load(doubts.get(position).file).into(myViewHolder.left_side_img, null);
                    myViewHolder.left_side_img.setVisibility(View.VISIBLE);
                }
            }
            myViewHolder.left_side_pdf.setOnClickListener(new DoubtQuestionAnswerAltOnClickListener(this, position));

            myViewHolder.left_side_img.setOnClickListener(new DoubtQuestionItemAltOnClickListener(this, position));
        }


    }

    /**
     * Opens a dialog with no title that shows the image at url, loaded through the shared
     * Picasso.
     */
    public final void showImageDialog(String url)
    {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_doubt_image);
        dialog.show();
        // The image view is looked up inside the dialog's content, so setContentView must come
        // before this lookup. The load starts after the dialog is already showing and fills the
        // view when it finishes.
        ImageView imageView = (ImageView) dialog.findViewById(R.id.doubt_img);
        Picasso.get().load(url).into(imageView, null);

    }

    @Override
    public int getItemCount() {
        return this.doubts.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.right_layout)
        public LinearLayout right_layout;

        @BindView(R.id.left_layout)
        public LinearLayout left_layout;

        @BindView(R.id.right_side_que_view)
        public MathJaxWebView right_side_que_view;

        @BindView(R.id.right_side_time_view)
        public TextView right_side_time_view;

        @BindView(R.id.left_side_que_view)
        public MathJaxWebView left_side_que_view;

        @BindView(R.id.left_side_time_view)
        public TextView left_side_time_view;

        @BindView(R.id.left_side_img)
        public ImageView left_side_img;

        @BindView(R.id.right_side_img)
        public ImageView right_side_img;

        @BindView(R.id.left_side_pdf)
        public ImageView left_side_pdf;

        @BindView(R.id.right_side_pdf)
        public ImageView right_side_pdf;




        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills every @BindView field through the matching _ViewBinding class. A row layout
            // lacking any of the ten ids makes this constructor throw.
            ButterKnife.bind(this, itemView);
        }

    }
}
