/*
 * Shows a parent one child's JEE Shikhar tests in four lists: missed, submitted, upcoming and
 * open. onCreate reads the child's id, name and class from the intent, clears the local quiz
 * database and sets up the lists and a tap listener. When the network is up, it posts the child,
 * class, device and parent ids through an ApiClient that reports to JeeTestListResponseHandler.
 * The intent extras stored in the fields are passed on, unchanged, to the analysis screen and to
 * the child-detail screen on back.
 */
package com.welbefen.iitsafalta.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import listeners.TestActionListener;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.utility.App;

import connectivity.NetworkUtils;

import app.db.QuizDatabase;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import app.network2.ApiClient;
import app.network2.ApiUrls;

import org.json.JSONException;
import org.json.JSONObject;

import app.listeners.JeeTestListResponseHandler;

import session.SessionManager;
import androidx.appcompat.app.AppCompatActivity;
import util.DateUtils;
import model.TestItem;

/**
 * The parent's view of one child's JEE Shikhar tests, split into missed, submitted, upcoming and
 * open lists by JeeTestListResponseHandler. Reads the "childId", "childName" and "class_id"
 * extras; a submitted test opens its analysis with the same extras.
 */
public class JEEShikharTestListParentActivity extends AppCompatActivity {
  /**
   * Set from the "childName" extra in onCreate and passed back to ChildWiseDetailActivity and on
   * to the analysis screen; childId and classId below work the same way with their own extras.
   */
  public String childName = "";

  public String childId = "";

  public String classId = "";

  public ApiClient requestHelper;

  public TestActionListener analysisListener;

  /**
   * All four are created empty in onCreate. The tap listener looks up submittedTests by the tapped
   * position, so that position must index this list.
   */
  public ArrayList<TestItem> missedTests, upcomingTests, submittedTests, openTests;

  @BindView(R.id.class_id_selected)
  public TextView class_id_selected;

  @BindView(R.id.recycle_missed_test)
  public RecyclerView recycle_missed_test;

  @BindView(R.id.recycle_open_test)
  public RecyclerView recycle_open_test;

  @BindView(R.id.recycle_submit_test)
  public RecyclerView recycle_submit_test;

  @BindView(R.id.recycle_upcoming_test)
  public RecyclerView recycle_upcoming_test;

  @BindView(R.id.heading)
  public TextView heading;

  /**
   * Posts a page-view record with the session's parent id.
   */
  public final void sendAnalytics(String status) {
    // Local time as text, for example "2024-03-05 14:07:09" for that moment.
    String date = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
    JSONObject frontDetails = new JSONObject();
    try {
      // Prefixing "" turns the parent id into a string in the JSON, whatever its type.
      frontDetails.put("parent_id", "" + SessionManager.getInstance(this).getParentDetail().parentId);
      frontDetails.put("title", "JEE Shikhar Parent List");
      frontDetails.put("page_name", "JEE Shikhar Parent List Screen");
      frontDetails.put("page_link", ApiUrls.parentJeeshikharTestListUrl);
      frontDetails.put("referral_page", "Parent Dashboard Screen");
      frontDetails.put("ip_address", App.androidId);
      frontDetails.put("user_agent", "android | " + App.sdkVersion + " | " + App.deviceBrand + " | " + App.deviceModel);
      frontDetails.put("date_time", date);
      frontDetails.put("status", status);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    // Builds its own ApiClient from the context alone instead of using requestHelper, which
    // onCreate leaves unset when offline.
    new ApiClient(this).getJson(ApiUrls.parentActivityUrl, frontDetails);
  }

  @OnClick(R.id.id_bacck_home)
  public void backToHome(View view) {
    // Logs the page visit, then opens the parent dashboard and closes this list.
    sendAnalytics("success");
    startActivity(new Intent(this, ParentDashboardActivvity.class));
    finish();
  }

  @Override
  public final void onBackPressed() {
    super.onBackPressed();
    // Runs the same path as the back button: it logs, reopens the child-detail screen and
    // finishes.
    onBackclick(null);
  }

  @OnClick(R.id.id_back_btn)
  public void onBackclick(View view) {
    sendAnalytics("success");
    // Sends back all three child extras so ChildWiseDetailActivity reopens on the same child.
    startActivity(new Intent(this, ChildWiseDetailActivity.class).putExtra("childId", childId).putExtra("childName", childName).putExtra("class_id", classId));
    finish();
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_jee_shikhar_test_series_list_parent);
    ButterKnife.bind(this);
    childId = getIntent().getStringExtra("childId");
    classId = getIntent().getStringExtra("class_id");
    childName = getIntent().getStringExtra("childName");
    heading.setText("JEE Shikhar");
    submittedTests = new ArrayList<>();
    missedTests = new ArrayList<>();
    openTests = new ArrayList<>();
    upcomingTests = new ArrayList<>();
    class_id_selected.setText("");
    // Every local table of the quiz database is emptied each time this screen is created.
    new QuizDatabase(this).clearAllTables();
    recycle_missed_test.setLayoutManager(new LinearLayoutManager(this));
    recycle_submit_test.setLayoutManager(new LinearLayoutManager(this));
    recycle_upcoming_test.setLayoutManager(new LinearLayoutManager(this));
    recycle_open_test.setLayoutManager(new LinearLayoutManager(this));
    // Only the open-test list has nested scrolling turned off.
    recycle_open_test.setNestedScrollingEnabled(false);
    // Only a submitted test has an analysis.
    analysisListener = new TestActionListener() {
      @Override
      public final void onTestAction(int position, String type) {
        // The type is matched without regard to case, so "Submit" also opens the analysis. Any
        // other type is ignored.
        if (type.equalsIgnoreCase("submit")) {
          startActivity(new Intent(JEEShikharTestListParentActivity.this, JEEShikharAnalysisParentActivity.class)
              .putExtra("testId", submittedTests.get(position).testId).putExtra("testName", submittedTests.get(position).testName)
              .putExtra("childId", childId).putExtra("childName", childName).putExtra("class_id", classId));
        }
      }
    };
    // When offline, nothing is requested and no message is shown, so all four lists stay empty.
    if (NetworkUtils.isNetworkAvailable(this)) {
      requestHelper = new ApiClient(new JeeTestListResponseHandler(this), this);
      JSONObject testListDetails = new JSONObject();
      try {
        testListDetails.put("student_id", childId);
        testListDetails.put("class_id", classId);
        testListDetails.put("device_id", App.androidId);
        testListDetails.put("parent_id", SessionManager.getInstance(this).getParentDetail().parentId);
      } catch (JSONException e) {
        e.printStackTrace();
      }
      // The list request goes through postJsonRetry. Its reply is handled by the
      // JeeTestListResponseHandler given to requestHelper above.
      requestHelper.postJsonRetry(ApiUrls.parentJeeshikharTestListUrl, testListDetails);
    }
  }
}
