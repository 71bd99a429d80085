/*
 * Unlocks the app with a six-digit PIN typed on an on-screen keypad. Each digit tap appends to
 * pinInput, and once six digits are held they are posted with the student and device ids to the
 * login endpoint. The request goes through an ApiClient whose response goes to
 * AppPinResponseHandler. updateDots redraws six indicator images after every change, so the lit
 * count matches the digits entered. The window is secure, full screen and shown over the lock
 * screen.
 */
package com.welbefen.iitsafalta.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import app.listeners.AppPinResponseHandler;
import app.network2.ApiClient;
import app.network2.ApiUrls;


import session.SessionManager;

import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.utility.App;



import java.text.SimpleDateFormat;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import androidx.appcompat.app.AppCompatActivity;
import util.DateUtils;
import androidx.core.app.ActivityCompat;

public class AppPinActivity extends AppCompatActivity {

    /**
     * Indicator images in dot_1 to dot_6 order; index i is lit once digit i has been typed.
     */
    @BindViews({R.id.dot_1, R.id.dot_2, R.id.dot_3, R.id.dot_4, R.id.dot_5, R.id.dot_6})
    public List<ImageView> dots;

    @BindViews({R.id.btn0, R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5, R.id.btn6, R.id.btn7, R.id.btn8, R.id.btn9, R.id.btn_clear})
    public List<View> btnNumPads;

    public static final int NO_VALUE = 0;
    /**
     * Digits typed so far, kept as text; after onClick returns it holds at most six characters.
     */
    public String pinInput = "";
    public ApiClient apiClient;

    public final void logLoginEvent(String status) {

        // Replaces the shared client with one built from the context alone, used just for this log
        // call.
        apiClient = new ApiClient(this);
        String pageViewTime = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
        JSONObject header = new JSONObject();
        try {

            header.put("student_id", SessionManager.getInstance(this).getUserDetails().studentId + "");
            header.put("title", "Login With PIN");
            header.put("page_name", "App PIN Screen");
            header.put("page_link", ApiUrls.changeIsLoginUrl);
            header.put("referral_page", "Splash Screen");
            header.put("ip_address", App.androidId);
            header.put("user_agent", "android | " + App.sdkVersion + " | " + App.deviceBrand + " | " + App.deviceModel);
            header.put("date_time", pageViewTime);
            header.put("status", status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        apiClient.getJson(ApiUrls.storeUserActivityUrl, header);

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Finishes this activity and every activity beneath it in the task with the same affinity,
        // so back leaves the app instead of returning to an earlier screen.
        ActivityCompat.finishAffinity(this);
    }


    @OnClick(R.id.forgot_pin)
    public void forgotPin(View view) {
        startActivity(new Intent(this, LoginActivity.class).putExtra("from", "forgogt"));
    }

    @OnClick(R.id.btn_clear)
    public void onClear() {
        // Nothing happens on empty input; otherwise the last digit is dropped, e.g. "123" becomes
        // "12" and the third dot is cleared.
        if (pinInput.length() > 0) {
            pinInput = pinInput.length() == 0 || pinInput == null ? pinInput : pinInput.substring(0, pinInput.length() - 1);
            updateDots();
        }
    }

    public final void appendDigit(int buttonId) {
        // Maps a keypad id to its digit; any other id, such as btn_clear, leaves the input
        // unchanged.
        switch (buttonId) {
            case R.id.btn1:
                pinInput += "1";
                break;
            case R.id.btn2:
                pinInput += "2";
                break;
            case R.id.btn3:
                pinInput += "3";
                break;
            case R.id.btn4:
                pinInput += "4";
                break;
            case R.id.btn5:
                pinInput += "5";
                break;
            case R.id.btn6:
                pinInput += "6";
                break;
            case R.id.btn7:
                pinInput += "7";
                break;
            case R.id.btn8:
                pinInput += "8";
                break;
            case R.id.btn9:
                pinInput += "9";
                break;
            case R.id.btn0:
                pinInput += "0";
                break;
        }
    }

    public final void updateDots() {
        // For input "123", dots 0 to 2 get the enabled image here and dots 3 to 5 get the disabled
        // one below, so cleared positions are reset.
        for (int i = 0; i < pinInput.length(); i++) {
            dots.get(i).setImageResource(R.drawable.dot_enaable);
        }
        if (pinInput.length() < 6)
            for (int i = pinInput.length(); i < 6; i++) {
                dots.get(i).setImageResource(R.drawable.dot_disable);
            }
    }

    @OnClick({R.id.btn0, R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5, R.id.btn6, R.id.btn7, R.id.btn8, R.id.btn9})
    public void onClick(Button button) {
        appendDigit(button.getId());
        // The request fires on the tap that makes the sixth digit, with the whole input sent as
        // the password.
        if (pinInput.length() == 6) {
            SessionManager.getInstance(this).prefs.getString("app_pin", "");
            String currentPin = pinInput;
            AppPinResponseHandler responseHandler = new AppPinResponseHandler(this);
            apiClient = new ApiClient(responseHandler, this);
            JSONObject job = null;

            try {
                job = new JSONObject();
                job.put("student_id", SessionManager.getInstance(this).getUserDetails().studentId);
                job.put("password", currentPin);
                job.put("device_id", App.androidId);
                job.put("os_type", "android");

            } catch (JSONException e) {
                e.printStackTrace();
            }
            apiClient.postJsonRetry(ApiUrls.changeIsLoginUrl, job);
        } else if (pinInput.length() > 6) {
            pinInput = "";
            appendDigit(button.getId());
        }
        updateDots();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // FLAG_SECURE marks the window content as secure, which blocks screenshots and showing it
        // on non-secure displays.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        // These flags keep the screen on, wake it, and let the PIN screen appear over the lock
        // screen.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        setContentView(R.layout.activity_app_pin);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
    }
}
