/*
 * Shows a web page inside a WebView with JavaScript enabled. A progress dialog with the load
 * percentage is shown while the page loads. When loading reaches 100 percent, or the dialog fails
 * to show, reportStatus sends an activity record to the server. A scroll listener shows the
 * dashboard button only when the bottom of the content is in view. Pressing back closes the whole
 * task.
 */
package com.welbefen.iitsafalta.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;

import session.SessionManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.utility.App;

import java.text.SimpleDateFormat;

import org.json.JSONException;
import org.json.JSONObject;


import app.listeners.BaseLayoutActivity;

import app.network2.ApiUrls;
import app.network2.ErrorLogListener;
import app.network2.GetJsonLoggedRequest;
import app.network2.JsonLogListener;

import net.norvivia.Volley;
import util.DateUtils;
import androidx.core.app.ActivityCompat;

public class WebsiteViewActivity extends BaseLayoutActivity {
  @BindView(R.id.web_site_view)
  public WebView web_site_view;
  @BindView(R.id.go_to_dashboard)
  public Button go_to_dashboard;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_website_view);
    ButterKnife.bind(this);

    web_site_view.getSettings().setJavaScriptEnabled(true);
    web_site_view.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
    // The dialog is created lazily on the first progress callback and reset to null at 100
    // percent, so each later load that reports progress creates a fresh dialog.
    web_site_view.setWebChromeClient(new WebChromeClient() {
      public ProgressDialog progressDialog;

      @Override
      public final void onProgressChanged(WebView view, int progress) {
        if (progressDialog == null) {
          progressDialog = new ProgressDialog(WebsiteViewActivity.this);
          progressDialog.setCancelable(false);
          try {
            // If show throws, a failure record is sent, but the dialog object remains non-null, so
            // setMessage and a later dismiss still run on it and no new dialog is made.
            progressDialog.show();
          }
          catch (Exception e) {
            reportStatus("failure");
          }
        }
        progressDialog.setMessage("Loading " + String.valueOf(progress) + "%");
        // Each load that reaches 100 sends one success record, so a page that reloads or navigates
        // logs once per completed load.
        if (progress == 100) {
          progressDialog.dismiss();
          progressDialog = null;
          reportStatus("success");
        }
      }
    });


    web_site_view.loadUrl(ApiUrls.ntseBaseUrl);
    web_site_view.setOnScrollChangeListener(new View.OnScrollChangeListener() {
      @Override
      public final void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The dashboard button appears only once the bottom of the view reaches the content height
        // in pixels, and hides again when scrolling back. setOnScrollChangeListener needs API 23.
        if (scrollY + v.getHeight() >= (int) (web_site_view.getContentHeight() * getResources().getDisplayMetrics().density))
          go_to_dashboard.setVisibility(View.VISIBLE);
        else
          go_to_dashboard.setVisibility(View.GONE);
      }
    });
  }

  @Override
  public final void onBackPressed() {
    super.onBackPressed();
    // super.onBackPressed finishes this activity, and finishAffinity then finishes every activity
    // below it in the same affinity, so back leaves the app instead of returning to an earlier
    // screen.
    ActivityCompat.finishAffinity(this);
  }

  /**
   * Builds the log record and queues it with Volley. A JSONException during building is only
   * printed, so a partly filled object is still sent. Each call creates a new request queue.
   */
  public final void reportStatus(String status) {
    String dateTime = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
    JSONObject params = new JSONObject();

    try {
      // Concatenating with "" turns studentId into its string form.
      params.put("student_id", "" + SessionManager.getInstance(this).getUserDetails().studentId);
      params.put("title", "Website View");
      params.put("page_name", "Website Screen");
      params.put("page_link", ApiUrls.ntseBaseUrl);
      params.put("referral_page", "App PIN Screen");
      params.put("ip_address", App.androidId);
      params.put("user_agent", "android" + " | " + App.sdkVersion + " | " + App.deviceBrand + " | " + App.deviceModel);
      params.put("date_time", dateTime);
      params.put("status", status);
    }
    catch (JSONException e) {
      e.printStackTrace();
    }

    try {
      Volley.newRequestQueue(this).add(new GetJsonLoggedRequest(ApiUrls.storeUserActivityUrl, params, new JsonLogListener(), new ErrorLogListener()));
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Reached through the listener that WebsiteViewActivity_ViewBinding attaches to go_to_dashboard.
   * It starts the dashboard without finishing this screen.
   */
  @OnClick
  public void goToDashboard(View view) {
    startActivity(new Intent(this, MainDashboardActivity.class));
  }
}
