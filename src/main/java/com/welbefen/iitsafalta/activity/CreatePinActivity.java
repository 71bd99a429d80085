/*
 * Keeps the typed PIN in pinInput and mirrors its length on six dot images. Every keypad press
 * edits pinInput and redraws the dots through updateDots. At the sixth digit appendDigit posts
 * student_id, the PIN as password and the device id to the password reset address, and
 * CreatePinResponseListener handles the reply. apiClient is replaced on each request, including
 * the activity log that sendPageViewLog sends.
 */
package com.welbefen.iitsafalta.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import app.listeners.CreatePinResponseListener;
import app.network2.ApiClient;
import app.network2.ApiUrls;

import session.SessionManager;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.utility.App;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import util.DateUtils;

/**
 * Six-digit PIN creation, opened after an OTP is verified. The keypad works as on AppPinActivity;
 * the sixth digit sends the PIN as the student's new password, and CreatePinResponseListener
 * keeps it in the session ("app_pin") and opens the dashboard.
 */
public class CreatePinActivity extends AppCompatActivity {

    /**
     * Filled in onCreate in dot_1 to dot_6 order. updateDots lights dot i when pinInput has more
     * than i characters, so with "123" dots 0 to 2 are lit and 3 to 5 are dimmed.
     */
    public List<ImageView> dots = new ArrayList<>();
    /**
     * Digits typed so far, from zero to six characters. It never grows past six, because
     * appendDigit clears a full PIN before appending.
     */
    public String pinInput = "";
    public ApiClient apiClient;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // As on the PIN entry screen, the PIN stays out of screenshots and the recents preview.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_create_pin);
        for (int id : new int[]{R.id.dot_1, R.id.dot_2, R.id.dot_3, R.id.dot_4, R.id.dot_5, R.id.dot_6}) {
            dots.add((ImageView) findViewById(id));
        }
        // Index i of this array is the button of digit i.
        int[] digitButtons = {R.id.btn0, R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5, R.id.btn6, R.id.btn7, R.id.btn8, R.id.btn9};
        // digit is a final copy taken per iteration, so each anonymous listener keeps its own
        // value; the btn7 listener, made at i = 7, appends "7".
        for (int i = 0; i < digitButtons.length; i++) {
            final String digit = String.valueOf(i);
            findViewById(digitButtons[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    appendDigit(digit);
                }
            });
        }
        findViewById(R.id.btn_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Drops the last digit; an empty PIN stays empty.
                if (pinInput.length() > 0) {
                    pinInput = pinInput.substring(0, pinInput.length() - 1);
                    updateDots();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, finishAffinity also finishes the activities below this
        // one in its task, so back leaves the task instead of showing them.
        ActivityCompat.finishAffinity(this);
    }

    /**
     * A digit after a sent PIN starts a new one.
     */
    public final void appendDigit(String digit) {
        // This adds a worked example to the reset rule: "123456" followed by a press of 5 becomes
        // "5", and only the first dot lights.
        if (pinInput.length() == 6) {
            pinInput = "";
        }
        pinInput += digit;
        updateDots();
        // The request goes out as soon as the sixth digit arrives, with no confirm step.
        if (pinInput.length() == 6) {
            // Each full PIN gets a new ApiClient. Its listener receives the current pinInput
            // string, and Java strings are immutable, so later keypad edits do not change what
            // that listener holds.
            apiClient = new ApiClient(new CreatePinResponseListener(this, pinInput), this);
            JSONObject job = new JSONObject();
            try {
                job.put("student_id", SessionManager.getInstance(this).getUserDetails().studentId);
                job.put("password", pinInput);
                job.put("device_id", App.androidId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            apiClient.postJsonRetry(ApiUrls.passwordResetUrl, job);
        }
    }

    /**
     * Walks all six dots, so a shorter PIN also dims the ones past it. Clearing from "12" to "1"
     * sets dot 1 back to dot_disable.
     */
    public final void updateDots() {
        for (int i = 0; i < dots.size(); i++) {
            dots.get(i).setImageResource(i < pinInput.length() ? R.drawable.dot_enaable : R.drawable.dot_disable);
        }
    }

    /**
     * Logs the PIN creation once the server has accepted the PIN.
     */
    public final void sendPageViewLog() {
        // This client has no response listener, and it replaces the one used for the PIN request.
        apiClient = new ApiClient(this);
        JSONObject header = new JSONObject();
        try {
            // studentId is concatenated with an empty string, so the value goes into the JSON as
            // text.
            header.put("student_id", SessionManager.getInstance(this).getUserDetails().studentId + "");
            header.put("title", "Create PIN");
            header.put("page_name", "Create PIN Screen");
            header.put("page_link", ApiUrls.passwordResetUrl);
            header.put("referral_page", "OTP Verification Screen");
            header.put("ip_address", App.androidId);
            header.put("user_agent", "android | " + App.sdkVersion + " | " + App.deviceBrand + " | " + App.deviceModel);
            // The current local time as year-month-day followed by a 24-hour clock time.
            header.put("date_time", DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
            header.put("status", "success");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sent with getJson to the activity-log address, and no reply is handled here.
        apiClient.getJson(ApiUrls.storeUserActivityUrl, header);
    }
}
