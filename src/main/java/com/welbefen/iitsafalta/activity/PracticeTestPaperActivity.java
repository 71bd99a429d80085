/*
 * Student-side screen that lists practice paper types. onCreate takes the student and class ids
 * from the session, records the opening time, attaches an adapter over an empty list, posts a
 * request for the types and listens for row taps. A tap stores the chosen type id in a static
 * field and opens the year screen with it as "type_id". The back paths log a page view spanning
 * from the recorded opening time to exit, then go to the main dashboard.
 */
package com.welbefen.iitsafalta.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.PracticeTestPaperListener;
import app.network.RecyclerItemClickListener;
import app.network2.ApiClient;
import app.network2.ApiUrls;

import session.SessionManager;

import model.PaperTypeItem;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.adapter.PracticePaperTypeAdapter;
import com.welbefen.iitsafalta.utility.App;



import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import androidx.appcompat.app.AppCompatActivity;
import util.DateUtils;

public class PracticeTestPaperActivity extends AppCompatActivity
{
    // Paper type list
    public ArrayList paperTypeList;
    // Recycler View
    @BindView(R.id.recycle_view_paper_type)
    public RecyclerView recycle_view_paper_type;
    public String studentId="";
    public String classId="";
    /**
     * Static, so the last chosen type id is held at class level, outlives this activity instance
     * and is shared by all instances; it is written just before the year screen starts.
     */
    public static String selectedTypeId="";
    public ApiClient apiHelper;
    public PracticePaperTypeAdapter paperTypeAdapter;
    /**
     * Holds the time this screen was created, formatted yyyy-MM-dd HH:mm:ss; it is used as the
     * start time in the back-navigation page-view logs.
     */
    public String currentDate="";



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_test_paper);
        ButterKnife.bind(this);
        // Both ids come from the stored student session, not from the intent.
        studentId= SessionManager.getInstance(PracticeTestPaperActivity.this).getUserDetails().studentId;
        classId=SessionManager.getInstance(PracticeTestPaperActivity.this).getClassId();
        // get current date and time
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        currentDate= DateUtils.formatNow(simpleDateFormat);

        paperTypeList=new ArrayList();
        recycle_view_paper_type.setLayoutManager(new LinearLayoutManager(PracticeTestPaperActivity.this));
        // The adapter is given the same list object, which is still empty at this point.
        paperTypeAdapter=new PracticePaperTypeAdapter(PracticeTestPaperActivity.this,
                (ArrayList<PaperTypeItem>) paperTypeList);
        recycle_view_paper_type.setAdapter(paperTypeAdapter);
        ArrayList year=new ArrayList();

        // Unlike the parent list screen, no network check is made here, so apiHelper is always set
        // and the request is always posted.
        PracticeTestPaperListener myResponseListener = new PracticeTestPaperListener(PracticeTestPaperActivity.this);
        apiHelper = new ApiClient(myResponseListener, PracticeTestPaperActivity.this);
        JSONObject json = new JSONObject();

        try {
            json.put("student_id",studentId);
            json.put("class_id",classId);
            json.put("device_id", App.androidId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        apiHelper.postJsonRetry(ApiUrls.testSeriesTypesUrl,json);
        // choice is used directly as an index into paperTypeList; this screen has no filtering, so
        // the tapped position and the list index agree.
        recycle_view_paper_type.addOnItemTouchListener(new RecyclerItemClickListener(PracticeTestPaperActivity.this, new RecyclerItemClickListener.OnItemClickListener()
        {
            @Override
            public void onItemClick(int choice)
            {
                // Set before startActivity, so the value is in place when the year screen is
                // launched.
                selectedTypeId=((PaperTypeItem)paperTypeList.get(choice)).id;
                startActivity(new Intent(PracticeTestPaperActivity.this, PracticeTestPaperYearActivity.class)
                        .putExtra("type_id",((PaperTypeItem)paperTypeList.get(choice)).id));

            }
        }));

    }

    /**
     * Builds a page-view record with student_id, fixed titles, the device id as ip_address, an
     * "android | sdkVersion | brand | model" user agent, the current time and the status, then
     * sends it to the user activity endpoint through apiHelper. A JSONException is printed, and
     * the partial record still goes out.
     */
    public void trackPaperTypeView(String status) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String currentDateTime = DateUtils.formatNow(dateFormat);
        JSONObject params = new JSONObject();
        try {
            params.put("student_id", "" + SessionManager.getInstance(this).getUserDetails().studentId);
            params.put("title", "Tset Series Type");
            params.put("page_name", "Test Series Type Screen");
            params.put("page_link", ApiUrls.testSeriesTypesUrl);
            params.put("referral_page", "Dashboard Screen");
            params.put("ip_address", App.androidId);
            params.put("user_agent", "android" + " | " + App.sdkVersion + " | " + App.deviceBrand + " | " + App.deviceModel);
            params.put("date_time", currentDateTime);
            params.put("status", status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        apiHelper.getJson(ApiUrls.storeUserActivityUrl, params);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first and by default finishes the activity; the logging and the
        // dashboard start still follow it.
        super.onBackPressed();
        String currentDate1 = "";
        SimpleDateFormat dateFr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // End time of the visit, paired with currentDate from onCreate; for example, a start of
        // 10:00:00 and an end of 10:02:30 are both passed to the log call.
        currentDate1 = DateUtils.formatNow(dateFr);

        // A fresh ApiClient built from the context alone is used for this log, not apiHelper.
        new ApiClient(this).logPageView("Series Test List", "Series Test List Screen", ApiUrls.analyzerTestListUrl,
                "Dashboard Screen", currentDate, currentDate1, "success");
        startActivity(new Intent(PracticeTestPaperActivity.this, MainDashboardActivity.class));
    }

    /**
     * Same log, dashboard navigation and finish as system back.
     */
    @OnClick(R.id.id_back_btn)
    public void onBackclick(View view) {
        String currentDate1 = "";
        SimpleDateFormat dateFr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        currentDate1 = DateUtils.formatNow(dateFr);

        new ApiClient(this).logPageView("Series Test List", "Series Test List Screen", ApiUrls.analyzerTestListUrl,
                "Dashboard Screen", currentDate, currentDate1, "success");
        startActivity(new Intent(PracticeTestPaperActivity.this, MainDashboardActivity.class));
        finish();
    }


    @OnClick(R.id.id_bacck_home)
    public void onHomeClick(View view)
    {
        // Home only opens the dashboard; it neither logs a page view nor finishes this activity.
        startActivity(new Intent(PracticeTestPaperActivity.this, MainDashboardActivity.class));
    }
}
