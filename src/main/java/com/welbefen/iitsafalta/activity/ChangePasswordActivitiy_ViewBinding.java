/*
 * Binds ChangePasswordActivitiy's views. The constructor finds each required view in the given
 * root by id, casts it to the expected type and stores it in the matching activity field. It then
 * attaches click listeners that call onBAckPressed and onPwdUpdate.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welbefen.iitsafalta.R;
import com.google.android.material.textfield.TextInputLayout;

public class ChangePasswordActivitiy_ViewBinding implements Unbinder {
    public ChangePasswordActivitiy_ViewBinding(ChangePasswordActivitiy changePasswordActivitiy, View view) {
        // The back image only gets a listener and is not stored in a field. findRequiredView fails
        // when an id is absent from the layout, and its message uses the description string.
        Utils.castView(Utils.findRequiredView(view, R.id.id_back_btn, "field 'id_back_btn' and method 'onBAckPressed'"), R.id.id_back_btn, "field 'id_back_btn'", ImageView.class).setOnClickListener(new ChangePasswordActivitiy_ViewBinding$BackClickListener(changePasswordActivitiy));
        changePasswordActivitiy.confirm_password_txin = (TextInputLayout) Utils.castView(Utils.findRequiredView(view, R.id.confirm_password_txin, "field 'confirm_password_txin'"), R.id.confirm_password_txin, "field 'confirm_password_txin'", TextInputLayout.class);
        changePasswordActivitiy.new_password_txin = (TextInputLayout) Utils.castView(Utils.findRequiredView(view, R.id.new_password_txin, "field 'new_password_txin'"), R.id.new_password_txin, "field 'new_password_txin'", TextInputLayout.class);
        changePasswordActivitiy.new_password_edtx = (EditText) Utils.castView(Utils.findRequiredView(view, R.id.new_password_edtx, "field 'new_password_edtx'"), R.id.new_password_edtx, "field 'new_password_edtx'", EditText.class);
        changePasswordActivitiy.confirm_password_edtx = (EditText) Utils.castView(Utils.findRequiredView(view, R.id.confirm_password_edtx, "field 'confirm_password_edtx'"), R.id.confirm_password_edtx, "field 'confirm_password_edtx'", EditText.class);
        // The update button is only wired to PwdUpdateClickListener, so every tap goes through its
        // debouncing.
        Utils.findRequiredView(view, R.id.update_password, "method 'onPwdUpdate'").setOnClickListener(new PwdUpdateClickListener(changePasswordActivitiy));
    }

    @Override
    public void unbind() {
    }
}
