/*
 * Binds the fields of ParentRegistrationActivity to views found under source, checks each type
 * with Utils.castView and attaches the register button's click listener. A missing id or a wrong
 * view type makes findRequiredView or castView fail, which stops binding at that point and leaves
 * the later fields unset. The two radio buttons are type-checked but stored nowhere; the activity
 * reads them only through radio_grp_gender. The register button is looked up with a description
 * that names setRegister, and it gets a
 * ParentRegistrationActivity_ViewBinding$RegisterClickListener that holds target.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;

import com.welbefen.iitsafalta.R;
import com.google.android.material.textfield.TextInputLayout;
import butterknife.internal.Utils;


public class ParentRegistrationActivity_ViewBinding implements Unbinder {
  public ParentRegistrationActivity_ViewBinding(ParentRegistrationActivity target, View source) {
    target.first_name_edt = Utils.castView(Utils.findRequiredView(source, R.id.first_name_edt, "field 'first_name_edt'"), R.id.first_name_edt, "field 'first_name_edt'", EditText.class);
    target.input_first_name = Utils.castView(Utils.findRequiredView(source, R.id.input_first_name, "field 'input_first_name'"), R.id.input_first_name, "field 'input_first_name'", TextInputLayout.class);
    target.input_last_name = Utils.castView(Utils.findRequiredView(source, R.id.input_last_name, "field 'input_last_name'"), R.id.input_last_name, "field 'input_last_name'", TextInputLayout.class);
    target.last_name_edt = Utils.castView(Utils.findRequiredView(source, R.id.last_name_edt, "field 'last_name_edt'"), R.id.last_name_edt, "field 'last_name_edt'", EditText.class);
    target.input_mobile = Utils.castView(Utils.findRequiredView(source, R.id.input_mobile, "field 'input_mobile'"), R.id.input_mobile, "field 'input_mobile'", TextInputLayout.class);
    target.mobile_edt = Utils.castView(Utils.findRequiredView(source, R.id.mobile_edt, "field 'mobile_edt'"), R.id.mobile_edt, "field 'mobile_edt'", EditText.class);
    target.input_email = Utils.castView(Utils.findRequiredView(source, R.id.input_email, "field 'input_email'"), R.id.input_email, "field 'input_email'", TextInputLayout.class);
    target.email_edt = Utils.castView(Utils.findRequiredView(source, R.id.email_edt, "field 'email_edt'"), R.id.email_edt, "field 'email_edt'", EditText.class);
    // The group is bound before the radio buttons are checked, so a missing radio button still
    // leaves the group assigned.
    target.radio_grp_gender = Utils.castView(Utils.findRequiredView(source, R.id.radio_grp_gender, "field 'radio_grp_gender'"), R.id.radio_grp_gender, "field 'radio_grp_gender'", RadioGroup.class);
    // only checks the view types, no fields are kept
    Utils.castView(Utils.findRequiredView(source, R.id.radio_female, "field 'radio_female'"), R.id.radio_female, "field 'radio_female'", RadioButton.class);
    Utils.castView(Utils.findRequiredView(source, R.id.radio_male, "field 'radio_male'"), R.id.radio_male, "field 'radio_male'", RadioButton.class);
    target.input_student_roll_num = Utils.castView(Utils.findRequiredView(source, R.id.input_student_roll_num, "field 'input_student_roll_num'"), R.id.input_student_roll_num, "field 'input_student_roll_num'", TextInputLayout.class);
    target.student_roll_num = Utils.castView(Utils.findRequiredView(source, R.id.student_roll_num, "field 'student_roll_num'"), R.id.student_roll_num, "field 'student_roll_num'", EditText.class);
    // The @OnClick() on setRegister names no id, so this lookup and the listener below are what
    // connect register_btn to setRegister; the button itself is never cast or stored.
    View view = Utils.findRequiredView(source, R.id.register_btn, "method 'setRegister'");
    view.setOnClickListener(new ParentRegistrationActivity_ViewBinding$RegisterClickListener(target));
  }

  /**
   * Leaves the bound fields and the register listener in place; nothing is released.
   */
  @Override
  public void unbind() {
  }
}
