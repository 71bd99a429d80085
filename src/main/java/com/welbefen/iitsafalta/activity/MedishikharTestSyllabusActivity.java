/*
 * Shows a student the syllabus of one Medishikhar test, whose id arrives as the aits_id extra.
 * onCreate records the entry time. When online, it posts the student and test ids with a
 * SyllabusResponseListener holding this activity to receive the reply; offline it shows a short
 * toast instead. Both back paths log a page view spanning entry time to now and open
 * MedishikharTestListActivity.
 */
package com.welbefen.iitsafalta.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.utility.App;

import connectivity.NetworkUtils;


import java.text.SimpleDateFormat;
import java.util.ArrayList;

import app.network2.ApiClient;
import app.network2.ApiUrls;

import org.json.JSONException;
import org.json.JSONObject;

import app.listeners.SyllabusResponseListener;

import session.SessionManager;
import androidx.appcompat.app.AppCompatActivity;
import util.DateUtils;

public class MedishikharTestSyllabusActivity extends AppCompatActivity {
  public static final int DEFAULT_CODE = 0;

  public String testId = "";

  public String studentId = "";

  /**
   * Entry time, set once in onCreate and formatted yyyy-MM-dd HH:mm:ss. The back paths send it as
   * the start of the logged page view.
   */
  public String currentDate = "";

  /**
   * Assigned only in onCreate's online branch. sendPageLog calls it directly, so that method needs
   * the online branch to have run first.
   */
  public ApiClient requestHelper;

  public ArrayList syllabusItems;

  @BindView(R.id.recycle_syllabus)
  public RecyclerView recycle_syllabus;

  /**
   * Builds a JSON activity record with the student id, a title ending in the test id, fixed page
   * and referral names, the device id and a user agent of SDK, brand and model. It also holds the
   * current time and the given status, and is sent with getJson to the user activity URL.
   */
  public final void sendPageLog(String status) {
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    String date = DateUtils.formatNow(simpleDateFormat);
    JSONObject frontDetails = new JSONObject();
    try {
      frontDetails.put("student_id", "" + studentId);
      frontDetails.put("title", "Medishikhar Syllabus :" + testId);
      frontDetails.put("page_name", "Medishikhar Syllabus Screen");
      frontDetails.put("page_link", ApiUrls.medishikharSyllabusUrl);
      frontDetails.put("referral_page", "Medishikhar List Screen");
      frontDetails.put("ip_address", App.androidId);
      frontDetails.put("user_agent", "android | " + App.sdkVersion + " | " + App.deviceBrand + " | " + App.deviceModel);
      frontDetails.put("date_time", date);
      frontDetails.put("status", status);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    requestHelper.getJson(ApiUrls.storeUserActivityUrl, frontDetails);
  }

  @Override
  public final void onBackPressed() {
    // The default back handling runs first. The page view is then logged on a fresh ApiClient
    // rather than requestHelper, so it is sent whether or not onCreate created one.
    super.onBackPressed();
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    String date = DateUtils.formatNow(simpleDateFormat);
    new ApiClient(this).logPageView("Medishikhar Syllabus", "Medishikhar Syllabus Screen", ApiUrls.medishikharSyllabusUrl, "Medishikhar Test List Screen", currentDate, date, "success");
    Intent intent = new Intent(this, MedishikharTestListActivity.class);
    startActivity(intent);
  }

  /**
   * Same logging and destination as onBackPressed, but without the default back handling, so this
   * activity is not finished here.
   */
  @OnClick
  public void onBackclick(final View target) {
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    String date = DateUtils.formatNow(simpleDateFormat);
    new ApiClient(this).logPageView("Medishikhar Syllabus", "Medishikhar Syllabus Screen", ApiUrls.medishikharSyllabusUrl, "Medishikhar Test List Screen", currentDate, date, "success");
    Intent intent = new Intent(this, MedishikharTestListActivity.class);
    startActivity(intent);
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_all_india_test_syllabus);
    ButterKnife.bind(this);
    testId = getIntent().getStringExtra("aits_id");
    // The student id comes from the stored session, not from the Intent.
    studentId = SessionManager.getInstance(this).getUserDetails().studentId;
    SessionManager.getInstance(this).getUserDetails();
    syllabusItems = new ArrayList();
    final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MedishikharTestSyllabusActivity.this);
    recycle_syllabus.setLayoutManager(linearLayoutManager);
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    currentDate = DateUtils.formatNow(simpleDateFormat);
    if (NetworkUtils.isNetworkAvailable(this)) {
      SyllabusResponseListener responseListener = new SyllabusResponseListener(this);
      requestHelper = new ApiClient(responseListener, this);
      JSONObject syllabusDetails = new JSONObject();
      try {
        syllabusDetails.put("student_id", "" + studentId);
        syllabusDetails.put("medishikhar_test_id", testId);
        syllabusDetails.put("device_id", App.androidId);
      } catch (JSONException e) {
        e.printStackTrace();
      }
      requestHelper.postJsonRetry(ApiUrls.medishikharSyllabusUrl, syllabusDetails);
    } else {
      Toast.makeText(this, getResources().getString(R.string.internate_check), Toast.LENGTH_SHORT).show();
    }
  }
}
