/*
 * Shows a searchable list of attendance records. onCreate binds the views, shows a blocking
 * "Loading..." dialog and queues one StudentAttendanceRequest whose success and error handlers
 * both receive this activity. Within this class attendanceList is only created empty and
 * attendanceAdapter is never assigned, so code outside the class fills both. Typing or submitting
 * in the search view calls the static filterAttendance. It copies the matching items into the
 * adapter, so attendanceList keeps the full set and each query is matched against all of it.
 */
package com.welbefen.iitsafalta.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.network2.ApiUrls;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.adapter.AttendanceAdapter;


import java.util.ArrayList;

import model.AttendanceItem;

import app.listeners.AttendanceResponseCallback;
import app.listeners.StudentAttendanceErrorListener;
import app.listeners.StudentAttendanceRequest;


import com.android.volley.RequestQueue;
import com.android.volley.Request;
import com.android.volley.DefaultRetryPolicy;
import net.norvivia.Volley;
import androidx.appcompat.app.AppCompatActivity;

public class StudentAttendanceParentActivity extends AppCompatActivity {

    @BindView(R.id.recycle_notice_board)
    public RecyclerView recycle_notice_board;
    @BindView(R.id.top_layout)
    public LinearLayout top_layout;
    @BindView(R.id.searchNotice)
    public SearchView searchNotice;

    /**
     * Raw list expected to hold AttendanceItem objects; filterAttendance casts its elements, so
     * anything else in it fails with ClassCastException during a search.
     */
    public ArrayList attendanceList;
    public AttendanceAdapter attendanceAdapter;
    public ProgressDialog progressDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        //initialize the layout and its field
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_attendance);
        ButterKnife.bind(this);

        attendanceList = new ArrayList<>();
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(StudentAttendanceParentActivity.this);
        recycle_notice_board.setLayoutManager(mLayoutManager);
        searchNotice.setVisibility(View.VISIBLE);

        // Not cancelable, so the user can't dismiss it with back or an outside tap; it stays up
        // until other code dismisses it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        RequestQueue requestQueue = Volley.newRequestQueue(this);
        Request jsObjRequest = new StudentAttendanceRequest(this, ApiUrls.pushNotificationUrl, new AttendanceResponseCallback(this), new StudentAttendanceErrorListener(this));
        // Volley timeout of 15000 ms, one retry and backoff multiplier 1.0: the retry waits 15000
        // + 15000 × 1.0 = 30000 ms, and if that also fails the error goes to
        // StudentAttendanceErrorListener.
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(15000, 1, 1.0f));
        requestQueue.add(jsObjRequest);

        //back button onclick returned to previous page
        top_layout.setOnClickListener(v -> finish());

        //this searchview filter the student attendance section
        searchNotice.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String newText) {
                // Searching an empty list is skipped, so no query runs before data has arrived and
                // the adapter isn't touched.
                if (attendanceList.size() != 0) {
                    filterAttendance(StudentAttendanceParentActivity.this, newText);
                }
                // Returning false lets the SearchView also carry out its default submit handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (attendanceList.size() != 0) {
                    filterAttendance(StudentAttendanceParentActivity.this, newText);
                }
                return false;
            }

        });
    }

    //filtering attendance list
    public static void filterAttendance(StudentAttendanceParentActivity activity, String query) {
        // Matching is a case-insensitive substring test on description, and an empty query matches
        // every item, so clearing the search restores the full list. Example: query "ABS" keeps an
        // item described "Absent" because "absent" contains "abs".
        ArrayList<AttendanceItem> filteredList = new ArrayList<>();
        for (AttendanceItem item : (ArrayList<AttendanceItem>) activity.attendanceList) {
            if (item.description.toLowerCase().contains(query.toLowerCase())) {
                filteredList.add(item);
            }
        }
        // Replaces the adapter's list instead of editing attendanceList, so later queries still
        // start from all records; attendanceAdapter must already be assigned.
        activity.attendanceAdapter.items = filteredList;
        activity.attendanceAdapter.notifyDataSetChanged();
    }
}
