/*
 * Shows a parent one child's analyser tests in four lists (missed, submitted, upcoming and open)
 * and routes taps on them to the matching syllabus or analysis screen. onCreate takes the child
 * and class from the launching intent, clears the local quiz tables and prepares the four lists
 * and RecyclerViews. Only when online does it post the list request, whose reply is handled by
 * AnalyserTestListResponseListener. Tap routing picks a list by the status string and a
 * destination by each item's testSource, passing on the child's id, name and class. Every way out
 * logs a page event first and then opens the screen it returns to.
 */
package com.welbefen.iitsafalta.activity;

import listeners.TestActionListener;
import listener.TestItemListener;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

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

import app.listeners.AnalyserTestListResponseListener;

import app.network2.ApiClient;
import app.network2.ApiUrls;

import app.db.QuizDatabase;


import androidx.appcompat.app.AppCompatActivity;
import connectivity.NetworkUtils;
import util.DateUtils;
import model.TestItem;

public class AnalyserTestListParentActivity extends AppCompatActivity {
    @BindView(R.id.recycle_missed_test)
    public RecyclerView recycle_missed_test;
    @BindView(R.id.recycle_submit_test)
    public RecyclerView recycle_submit_test;
    @BindView(R.id.recycle_upcoming_test)
    public RecyclerView recycle_upcoming_test;
    @BindView(R.id.recycle_open_test)
    public RecyclerView recycle_open_test;
    @BindView(R.id.class_id_selected)
    public TextView class_id_selected;
    /**
     * All four lists start empty in onCreate. The item and action listeners index into them by
     * position, so a position must be valid in the list that its status names.
     */
    public ArrayList<TestItem> missedTestList, submitTestList, upcomingTestList, openTestList;
    public ApiClient apiHelper;
    /**
     * Set in onCreate; it reacts only to the "submit" status and opens the analysis screen for
     * that test.
     */
    public TestActionListener backHomeListener;
    /**
     * These fields default to empty, but onCreate overwrites them with getStringExtra, which
     * returns null when the launching intent lacks that extra.
     */
    public String childId = "";
    public String childName = "";
    public String classId = "";
    /**
     * Static, so the value outlives this screen and is shared by every reader. Only the JEE
     * branches assign it, so choosing an ANA test leaves any earlier value in place.
     */
    public static String testType = "";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_test_series_list_parent);
        ButterKnife.bind(this);
        childId = getIntent().getStringExtra("childId");
        classId = getIntent().getStringExtra("class_id");
        childName = getIntent().getStringExtra("childName");
        submitTestList = new ArrayList();
        missedTestList = new ArrayList();
        openTestList = new ArrayList();
        upcomingTestList = new ArrayList();
        class_id_selected.setText("");
        // Empties every table of the local quiz database each time this screen is created, before
        // any request goes out.
        new QuizDatabase(this).clearAllTables();

        // Each RecyclerView gets its own vertical, non-reversed LayoutManager, because one
        // LayoutManager instance cannot be attached to two RecyclerViews.
        LinearLayoutManager layoutManager = new LinearLayoutManager(AnalyserTestListParentActivity.this, LinearLayoutManager.VERTICAL, false);
        recycle_missed_test.setLayoutManager(layoutManager);
        recycle_missed_test.setNestedScrollingEnabled(false);

        LinearLayoutManager layoutManager_p = new LinearLayoutManager(AnalyserTestListParentActivity.this, LinearLayoutManager.VERTICAL, false);
        recycle_submit_test.setLayoutManager(layoutManager_p);
        recycle_submit_test.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager_s = new LinearLayoutManager(AnalyserTestListParentActivity.this, LinearLayoutManager.VERTICAL, false);
        recycle_upcoming_test.setLayoutManager(layoutManager_s);
        recycle_upcoming_test.setNestedScrollingEnabled(false);

        LinearLayoutManager layoutManager_m = new LinearLayoutManager(AnalyserTestListParentActivity.this, LinearLayoutManager.VERTICAL, false);
        recycle_open_test.setLayoutManager(layoutManager_m);
        recycle_open_test.setNestedScrollingEnabled(false);
        // When offline nothing is requested, the lists stay empty and apiHelper stays null, which
        // logPageEvent checks for.
        if (NetworkUtils.isNetworkAvailable(AnalyserTestListParentActivity.this)) {
            // The reply to the request goes to this listener, which is constructed with the
            // activity itself.
            AnalyserTestListResponseListener myReqSuccessListener = new AnalyserTestListResponseListener(AnalyserTestListParentActivity.this);
            this.apiHelper = new ApiClient(myReqSuccessListener, AnalyserTestListParentActivity.this);
            JSONObject object = new JSONObject();
            // A JSONException here is only printed, so the request still goes out with whatever
            // keys were added before the failure.
            try {
                object.put("student_id", childId);
                object.put("class_id", classId);
                object.put("device_id", App.androidId);
                // parent_id comes from the parent stored in the session, so getParentDetail must
                // return a non-null parent at this point.
                object.put("parent_id", SessionManager.getInstance(AnalyserTestListParentActivity.this).getParentDetail().parentId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            apiHelper.postJsonRetry(ApiUrls.parentAnalyzerTestListUrl, object);
        }
        // Routes a row tap by status: "upcome", "miss", "open" and "submit", matched ignoring
        // case, pick the list, and the item's testSource picks the screen. JEE goes to the JEE
        // syllabus screen and ANA to the analyser syllabus screen, each given aits_id, childId,
        // childName and class_id. Any other status or source does nothing. For example, status
        // "Miss" with position 2 reads missedTestList.get(2); if its source is "jee", it sets
        // testType to "JEE" and opens the JEE syllabus screen.
        TestItemListener listener = new TestItemListener() {
            @Override
            public void onItemClick(int position, String status) {
                if (status.equalsIgnoreCase("upcome")) {
                    // testSource must be non-null, since equalsIgnoreCase is called on it.
                    if (upcomingTestList.get(position).testSource.equalsIgnoreCase("JEE")) {
                        testType = "JEE";
                        Intent intent = new Intent(AnalyserTestListParentActivity.this, JEEShikharTestSyllabusParentActivity.class);
                        intent.putExtra("aits_id", upcomingTestList.get(position).testId);
                        intent.putExtra("childId", childId);
                        intent.putExtra("childName", childName);
                        intent.putExtra("class_id", classId);
                        startActivity(intent);
                    }

                    if (upcomingTestList.get(position).testSource.equalsIgnoreCase("ANA")) {
                        Intent intent = new Intent(AnalyserTestListParentActivity.this, AnalyserTestSyllabusParentActivity.class);
                        intent.putExtra("aits_id", upcomingTestList.get(position).testId);
                        intent.putExtra("childId", childId);
                        intent.putExtra("childName", childName);
                        intent.putExtra("class_id", classId);
                        startActivity(intent);
                    }
                }
                // The status checks are separate ifs rather than else-ifs, but one string can
                // equal only one of the four values, so at most one branch runs; the same holds
                // for the JEE and ANA source checks inside each branch.
                if (status.equalsIgnoreCase("miss")) {
                    if (missedTestList.get(position).testSource.equalsIgnoreCase("JEE")) {
                        testType = "JEE";
                        Intent intent = new Intent(AnalyserTestListParentActivity.this, JEEShikharTestSyllabusParentActivity.class);
                        intent.putExtra("aits_id", missedTestList.get(position).testId);
                        intent.putExtra("childId", childId);
                        intent.putExtra("childName", childName);
                        intent.putExtra("class_id", classId);
                        startActivity(intent);
                    }

                    if (missedTestList.get(position).testSource.equalsIgnoreCase("ANA")) {
                        Intent intent = new Intent(AnalyserTestListParentActivity.this, AnalyserTestSyllabusParentActivity.class);
                        intent.putExtra("aits_id", missedTestList.get(position).testId);
                        intent.putExtra("childId", childId);
                        intent.putExtra("childName", childName);
                        intent.putExtra("class_id", classId);
                        startActivity(intent);
                    }
                }
                if (status.equalsIgnoreCase("open")) {

                    if (openTestList.get(position).testSource.equalsIgnoreCase("JEE")) {
                        testType = "JEE";
                        Intent intent = new Intent(AnalyserTestListParentActivity.this, JEEShikharTestSyllabusParentActivity.class);
                        intent.putExtra("aits_id", openTestList.get(position).testId);
                        intent.putExtra("childId", childId);
                        intent.putExtra("childName", childName);
                        intent.putExtra("class_id", classId);
                        startActivity(intent);
                    }
                    if (openTestList.get(position).testSource.equalsIgnoreCase("ANA")) {
                        Intent intent = new Intent(AnalyserTestListParentActivity.this, AnalyserTestSyllabusParentActivity.class);
                        intent.putExtra("aits_id", openTestList.get(position).testId);
                        intent.putExtra("childId", childId);
                        intent.putExtra("childName", childName);
                        intent.putExtra("class_id", classId);
                        startActivity(intent);
                    }
                }
                if (status.equalsIgnoreCase("submit")) {

                    if (submitTestList.get(position).testSource.equalsIgnoreCase("JEE")) {
                        testType = "JEE";
                        Intent intent = new Intent(AnalyserTestListParentActivity.this, JEEShikharTestSyllabusParentActivity.class);
                        intent.putExtra("aits_id", submitTestList.get(position).testId);
                        intent.putExtra("childId", childId);
                        intent.putExtra("childName", childName);
                        intent.putExtra("class_id", classId);
                        startActivity(intent);
                    }

                    if (submitTestList.get(position).testSource.equalsIgnoreCase("ANA")) {
                        Intent intent = new Intent(AnalyserTestListParentActivity.this, AnalyserTestSyllabusParentActivity.class);
                        intent.putExtra("aits_id", submitTestList.get(position).testId);
                        intent.putExtra("childId", childId);
                        intent.putExtra("childName", childName);
                        intent.putExtra("class_id", classId);
                        startActivity(intent);
                    }

                }
            }
        };
        // Only a "submit" action is handled. A JEE test opens the JEE analysis screen and an ANA
        // test opens the analyser analysis screen, both given testId and testName from
        // submitTestList plus the child's id, name and class. Note that these extra keys differ
        // from the tap routing, which uses aits_id.
        backHomeListener = new TestActionListener() {
            @Override
            public void onTestAction(int position, String status) {
                if (status.equalsIgnoreCase("submit")) {

                    if (submitTestList.get(position).testSource.equalsIgnoreCase("JEE")) {
                        testType = "JEE";
                        Intent intent = new Intent(AnalyserTestListParentActivity.this, JEEShikharAnalysisParentActivity.class)
                                .putExtra("testId", submitTestList.get(position).testId)
                                .putExtra("testName", submitTestList.get(position).testName);
                        intent.putExtra("childId", childId);
                        intent.putExtra("childName", childName);
                        intent.putExtra("class_id", classId);
                        startActivity(intent);
                    }

                    if (submitTestList.get(position).testSource.equalsIgnoreCase("ANA")) {
                        Intent intent = new Intent(AnalyserTestListParentActivity.this, AnalyserAnalysisParentActivity.class)
                                .putExtra("testId", submitTestList.get(position).testId)
                                .putExtra("testName", submitTestList.get(position).testName);
                        intent.putExtra("childId", childId);
                        intent.putExtra("childName", childName);
                        intent.putExtra("class_id", classId);
                        startActivity(intent);
                    }
                }
            }
        };

    }

    /**
     * Opens the dashboard and finishes this screen.
     */
    @OnClick(R.id.id_bacck_home)
    public void backToHome(View view) {
        // The success event goes out before the dashboard opens; finish then removes this screen,
        // so pressing back from the dashboard does not return here.
        logPageEvent("success");
        startActivity(new Intent(AnalyserTestListParentActivity.this, ParentDashboardActivvity.class));
        finish();
    }

    /**
     * Reports a page view for this screen to the parent activity endpoint, tagged with the given
     * status. The device id is sent as ip_address, the user agent reads "android | sdk | brand |
     * model" from the App fields, and date_time is the current time as yyyy-MM-dd HH:mm:ss.
     * Appending "" turns the parent id into a string whatever its type.
     */
    public void logPageEvent(String status) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String currentDateTime = DateUtils.formatNow(sdf);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("parent_id", SessionManager.getInstance(AnalyserTestListParentActivity.this).getParentDetail().parentId + "");
            jsonObject.put("title", "Analyser Parent List");
            jsonObject.put("page_name", "Analyser Parent List Screen");
            jsonObject.put("page_link", ApiUrls.analyzerTestListUrl);
            jsonObject.put("referral_page", "Parent Dashboard Screen");
            jsonObject.put("ip_address", App.androidId);
            jsonObject.put("user_agent", ("android" + " | " + App.sdkVersion) + " | " + App.deviceBrand + " | " + App.deviceModel);
            jsonObject.put("date_time", currentDateTime);
            jsonObject.put("status", status);

        } catch (JSONException e) {
            // The JSONException is only printed, and the event is still sent with the keys set
            // before it.
            e.printStackTrace();
        }
        // apiHelper is only created when the device was online in onCreate
        if (apiHelper != null) {
            apiHelper.getJson(ApiUrls.parentActivityUrl, jsonObject);
        }
    }

    @Override
    public void onBackPressed() {
        // The default back handling normally finishes this activity first; the event and the next
        // screen follow after it.
        super.onBackPressed();
        logPageEvent("success");
        // Returns to the child detail screen, handing back the same childId, childName and
        // class_id this screen was opened with.
        startActivity(new Intent(AnalyserTestListParentActivity.this, ChildWiseDetailActivity.class).putExtra("childId", childId).putExtra("childName", childName).putExtra("class_id", classId));
    }

    @OnClick(R.id.id_back_btn)
    public void onBackclick(View view) {
        // This is the same navigation as the system back key.
        logPageEvent("success");
        startActivity(new Intent(AnalyserTestListParentActivity.this, ChildWiseDetailActivity.class).putExtra("childId", childId).putExtra("childName", childName).putExtra("class_id", classId));
        // finish is called explicitly because, unlike onBackPressed, nothing here has already
        // ended this screen.
        finish();
    }
}
