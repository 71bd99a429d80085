/*
 * Registers a new student and a new parent through the app's screens against the test server and
 * follows each to the dashboard. The student goes from the form through the OTP screen, with the
 * code delivered as an SMS Retriever broadcast, to CreatePinActivity; the parent goes from
 * ParentRegistrationActivity through an OTP screen. pick works the form's picker dialogs by touch.
 * Rows read from server.store() are the live objects, so a row fetched once shows later status
 * changes.
 */
package com.welbefen.iitsafalta.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.gson.JsonObject;
import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.activity.CreatePinActivity;
import com.welbefen.iitsafalta.activity.LoginActivity;
import com.welbefen.iitsafalta.activity.MainDashboardActivity;
import com.welbefen.iitsafalta.activity.OTPVerificationActivity;
import com.welbefen.iitsafalta.activity.ParentRegistrationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import session.SessionManager;

@RunWith(RobolectricTestRunner.class)
public class RegistrationTest extends ScreenTest {

    /** Opens a picker field's dialog, lets its list load and taps the row at that position. */
    private static void pick(Activity activity, int field, int position) {
        // The row is tapped with a down and an up event 50 ms apart at its centre, as a finger
        // would; its coordinates are in the list's own space, which is where the events are
        // dispatched.
        tap(activity, field);
        RecyclerView list = dialogWith(R.id.recycle_spinner_list).findViewById(R.id.recycle_spinner_list);
        // The list fills only after its data arrives; for position 1 it must hold at least two
        // rows.
        waitFor(() -> list.getChildCount() > position);
        View row = list.getChildAt(position);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // The pause lets the chosen value reach the field before the caller reads it.
        settle(100);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * A new student registers through the app's screens, the OTP the server
     * made reaches the OTP screen (after a resend, as the SMS retriever delivers it), the PIN the
     * student creates becomes the password, and it logs in.
     */
    @Test
    public void studentRegistersVerifiesTheOtpCreatesAPinAndLogsIn() {
        Activity login = open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("loginFrom", "student"));
        tap(login, R.id.register_here);
        Activity form = open(next());

        // A registered number is refused as soon as its 10th digit is typed.
        int checks = server.store().table("user_activity").where("title", "Check Mobile Number").size();
        type(form, R.id.mobile_edt, "9000000001");
        // The check runs once the 10th digit is typed; a registered number gets the error and the
        // field is emptied.
        waitFor(() -> ((EditText) form.findViewById(R.id.mobile_edt)).getError() != null);
        assertEquals("Mobile Number already registered", ((EditText) form.findViewById(R.id.mobile_edt)).getError().toString());
        assertEquals("", text(form, R.id.mobile_edt));

        type(form, R.id.mobile_edt, "9111100001");
        // Each check's answer logs it (and empties the city list the picker fills).
        waitFor(() -> server.store().table("user_activity").where("title", "Check Mobile Number").size() == checks + 2);
        type(form, R.id.first_name_edt, "Asha");
        type(form, R.id.last_name_edt, "Verma");
        type(form, R.id.email_edt, "asha.verma@example.com");
        form.findViewById(R.id.radio_female).performClick();
        // Position 1 of the class picker is "XII", saved as class_id "2".
        pick(form, R.id.class_edtx, 1);
        // Without a state and a city the form says so itself, and nothing is sent.
        tap(form, R.id.register_btn);
        settle(800);
        // String.valueOf turns a missing error into "null", so the assertion fails with a text
        // mismatch rather than throwing.
        assertEquals("Please select state", String.valueOf(((TextView) form.findViewById(R.id.state_edtx)).getError()));
        assertEquals("Please select city", String.valueOf(((TextView) form.findViewById(R.id.city_edtx)).getError()));
        assertNull(server.store().table("user_activity").first("student_id", "9111100001")); // a sent form's answer is logged under its number
        // The state is picked before the city, as the city list is filled for the chosen state;
        // city position 1 is saved as "2".
        pick(form, R.id.state_edtx, 0);
        pick(form, R.id.city_edtx, 1);
        assertEquals("Rajasthan", text(form, R.id.state_edtx));
        assertEquals("Kota", text(form, R.id.city_edtx));
        assertEquals("XII", text(form, R.id.class_edtx));
        tap(form, R.id.register_btn);
        waitFor(() -> server.store().table("students").first("mobile_number", "9111100001") != null);

        JsonObject row = server.store().table("students").first("mobile_number", "9111100001");
        // Registration leaves the row pending; the verified OTP makes it active.
        assertEquals("pending", row.get("status").getAsString());
        assertEquals("F", row.get("gender").getAsString());
        assertEquals("2", row.get("class_id").getAsString());
        assertEquals("2", row.get("city").getAsString());
        Intent toOtp = next();
        assertEquals(OTPVerificationActivity.class.getName(), toOtp.getComponent().getClassName());

        Activity otpScreen = open(toOtp);
        // made counts the OTP registration already sent, so exactly made + 1 after the resend
        // shows one new code.
        int made = server.store().table("otps").where("mobile_number", "9111100001").size();
        tap(otpScreen, R.id.resend_otp);
        waitFor(() -> server.store().table("otps").where("mobile_number", "9111100001").size() > made);
        assertEquals(made + 1, server.store().table("otps").where("mobile_number", "9111100001").size());
        String resent = server.otp("9111100001");
        // Play services sends the retrieved SMS holding the retriever's permission; here the test sends it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(SmsRetriever.SEND_PERMISSION);
        // The code travels at the end of the message text, from which the screen must take it.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Thanks for registering with us. Your OTP is " + resent));
        waitFor(() -> student() != null);
        assertEquals("active", row.get("status").getAsString());
        assertEquals("Asha", student().firstName);
        assertEquals(row.get("roll_number").getAsString(), student().rollNumber);

        Activity createPin = open(next());
        assertEquals(CreatePinActivity.class, createPin.getClass());
        // Keys 2, 4, 6, 8, 0, 1 make the PIN 246801; the sixth key completes it and starts the
        // dashboard.
        tap(createPin, R.id.btn2, R.id.btn4, R.id.btn6, R.id.btn8, R.id.btn0, R.id.btn1);
        assertEquals(MainDashboardActivity.class.getName(), next().getComponent().getClassName());
        assertEquals("246801", row.get("password").getAsString());
        assertEquals("246801", SessionManager.getInstance(createPin).prefs.getString("app_pin", ""));

        // The roll number and the PIN log in.
        SessionManager.getInstance(createPin).prefs.edit().clear().commit();
        logIn(row.get("roll_number").getAsString(), "246801");
        assertEquals(MainDashboardActivity.class.getName(), next().getComponent().getClassName());
        assertEquals("Asha", student().firstName);
    }

    /**
     * A parent registers for a child's roll number; a wrong OTP is refused, the right one activates
     * the parent and opens the dashboard with the child in the session.
     */
    @Test
    public void parentRegistersAndAWrongOtpIsRefused() {
        Activity form = open(ParentRegistrationActivity.class);
        type(form, R.id.first_name_edt, "Meera");
        type(form, R.id.last_name_edt, "Nair");
        type(form, R.id.email_edt, "meera.nair@example.com");
        type(form, R.id.mobile_edt, "9111100050");
        // Roll 100026 links the parent to student 26; the parent's login id becomes "P100026".
        type(form, R.id.student_roll_num, "100026");
        form.findViewById(R.id.radio_female).performClick();
        tap(form, R.id.register_btn);
        waitFor(() -> server.store().table("parents").first("mobile_number", "9111100050") != null);
        JsonObject parent = server.store().table("parents").first("mobile_number", "9111100050");
        assertEquals("pending", parent.get("status").getAsString());

        Activity otpScreen = open(next());
        String otp = server.otp("9111100050");
        // The wrong code can never equal the real one: "1111" if the OTP is "0000", otherwise
        // "0000".
        type(otpScreen, R.id.otp_verification_code, otp.equals("0000") ? "1111" : "0000");
        waitFor(() -> "Invalid OTP".equals(toast()));
        assertEquals("Invalid OTP", toast());
        assertNull(started());
        assertEquals("pending", parent.get("status").getAsString());

        type(otpScreen, R.id.otp_verification_code, otp);
        assertEquals(MainDashboardActivity.class.getName(), next().getComponent().getClassName());
        assertEquals("active", parent.get("status").getAsString());
        assertEquals("P100026", parent.get("login_id").getAsString());
        // The session holds the child, student 26, rather than the parent.
        assertEquals("26", student().studentId);
    }
}
