/*
 * Shows the student's Zoom live classes under three tabs, today, upcoming and past, all loaded
 * from ApiUrls.zoomListUrl. Each tab handler restyles the headers, stores the filter in
 * filterType, puts a new ZoomLiveCallback for that filter in listLoader and then calls
 * loadClasses, which posts the class, student, filter and device ids with that callback. onCreate
 * sets up the views and opens on today; the back button and system back both log a page view from
 * startTime to now and open MainDashboardActivity.
 */
package com.welbefen.iitsafalta.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.utility.App;



import adapter.ItemClickListener;

import app.listeners.ZoomLiveCallback;

import app.network2.ApiClient;
import app.network2.ApiUrls;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;
import androidx.appcompat.app.AppCompatActivity;
import session.SessionManager;
import util.DateUtils;

public class ZoomLiveClassesActivity extends AppCompatActivity {

    @BindView(R.id.liveText)
    public TextView liveText;
    @BindView(R.id.liveGradient)
    public LinearLayout liveGradient;
    @BindView(R.id.LiberaryText)
    public TextView LiberaryText;
    @BindView(R.id.liberaryGradient)
    public LinearLayout liberaryGradient;
    @BindView(R.id.pastGradient)
    public LinearLayout pastGradient;
    @BindView(R.id.PastText)
    public TextView PastText;
    @BindView(R.id.recycle_live_classes)
    public RecyclerView recycle_live_classes;
    /**
     * listLoader must be set before loadClasses runs, because loadClasses hands it to a new
     * ApiClient; each tab handler assigns it first.
     */
    public ZoomLiveCallback listLoader = null;
    /**
     * Holds "today", "upcoming" or "past", set by whichever tab was chosen last.
     */
    public String filterType = "";

    public String studentId = "";

    public String classId = "";

    /**
     * Opening time formatted "yyyy-MM-dd HH:mm:ss" in the default locale, set in onCreate and used
     * as the start of each back-navigation page view.
     */
    public String startTime;

    public ArrayList classList;

    public FilterListener filterListener;

    public ApiClient request;

    @BindView(R.id.no_live)
    public ImageView no_live;

    /**
     * Builds the request body and posts it; a fresh ApiClient is made on each call, so whichever
     * callback sits in listLoader at that moment receives the response.
     */
    public final void loadClasses(String type) {

        request = new ApiClient(listLoader, ZoomLiveClassesActivity.this);
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("class_id", classId);
            jsonObject.put("student_id", studentId);
            jsonObject.put("type", type);
            // App.androidId is read at call time and is not cached on this activity.
            jsonObject.put("device_id", App.androidId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        request.postJson(ApiUrls.zoomListUrl, jsonObject);
    }

    /**
     * Bound to the on-screen back button: logs the visit, opens the dashboard, then finishes this
     * activity.
     */
    @OnClick(R.id.id_back_btn)
    public void onBAckPressed(View view) {
        String endTime = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()));
        ApiClient apiClient = new ApiClient(this);
        apiClient.logPageView("Live Classes Activity", "Live Classes Activity", ApiUrls.zoomListUrl, "Dashboard Screen", startTime, endTime, "success");

        Intent intent1 = new Intent(this, MainDashboardActivity.class);
        startActivity(intent1);
        finish();
    }

    /**
     * super.onBackPressed handles leaving this screen first, then the same page view is logged and
     * the dashboard started; unlike onBAckPressed it never calls finish itself.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        String endTime = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()));
        ApiClient apiClient = new ApiClient(this);
        apiClient.logPageView("Live Classes Activity", "Live Classes Activity", ApiUrls.zoomListUrl, "Dashboard Screen", startTime, endTime, "success");

        Intent intent1 = new Intent(this, MainDashboardActivity.class);
        startActivity(intent1);
    }

    @Override
    public final void onRestart() {
        super.onRestart();
    }

    @Override
    public final void onResume() {
        super.onResume();

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_classes);
        ButterKnife.bind(this);

        // Recorded before the first load so the page view spans the whole visit.
        startTime = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()));
        getApplicationContext();
        // Both ids come from the stored session and are sent with every list request.
        studentId = SessionManager.getInstance(this).getUserDetails().studentId;
        classId = SessionManager.getInstance(this).getUserDetails().classId;
        classList = new ArrayList();

        filterListener = new FilterListener() {
            @Override
            public final void onItemClick(int position) {
                filterType.equalsIgnoreCase("today");
            }
        };

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(ZoomLiveClassesActivity.this);
        recycle_live_classes.setLayoutManager(mLayoutManager);

        // Initial styling matches onLiveNowCilck: the live header is green with its gradient
        // shown, and the other two are blue with their gradients hidden.
        LiberaryText.setTextColor(getResources().getColor(R.color.blue));
        PastText.setTextColor(getResources().getColor(R.color.blue));
        liveText.setTextColor(getResources().getColor(R.color.btn_green));
        liveGradient.setVisibility(View.VISIBLE);
        liveGradient.setBackgroundResource(R.drawable.red_btn_gradient);
        liberaryGradient.setVisibility(View.GONE);
        pastGradient.setVisibility(View.GONE);
        recycle_live_classes.setVisibility(View.VISIBLE);

        // These three steps must stay in this order, because loadClasses reads listLoader, so the
        // callback has to exist before the request is built.
        filterType = "today";
        listLoader = new ZoomLiveCallback(ZoomLiveClassesActivity.this, "today");
        loadClasses("today");
    }

    /**
     * Today tab; unlike onCreate it does not make recycle_live_classes visible.
     */
    @OnClick(R.id.liveNowHeader)
    public void onLiveNowCilck(View view) {

        LiberaryText.setTextColor(getResources().getColor(R.color.blue));
        PastText.setTextColor(getResources().getColor(R.color.blue));
        liveText.setTextColor(getResources().getColor(R.color.btn_green));
        liveGradient.setVisibility(View.VISIBLE);
        liveGradient.setBackgroundResource(R.drawable.red_btn_gradient);
        liberaryGradient.setVisibility(View.GONE);
        pastGradient.setVisibility(View.GONE);

        filterType = "today";
        listLoader = new ZoomLiveCallback(ZoomLiveClassesActivity.this, "today");
        loadClasses("today");
    }

    /**
     * Selects the tab whose header is R.id.LiberaryHeader and loads the "upcoming" list with a new
     * callback for that filter.
     */
    @OnClick(R.id.LiberaryHeader)
    public void onLiberaryCilck(View view) {
        liveText.setTextColor(getResources().getColor(R.color.blue));
        PastText.setTextColor(getResources().getColor(R.color.blue));
        LiberaryText.setTextColor(getResources().getColor(R.color.btn_green));
        liberaryGradient.setVisibility(View.VISIBLE);
        liberaryGradient.setBackgroundResource(R.drawable.red_btn_gradient);
        liveGradient.setVisibility(View.GONE);
        pastGradient.setVisibility(View.GONE);

        filterType = "upcoming";
        listLoader = new ZoomLiveCallback(ZoomLiveClassesActivity.this, "upcoming");
        loadClasses("upcoming");
    }

    /**
     * Past tab: PastText turns green and pastGradient shows, the other two headers go blue and
     * hidden, then "past" is loaded.
     */
    @OnClick(R.id.pastHeader)
    public void onPastCilck(View view) {
        liveText.setTextColor(getResources().getColor(R.color.blue));
        LiberaryText.setTextColor(getResources().getColor(R.color.blue));
        PastText.setTextColor(getResources().getColor(R.color.btn_green));
        pastGradient.setVisibility(View.VISIBLE);
        pastGradient.setBackgroundResource(R.drawable.red_btn_gradient);
        liveGradient.setVisibility(View.GONE);
        liberaryGradient.setVisibility(View.GONE);

        filterType = "past";
        listLoader = new ZoomLiveCallback(ZoomLiveClassesActivity.this, "past");
        loadClasses("past");
    }

}
