/*
 * Lists the student's purchased plans. onCreate reads the student id from the session and sets up
 * the plan RecyclerView. When a network is present, it posts the student and device ids to the
 * plan endpoint, and a PurchasePackageResponseHandler built on this activity receives the reply.
 * The plans list starts empty here and is read by position in planClickListener, which opens a
 * dialog listing one plan's items through MyPlanAdapter. logPageView separately reports a
 * page-view record to the activity-log endpoint. Both back paths and the update button lead to
 * other screens through explicit intents.
 */
package com.welbefen.iitsafalta.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import session.SessionManager;

import model.PlanItem2;


import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.adapter.MyPlanAdapter;
import com.welbefen.iitsafalta.utility.App;


import listener.PlanDetailListener;

import app.network2.ApiClient;
import app.network2.ApiUrls;
import app.network2.DialogErrorListener;
import app.network2.DialogJsonListener;
import app.network2.GetJsonDialogRequest;

import app.listeners.DismissDialogListener3;
import app.listeners.PurchasePackageResponseHandler;



import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import net.norvivia.Volley;
import androidx.appcompat.app.AppCompatActivity;
import connectivity.NetworkUtils;
import util.DateUtils;

/**
 * Shows the student's purchased plans. The row click listener looks up plans by position, reading
 * productName and items from each PlanItem2.
 */
public class PurchasePackagedetailActivity extends AppCompatActivity {

    @BindView(R.id.recycle_item_plan)
    public RecyclerView recycle_item_plan;
    /**
     * Holds PlanItem2 objects, since the click listener casts each element to that type. It is
     * created empty in onCreate, so a position looked up before it is filled throws
     * IndexOutOfBoundsException.
     */
    public ArrayList plans;

    /**
     * Built at the end of onCreate, after the plan request has been queued; onPlanSelected takes
     * an index into plans.
     */
    public PlanDetailListener planClickListener;
    public ArrayList planContents;
    public ApiClient apiClient;
    /**
     * Filled from the session in onCreate; logPageView reads the session again rather than this
     * field.
     */
    public String studentId = "";

    /**
     * Sends one activity-log entry whose status is the given string. The date_time is taken at
     * call time in yyyy-MM-dd HH:mm:ss, and the page fields are fixed to this screen. It replaces
     * apiClient with a plain ApiClient, so the field no longer points at the client built with the
     * response handler.
     */
    public final void logPageView(String status) {
        this.apiClient = new ApiClient(this);
        String dateTime = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
        JSONObject object = new JSONObject();

        try {
            object.put("student_id", "" + SessionManager.getInstance(this).getUserDetails().studentId);
            object.put("title", "My Plan List");
            object.put("page_name", "My Plan List Screen");
            object.put("page_link", ApiUrls.studentPlanUrl);
            object.put("referral_page", "Dashboard Screen");
            object.put("ip_address", App.androidId);
            object.put("user_agent", "android | " + App.sdkVersion + " | " + App.deviceBrand + " | " + App.deviceModel);
            object.put("date_time", dateTime);
            object.put("status", status);
        } catch (JSONException e) {
            // A put failure is only printed; the request below still goes out with the keys that
            // were set before it.
            e.printStackTrace();
        }

        this.apiClient.getJson(ApiUrls.storeUserActivityUrl, object);
    }

    @OnClick({R.id.id_back_btn})
    public void onBackClick(View view) {
        // The header back button opens the dashboard and then finishes this screen, so it is not
        // left on the stack.
        startActivity(new Intent(this, (Class<?>) MainDashboardActivity.class));
        finish();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the activity by default; the dashboard is started after it
        // so that system back also lands there.
        super.onBackPressed();
        startActivity(new Intent(this, (Class<?>) MainDashboardActivity.class));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_purchase_packagedetail);
        ButterKnife.bind(this);
        this.studentId = SessionManager.getInstance(this).getUserDetails().studentId;
        this.plans = new ArrayList();
        this.planContents = new ArrayList();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(PurchasePackagedetailActivity.this);
        this.recycle_item_plan.setLayoutManager(linearLayoutManager);
        // Without a connection no request is made and only a toast is shown, so the plan list
        // stays empty.
        if (NetworkUtils.isNetworkAvailable(this)) {
            PurchasePackageResponseHandler purchasePackageResponseHandler = new PurchasePackageResponseHandler(this);
            // The client is kept in apiClient, and its context also feeds the Volley queue below.
            ApiClient apiClient = new ApiClient(purchasePackageResponseHandler, this);
            this.apiClient = apiClient;
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("student_id", this.studentId);
                jsonObject.put("device_id", App.androidId);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Any exception while building or queueing the request is swallowed, which leaves the
            // screen empty with no message.
            try {
                RequestQueue requestQueue = Volley.newRequestQueue(apiClient.context);
                GetJsonDialogRequest jsonRequest = new GetJsonDialogRequest(ApiUrls.studentPlanUrl, jsonObject, new DialogJsonListener(apiClient), new DialogErrorListener(apiClient));
                // The timeout is 1,000,000 ms (about 16.7 minutes), with 0 retries and a backoff
                // multiplier of 0, so a failed or slow call is not repeated.
                jsonRequest.setRetryPolicy(new DefaultRetryPolicy(1000000, 0, 0.0f));
                requestQueue.add(jsonRequest);
            } catch (Exception ignored) {
            }

        } else {
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(this, getResources().getString(R.string.internate_check), 0).show();
        }
        this.planClickListener = new PlanDetailListener() {
            @Override
            public final void onPlanSelected(int position) {
                PurchasePackagedetailActivity purchasePackagedetailActivity = PurchasePackagedetailActivity.this;
                Dialog dialog = new Dialog(purchasePackagedetailActivity);
                // Feature 1 is Window.FEATURE_NO_TITLE; it must be requested before
                // setContentView, which is the order used here.
                dialog.requestWindowFeature(1);
                dialog.setContentView(R.layout.dialog_purchased_content);
                dialog.show();
                ImageView imageView = (ImageView) dialog.findViewById(R.id.close_dialog);
                ((TextView) dialog.findViewById(R.id.plan_name)).setText(((PlanItem2) purchasePackagedetailActivity.plans.get(position)).productName);
                RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.recycle_paid_content);
                recyclerView.setLayoutManager(new LinearLayoutManager(PurchasePackagedetailActivity.this));
                // The adapter receives the chosen plan's items field directly, looked up by the
                // same position as the title.
                recyclerView.setAdapter(new MyPlanAdapter(purchasePackagedetailActivity, ((PlanItem2) purchasePackagedetailActivity.plans.get(position)).items));
                imageView.setOnClickListener(new DismissDialogListener3(dialog));
            }
        };
    }

    @OnClick({R.id.update_plan})
    public void onUpdateClick(View view) {
        // Opens PackageListActivity and leaves this activity on the stack.
        startActivity(new Intent(this, (Class<?>) PackageListActivity.class));
    }
}
