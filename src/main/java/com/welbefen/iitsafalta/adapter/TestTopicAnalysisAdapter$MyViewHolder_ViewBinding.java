/*
 * Binds four text views of a topic analysis row (topic name, attempted count, percentage and
 * correct count) into the fields of a TestTopicAnalysisAdapter.MyViewHolder.
 */
package com.welbefen.iitsafalta.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welbefen.iitsafalta.R;

public class TestTopicAnalysisAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public TestTopicAnalysisAdapter$MyViewHolder_ViewBinding(TestTopicAnalysisAdapter.MyViewHolder myViewHolder, View view) {
        // Each lookup needs the id in the row with a TextView under it; otherwise it fails with a
        // message that names the field.
        myViewHolder.attempted_question = Utils.castView(Utils.findRequiredView(view, R.id.attempted_question, "field 'attempted_question'"), R.id.attempted_question, "field 'attempted_question'", TextView.class);
        myViewHolder.topic_name = Utils.castView(Utils.findRequiredView(view, R.id.topic_name, "field 'topic_name'"), R.id.topic_name, "field 'topic_name'", TextView.class);
        myViewHolder.total_percent = Utils.castView(Utils.findRequiredView(view, R.id.total_percent, "field 'total_percent'"), R.id.total_percent, "field 'total_percent'", TextView.class);
        myViewHolder.correct_question = Utils.castView(Utils.findRequiredView(view, R.id.correct_question, "field 'correct_question'"), R.id.correct_question, "field 'correct_question'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
