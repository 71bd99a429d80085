/*
 * Connects JEEShikharTestInstructionActivity's public view fields to views inside source by id,
 * and routes clicks on the start and back controls to the activity's handlers. ButterKnife.bind
 * finds this class by name and runs the constructor once. Each lookup throws if the id is missing
 * or the view has another type, and the message names the field.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.utility.MathJaxWebView;

public class JEEShikharTestInstructionActivity_ViewBinding implements Unbinder {
  public JEEShikharTestInstructionActivity_ViewBinding(JEEShikharTestInstructionActivity target,
      View source) {
    target.test_name = Utils.castView(Utils.findRequiredView(source, R.id.test_name, "field 'test_name'"), R.id.test_name, "field 'test_name'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.start_test, "field 'start_test' and method 'onStartTest'");
    // The cast result is not kept. The cast only checks that start_test is a Button, and the
    // listener is attached to the uncast view.
    Button startTestButton = Utils.castView(view, R.id.start_test, "field 'start_test'", Button.class);
    view.setOnClickListener(new OnStartTestClickListener(target));
    target.num_question = Utils.castView(Utils.findRequiredView(source, R.id.num_question, "field 'num_question'"), R.id.num_question, "field 'num_question'", TextView.class);
    target.total_time = Utils.castView(Utils.findRequiredView(source, R.id.total_time, "field 'total_time'"), R.id.total_time, "field 'total_time'", TextView.class);
    target.instruction_text = Utils.castView(Utils.findRequiredView(source, R.id.instruction_text, "field 'instruction_text'"), R.id.instruction_text, "field 'instruction_text'", MathJaxWebView.class);
    // view is reused for the back icon once the start listener has been attached.
    view = Utils.findRequiredView(source, R.id.ic_back_btn, "field 'ic_back_btn' and method 'onBackPress'");
    ImageView backButton = Utils.castView(view, R.id.ic_back_btn, "field 'ic_back_btn'", ImageView.class);
    view.setOnClickListener(new OnBackPressClickListener(target));
    target.agree_terms = Utils.castView(Utils.findRequiredView(source, R.id.agree_terms, "field 'agree_terms'"), R.id.agree_terms, "field 'agree_terms'", CheckBox.class);
  }

  @Override
  public void unbind() {
    // No references are retained, so there is nothing to clear.
  }
}
