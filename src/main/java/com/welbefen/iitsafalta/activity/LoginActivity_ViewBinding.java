/*
 * Attaches LoginActivity to its layout in the constructor. The mobile and password fields, their
 * input layouts and the registration container are stored on the activity. The login, register and
 * forgot-password views are only type-checked and given debounced listeners that call
 * performLogin, onRegisterClick and onForgetPassClick. A missing id or a view of the wrong class
 * makes the lookup throw, naming the field from the quoted text.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;
import butterknife.internal.Utils;
import com.welbefen.iitsafalta.R;

public class LoginActivity_ViewBinding implements Unbinder {
    public LoginActivity_ViewBinding(LoginActivity loginActivity, View view) {
        // The cast result is dropped, and only the listener ties the button to the activity.
        View loginView = Utils.findRequiredView(view, R.id.login_btn, "field 'login_btn' and method 'performLogin'");
        Utils.castView(loginView, R.id.login_btn, "field 'login_btn'", Button.class);
        loginView.setOnClickListener(new PerformLoginClickListener(loginActivity));

        loginActivity.user_mobile_input = Utils.castView(Utils.findRequiredView(view, R.id.user_mobile_input, "field 'user_mobile_input'"), R.id.user_mobile_input, "field 'user_mobile_input'", TextInputLayout.class);
        loginActivity.user_mobile_numebr = Utils.castView(Utils.findRequiredView(view, R.id.user_mobile_numebr, "field 'user_mobile_numebr'"), R.id.user_mobile_numebr, "field 'user_mobile_numebr'", EditText.class);
        loginActivity.user_password_input = Utils.castView(Utils.findRequiredView(view, R.id.user_password_input, "field 'user_password_input'"), R.id.user_password_input, "field 'user_password_input'", TextInputLayout.class);
        loginActivity.user_password = Utils.castView(Utils.findRequiredView(view, R.id.user_password, "field 'user_password'"), R.id.user_password, "field 'user_password'", EditText.class);
        View registerView = Utils.findRequiredView(view, R.id.register_here, "field 'register_here' and method 'onRegisterClick'");
        Utils.castView(registerView, R.id.register_here, "field 'register_here'", TextView.class);
        registerView.setOnClickListener(new RegisterClickListener(loginActivity));
        View forgetPasswordView = Utils.findRequiredView(view, R.id.forget_password, "field 'forget_password' and method 'onForgetPassClick'");
        Utils.castView(forgetPasswordView, R.id.forget_password, "field 'forget_password'", TextView.class);
        forgetPasswordView.setOnClickListener(new ForgetPassClickListener(loginActivity));
        // register_here_layout has to be bound here because onCreate sets its visibility right
        // after ButterKnife.bind.
        loginActivity.register_here_layout = Utils.castView(Utils.findRequiredView(view, R.id.register_here_layout, "field 'register_here_layout'"), R.id.register_here_layout, "field 'register_here_layout'", RelativeLayout.class);
    }

    /**
     * With an empty body, the activity's fields and the listeners remain after unbind.
     */
    @Override
    public void unbind() {
    }
}
