/*
 * Fills the ten view fields of DoubtQuestionAnswerAdapter.MyViewHolder from one inflated chat row.
 * ButterKnife.bind, called from the holder's constructor, finds this class by the holder's binary
 * class name plus _ViewBinding and runs this constructor with the holder and the row view. Each
 * field takes two lookups. findRequiredView fetches the view by id, then findRequiredViewAsType
 * casts it. Either step throws when the id is missing from the layout or the view has another
 * type, and the message names the quoted field.
 */
package com.welbefen.iitsafalta.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.utility.MathJaxWebView;
import butterknife.internal.Utils;


public class DoubtQuestionAnswerAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public DoubtQuestionAnswerAdapter$MyViewHolder_ViewBinding(DoubtQuestionAnswerAdapter.MyViewHolder myViewHolder, View view) {
        // The row has two mirrored halves, right and left. Each half has a container, a MathJax
        // web view for text, a time label, an image view and a PDF icon. The adapter switches the
        // two containers between visible and gone.
        myViewHolder.right_layout = (LinearLayout) Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.right_layout, "field 'right_layout'"), R.id.right_layout, "field 'right_layout'", LinearLayout.class);
        myViewHolder.left_layout = (LinearLayout) Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.left_layout, "field 'left_layout'"), R.id.left_layout, "field 'left_layout'", LinearLayout.class);
        // The two text fields are typed as MathJaxWebView, so the layout must declare that class
        // at these ids, or the cast step throws.
        myViewHolder.right_side_que_view = (MathJaxWebView) Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.right_side_que_view, "field 'right_side_que_view'"), R.id.right_side_que_view, "field 'right_side_que_view'", MathJaxWebView.class);
        myViewHolder.right_side_time_view = (TextView) Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.right_side_time_view, "field 'right_side_time_view'"), R.id.right_side_time_view, "field 'right_side_time_view'", TextView.class);
        myViewHolder.left_side_que_view = (MathJaxWebView) Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.left_side_que_view, "field 'left_side_que_view'"), R.id.left_side_que_view, "field 'left_side_que_view'", MathJaxWebView.class);
        myViewHolder.left_side_time_view = (TextView) Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.left_side_time_view, "field 'left_side_time_view'"), R.id.left_side_time_view, "field 'left_side_time_view'", TextView.class);
        myViewHolder.left_side_img = (ImageView) Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.left_side_img, "field 'left_side_img'"), R.id.left_side_img, "field 'left_side_img'", ImageView.class);
        myViewHolder.right_side_img = (ImageView) Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.right_side_img, "field 'right_side_img'"), R.id.right_side_img, "field 'right_side_img'", ImageView.class);
        myViewHolder.left_side_pdf = (ImageView) Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.left_side_pdf, "field 'left_side_pdf'"), R.id.left_side_pdf, "field 'left_side_pdf'", ImageView.class);
        myViewHolder.right_side_pdf = (ImageView) Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.right_side_pdf, "field 'right_side_pdf'"), R.id.right_side_pdf, "field 'right_side_pdf'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
