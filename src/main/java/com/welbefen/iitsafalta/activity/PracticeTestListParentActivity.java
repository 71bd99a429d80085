/*
 * Parent-side screen that requests a child's practice test series list and shows open and
 * submitted tests in two recycler views, with a search box that filters both. onCreate reads the
 * child and class ids from the launching intent, wipes the local quiz database, sets up the views,
 * posts the list request when online, and wires the adapters to two click listeners. Taps open the
 * syllabus or analysis screen and pass childId, childName and class_id along, so those screens
 * keep the same child. Every exit path logs a page view through trackPageView before navigating.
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

import app.db.QuizDatabase;
import app.listeners.PracticeTestListResponseListener;
import app.network2.ApiClient;
import app.network2.ApiUrls;

import session.SessionManager;

import connectivity.NetworkUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.adapter.AnalyserTestSubmitParentListAdapter;
import com.welbefen.iitsafalta.adapter.PracticeTestSeriesOpenListAdapter;
import com.welbefen.iitsafalta.utility.App;


import model.TestItem;


import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import androidx.appcompat.app.AppCompatActivity;
import util.DateUtils;

public class PracticeTestListParentActivity extends AppCompatActivity {
    // Test lists
    public ArrayList submitTestList,missedTestList,upcomingTestList,openTestList;
    // Recycler View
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
    @BindView(R.id.heading)
    public TextView heading;
    @BindView(R.id.upcoming_test_header)
    public TextView upcoming_test_header;
    @BindView(R.id.missed_test_header)
    public TextView missed_test_header;
    @BindView(R.id.searchTest) public SearchView searchTest;
    // Adapter
    public PracticeTestSeriesOpenListAdapter openTestAdapter;
    public AnalyserTestSubmitParentListAdapter submitTestAdapter;
    /**
     * These start empty, but onCreate overwrites them with getStringExtra, which yields null when
     * the launching intent lacks the key; the values are forwarded unchanged in every outgoing
     * intent and request.
     */
    public String childName="";
    public String childId="";
    public String classId="";
    /**
     * Stays null when the device was offline at creation, because it is only built inside the
     * network check.
     */
    public ApiClient apiHelper;
    public static final int NO_POSITION = 0;
    public TestActionListener submitListener;




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jee_shikhar_test_series_list_parent);
        ButterKnife.bind(this);


        // The extra keys mix styles: "childId" and "childName" are camel case while the class id
        // uses "class_id"; the same keys are used when passing them on.
        childId=getIntent().getStringExtra("childId");
        classId=getIntent().getStringExtra("class_id");
        childName=getIntent().getStringExtra("childName");
        submitTestList=new ArrayList();
        missedTestList=new ArrayList();
        openTestList=new ArrayList();
        upcomingTestList=new ArrayList();
        class_id_selected.setText("");
        QuizDatabase quizDatabase =new QuizDatabase(PracticeTestListParentActivity.this);
        // Clears every table of the local quiz database each time this screen is created, before
        // the list request is sent.
        quizDatabase.clearAllTables();
        LinearLayoutManager layoutManagerMyClass=new LinearLayoutManager(PracticeTestListParentActivity.this);
        recycle_missed_test.setLayoutManager(layoutManagerMyClass);
        // Orientation 1 is LinearLayoutManager.VERTICAL and false means not reversed, matching the
        // one-argument constructor used for the missed list; each recycler gets its own manager
        // because a layout manager can be attached to only one RecyclerView.
        LinearLayoutManager layoutManager=new LinearLayoutManager(recycle_missed_test.getContext(), 1, false);
        recycle_submit_test.setLayoutManager(layoutManager);
        LinearLayoutManager layoutManager1=new LinearLayoutManager(recycle_submit_test.getContext(), 1, false);
        recycle_upcoming_test.setLayoutManager(layoutManager1);
        LinearLayoutManager layoutManager2=new LinearLayoutManager(recycle_upcoming_test.getContext(), 1, false);
        recycle_open_test.setLayoutManager(layoutManager2);
        // Stops the open list from taking part in nested scrolling with a scrolling parent.
        recycle_open_test.setNestedScrollingEnabled(false);
        searchTest.setVisibility(View.VISIBLE);
        heading.setText("Practice Test");
        // The upcoming and missed section headers are hidden; their recyclers get layout managers
        // but no adapter in this class.
        upcoming_test_header.setVisibility(View.GONE);
        missed_test_header.setVisibility(View.GONE);

        // fetch the test list from the api
        if (NetworkUtils.isNetworkAvailable(PracticeTestListParentActivity.this))
        {
            PracticeTestListResponseListener myResponseListener = new PracticeTestListResponseListener(PracticeTestListParentActivity.this);
            // The response is delivered to the listener built with this activity, not handled in
            // this class.
            apiHelper = new ApiClient(myResponseListener, PracticeTestListParentActivity.this);
            JSONObject json = new JSONObject();

            // A JSONException is only printed; the request is still posted with whatever keys were
            // added before it.
            try {
                json.put("student_id",childId);
                json.put("class_id",classId);
                json.put("device_id", App.androidId);
                // parent_id comes from the stored parent session, so this screen expects a
                // logged-in parent.
                json.put("parent_id", SessionManager.getInstance(PracticeTestListParentActivity.this).getParentDetail().parentId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            apiHelper.postJsonRetry(ApiUrls.parentTestseriesListUrl,json);
        }

        // For Search
        searchTest .setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                // Filtering is a case-insensitive substring match on testName: the query "mock"
                // keeps "Mock Test 1" and "JEE MOCK" but drops "Physics 3". An empty query matches
                // every item because any string contains "", so clearing the box restores the full
                // lists.
                ArrayList<TestItem> filteredList_open = new ArrayList<>();

                // The source lists are read, never modified, so every keystroke filters from the
                // full lists rather than from the previous result.
                for (TestItem item : (ArrayList<TestItem>) openTestList) {
                    //if the existing elements contains the search input
                    if (item.testName.toLowerCase().contains(newText.toLowerCase())) {
                        //adding the element to filtered list
                        filteredList_open.add(item);
                    }
                }
                // For Submit Test
                ArrayList<TestItem> filteredList_submit = new ArrayList<>();

                for (TestItem item : (ArrayList<TestItem>) submitTestList) {
                    //if the existing elements contains the search input
                    if (item.testName.toLowerCase().contains(newText.toLowerCase())) {
                        //adding the element to filtered list
                        filteredList_submit.add(item);
                    }
                }
                // Swaps the adapter's list reference for the filtered copy and redraws;
                // openTestAdapter is assigned later in onCreate, but this callback only runs on
                // user input after onCreate has finished.
                openTestAdapter.tests=filteredList_open;
                openTestAdapter.notifyDataSetChanged();
                submitTestAdapter.items=filteredList_submit;
                submitTestAdapter.notifyDataSetChanged();
                // Returning false leaves SearchView's own handling of the event in place.
                return false;
            }

            // Same filtering as onQueryTextChange, applied to query.
            @Override
            public boolean onQueryTextSubmit(String query)
            {
                // For Open Test
                ArrayList<TestItem> filteredList_open = new ArrayList<>();

                for (TestItem item : (ArrayList<TestItem>) openTestList) {
                    //if the existing elements contains the search input
                    if (item.testName.toLowerCase().contains(query.toLowerCase())) {
                        //adding the element to filtered list
                        filteredList_open.add(item);
                    }
                }
                // For Submit Test
                ArrayList<TestItem> filteredList_submit = new ArrayList<>();

                for (TestItem item : (ArrayList<TestItem>) submitTestList) {
                    //if the existing elements contains the search input
                    if (item.testName.toLowerCase().contains(query.toLowerCase())) {
                        //adding the element to filtered list
                        filteredList_submit.add(item);
                    }
                }
                openTestAdapter.tests=filteredList_open;
                openTestAdapter.notifyDataSetChanged();
                submitTestAdapter.items=filteredList_submit;
                submitTestAdapter.notifyDataSetChanged();
                return false;
            }

        });

        // The tag picks the source list; an "open" choice indexes the shown list. Tags are
        // compared case-insensitively, and an unknown tag does nothing. Every tag opens the same
        // syllabus screen, with the test id sent as "aits_id".
        TestItemListener listener = new TestItemListener() {
            @Override
            public void onItemClick(int choice, String tag)
            {
                // The tag checks are separate ifs rather than else-if, but a tag can equal only
                // one of the four strings, so at most one screen starts per tap.
                if (tag.equalsIgnoreCase("upcome")) {
                    startActivity(new Intent(PracticeTestListParentActivity.this, PracticeTestSyllabusParentActivity.class)

                            .putExtra("aits_id", ((TestItem) upcomingTestList.get(choice)).testId)
                            .putExtra("childId",childId)
                            .putExtra("childName",childName)
                            .putExtra("class_id",classId));

                }
                if (tag.equalsIgnoreCase("miss")) {
                    startActivity(new Intent(PracticeTestListParentActivity.this, PracticeTestSyllabusParentActivity.class)

                            .putExtra("aits_id", ((TestItem) missedTestList.get(choice)).testId)
                            .putExtra("childId",childId)
                            .putExtra("childName",childName)
                            .putExtra("class_id",classId));

                }
                if (tag.equalsIgnoreCase("open")) {
                    startActivity(new Intent(PracticeTestListParentActivity.this, PracticeTestSyllabusParentActivity.class)

                            .putExtra("aits_id", openTestAdapter.tests.get(choice).testId)
                            .putExtra("childId",childId)
                            .putExtra("childName",childName)
                            .putExtra("class_id",classId));

                }
                if (tag.equalsIgnoreCase("submit")) {
                    startActivity(new Intent(PracticeTestListParentActivity.this, PracticeTestSyllabusParentActivity.class)

                            .putExtra("aits_id", ((TestItem) submitTestList.get(choice)).testId)
                            .putExtra("childId",childId)
                            .putExtra("childName",childName)
                            .putExtra("class_id",classId));

                }
            }
        };
        // Handles the analysis action shared by both adapters; only the "submit" tag acts, and
        // choice is looked up in submitTestAdapter.items, which holds the filtered list while a
        // search is active.
        submitListener= new TestActionListener() {
            @Override
            public void onTestAction(int choice, String tag) {
                if (tag.equalsIgnoreCase("submit")) {
                    // Opens the analysis screen with testId and testName taken from the same item,
                    // plus the child extras.
                    startActivity(new Intent(PracticeTestListParentActivity.this, PracticeTestAnalysisParentActivity.class)

                            .putExtra("testId", submitTestAdapter.items.get(choice).testId)
                            .putExtra("testName", submitTestAdapter.items.get(choice).testName)
                            .putExtra("childId",childId)
                            .putExtra("childName",childName)
                            .putExtra("class_id",classId));


                }
            }
        };
        // The adapters are built after both listeners exist because they take them as constructor
        // arguments; each starts from the activity's own list object, cast to ArrayList<TestItem>.
        openTestAdapter=new PracticeTestSeriesOpenListAdapter(PracticeTestListParentActivity.this,
                (ArrayList<TestItem>) openTestList,
                listener, submitListener);
        recycle_open_test.setAdapter(openTestAdapter);

        submitTestAdapter=new AnalyserTestSubmitParentListAdapter(PracticeTestListParentActivity.this,
                (ArrayList<TestItem>) submitTestList,
                submitListener);
        recycle_submit_test.setAdapter(submitTestAdapter);

    }

    /**
     * Sends one page-view record for this screen to the parent activity endpoint. The fields are
     * fixed strings except parent_id, the device id under ip_address, a user agent joined as
     * "android | sdkVersion | brand | model", the current time as yyyy-MM-dd HH:mm:ss, and the
     * status argument. A JSONException is printed, and the partial object is still sent.
     */
    public void trackPageView(String status) {
        // Get current date
        SimpleDateFormat dateFr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String currentDateFr = DateUtils.formatNow(dateFr);

        // Create JSON object
        JSONObject pageViewObj = new JSONObject();
        try {
            // Concatenating with "" turns the parent id into a string whatever its type.
            pageViewObj.put("parent_id", "" + SessionManager.getInstance(this).getParentDetail().parentId);
            pageViewObj.put("title", "Practice test Parent List");
            pageViewObj.put("page_name", "Practice test Parent List Screen");
            pageViewObj.put("page_link", ApiUrls.parentTestseriesListUrl);
            pageViewObj.put("referral_page", "Parent Dashboard Screen");
            pageViewObj.put("ip_address", App.androidId);
            pageViewObj.put("user_agent", "android" + " | " + App.sdkVersion + " | " + App.deviceBrand + " | " + App.deviceModel);
            pageViewObj.put("date_time", currentDateFr);
            pageViewObj.put("status", status);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Send page view to API (the client only exists when the list was requested online)
        if (apiHelper != null) {
            apiHelper.getJson(ApiUrls.parentActivityUrl, pageViewObj);
        }
    }



    /**
     * Logs the view, then opens the dashboard and finishes this activity.
     */
    @OnClick(R.id.id_bacck_home)
    public void backToHome(View view)
    {
        trackPageView("success");
        startActivity(new Intent(PracticeTestListParentActivity.this, ParentDashboardActivvity.class));
        finish();

    }

    /**
     * super.onBackPressed runs first and by default finishes this activity; the log and the start
     * of the child detail screen still run after it, carrying the same three extras.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        trackPageView("success");
        startActivity(new Intent(PracticeTestListParentActivity.this, ChildWiseDetailActivity.class)
                .putExtra("childId",childId)
                .putExtra("childName",childName)
                .putExtra("class_id",classId));
    }

    /**
     * Logs and opens the child detail screen the same way as system back, then finishes
     * explicitly, since no super back handling runs here.
     */
    @OnClick(R.id.id_back_btn)
    public void onBackclick(View view)
    {
        trackPageView("success");
        startActivity(new Intent(PracticeTestListParentActivity.this, ChildWiseDetailActivity.class)
                .putExtra("childId",childId)
                .putExtra("childName",childName)
                .putExtra("class_id",classId));
        finish();
    }

}
