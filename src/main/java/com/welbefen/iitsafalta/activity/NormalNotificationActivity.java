/*
 * Lists the student's notifications and handles taps on them. onCreate posts the student and class
 * ids to the notifications endpoint, with NormalNotificationResponseListener as the callback; taps
 * then index into noticeList. Each tap reports the notification as seen through
 * requestNotification, which builds a client from whatever responseListener holds at that moment.
 * For that reason, each branch assigns responseListener before calling it. Image notices open a
 * dialog with the title, description and picture. Video notices open a YouTube screen and also
 * post a viewing record. Back navigation always leads to the dashboard.
 */
package com.welbefen.iitsafalta.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;




import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.listeners.DialogDismissListener3;
import app.listeners.NormalNotificationRefreshListener;
import app.listeners.NormalNotificationResponseListener;
import app.listeners.NotificationResponseListener;
import app.network.RecyclerItemClickListener;
import app.network2.ApiCallback;
import app.network2.ApiClient;
import app.network2.ApiUrls;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.utility.App;
import com.welbefen.iitsafalta.utility.MathJaxWebView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;


import org.json.JSONException;
import org.json.JSONObject;
import androidx.appcompat.app.AppCompatActivity;
import com.squareup.picasso.Picasso;
import session.SessionManager;
import util.DateUtils;
import model.AttendanceItem;

public class NormalNotificationActivity extends AppCompatActivity {

    /**
     * Notice list; taps are caught by an item touch listener rather than by the adapter.
     */
    @BindView(R.id.recycle_notice_board)
    public RecyclerView recycle_notice_board;

    public ApiClient apiRequest;
    /**
     * Shared callback slot; requestNotification builds its client from the current value, so it
     * must be set before each call.
     */
    public ApiCallback responseListener = null;

    public String classId = "";
    /**
     * Starts empty in onCreate; the click handler reads entries by adapter position, and any
     * entry's status is set to "1" after a tap.
     */
    public ArrayList<AttendanceItem> noticeList;

    public String studentId = "";
    /**
     * Set to the current time when a video notice is tapped, then sent as both start_time and
     * end_time.
     */
    public String videoStartTime = "";
    public String videoTitle = "";
    public String noticeId = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_board_copy);
        ButterKnife.bind(this);

        this.studentId = SessionManager.getInstance(NormalNotificationActivity.this).getUserDetails().studentId;
        this.classId = SessionManager.getInstance(NormalNotificationActivity.this).getClassId();

        noticeList = new ArrayList<>();

        // A vertical layout manager is set before any data arrives.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(NormalNotificationActivity.this);
        this.recycle_notice_board.setLayoutManager(linearLayoutManager);

        this.responseListener = new NormalNotificationResponseListener(NormalNotificationActivity.this);
        this.apiRequest = new ApiClient(this.responseListener, this);

        JSONObject object = new JSONObject();
        try {

            object.put("student_id", studentId);
            object.put("class_id", classId);
            object.put("device_id", App.androidId);

        } catch (JSONException e) {

            e.printStackTrace();
        }

        // Loads the notice list; the response goes to NormalNotificationResponseListener.
        this.apiRequest.postJsonRetry(ApiUrls.notificationsUrl, object);

        this.recycle_notice_board.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(final int position) {

                // The item type is compared ignoring case: "image", then "video", and anything
                // else is only reported as seen.
                if (NormalNotificationActivity.this.noticeList.get(position).type.equalsIgnoreCase("image")) {

                    final String videos = NormalNotificationActivity.this.noticeList.get(position).image;
                    String str = NormalNotificationActivity.this.noticeList.get(position).title;
                    String desc = NormalNotificationActivity.this.noticeList.get(position).description;

                    final Dialog dialog = new Dialog(NormalNotificationActivity.this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_show_pdf_webview);
                    // A transparent window background lets the dialog layout's own shape show
                    // through.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.show();

                    int displayWidth = getResources().getDisplayMetrics().widthPixels;
                    // The dialog is 99% of the screen width and the full height; for example, 1080
                    // px wide gives (int) 1069.2 = 1069 px.
                    int count = (int) (displayWidth * 0.99);
                    int displayHeight = NormalNotificationActivity.this.getResources().getDisplayMetrics().widthPixels;
                    dialog.getWindow().setLayout(count, ViewGroup.LayoutParams.MATCH_PARENT);

                    TextView titlenote = dialog.findViewById(R.id.title);
                    MathJaxWebView description = dialog.findViewById(R.id.description);
                    ImageView clsoe = dialog.findViewById(R.id.clsoe_dialog);
                    ImageView image = dialog.findViewById(R.id.image_notice);

                    // The close icon dismisses the dialog through DialogDismissListener3.
                    clsoe.setOnClickListener(new DialogDismissListener3(dialog));
                    description.setVisibility(View.VISIBLE);
                    image.setVisibility(View.VISIBLE);

                    titlenote.setText(str);
                    String descriptionData = String.valueOf(Html.fromHtml(desc));

                    description.getSettings().setDisplayZoomControls(false);
                    description.getSettings().setBuiltInZoomControls(false);
                    description.getSettings().setSupportZoom(false);
                    // The raw description string, markup included, goes to the MathJax web view;
                    // the title goes to a plain TextView.
                    description.setText(desc);
                    // Picasso loads the image URL asynchronously into the dialog's ImageView, with
                    // no callback.
                    Picasso.get().load(videos).into(image, null);

                    noticeId = NormalNotificationActivity.this.noticeList.get(position).id;

                    // The listener must be swapped before requestNotification, which builds its
                    // client from this field.
                    NormalNotificationActivity.this.responseListener = new NormalNotificationRefreshListener(NormalNotificationActivity.this);
                    requestNotification(noticeId);

                } else if (NormalNotificationActivity.this.noticeList.get(position).type.equalsIgnoreCase("video")) {

                    noticeId = NormalNotificationActivity.this.noticeList.get(position).id;
                    videoTitle = NormalNotificationActivity.this.noticeList.get(position).title;

                    NormalNotificationActivity.this.responseListener = new NormalNotificationRefreshListener(NormalNotificationActivity.this);
                    requestNotification(noticeId);

                    // Timestamps use "yyyy-MM-dd HH:mm:ss"; the same value fills start_time and
                    // end_time below.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    videoStartTime = DateUtils.formatNow(sdf);

                    // The notice's link is passed as the YouTube code, together with the title.
                    NormalNotificationActivity.this.startActivity(new Intent(NormalNotificationActivity.this, YouTubeDialogActivity.class).putExtra("youtube_code", NormalNotificationActivity.this.noticeList.get(position).link).putExtra("title", videoTitle));

                    // Replacing the listener and client here does not affect the status request
                    // above, whose client was already built with the refresh listener.
                    NormalNotificationActivity.this.responseListener = new NotificationResponseListener(NormalNotificationActivity.this);
                    NormalNotificationActivity.this.apiRequest = new ApiClient(NormalNotificationActivity.this.responseListener, NormalNotificationActivity.this);

                    JSONObject object = null;
                    try {

                        object = new JSONObject();
                        // The title is sent as the video title and the notice id, joined by a
                        // space.
                        object.put("title", videoTitle + " " + noticeId);
                        object.put("student_id", studentId);
                        object.put("type", "notification");
                        object.put("start_time", videoStartTime);
                        object.put("end_time", videoStartTime);
                        // The ip_address key carries the Android id, and the user_agent key
                        // carries the SDK version, brand and model separated by " | ".
                        object.put("ip_address", App.androidId);
                        object.put("user_agent", "android | " + App.sdkVersion + " | " + App.deviceBrand + " | " + App.deviceModel);

                    } catch (JSONException e) {

                        e.printStackTrace();
                    }

                    NormalNotificationActivity.this.apiRequest.postJsonRetry(ApiUrls.storeStudentNotificationActivityUrl, object);

                } else {

                    noticeId = NormalNotificationActivity.this.noticeList.get(position).id;
                    videoTitle = NormalNotificationActivity.this.noticeList.get(position).title;

                    NormalNotificationActivity.this.responseListener = new NormalNotificationRefreshListener(NormalNotificationActivity.this);
                    requestNotification(noticeId);
                }

                // Marks the entry as read in the local list after any tap, whatever its type.
                NormalNotificationActivity.this.noticeList.get(position).status = "1";

            }
        }));
    }

    /**
     * Reports one notification to the status endpoint, sending the student, class and device ids
     * with it; the response goes to whichever listener was in responseListener when this was
     * called.
     */
    public final void requestNotification(String notificationId) {
        this.apiRequest = new ApiClient(this.responseListener, this);
        JSONObject parameter = new JSONObject();
        try {
            parameter.put("student_id", studentId);
            parameter.put("class_id", classId);
            parameter.put("notification_id", notificationId);
            parameter.put("device_id", App.androidId);
        } catch (JSONException e) {
            // A JSONException is only logged; the partly filled object is still posted.
            e.printStackTrace();
        }
        apiRequest.postJsonRetry(ApiUrls.updateNotificationStatusUrl, parameter);
    }

    /**
     * Records a visit to the notification screen through a GET on the user activity endpoint.
     * page_link is always the notifications URL, while the pageLink argument is sent as status.
     */
    public final void logNotificationView(String pageLink) {

        String current_date_time = "";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        current_date_time = DateUtils.formatNow(simpleDateFormat);

        JSONObject parameter = new JSONObject();
        try {
            parameter.put("student_id", "" + SessionManager.getInstance(NormalNotificationActivity.this).getUserDetails().studentId);
            parameter.put("title", "Get Notification");
            parameter.put("page_name", "Notification Screen");
            parameter.put("page_link", ApiUrls.notificationsUrl);
            parameter.put("referral_page", "Dashboard Screen");
            parameter.put("ip_address", App.androidId);
            parameter.put("user_agent", "android | " + App.sdkVersion + " | " + App.deviceBrand + " | " + App.deviceModel);
            parameter.put("date_time", current_date_time);
            parameter.put("status", pageLink);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Uses the client stored in apiRequest, so the response goes to the listener of the most
        // recently built client.
        apiRequest.getJson(ApiUrls.storeUserActivityUrl, parameter);

    }

    /**
     * Opens the dashboard and finishes this screen, like onBackPressed.
     */
    @OnClick
    public void onBackClick(View view) {
        startActivity(new Intent(NormalNotificationActivity.this, MainDashboardActivity.class));
        finish();
    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed finishes this activity, then the dashboard is started.
        super.onBackPressed();
        startActivity(new Intent(NormalNotificationActivity.this, MainDashboardActivity.class));
    }
}
