package com.welbefen.iitsafalta.activity;

import android.content.Intent;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.text.TextPaint;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.network2.ApiClient;
import app.network2.ApiUrls;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.utility.App;


import java.text.SimpleDateFormat;
import java.util.ArrayList;

import app.network.RecyclerItemClickListener;


import org.json.JSONException;
import org.json.JSONObject;

import session.SessionManager;

import app.listeners.BaseLayoutActivity;
import app.listeners.SubSubjectCallback;
import connectivity.NetworkUtils;
import util.DateUtils;

/**
 * Lists the sub-subjects of the main subject chosen on the previous screen. Every back path opens
 * MainDashboardActivity.
 */
public class SubSubjectActivity extends BaseLayoutActivity {

    //Recyclerview for subject list and textview for main subject name
    @BindView(R.id.recycle_view_sub_subject)
    public RecyclerView recycle_view_sub_subject;
    @BindView(R.id.main_subject_name)
    public TextView main_subject_name;

    public ApiClient apiHelper;
    public ArrayList subSubjectList;

    public String mainSubjectName = "", mainSubjectId = "", studentId = "", startTime = "", sessionLabel = "";
    public static final int DEFAULT_INDEX = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        //intialize the activity with layout and its field
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_subject);
        ButterKnife.bind(this);

        //getting main subject name and id from previous activity
        mainSubjectName = getIntent().getStringExtra("mainSubjectName");
        // getStringExtra returns null for a missing extra, replacing the "" defaults.
        mainSubjectId = getIntent().getStringExtra("mainSubjectId");
        studentId = SessionManager.getInstance(this).getUserDetails().studentId;
        //store the subject in the subSubject List
        subSubjectList = new ArrayList<>();
        //set the subject value in the textview
        main_subject_name.setText(mainSubjectName);
        //color the text of textview with linear gradient
        TextPaint paint = main_subject_name.getPaint();
        float width = 55;
        // The gradient runs from (55, 0) green to (0, 35) blue in text pixels. CLAMP keeps the end
        // colors beyond those points.
        Shader textShader = new LinearGradient(width, 0, 0, 35,
                getResources().getColor(R.color.btn_green), getResources().getColor(R.color.btn_blue),
                Shader.TileMode.CLAMP);
        paint.setShader(textShader);
        //attach the layout manager to the recyclerview
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(SubSubjectActivity.this);
        recycle_view_sub_subject.setLayoutManager(mLayoutManager);
        //checking the net connectivity and calling the sub subject api
        if (NetworkUtils.isNetworkAvailable(this)) {
            SubSubjectCallback apiCallback = new SubSubjectCallback(this);
            apiHelper = new ApiClient(apiCallback, this);
            JSONObject data = null;
            try {
                //passing parameter for subSubject api
                data = new JSONObject();
                data.put("student_id", studentId);
                data.put("subject_id", mainSubjectId);
                data.put("device_id", App.androidId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            apiHelper.postJsonRetry(ApiUrls.subSubjectListUrl, data);
        } else {
            Toast.makeText(this, getResources().getString(R.string.internate_check), Toast.LENGTH_SHORT).show();
        }
        //get the current time after api working
        startTime = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));

        //this recyclerview help for subject item onclick
        recycle_view_sub_subject.addOnItemTouchListener(new RecyclerItemClickListener(this, new SubSubjectClickListener(this)));

    }

    @OnClick
    public void onHomeBackClick(View view) {
        // Opens the dashboard and finishes this activity.
        startActivity(new Intent(this, MainDashboardActivity.class));
        finish();
    }

    @OnClick
    public void backActivity(View view) {
        startActivity(new Intent(this, MainDashboardActivity.class));
        finish();
    }

    @Override
    public final void onBackPressed() {
        // super finishes this screen first; the dashboard is then started from the finishing
        // activity.
        super.onBackPressed();
        Intent loginIntent = new Intent(this, MainDashboardActivity.class);
        startActivity(loginIntent);
    }

    /**
     * Posts one page-status record. It replaces apiHelper with a client built without a callback.
     */
    public final void logPageStatus(String status) {
        apiHelper = new ApiClient(this);
        //get the current date time to send to the api
        SimpleDateFormat sdfr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        String datetime = DateUtils.formatNow(sdfr);
        JSONObject actData = new JSONObject();
        try {
            // The "" + prefix turns a null id into the text "null".
            actData.put("student_id", "" + SessionManager.getInstance(this).getUserDetails().studentId);
            actData.put("title", "SubSubject List: " + MainDashboardActivity.className + " " + mainSubjectName);
            actData.put("page_name", "Sub Subject Screen");
            actData.put("page_link", ApiUrls.subSubjectListUrl);
            actData.put("referral_page", "Dashboard Screen");
            actData.put("ip_address", App.androidId);
            // Sent as, for example, "android | <sdkVersion> | <deviceBrand> | <deviceModel>".
            actData.put("user_agent", "android | " + App.sdkVersion + " | " + App.deviceBrand + " | " + App.deviceModel);
            actData.put("date_time", datetime);
            actData.put("status", status);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        apiHelper.getJson(ApiUrls.storeUserActivityUrl, actData);
    }
}
