/*
 * Wires SubmitAitsTestActivity's layout to the activity: each counter TextView is looked up by id,
 * type-checked and stored in the target's field, and the submit and back buttons get click
 * listeners that call back into the target. ButterKnife's findRequiredView fails fast when an id
 * is absent from the inflated layout, so every id used here must exist in activity_submit_aits.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welbefen.iitsafalta.R;
import butterknife.internal.Utils;


public class SubmitAitsTestActivity_ViewBinding implements Unbinder {
  public SubmitAitsTestActivity_ViewBinding(SubmitAitsTestActivity target, View source) {
    target.total_answered = Utils.castView(Utils.findRequiredView(source, R.id.total_answered, "field 'total_answered'"), R.id.total_answered, "field 'total_answered'", TextView.class);
    target.total_not_answered = Utils.castView(Utils.findRequiredView(source, R.id.total_not_answered, "field 'total_not_answered'"), R.id.total_not_answered, "field 'total_not_answered'", TextView.class);
    target.total_mark_review = Utils.castView(Utils.findRequiredView(source, R.id.total_mark_review, "field 'total_mark_review'"), R.id.total_mark_review, "field 'total_mark_review'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.submit_test, "field 'submit_test' and method 'submitTest'");
    // The cast only checks that the submit view is a Button. The listener is attached to the found
    // view, and the cast result is not kept.
    Button submitButton = Utils.castView(view, R.id.submit_test, "field 'submit_test'", Button.class);
    view.setOnClickListener(new SubmitAitsClickListener(target));
    target.test_time_left = Utils.castView(Utils.findRequiredView(source, R.id.test_time_left, "field 'test_time_left'"), R.id.test_time_left, "field 'test_time_left'", TextView.class);
    target.total_skip = Utils.castView(Utils.findRequiredView(source, R.id.total_skip, "field 'total_skip'"), R.id.total_skip, "field 'total_skip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_back_btn, "method 'onBackClick'");
    view.setOnClickListener(new SubmitAitsTestActivity_ViewBinding$BackClickListener(target));
  }

  @Override
  public void unbind() {
  }
}
