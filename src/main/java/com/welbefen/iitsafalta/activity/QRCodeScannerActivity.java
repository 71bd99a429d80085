/*
 * Launches a QR scan as soon as the screen is created and forwards any scanned text to
 * QRCodeSubmitActivity. loginTime is stamped in onCreate, and both back paths pass it to
 * ApiClient.logPageView together with a close time taken on leaving. Each back path then opens
 * UserProfileActivity.
 */
package com.welbefen.iitsafalta.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;


import app.network2.ApiClient;

import app.listeners.BaseLayoutActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.welbefen.iitsafalta.R;

import java.text.SimpleDateFormat;
import util.DateUtils;

public class QRCodeScannerActivity extends BaseLayoutActivity {

    /**
     * Opening time for the page-view log; both back handlers send it unchanged.
     */
    public String loginTime = "";

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_qrcode_scanner);
        ButterKnife.bind(this);
        loginTime = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
        // The camera's part is zxing-android-embedded's capture screen; its result comes back to
        // onActivityResult.
        new IntentIntegrator(this).initiateScan();
    }

    /** Hands the scanned code on to QRCodeSubmitActivity; a cancelled scan leaves this screen as it is. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        // getContents is null for a cancelled scan, and parseActivityResult returns null for
        // request codes the integrator did not start.
        if (result != null && result.getContents() != null) {
            // This activity is not finished when the submit screen starts.
            startActivity(new Intent(this, QRCodeSubmitActivity.class).putExtra("code", result.getContents()));
        }
    }

    @OnClick({R.id.id_back_btn})
    public void onBackPressed(View view) {
        String closeTime = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
        // The header back button logs the visit, opens the profile screen and finishes this one.
        new ApiClient(this).logPageView("QR Code Scanner", "QR Code Scanner Screen", "", "Profile Screen", loginTime, closeTime, "success");
        startActivity(new Intent(this, (Class<?>) UserProfileActivity.class));
        finish();
    }

    @Override
    public void onBackPressed() {
        // super finishes this screen first; the log call and the profile intent still run
        // afterwards.
        super.onBackPressed();
        String closeTime = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
        new ApiClient(this).logPageView("QR Code Scanner", "QR Code Scanner Screen", "", "Profile Screen", loginTime, closeTime, "success");
        startActivity(new Intent(this, (Class<?>) UserProfileActivity.class));
    }
}
