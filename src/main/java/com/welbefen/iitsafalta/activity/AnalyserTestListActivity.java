/*
 * Shows the student's tests in four lists: open, upcoming, missed and submitted. The lists can be
 * narrowed by a search box, and taps open syllabus, instruction, analysis or purchase screens.
 * onCreate binds the views and builds the four full lists, one adapter per list and two tap
 * listeners, then posts the test-list request with a listener built on this activity. The tap
 * listeners read the rows each adapter currently holds, not the full lists. Filtering replaces
 * those adapter lists. Routing depends on the tag the adapter passes, the row's testSource ("JEE"
 * or "ANA"), its membership and subscription values, and a time window checked against the public
 * serverTime field. Every tap and every back action also logs a page view covering the time from
 * creation to that moment.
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
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.db.QuizDatabase;
import app.listeners.AnalyserTestListListener;
import app.network.DialogUtils;
import app.network2.ApiClient;
import app.network2.ApiUrls;

import session.SessionManager;

import model.TestItem;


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

public class AnalyserTestListActivity extends AppCompatActivity {
    /**
     * Injected by ButterKnife.bind in onCreate; these views are null until that call has run.
     */
    @BindView(R.id.recycle_open_test)
    public RecyclerView recycle_open_test;
    @BindView(R.id.recycle_upcoming_test)
    public RecyclerView recycle_upcoming_test;
    @BindView(R.id.recycle_missed_test)
    public RecyclerView recycle_missed_test;
    @BindView(R.id.recycle_submit_test)
    public RecyclerView recycle_submit_test;
    @BindView(R.id.searchTest)
    public SearchView searchTest;
    @BindView(R.id.class_id_selected)
    public TextView class_id_selected;

    /**
     * Full, unfiltered rows for each section. The adapters start on these same list objects, but
     * filterTests later hands them new filtered lists and never changes these.
     */
    public ArrayList<TestItem> openList,upcomingList, submitList, missedList;
    public AnalyserTestOpenListAdapter openAdapter;
    public AnalyserTestUpcomingListAdapter upcomingAdapter;
    public AnalyserTestMissedListAdapter missedAdapter;
    public AnalyserTestSubmitListAdapter submitAdapter;
    public ApiClient apiCaller;
    /**
     * Static, so the value is shared by every instance of this screen and outlives it. Each routed
     * tap sets it to "JEE" or "ANA" before starting the next screen; it keeps its last value
     * otherwise.
     */
    public static String testType="";
    /**
     * Row-tap handler given to all four adapters; each adapter passes its own tag ("open",
     * "upcome", "miss" or "submit") as from.
     */
    public TestItemListener itemListener;
    /**
     * Action handler given to the open, missed and submitted adapters only, so it has no "upcome"
     * branch.
     */
    public TestActionListener openListener;

    /**
     * serverTime must match format3 ("dd-MM-yyyy HH:mm:ss"). While it is still empty, every time
     * check below throws ParseException, which is caught, and the tap then does nothing visible.
     * screenOpenTime is set once in onCreate; screenCloseTime is overwritten on each logged
     * action.
     */
    public String serverTime = "", screenOpenTime = "", screenCloseTime = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_test_series_list);
        ButterKnife.bind(this);

        submitList = new ArrayList<>();
        missedList = new ArrayList<>();
        openList = new ArrayList<>();
        upcomingList = new ArrayList<>();
        class_id_selected.setText("Your Selected Class "+SessionManager.getInstance(this).getClassName());

        // Runs clearAllTables on a fresh QuizDatabase each time this screen is created, before any
        // list is requested.
        new QuizDatabase(this).clearAllTables();

        // Each RecyclerView gets its own LinearLayoutManager, because a layout manager can be
        // attached to only one RecyclerView at a time.
        RecyclerView.LayoutManager mLayoutManager1 = new LinearLayoutManager(AnalyserTestListActivity.this);
        recycle_missed_test.setLayoutManager(mLayoutManager1);
        recycle_missed_test.setItemAnimator(new DefaultItemAnimator());
        // Not fixed size, since each search replaces the list and the row count changes.
        recycle_missed_test.setHasFixedSize(false);

        RecyclerView.LayoutManager mLayoutManager2 = new LinearLayoutManager(AnalyserTestListActivity.this);
        recycle_submit_test.setLayoutManager(mLayoutManager2);
        recycle_submit_test.setItemAnimator(new DefaultItemAnimator());
        recycle_submit_test.setHasFixedSize(false);

        RecyclerView.LayoutManager mLayoutManager3 = new LinearLayoutManager(AnalyserTestListActivity.this);
        recycle_upcoming_test.setLayoutManager(mLayoutManager3);
        recycle_upcoming_test.setItemAnimator(new DefaultItemAnimator());
        recycle_upcoming_test.setHasFixedSize(false);

        RecyclerView.LayoutManager mLayoutManager4 = new LinearLayoutManager(AnalyserTestListActivity.this);
        // The open list gets no explicit item animator or fixed-size setting, only nested
        // scrolling turned off.
        recycle_open_test.setLayoutManager(mLayoutManager4);
        recycle_open_test.setNestedScrollingEnabled(false);

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Start of the visit. Every logPageView call reports from this moment to the time of the
        // tap or back action.
        screenOpenTime = DateUtils.formatNow(format);

        // format1 reduces dates to time of day for isTimeBefore. format2 reads a row's startDate
        // and endDate. format3 reads serverTime, which uses a different day-first order.
        final SimpleDateFormat format1 = new SimpleDateFormat("HH:mm:ss");
        final SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        final SimpleDateFormat format3 = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");

        // Both callbacks refilter from the full lists, so deleting characters widens the results
        // again. Returning false leaves the SearchView's own handling in place.
        searchTest.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String query) {
                filterTests(query);
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String newText) {
                filterTests(newText);
                return false;
            }
        });

        // Row taps only open syllabus screens: "JEE" rows go to JEEShikharTestSyllabusActivity and
        // "ANA" rows to AnalyserTestSyllabusActivity, passing the row's testId as "aits_id". A
        // testSource matching neither starts nothing, though the visit is still logged.
        itemListener = new TestItemListener() {
            @Override
            public void onItemClick(int position, String from) {
                // position refers to the list each adapter currently shows.
                final List<TestItem> openList = openAdapter.tests;
                // The upcoming and submitted adapters keep their rows in a field named items; the
                // open and missed adapters use tests.
                final List<TestItem> upcomingList = upcomingAdapter.items;
                final List<TestItem> missedList = missedAdapter.tests;
                final List<TestItem> submitList = submitAdapter.items;
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // Logged before any routing, so a tap that opens nothing still sends a page view.
                screenCloseTime = DateUtils.formatNow(format);
                ApiClient apiCaller = new ApiClient(AnalyserTestListActivity.this);
                apiCaller.logPageView("Analyser Test List",
                        "Analyser Test List Screen",
                        ApiUrls.analyzerTestListUrl,
                        "Dashboard Screen",
                        screenOpenTime,
                        screenCloseTime,
                        "success");

                // from and testSource are compared with equalsIgnoreCase called on them, so both
                // must be non-null for the tap to work.
                if (from.equalsIgnoreCase("upcome")) {
                    if (upcomingList.get(position).testSource.equalsIgnoreCase("JEE")) {
                        testType="JEE";
                        Intent intent = new Intent(AnalyserTestListActivity.this, JEEShikharTestSyllabusActivity.class);
                        intent.putExtra("aits_id", upcomingList.get(position).testId);
                        startActivity(intent);
                    }
                    if (upcomingList.get(position).testSource.equalsIgnoreCase("ANA")) {
                        testType="ANA";
                        Intent intent = new Intent(AnalyserTestListActivity.this, AnalyserTestSyllabusActivity.class);
                        intent.putExtra("aits_id", upcomingList.get(position).testId);
                        startActivity(intent);
                    }
                }
                if (from.equalsIgnoreCase("miss")) {
                    if (missedList.get(position).testSource.equalsIgnoreCase("JEE")) {
                        testType="JEE";
                        Intent intent = new Intent(AnalyserTestListActivity.this, JEEShikharTestSyllabusActivity.class);
                        intent.putExtra("aits_id", missedList.get(position).testId);
                        startActivity(intent);
                    }
                    if (missedList.get(position).testSource.equalsIgnoreCase("ANA")) {
                        testType="ANA";
                        Intent intent = new Intent(AnalyserTestListActivity.this, AnalyserTestSyllabusActivity.class);
                        intent.putExtra("aits_id", missedList.get(position).testId);
                        startActivity(intent);
                    }
                }
                if (from.equalsIgnoreCase("open")) {
                    if (openList.get(position).testSource.equalsIgnoreCase("JEE")) {
                        testType="JEE";
                        Intent intent = new Intent(AnalyserTestListActivity.this, JEEShikharTestSyllabusActivity.class);
                        intent.putExtra("aits_id", openList.get(position).testId);
                        startActivity(intent);
                    }
                    if (openList.get(position).testSource.equalsIgnoreCase("ANA")) {
                        testType="ANA";
                        Intent intent = new Intent(AnalyserTestListActivity.this, AnalyserTestSyllabusActivity.class);
                        intent.putExtra("aits_id", openList.get(position).testId);
                        startActivity(intent);
                    }
                }
                if (from.equalsIgnoreCase("submit")) {
                    if (submitList.get(position).testSource.equalsIgnoreCase("ANA")) {
                        testType="ANA";
                        Intent intent = new Intent(AnalyserTestListActivity.this, AnalyserTestSyllabusActivity.class);
                        intent.putExtra("aits_id", submitList.get(position).testId);
                        startActivity(intent);
                    }
                    if (submitList.get(position).testSource.equalsIgnoreCase("JEE")) {
                        testType="JEE";
                        Intent intent = new Intent(AnalyserTestListActivity.this, JEEShikharTestSyllabusActivity.class);
                        intent.putExtra("aits_id", submitList.get(position).testId);
                        startActivity(intent);
                    }
                }
            }
        };

        // Action-button handler. For open rows it checks membership, subscription and the time
        // window before opening instructions. For submitted rows it opens analysis only after the
        // end time. Missed rows open instructions with no checks.
        openListener = new TestActionListener() {
            @Override
            public void onTestAction(int position, String from) {
                // position refers to the list each adapter currently shows.
                final List<TestItem> openList = openAdapter.tests;
                // Reads the adapters' current lists so that position matches the filtered rows on
                // screen.
                final List<TestItem> missedList = missedAdapter.tests;
                final List<TestItem> submitList = submitAdapter.items;
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                screenCloseTime = DateUtils.formatNow(format);
                ApiClient apiCaller = new ApiClient(AnalyserTestListActivity.this);
                apiCaller.logPageView("Analyser Test List",
                        "Analyser Test List Screen",
                        ApiUrls.analyzerTestListUrl,
                        "Dashboard Screen",
                        screenOpenTime,
                        screenCloseTime,
                        "success");

                if (from.equalsIgnoreCase("open")) {
                    if (openList.get(position).testSource.equalsIgnoreCase("JEE")) {
                        testType="JEE";
                        // "free" rows skip the subscription check and go straight to the time
                        // window.
                        if (openList.get(position).membershipType.equalsIgnoreCase("free")) {
                            try {
                                // Start, end and server time are compared as full dates and
                                // times. The test opens only when the start is strictly before the
                                // server time and the end is not before it. For a 10:00 to 13:00
                                // test, a server time of 12:59 or 13:00:00 opens it, and 13:01
                                // shows the toast.
                                Date startTime = format2.parse(openList.get(position).startDate);

                                Date endTime = format2.parse(openList.get(position).endDate);

                                // serverTime uses format3, not format2. A value in any other
                                // shape, or an empty one, lands in the catch block, and the tap
                                // shows nothing.
                                Date serverCurrentTime = format3.parse(serverTime);

                                // Both the "not started" case and the "already ended" case show
                                // the same "Test Is not Open Yet" toast.
                                if (startTime.before(serverCurrentTime)) {
                                    if (endTime.before(serverCurrentTime)) {
                                        Toast.makeText(AnalyserTestListActivity.this, "Test Is not Open Yet", Toast.LENGTH_LONG).show();
                                    } else {
                                        Intent intent = new Intent(AnalyserTestListActivity.this, JEEShikharTestInstructionActivity.class);
                                        intent.putExtra("aits_id", openList.get(position).testId);
                                        startActivity(intent);
                                    }
                                } else {
                                    Toast.makeText(AnalyserTestListActivity.this, "Test Is not Open Yet", Toast.LENGTH_LONG).show();
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        } else {
                            // Paid tests go through the same time window only when subscribed
                            // is "yes". Any other value shows the purchase dialog without checking
                            // the time.
                            if (openList.get(position).subscribed.equalsIgnoreCase("yes")) {
                                try {
                                    Date startTime = format2.parse(openList.get(position).startDate);

                                    Date endTime = format2.parse(openList.get(position).endDate);


                                    // Same window rule as the free branch, but checked only after
                                    // the subscription test has passed.
                                    Date serverCurrentTime = format3.parse(serverTime);

                                    if (startTime.before(serverCurrentTime)) {
                                        if (endTime.before(serverCurrentTime)) {
                                            Toast.makeText(AnalyserTestListActivity.this, "Test Is not Open Yet", Toast.LENGTH_LONG).show();
                                        } else {
                                            Intent intent1 = new Intent(AnalyserTestListActivity.this, JEEShikharTestInstructionActivity.class);
                                            intent1.putExtra("aits_id", openList.get(position).testId);
                                            startActivity(intent1);
                                        }
                                    } else {
                                        Toast.makeText(AnalyserTestListActivity.this, "Test Is not Open Yet", Toast.LENGTH_LONG).show();
                                    }
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // Shown without parsing any dates, so it also appears for paid
                                // tests outside their window.
                                DialogUtils.showPurchaseDialog(AnalyserTestListActivity.this);
                            }
                        }
                    }

                    // Mirrors the JEE branch with the same free, subscribed and window rules, but
                    // opens AnalyserTestInstructionActivity.
                    if (openList.get(position).testSource.equalsIgnoreCase("ANA")) {
                        testType="ANA";
                        if (openList.get(position).membershipType.equalsIgnoreCase("free")) {
                            try {
                                Date startTime = format2.parse(openList.get(position).startDate);

                                Date endTime = format2.parse(openList.get(position).endDate);

                                Date serverCurrentTime = format3.parse(serverTime);

                                if (startTime.before(serverCurrentTime)) {
                                    if (endTime.before(serverCurrentTime)) {
                                        Toast.makeText(AnalyserTestListActivity.this, "Test Is not Open Yet", Toast.LENGTH_LONG).show();
                                    } else {
                                        Intent intent = new Intent(AnalyserTestListActivity.this, AnalyserTestInstructionActivity.class);
                                        intent.putExtra("aits_id", openList.get(position).testId);
                                        startActivity(intent);
                                    }
                                } else {
                                    Toast.makeText(AnalyserTestListActivity.this, "Test Is not Open Yet", Toast.LENGTH_LONG).show();
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        } else {
                            // Same rule as the JEE branch: "yes" gives the time window, anything
                            // else gives the purchase dialog.
                            if (openList.get(position).subscribed.equalsIgnoreCase("yes")) {
                                try {
                                    Date startTime = format2.parse(openList.get(position).startDate);

                                    Date endTime = format2.parse(openList.get(position).endDate);

                                    Date serverCurrentTime = format3.parse(serverTime);

                                    if (startTime.before(serverCurrentTime)) {
                                        if (endTime.before(serverCurrentTime)) {
                                            Toast.makeText(AnalyserTestListActivity.this, "Test Is not Open Yet", Toast.LENGTH_LONG).show();
                                        } else {
                                            Intent intent2 = new Intent(AnalyserTestListActivity.this, AnalyserTestInstructionActivity.class);
                                            intent2.putExtra("aits_id", openList.get(position).testId);
                                            startActivity(intent2);
                                        }
                                    } else {
                                        Toast.makeText(AnalyserTestListActivity.this, "Test Is not Open Yet", Toast.LENGTH_LONG).show();
                                    }
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                DialogUtils.showPurchaseDialog(AnalyserTestListActivity.this);
                            }
                        }

                    }
                }
                // Submitted rows open an analysis screen only after the test's end, judged against
                // serverTime.
                if (from.equalsIgnoreCase("submit")) {
                    if (submitList.get(position).testSource.equalsIgnoreCase("ANA")) {
                        testType="ANA";
                        try {
                            Date startTime = format2.parse(submitList.get(position).startDate);
                            // Kept as "HH:mm:ss" text for isTimeBefore, which reads only hours and
                            // minutes from it.
                            String formattedstartTime = format1.format(startTime);   //start time

                            Date endTime = format2.parse(submitList.get(position).endDate);
                            String formattedEndTime = format1.format(endTime);    //end time

                            Date serverCurrentTime = format3.parse(serverTime);
                            String formattedCurrentTime = format1.format(serverCurrentTime);  //current time
                            // With a row ending at 13:00 and serverTime at 13:05 on the same day,
                            // both dates are before the server time, so analysis opens. At 12:30,
                            // endTime is not before the server time, and both branches fail
                            // because each demands that. The toast is shown instead.
                            if (endTime.before(serverCurrentTime) && startTime.before(serverCurrentTime)) {
                                Intent intent = new Intent(AnalyserTestListActivity.this, AnalyserAnalysisActivity.class);
                                // Analysis screens take the keys "testId" and "testName", not the
                                // "aits_id" key used by the instruction and syllabus screens.
                                intent.putExtra("testId", submitList.get(position).testId);
                                intent.putExtra("testName", submitList.get(position).testName);
                                startActivity(intent);
                            } else if (isTimeBefore(formattedstartTime, formattedCurrentTime)
                                    && isTimeBefore(formattedEndTime, formattedCurrentTime) && endTime.before(serverCurrentTime)) {
                                Intent intent = new Intent(AnalyserTestListActivity.this, AnalyserAnalysisActivity.class);
                                intent.putExtra("testId", submitList.get(position).testId);
                                intent.putExtra("testName", submitList.get(position).testName);
                                startActivity(intent);
                            } else {
                                Toast.makeText(AnalyserTestListActivity.this, "Test Analysis will be available after the test time end", Toast.LENGTH_SHORT).show();
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                    if (submitList.get(position).testSource.equalsIgnoreCase("JEE")) {
                       testType="JEE";
                        try {
                            Date startTime = format2.parse(submitList.get(position).startDate);
                            String formattedstartTime = format1.format(startTime);   //start time

                            Date endTime = format2.parse(submitList.get(position).endDate);
                            String formattedEndTime = format1.format(endTime);    //end time

                            Date serverCurrentTime = format3.parse(serverTime);
                            String formattedCurrentTime = format1.format(serverCurrentTime);  //current time

                            // Same two-step rule as the ANA branch, but opening
                            // JEEShikharAnalysisActivity.
                            if (endTime.before(serverCurrentTime) && startTime.before(serverCurrentTime)) {
                                Intent intent = new Intent(AnalyserTestListActivity.this, JEEShikharAnalysisActivity.class);
                                intent.putExtra("testId", submitList.get(position).testId);
                                intent.putExtra("testName", submitList.get(position).testName);
                                startActivity(intent);
                            } else if (isTimeBefore(formattedstartTime, formattedCurrentTime)
                                    && isTimeBefore(formattedEndTime, formattedCurrentTime) && endTime.before(serverCurrentTime)) {
                                Intent intent = new Intent(AnalyserTestListActivity.this, JEEShikharAnalysisActivity.class);
                                intent.putExtra("testId", submitList.get(position).testId);
                                intent.putExtra("testName", submitList.get(position).testName);
                                startActivity(intent);
                            } else {
                                Toast.makeText(AnalyserTestListActivity.this, "Test Analysis will be available after the test time end", Toast.LENGTH_SHORT).show();
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Missed rows open the instruction screen directly, with no membership,
                // subscription or time check, and also pass testName.
                if (from.equalsIgnoreCase("miss")) {
                    if (missedList.get(position).testSource.equalsIgnoreCase("JEE")) {
                        testType="JEE";
                        Intent intent2 = new Intent(AnalyserTestListActivity.this, JEEShikharTestInstructionActivity.class);
                        intent2.putExtra("aits_id", missedList.get(position).testId);
                        intent2.putExtra("testName", missedList.get(position).testName);
                        startActivity(intent2);
                    }
                    if (missedList.get(position).testSource.equalsIgnoreCase("ANA")) {
                        testType="ANA";
                        Intent intent = new Intent(AnalyserTestListActivity.this, AnalyserTestInstructionActivity.class);
                        intent.putExtra("aits_id", missedList.get(position).testId);
                        intent.putExtra("testName", missedList.get(position).testName);
                        startActivity(intent);
                    }
                }
            }
        };

        // Each adapter is built on the full list object created above. Rows added to those lists
        // show up only after the adapter is notified.
        openAdapter = new AnalyserTestOpenListAdapter(AnalyserTestListActivity.this, openList, itemListener, openListener);
        recycle_open_test.setAdapter(openAdapter);

        upcomingAdapter = new AnalyserTestUpcomingListAdapter(AnalyserTestListActivity.this, upcomingList, itemListener);
        recycle_upcoming_test.setAdapter(upcomingAdapter);

        missedAdapter = new AnalyserTestMissedListAdapter(AnalyserTestListActivity.this, missedList, itemListener, openListener);
        recycle_missed_test.setAdapter(missedAdapter);

        submitAdapter = new AnalyserTestSubmitListAdapter(AnalyserTestListActivity.this, submitList, itemListener, openListener);
        recycle_submit_test.setAdapter(submitAdapter);


        // Without a network the request is never sent, the lists stay empty, and nothing is shown
        // to the user.
        if (NetworkUtils.isNetworkAvailable(this)) {
            // The response listener is built with this activity, and apiCaller keeps the client
            // that sendEventLog reuses later.
            AnalyserTestListListener pbList = new AnalyserTestListListener(AnalyserTestListActivity.this);
            apiCaller = new ApiClient(pbList, AnalyserTestListActivity.this);

            JSONObject jsonParams = new JSONObject();
            try {
                // A JSONException on any put is only printed. The request is still posted with
                // whatever keys were added before the failure.
                jsonParams.put("student_id",SessionManager.getInstance(AnalyserTestListActivity.this).getUserDetails().studentId);
                jsonParams.put("class_id",SessionManager.getInstance(AnalyserTestListActivity.this).getClassId());
                jsonParams.put("device_id", App.androidId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Posted to the same URL that the page-view logs report as the page link.
            apiCaller.postJsonRetry(ApiUrls.analyzerTestListUrl, jsonParams);
        }
    }

    /**
     * Keeps rows whose testName contains the text, ignoring case. Empty text matches every row and
     * restores the full lists. For example, "phy" keeps "Physics Test 2" in whichever sections
     * contain it. Each testName must be non-null. Lowercasing uses the default locale.
     */
    public void filterTests(String text) {
        // New lists are built each time, so the full source lists never lose rows.
        ArrayList<TestItem> filteredOpenList = new ArrayList<>();
        for (TestItem item : openList) {
            if (item.testName.toLowerCase().contains(text.toLowerCase())) {
                filteredOpenList.add(item);
            }
        }
        ArrayList<TestItem> filteredUpcomeList = new ArrayList<>();
        for (TestItem item : upcomingList) {
            if (item.testName.toLowerCase().contains(text.toLowerCase())) {
                filteredUpcomeList.add(item);
            }
        }
        ArrayList<TestItem> filteredMissList = new ArrayList<>();
        for (TestItem item : missedList) {
            if (item.testName.toLowerCase().contains(text.toLowerCase())) {
                filteredMissList.add(item);
            }
        }
        ArrayList<TestItem> filteredSubmitList = new ArrayList<>();
        for (TestItem item : submitList) {
            if (item.testName.toLowerCase().contains(text.toLowerCase())) {
                filteredSubmitList.add(item);
            }
        }
        //calling a method of the adapter class and passing the filtered list
        openAdapter.tests = filteredOpenList;
        openAdapter.notifyDataSetChanged();
        // Each adapter's list is swapped and then notified, so the tap listeners read the same
        // filtered rows the user sees.
        upcomingAdapter.items = filteredUpcomeList;
        upcomingAdapter.notifyDataSetChanged();
        missedAdapter.tests = filteredMissList;
        missedAdapter.notifyDataSetChanged();
        submitAdapter.items = filteredSubmitList;
        submitAdapter.notifyDataSetChanged();
    }

    /**
     * Logs the visit, starts the dashboard and finishes this activity, like onBackPressed.
     */
    @OnClick(R.id.id_back_btn)
    public void onBackclick(View view) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The close time is taken at the moment of the back tap.
        screenCloseTime = DateUtils.formatNow(format);
        ApiClient apiCaller = new ApiClient(AnalyserTestListActivity.this);
        apiCaller.logPageView("Analyser Test List",
                "Analyser Test List Screen",
                ApiUrls.analyzerTestListUrl,
                "Dashboard Screen",
                screenOpenTime,
                screenCloseTime,
                "success");

        // Starts the dashboard as a new screen and then finishes this one, so back from the
        // dashboard does not return here.
        Intent intent = new Intent(AnalyserTestListActivity.this, MainDashboardActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public final void onBackPressed() {
        // The default back handling runs first and normally finishes this activity. The log and
        // the dashboard start still run after it.
        super.onBackPressed();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        screenCloseTime = DateUtils.formatNow(format);
        ApiClient apiCaller = new ApiClient(AnalyserTestListActivity.this);
        apiCaller.logPageView("Analyser Test List",
                "Analyser Test List Screen",
                ApiUrls.analyzerTestListUrl,
                "Dashboard Screen",
                screenOpenTime,
                screenCloseTime,
                "success");

        Intent intent = new Intent(AnalyserTestListActivity.this, MainDashboardActivity.class);
        // No explicit finish here, unlike onBackclick; ending this screen is left to the super
        // call above.
        startActivity(intent);
    }

    // Compares two times of day by hour and minute only
    public boolean isTimeBefore(String time1, String time2)
    {
        boolean bool = false;
        // Both inputs are parsed as "HH:mm", and the parse stops after the minutes, so "10:00:45"
        // and "10:00:59" both read as 10:00 and the result is false. A time is never before
        // itself.
        DateFormat df = new SimpleDateFormat("HH:mm");
        try {

            // Returns false on equal minutes, on a later first time, and on unparseable input,
            // because the exception is caught and bool stays false.
            if (df.parse(time1).before(df.parse(time2))) {
                bool = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return bool;
    }

    /**
     * Builds a user-activity record stamped with the current time and sends it through the
     * apiCaller field. That field is set only in onCreate when the network was available, so this
     * method needs that call to have happened.
     */
    public final void sendEventLog(String status) {

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String currentDateandTime = DateUtils.formatNow(formatter);
        JSONObject jsonParams = new JSONObject();

        try {
            // studentId is concatenated with "" so the payload carries it as a string.
            jsonParams.put("student_id", SessionManager.getInstance(AnalyserTestListActivity.this).getUserDetails().studentId + "");
            jsonParams.put("title", "Analyser List");
            jsonParams.put("page_name", "Analyser List Screen");
            jsonParams.put("page_link", ApiUrls.analyzerTestListUrl);
            jsonParams.put("referral_page", "Dashboard Screen");
            // The ip_address key carries App.androidId, the same value sent as device_id in the
            // list request.
            jsonParams.put("ip_address", App.androidId);
            // Joined as "android | sdk | brand | model" from the App fields.
            jsonParams.put("user_agent", "android | " + App.sdkVersion + " | " + App.deviceBrand + " | " + App.deviceModel);
            jsonParams.put("date_time", currentDateandTime);
            jsonParams.put("status", status);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sent with getJson to the user-activity URL, unlike the list request's postJsonRetry.
        apiCaller.getJson(ApiUrls.storeUserActivityUrl, jsonParams);
    }

}
