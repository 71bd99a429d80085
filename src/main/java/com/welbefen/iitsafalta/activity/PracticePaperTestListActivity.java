/*
 * Shows a student's practice test series as four lists (open, upcoming, missed and submitted),
 * each in its own RecyclerView with its own adapter. onCreate creates the empty source lists and
 * the adapters, and wires a search box that narrows all four lists by test name. If the network is
 * available, it then posts the student, class, type and year to the test series URL, with a
 * PracticePaperListResponseListener as the callback. Two item listeners, shared by the adapters,
 * log a page view and open the syllabus, instruction or analysis screen for the tapped test. The
 * back button and system back both log the visit and open the year screen.
 */
package com.welbefen.iitsafalta.activity;

import listeners.TestActionListener;
import listener.TestItemListener;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.network2.ApiClient;
import app.network2.ApiUrls;

import app.db.QuizDatabase;

import app.network.DialogUtils;

import app.listeners.PracticePaperListResponseListener;

import session.SessionManager;

import model.TestItem;


import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.adapter.AnalyserTestMissedListAdapter;
import com.welbefen.iitsafalta.adapter.AnalyserTestSubmitListAdapter;
import com.welbefen.iitsafalta.adapter.AnalyserTestUpcomingListAdapter;
import com.welbefen.iitsafalta.adapter.PracticeTestSeriesOpenListAdapter;
import com.welbefen.iitsafalta.utility.App;



import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import androidx.appcompat.app.AppCompatActivity;
import connectivity.NetworkUtils;
import util.DateUtils;

public class PracticePaperTestListActivity extends AppCompatActivity {

    /**
     * These are static, so every instance shares them, and each onCreate overwrites them with the
     * "type_id" and "year" extras; getStringExtra yields null for an extra that is absent.
     */
    public static String typeId = "";
    public static String year = "";
    @BindView(R.id.recycle_missed_test)
    public RecyclerView recycle_missed_test;
    @BindView(R.id.recycle_submit_test)
    public RecyclerView recycle_submit_test;
    @BindView(R.id.recycle_upcoming_test)
    public RecyclerView recycle_upcoming_test;
    @BindView(R.id.recycle_open_test)
    public RecyclerView recycle_open_test;
    /**
     * These are the unfiltered source lists and start as the same objects the adapters receive.
     * filterTests only reads them and gives the adapters new lists, so a search never removes
     * items from them.
     */
    public ArrayList submitTests, missedTests, openTests, upcomingTests;
    public PracticeTestSeriesOpenListAdapter openListAdapter;
    public AnalyserTestUpcomingListAdapter upcomingListAdapter;
    public AnalyserTestSubmitListAdapter submitListAdapter;
    public AnalyserTestMissedListAdapter missedListAdapter;
    /**
     * startTime is stamped once in onCreate. endTime is restamped before each page-view log, so
     * each log spans from opening the screen to that action.
     */
    public String startTime = "", endTime = "";
    /**
     * This is set only in onCreate and only when the network was available, with the list response
     * listener as its callback.
     */
    public ApiClient apiRequest;
    public TestItemListener itemClickListener;
    public TestActionListener itemActionListener;
    @BindView(R.id.class_id_selected)
    public TextView class_id_selected;
    @BindView(R.id.searchTest)
    public SearchView searchTest;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_paper_test_list);
        ButterKnife.bind(this);

        typeId = getIntent().getStringExtra("type_id");
        year = getIntent().getStringExtra("year");

        submitTests = new ArrayList();
        missedTests = new ArrayList();
        openTests = new ArrayList();
        upcomingTests = new ArrayList();

        class_id_selected.setText("Your Selected Class " + SessionManager.getInstance(this).getClassName());
        // Every table in QuizDatabase is cleared each time this screen is created.
        new QuizDatabase(this).clearAllTables();

        // Each list scrolls vertically with nested scrolling turned off, so a scrolling parent in
        // the layout, if any, handles the scroll for all four lists together.
        recycle_missed_test.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recycle_missed_test.setNestedScrollingEnabled(false);
        recycle_submit_test.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recycle_submit_test.setNestedScrollingEnabled(false);
        recycle_upcoming_test.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recycle_upcoming_test.setNestedScrollingEnabled(false);
        recycle_open_test.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recycle_open_test.setNestedScrollingEnabled(false);
        // The pattern uses a 24-hour clock (HH), which matches the timestamps sent with page views
        // and activity logs.
        SimpleDateFormat dtf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        startTime = DateUtils.formatNow(dtf);


        // Submit and every text change run the same filter, so the lists narrow on each keystroke.
        // Returning false leaves the SearchView's default handling in place.
        searchTest.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                filterTests(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                filterTests(newText);
                return false;
            }
        });

        // The type tags are "upcome", "miss", "open" and "submit", compared without regard to
        // case. A test whose testSource is "series" opens PracticeTestSyllabusActivity with its
        // testId as "aits_id". Any other source or tag opens nothing.
        itemClickListener = (position, type) -> {
            // Positions index the lists the adapters currently show, which may be filtered.
            List<TestItem> upcomingTests = upcomingListAdapter.items, missedTests = missedListAdapter.tests,
                    openTests = openListAdapter.tests, submitTests = submitListAdapter.items;
            // The page view is logged, with analyzerTestListUrl as the link, before the type
            // checks, so it is sent even when no screen opens.
            SimpleDateFormat dtf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            endTime = DateUtils.formatNow(dtf1);
            new ApiClient(this).logPageView("Series Test List", "Series Test List Screen", ApiUrls.analyzerTestListUrl, "Dashboard Screen",
                    startTime, endTime, "success");
            // Only one of these independent checks can match, because the four tags differ.
            if (type.equalsIgnoreCase("upcome"))
                if (((TestItem) upcomingTests.get(position)).testSource.equalsIgnoreCase("series")) {
                    String typeId2 = typeId;
                    startActivity(new Intent(this, PracticeTestSyllabusActivity.class).putExtra("aits_id", ((TestItem) upcomingTests.get(position)).testId));
                }
            if (type.equalsIgnoreCase("miss"))
                if (((TestItem) missedTests.get(position)).testSource.equalsIgnoreCase("series")) {
                    String typeId2 = typeId;

                    startActivity(new Intent(this, PracticeTestSyllabusActivity.class).putExtra("aits_id", ((TestItem) missedTests.get(position)).testId));
                }
            if (type.equalsIgnoreCase("open"))
                if (((TestItem) openTests.get(position)).testSource.equalsIgnoreCase("series")) {
                    String typeId2 = typeId;

                    startActivity(new Intent(this, PracticeTestSyllabusActivity.class).putExtra("aits_id", ((TestItem) openTests.get(position)).testId));
                }
            if (type.equalsIgnoreCase("submit"))
                if (((TestItem) submitTests.get(position)).testSource.equalsIgnoreCase("series")) {
                    String typeId2 = typeId;
                    startActivity(new Intent(this, PracticeTestSyllabusActivity.class).putExtra("aits_id", ((TestItem) submitTests.get(position)).testId));
                }

        };


        // This listener has no "upcome" branch, which matches the upcoming adapter, since that
        // adapter is given only itemClickListener. Open and missed series tests go to the
        // instruction screen, and submitted ones go to the analysis screen.
        itemActionListener = (position, type) -> {
            // Positions index the lists the adapters currently show, which may be filtered.
            List<TestItem> missedTests = missedListAdapter.tests,
                    openTests = openListAdapter.tests, submitTests = submitListAdapter.items;
            SimpleDateFormat dtf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            endTime = DateUtils.formatNow(dtf1);
            // Unlike the click listener, this log uses testseriesListUrl as the page link.
            new ApiClient(this).logPageView("Series Test List", "Series Test List Screen", ApiUrls.testseriesListUrl, "Dashboard Screen",
                    startTime, endTime, "success");
            if (type.equalsIgnoreCase("open"))
                if (((TestItem) openTests.get(position)).testSource.equalsIgnoreCase("series")) {
                    String typeId2 = typeId;
                    // A free test opens directly. Otherwise subscribed must equal "yes", ignoring
                    // case. For example, membershipType "paid" with subscribed "no" shows the
                    // purchase dialog, while "paid" with "YES" opens the instructions.
                    if (((TestItem) openTests.get(position)).membershipType.equalsIgnoreCase("free")) {
                        startActivity(new Intent(this, PracticeTestInstructionActivity.class).putExtra("aits_id", ((TestItem) openTests.get(position)).testId));
                    } else {
                        if (((TestItem) openTests.get(position)).subscribed.equalsIgnoreCase("yes")) {
                            startActivity(new Intent(this, PracticeTestInstructionActivity.class).putExtra("aits_id", ((TestItem) openTests.get(position)).testId));
                        } else {
                            DialogUtils.showPurchaseDialog(this);
                        }
                    }
                }
            if (type.equalsIgnoreCase("submit"))
                if (((TestItem) submitTests.get(position)).testSource.equalsIgnoreCase("series")) {
                    String typeId2 = typeId;
                    // The analysis screen needs both testId and testName, whereas the other
                    // branches pass only "aits_id".
                    startActivity(new Intent(this, PracticeTestSeriesAnalysisActivity.class)
                            .putExtra("testId", ((TestItem) submitTests.get(position)).testId).putExtra("testName", ((TestItem) submitTests.get(position)).testName));
                }
            if (type.equalsIgnoreCase("miss"))
                if (((TestItem) missedTests.get(position)).testSource.equalsIgnoreCase("series")) {
                    String typeId2 = typeId;
                    startActivity(new Intent(this, PracticeTestInstructionActivity.class).putExtra("aits_id", ((TestItem) missedTests.get(position)).testId));
                }

        };

        // The adapters start on the same list objects as the fields. Until a search runs, the
        // lists the adapters hold and the source lists are identical.
        openListAdapter = new PracticeTestSeriesOpenListAdapter(this, openTests, itemClickListener, itemActionListener);
        recycle_open_test.setAdapter(openListAdapter);

        upcomingListAdapter = new AnalyserTestUpcomingListAdapter(this, upcomingTests, itemClickListener);
        recycle_upcoming_test.setAdapter(upcomingListAdapter);

        missedListAdapter = new AnalyserTestMissedListAdapter(this, missedTests, itemClickListener, itemActionListener);
        recycle_missed_test.setAdapter(missedListAdapter);

        submitListAdapter = new AnalyserTestSubmitListAdapter(this, submitTests, itemClickListener, itemActionListener);
        recycle_submit_test.setAdapter(submitListAdapter);


        // When offline, no request is sent and all four lists stay empty.
        if (NetworkUtils.isNetworkAvailable(PracticePaperTestListActivity.this)) {
            PracticePaperListResponseListener mCallBack = new PracticePaperListResponseListener(this);
            apiRequest = new ApiClient(mCallBack, PracticePaperTestListActivity.this);
            JSONObject object = new JSONObject();
            try {
                object.put("student_id", SessionManager.getInstance(this).getUserDetails().studentId);
                object.put("class_id", SessionManager.getInstance(this).getClassId());
                // type_id and year are read from the intent again, giving the same values stored
                // in the static fields above.
                object.put("type_id", getIntent().getStringExtra("type_id"));
                object.put("device_id", App.androidId);
                object.put("year", getIntent().getStringExtra("year"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The response goes to the PracticePaperListResponseListener given to this ApiClient.
            apiRequest.postJsonRetry(ApiUrls.testseriesListUrl, object);

        }

    }


    /**
     * Builds a user-activity record and sends it with getJson to storeUserActivityUrl. The record
     * holds the student id, the page identity, the device id as ip_address, a user agent of the
     * form "android | sdk | brand | model", the current time and the given status. It needs
     * apiRequest, which onCreate assigns only when the network was available.
     */
    public final void logPageStatus(String status) {
        SimpleDateFormat dtf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String currentDate = DateUtils.formatNow(dtf);
        JSONObject object = new JSONObject();
        try {
            object.put("student_id", "" + SessionManager.getInstance(this).getUserDetails().studentId);
            object.put("title", "Series List");
            object.put("page_name", "Series List Screen");
            object.put("page_link", ApiUrls.analyzerTestListUrl);
            object.put("referral_page", "Dashboard Screen");
            object.put("ip_address", App.androidId);
            object.put("user_agent", "android | " + App.sdkVersion + " | " + App.deviceBrand + " | " + App.deviceModel);
            object.put("date_time", currentDate);
            object.put("status", status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        apiRequest.getJson(ApiUrls.storeUserActivityUrl, object);
    }


    /**
     * Keeps tests whose name contains the query as a case-insensitive substring; for example,
     * "mock" matches "JEE Mock 2". An empty query matches every name, so clearing the search
     * restores the full lists.
     */
    private void filterTests(String query) {
        ArrayList<TestItem> filteredOpenTests = new ArrayList<>();
        for (TestItem test : (ArrayList<TestItem>) openTests) {
            if (test.testName.toLowerCase().contains(query.toLowerCase())) {
                filteredOpenTests.add(test);
            }
        }

        ArrayList<TestItem> filteredUpcomingTests = new ArrayList<>();
        for (TestItem test : (ArrayList<TestItem>) upcomingTests) {
            if (test.testName.toLowerCase().contains(query.toLowerCase())) {
                filteredUpcomingTests.add(test);
            }
        }

        ArrayList<TestItem> filteredMissedTests = new ArrayList<>();
        for (TestItem test : (ArrayList<TestItem>) missedTests) {
            if (test.testName.toLowerCase().contains(query.toLowerCase())) {
                filteredMissedTests.add(test);
            }
        }

        ArrayList<TestItem> filteredSubmitTests = new ArrayList<>();
        for (TestItem test : (ArrayList<TestItem>) submitTests) {
            if (test.testName.toLowerCase().contains(query.toLowerCase())) {
                filteredSubmitTests.add(test);
            }
        }

        // Each adapter gets a new list object, so the item listeners, which read the adapters'
        // lists, resolve positions against what is on screen.
        openListAdapter.tests = filteredOpenTests;
        openListAdapter.notifyDataSetChanged();

        upcomingListAdapter.items = filteredUpcomingTests;
        upcomingListAdapter.notifyDataSetChanged();

        missedListAdapter.tests = filteredMissedTests;
        missedListAdapter.notifyDataSetChanged();

        submitListAdapter.items = filteredSubmitTests;
        submitListAdapter.notifyDataSetChanged();
    }


    /**
     * Logs the visit, then opens the year screen with PracticeTestPaperActivity.selectedTypeId
     * rather than this screen's typeId, and finishes this activity.
     */
    @OnClick({R.id.id_back_btn})
    public void onBackclick(View v) {
        SimpleDateFormat dtf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        endTime = DateUtils.formatNow(dtf);
        new ApiClient(this).logPageView("Series Test List", "Series Test List Screen", ApiUrls.testseriesListUrl, "Dashboard Screen",
                startTime, endTime, "success");
        startActivity(new Intent(this, PracticeTestPaperYearActivity.class).putExtra("type_id",PracticeTestPaperActivity.selectedTypeId));
        finish();
    }

    /**
     * super.onBackPressed runs first and finishes this activity. The log and the start of the year
     * screen still run afterwards, giving the same result as onBackclick.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        SimpleDateFormat dtf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        endTime = DateUtils.formatNow(dtf);
        new ApiClient(this).logPageView("Series Test List", "Series Test List Screen", ApiUrls.testseriesListUrl, "Dashboard Screen",
                startTime, endTime, "success");
        startActivity(new Intent(this, PracticeTestPaperYearActivity.class).putExtra("type_id",PracticeTestPaperActivity.selectedTypeId));
    }
}
