/*
 * Loads and shows the syllabus of one test series for a parent's child. onCreate reads the
 * test-series, child and class ids from the launching intent and sets up a vertical list. When the
 * network is available, it posts a syllabus request whose reply goes to a PracticeSyllabusListener
 * built with this activity. Both back paths reopen PracticeTestListParentActivity with the same
 * child and class ids. logPageEvent posts a tracking record through the client that onCreate
 * created, so it depends on that client existing.
 */
package com.welbefen.iitsafalta.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import session.SessionManager;


import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.utility.App;



import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import app.listeners.PracticeSyllabusListener;

import app.network2.ApiClient;
import app.network2.ApiUrls;
import androidx.appcompat.app.AppCompatActivity;
import connectivity.NetworkUtils;
import util.DateUtils;

public class PracticeTestSyllabusParentActivity extends AppCompatActivity {

  @BindView(R.id.recycle_syllabus)
  public RecyclerView recycle_syllabus;
  /**
   * Copied from the intent extras aits_id, childId and class_id in onCreate; getStringExtra yields
   * null for any extra that is missing, replacing the "" defaults.
   */
  public String aitsId = "", childId = "", classId = "";
  public ArrayList syllabusList;
  /**
   * Assigned only in onCreate when the network check passes; logPageEvent posts through it, so it
   * relies on that path having run.
   */
  public ApiClient networkClient;
  public static final int DEFAULT_INDEX = 0;

  /**
   * Sends a page tracking event for the syllabus screen with the given status.
   */
  public final void logPageEvent(String userStatus) {
    // The pattern gives a 24-hour year-month-day hours:minutes:seconds text for the date_time
    // field.
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    String formattedDate = DateUtils.formatNow(dateFormat);

    JSONObject payload = new JSONObject();
    try {
      // Concatenating with "" turns a null childId into the text "null" rather than failing.
      payload.put("student_id", "" + childId);
      payload.put("title", "JEE Shikhar Syllabus :" + aitsId);
      payload.put("page_name", "JEE Shikhar Syllabus Screen");
      payload.put("page_link", ApiUrls.jeeshikharSyllabusUrl);
      payload.put("referral_page", "JEE Shikhar List Screen");
      payload.put("ip_address", App.androidId);
      // Platform, SDK version, device brand and model are joined with " | " into one agent string.
      payload.put("user_agent", "android" + " | " + App.sdkVersion
          + " | " + App.deviceBrand
          + " | " + App.deviceModel);
      payload.put("date_time", formattedDate);
      payload.put("status", userStatus);
    } catch (JSONException e) {
      e.printStackTrace();
    }

    networkClient.getJson(ApiUrls.storeUserActivityUrl, payload);
  }

  @Override
  public final void onBackPressed() {
    // super.onBackPressed finishes this screen first; the list screen is then started carrying the
    // same child and class ids.
    super.onBackPressed();
    startActivity(new Intent(PracticeTestSyllabusParentActivity.this, PracticeTestListParentActivity.class)
        .putExtra("childId", childId)
        .putExtra("class_id", classId));
    
  }

  @OnClick
  public void onBackclick(View view) {
    // Same target and extras as onBackPressed, but finish is called here because no superclass
    // back handling runs.
    startActivity(new Intent(PracticeTestSyllabusParentActivity.this, PracticeTestListParentActivity.class)
        .putExtra("childId", childId)
        .putExtra("class_id", classId));
    finish();
    
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_all_india_test_syllabus);
    // Binding must follow setContentView so recycle_syllabus is looked up in the inflated layout.
    ButterKnife.bind(this);

    aitsId = getIntent().getStringExtra("aits_id");
    childId = getIntent().getStringExtra("childId");
    classId = getIntent().getStringExtra("class_id");

    syllabusList = new ArrayList();

    LinearLayoutManager layoutManager = new LinearLayoutManager(PracticeTestSyllabusParentActivity.this);
    recycle_syllabus.setLayoutManager(layoutManager);

    // Offline, only a toast is shown and no client is built, so networkClient stays unassigned.
    if (NetworkUtils.isNetworkAvailable(PracticeTestSyllabusParentActivity.this)) {
      PracticeSyllabusListener syllabusCallback = new PracticeSyllabusListener(this);
      networkClient = new ApiClient(syllabusCallback, this);

      JSONObject requestPayload = new JSONObject();
      try {
        requestPayload.put("student_id", "" + childId);
        // The aits_id extra is what the server receives as the test series id.
        requestPayload.put("testseries_id", aitsId);
        requestPayload.put("device_id", App.androidId);
        // The parent id comes from the stored session, not from the intent.
        requestPayload.put("parent_id", SessionManager.getInstance(this).getParentDetail().parentId);
      } catch (JSONException e) {
        e.printStackTrace();
      }

      networkClient.postJsonRetry(ApiUrls.parentTestseriesSyllabusUrl, requestPayload);
    } else {
      android.widget.Toast.makeText(this, getResources().getString(R.string.internate_check), android.widget.Toast.LENGTH_SHORT).show();
    }
  }

}
