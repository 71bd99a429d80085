/*
 * Binds the OTP registration layout to OTPVerificationActivity. resend_otp gets a debounced click
 * listener that calls setResendOtp. resend_otp, progress_otp and otp_time are only looked up and
 * type-checked with castView, so a missing or wrongly typed view still throws, but none of them is
 * stored. Only otp_verification_code is assigned, the field onCreate attaches its TextWatcher to.
 * unbind clears nothing.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welbefen.iitsafalta.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class OTPVerificationActivity_ViewBinding implements Unbinder {
  public OTPVerificationActivity_ViewBinding(final OTPVerificationActivity activity, View view) {
    View resendOtpView = Utils.findRequiredView(view, R.id.resend_otp, "field 'resend_otp' and method 'setResendOtp'");
    Utils.castView(resendOtpView, R.id.resend_otp, "field 'resend_otp'", TextView.class);
    resendOtpView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View view) {
        activity.setResendOtp(view);
      }
    });
    Utils.castView(Utils.findRequiredView(view, R.id.progress_otp, "field 'progress_otp'"), R.id.progress_otp, "field 'progress_otp'", ProgressBar.class);
    Utils.castView(Utils.findRequiredView(view, R.id.otp_time, "field 'otp_time'"), R.id.otp_time, "field 'otp_time'", TextView.class);
    activity.otp_verification_code = Utils.castView(Utils.findRequiredView(view, R.id.otp_verification_code, "field 'otp_verification_code'"), R.id.otp_verification_code, "field 'otp_verification_code'",EditText.class);
  }

  @Override
  public void unbind() {
  }
}
