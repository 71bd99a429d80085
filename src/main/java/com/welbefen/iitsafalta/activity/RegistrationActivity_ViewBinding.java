/*
 * Binds the registration layout into a RegistrationActivity and wires its four click targets. It
 * finds each view by id through ButterKnife's Utils, which throws if an id is missing or the view
 * has another type. The state, city and class fields get debounced listeners that call back into
 * the matching show...Spinner method on the activity. The register button gets its own listener
 * built with the activity. Some views are fetched only into locals, which still requires the
 * layout to contain them with the stated types. Unbinding releases nothing.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welbefen.iitsafalta.R;
import com.google.android.material.textfield.TextInputLayout;

public class RegistrationActivity_ViewBinding implements Unbinder {
  public RegistrationActivity_ViewBinding(final RegistrationActivity target, View source) {
    // Reused for each view that gets a click listener, and assigned inside the lookup just before
    // its setOnClickListener.
    View view;
    target.state_edtx = Utils.castView(view = Utils.findRequiredView(source, R.id.state_edtx, "field 'state_edtx' and method 'showStateSpinner'"), R.id.state_edtx, "field 'state_edtx'", TextView.class);
    // Must stay right after the state lookup, since view is reassigned by the next lookup and the
    // listener would land on the wrong widget.
    view.setOnClickListener(new StateSpinnerClickListener(target));
    target.city_edtx = Utils.castView(view = Utils.findRequiredView(source, R.id.city_edtx, "field 'city_edtx' and method 'showCitySpinner'"), R.id.city_edtx, "field 'city_edtx'", TextView.class);
    view.setOnClickListener(new CitySpinnerClickListener(target));
    target.email_edt = Utils.castView(Utils.findRequiredView(source, R.id.email_edt, "field 'email_edt'"), R.id.email_edt, "field 'email_edt'", EditText.class);
    target.class_edtx = Utils.castView(view = Utils.findRequiredView(source, R.id.class_edtx, "field 'class_edtx' and method 'showClassSpinner'"), R.id.class_edtx, "field 'class_edtx'", TextView.class);
    view.setOnClickListener(new ClassSpinnerClickListener(target));
    // Kept only in a local, so this lookup just enforces that input_email exists and is a
    // TextInputLayout.
    TextInputLayout inputEmail = Utils.castView(Utils.findRequiredView(source, R.id.input_email, "field 'input_email'"), R.id.input_email, "field 'input_email'", TextInputLayout.class);
    target.first_name_edt = Utils.castView(Utils.findRequiredView(source, R.id.first_name_edt, "field 'first_name_edt'"), R.id.first_name_edt, "field 'first_name_edt'", EditText.class);
    TextInputLayout inputFirstName = Utils.castView(Utils.findRequiredView(source, R.id.input_first_name, "field 'input_first_name'"), R.id.input_first_name, "field 'input_first_name'", TextInputLayout.class);
    target.last_name_edt = Utils.castView(Utils.findRequiredView(source, R.id.last_name_edt, "field 'last_name_edt'"), R.id.last_name_edt, "field 'last_name_edt'", EditText.class);
    TextInputLayout inputLastName = Utils.castView(Utils.findRequiredView(source, R.id.input_last_name, "field 'input_last_name'"), R.id.input_last_name, "field 'input_last_name'", TextInputLayout.class);
    target.radio_grp_gender = Utils.castView(Utils.findRequiredView(source, R.id.radio_grp_gender, "field 'radio_grp_gender'"), R.id.radio_grp_gender, "field 'radio_grp_gender'", RadioGroup.class);
    // The radio buttons are only checked to exist; gender is read from the group's change listener
    // in the activity.
    RadioButton radioMale = Utils.castView(Utils.findRequiredView(source, R.id.radio_male, "field 'radio_male'"), R.id.radio_male, "field 'radio_male'", RadioButton.class);
    RadioButton radioFemale = Utils.castView(Utils.findRequiredView(source, R.id.radio_female, "field 'radio_female'"), R.id.radio_female, "field 'radio_female'", RadioButton.class);
    Button registerBtn = Utils.castView(view = Utils.findRequiredView(source, R.id.register_btn, "field 'register_btn' and method 'setRegister'"), R.id.register_btn, "field 'register_btn'", Button.class);
    // A click on the register button goes to this listener, built with the activity.
    view.setOnClickListener(new RegistrationActivity_ViewBinding$RegisterClickListener(target));
    TextInputLayout inputMobile = Utils.castView(Utils.findRequiredView(source, R.id.input_mobile, "field 'input_mobile'"), R.id.input_mobile, "field 'input_mobile'", TextInputLayout.class);
    // Bound last, after the activity's other fields have been set.
    target.mobile_edt = Utils.castView(Utils.findRequiredView(source, R.id.mobile_edt, "field 'mobile_edt'"), R.id.mobile_edt, "field 'mobile_edt'", EditText.class);
  }

  @Override
  public void unbind() {
  }
}
