/*
 * Runs the OTP login screen and then the app PIN screen in sequence against the test server. The
 * OTP screen is opened directly with a mobile number; a resend adds an OTP row, typing the
 * server's code signs the student in and stores the app PIN in the session, and the PIN screen's
 * keypad compares its digits with that PIN before starting the dashboard. The package signature is
 * patched before the OTP screen opens, because the screen reads it.
 */
package com.welbefen.iitsafalta.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.Signature;

import com.google.gson.JsonObject;
import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.activity.AppPinActivity;
import com.welbefen.iitsafalta.activity.MainDashboardActivity;
import com.welbefen.iitsafalta.activity.OTPVerificationLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import session.SessionManager;

@RunWith(RobolectricTestRunner.class)
public class OtpLoginTest extends ScreenTest {

    /**
     * Nothing in the app opens the OTP login screen: started with a registered number, it resends
     * the OTP, verifies it, and the app PIN screen's keypad checks the PIN (a wrong one is refused)
     * before the dashboard opens.
     */
    @Test
    public void otpThenAppPinOpensTheDashboard() {
        // The screen builds the SMS retriever's app hash from the package's signature, which
        // Robolectric's installed package lacks.
        Context context = RuntimeEnvironment.getApplication();
        // Set on Robolectric's package info before open, so the screen finds a signature when it
        // is created.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).signatures =
                new Signature[]{new Signature("30820122300d06092a864886f70d01010105000382010f00")};
        Activity otpScreen = open(new Intent(context, OTPVerificationLoginActivity.class).putExtra("mobile_number", "9000000023"));
        // Counting rows before the tap lets the wait tell the resent OTP from one made when the
        // screen opened.
        int made = server.store().table("otps").where("mobile_number", "9000000023").size();
        tap(otpScreen, R.id.resend_otp);
        waitFor(() -> server.store().table("otps").where("mobile_number", "9000000023").size() > made);
        // No verify button is tapped: typing the code into the field is what signs the student in.
        type(otpScreen, R.id.otp_verification_code, server.otp("9000000023"));
        waitFor(() -> student() != null);
        assertEquals("23", student().studentId);
        assertEquals("345678", SessionManager.getInstance(context).prefs.getString("app_pin", ""));

        Intent toPin = next();
        assertEquals(AppPinActivity.class.getName(), toPin.getComponent().getClassName());
        Activity pin = open(toPin);
        // The keys spell 345679, one digit off the stored 345678, so the sixth key triggers the
        // check and it is refused.
        tap(pin, R.id.btn3, R.id.btn4, R.id.btn5, R.id.btn6, R.id.btn7, R.id.btn9);
        waitFor(() -> "Wrong Password".equals(toast()));
        assertEquals("Wrong Password", toast());
        assertNull(started());

        // Keys 3, 4, 5, 6, 9 give 34569, clear removes the last digit to leave 3456, and 7, 8
        // complete 345678; starting again from 3 shows the refused entry was emptied.
        tap(pin, R.id.btn3, R.id.btn4, R.id.btn5, R.id.btn6, R.id.btn9, R.id.btn_clear, R.id.btn7, R.id.btn8);
        assertEquals(MainDashboardActivity.class.getName(), next().getComponent().getClassName());
        // The PIN check logged the student in on this device.
        JsonObject binding = server.store().table("devices").last("user_id", "23");
        assertEquals(DEVICE, binding.get("device_id").getAsString());
        assertEquals("android", binding.get("os_type").getAsString());
    }
}
