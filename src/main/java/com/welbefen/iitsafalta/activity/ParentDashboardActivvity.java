/*
 * Shows a parent's home screen. On creation it binds the views, sets defaults, asks the server for
 * the parent's children and greets the parent by hour of day. Taps on the child list, the video
 * list, the attendance tile and the notice tile open other screens, passing the class, child and
 * roll number currently held in fields. Those fields are set by the student and class pickers.
 * Each request first replaces currentTask and apiRequest, so any response goes to the listener
 * created for that call. The three lists are created in onCreate and must exist before any picker
 * or tap reads them.
 */
package com.welbefen.iitsafalta.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.network.RecyclerItemClickListener;
import app.network2.ApiCallback;
import app.network2.ApiClient;
import app.network2.ApiUrls;
import app.listeners.ParentClassListListener;
import app.listeners.ParentLogoutListener;
import app.listeners.ParentChildListListener;
import app.listeners.ParentProfileUpdateListener;
import app.listeners.DashboardResponseListener;


import session.SessionManager;

import model.ClassItem;
import model.StudentItem;
import model.VideoItem;

import connectivity.NetworkUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.adapter.ChildListAdapter;
import com.welbefen.iitsafalta.adapter.ChildListDropDownAdapter;
import com.welbefen.iitsafalta.utility.App;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;
import androidx.appcompat.app.AppCompatActivity;
import util.DateUtils;

/**
 * Registered as its own bottom navigation listener in onCreate, so menu taps arrive at
 * onNavigationItemSelected.
 */
public class ParentDashboardActivvity extends AppCompatActivity implements BottomNavigationView.OnNavigationItemSelectedListener {

    /**
     * The view fields below are null until ButterKnife.bind in onCreate fills them from the
     * inflated layout.
     */
    @BindView(R.id.student_attendance)
    public RelativeLayout student_attendance;

    @BindView(R.id.view_notice)
    public RelativeLayout view_notice;

    @BindView(R.id.grayline)
    public View grayline;

    @BindView(R.id.header_text)
    public TextView header_text;

    @BindView(R.id.parent_name)
    public TextView parent_name;

    @BindView(R.id.bottom_navigation)
    public BottomNavigationView bottom_navigation;

    @BindView(R.id.recycle_view_eye_opener)
    public RecyclerView recycle_view_eye_opener;

    @BindView(R.id.recycleViewChild)
    public RecyclerView recycleViewChild;

    @BindView(R.id.layout_eye_opener)
    public LinearLayout layout_eye_opener;

    @BindView(R.id.change_class_laayout)
    public LinearLayout change_class_laayout;

    @BindView(R.id.num_video_mentor)
    public TextView num_video_mentor;

    @BindView(R.id.class_id)
    public TextView class_id;

    @BindView(R.id.studentname)
    public TextView studentname;

    @BindView(R.id.ward)
    public TextView ward;

    /**
     * Raw lists; each use casts the element by position to ClassItem, VideoItem or StudentItem, so
     * a wrong element type fails with ClassCastException at the tap.
     */
    public ArrayList classList;
    public ArrayList videoList;
    public ArrayList childList;
    /**
     * Replaced before each request that expects a reply and handed to the new ApiClient, which
     * decides where that response is delivered.
     */
    public ApiCallback currentTask = null;
    /**
     * Points at the recycler of whichever picker dialog was opened last.
     */
    public RecyclerView dialogRecyclerView;
    public LinearLayoutManager eyeOpenerLayoutManager;
    public ApiClient apiRequest;
    public ChildListAdapter childListAdapter;
    /**
     * Both are set to "yyyy-MM-dd HH:mm:ss" strings: startTime when the screen is created, endTime
     * on a child or video tap; both are empty before then.
     */
    public String startTime = "";
    public String endTime = "";
    public String classId = "";
    /**
     * Filled only by the student picker; until then the attendance and notice screens receive an
     * empty string.
     */
    public String rollNo = "";
    public String childName = "";
    public String childId = "";

    // Requests the mentors corner content for the given student and class
    public final void sendMentorsCornerRequest(String childId, String classId) {

        // No new listener is made here, so the reply goes to whatever currentTask was set by the
        // previous request.
        apiRequest = new ApiClient(currentTask, ParentDashboardActivvity.this);
        JSONObject jsonObject = null;
        // If a put fails, the stack trace is printed and the partly filled object is still posted.
        try {
            jsonObject = new JSONObject();
            jsonObject.put("chapter_id", "-1");
            jsonObject.put("student_id", childId);
            jsonObject.put("type", "mentors_corner");
            jsonObject.put("device_id", App.androidId);
            jsonObject.put("class_id", classId);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        apiRequest.postJson(ApiUrls.dashboardUrl, jsonObject);
    }

    public final void logPageVisit(String title, String pagelink, String status) {
        // Built without a listener, so no response handling is attached to this log call.
        apiRequest = new ApiClient(ParentDashboardActivvity.this);
        String formattedDate = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
        JSONObject json = new JSONObject();
        try {
            // Prefixing "" turns the parent id into a string whatever its type.
            json.put("parent_id", "" + SessionManager.getInstance(ParentDashboardActivvity.this).getParentDetail().parentId);
            json.put("title", title);
            json.put("page_name", "Parent Dashboard");
            json.put("page_link", pagelink);
            json.put("referral_page", "Login Screen");
            json.put("ip_address", App.androidId);
            // For example sdkVersion 30, brand "x" and model "y" give "android | 30 | x | y".
            json.put("user_agent", "android | " + App.sdkVersion + " | " + App.deviceBrand + " | " + App.deviceModel);
            json.put("date_time", formattedDate);
            json.put("status", status);
            // startTime comes from onCreate; callers set endTime just before calling, so the pair
            // spans the visit.
            json.put("start_time", startTime);
            json.put("end_time", endTime);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        apiRequest.getJson(ApiUrls.parentActivityUrl, json);
    }


    @OnClick
    public void showStudentDialog(View view) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // The content is set before show and the views are looked up afterwards, so findViewById
        // searches this layout.
        dialog.setContentView(R.layout.dialog_spinner_student);
        dialog.show();

        // Not cancelable, so only the close icon or a list tap dismisses it.
        dialog.setCancelable(false);
        ImageView closeDialog=(ImageView)dialog. findViewById(R.id.close_dialog);
        TextView headingText=(TextView)    dialog.findViewById(R.id.dialog_heading);
        headingText.setText("Select Student");

        dialogRecyclerView=( RecyclerView) dialog.findViewById(R.id.recycle_spinner_list);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);


        dialogRecyclerView.setLayoutManager(mLayoutManager);

        // When offline no adapter is set and the selection fields are left unchanged, though the
        // tap listener is still added below.
        if (NetworkUtils.isNetworkAvailable(ParentDashboardActivvity.this)) {
            ChildListDropDownAdapter childListDropDownAdapter = new ChildListDropDownAdapter(ParentDashboardActivvity.this, childList);

            dialogRecyclerView.setAdapter(childListDropDownAdapter);
            // Opening the dialog selects the first child, copying every field as a tap does.
            if(childList.size()!=0)
            {
                class_id.setText(((StudentItem) childList.get(0)).className);
                classId = ((StudentItem) childList.get(0)).classId;
                rollNo = ((StudentItem) childList.get(0)).rollNumber;
                studentname.setText(((StudentItem) childList.get(0)).name);
                childName = ((StudentItem) childList.get(0)).name;
                childId = ((StudentItem) childList.get(0)).studentId;
            }
        } else {
            Toast.makeText(ParentDashboardActivvity.this, getResources().getString(R.string.internate_check), Toast.LENGTH_SHORT).show();
        }

        // Position is used directly as an index into childList, the list handed to the adapter,
        // and it fills the same six values as the default selection.
        dialogRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                class_id.setText(((StudentItem) childList.get(position)).className);
                classId = ((StudentItem) childList.get(position)).classId;
                rollNo = ((StudentItem) childList.get(position)).rollNumber;
                studentname.setText(((StudentItem) childList.get(position)).name);
                childName = ((StudentItem) childList.get(position)).name;
                childId = ((StudentItem) childList.get(position)).studentId;
                dialog.dismiss();
            }
        }));

        closeDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }


    public final void showContactUsDialog(JSONObject jsonObject) {
        try {
            final Dialog dialog = new Dialog(ParentDashboardActivvity.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_contact_us);
            dialog.show();
            // 90% of the screen width, truncated; for example 1080 px gives 972.
            int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.9);
            int height = (int) getResources().getDisplayMetrics().heightPixels;
            // The height wraps the content, so rows hidden below shrink the dialog.
            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);



            ImageView closeDialog = (ImageView) dialog.findViewById(R.id.close_dialog);
            TextView subscriptionqueryTxt = (TextView) dialog.findViewById(R.id.subscription_query);
            TextView heading = (TextView) dialog.findViewById(R.id.heading);
            TextView subscriptionNumber = (TextView) dialog.findViewById(R.id.subscription_number);
            TextView acedmicQuery = (TextView) dialog.findViewById(R.id.acedmic_query);
            TextView acedmicNumber = (TextView) dialog.findViewById(R.id.acedmic_number);
            TextView subscriptionEmail = (TextView) dialog.findViewById(R.id.subscription_email);
            TextView subscriptionQueryEmail = (TextView) dialog.findViewById(R.id.subscription_query_email);
            TextView acedmicTime = (TextView) dialog.findViewById(R.id.acedmic_time);
            TextView technicalQuery = (TextView) dialog.findViewById(R.id.technical_query);
            TextView technicalNumber = (TextView) dialog.findViewById(R.id.technical_number);
            TextView technicalTime = (TextView) dialog.findViewById(R.id.technical_time);
            TextView generalQuery = (TextView) dialog.findViewById(R.id.general_query);
            TextView generalEmail = (TextView) dialog.findViewById(R.id.general_email);
            TextView technicalEmail = (TextView) dialog.findViewById(R.id.technical_email);
            TextView feedbackQuery =(TextView) dialog.findViewById(R.id.feedback_query);
            TextView feedbackEmail = (TextView) dialog.findViewById(R.id.feedback_email);

            // getString throws JSONException for any missing key; that ends setup partway, with
            // the dialog already shown.
            heading.setText(jsonObject.getString("heading"));

            // The same rule is used for each contact field: a non-empty value is shown, and an
            // empty string hides both the value and its label.
            if(!jsonObject.getString("subscription_support_no").equalsIgnoreCase("")) {
                subscriptionNumber.setText(jsonObject.getString("subscription_support_no"));
            }
            else
            {
                subscriptionNumber.setVisibility(View.GONE);
                subscriptionqueryTxt.setVisibility(View.GONE);
            }

            if(!jsonObject.getString("subscription_support_email").equalsIgnoreCase("")) {
                subscriptionEmail.setText(jsonObject.getString("subscription_support_email"));
            }
            else
            {
                subscriptionEmail.setVisibility(View.GONE);
                subscriptionQueryEmail.setVisibility(View.GONE);
            }

            if(!jsonObject.getString("academic_support_no").equalsIgnoreCase("")) {
                acedmicNumber.setText(jsonObject.getString("academic_support_no"));}
            else
            {
                acedmicQuery.setVisibility(View.GONE);
                acedmicNumber.setVisibility(View.GONE);
            }

            if(!jsonObject.getString("academic_support_time").equalsIgnoreCase("")) {
                acedmicTime.setText(jsonObject.getString("academic_support_time"));
            }
            else
            {
                acedmicTime.setVisibility(View.GONE);
            }

            // The support time is checked only when a technical number exists; without one, label,
            // number and time are all hidden.
            if(!jsonObject.getString("technical_support_no").equalsIgnoreCase("")) {
                technicalNumber.setText(jsonObject.getString("technical_support_no"));

                if(!jsonObject.getString("technical_support_time").equalsIgnoreCase("")) {
                    technicalTime.setText(jsonObject.getString("technical_support_time"));
                }
                else
                {
                    technicalTime.setVisibility(View.GONE);
                }
            }
            else {
                technicalQuery.setVisibility(View.GONE);
                technicalTime.setVisibility(View.GONE);
                technicalNumber.setVisibility(View.GONE);
            }

            if(!jsonObject.getString("general_query_email").equalsIgnoreCase("")) {
                generalEmail.setText(jsonObject.getString("general_query_email"));
            }
            else
            {
                generalEmail.setVisibility(View.GONE);
                generalQuery.setVisibility(View.GONE);
            }

            // technicalQuery is also hidden here, so that label disappears when either the
            // technical number or the technical email is empty.
            if(!jsonObject.getString("tech_support_email").equalsIgnoreCase("")) {
                technicalEmail.setText(jsonObject.getString("tech_support_email"));
            }
            else
            {
                technicalEmail.setVisibility(View.GONE);
                technicalQuery.setVisibility(View.GONE);
            }

            // The feedback row shows the academic_support_email value.
            if(!jsonObject.getString("academic_support_email").equalsIgnoreCase("")) {
                feedbackEmail.setText(jsonObject.getString("academic_support_email"));
            }
            else
            {
                feedbackEmail.setVisibility(View.GONE);
                feedbackQuery.setVisibility(View.GONE);
            }

            closeDialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
        } catch (Throwable th) {
            // rethrow throws th itself, so a JSONException or any other failure leaves this method
            // unchanged and without being declared.
            throw rethrow(th);
        }
    }

    @OnClick
    public void showClassDialog(View view) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // The layout is shared in shape with the student picker; only the heading text differs.
        dialog.setContentView(R.layout.dialog_spinner);
        dialog.show();

        dialog.setCancelable(false);
        ImageView closeDialog=(ImageView)dialog. findViewById(R.id.close_dialog);
        TextView headingText=(TextView)    dialog.findViewById(R.id.dialog_heading);
        headingText.setText("Select Class");

        dialogRecyclerView=( RecyclerView) dialog.findViewById(R.id.recycle_spinner_list);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);


        dialogRecyclerView.setLayoutManager(mLayoutManager);

        // No adapter is attached here; the list request runs with a ParentClassListListener that
        // is given this activity.
        if (NetworkUtils.isNetworkAvailable(ParentDashboardActivvity.this)) {
            currentTask = new ParentClassListListener(ParentDashboardActivvity.this);
            apiRequest = new ApiClient(currentTask, ParentDashboardActivvity.this);
            // Sent as "POSTCALL" with no body, unlike the other requests, which post JSON.
            apiRequest.fetchString("POSTCALL", ApiUrls.classListUrl);
        } else {
            Toast.makeText(ParentDashboardActivvity.this, getResources().getString(R.string.internate_check), Toast.LENGTH_SHORT).show();
        }

        dialogRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                // A class tap changes only the class label and classId; the child, name and roll
                // number from the student picker stay as they were.
                class_id.setText(((ClassItem) classList.get(position)).className);
                classId = ((ClassItem) classList.get(position)).classId;

                dialog.dismiss();
            }
        }));

        closeDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    @OnClick
    public void onLogoutClick(View view) {


    }

    @Override
    public final void onBackPressed() {
        // Calling super first lets the default back handling run before the splash screen is
        // started.
        super.onBackPressed();


        // Back opens SplashActivity as a new screen rather than simply returning to the previous
        // one.
        startActivity(new Intent(this, SplashActivity.class));

        // This will only destroy this activity
        finish();

    }


    public final void showUpdateProfileDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Unlike the pickers this dialog is not made non-cancelable, so it can be dismissed
        // without saving.
        dialog.setContentView(R.layout.dialog_update_parent_profile);
        dialog.show();

        final EditText first_name = dialog.findViewById(R.id.first_name);
        final EditText last_name = dialog.findViewById(R.id.last_name);
        // The fields are prefilled from the stored parent detail, so an unchanged submit resends
        // the current names.
        first_name.setText(SessionManager.getInstance(this).getParentDetail().firstName);
        last_name.setText(SessionManager.getInstance(this).getParentDetail().lastName);

        Button updateProfile = dialog.findViewById(R.id.update_profile);

        updateProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String firstName = first_name.getText().toString();
                String lastName = last_name.getText().toString();

                // Only exactly empty strings are refused; a name of spaces passes this check.
                if (!firstName.equalsIgnoreCase("") && !lastName.equalsIgnoreCase("")) {
                    currentTask = new ParentProfileUpdateListener(ParentDashboardActivvity.this);
                    apiRequest = new ApiClient(currentTask, ParentDashboardActivvity.this);
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("parent_id", SessionManager.getInstance(ParentDashboardActivvity.this).getParentDetail().parentId);
                        jsonObject.put("device_id", App.androidId);
                        jsonObject.put("first_name", firstName);
                        jsonObject.put("last_name", lastName);
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                    apiRequest.postJson(ApiUrls.updateParentNameUrl, jsonObject);
                    // The dialog closes as soon as the request is posted, before any reply
                    // arrives; the reply goes to ParentProfileUpdateListener.
                    dialog.dismiss();
                } else {
                    Toast.makeText(ParentDashboardActivvity.this, "All fields required", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parent_dashboard_activvity);
        // Must follow setContentView and come before any bound view is used below.
        ButterKnife.bind(this);

        // The lists are created before the first request and before any listener below can read
        // them.
        recycleViewChild.setLayoutManager(new LinearLayoutManager(ParentDashboardActivvity.this));
        childList = new ArrayList();

        classList = new ArrayList();
        // These defaults stand until the user picks a class or a student, and they are passed to
        // the video and notice screens.
        class_id.setText("XI");
        classId = "1";
        videoList = new ArrayList();
        eyeOpenerLayoutManager = new LinearLayoutManager(ParentDashboardActivvity.this);

        // 0 is LinearLayoutManager.HORIZONTAL, so the video list scrolls sideways.
        eyeOpenerLayoutManager.setOrientation(0);
        recycle_view_eye_opener.setLayoutManager(eyeOpenerLayoutManager);

        change_class_laayout.setVisibility(View.GONE);
        ward.setVisibility(View.GONE);
        String formattedDate = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
        startTime = formattedDate;

        // The child list request uses its own listener; the response goes to
        // ParentChildListListener with this activity.
        currentTask = new ParentChildListListener(ParentDashboardActivvity.this);
        apiRequest = new ApiClient(currentTask, ParentDashboardActivvity.this);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("parent_id", SessionManager.getInstance(ParentDashboardActivvity.this).getParentDetail().parentId);
            jsonObject.put("device_id", App.androidId);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        apiRequest.postJson(ApiUrls.parentStudentsUrl, jsonObject);

        // HOUR_OF_DAY runs 0 to 23, so exactly one branch matches: for example 11 gives morning,
        // 15 afternoon, 16 evening and 21 night.
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);


        if (hour >= 0 && hour < 12) {
            header_text.setText("Good Morning");
        } else if (hour >= 12 && hour < 16) {
            header_text.setText("Good Afternoon");
        } else if (hour >= 16 && hour < 21) {
            header_text.setText("Good Evening");
        } else if (hour >= 21 && hour < 24) {
            header_text.setText("Good Night");
        }
        parent_name.setText(SessionManager.getInstance(ParentDashboardActivvity.this).getParentDetail().firstName);
        grayline.setVisibility(View.GONE);
        bottom_navigation.setOnNavigationItemSelectedListener(this);

        // A child tap records endTime and logs the visit before storing the roll number and
        // opening that child's detail screen with its id, name and class.
        recycleViewChild.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                String formattedDate = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
                endTime = formattedDate;
                logPageVisit("Parent Dashboard", "", "success");

                SessionManager.getInstance(ParentDashboardActivvity.this).setRollNo(((StudentItem) childList.get(position)).rollNumber);
                startActivity(new Intent(ParentDashboardActivvity.this, ChildWiseDetailActivity.class).putExtra("childId", ((StudentItem) childList.get(position)).studentId).putExtra("childName", ((StudentItem) childList.get(position)).name)
                        .putExtra("class_id",((StudentItem) childList.get(position)).classId));
            }
        }));

        // A parent with an empty stored first name is asked to fill in the profile as soon as the
        // screen opens.
        if (SessionManager.getInstance(ParentDashboardActivvity.this).getParentDetail().firstName.equalsIgnoreCase("")) {
            showUpdateProfileDialog();

        }

        // The video screen gets the current childId and classId, so it reflects the picker choices
        // or the "1" default class and an empty child.
        recycle_view_eye_opener.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                String formattedDate = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
                endTime = formattedDate;
                startActivity(new Intent(ParentDashboardActivvity.this, ImportantVideosActivity.class).putExtra("videoId", ((VideoItem) videoList.get(position)).videoId).putExtra("childId", "" + childId).putExtra("class_id",classId)
                        .putExtra("comeFrom", "parent"));


            }
        }));

        student_attendance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The roll number comes from the student picker; prefixing "" keeps it a string
                // even if rollNo is null.
                Intent intent = new Intent(ParentDashboardActivvity.this,StudentAttendanceParentActivity.class);
                intent.putExtra("rollno",""+rollNo);
                startActivity(intent);
            }
        });

        view_notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Child id, name and class are passed from the fields the pickers set.
                startActivity(new Intent(ParentDashboardActivvity.this,NoticeBoardParentActivity.class).putExtra("childId", ""+childId).putExtra("childName", ""+childName).putExtra("class_id",classId));
            }
        });
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {

        // Items not listed here fall through and do nothing.
        switch (menuItem.getItemId()) {
            case R.id.navigation_contact:
                currentTask = new DashboardResponseListener(ParentDashboardActivvity.this);
                apiRequest = new ApiClient(currentTask, ParentDashboardActivvity.this);
                // Declared in the first case, but all cases share one switch scope, so the logout
                // case assigns it afresh before use.
                JSONObject jsonObject = new JSONObject();
                // Contact info is requested with an empty body; DashboardResponseListener gets the
                // reply.
                apiRequest.postJson(ApiUrls.contactInfoUrl, jsonObject);

                break;
            case R.id.navigation_profile:
                showUpdateProfileDialog();
                break;

            case R.id.navigation_logout:
                // Logout posts the parent and device ids; what happens after the reply is left to
                // ParentLogoutListener.
                currentTask = new ParentLogoutListener(ParentDashboardActivvity.this);
                apiRequest = new ApiClient(currentTask, ParentDashboardActivvity.this);
                jsonObject = new JSONObject();
                try {
                    jsonObject.put("parent_id", SessionManager.getInstance(ParentDashboardActivvity.this).getParentDetail().parentId);
                    jsonObject.put("device_id", App.androidId);
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
                apiRequest.postJson(ApiUrls.parentLogoutUrl, jsonObject);
                break;
        }
        // Returning false keeps the tapped item from being shown as selected.
        return false;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so nothing is checked at run time and the
        // original throwable is thrown as it is.
        throw (T) thrown;
    }
}
