/*
 * Launch screen that reads the app's version name and any typeNotification extra. With a network,
 * it posts the device id to the version endpoint and SplashVersionResponseListener handles the
 * reply; without one, it only shows a toast. showUpdateDialog and showUserTypeDialog build dialogs
 * that chain: skipping an optional update opens the user-type dialog, whose parent and student
 * rows get their own click listeners. registerDevice reuses the same response listener for the
 * device check. sendAppVersionCheck and sendLoginDeviceCheck post activity-log entries only for a
 * session with a non-empty student id.
 */
package com.welbefen.iitsafalta.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.listeners.BaseLayoutActivity;
import app.listeners.SplashParentClickListener;
import app.listeners.SplashStudentClickListener;
import app.listeners.SplashVersionResponseListener;
import app.network2.ApiCallback;
import app.network2.ApiClient;
import app.network2.ApiUrls;

import session.SessionManager;
import connectivity.NetworkUtils;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.utility.App;


import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;

import org.json.JSONException;
import org.json.JSONObject;
import util.DateUtils;
import androidx.core.app.ActivityCompat;

/**
 * SplashActivity is the launch screen that:
 * 1. Checks app version for updates
 * 2. Shows the update dialog and the user type selection dialog
 */
public class SplashActivity extends BaseLayoutActivity {

    //API client for making REST requests
    public ApiClient apiClient;

    // Callback listener for API responses
    public ApiCallback listener = null;
    /**
     * Version name from the package manifest, read in onCreate.
     */
    public String versionName = "";
    public String pendingStatus = "";
    public String pendingMessage;
    /**
     * Stays empty unless the launch intent carries typeNotification.
     */
    public String notificationType = "";
    public String currentDateTime;
    public Intent launchIntent; // Reusable intent for checking launch-time extras

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        PackageManager pm = getPackageManager();
        PackageInfo packageInfo = null;

        // Get package information (manifest) for the application itself
        try {
            // Flag 0 asks for no extra package details; if this throws, the trace goes only to a
            // local StringWriter and packageInfo stays null.
            packageInfo = pm.getPackageInfo(getPackageName(), 0);
        } catch (Exception e) {
            StringWriter swStackTrace = new StringWriter();
            e.printStackTrace(new PrintWriter(swStackTrace));
        }

        // Cache intent for multiple extra access
        launchIntent = getIntent();

        if (launchIntent.hasExtra("typeNotification")) {
            notificationType = launchIntent.getStringExtra("typeNotification");
        }

        // Get current date and time in standard format (yyyy-MM-dd HH:mm:ss)
        currentDateTime = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));

        versionName = packageInfo.versionName;
        if (NetworkUtils.isNetworkAvailable(SplashActivity.this)) {

            // Creating a listener object to handle response
            listener = new SplashVersionResponseListener(SplashActivity.this);

            // Creating a json object to send data in request body of json format
            JSONObject information = new JSONObject();

            // Creating a request for checking version code
            apiClient = new ApiClient(this, listener);

            try {
                // adding device id in payload given to server
                information.put("device_id", App.androidId);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // sending data to server
            apiClient.postJson(ApiUrls.appVersionUrl, information);
        } else {

            // No version request is sent on this path, so SplashVersionResponseListener is never
            // created and listener stays null.
            Toast.makeText(SplashActivity.this, "Please check your Internet Connection", Toast.LENGTH_SHORT).show();
        }

    }

    /// function to show dialog box of app version mismatch
    public void showUpdateDialog(String isForce) {
        // The dialog's content view is set before its views are looked up, because findViewById on
        // a Dialog searches that content.
        final Dialog dialog = new Dialog(SplashActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_app_new_verssion);
        dialog.show();

        ImageView close_dialog = (ImageView) dialog.findViewById(R.id.close_dialog);
        Button update_app = (Button) dialog.findViewById(R.id.update_app);
        TextView no_update = (TextView) dialog.findViewById(R.id.no_update);

        // hide skip option when the update is forced ("F")
        if (isForce.equalsIgnoreCase("F")) {
            no_update.setVisibility(View.GONE);
        }

        close_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
                // Finishes this activity and every activity below it in the same task affinity,
                // closing the app's screens.
                ActivityCompat.finishAffinity(SplashActivity.this);
            }
        });

        no_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The user-type dialog opens before this one is dismissed, so the two briefly
                // overlap.
                showUserTypeDialog(SplashActivity.this);
                dialog.dismiss();
            }
        });
        // open the store page and dismiss dialog on click
        update_app.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.welbefen.iitsafalta&hl=en"));
                // create a new intent to redirect on our application page

                startActivity(marketIntent);
                dialog.dismiss();
            }
        });
    }

    public static void showUserTypeDialog(SplashActivity splashActivity) {
        final Dialog dialog = new Dialog(splashActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_user_type_selection);
        // Outside touches cannot close it, but back can, since only setCanceledOnTouchOutside is
        // changed.
        dialog.setCanceledOnTouchOutside(false);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        LinearLayout parent_login_layout = (LinearLayout) dialog.findViewById(R.id.parent_login);
        LinearLayout student_login_layout = (LinearLayout) dialog.findViewById(R.id.student_login);

        // clicking of student/parent button
        parent_login_layout.setOnClickListener(new SplashParentClickListener(splashActivity));
        student_login_layout.setOnClickListener(new SplashStudentClickListener(splashActivity));
    }

    // function to check the device id on server for the given user type
    public void registerDevice(String userType) {

        JSONObject information = new JSONObject();

        // Reuses the listener field, which onCreate assigns only when a network was available;
        // otherwise it is still null here.
        apiClient = new ApiClient(this, listener);

        try {
            information.put("device_id", App.androidId);
            // userType is sent as given, with no check against known values.
            information.put("type", userType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        apiClient.postJson(ApiUrls.checkDeviceIdBothUrl, information);
    }

    // Stores a user activity entry for the app version check
    public void sendAppVersionCheck(String status) {

        // Replaces apiClient with a client that has no response listener, so a later
        // registerDevice builds its own again.
        apiClient = new ApiClient(this);
        String date_activity = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));

        try {

            SessionManager.getInstance(SplashActivity.this).getUserDetails();
            // Only a session with a non-empty student id gets logged. Null user details or a null
            // id throw NullPointerException, which is caught below, and then nothing is sent.
            if (!SessionManager.getInstance(SplashActivity.this).getUserDetails().studentId.isEmpty()) {

                JSONObject activity = new JSONObject();

                try {
                    activity.put("student_id", SessionManager.getInstance(SplashActivity.this).getUserDetails().studentId);
                    activity.put("title", "App Version Check");
                    activity.put("page_name", "Splash Screen");
                    activity.put("page_link", ApiUrls.appVersionUrl);
                    activity.put("referral_page", "Splash Screen");
                    activity.put("ip_address", App.androidId);
                    activity.put("user_agent", "android | " + App.sdkVersion + " | " + App.deviceBrand + " | " + App.deviceModel);
                    activity.put("date_time", date_activity);
                    // The status string comes from the caller unchanged.
                    activity.put("status", status);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                apiClient.getJson(ApiUrls.storeUserActivityUrl, activity);

            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }

    // Stores a user activity entry
    // for the logged-in device check
    public void sendLoginDeviceCheck() {

        // Like sendAppVersionCheck, this overwrites apiClient with a listener-less client.
        apiClient = new ApiClient(this);
        String date_activity = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));

        try {

            SessionManager.getInstance(SplashActivity.this).getUserDetails();
            // Same gate as sendAppVersionCheck: an empty id sends nothing, and a null one is
            // caught below.
            if (!SessionManager.getInstance(SplashActivity.this).getUserDetails().studentId.isEmpty()) {

                JSONObject activity = new JSONObject();

                try {
                    activity.put("student_id", SessionManager.getInstance(SplashActivity.this).getUserDetails().studentId);
                    activity.put("title", "Login Device Check");
                    activity.put("page_name", "Splash Screen");
                    // page_link names the device-check endpoint here, where the version-check
                    // entry names the version endpoint.
                    activity.put("page_link", ApiUrls.checkDeviceIdUrl);
                    activity.put("referral_page", "Splash Screen");
                    activity.put("ip_address", App.androidId);
                    activity.put("user_agent", "android | " + App.sdkVersion + " | " + App.deviceBrand + " | " + App.deviceModel);
                    activity.put("date_time", date_activity);
                    // Status is fixed to success for this entry, unlike the caller-supplied status
                    // in sendAppVersionCheck.
                    activity.put("status", "success");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                apiClient.getJson(ApiUrls.storeUserActivityUrl, activity);

            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }
}
