/*
 * Lists the student's doubts and lets the student open answered ones, add a new doubt, or go back
 * to the dashboard. onCreate takes the student id from the session, posts it with the device id to
 * the doubt list endpoint with DoubtListResponse as the callback, and registers a touch listener
 * on the list. A tap opens DoubtQuestionAnswerActivity with that item's doubt id, but only if its
 * answerDate holds a real value. The tap handler reads the raw doubts list by adapter position, so
 * the list must line up with what the RecyclerView shows.
 */
package com.welbefen.iitsafalta.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.DoubtListResponse;
import app.network.RecyclerItemClickListener;
import app.network2.ApiClient;
import app.network2.ApiUrls;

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
import session.SessionManager;
import util.DateUtils;
import model.DoubtItem;

public class DoubtQusetionActivity extends AppCompatActivity {

    @BindView(R.id.recycle_view_question)
    public RecyclerView recycle_view_question;

    /**
     * Raw list created empty in onCreate; the tap handler casts its entries to DoubtItem by
     * position.
     */
    public ArrayList doubts;

    /**
     * Replaced by the client built in logDoubtQuestionListPageView when that method runs.
     */
    public ApiClient requestHelper;

    public String studentId = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doubt_qusetion);
        ButterKnife.bind(this);

        SessionManager.getInstance(this).getUserDetails();
        studentId = SessionManager.getInstance(this).getUserDetails().studentId;

        LinearLayoutManager linearLayoutManager
                = new LinearLayoutManager(DoubtQusetionActivity.this, LinearLayoutManager.VERTICAL, false);

        recycle_view_question.setLayoutManager(linearLayoutManager);
        doubts = new ArrayList();

        // The response listener is given this activity.
        DoubtListResponse apiListener = new DoubtListResponse(this);

        requestHelper = new ApiClient(apiListener, DoubtQusetionActivity.this);

        JSONObject params = null;
        try {
            params = new JSONObject();
            // org.json removes a key whose value is null, so a null studentId leaves student_id
            // out of the request.
            params.put("student_id", studentId);
            params.put("device_id", App.androidId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        requestHelper.postJsonRetry(ApiUrls.doubtListUrl, params);

        // Taps are caught by an item touch listener on the RecyclerView, not by click handlers on
        // each row.
        recycle_view_question.addOnItemTouchListener(new RecyclerItemClickListener(DoubtQusetionActivity.this,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // equalsIgnoreCase(null) returns false, so the third test always passes;
                        // an item opens only when answerDate is non-null, non-empty and not the
                        // text "null" in any case, so "NULL" is also skipped.
                        if (((DoubtItem) doubts.get(position)).answerDate != null
                                && !((DoubtItem) doubts.get(position)).answerDate.equalsIgnoreCase("")
                                && !((DoubtItem) doubts.get(position)).answerDate.equalsIgnoreCase(null)
                                && !((DoubtItem) doubts.get(position)).answerDate.equalsIgnoreCase("null")) {
                            // This screen stays in place underneath; the answer screen reads the
                            // id from the "doubtId" extra.
                            startActivity(new Intent(DoubtQusetionActivity.this,
                                    DoubtQuestionAnswerActivity.class).putExtra("doubtId", ((DoubtItem) doubts.get(position)).doubtId));

                        }
                    }
                }));
    }

    @OnClick()
    public void addNewDoubt(View v) {
        // Starts the add screen without finishing this one.
        startActivity(new Intent(this, AddNewDoubtActivity.class));
    }

    /**
     * Sends a page-view record for the doubt list to the user-activity endpoint, with the caller's
     * status and the time of the call.
     */
    public final void logDoubtQuestionListPageView(String status) {
        requestHelper = new ApiClient(this);

        String postdate = "";
        SimpleDateFormat simpleDateFormat;
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        postdate = DateUtils.formatNow(simpleDateFormat);

        String userId = SessionManager.getInstance(this).getUserDetails().studentId;


        JSONObject params = new JSONObject();
        String userDeviceDetails = "android | " + App.sdkVersion + " | " + App.deviceBrand + " | " + App.deviceModel;
        try {
            // The empty-string prefix sends a null id as the text "null".
            params.put("student_id", "" + userId);
            params.put("title", "Doubt Question List");
            params.put("page_name", "Doubt Question Screen");
            params.put("page_link", ApiUrls.doubtListUrl);
            params.put("referral_page", "Dashboard Screen");
            params.put("ip_address", App.androidId);
            params.put("user_agent", userDeviceDetails);
            params.put("date_time", postdate);
            params.put("status", status);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        requestHelper.getJson(ApiUrls.storeUserActivityUrl, params);
    }

    /**
     * Opens a new dashboard and finishes this screen.
     */
    @OnClick
    public void onBackClick(View view) {
        startActivity(new Intent(DoubtQusetionActivity.this, MainDashboardActivity.class));
        finish();
    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed finishes this screen, then a new dashboard is started, as
        // onBackClick does.
        super.onBackPressed();
        startActivity(new Intent(DoubtQusetionActivity.this, MainDashboardActivity.class));

    }
}
