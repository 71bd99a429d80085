/*
 * Binds the practice-sheet layout to SubmitPracticeSheetActivity: the right and wrong counter
 * TextViews go into the target's fields, the submit button is routed to submitPSheet and the back
 * button to onBack, both through debouncing listeners.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welbefen.iitsafalta.R;
import butterknife.internal.Utils;


public class SubmitPracticeSheetActivity_ViewBinding implements Unbinder {
  public SubmitPracticeSheetActivity_ViewBinding(SubmitPracticeSheetActivity target, View source) {
    // Each required lookup fails when its id is missing from activity_submit_practice_sheet, so
    // layout changes must keep these ids.
    target.total_answered = Utils.castView(Utils.findRequiredView(source, R.id.total_answered, "field 'total_answered'"), R.id.total_answered, "field 'total_answered'", TextView.class);
    target.total_not_answered = Utils.castView(Utils.findRequiredView(source, R.id.total_not_answered, "field 'total_not_answered'"), R.id.total_not_answered, "field 'total_not_answered'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.submit_pSheet, "field 'submit_pSheet' and method 'submitPSheet'");
    Button submitButton = Utils.castView(view, R.id.submit_pSheet, "field 'submit_pSheet'", Button.class);
    view.setOnClickListener(new SubmitPsClickListener(target));
    view = Utils.findRequiredView(source, R.id.ic_back_btn, "method 'onBack'");
    view.setOnClickListener(new PsBackClickListener(target));
  }

  @Override
  public void unbind() {
  }
}
