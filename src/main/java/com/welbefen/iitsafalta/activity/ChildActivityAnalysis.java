/*
 * Shows a parent how one child used the app, in three modes (watched videos, logins and app usage)
 * over four periods (today, yesterday, week or a picked date range). The mode is kept in
 * analysisType, and each period tab reads it to choose among loadVideos, loadLogins and
 * loadAppUsage. Before each load, the shared apiCallback field is replaced with that mode's
 * handler, because every loader builds a fresh ApiClient from whatever apiCallback holds at that
 * moment. Tab and mode clicks first clear the shared lists and reset the RecyclerView. The
 * startDate and endDate fields feed both the load requests and the page-visit log sent when the
 * user leaves.
 */
package com.welbefen.iitsafalta.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ChildAnalysisResponseHandler;
import app.listeners.ChildAppUsageListener;
import app.network2.ApiCallback;
import app.network2.ApiClient;
import app.network2.ApiUrls;

import session.SessionManager;

import model.LoginDetailItem;
import model.Video;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;



import datepicker.DateRangeListener;
import com.twigsntwines.daterangepicker.DateRangePickerDialog;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.adapter.AppUsageAnalysisAdapter;
import com.welbefen.iitsafalta.adapter.LastLoginAdapter;
import com.welbefen.iitsafalta.adapter.LastVideoAnalysisAdapter;
import com.welbefen.iitsafalta.utility.App;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.VolleyError;
import androidx.appcompat.app.AppCompatActivity;
import util.DateUtils;


public class ChildActivityAnalysis extends AppCompatActivity {

    /**
     * ButterKnife fills these views in onCreate, so no handler may touch them before
     * ButterKnife.bind has run.
     */
    @BindView(R.id.custom_analysis) public TextView custom_analysis;
    @BindView(R.id.week_analysis) public TextView week_analysis;
    @BindView(R.id.yesterday_analysis) public TextView yesterday_analysis;
    @BindView(R.id.today_analysis) public TextView today_analysis;
    /**
     * Each period tab has an indicator view. A selected tab gets blue text and a blue indicator;
     * the others get dark gray text and a transparent indicator.
     */
    @BindView(R.id.custom_view) public View custom_view;
    @BindView(R.id.week_view) public View week_view;
    @BindView(R.id.yesterday_view) public View yesterday_view;
    @BindView(R.id.today_view) public View today_view;
    /**
     * Mode selectors: the active one gets the text_view_bg_corner background and the other two get
     * text_view_bg_gray.
     */
    @BindView(R.id.app_usage_analysis_layout) public LinearLayout app_usage_analysis_layout;
    @BindView(R.id.video_analysis_layout) public LinearLayout video_analysis_layout;
    @BindView(R.id.login_analysis_layout) public LinearLayout login_analysis_layout;
    /**
     * This one RecyclerView serves all three modes; its adapter is swapped whenever the mode or
     * period changes.
     */
    @BindView(R.id.recycle_last_logins) public RecyclerView recycle_last_logins;
    /**
     * Made visible only in app-usage mode and hidden by the login and video mode handlers.
     */
    @BindView(R.id.overall_time) public TextView overall_time;
    @BindView(R.id.overall_time_layout) public CardView overall_time_layout;

    /**
     * Cleared together with loginRecords whenever the login list is reset.
     */
    public List<LoginDetailItem> loginDetails;
    /**
     * Raw lists reused for the whole screen life and cleared in place. videoList holds Video
     * objects built in setupVideoCallback and is read back by casting.
     */
    public ArrayList loginRecords,videoList,appUsageList;

    public ApiClient apiClient;
    /**
     * Handler for the next request. It must be assigned before any load method runs, since each
     * load passes the current value into a new ApiClient.
     */
    public ApiCallback apiCallback=null;

    /**
     * studentId, classId and childName come from the launching intent and are sent back when
     * returning to the child detail screen. startDate and endDate first hold the screen-open and
     * exit timestamps; a custom range replaces both with plain dates.
     */
    public String studentId="",classId="",childName="",analysisType="",startDate="",endDate="";
    /**
     * dateTimeFormat stamps times as yyyy-MM-dd HH:mm:ss. dateFormat parses the video date keys
     * and formats custom ranges. displayDateFormat renders the video row dates.
     */
    public SimpleDateFormat dateTimeFormat, displayDateTimeFormat, dateFormat, displayDateFormat;


    @OnClick(R.id.id_bacck_home)
    public void backToHome(View v){
        // Stamped before logging so the visit record carries the time the user left.
        endDate = DateUtils.formatNow(dateTimeFormat);
        logPageVisit("Child Analysis Screen","","sucess");
        // Opens the dashboard and finishes this screen.
        Intent intent = new Intent(ChildActivityAnalysis.this, ParentDashboardActivvity.class);
        startActivity(intent);
        finish();
    }


    @Override
    public final void onBackPressed() {
        // After the default back handling, the child detail screen is opened again with the same
        // three extras this screen received.
        super.onBackPressed();
        endDate = DateUtils.formatNow(dateTimeFormat);
        logPageVisit("Child Analysis Screen","","sucess");
        Intent intent = new Intent(ChildActivityAnalysis.this, ChildWiseDetailActivity.class)
                .putExtra("childId",studentId).putExtra("childName",childName).putExtra("class_id",classId);
        startActivity(intent);
    }

    @OnClick(R.id.id_back_btn)
    public void onBackClick(View v){
        endDate = DateUtils.formatNow(dateTimeFormat);
        logPageVisit("Child Analysis Screen","","sucess");
        // Same extras as onBackPressed.
        Intent intent = new Intent(ChildActivityAnalysis.this, ChildWiseDetailActivity.class)
                .putExtra("childId",studentId).putExtra("childName",childName).putExtra("class_id",classId);
        startActivity(intent);
        // Removes this screen so going back from the child detail does not return here.
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_child_analysis);
        ButterKnife.bind(this);
        dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        displayDateTimeFormat = new SimpleDateFormat("dd MMM yyyy hh:mm:aa");
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        displayDateFormat = new SimpleDateFormat("dd MMM yyyy");
        // Marks when the screen was opened; sent later as start_time in the visit log and as
        // start_date in non-custom loads.
        startDate = DateUtils.formatNow(dateTimeFormat);


        loginDetails = new ArrayList<>();
        loginRecords = new ArrayList<>();
        videoList = new ArrayList<>();
        appUsageList = new ArrayList<>();

        studentId =getIntent().getStringExtra("childId");
        classId =getIntent().getStringExtra("class_id");
        childName =getIntent().getStringExtra("childName");
        // The screen opens in video mode on today's data, matching the initial load below.
        analysisType ="video";

        recycle_last_logins.setLayoutManager(new LinearLayoutManager(this));
        // Installed first so the ApiClient built inside loadVideos receives the video handler.
        setupVideoCallback();
        loadVideos("today");
    }


    @OnClick(R.id.week_analysis)
    public void onWeekClick(View v){
        // Marks week as selected and resets the other three tabs.
        week_analysis.setTextColor(getResources().getColor(R.color.blue));
        week_view.setBackgroundColor(getResources().getColor(R.color.blue));
        yesterday_analysis.setTextColor(getResources().getColor(R.color.dark_gray));
        yesterday_view.setBackgroundColor(getResources().getColor(R.color.tranparent));
        today_analysis.setTextColor(getResources().getColor(R.color.dark_gray));
        today_view.setBackgroundColor(getResources().getColor(R.color.tranparent));
        custom_analysis.setTextColor(getResources().getColor(R.color.dark_gray));
        custom_view.setBackgroundColor(getResources().getColor(R.color.tranparent));
        // All three lists are cleared and three adapters are set in turn. The last call wins, so
        // LastLoginAdapter stays attached until a response handler attaches another; the video
        // handler attaches LastVideoAnalysisAdapter on success.
        videoList.clear();
        recycle_last_logins.setLayoutManager(new LinearLayoutManager(recycle_last_logins.getContext()));
        recycle_last_logins.setAdapter(new LastVideoAnalysisAdapter(this,videoList));
        appUsageList.clear();
        recycle_last_logins.setAdapter(new AppUsageAnalysisAdapter(this,appUsageList));
        loginDetails.clear();
        loginRecords.clear();
        recycle_last_logins.setAdapter(new LastLoginAdapter(this,loginRecords));

        // analysisType is only ever set to login, video or app_use, so exactly one of these three
        // branches runs.
        if(analysisType.equalsIgnoreCase("login")){
            apiCallback = new ChildAnalysisResponseHandler(this);
            loadLogins("week");
        }
        if(analysisType.equalsIgnoreCase("video")){
            videoList.clear();
            setupVideoCallback();
            loadVideos("week");
        }

        if(analysisType.equalsIgnoreCase("app_use")){
            apiCallback = new ChildAppUsageListener(this);
            loadAppUsage("week");
        }


    }

    @OnClick(R.id. yesterday_analysis)
    public void onYesterdayClick(View v){
        // Same flow as onWeekClick, with yesterday selected and requested.
        yesterday_analysis.setTextColor(getResources().getColor(R.color.blue));
        yesterday_view.setBackgroundColor(getResources().getColor(R.color.blue));
        today_analysis.setTextColor(getResources().getColor(R.color.dark_gray));
        today_view.setBackgroundColor(getResources().getColor(R.color.tranparent));
        week_analysis.setTextColor(getResources().getColor(R.color.dark_gray));
        week_view.setBackgroundColor(getResources().getColor(R.color.tranparent));
        custom_analysis.setTextColor(getResources().getColor(R.color.dark_gray));
        custom_view.setBackgroundColor(getResources().getColor(R.color.tranparent));
        videoList.clear();
        recycle_last_logins.setLayoutManager(new LinearLayoutManager(recycle_last_logins.getContext()));
        recycle_last_logins.setAdapter(new LastVideoAnalysisAdapter(this,videoList));
        appUsageList.clear();
        recycle_last_logins.setAdapter(new AppUsageAnalysisAdapter(this,appUsageList));
        loginDetails.clear();
        loginRecords.clear();
        recycle_last_logins.setAdapter(new LastLoginAdapter(this,loginRecords));

        // Each branch installs its mode's callback before loading, because the loader captures
        // apiCallback when it builds its ApiClient.
        if(analysisType.equalsIgnoreCase("login")){
            apiCallback = new ChildAnalysisResponseHandler(this);
            loadLogins("yesterday");
        }

        if(analysisType.equalsIgnoreCase("video")){
            setupVideoCallback();
            loadVideos("yesterday");
        }
        if(analysisType.equalsIgnoreCase("app_use")){
            apiCallback = new ChildAppUsageListener(this);
            loadAppUsage("yesterday");
        }
    }

    @OnClick(R.id. today_analysis)
    public void onTodayClick(View v){
        // Same flow as onWeekClick, with today selected and requested.
        today_analysis.setTextColor(getResources().getColor(R.color.blue));
        today_view.setBackgroundColor(getResources().getColor(R.color.blue));
        yesterday_analysis.setTextColor(getResources().getColor(R.color.dark_gray));
        yesterday_view.setBackgroundColor(getResources().getColor(R.color.tranparent));
        week_analysis.setTextColor(getResources().getColor(R.color.dark_gray));
        week_view.setBackgroundColor(getResources().getColor(R.color.tranparent));
        custom_analysis.setTextColor(getResources().getColor(R.color.dark_gray));
        custom_view.setBackgroundColor(getResources().getColor(R.color.tranparent));
        videoList.clear();
        recycle_last_logins.setLayoutManager(new LinearLayoutManager(recycle_last_logins.getContext()));
        recycle_last_logins.setAdapter(new LastVideoAnalysisAdapter(this,videoList));
        appUsageList.clear();
        recycle_last_logins.setAdapter(new AppUsageAnalysisAdapter(this,appUsageList));
        loginDetails.clear();
        loginRecords.clear();
        recycle_last_logins.setAdapter(new LastLoginAdapter(this,loginRecords));

        if(analysisType.equalsIgnoreCase("login")){
            apiCallback = new ChildAnalysisResponseHandler(this);
            loadLogins("today");
        }

        if(analysisType.equalsIgnoreCase("video")){
            setupVideoCallback();
            loadVideos("today");
        }
        if(analysisType.equalsIgnoreCase("app_use")){
            apiCallback = new ChildAppUsageListener(this);
            loadAppUsage("today");
        }
    }

    @OnClick(R.id. custom_analysis)
    public void onCustomClick(View v){
        // Highlights the custom tab and clears the lists. No request is sent until the user picks
        // a range in the dialog.
        today_analysis.setTextColor(getResources().getColor(R.color.dark_gray));
        today_view.setBackgroundColor(getResources().getColor(R.color.tranparent));
        yesterday_analysis.setTextColor(getResources().getColor(R.color.dark_gray));
        yesterday_view.setBackgroundColor(getResources().getColor(R.color.tranparent));
        week_analysis.setTextColor(getResources().getColor(R.color.dark_gray));
        week_view.setBackgroundColor(getResources().getColor(R.color.tranparent));
        custom_analysis.setTextColor(getResources().getColor(R.color.blue));
        custom_view.setBackgroundColor(getResources().getColor(R.color.blue));
        videoList.clear();
        recycle_last_logins.setLayoutManager(new LinearLayoutManager(recycle_last_logins.getContext()));
        recycle_last_logins.setAdapter(new LastVideoAnalysisAdapter(this,videoList));
        appUsageList.clear();
        recycle_last_logins.setAdapter(new AppUsageAnalysisAdapter(this,appUsageList));
        loginDetails.clear();
        loginRecords.clear();
        recycle_last_logins.setAdapter(new LastLoginAdapter(this,loginRecords));

        FragmentManager fragmentManager = getSupportFragmentManager();
        DateRangePickerDialog dateRangePickerDialog = new DateRangePickerDialog();
        dateRangePickerDialog.show(fragmentManager, "Date Picker");

        // Runs once a range is chosen; if the dialog is dismissed without a choice, the lists stay
        // empty.
        dateRangePickerDialog.dateRangeListener = new DateRangeListener() {
            @Override
            public void onDateRangeSet(Calendar startDate, Calendar lastDate) {
                Date fromDateObj = startDate.getTime();
                Date toDateObj = lastDate.getTime();
                // The parameter startDate shadows the field, so the field is qualified with the
                // activity instance. Both ends are stored as yyyy-MM-dd with no time part.
                ChildActivityAnalysis.this.startDate = dateFormat.format(fromDateObj);
                ChildActivityAnalysis.this.endDate =  dateFormat.format(toDateObj);
                // Sends type custom so the server reads the range from start_date and end_date.
                if(analysisType.equalsIgnoreCase("login")){
                    apiCallback = new ChildAnalysisResponseHandler(ChildActivityAnalysis.this);
                    loadLogins("custom");
                }
                if(analysisType.equalsIgnoreCase("video")){
                    videoList.clear();
                    setupVideoCallback();
                    loadVideos("custom");
                }
                if(analysisType.equalsIgnoreCase("app_use")){
                    apiCallback = new ChildAppUsageListener(ChildActivityAnalysis.this);
                    loadAppUsage("custom");
                }
            }
        };
    }

    // web api

    public final void loadLogins(String type) {
        // A new client is made per request with the handler current at this moment; the apiClient
        // field is also overwritten by logPageVisit.
        apiClient = new ApiClient(apiCallback, ChildActivityAnalysis.this);

        // Request body shared by all three loaders. type is today, yesterday, week or custom.
        JSONObject j = new JSONObject();
        try {
            j.put("student_id",studentId);
            j.put("device_id", App.androidId);
            j.put("parent_id", SessionManager.getInstance(ChildActivityAnalysis.this).getParentDetail().parentId);
            j.put("type",type);
            // For non-custom periods these still carry the screen-open stamp and whatever endDate
            // last held.
            j.put("start_date",startDate);
            j.put("end_date",endDate);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The reply goes to the ChildAnalysisResponseHandler installed by the caller.
        apiClient.postJsonRetry(ApiUrls.studentsLastLoginsUrl, j);
    }

    public final void loadVideos(String type) {
        // Same body as loadLogins, posted to the watched-video endpoint and handled by the
        // callback from setupVideoCallback.
        apiClient = new ApiClient(apiCallback, ChildActivityAnalysis.this);

        JSONObject j = new JSONObject();
        try {
            j.put("student_id",studentId);
            j.put("device_id", App.androidId);
            j.put("parent_id", SessionManager.getInstance(ChildActivityAnalysis.this).getParentDetail().parentId);
            j.put("type",type);
            j.put("start_date",startDate);
            j.put("end_date",endDate);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        apiClient.postJsonRetry(ApiUrls.parentStudentsWatchedVideoUrl, j);
    }

    public final void loadAppUsage(String type) {
        // Same body as loadLogins, posted to the activities endpoint and handled by
        // ChildAppUsageListener.
        apiClient = new ApiClient(apiCallback, ChildActivityAnalysis.this);

        JSONObject j = new JSONObject();
        try {
            j.put("student_id",studentId);
            j.put("device_id", App.androidId);
            j.put("parent_id", SessionManager.getInstance(ChildActivityAnalysis.this).getParentDetail().parentId);
            j.put("type",type);
            j.put("start_date",startDate);
            j.put("end_date",endDate);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        apiClient.postJsonRetry(ApiUrls.parentStudentsActivitiesUrl, j);
    }

    public final void setupVideoCallback() {
        // Turns the watched-video reply into rows in videoList, merging back-to-back plays of the
        // same video on a date into one row with the summed time.
        apiCallback = new ApiCallback() {
            @Override
            public void onSuccess(String apiName, JSONObject msg) throws JSONException {
                // Any flag other than Y only shows the server message; the list stays as the click
                // handler cleared it.
                if (msg.getString("flag").equalsIgnoreCase("Y")) {
                    // Each record is an object whose keys are yyyy-MM-dd dates, each mapped to an
                    // array of plays with video_id, video_thumb, video_title and diff as H:M:S.
                    JSONArray records = msg.getJSONArray("records");
                    for (int i = 0; i < records.length(); i++) {
                        JSONObject jsonObject = records.getJSONObject(i);
                        Iterator<String> keys= jsonObject.keys();
                        // The if plus do-while walks every date key and skips records that have
                        // none.
                        if(keys.hasNext()) {
                            do  {
                                String dateKey = keys.next();
                                JSONArray videoArray = jsonObject.getJSONArray(dateKey);
                                for (int k = 0; k < videoArray.length(); k++) {
                                    //Date Wise same id video play time increment
                                    Video v = new Video();
                                    v.videoId = videoArray.getJSONObject(k).getString("video_id");
                                    v.thumbnail = videoArray.getJSONObject(k).getString("video_thumb");
                                    v.videoTitle = videoArray.getJSONObject(k).getString("video_title");

                                    try{
                                        // If parsing fails, the trace is printed, v.date stays
                                        // unset and the row is still added.
                                        Date date = dateFormat.parse(dateKey);
                                        v.date = displayDateFormat.format(date);
                                    }catch(ParseException e){
                                        e.printStackTrace();
                                    }

                                    // The first play under a date always starts a new row, so
                                    // plays are never merged across dates.
                                    if(k==0){
                                        v.duration = videoArray.getJSONObject(k).getString("diff");
                                        videoList.add(v);
                                    }else{
                                        // Merges only with the row just added, and only for a
                                        // case-insensitive id match. A video that reappears after
                                        // a different one gets a separate row.
                                        if(((Video) videoList.get(videoList.size()-1)).videoId.equalsIgnoreCase(videoArray.getJSONObject(k).getString("video_id"))){
                                            String currentHms = videoArray.getJSONObject(k).getString("diff");
                                            String[] hms1 = currentHms.split(":");
                                            // Converts H:M:S to seconds. For example, 00:10:45
                                            // gives (0*60+10)*60+45 = 645.
                                            int currentTime = (Integer.parseInt(hms1[0])*60 + Integer.parseInt(hms1[1]))*60 + Integer.parseInt(hms1[2]);
                                            String[] hms2 = ((Video) videoList.get(videoList.size()-1)).duration.split(":");
                                            int previousTime = (Integer.parseInt(hms2[0])*60 + Integer.parseInt(hms2[1]))*60 + Integer.parseInt(hms2[2]);
                                            previousTime = currentTime+previousTime;
                                            // Turns the summed seconds back into HH:MM:SS. For
                                            // example, 330 + 645 = 975 seconds gives 0 hours, 16
                                            // minutes and 975 - 960 = 15 seconds, so 00:16:15.
                                            // Hours are not wrapped at 24.
                                            String minSec = String.format("%02d:%02d:%02d", TimeUnit.SECONDS.toHours(previousTime),
                                                    TimeUnit.SECONDS.toMinutes(previousTime) - TimeUnit.HOURS.toMinutes(TimeUnit.SECONDS.toHours(previousTime)),
                                                    TimeUnit.SECONDS.toSeconds(previousTime) - TimeUnit.MINUTES.toSeconds(TimeUnit.SECONDS.toMinutes(previousTime)));
                                            // The previous row is dropped and replaced by v, so
                                            // the merged row shows the current play's thumbnail
                                            // and title with the combined duration.
                                            videoList.remove((videoList.size()-1));
                                            v.duration = minSec;
                                            videoList.add(v);
                                        }else {
                                            v.duration = videoArray.getJSONObject(k).getString("diff");
                                            videoList.add(v);
                                        }
                                    }
                                }
                            } while (keys.hasNext());
                        }
                    }

                    // The adapter is attached only after every record is processed, replacing
                    // whichever adapter the click handler left in place.
                    recycle_last_logins.setAdapter(new LastVideoAnalysisAdapter(ChildActivityAnalysis.this,videoList));
                    Toast.makeText(ChildActivityAnalysis.this, "" + msg.getString("message"), Toast.LENGTH_SHORT).show();
                    logPageVisit("Child Video Analysis",ApiUrls.parentStudentsWatchedVideoUrl,"success");

                } else {
                    Toast.makeText(ChildActivityAnalysis.this, "" + msg.getString("message"), Toast.LENGTH_SHORT).show();
                    logPageVisit("Child Video Analysis",ApiUrls.parentStudentsWatchedVideoUrl,"false");

                }
            }

            @Override
            public void onFailure(String apiName, VolleyError e) {
                e.printStackTrace();
                logPageVisit("Child Video Analysis",ApiUrls.parentStudentsWatchedVideoUrl,"failure");
            }
        };
    }

    /**
     * Posts a page-visit record for this screen, together with the start and end stamps held in
     * startDate and endDate.
     */
    public final void logPageVisit(String title, String page_link, String status) {
        // Built without a callback, so the reply is not handled here. This also replaces the
        // apiClient field used by the loaders.
        apiClient = new ApiClient(ChildActivityAnalysis.this);
        String currentDate = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));

        JSONObject j = new JSONObject();
        try {
            // The empty-string prefix makes parent_id go out as a string.
            j.put("parent_id", "" + SessionManager.getInstance(ChildActivityAnalysis.this).getParentDetail().parentId);
            j.put("title", title);
            j.put("page_name", "Child Activity Analysis");
            j.put("page_link",page_link);
            j.put("referral_page", "Parent End Child Dashboard");
            // The ip_address key is filled with App.androidId.
            j.put("ip_address",App.androidId);
            // Builds a value of the form android | sdk | brand | model from the App fields.
            j.put("user_agent", "android" + " | "+App.sdkVersion+" | "+App.deviceBrand+" | "+App.deviceModel);
            j.put("date_time", currentDate);
            j.put("status", status);
            // After a custom range these hold plain dates instead of the open and exit timestamps.
            j.put("start_time",startDate);
            j.put("end_time",endDate);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Unlike the loaders, this goes through getJson rather than postJsonRetry.
        apiClient.getJson(ApiUrls.parentActivityUrl, j);
    }

    @OnClick(R.id.app_usage_analysis_layout)
    public void onAppUsageClick(View v){
        // Switches to app-usage mode: highlights its selector and resets the period tabs to today,
        // since the mode reloads today's data.
        video_analysis_layout.setBackgroundResource(R.drawable.text_view_bg_gray);
        login_analysis_layout.setBackgroundResource(R.drawable.text_view_bg_gray);
        app_usage_analysis_layout.setBackgroundResource(R.drawable.text_view_bg_corner);

        today_analysis.setTextColor(getResources().getColor(R.color.blue));
        today_view.setBackgroundColor(getResources().getColor(R.color.blue));
        yesterday_analysis.setTextColor(getResources().getColor(R.color.dark_gray));
        yesterday_view.setBackgroundColor(getResources().getColor(R.color.tranparent));
        week_analysis.setTextColor(getResources().getColor(R.color.dark_gray));
        week_view.setBackgroundColor(getResources().getColor(R.color.tranparent));
        custom_analysis.setTextColor(getResources().getColor(R.color.dark_gray));
        custom_view.setBackgroundColor(getResources().getColor(R.color.tranparent));
        recycle_last_logins.setLayoutManager(new LinearLayoutManager(recycle_last_logins.getContext()));
        appUsageList.clear();
        // The overall time card is shown only in this mode.
        overall_time_layout.setVisibility(View.VISIBLE);
        recycle_last_logins.setAdapter(new AppUsageAnalysisAdapter(this,appUsageList));
        analysisType ="app_use";
        // The callback is set before loadAppUsage so its ApiClient delivers the reply to
        // ChildAppUsageListener.
        apiCallback = new ChildAppUsageListener(ChildActivityAnalysis.this);
        loadAppUsage("today");
    }

    @OnClick(R.id.login_analysis_layout)
    public void onLoginAnalysisClick(View v){
        // Switches to login mode with the same tab reset as onAppUsageClick.
        video_analysis_layout.setBackgroundResource(R.drawable.text_view_bg_gray);
        login_analysis_layout.setBackgroundResource(R.drawable.text_view_bg_corner);
        app_usage_analysis_layout.setBackgroundResource(R.drawable.text_view_bg_gray);

        today_analysis.setTextColor(getResources().getColor(R.color.blue));
        today_view.setBackgroundColor(getResources().getColor(R.color.blue));
        yesterday_analysis.setTextColor(getResources().getColor(R.color.dark_gray));
        yesterday_view.setBackgroundColor(getResources().getColor(R.color.tranparent));
        week_analysis.setTextColor(getResources().getColor(R.color.dark_gray));
        week_view.setBackgroundColor(getResources().getColor(R.color.tranparent));
        custom_analysis.setTextColor(getResources().getColor(R.color.dark_gray));
        custom_view.setBackgroundColor(getResources().getColor(R.color.tranparent));
        recycle_last_logins.setLayoutManager(new LinearLayoutManager(recycle_last_logins.getContext()));
        loginDetails.clear();
        loginRecords.clear();
        // Hidden because the overall time card belongs to app-usage mode only.
        overall_time_layout.setVisibility(View.GONE);
        recycle_last_logins.setAdapter(new LastLoginAdapter(this,loginRecords));
        analysisType ="login";
        // The login response handler fills the list and adapter, none of which is done in this
        // class.
        apiCallback = new ChildAnalysisResponseHandler(ChildActivityAnalysis.this);
        loadLogins("today");
    }

    @OnClick(R.id.video_analysis_layout)
    public void onVideoAnalysisClick(View v){
        // Switches back to video mode, the same state onCreate starts in.
        video_analysis_layout.setBackgroundResource(R.drawable.text_view_bg_corner);
        login_analysis_layout.setBackgroundResource(R.drawable.text_view_bg_gray);
        app_usage_analysis_layout.setBackgroundResource(R.drawable.text_view_bg_gray);

        today_analysis.setTextColor(getResources().getColor(R.color.blue));
        today_view.setBackgroundColor(getResources().getColor(R.color.blue));
        yesterday_analysis.setTextColor(getResources().getColor(R.color.dark_gray));
        yesterday_view.setBackgroundColor(getResources().getColor(R.color.tranparent));
        week_analysis.setTextColor(getResources().getColor(R.color.dark_gray));
        week_view.setBackgroundColor(getResources().getColor(R.color.tranparent));
        custom_analysis.setTextColor(getResources().getColor(R.color.dark_gray));
        custom_view.setBackgroundColor(getResources().getColor(R.color.tranparent));
        // Set before any later period click so that click reloads videos.
        analysisType ="video";
        videoList.clear();
        overall_time_layout.setVisibility(View.GONE);
        recycle_last_logins.setLayoutManager(new LinearLayoutManager(recycle_last_logins.getContext()));
        recycle_last_logins.setAdapter(new LastVideoAnalysisAdapter(this,videoList));
        // Must run before loadVideos so the new ApiClient gets the video-merging handler.
        setupVideoCallback();
        loadVideos("today");
    }

}
