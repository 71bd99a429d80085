/*
 * Shows a parent one child's Medishikhar tests in four RecyclerViews: missed, submitted, upcoming
 * and open. onCreate reads the child and class from the launching Intent, empties the local quiz
 * database and sets up the lists. When online, it posts one request whose reply goes to a
 * TestListResponseListener holding this activity. Its item listener maps a list type and position
 * to the syllabus screen, and its action listener maps submitted tests to the analysis screen,
 * both carrying childId, childName and class_id. Each back path logs a visit through sendPageLog,
 * then starts another screen.
 */
package com.welbefen.iitsafalta.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import listeners.TestActionListener;
import listener.TestItemListener;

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

import app.listeners.TestListResponseListener;

import session.SessionManager;
import androidx.appcompat.app.AppCompatActivity;
import util.DateUtils;
import model.TestItem;

public class MedishikharTestListParentActivity extends AppCompatActivity {
  public static final int DEFAULT_CODE = 0;

  /**
   * onCreate replaces childName, childId and classId with Intent extras, and each becomes null
   * rather than empty when the launcher leaves that extra out.
   */
  public String childName = "";

  public String childId = "";

  public String classId = "";

  /**
   * Set only when onCreate finds a network; otherwise it stays null and sendPageLog sends nothing.
   */
  public ApiClient requestHelper;

  public TestActionListener analysisListener;

  /**
   * The four lists start empty in onCreate. Both listeners cast entries to TestItem and index them
   * by the position they are given.
   */
  public ArrayList missedTests;

  public ArrayList upcomingTests;

  public ArrayList submitTests;

  public ArrayList openTests;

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
   * Builds a JSON visit record: the parent id as a string, fixed title and page names, the device
   * id, and a user agent of SDK, brand and model. It also holds the time as yyyy-MM-dd HH:mm:ss
   * and the given status, and is then sent with getJson.
   */
  public final void sendPageLog(String status) {
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    String date = DateUtils.formatNow(simpleDateFormat);
    JSONObject frontDetails = new JSONObject();
    try {
      frontDetails.put("parent_id", ""+ SessionManager.getInstance(this).getParentDetail().parentId);
      frontDetails.put("title", "Medishikhar Parent List");
      frontDetails.put("page_name", "Medishikhar Parent List Screen");
      frontDetails.put("page_link", ApiUrls.parentMedishikharTestListUrl);
      frontDetails.put("referral_page", "Parent Dashboard Screen");
      frontDetails.put("ip_address", App.androidId);
      frontDetails.put("user_agent", "android | " + App.sdkVersion + " | " + App.deviceBrand + " | " + App.deviceModel);
      frontDetails.put("date_time", date);
      frontDetails.put("status", status);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    if (requestHelper != null) {
      requestHelper.getJson(ApiUrls.parentActivityUrl, frontDetails);
    }
  }

  /**
   * Logs a successful visit and opens the parent dashboard; this activity is not finished here.
   */
  @OnClick
  public void backToHome(final View target) {
    sendPageLog("success");
    Intent intent = new Intent(this, ParentDashboardActivvity.class);
    startActivity(intent);
  }

  @Override
  public final void onBackPressed() {
    // The default back handling runs before the child detail screen is started again with the same
    // child and class extras.
    super.onBackPressed();
    sendPageLog("success");
    startActivity(new Intent(this, ChildWiseDetailActivity.class).putExtra("childId", childId).putExtra("childName", childName).putExtra("class_id", classId));
  }

  /**
   * Same destination as onBackPressed, but without the default back handling.
   */
  @OnClick
  public void onBackclick(final View target) {
    sendPageLog("success");
    startActivity(new Intent(this, ChildWiseDetailActivity.class).putExtra("childId", childId).putExtra("childName", childName).putExtra("class_id", classId));
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_all_test_series_list_parent);
    // Must follow setContentView and come before any use of heading or class_id_selected, which it
    // assigns.
    ButterKnife.bind(this);
    childId = getIntent().getStringExtra("childId");
    classId = getIntent().getStringExtra("class_id");
    childName = getIntent().getStringExtra("childName");
    heading.setText("Medishikhar");
    submitTests = new ArrayList();
    missedTests = new ArrayList();
    openTests = new ArrayList();
    upcomingTests = new ArrayList();
    class_id_selected.setText("");
    QuizDatabase database = new QuizDatabase(this);
    // Each creation of this screen empties every table of QuizDatabase.
    database.clearAllTables();
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MedishikharTestListParentActivity.this);
    recycle_missed_test.setLayoutManager(linearLayoutManager);
    // DividerItemDecoration.VERTICAL serves as the orientation argument. It equals
    // LinearLayoutManager.VERTICAL, so these lists lay out vertically and are not reversed.
    LinearLayoutManager submitLayoutManager = new LinearLayoutManager(recycle_missed_test.getContext(), DividerItemDecoration.VERTICAL, false);
    recycle_submit_test.setLayoutManager(submitLayoutManager);
    LinearLayoutManager upcomingLayoutManager = new LinearLayoutManager(recycle_submit_test.getContext(), DividerItemDecoration.VERTICAL, false);
    recycle_upcoming_test.setLayoutManager(upcomingLayoutManager);
    LinearLayoutManager openLayoutManager = new LinearLayoutManager(recycle_upcoming_test.getContext(), DividerItemDecoration.VERTICAL, false);
    recycle_open_test.setLayoutManager(openLayoutManager);
    recycle_open_test.setNestedScrollingEnabled(false);
    if (NetworkUtils.isNetworkAvailable(this)) {
      TestListResponseListener responseListener = new TestListResponseListener(this);
      requestHelper = new ApiClient(responseListener, this);
      JSONObject testListDetails = new JSONObject();
      try {
        // The child's id goes as student_id; parent_id comes from the stored parent session.
        testListDetails.put("student_id", (childId));
        testListDetails.put("class_id", classId);
        testListDetails.put("device_id", App.androidId);
        testListDetails.put("parent_id", SessionManager.getInstance(this).getParentDetail().parentId);
      } catch (JSONException e) {
        e.printStackTrace();
      }
      requestHelper.postJsonRetry(ApiUrls.medishikharTestListUrl, testListDetails);
    }
    // type picks the list (upcome, miss, open or submit, in any case) and position indexes it.
    // That test's id goes as aits_id to the parent syllabus screen with the child and class
    // extras. An unknown type does nothing, and an out-of-range position throws from
    // ArrayList.get.
    TestItemListener itemListener = new TestItemListener() {
      @Override
      public final void onItemClick(int position, String type) {
        if (type.equalsIgnoreCase("upcome")) {
          startActivity(new Intent(MedishikharTestListParentActivity.this, MedishikharTestSyllabusParentActivity.class)
              .putExtra("aits_id", ((TestItem) upcomingTests.get(position)).testId).putExtra("childId", childId).putExtra("childName", childName)
              .putExtra("class_id", classId));
        }
        if (type.equalsIgnoreCase("miss")) {
          startActivity(new Intent(MedishikharTestListParentActivity.this, MedishikharTestSyllabusParentActivity.class)
              .putExtra("aits_id", ((TestItem) missedTests.get(position)).testId).putExtra("childId", childId).putExtra("childName", childName)
              .putExtra("class_id", classId));
        }
        if (type.equalsIgnoreCase("open")) {
          startActivity(new Intent(MedishikharTestListParentActivity.this, MedishikharTestSyllabusParentActivity.class)
              .putExtra("aits_id", ((TestItem) openTests.get(position)).testId).putExtra("childId", childId).putExtra("childName", childName)
              .putExtra("class_id", classId));
        }
        if (type.equalsIgnoreCase("submit")) {
          startActivity(new Intent(MedishikharTestListParentActivity.this, MedishikharTestSyllabusParentActivity.class)
              .putExtra("aits_id", ((TestItem) submitTests.get(position)).testId).putExtra("childId", childId).putExtra("childName", childName)
              .putExtra("class_id", classId));
        }
      }
    };
    // Acts only on type submit, opening the parent analysis screen with that submitted test's id
    // and name plus the child and class extras.
    analysisListener = new TestActionListener() {
      @Override
      public final void onTestAction(int position, String type) {
        if (type.equalsIgnoreCase("submit")) {
          startActivity(new Intent(MedishikharTestListParentActivity.this, MedishikharAnalysisParentActivity.class)
              .putExtra("testId", ((TestItem) submitTests.get(position)).testId).putExtra("testName", ((TestItem) submitTests.get(position)).testName)
              .putExtra("childId", childId).putExtra("childName", childName).putExtra("class_id", classId));
        }
      }
    };
  }
}
