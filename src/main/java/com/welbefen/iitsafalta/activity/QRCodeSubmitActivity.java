/*
 * Runs in one of two modes, chosen by whether the "code" extra is present. With a scanned code, it
 * checks the code's first part against a value built from the session user's name and roll number.
 * On a match, it posts the student id, device id and the code's second part to the QR status
 * endpoint, and a QrCodeResponseListener receives the reply. Without the extra, it shows the
 * stored last desktop login source and time in active_from and active_time. timestamp, set in
 * onCreate, is the opening time that the back handlers send in their page-view log.
 */
package com.welbefen.iitsafalta.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;


import session.SessionManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.utility.App;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import app.listeners.BaseLayoutActivity;
import app.listeners.QrCodeResponseListener;

import app.network2.ApiClient;
import app.network2.ApiUrls;
import util.DateUtils;

public class QRCodeSubmitActivity extends BaseLayoutActivity {

    @BindView(R.id.active_from)
    public TextView active_from;

    @BindView(R.id.active_time)
    public TextView active_time;
    public ApiClient apiClient;
    /**
     * Opening time in yyyy-MM-dd HH:mm:ss, set before either mode runs.
     */
    public String timestamp = "";

    /**
     * Same shape as the plan screen's logger but with this screen's titles. It overwrites
     * apiClient, including a client set by the QR submission.
     */
    public final void logPageView(String status) {
        this.apiClient = new ApiClient(this);
        String dateTime = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
        JSONObject object = new JSONObject();

        try {
            object.put("student_id", "" + SessionManager.getInstance(this).getUserDetails().studentId);
            object.put("title", "QR Scanner Verify");
            object.put("page_name", "Desktop Login Detail Screen");
            object.put("page_link", ApiUrls.updateQrStatusUrl);
            object.put("referral_page", "Profile Screen");
            object.put("ip_address", App.androidId);
            object.put("user_agent", "android | " + App.sdkVersion + " | " + App.deviceBrand + " | " + App.deviceModel);
            object.put("date_time", dateTime);
            object.put("status", status);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        this.apiClient.getJson(ApiUrls.storeUserActivityUrl, object);
    }

    @OnClick({R.id.id_back_btn})
    public void onBackPressed(View view) {
        String closeTime = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
        // Unlike the scanner screen, this log passes the QR status URL as the page link.
        new ApiClient(this).logPageView("QR Code Device", "QR Code Device Screen", ApiUrls.updateQrStatusUrl, "Profile Screen", this.timestamp, closeTime, "success");
        startActivity(new Intent(this, (Class<?>) UserProfileActivity.class));
        finish();
    }

    @Override
    public void onBackPressed() {
        // super finishes the activity, and the log and the profile intent still follow.
        super.onBackPressed();
        String closeTime = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
        new ApiClient(this).logPageView("QR Code Device", "QR Code Device Screen", ApiUrls.updateQrStatusUrl, "Profile Screen", this.timestamp, closeTime, "success");
        startActivity(new Intent(this, (Class<?>) UserProfileActivity.class));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_qrcode_submit);
        ButterKnife.bind(this);
        this.timestamp = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));

        if (getIntent().hasExtra("code")) {
            // Scanned code format: <user code>#<timestamp>
            String stringExtra = getIntent().getStringExtra("code");
            // split drops trailing empty strings, so "ABC42#" yields a single part and falls to
            // the wrong-code branch.
            String[] parts = stringExtra.split("#");
            String userCode = parts[0];
            String qrTimestamp = parts.length > 1 ? parts[1] : "";
            // Toast duration 1 is LENGTH_LONG; the raw scanned text is shown before any
            // validation.
            Toast.makeText(this, stringExtra, 1).show();
            // The expected code is the first three letters (or the whole name, if shorter) of the user's name upper-cased, then
            // the user's code. Name "abcd" with code "42" gives "ABC42". The match is exact, and
            // the parts.length test runs first.
            if (parts.length > 1 && (SessionManager.getInstance(this).getUserDetails().firstName.substring(0, Math.min(3, SessionManager.getInstance(this).getUserDetails().firstName.length())).toUpperCase() + SessionManager.getInstance(this).getUserDetails().rollNumber).equals(userCode)) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("student_id", SessionManager.getInstance(this).getUserDetails().studentId);
                    jsonObject.put("device_id", App.androidId);
                    jsonObject.put("timestamp", qrTimestamp);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                QrCodeResponseListener qrCodeResponseListener = new QrCodeResponseListener(this);
                ApiClient apiClient = new ApiClient(qrCodeResponseListener, this);
                this.apiClient = apiClient;
                // postJsonRetry sends the body to the update endpoint, and the result goes to the
                // QrCodeResponseListener that holds this activity.
                apiClient.postJsonRetry(ApiUrls.updateQrStatusUrl, jsonObject);
            } else {
                Toast.makeText(this, "Wrong QR code", 0).show();
            }
        } else {

            // Both values default to an empty string when the key is absent from the preferences.
            String lastLogin = SessionManager.getInstance(this).prefs.getString("qr_last_login", "");
            String loginFrom = SessionManager.getInstance(this).prefs.getString("qr_login_from", "");
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
            // HH is the 24-hour field and aa the AM/PM marker, so 14:05 formats as "14:05 PM".
            DateFormat timeFormat = new SimpleDateFormat("HH:mm aa");
            // The string "null" is treated like a missing value and leaves active_from with its
            // layout text.
            if (loginFrom != null && !loginFrom.equals("null")) {
                this.active_from.setText(loginFrom);
            }
            try {
                // lastLogin must be in dd-MM-yyyy HH:mm:ss form. An empty or differently shaped
                // value throws ParseException, which is caught below, so active_time keeps its
                // layout text.
                Date loginDate = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").parse(lastLogin);
                String loginDay = dateFormat.format(loginDate);
                String loginTime = timeFormat.format(loginDate);
                // Today is detected by comparing the current date and the login date as dd-MM-yyyy
                // strings, so only the calendar day in the device's time zone counts, not the time
                // of day.
                if (dateFormat.format(Long.valueOf(Calendar.getInstance().getTimeInMillis())).equals(loginDay)) {
                    this.active_time.setText("Last login from Today " + loginTime);
                } else {
                    this.active_time.setText("Last login from " + loginDay + " " + loginTime);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }
}
