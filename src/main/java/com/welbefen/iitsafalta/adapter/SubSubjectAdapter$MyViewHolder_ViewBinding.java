/*
 * Binds the two views of a sub-subject list row, found by id in the row's layout, into the fields
 * of a SubSubjectAdapter.MyViewHolder.
 */
package com.welbefen.iitsafalta.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welbefen.iitsafalta.R;

public class SubSubjectAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public SubSubjectAdapter$MyViewHolder_ViewBinding(SubSubjectAdapter.MyViewHolder myViewHolder, View view) {
        // Each lookup needs the id to be present in the row and the view to be of the named class;
        // otherwise it fails with a message that names the field.
        myViewHolder.subject_img = Utils.castView(Utils.findRequiredView(view, R.id.subject_img, "field 'subject_img'"), R.id.subject_img, "field 'subject_img'", ImageView.class);
        myViewHolder.subject_name = Utils.castView(Utils.findRequiredView(view, R.id.subject_name, "field 'subject_name'"), R.id.subject_name, "field 'subject_name'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
