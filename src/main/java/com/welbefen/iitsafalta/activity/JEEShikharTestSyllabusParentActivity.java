/*
 * Shows a parent the syllabus of one JEE Shikhar test taken by a child. onCreate reads the test,
 * child and class from the intent and, when online, posts them with the device and parent ids so
 * TestSyllabusResponseListener can fill the list. When offline, it shows a toast instead. Back
 * returns to whichever test list the static AnalyserTestListParentActivity.testType points to,
 * carrying the child and class ids.
 */
package com.welbefen.iitsafalta.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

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

import app.listeners.TestSyllabusResponseListener;

import session.SessionManager;
import androidx.appcompat.app.AppCompatActivity;
import util.DateUtils;

/**
 * Shows the syllabus of one JEE Shikhar test of a child to a parent. Reads the "aits_id",
 * "childId" and "class_id" extras; TestSyllabusResponseListener fills the list.
 */
public class JEEShikharTestSyllabusParentActivity extends AppCompatActivity {
  /**
   * Filled from the "aits_id" extra, and sent to the server as "jeeshikhar_test_id".
   */
  public String testId = "";

  public String childId = "";

  public String classId = "";

  public ApiClient requestHelper;

  /**
   * A raw list, created empty in onCreate.
   */
  public ArrayList syllabusItems;

  @BindView(R.id.recycle_syllabus)
  public RecyclerView recycle_syllabus;

  /**
   * Page-view record keyed by childId, with testId appended to the title.
   */
  public final void sendAnalytics(String status) {
    String date = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
    JSONObject frontDetails = new JSONObject();
    try {
      frontDetails.put("student_id", "" + childId);
      // The test id is appended straight after the colon. For a test id of "12", the title becomes
      // "JEE Shikhar Syllabus Parent :12".
      frontDetails.put("title", "JEE Shikhar Syllabus Parent :" + testId);
      frontDetails.put("page_name", "JEE Shikhar Syllabus Screen Parent");
      frontDetails.put("page_link", ApiUrls.parentJeeshikharSyllabusUrl);
      frontDetails.put("referral_page", "JEE Shikhar List Screen Parent");
      frontDetails.put("ip_address", App.androidId);
      frontDetails.put("user_agent", "android | " + App.sdkVersion + " | " + App.deviceBrand + " | " + App.deviceModel);
      frontDetails.put("date_time", date);
      frontDetails.put("status", status);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    // Unlike the list screen, this goes through requestHelper, the client that onCreate creates
    // only when online.
    requestHelper.getJson(ApiUrls.storeUserActivityUrl, frontDetails);
  }

  @Override
  public final void onBackPressed() {
    super.onBackPressed();
    onBackclick(null);
  }

  /**
   * Returns to the list the test came from: the Analyser list after a JEE tap there, the JEE
   * Shikhar list otherwise.
   */
  @OnClick(R.id.id_back_btn)
  public void onBackclick(View view) {
    // Reads a static field of another activity, so the destination depends on the value that
    // screen stored last, not on anything in this intent.
    if (AnalyserTestListParentActivity.testType.equalsIgnoreCase("JEE")) {
      startActivity(new Intent(this, AnalyserTestListParentActivity.class).putExtra("childId", childId).putExtra("class_id", classId));
    } else {
      startActivity(new Intent(this, JEEShikharTestListParentActivity.class).putExtra("childId", childId).putExtra("class_id", classId));
    }
    finish();
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_all_india_test_syllabus);
    ButterKnife.bind(this);
    testId = getIntent().getStringExtra("aits_id");
    childId = getIntent().getStringExtra("childId");
    classId = getIntent().getStringExtra("class_id");
    syllabusItems = new ArrayList();
    recycle_syllabus.setLayoutManager(new LinearLayoutManager(this));
    if (NetworkUtils.isNetworkAvailable(this)) {
      requestHelper = new ApiClient(new TestSyllabusResponseListener(this), this);
      JSONObject syllabusDetails = new JSONObject();
      try {
        // If the "childId" extra is missing, the string concatenation sends the text "null".
        syllabusDetails.put("student_id", "" + childId);
        syllabusDetails.put("jeeshikhar_test_id", testId);
        syllabusDetails.put("device_id", App.androidId);
        syllabusDetails.put("parent_id", SessionManager.getInstance(this).getParentDetail().parentId);
      } catch (JSONException e) {
        e.printStackTrace();
      }
      requestHelper.postJsonRetry(ApiUrls.parentJeeshikharSyllabusUrl, syllabusDetails);
    } else {
      // An offline open shows the connectivity message once, and the list stays empty.
      Toast.makeText(this, getResources().getString(R.string.internate_check), Toast.LENGTH_SHORT).show();
    }
  }
}
