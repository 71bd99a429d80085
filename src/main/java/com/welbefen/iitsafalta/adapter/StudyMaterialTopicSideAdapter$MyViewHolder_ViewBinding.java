/*
 * Fills the topic_name field of a StudyMaterialTopicSideAdapter holder with the row's topic_name
 * TextView.
 */
package com.welbefen.iitsafalta.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welbefen.iitsafalta.R;
import butterknife.internal.Utils;


public class StudyMaterialTopicSideAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public StudyMaterialTopicSideAdapter$MyViewHolder_ViewBinding(StudyMaterialTopicSideAdapter.MyViewHolder myViewHolder, View view) {
        // Throws if the row has no topic_name view or it is not a TextView, so a wrong layout
        // fails while this binding is built.
        myViewHolder.topic_name = Utils.castView(Utils.findRequiredView(view, R.id.topic_name, "field 'topic_name'"), R.id.topic_name, "field 'topic_name'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
