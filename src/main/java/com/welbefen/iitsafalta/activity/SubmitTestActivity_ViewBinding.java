/*
 * Binds SubmitTestActivity's views from its inflated layout. The constructor looks up each
 * required id, casts it and stores the TextViews in the activity's public fields. It also gives
 * the submit button a SubmitClickListener and the back button its own listener, both built with
 * the activity.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welbefen.iitsafalta.R;
import butterknife.internal.Utils;


public class SubmitTestActivity_ViewBinding implements Unbinder {

    public SubmitTestActivity_ViewBinding(SubmitTestActivity submitTestActivity, View view) {

        submitTestActivity.total_answered = Utils.castView(Utils.findRequiredView(view, R.id.total_answered, "field 'total_answered'"), R.id.total_answered, "field 'total_answered'", TextView.class);
        submitTestActivity.total_not_answered = Utils.castView(Utils.findRequiredView(view, R.id.total_not_answered, "field 'total_not_answered'"), R.id.total_not_answered, "field 'total_not_answered'", TextView.class);
        submitTestActivity.total_mark_review = Utils.castView(Utils.findRequiredView(view, R.id.total_mark_review, "field 'total_mark_review'"), R.id.total_mark_review, "field 'total_mark_review'", TextView.class);
        // findRequiredView throws with the given description if the id is not in the layout, so a
        // renamed view fails here at bind time.
        View findRequiredView= Utils.findRequiredView(view, R.id.submit_test, "field 'submit_test' and method 'submitTest'");
        Button button = Utils.castView(findRequiredView, R.id.submit_test, "field 'submit_test'", Button.class);


        // The debounced SubmitClickListener routes submit clicks to submitTest.
        findRequiredView.setOnClickListener( new SubmitClickListener(submitTestActivity));

        submitTestActivity.test_time_left = Utils.castView(Utils.findRequiredView(view, R.id.test_time_left, "field 'test_time_left'"), R.id.test_time_left, "field 'test_time_left'", TextView.class);
        submitTestActivity.total_skip = Utils.castView(Utils.findRequiredView(view, R.id.total_skip, "field 'total_skip'"), R.id.total_skip, "field 'total_skip'", TextView.class);
        // The back button is wired to SubmitTestActivity_ViewBinding$BackClickListener, built with
        // the same activity.
        Utils.findRequiredView(view, R.id.id_back_btn, "method 'onBackClick'").setOnClickListener(new SubmitTestActivity_ViewBinding$BackClickListener(submitTestActivity));
    }

    @Override
    public void unbind() {

    }
}
