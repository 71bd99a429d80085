/*
 * Shows a parent the syllabus of one Medishikhar test for a child, reading aits_id, childId and
 * class_id from the launching Intent. When online, onCreate posts the child as student_id along
 * with the test id, the device id and the session's parent id, with a SyllabusResponseListener2
 * holding this activity to receive the reply. Offline it shows a short toast instead. Both back
 * paths return to the parent test list and log nothing.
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

import app.listeners.SyllabusResponseListener2;

import session.SessionManager;
import androidx.appcompat.app.AppCompatActivity;
import util.DateUtils;

public class MedishikharTestSyllabusParentActivity extends AppCompatActivity {
  public static final int DEFAULT_CODE = 0;

  public String testId = "";

  public String childId = "";

  public String classId = "";

  /**
   * Assigned only in onCreate's online branch. sendPageLog uses it without a check, so that method
   * needs a prior online onCreate.
   */
  public ApiClient requestHelper;

  public ArrayList syllabusItems;

  @BindView(R.id.recycle_syllabus)
  public RecyclerView recycle_syllabus;

  /**
   * Builds a JSON activity record with the child id, a title ending in the test id,
   * parent-specific page and referral names, device and user-agent details, the current time and
   * the given status. It sends the record with getJson to the user activity URL.
   */
  public final void sendPageLog(String status) {
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    String date = DateUtils.formatNow(simpleDateFormat);
    JSONObject frontDetails = new JSONObject();
    try {
      frontDetails.put("student_id", "" + childId);
      frontDetails.put("title", "Medishikhar Syllabus Parent :" + testId);
      frontDetails.put("page_name", "Medishikhar Syllabus Screen Parent");
      frontDetails.put("page_link", ApiUrls.parentMedishikharSyllabusUrl);
      frontDetails.put("referral_page", "Medishikhar List Screen Parent");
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
    // Runs the default back handling, then reopens the parent test list with childId and class_id,
    // which that screen's onCreate reads back into its fields.
    super.onBackPressed();
    Intent intent = new Intent(this, MedishikharTestListParentActivity.class);
    intent.putExtra("childId", childId).putExtra("class_id", classId);
    startActivity(intent);
  }

  /**
   * Same navigation as onBackPressed, but without the default back handling, so this activity is
   * left running.
   */
  @OnClick
  public void onBackclick(final View target) {
    Intent intent = new Intent(this, MedishikharTestListParentActivity.class);
    intent.putExtra("childId", childId).putExtra("class_id", classId);
    startActivity(intent);
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_all_india_test_syllabus);
    ButterKnife.bind(this);
    // Each extra is null if the launcher did not supply it, replacing the empty default.
    testId = getIntent().getStringExtra("aits_id");
    childId = getIntent().getStringExtra("childId");
    classId = getIntent().getStringExtra("class_id");
    syllabusItems = new ArrayList();
    final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MedishikharTestSyllabusParentActivity.this);
    recycle_syllabus.setLayoutManager(linearLayoutManager);
    if (NetworkUtils.isNetworkAvailable(this)) {
      SyllabusResponseListener2 responseListener = new SyllabusResponseListener2(this);
      requestHelper = new ApiClient(responseListener, this);
      JSONObject syllabusDetails = new JSONObject();
      try {
        syllabusDetails.put("student_id", "" + childId);
        syllabusDetails.put("medishikhar_test_id", testId);
        syllabusDetails.put("device_id", App.androidId);
        syllabusDetails.put("parent_id", SessionManager.getInstance(this).getParentDetail().parentId);
      } catch (JSONException e) {
        e.printStackTrace();
      }
      requestHelper.postJsonRetry(ApiUrls.parentMedishikharSyllabusUrl, syllabusDetails);
    } else {
      Toast.makeText(this, getResources().getString(R.string.internate_check), Toast.LENGTH_SHORT).show();
    }
  }
}
