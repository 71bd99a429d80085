/*
 * Wires ForgotPasswordActivity to its layout in the shape Butter Knife binding classes use. The
 * constructor finds each view by id in source, casts it to the field's type and stores it on the
 * target. For the two buttons it also installs debounced listeners that forward clicks to the
 * matching activity methods. unbind does nothing, so the target keeps its view references and
 * listeners.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welbefen.iitsafalta.R;
import com.google.android.material.textfield.TextInputLayout;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  @Override
  @CallSuper
  public void unbind() {
  }

  /**
   * Butter Knife's findRequiredView throws when an id is missing from source, and castView throws
   * when the view is of another type. The quoted strings only name the field in those error
   * messages.
   */
  public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target, View source) {
    target.user_roll_input = Utils.castView(Utils.findRequiredView(source, R.id.user_roll_input, "field 'user_roll_input'"), R.id.user_roll_input, "field 'user_roll_input'", TextInputLayout.class);
    target.user_roll_number = Utils.castView(Utils.findRequiredView(source, R.id.user_roll_number, "field 'user_roll_number'"), R.id.user_roll_number, "field 'user_roll_number'", EditText.class);
    target.user_mobile_input = Utils.castView(Utils.findRequiredView(source, R.id.user_mobile_input, "field 'user_mobile_input'"), R.id.user_mobile_input, "field 'user_mobile_input'", TextInputLayout.class);
    target.user_mobile = Utils.castView(Utils.findRequiredView(source, R.id.user_mobile, "field 'user_mobile'"), R.id.user_mobile, "field 'user_mobile'", EditText.class);
    // The view is looked up once and then used both to fill the procees field and to carry the
    // listener that calls onProceedClick.
    View proceedView = Utils.findRequiredView(source, R.id.procees, "field 'procees' and method 'onProceedClick'");
    target.procees = Utils.castView(proceedView, R.id.procees, "field 'procees'", Button.class);
    proceedView.setOnClickListener(new ProceedClickListener(target));
    target.confirm_mobile_number_text = Utils.castView(Utils.findRequiredView(source, R.id.confirm_mobile_number_text, "field 'confirm_mobile_number_text'"), R.id.confirm_mobile_number_text, "field 'confirm_mobile_number_text'", TextView.class);
    // Same pattern as the proceed button: one lookup fills confirm_mobile and receives the
    // listener that calls confirmMobileClick.
    View confirmMobileView = Utils.findRequiredView(source, R.id.confirm_mobile, "field 'confirm_mobile' and method 'confirmMobileClick'");
    target.confirm_mobile = Utils.castView(confirmMobileView, R.id.confirm_mobile, "field 'confirm_mobile'", Button.class);
    confirmMobileView.setOnClickListener(new ConfirmMobileClickListener(target));
  }
}
