/*
 * Binds MedishikharSubjectWiseSectionAdapter.MyViewHolder's single field, test_subject_name, by
 * finding that ID under source and casting it to TextView. ButterKnife raises an error naming the
 * field if the view is absent.
 */
package com.welbefen.iitsafalta.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welbefen.iitsafalta.R;
import butterknife.internal.Utils;

public class MedishikharSubjectWiseSectionAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public MedishikharSubjectWiseSectionAdapter$MyViewHolder_ViewBinding(MedishikharSubjectWiseSectionAdapter.MyViewHolder target, View source) {
        target.test_subject_name = Utils.castView(Utils.findRequiredView(source, R.id.test_subject_name, "field 'test_subject_name'"),
                R.id.test_subject_name, "field 'test_subject_name'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
