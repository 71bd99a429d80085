/*
 * Loads the syllabus of one analyser test for a parent's child. onCreate takes the test, child and
 * class ids from the intent. When the network check passes, it posts them with the device and
 * parent ids to the syllabus endpoint, through an ApiClient that reports to a listener built on
 * this activity. Both back paths reopen the test list with the same child and class ids.
 */
package com.welbefen.iitsafalta.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.AnalyserTestSyllabusParentListener;
import app.network2.ApiClient;
import app.network2.ApiUrls;

import session.SessionManager;

import connectivity.NetworkUtils;


import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.utility.App;


import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import androidx.appcompat.app.AppCompatActivity;
import util.DateUtils;

public class AnalyserTestSyllabusParentActivity extends AppCompatActivity {

    @BindView(R.id.recycle_syllabus)
    public RecyclerView recycle_syllabus;
    /**
     * Created empty in onCreate; nothing else in this class adds to it.
     */
    public ArrayList syllabusList;
    public static final int NO_VALUE = 0;

    /**
     * Assigned in onCreate only when the network check passes; sendPageViewLog also sends through
     * it, so it needs that assignment first.
     */
    public ApiClient apiClient;
    public String aitsId = "";
    public String childId = "";
    public String classId = "";

    public final void sendPageViewLog(String status) {
        String pageViewTime = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
        JSONObject header = new JSONObject();
        try {
            // Appending an empty string turns a null childId into the text "null", so the key is
            // still sent rather than dropped by put.
            header.put("student_id", childId + "");
            header.put("title", "Analyser Syllabus :" + aitsId);
            header.put("page_name", "Analyser Syllabus Screen");
            header.put("page_link", ApiUrls.analyzerSyllabusUrl);
            header.put("referral_page", "Analyser List Screen");
            header.put("ip_address", App.androidId);
            header.put("user_agent", "android | " + App.sdkVersion + " | " + App.deviceBrand + " | " + App.deviceModel);
            header.put("date_time", pageViewTime);
            header.put("status", status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        apiClient.getJson(ApiUrls.storeUserActivityUrl, header);
    }

    @Override
    public void onBackPressed() {
        // The default back handling finishes this screen, then the list activity is started with
        // the child and class ids so it opens for the same child.
        super.onBackPressed();
        startActivity(new Intent(this, AnalyserTestListParentActivity.class).putExtra("childId", childId).putExtra("class_id", classId));
    }

    @OnClick(R.id.id_back_btn)
    public void onBackclick(View view) {
        startActivity(new Intent(this, AnalyserTestListParentActivity.class).putExtra("childId", childId).putExtra("class_id", classId));
        // Finishing here mirrors the system back path, so the syllabus screen is not left under
        // the list.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_india_test_syllabus);
        ButterKnife.bind(this);
        aitsId = getIntent().getStringExtra("aits_id");
        childId = getIntent().getStringExtra("childId");
        classId = getIntent().getStringExtra("class_id");
        syllabusList = new ArrayList();
        // A LinearLayoutManager with default settings lays the rows out in one vertical scrolling
        // column.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(AnalyserTestSyllabusParentActivity.this);
        recycle_syllabus.setLayoutManager(layoutManager);
        if (NetworkUtils.isNetworkAvailable(this)) {
            // The listener receives this activity, so the server response is handled against this
            // screen.
            AnalyserTestSyllabusParentListener responseHandler = new AnalyserTestSyllabusParentListener(this);
            apiClient = new ApiClient(responseHandler, this);
            JSONObject job = new JSONObject();
            try {
                job.put("student_id", childId + "");
                job.put("analyzer_test_id", aitsId);
                job.put("device_id", App.androidId);
                job.put("parent_id", SessionManager.getInstance(this).getParentDetail().parentId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Uses the retrying post for the syllabus request, unlike the single getJson call used
            // for the page-view log.
            apiClient.postJsonRetry(ApiUrls.parentAnalyzerSyllabusUrl, job);
        } else
            Toast.makeText(this, getResources().getString(R.string.internate_check), Toast.LENGTH_SHORT).show();
    }
}
