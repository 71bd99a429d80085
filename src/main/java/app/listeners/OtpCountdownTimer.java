/*
 * Counts down the wait before an OTP can be resent on OTPVerificationLoginActivity, showing the
 * time left as mm:ss each second. When it finishes it shows otp_verification_code and hides the
 * progress and timer views.
 */
package app.listeners;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.welbefen.iitsafalta.activity.OTPVerificationLoginActivity;

public final class OtpCountdownTimer extends CountDownTimer {

    public final OTPVerificationLoginActivity activity;
    public final TextView textView;

    public OtpCountdownTimer(OTPVerificationLoginActivity activity, long startTime, TextView textView) {
        // Ticks every 1000 ms until startTime ms have passed.
        super(startTime, 1000);
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public void onTick(long l) {
        // Uses activity fields as scratch space. For example, l = 125000 gives 125 s, so
        // otpRetryCount is 2 and resendCount is 5, shown as "02:05". Integer division drops
        // partial seconds.
        activity.resendCount = (int) (l / 1000);
        activity.otpRetryCount = activity.resendCount / 60;
        activity.resendCount = (activity.resendCount % 60);
        String fName = String.format("%02d", activity.otpRetryCount);
        String lName = String.format("%02d", activity.resendCount);
        String fullName = fName + ":" + lName;
        textView.setText("Please Wait " + fullName + " secs");
    }

    @Override
    public void onFinish() {
        activity.otp_verification_code.setVisibility(View.VISIBLE);
        activity.progress_otp.setVisibility(View.GONE);
        activity.otp_time.setVisibility(View.GONE);
    }
}
