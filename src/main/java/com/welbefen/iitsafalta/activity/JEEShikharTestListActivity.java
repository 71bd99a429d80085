/*
 * Shows a student's JEE Shikhar tests in four lists (open, upcoming, missed and submitted) and
 * sends taps to the syllabus, instruction, analysis or purchase screens. onCreate binds the views,
 * clears the quiz database, and wires a search box, two click listeners and four adapters. When a
 * network is available, it then posts the student, class and device to the test list URL. The four
 * ArrayList fields hold the full lists handed to the adapters, while filterTests gives each
 * adapter a new filtered list, so click positions index the shown list. Each tap, back press and
 * back-button click logs a page view with pageOpenTime and a fresh lastActionTime.
 */
package com.welbefen.iitsafalta.activity;

import listeners.TestActionListener;
import listener.TestItemListener;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.network2.ApiClient;
import app.network2.ApiUrls;


import app.listeners.JeeShikharTestListCallback;

import app.db.QuizDatabase;

import app.network.DialogUtils;

import model.TestItem;


import session.SessionManager;


import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.adapter.AnalyserTestMissedListAdapter;
import com.welbefen.iitsafalta.adapter.AnalyserTestOpenListAdapter;
import com.welbefen.iitsafalta.adapter.AnalyserTestSubmitListAdapter;
import com.welbefen.iitsafalta.adapter.AnalyserTestUpcomingListAdapter;
import com.welbefen.iitsafalta.utility.App;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import androidx.appcompat.app.AppCompatActivity;
import connectivity.NetworkUtils;
import util.DateUtils;

public class JEEShikharTestListActivity extends AppCompatActivity {

    /**
     * These are the full, unfiltered lists, and filterTests always searches these rather than the
     * adapters' lists, so clearing the query brings every test back.
     */
    public ArrayList<TestItem> submittedTests;
    public AnalyserTestSubmitListAdapter submitAdapter;
    public ArrayList<TestItem> missedTests;
    public AnalyserTestMissedListAdapter missedAdapter;
    public ArrayList<TestItem> openTests;
    public AnalyserTestOpenListAdapter openAdapter;
    public ArrayList<TestItem> upcomingTests;
    public AnalyserTestUpcomingListAdapter upcomingAdapter;
    public static final int DEFAULT_INDEX = 0;
    /**
     * Parsed as dd-MM-yyyy HH:mm:ss each time a free or subscribed open test or a submitted test's
     * action is tapped; while it does not parse, such a tap only logs the page view and prints the
     * ParseException.
     */
    public String serverDateTime = "";
    /**
     * Set once in onCreate and sent as the open time with every page-view log, while
     * lastActionTime is reset to the current time just before each log.
     */
    public String pageOpenTime = "";
    public String lastActionTime = "";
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
     * Assigned only in onCreate when a network is available, so sendStatusLog depends on that
     * having happened.
     */
    public ApiClient serverRequest;
    @BindView(R.id.searchTest)
    public SearchView searchTest;
    public TestItemListener syllabusClickListener;
    public TestActionListener testActionClickListener;

    @Override
    public final void onBackPressed() {
        // The default back handling runs before the page view is logged and the dashboard is
        // started.
        super.onBackPressed();
        lastActionTime = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
        ApiClient apiClient = new ApiClient(this);
        apiClient.logPageView("JEE Shikhar Test List", "JEE Shikhar Test List Screen", ApiUrls.jeeshikharTestListUrl, "Dashboard Screen", pageOpenTime, lastActionTime, "success");
        startActivity(new Intent(this, MainDashboardActivity.class));
    }

    @OnClick({R.id.id_back_btn})
    public void onBackclick(View view) {
        lastActionTime = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
        ApiClient apiClient = new ApiClient(this);
        apiClient.logPageView("JEE Shikhar Test List", "JEE Shikhar Test List Screen", ApiUrls.jeeshikharTestListUrl, "Dashboard Screen", pageOpenTime, lastActionTime, "success");
        startActivity(new Intent(this, MainDashboardActivity.class));
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jee_test_series_list);
        // ButterKnife.bind has to follow setContentView because it looks the annotated views up in
        // the content view just set; every view field used below depends on it.
        ButterKnife.bind(this);
        submittedTests = new ArrayList();
        missedTests = new ArrayList();
        openTests = new ArrayList();
        upcomingTests = new ArrayList();
        class_id_selected.setText(new StringBuilder("Your Selected Class ").append(SessionManager.getInstance(this).getClassName()).toString());
        // The quiz tables are emptied every time this screen is created, before any test can be
        // opened from it.
        new QuizDatabase(this).clearAllTables();

        //Recycle item in the screen
        recycle_missed_test.setLayoutManager(new LinearLayoutManager(JEEShikharTestListActivity.this));
        // The 1 here is LinearLayoutManager.VERTICAL and false means not reversed, matching the
        // default manager given to the missed list; only the open list below has nested scrolling
        // turned off.
        recycle_submit_test.setLayoutManager(new LinearLayoutManager(recycle_missed_test.getContext(), 1, false));
        recycle_upcoming_test.setLayoutManager(new LinearLayoutManager(recycle_submit_test.getContext(), 1, false));
        recycle_open_test.setLayoutManager(new LinearLayoutManager(recycle_upcoming_test.getContext(), 1, false));
        recycle_open_test.setNestedScrollingEnabled(false);
        pageOpenTime = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
        // The listeners share these formats. Test start and end come as yyyy-MM-dd HH:mm:ss, the
        // server time as dd-MM-yyyy HH:mm:ss.
        final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        final SimpleDateFormat dmyFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        // Both a submit and every text change filter all four lists, and returning false leaves
        // the SearchView's own handling in place.
        searchTest.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                filterTests(JEEShikharTestListActivity.this, query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                filterTests(JEEShikharTestListActivity.this, newText);
                return false;
            }
        });


        //Listener for item clicks, opens the test syllabus
        syllabusClickListener = new TestItemListener() {
            // type picks which adapter's current list position indexes: "upcome", "miss", "open"
            // or "submit", compared ignoring case. Each case sends that test's testId as "aits_id"
            // to the syllabus screen, and any other type only logs the page view.
            @Override
            public void onItemClick(int position, String type) {
                lastActionTime = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
                ApiClient apiClient = new ApiClient(JEEShikharTestListActivity.this);
                apiClient.logPageView("JEE Shikhar Test List", "JEE Shikhar Test List Screen", ApiUrls.jeeshikharTestListUrl, "Dashboard Screen", pageOpenTime, lastActionTime, "success");
                if (type.equalsIgnoreCase("upcome")) {
                    Intent jeeAnalysisReport = new Intent(JEEShikharTestListActivity.this, JEEShikharTestSyllabusActivity.class);
                    jeeAnalysisReport.putExtra("aits_id", upcomingAdapter.items.get(position).testId);
                    startActivity(jeeAnalysisReport);
                }

                if (type.equalsIgnoreCase("miss")) {
                    Intent jeeAnalysisReport = new Intent(JEEShikharTestListActivity.this, JEEShikharTestSyllabusActivity.class);
                    jeeAnalysisReport.putExtra("aits_id", missedAdapter.tests.get(position).testId);
                    startActivity(jeeAnalysisReport);
                }


                if (type.equalsIgnoreCase("open")) {
                    Intent jeeAnalysisReport = new Intent(JEEShikharTestListActivity.this, JEEShikharTestSyllabusActivity.class);
                    jeeAnalysisReport.putExtra("aits_id", openAdapter.tests.get(position).testId);
                    startActivity(jeeAnalysisReport);
                }

                if (type.equalsIgnoreCase("submit")) {
                    Intent jeeAnalysisReport = new Intent(JEEShikharTestListActivity.this, JEEShikharTestSyllabusActivity.class);
                    jeeAnalysisReport.putExtra("aits_id", submitAdapter.items.get(position).testId);
                    startActivity(jeeAnalysisReport);
                }
            }
        };


        //Listener for test action clicks
        testActionClickListener = new TestActionListener() {
            // src picks the action. "open" checks membership and the time window before opening
            // the instruction screen, "submit" checks the times before opening the analysis
            // screen, and "miss" opens the instruction screen at once.
            @Override
            public void onTestAction(int position, String src) {
                // position refers to the list each adapter currently shows.
                final List<TestItem> openTests = openAdapter.tests;
                final List<TestItem> missedTests = missedAdapter.tests;
                final List<TestItem> submittedTests = submitAdapter.items;
                lastActionTime = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
                ApiClient apiClient = new ApiClient(JEEShikharTestListActivity.this);
                apiClient.logPageView("JEE Shikhar Test List", "JEE Shikhar Test List Screen", ApiUrls.jeeshikharTestListUrl, "Dashboard Screen", pageOpenTime, lastActionTime, "success");
                if (src.equalsIgnoreCase("open")) {
                    // Free tests skip the purchase check. Paid tests need subscribed "yes",
                    // otherwise the purchase dialog opens.
                    if (openTests.get(position).membershipType.equalsIgnoreCase("free")) {
                        try {
                            Date parseStartTime = dateTimeFormat.parse(openTests.get(position).startDate);
                            Date parseEndTime = dateTimeFormat.parse(openTests.get(position).endDate);
                            Date parseDate = dmyFormat.parse(serverDateTime);
                            // The test opens only when start is strictly before the server time
                            // and end is not before it, comparing full date-times.
                            if (!parseStartTime.before(parseDate) || parseEndTime.before(parseDate)) {
                                // Duration 1 is Toast.LENGTH_LONG.
                                Toast.makeText(JEEShikharTestListActivity.this, "Test Is not Open Yet", 1).show();
                            } else {
                                Intent jeeAnalysisReport = new Intent(JEEShikharTestListActivity.this, JEEShikharTestInstructionActivity.class);
                                jeeAnalysisReport.putExtra("aits_id", openTests.get(position).testId);
                                startActivity(jeeAnalysisReport);
                            }
                        } catch (ParseException e2) {
                            e2.printStackTrace();
                        }
                    } else if (openTests.get(position).subscribed.equalsIgnoreCase("yes")) {
                        try {
                            Date parseStartTime2 = dateTimeFormat.parse(openTests.get(position).startDate);
                            Date parseEndTime2 = dateTimeFormat.parse(openTests.get(position).endDate);
                            Date parseDate2 = dmyFormat.parse(serverDateTime);
                            if (!parseStartTime2.before(parseDate2) || parseEndTime2.before(parseDate2)) {
                                Toast.makeText(JEEShikharTestListActivity.this, "Test Is not Open Yet", 1).show();
                            } else {
                                Intent jeeAnalysisReport2 = new Intent(JEEShikharTestListActivity.this, JEEShikharTestInstructionActivity.class);
                                jeeAnalysisReport2.putExtra("aits_id", openTests.get(position).testId);
                                startActivity(jeeAnalysisReport2);
                            }
                        } catch (ParseException e3) {
                            e3.printStackTrace();
                        }
                    } else {
                        DialogUtils.showPurchaseDialog(JEEShikharTestListActivity.this);
                    }
                }


                if (src.equalsIgnoreCase("submit")) {
                    try {
                        Date dateStart = dateTimeFormat.parse(submittedTests.get(position).startDate);
                        Date dateEnd = dateTimeFormat.parse(submittedTests.get(position).endDate);
                        Date dateServer = dmyFormat.parse(serverDateTime);
                        // Full date-times are compared first. If start and end both lie before the
                        // server date-time, the analysis opens.
                        if (!dateEnd.before(dateServer) || !dateStart.before(dateServer)) {
                            // Otherwise compare the full date-times again
                            if (dateStart.before(dateServer) && dateEnd.before(dateServer)) {
                                // The analysis screen takes the id under "testId" and the name
                                // under "testName", not under "aits_id".
                                Intent jeeAnalysisIntent = new Intent(JEEShikharTestListActivity.this, JEEShikharAnalysisActivity.class)
                                        .putExtra("testId", submittedTests.get(position).testId)
                                        .putExtra("testName", submittedTests.get(position).testName);
                                startActivity(jeeAnalysisIntent);
                            } else {
                                // The test time has not ended yet
                                Toast.makeText(JEEShikharTestListActivity.this, "Test Analysis will be available after the test time end", 0).show();

                            }
                        } else {
                            // Start and end both lie before the server time, the test has ended
                            Intent jeeAnalysisIntent = new Intent(JEEShikharTestListActivity.this, JEEShikharAnalysisActivity.class)
                                    .putExtra("testId", submittedTests.get(position).testId)
                                    .putExtra("testName", submittedTests.get(position).testName);
                            startActivity(jeeAnalysisIntent);

                        }
                    } catch (ParseException e2) {
                        e2.printStackTrace();
                    }
                }

                // Missed tests go straight to the instruction screen with "aits_id" and
                // "testName", without a time or membership check.
                if (src.equalsIgnoreCase("miss")) {
                    Intent jeeAnalysisReport = new Intent(JEEShikharTestListActivity.this, JEEShikharTestInstructionActivity.class);
                    jeeAnalysisReport.putExtra("aits_id", missedTests.get(position).testId);
                    jeeAnalysisReport.putExtra("testName", missedTests.get(position).testName);
                    startActivity(jeeAnalysisReport);
                }
            }
        };


        //Adapter for the open test list
        openAdapter = new AnalyserTestOpenListAdapter(this, openTests, syllabusClickListener, testActionClickListener);
        // The adapters are created after both listeners because they receive them; the listeners
        // read openAdapter and the others only when tapped, by which time all four are set.
        recycle_open_test.setAdapter(openAdapter);


        //Adapter for the upcoming test list
        upcomingAdapter = new AnalyserTestUpcomingListAdapter(this, upcomingTests, syllabusClickListener);
        // Upcoming tests get only the syllabus listener, so their rows have no test action.
        recycle_upcoming_test.setAdapter(upcomingAdapter);


        //Adapter for the missed test list
        missedAdapter = new AnalyserTestMissedListAdapter(this, missedTests, syllabusClickListener, testActionClickListener);
        recycle_missed_test.setAdapter(missedAdapter);

        //Adapter for the submitted test list
        submitAdapter = new AnalyserTestSubmitListAdapter(this, submittedTests, syllabusClickListener, testActionClickListener);
        recycle_submit_test.setAdapter(submitAdapter);

        //Fetch JEE Shikhar Test list through  API call
        if (NetworkUtils.isNetworkAvailable(this)) {
            // Without a network no request is posted, the four lists stay empty and serverRequest
            // stays null.
            JeeShikharTestListCallback resultCallback = new JeeShikharTestListCallback(this);
            // serverRequest is built around a JeeShikharTestListCallback that holds this activity.
            serverRequest = new ApiClient(resultCallback, this);
            JSONObject requestData = new JSONObject();
            // A JSONException is only printed, and the request is still posted with whatever
            // fields were put.
            try {
                requestData.put("student_id", SessionManager.getInstance(this).getUserDetails().studentId);
                requestData.put("class_id", SessionManager.getInstance(this).getClassId());
                requestData.put("device_id", App.androidId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            serverRequest.postJsonRetry(ApiUrls.jeeshikharTestListUrl, requestData);
        }

    }


    /**
     * Rebuilds each adapter's list from the matching full list, keeping in their original order
     * the tests whose name contains query, ignoring case. For example, the query "mock" keeps
     * "Full Mock 2" and drops "Part Test 1". An empty query keeps every test because every string
     * contains the empty string. Each adapter gets a new list, so the full field lists are never
     * changed.
     */
    public static void filterTests(JEEShikharTestListActivity activity, String query) {
        // Filter tests based on search query
        ArrayList<TestItem> filteredOpenTests = new ArrayList<>();
        for (TestItem test : activity.openTests) {
            if (test.testName.toLowerCase().contains(query.toLowerCase())) {
                filteredOpenTests.add(test);
            }
        }
        ArrayList<TestItem> filteredUpcomingTests = new ArrayList<>();
        for (TestItem test : activity.upcomingTests) {
            if (test.testName.toLowerCase().contains(query.toLowerCase())) {
                filteredUpcomingTests.add(test);
            }
        }
        ArrayList<TestItem> filteredMissedTests = new ArrayList<>();
        for (TestItem test : activity.missedTests) {
            if (test.testName.toLowerCase().contains(query.toLowerCase())) {
                filteredMissedTests.add(test);
            }
        }
        ArrayList<TestItem> filteredSubmittedTests = new ArrayList<>();
        for (TestItem test : activity.submittedTests) {
            if (test.testName.toLowerCase().contains(query.toLowerCase())) {
                filteredSubmittedTests.add(test);
            }
        }
        // Update adapter data with filtered tests
        activity.openAdapter.tests = filteredOpenTests;
        activity.openAdapter.notifyDataSetChanged();
        activity.upcomingAdapter.items = filteredUpcomingTests;
        activity.upcomingAdapter.notifyDataSetChanged();
        activity.missedAdapter.tests = filteredMissedTests;
        activity.missedAdapter.notifyDataSetChanged();
        activity.submitAdapter.items = filteredSubmittedTests;
        activity.submitAdapter.notifyDataSetChanged();
    }

    /**
     * Compares two "HH:mm" times with no date part. For example, "09:30" against "10:00" gives
     * true and equal times give false. A string that does not parse makes it return false after
     * printing the error.
     */
    public static boolean isTimeBefore(JEEShikharTestListActivity activity, String time1, String time2) {
        DateFormat formatter = new SimpleDateFormat("HH:mm");
        boolean isBefore = false;
        try {
            Date date1 = formatter.parse(time1);
            Date date2 = formatter.parse(time2);
            isBefore = date1.before(date2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return isBefore;
    }


    /**
     * Sends one user-activity record, stamped with the current time as yyyy-MM-dd HH:mm:ss and
     * carrying the given status, to the store-activity URL through serverRequest, which onCreate
     * must already have assigned.
     */
    public final void sendStatusLog(String status) {
        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateFormatted = DateUtils.formatNow(format);
        JSONObject logData = new JSONObject();
        try {
            // Concatenating with "" stores the student id as a string.
            logData.put("student_id", "" + SessionManager.getInstance(this).getUserDetails().studentId);
            logData.put("title", "JEE Shikhar List");
            logData.put("page_name", "JEE Shikhar List Screen");
            logData.put("page_link", ApiUrls.jeeshikharTestListUrl);
            logData.put("referral_page", "Dashboard Screen");
            logData.put("ip_address", App.androidId);
            // Gives a value shaped like "android | sdk | brand | model" from the App fields.
            logData.put("user_agent", "android | " + App.sdkVersion + " | " + App.deviceBrand + " | " + App.deviceModel);
            logData.put("date_time", dateFormatted);
            logData.put("status", status);
        } catch (JSONException e) {
            // The error is only printed, and the record is still sent with the fields put so far.
            e.printStackTrace();
        }
        serverRequest.getJson(ApiUrls.storeUserActivityUrl, logData);
    }


}
