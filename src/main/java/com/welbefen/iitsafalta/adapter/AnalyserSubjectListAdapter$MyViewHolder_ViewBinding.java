/*
 * Fills the subject row holder's name field with the test_subject_name view, cast to TextView. The
 * holder's ButterKnife.bind call finds this class by the holder's binary name plus _ViewBinding
 * and runs this constructor with the inflated row.
 */
package com.welbefen.iitsafalta.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welbefen.iitsafalta.R;
import butterknife.internal.Utils;

public class AnalyserSubjectListAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public AnalyserSubjectListAdapter$MyViewHolder_ViewBinding(AnalyserSubjectListAdapter.MyViewHolder holder, View view) {
        // Throws if the row has no test_subject_name view or that view is not a TextView.
        holder.test_subject_name = Utils.castView(Utils.findRequiredView(view, R.id.test_subject_name, "field 'test_subject_name'"), R.id.test_subject_name, "field 'test_subject_name'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
