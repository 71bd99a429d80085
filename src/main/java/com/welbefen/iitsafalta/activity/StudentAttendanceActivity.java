/*
 * Shows a loading dialog that cannot be cancelled and sends one attendance request through a
 * Volley queue; StudentAttendanceResponseListener and AttendanceErrorCallback receive the outcome.
 * The recycler gets a vertical linear layout manager before the request goes out, and tapping the
 * top layout closes the screen.
 */
package com.welbefen.iitsafalta.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.AttendanceErrorCallback;
import app.listeners.AttendanceRequest;
import app.listeners.StudentAttendanceResponseListener;
import app.network.LoadingDialog;
import app.network2.ApiUrls;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welbefen.iitsafalta.R;

import java.util.ArrayList;


import com.android.volley.RequestQueue;
import com.android.volley.DefaultRetryPolicy;
import net.norvivia.Volley;
import androidx.appcompat.app.AppCompatActivity;

public class StudentAttendanceActivity extends AppCompatActivity {

    @BindView(R.id.recycle_notice_board)
    public RecyclerView recycle_notice_board;

    @BindView(R.id.top_layout)
    public LinearLayout top_layout;

    public LoadingDialog loadingDialog;

    /**
     * Starts empty in onCreate and holds untyped elements.
     */
    public ArrayList attendanceList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_attendance);
        ButterKnife.bind(this);

        attendanceList = new ArrayList<>();
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(StudentAttendanceActivity.this);
        recycle_notice_board.setLayoutManager(mLayoutManager);

        loadingDialog = new LoadingDialog(this);
        loadingDialog.message = "Loading...";
        loadingDialog.setCancelable(false);
        loadingDialog.show();

        // A new request queue is created each time onCreate runs.
        RequestQueue queue = Volley.newRequestQueue(this);

        // Creating a listener object to handle response

        AttendanceRequest request = new AttendanceRequest(this,
                ApiUrls.pushNotificationUrl,
                new StudentAttendanceResponseListener(this),
                new AttendanceErrorCallback(this));
        // 15000 ms first timeout, one retry and multiplier 1.0: the retry's timeout becomes 15000
        // + 15000 × 1.0 = 30000 ms, so there are at most two attempts.
        request.setRetryPolicy(new DefaultRetryPolicy(15000, 1, 1.0F));

        // Executing the request
        queue.add(request);

        top_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes this screen whether or not the request has finished.
                finish();
            }
        });
    }
}
