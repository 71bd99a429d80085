/*
 * Shows the years available for one paper type and records how long the screen was open. onCreate
 * posts a request built from the session student, class and type, and PracticeYearListListener
 * handles the reply. When the user leaves, a page view is logged from currentDate to the leave
 * time before the type screen opens.
 */
package com.welbefen.iitsafalta.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.PracticeYearListListener;
import app.network.RecyclerItemClickListener;
import app.network2.ApiClient;
import app.network2.ApiUrls;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.utility.App;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import session.SessionManager;
import util.DateUtils;

/**
 * Lists the years of one test-series paper type (the "type_id" extra). A tapped year opens the
 * test list of that type and year. The screen reuses the paper type layout: PracticeYearListListener
 * fills years and puts a YearListAdapter on recycle_view_paper_type.
 */
public class PracticeTestPaperYearActivity extends AppCompatActivity {
    public RecyclerView recycle_view_paper_type;
    /**
     * Holds year strings in list order; a tapped row position indexes straight into this list, so
     * its order must match the adapter's rows.
     */
    public ArrayList<String> years;
    /**
     * Replaced in onCreate by the "type_id" extra, which is null if the extra is absent. It is
     * sent to the server and passed on to the test list.
     */
    public String typeId = "";
    /**
     * Created with the year listener, so replies to its requests go to PracticeYearListListener.
     */
    public ApiClient apiHelper;
    /**
     * Time the screen opened, sent as the start time of the page view logged on leaving.
     */
    public String currentDate = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_test_paper);
        recycle_view_paper_type = findViewById(R.id.recycle_view_paper_type);
        findViewById(R.id.id_back_btn).setOnClickListener(view -> onBackclick());
        findViewById(R.id.id_bacck_home).setOnClickListener(view -> startActivity(new Intent(this, MainDashboardActivity.class)));

        typeId = getIntent().getStringExtra("type_id");
        // Captured once here, so the logged visit starts when the screen is created, not when the
        // data arrives.
        currentDate = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
        years = new ArrayList<>();
        // Must be set before the adapter is attached, or the RecyclerView lays out nothing.
        recycle_view_paper_type.setLayoutManager(new LinearLayoutManager(this));

        apiHelper = new ApiClient(new PracticeYearListListener(this), this);
        JSONObject json = new JSONObject();
        try {
            // Student and class come from the stored session; each call re-reads SessionManager's
            // instance for this context.
            json.put("student_id", SessionManager.getInstance(this).getUserDetails().studentId);
            json.put("class_id", SessionManager.getInstance(this).getClassId());
            json.put("type_id", typeId);
            json.put("device_id", App.androidId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sent with retry; the years list stays empty until the listener fills it.
        apiHelper.postJsonRetry(ApiUrls.testSeriesYearsUrl, json);

        // choice is a position in years.
        recycle_view_paper_type.addOnItemTouchListener(new RecyclerItemClickListener(this, choice ->
                startActivity(new Intent(this, PracticePaperTestListActivity.class)
                        .putExtra("type_id", typeId)
                        .putExtra("year", years.get(choice)))));
    }

    /**
     * Sends a page-view record to storeUserActivityUrl with the given status.
     */
    public void sendAnalytics(String status) {
        // Sends the type id inside the title, as in "Test Series Year " plus the type id, so
        // records for different types can be told apart.
        JSONObject params = new JSONObject();
        try {
            params.put("student_id", "" + SessionManager.getInstance(this).getUserDetails().studentId);
            params.put("title", "Test Series Year " + typeId);
            params.put("page_name", "Test Series Year Screen");
            params.put("page_link", ApiUrls.testSeriesYearsUrl);
            params.put("referral_page", "Test Series Type Screen");
            params.put("ip_address", App.androidId);
            // Built as android | sdk | brand | model from the App statics, joined by " | ".
            params.put("user_agent", "android" + " | " + App.sdkVersion + " | " + App.deviceBrand + " | " + App.deviceModel);
            params.put("date_time", DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
            params.put("status", status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Uses apiHelper, the client built with the year listener, and sends the record with
        // getJson.
        apiHelper.getJson(ApiUrls.storeUserActivityUrl, params);
    }

    @Override
    public void onBackPressed() {
        // super finishes this screen first; onBackclick then logs the visit and opens the type
        // list as a new activity.
        super.onBackPressed();
        onBackclick();
    }

    /**
     * Logs the visit and goes back to the paper types.
     */
    public void onBackclick() {
        // The end of the visit, paired with currentDate from onCreate in the logged range.
        String leftAt = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
        new ApiClient(this).logPageView("Test Series Year", "Test Series Year Screen", ApiUrls.testSeriesYearsUrl,
                "Test Series Type Screen", currentDate, leftAt, "success");
        // Starts a new type screen rather than returning to an earlier one; this activity is not
        // finished here.
        startActivity(new Intent(this, PracticeTestPaperActivity.class));
    }
}
