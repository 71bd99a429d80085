/*
 * Fills the start_read and topic_name fields of a StudyMaterialAdapter holder with the matching
 * TextViews from a topic row.
 */
package com.welbefen.iitsafalta.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welbefen.iitsafalta.R;
import butterknife.internal.Utils;


public class StudyMaterialAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public StudyMaterialAdapter$MyViewHolder_ViewBinding(StudyMaterialAdapter.MyViewHolder myViewHolder, View view) {
        // Each lookup throws if the id is absent or is not a TextView, so the row layout must
        // contain both views.
        myViewHolder.start_read = Utils.castView(Utils.findRequiredView(view, R.id.start_read, "field 'start_read'"), R.id.start_read, "field 'start_read'", TextView.class);
        myViewHolder.topic_name = Utils.castView(Utils.findRequiredView(view, R.id.topic_name, "field 'topic_name'"), R.id.topic_name, "field 'topic_name'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
