/*
 * Shows one child's dashboard to a parent and routes to that child's detail screens. onCreate
 * reads the child's name, id and class id from the launching Intent and records startTime. It then
 * posts a video-progress request whose reply goes to ChildVideoResponseListener. Each exit or
 * navigation handler first stamps endTime, then calls logAnalyticsEvent to send the time span with
 * parent and device details, and only then starts the next screen. childId, childName and class_id
 * are passed on unchanged to each child-detail screen.
 */
package com.welbefen.iitsafalta.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;


import app.listeners.ChildVideoResponseListener;
import app.network2.ApiClient;
import app.network2.ApiUrls;

import session.SessionManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.utility.App;
import com.github.mikephil.charting.charts.BarChart;

import java.text.SimpleDateFormat;

import org.json.JSONException;
import org.json.JSONObject;
import util.DateUtils;

public class ChildWiseDetailActivity extends AppCompatActivity {

    @BindView(R.id.child_name)
    public TextView child_name;

    @BindView(R.id.student_attendance)
    public RelativeLayout student_attendance;

    @BindView(R.id.barchart)
    public BarChart barchart;

    @BindView(R.id.jee_shikhar_layout)
    public LinearLayout jee_shikhar_layout;

    /**
     * The empty defaults are replaced in onCreate by whatever getStringExtra returns for each key.
     */
    public String childName = "", childId = "",classId = "";
    public ApiClient apiClient;
    /**
     * startTime is set only in onCreate and is not reset when the user comes back here, so every
     * later event measures from creation. endTime is overwritten by each handler just before
     * logging.
     */
    public String startTime = "", endTime = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_child_wise_detail);
        // Must follow setContentView so the @BindView fields and @OnClick handlers find their
        // views in the inflated layout.
        ButterKnife.bind(this);

        childName = getIntent().getStringExtra("childName");
        childId = getIntent().getStringExtra("childId");
        classId = getIntent().getStringExtra("class_id");

        LinearLayoutManager layoutManagerRecyclerview = new LinearLayoutManager(ChildWiseDetailActivity.this);

        child_name.setText(childName);
        // The check is a string comparison: class id "1" hides the JEE Shikhar entry, and any
        // other value, even "01", shows it.
        if(classId.equals("1"))
            jee_shikhar_layout.setVisibility(View.GONE);
        else
            jee_shikhar_layout.setVisibility(View.VISIBLE);

        startTime = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));

        // --> video analytics api called
        ChildVideoResponseListener viewModelListener = new ChildVideoResponseListener(ChildWiseDetailActivity.this);
        // The listener passed here receives the video-progress response. logAnalyticsEvent later
        // replaces this field with another client.
        apiClient = new ApiClient(viewModelListener, this);
        JSONObject map = new JSONObject();
        try {
            map.put("parent_id", SessionManager.getInstance(this).getParentDetail().parentId);
            map.put("device_id", App.androidId);
            map.put("student_id", childId);
            // If a put throws, the error is only printed, and the request still goes out with
            // whatever keys were added before it.
            map.put("type", "parent");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        apiClient.postJsonRetry(ApiUrls.parentVideoProgressUrl, map);

        // Opens attendance without passing any child extras, unlike the other navigation handlers.
        student_attendance.setOnClickListener(view -> startActivity(new Intent(ChildWiseDetailActivity.this, StudentAttendanceParentActivity.class)));
    }

    /**
     * Callers must set endTime first, and each handler in this class does so on the line before. A
     * new ApiClient built from this context replaces the field, so the field no longer refers to
     * the client tied to the video listener.
     */
    public final void logAnalyticsEvent(String eventTitle, String eventLink, String eventStatus) {

        apiClient = new ApiClient(this);

        // date_time is the send moment, taken separately from the caller's endTime, so the two
        // differ only by the time between the calls.
        String enddattime = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
        JSONObject obj = new JSONObject();
        try {
            // Appending "" sends parentId as a string whatever its type, whereas onCreate's
            // request puts it as-is.
            obj.put("parent_id", SessionManager.getInstance(this).getParentDetail().parentId + "");
            obj.put("title", eventTitle);
            obj.put("page_name", "Parent end Child Dashboard");
            obj.put("page_link", eventLink);
            obj.put("referral_page", "Parent Dashboard Screen");
            // ip_address carries the Android device id, not a network address.
            obj.put("ip_address", App.androidId);
            // For example, the value is "android | " followed by the SDK version, brand and model,
            // joined by " | ".
            obj.put("user_agent", "android | " + App.sdkVersion + " | " + App.deviceBrand + " | " + App.deviceModel);
            obj.put("date_time", enddattime);
            obj.put("status", eventStatus);
            obj.put("start_time", startTime);
            obj.put("end_time", endTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        apiClient.getJson(ApiUrls.parentActivityUrl, obj);
    }


    /**
     * Logs the visit, opens the dashboard, then finishes this screen so it is not left beneath the
     * dashboard.
     */
    @OnClick(R.id.id_back_btn)
    public void onBackClick(View v){
        endTime = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
        logAnalyticsEvent("Child Analysis Option", "", "success");
        startActivity(new Intent(ChildWiseDetailActivity.this, ParentDashboardActivvity.class));
        finish();
    }

    /**
     * super.onBackPressed() runs first and by default finishes this activity, so no finish()
     * follows. The logging and the dashboard launch still run after it.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        endTime = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
        logAnalyticsEvent("Child Analysis Option", "", "success");
        startActivity(new Intent(ChildWiseDetailActivity.this, ParentDashboardActivvity.class));
    }

    @OnClick(R.id.id_bacck_home)
    public void backToHome(View v){
        endTime = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
        logAnalyticsEvent("Child Analysis Option", "", "success");
        startActivity(new Intent(ChildWiseDetailActivity.this, ParentDashboardActivvity.class));
        finish();
    }


    /**
     * Does not call finish, so this activity stays on the stack and back from the analysis screen
     * returns here. The other view_* handlers below follow the same pattern with different target
     * screens.
     */
    @OnClick(R.id.view_activity_analysis)
    public void onActivityAnalysisClick(View v){
        endTime = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
        logAnalyticsEvent("Child Analysis Option", "", "success");
        startActivity(new Intent(ChildWiseDetailActivity.this, ChildActivityAnalysis.class).putExtra("childId",childId).putExtra("childName",childName).putExtra("class_id",classId));
    }

    @OnClick(R.id.view_test_analysis)
    public void onTestClick(View v){
        endTime = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
        logAnalyticsEvent("Child Analysis Option", "", "success");
        startActivity(new Intent(ChildWiseDetailActivity.this, AnalyserTestListParentActivity.class).putExtra("childId",childId).putExtra("childName",childName).putExtra("class_id",classId));
    }

    @OnClick(R.id.view_notice_analysis)
    public void onNoticeClick(View v){
        endTime = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
        logAnalyticsEvent("Child Analysis Option", "", "success");
        startActivity(new Intent(ChildWiseDetailActivity.this, NoticeBoardParentActivity.class).putExtra("childId",childId).putExtra("childName",childName).putExtra("class_id",classId));
    }

    @OnClick(R.id.view_ps_test_analysis)
    public void onPSTestClick(View v){
        endTime = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
        logAnalyticsEvent("Child Analysis Option", "", "success");
        startActivity(new Intent(ChildWiseDetailActivity.this, PracticeTestListParentActivity.class).putExtra("childId",childId).putExtra("childName",childName).putExtra("class_id",classId));
    }

    @OnClick(R.id.view_medishikhar_analysis)
    public void onMedishikharTestClick(View v){
        endTime = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
        logAnalyticsEvent("Child Analysis Option", "", "success");
        startActivity(new Intent(ChildWiseDetailActivity.this, MedishikharTestListParentActivity.class).putExtra("childId",childId).putExtra("childName",childName).putExtra("class_id",classId));
    }

    /**
     * Reachable only while jee_shikhar_layout is visible, which means the class id was not "1".
     */
    @OnClick(R.id.jee_shikhar_layout)
    public void onJeeShikharClick(View v){
        endTime = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
        logAnalyticsEvent("Child Analysis Option", "", "success");
        startActivity(new Intent(ChildWiseDetailActivity.this, JEEShikharTestListParentActivity.class).putExtra("childId",childId).putExtra("childName",childName).putExtra("class_id",classId));
    }
}
