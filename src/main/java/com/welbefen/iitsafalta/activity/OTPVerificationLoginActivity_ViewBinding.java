/*
 * Binds the shared OTP layout to OTPVerificationLoginActivity. resend_otp is type-checked as a
 * TextView and given a debounced click listener that calls setResendOtp. Unlike the registration
 * binding, progress_otp and otp_time are stored on the activity as well as otp_verification_code.
 * setResendOtp changes their visibility and text, and onCreate hands otp_time to the countdown
 * timer. Every lookup throws if its view is missing, and unbind clears nothing.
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

public class OTPVerificationLoginActivity_ViewBinding implements Unbinder {
  public OTPVerificationLoginActivity_ViewBinding(final OTPVerificationLoginActivity activity, View view) {
    View resendOtpView = Utils.findRequiredView(view, R.id.resend_otp, "field 'resend_otp' and method 'setResendOtp'");
    Utils.castView(resendOtpView, R.id.resend_otp, "field 'resend_otp'", TextView.class);
    resendOtpView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View view) {
        activity.setResendOtp(view);
      }
    });
    activity.progress_otp = Utils.castView(Utils.findRequiredView(view, R.id.progress_otp, "field 'progress_otp'"), R.id.progress_otp, "field 'progress_otp'", ProgressBar.class);
    activity.otp_time = Utils.castView(Utils.findRequiredView(view, R.id.otp_time, "field 'otp_time'"), R.id.otp_time, "field 'otp_time'", TextView.class);
    activity.otp_verification_code = Utils.castView(Utils.findRequiredView(view, R.id.otp_verification_code, "field 'otp_verification_code'"), R.id.otp_verification_code, "field 'otp_verification_code'", EditText.class);
  }

  @Override
  public void unbind() {
  }
}
