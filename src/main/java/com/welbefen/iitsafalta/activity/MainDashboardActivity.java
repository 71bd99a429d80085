/*
 * Runs the student home screen. onCreate reads the student and class from SessionManager, greets
 * by hour and wires the horizontal lists and their click handlers. When online it posts the
 * dashboard and progress-chart requests, and adds subscription and offer requests when started
 * from the splash screen. Requests with a response handler build a fresh ApiClient around that
 * handler, which is also kept in the shared responseListener field; loadDashboard reads that
 * field, so callers set it first. Handlers receive this activity and work through its public
 * fields and lists, which the click handlers then index by row position.
 */
package com.welbefen.iitsafalta.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.BaseLayoutActivity;
import app.listeners.ClassListCallback;
import app.listeners.DashboardChartResponseListener;
import app.listeners.DashboardGroupClickListener;
import app.listeners.DashboardMessageResponseHandler;
import app.listeners.DashboardResponse;
import app.listeners.DashboardResponseHandler;
import app.listeners.DashboardSubjectCallback;
import app.listeners.DialogCloseListener2;
import app.listeners.DialogDismissListener14;
import app.listeners.MainDashboardChildClickListener;
import app.listeners.MainDashboardDialogClickListener;
import app.listeners.MainDashboardResponseListener;
import app.navigation.NavigationAdapter;
import app.network.RecyclerItemClickListener;
import app.network2.ApiCallback;
import app.network2.ApiClient;
import app.network2.ApiUrls;
import app.playlist.PlaylistItem;
import config.MediaRequest;
import core.AdContext;
import core.MediaPlayer;
import callbacks.WatchTimeCallback;

import session.SessionManager;

import model.ClassItem;
import model.DashboardItem;
import model.SubjectItem;
import model.TopicItem;
import model.VideoItem;


import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.utility.App;
import com.welbefen.iitsafalta.utility.MathJaxWebView;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.jwplayer.pub.view.JWPlayerView;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;


import org.json.JSONException;
import org.json.JSONObject;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import connectivity.NetworkUtils;
import util.DateUtils;
import androidx.core.app.ActivityCompat;

/**
 * Serves both the drawer NavigationView and the bottom bar, and both route item selections to
 * onNavigationItemSelected.
 */
public class MainDashboardActivity extends BaseLayoutActivity implements  NavigationView.OnNavigationItemSelectedListener,BottomNavigationView.OnNavigationItemSelectedListener {



    /**
     * Handler for the next ApiClient built by loadDashboard. Each request block replaces it, so it
     * holds only the most recently assigned handler.
     */
    public ApiCallback responseListener=null;
    /**
     * Static, so the selected class name is shared across instances of this activity and is read
     * by the activity-log titles.
     */
    public static String className="";
    public String studentName = "";
    /**
     * Starts from the user details and is then overridden by the session's selected class in
     * onCreate and by the class dialog. It is sent as class_id in the dashboard, menu,
     * subscription, offer and subject requests.
     */
    public String classId = "";
    public String studentId = "";
    public ApiClient apiRequest;
    public NavigationAdapter apiCallback;
    public ArrayList<DashboardItem> classSubjects = new ArrayList<>();
    /**
     * Created empty in onCreate. The click handlers cast elements to ClassItem, SubjectItem,
     * VideoItem or TopicItem by row position, so each list must hold those types in display order.
     */
    public ArrayList classList;
    public ArrayList subjectList;
    public ArrayList eyeOpenerList;
    public ArrayList recentVideoList;
    public ArrayList pdfList;
    /**
     * courseType is compared against the strings 1, 2 and 3 in the downloads menu case. startTime
     * and endTime are formatted yyyy-MM-dd HH:mm:ss and shared by the page-view logs and the offer
     * video watch-time log.
     */
    public String courseType="",startTime = "",endTime = "";
    public int pageIndex=0;
    /**
     * pdfView and pdfStream pass between the PDF row click and PdfLoadTask. The row click sets
     * pdfView from the new dialog, and the task fills pdfStream in the background and reads both
     * fields on the UI thread.
     */
    public   PDFView pdfView;
    public InputStream pdfStream;
    public ImageView offerImage;
    public MathJaxWebView offerText;
    /**
     * Set each time showOfferDialog builds its dialog. offerPlayerController is the player taken
     * from offerPlayer and is cast to MediaPlayer for setup.
     */
    public JWPlayerView offerPlayer;
    public AdContext offerPlayerController;
    /**
     * offerVideoTitle is the title sent with the watch-time log. An empty offerThumbnail makes a
     * video offer autoplay instead of showing a tap-to-play image.
     */
    public String offerVideoTitle = "";
    public String offerThumbnail = "";



    @BindView(R.id.header_text)
    public TextView header_text;
    @BindView(R.id.student_name)
    public TextView student_name;
    @BindView(R.id.class_id)
    public TextView class_id;

    @BindView(R.id.barchart)
    public BarChart barchart;

    @BindView(R.id.recycle_view_life_training)
    public RecyclerView recycle_view_life_training;
    public LinearLayoutManager lifeTrainingLayoutManager;
    @BindView(R.id.recycle_view_subject)
    public RecyclerView recycle_view_subject;

    @BindView(R.id.recycle_view_eye_opener)
    public RecyclerView recycle_view_eye_opener;
    @BindView(R.id.layout_eye_opener)
    public LinearLayout layout_eye_opener;
    public LinearLayoutManager eyeOpenerLayoutManager;
    @BindView(R.id.recycle_view_recent_learning)
    public RecyclerView recycle_view_recent_learning;
    public LinearLayoutManager recentLearningLayoutManager;

    @BindView(R.id.recent_video_layout)
    public LinearLayout recent_video_layout;
    @BindView(R.id.recent_learn_pdf_layout)
    public LinearLayout recent_learn_pdf_layout;
    @BindView(R.id.recycle_view_recent_pdf)
    public RecyclerView recycle_view_recent_pdf;
    public LinearLayoutManager recentPdfLayoutManager;
    @BindView(R.id.no_record_found)
    public TextView no_record_found;

    @BindView(R.id.btnlogout)
    public Button btnlogout;

    @BindView(R.id.drawer_layout)
    public DrawerLayout drawer;

    @BindView(R.id.expandableListView)
    public ExpandableListView expandableListView;
    public HashMap<DashboardItem, List<DashboardItem>> subjectMap = new HashMap();

    @BindView(R.id.message_remaining_days)
    public TextView message_remaining_days;


    @BindView(R.id.student_attendance)
    public CardView student_attendance;
    //Bottom Navigation Menu
    @BindView(R.id.bottom_navigation)
    public BottomNavigationView bottom_navigation;
    @BindView(R.id.txtnotificationcount)
    public TextView txtnotificationcount;

    /**
     * Recreated by each showClassDialog call from that dialog's layout.
     */
    public RecyclerView spinnerList;


    @BindView(R.id.nav_view)
    public NavigationView navigationView;
    /**
     * Header views of the navigation drawer, looked up again on every openNavigation call.
     */
    public TextView classUserText,userNameText;

    @BindView(R.id.num_video_mentor)
    public TextView num_video_mentor;



    /**
     * Posts the student id, current classId and device id to the app menu URL. The new ApiClient
     * is built around whatever responseListener holds now, so callers assign it first; both
     * callers here use DashboardResponse. A JSONException is only printed, and the request still
     * goes out with the fields put so far.
     */
    public final void loadDashboard(){
        apiRequest=new ApiClient(responseListener,this);
        JSONObject apiParameter = null;
        try {
            apiParameter = new JSONObject();
            apiParameter.put("student_id", SessionManager.getInstance(this).getUserDetails().studentId);
            apiParameter.put("class_id", classId);
            apiParameter.put("device_id", App.androidId);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        apiRequest.postJson(ApiUrls.appMenuUrl, apiParameter);
    }


    /**
     * Builds a non-cancellable offer dialog whose content depends on type, matched ignoring case.
     * An image offer loads url into the image view, a video offer shows a thumbnail or starts
     * playing url, and a text offer renders url itself as text. Any other type leaves the layout's
     * default visibility. For video, startTime is stamped when the dialog opens and the close
     * button posts the watch time.
     */
    public final void showOfferDialog(final String url, final String type,final String title){

            final Dialog offerDialog=new Dialog(this);
            offerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            offerDialog.setContentView(R.layout.dialog_offer_dashboard);
            // A ColorDrawable of 0 is fully transparent, so only the layout's own shapes show
            // around the content.
            offerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            offerDialog.show();
            // With cancelable off, back presses and outside taps do nothing, so the close icon is
            // the only way out.
            offerDialog.setCancelable(false);
            int width = getResources().getDisplayMetrics().widthPixels;
            // Height is 70 percent of the screen, truncated: a 2000 px tall display gives 1400 px.
            // Width wraps the content.
            int dHeight=(int)(getResources().getDisplayMetrics().heightPixels*0.7);
        offerDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, dHeight);

         offerImage=(ImageView)offerDialog.findViewById(R.id.offer_img);
         offerText=(MathJaxWebView)offerDialog.findViewById(R.id.offer_text);
         offerPlayer=(JWPlayerView)offerDialog.findViewById(R.id.jwplayer_offer);
         TextView offerTitle=(TextView)offerDialog.findViewById(R.id.offer_title);
            ImageView closeDialog = (ImageView) offerDialog.findViewById(R.id.close_dialog);
         // The controller is taken once here and used later by the thumbnail click to set up
         // playback.
         offerPlayerController = offerPlayer.getPlayer();
        closeDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The close time is taken before dismissing and pairs with the startTime stamped
                // when a video offer was opened.
                endTime = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
                if (offerPlayer != null) {
                    // Clears the shared field; the view itself goes away with the dismissed
                    // dialog.
                    offerPlayer = null;
                }
                offerDialog.dismiss();
                if (type.equalsIgnoreCase("video")) {
                    WatchTimeCallback callback = new WatchTimeCallback();
                    // The watch-time callback becomes the shared listener and is passed straight
                    // to a new client for this post.
                    responseListener = callback;
                    apiRequest = new ApiClient(callback, MainDashboardActivity.this);
                    JSONObject parameter = null;
                    try {
                        parameter = new JSONObject();
                        parameter.put("title", offerVideoTitle);
                        parameter.put("student_id", studentId);
                        parameter.put("type", "Offer");
                        parameter.put("start_time", startTime);
                        parameter.put("end_time", endTime);
                        // The ip_address field carries App.androidId, as in the activity logs
                        // below.
                        parameter.put("ip_address", App.androidId);
                        // The user agent is four fields separated by " | ", starting with the
                        // fixed word android and followed by SDK version, brand and model.
                        parameter.put("user_agent", "android | " + App.sdkVersion + " | " + App.deviceBrand + " | " + App.deviceModel);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Posted only for video offers; image and text offers log nothing on close.
                    apiRequest.postJson(ApiUrls.storeStudentNotificationActivityUrl, parameter);

                }
            }
        });
         // Image offers: url is an image address loaded by Glide, and the text and player views
         // are hidden.
         if(type.equalsIgnoreCase("image")){
            Glide.with(this).load(url).into(offerImage);
            offerImage.setVisibility(View.VISIBLE);
            offerText.setVisibility(View.GONE);
            offerPlayer.setVisibility(View.GONE);
        }
         if(type.equalsIgnoreCase("video")){
            offerText.setVisibility(View.GONE);
            // Without a thumbnail the image view is hidden and playback starts at once through
            // performClick below. With a thumbnail, playback waits for a tap.
            if(offerThumbnail.equals("")){
                offerImage.setVisibility(View.GONE);

            }else {
                offerImage.setVisibility(View.VISIBLE);
                Glide.with(this).load(offerThumbnail).into(offerImage);

            }
            SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
             // This overwrites the startTime stamped in onCreate, so later dashboard item-click
             // page-view logs measure from the offer's opening instead.
             startTime = DateUtils.formatNow(sdf);
              offerPlayer.setVisibility(View.GONE);
             // Tapping the image reveals the player and sets it up with a one-item playlist of
             // url, titled and described by title, with autostart on.
             offerImage.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View view) {
                     offerPlayer.setVisibility(View.VISIBLE);
                     PlaylistItem.Builder playlistBuilder = new PlaylistItem.Builder();
                     playlistBuilder.mediaUrl = url;
                     playlistBuilder.description = playlistBuilder.title = title;
                     PlaylistItem playlistItem = playlistBuilder.build();
                     MediaRequest.MediaRequestBuilder configBuilder = new MediaRequest.MediaRequestBuilder();
                     configBuilder.playlist = Collections.singletonList(playlistItem);
                     configBuilder.autostart = Boolean.TRUE;
                     MediaRequest playerConfig = configBuilder.build();
                     ((MediaPlayer) offerPlayerController).setup(playerConfig);
                 }
             });
             if(offerThumbnail.equals("")){
                 // performClick runs the listener even though the image is GONE, so a video
                 // without a thumbnail starts as soon as the dialog opens.
                 offerImage.performClick();
             }
        }
        if(type.equalsIgnoreCase("text")){
             offerImage.setVisibility(View.GONE);
             offerText.setVisibility(View.VISIBLE);
             offerPlayer.setVisibility(View.GONE);
             // For text offers the url argument carries the text itself, which the MathJax web
             // view renders.
             offerText.setText(url);
             if(!title.equalsIgnoreCase("")&&!title.equalsIgnoreCase(null)){
                 // The title is shown only when non-empty; otherwise the title view keeps its
                 // layout visibility.
                 offerTitle.setText(title);
                 offerTitle.setVisibility(View.VISIBLE);
             }

        }
    }

    /**
     * Shows message in a plain dialog. The close icon and OK button both only dismiss it, and the
     * dialog stays cancellable by back press or outside tap.
     */
    public final void showSubscriptionEndDialog(String message) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_subscription_end_detail);
        dialog.show();
        TextView endDayText = (TextView) dialog.findViewById(R.id.subscription_end_day);
        ImageView closeDialog = (ImageView) dialog.findViewById(R.id.close_dialog);
        Button okDialog = (Button) dialog.findViewById(R.id.ok_dialog);
        endDayText.setText(message);
        closeDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        okDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }




    /**
     * Sends a dashboard page-view record to the user activity URL as a GET, with the current time
     * and the given status. The client is built without a response listener. A JSONException is
     * printed, and the partial record is still sent.
     */
    public final void logPageView(String status){
        apiRequest = new ApiClient(this);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String formattedDate = DateUtils.formatNow(sdf);
        JSONObject apiParameter = new JSONObject();
        try {
            apiParameter.put("student_id", ""+SessionManager.getInstance(this).getUserDetails().studentId);
            // className is the static field, so the title reflects the last class set in any
            // instance.
            apiParameter.put("title", "Subject List Class " + className);
            apiParameter.put("page_name", "Dashboard Screen");
            apiParameter.put("page_link", ApiUrls.subjectListUrl);
            apiParameter.put("referral_page", "App PIN Screen");
            apiParameter.put("ip_address", App.androidId);
            apiParameter.put("user_agent", "android | " + App.sdkVersion + " | " + App.deviceBrand + " | " + App.deviceModel);
            apiParameter.put("date_time", formattedDate);
            apiParameter.put("status", status);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        apiRequest.getJson(ApiUrls.storeUserActivityUrl, apiParameter);
    }

    /**
     * Same record shape as logPageView, but titled Logout with the logout URL as page link.
     */
    public final void logLogout(String status){
        apiRequest = new ApiClient(this);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String formattedDate = DateUtils.formatNow(sdf);
        JSONObject apiParameter = new JSONObject();
        try {
            apiParameter.put("student_id", ""+SessionManager.getInstance(this).getUserDetails().studentId);
            apiParameter.put("title", "Logout");
            apiParameter.put("page_name", "Dashboard Screen");
            apiParameter.put("page_link", ApiUrls.logoutUrl);
            apiParameter.put("referral_page", "App PIN Screen");
            apiParameter.put("ip_address", App.androidId);
            apiParameter.put("user_agent", "android | " + App.sdkVersion + " | " + App.deviceBrand + " | " + App.deviceModel);
            apiParameter.put("date_time", formattedDate);
            apiParameter.put("status", status);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        apiRequest.getJson(ApiUrls.storeUserActivityUrl, apiParameter);
    }

    /**
     * Same record shape again, titled Switch Class plus the current className, with the class list
     * URL as page link.
     */
    public final void logSwitchClass(String status){
        apiRequest = new ApiClient(this);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String formattedDate = DateUtils.formatNow(sdf);
        JSONObject apiParameter = new JSONObject();
        try {
            apiParameter.put("student_id", ""+SessionManager.getInstance(this).getUserDetails().studentId);
            apiParameter.put("title", "Switch Class " + className);
            apiParameter.put("page_name", "Dashboard Screen");
            apiParameter.put("page_link", ApiUrls.classListUrl);
            apiParameter.put("referral_page", "App PIN Screen");
            apiParameter.put("ip_address", App.androidId);
            apiParameter.put("user_agent", "android | " + App.sdkVersion + " | " + App.deviceBrand + " | " + App.deviceModel);
            apiParameter.put("date_time", formattedDate);
            apiParameter.put("status", status);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        apiRequest.getJson(ApiUrls.storeUserActivityUrl, apiParameter);
    }


    /**
     * Order matters here. Views are bound before use, and student and class values are settled
     * before any request reads classId. The request fields are reassigned per request so each
     * client gets the right handler.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_dashboard);
        ButterKnife.bind(this);
        // Installs a VM policy built with no checks, replacing whatever policy was active for the
        // process.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());


        final SimpleDateFormat sdf1=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The three item-click page-view logs later pair this start time with their end time.
        startTime = DateUtils.formatNow(sdf1);
        Calendar c = Calendar.getInstance();
        int timeOfDay = c.get(Calendar.HOUR_OF_DAY);
        // Greeting by hour of day: 0 to 11 morning, 12 to 15 afternoon, 16 to 20 evening, 21 to 23
        // night. For example 15:59 gives afternoon and 16:00 gives evening.
        if(timeOfDay >= 0 && timeOfDay < 12){
            header_text.setText("Good Morning");
        }else if(timeOfDay >= 12 && timeOfDay < 16){
            header_text.setText("Good Afternoon");
        }else if(timeOfDay >= 16 && timeOfDay < 21){
            header_text.setText("Good Evening");
        }else if(timeOfDay >= 21 && timeOfDay < 24){
            header_text.setText("Good Night");
        }
        student_name.setText(SessionManager.getInstance(this).getUserDetails().firstName);
        // This label is set again from the user details below and then possibly from the session,
        // so the last write wins.
        class_id.setText(SessionManager.getInstance(this).getClassName());

        navigationView.setNavigationItemSelectedListener(this);
        bottom_navigation.setOnNavigationItemSelectedListener(this);
        // The drawer is locked closed, so it can't be swiped open; openNavigation opens it in
        // code.
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // recycler view layout manager defination
        lifeTrainingLayoutManager = new LinearLayoutManager(MainDashboardActivity.this, LinearLayoutManager.VERTICAL, false);
        // 0 is LinearLayoutManager.HORIZONTAL, so these managers, built as vertical, actually
        // scroll sideways. The same applies to the three below.
        lifeTrainingLayoutManager.setOrientation(0);
        recycle_view_life_training.setLayoutManager(lifeTrainingLayoutManager);
        // The subject list is a three-column grid.
        recycle_view_subject.setLayoutManager(new GridLayoutManager(MainDashboardActivity.this, 3));
        eyeOpenerLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        eyeOpenerLayoutManager.setOrientation(0);
        recycle_view_eye_opener.setLayoutManager(eyeOpenerLayoutManager);
        recentLearningLayoutManager = new LinearLayoutManager(MainDashboardActivity.this, LinearLayoutManager.VERTICAL, false);
        recentLearningLayoutManager.setOrientation(0);
        recycle_view_recent_learning.setLayoutManager(recentLearningLayoutManager);
        recentPdfLayoutManager = new LinearLayoutManager(MainDashboardActivity.this, LinearLayoutManager.VERTICAL, false);
        recentPdfLayoutManager.setOrientation(0);
        recycle_view_recent_pdf.setLayoutManager(recentPdfLayoutManager);

        studentName = SessionManager.getInstance(this).getUserDetails().firstName;
        studentId = SessionManager.getInstance(this).getUserDetails().studentId;
        className = SessionManager.getInstance(this).getUserDetails().className;
        classId = SessionManager.getInstance(this).getUserDetails().classId;
        class_id.setText(className);

        // The session's selected class wins over the user details. On first run the user's own
        // class is stored; afterwards the stored selection replaces both class name and id.
        if (SessionManager.getInstance(this).getClassId() == null) {
            SessionManager.getInstance(this).setClassId(classId);
            SessionManager.getInstance(this).setClassName(className);
        } else {
            className = SessionManager.getInstance(this).getClassName();
            classId = SessionManager.getInstance(this).getClassId();
            class_id.setText(className);
        }

        // The five lists start empty on each create, and the click handlers below index into them
        // by row position.
        classList = new ArrayList();
        subjectList = new ArrayList();
        eyeOpenerList = new ArrayList();
        recentVideoList = new ArrayList();
        pdfList = new ArrayList();

        // The restored name and class override the session values. classId is not restored, so it
        // still comes from the session.
        if (savedInstanceState != null) {
            studentName = savedInstanceState.getString("name");
            className = savedInstanceState.getString("class");
        }
        // When offline, only a toast is shown and neither request is sent. The click handlers
        // below are still installed.
        if(NetworkUtils.isNetworkAvailable(MainDashboardActivity.this)){
            responseListener = new DashboardResponseHandler(this);
            apiRequest = new ApiClient(responseListener, this);
            JSONObject apiParameter = null;
            try {
                apiParameter = new JSONObject();
                apiParameter.put("chapter_id", "-1");
                apiParameter.put("student_id", studentId);
                apiParameter.put("type", "mentors_corner");
                apiParameter.put("device_id", App.androidId);
                apiParameter.put("class_id", classId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // This client keeps DashboardResponseHandler even though the field is reassigned right
            // after, because the handler was passed into its constructor.
            apiRequest.postJson(ApiUrls.dashboardUrl, apiParameter);

            responseListener = new DashboardChartResponseListener(this);
            apiRequest = new ApiClient(responseListener, this);
            JSONObject parameter = null;
            try {
                parameter = new JSONObject();
                parameter.put("device_id", App.androidId);
                parameter.put("student_id", studentId);
                parameter.put("type", "student");

            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Chart progress request, typed student, answered by DashboardChartResponseListener.
            apiRequest.postJson(ApiUrls.parentVideoProgressUrl, parameter);
        }else {
            Toast.makeText(this, getResources().getString(R.string.internate_check), Toast.LENGTH_SHORT).show();
        }




        // Each of the three item listeners below stamps endTime, logs a dashboard page view from
        // startTime to now, then opens the screen for the tapped item.
        recycle_view_subject.addOnItemTouchListener(new RecyclerItemClickListener(MainDashboardActivity.this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                endTime = DateUtils.formatNow(sdf1);
                new ApiClient(MainDashboardActivity.this)
                        .logPageView("DashBoard", "Dashboard", ApiUrls.dashboardUrl, "Splash Screen", startTime, endTime, "success");
                // The subject's display name and id go to SubSubjectActivity as mainSubjectName
                // and mainSubjectId.
                startActivity(new Intent(MainDashboardActivity.this, SubSubjectActivity.class).putExtra("mainSubjectName", ((SubjectItem)subjectList.get(position)).displayName).putExtra("mainSubjectId", ((SubjectItem)subjectList.get(position)).subjectId));
            }
        }));

        recycle_view_eye_opener.addOnItemTouchListener(new RecyclerItemClickListener(MainDashboardActivity.this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                endTime = DateUtils.formatNow(sdf1);
                new ApiClient(MainDashboardActivity.this)
                        .logPageView("DashBoard", "Dashboard", ApiUrls.dashboardUrl, "Splash Screen", startTime, endTime, "success");

                startActivity(new Intent(MainDashboardActivity.this, ImportantVideosActivity.class)
                        .putExtra("videoId",((VideoItem)eyeOpenerList.get(position)).videoId));

            }
        }));

        recycle_view_recent_learning.addOnItemTouchListener(new RecyclerItemClickListener(MainDashboardActivity.this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                endTime = DateUtils.formatNow(sdf1);
                new ApiClient(MainDashboardActivity.this)
                        .logPageView("DashBoard", "Dashboard", ApiUrls.dashboardUrl, "Splash Screen", startTime, endTime, "success");
                // The recent video's media id is sent under the extra name signedUrl, together
                // with its id, title and description.
                startActivity(new Intent(MainDashboardActivity.this, RercentVideoListActivity.class)
                        .putExtra("signedUrl", ((VideoItem)recentVideoList.get(position)).mediaId)
                        .putExtra("videoId", ((VideoItem)recentVideoList.get(position)).videoId)
                        .putExtra("title", ((VideoItem)recentVideoList.get(position)).videoTitle)
                        .putExtra("videoDescr", ((VideoItem)recentVideoList.get(position)).videoDescription));
            }
        }));

        // PDF rows open a dialog and load the topic's PDF URL in the background; no page view is
        // logged for them.
        recycle_view_recent_pdf.addOnItemTouchListener(new RecyclerItemClickListener(MainDashboardActivity.this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                final String hrefUrl = ((TopicItem)pdfList.get(position)).topicPdf;

                final Dialog pdfDialog=new Dialog(MainDashboardActivity.this);
                pdfDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                pdfDialog.setContentView(R.layout.dialog_show_pdf);
                pdfDialog.show();
                // pdfView is set before the task starts, because onPostExecute loads into whatever
                // the field holds at that moment.
                pdfView = (PDFView)pdfDialog.findViewById(R.id.pdf_doubt);
                ImageView closeDialog = (ImageView) pdfDialog.findViewById(R.id.clsoe_dialog);
                closeDialog.setOnClickListener(new DialogDismissListener14(pdfDialog));
                // A new task runs on each tap, and its result lands in the shared pdfStream field.
                new MainDashboardActivity.PdfLoadTask().execute(new String[]{hrefUrl});
            }
        }));

        student_attendance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                startActivity(new Intent(MainDashboardActivity.this, StudentAttendanceActivity.class));
            }
        });



        // The yes button's listener gets this activity and the dialog; the no button only closes
        // the dialog.
        btnlogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Dialog dialog = new Dialog(MainDashboardActivity.this);

                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_logout);
                dialog.show();
                Button btnNo = (Button) dialog.findViewById(R.id.no_logout);
                final Button btnyes = (Button) dialog.findViewById(R.id.yes_logout);
                btnNo.setOnClickListener(new DialogCloseListener2(dialog));
                btnyes.setOnClickListener(new MainDashboardDialogClickListener(MainDashboardActivity.this,dialog));
            }
        });




        // Subscription and offer requests run only when the activity is launched with from equal
        // to Splash, ignoring case. Other launches skip both.
        if(getIntent().hasExtra("from")){
            if (getIntent().getStringExtra("from").equalsIgnoreCase("Splash")) {

                // The validity check runs only for paid members; the offers request below runs for
                // everyone arriving from splash.
                if(SessionManager.getInstance(this).getUserDetails().membershipType.equalsIgnoreCase("paid")) {
                    responseListener=new DashboardMessageResponseHandler(this);
                    apiRequest = new ApiClient(responseListener, this);
                    JSONObject apiParameter = null;
                    try {
                        apiParameter = new JSONObject();
                        apiParameter.put("student_id", SessionManager.getInstance(this).getUserDetails().studentId);
                        apiParameter.put("class_id", classId);
                        apiParameter.put("device_id", App.androidId);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    apiRequest.postJson(ApiUrls.checkSubscriptionValidityUrl, apiParameter);
                }

                responseListener=new MainDashboardResponseListener(this);
                apiRequest = new ApiClient(responseListener, this);
                JSONObject apiParameter = null;
                try {
                    apiParameter = new JSONObject();
                    apiParameter.put("student_id", SessionManager.getInstance(this).getUserDetails().studentId);
                    // classId is concatenated with an empty string here, so a null classId is sent
                    // as the text null.
                    apiParameter.put("class_id", ""+classId);
                    apiParameter.put("device_id", App.androidId);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                apiRequest.postJson(ApiUrls.offersUrl, apiParameter);

            }
        }


    }


    /**
     * Downloads a PDF on a background thread and shows it in pdfView. The outer activity's fields
     * carry the stream between the two phases. It expects a String array with the URL first.
     */
    public final class PdfLoadTask extends AsyncTask {

        public ProgressDialog progressDialog;

        /**
         * The row click builds this on the UI thread, so the progress dialog is created there.
         */
        PdfLoadTask() {
            progressDialog = new ProgressDialog(MainDashboardActivity.this);
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            progressDialog.show();
            // The progress dialog can't be cancelled. It closes only through the failure branch
            // below or the load listener given this task.
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Loading...");
        }


        @Override
        public final Object doInBackground(Object[] objects) {
            // execute passes the String[] as the varargs array itself, so the cast and index 0
            // yield the URL.
            String stringUrl = ((String[]) objects)[0];
            try {
                URL url = new URL(stringUrl);
                URLConnection urlConnection = url.openConnection();
                urlConnection.connect();
                urlConnection.setReadTimeout(20000);
                urlConnection.setConnectTimeout(25000);

                // The stream is left open for PDFView to read on the UI thread.
                pdfStream = urlConnection.getInputStream();

            } catch (Exception e) {
                // On any failure pdfStream is cleared. The method always returns
                // null.
                e.printStackTrace();
                pdfStream = null;
            }

            return null;
        }

        @Override
        public final void onPostExecute(Object o) {

            String str = (String) o;
            if (pdfStream != null) {
                // Opens at page 0 with no password, antialiasing on, a default scroll handle and
                // no page spacing. The later scrollHandle call replaces the earlier null one.
                PDFView.Configurator configurator = pdfView.fromStream(pdfStream);
                configurator.defaultPage(0);
                configurator.password(null);
                configurator.scrollHandle(null);
                configurator.enableAntialiasing(true);
                configurator.scrollHandle(new DefaultScrollHandle(MainDashboardActivity.this));
                configurator.spacing(0);
                // The load listener receives this task, which holds the progress dialog.
                configurator.onLoad(new DashboardDismissListener(this));
                configurator.load();
            } else {
                // On failure the progress dialog is dismissed here and a toast shown, while the
                // PDF dialog itself stays open and empty.
                progressDialog.dismiss();
                Toast.makeText(MainDashboardActivity.this, "Unable to load PDF", Toast.LENGTH_SHORT).show();
            }

        }



    }



    /**
     * If the start-gravity drawer check holds, the back press goes to closeDrawers() and no exit
     * prompt appears. Otherwise exit needs confirmation.
     */
    @Override
    public final void onBackPressed() {
        // 8388611 is Gravity.START
        if (drawer.isDrawerOpen(8388611)) {
            drawer.closeDrawers();

        } else {
            new AlertDialog.Builder(this)
                    .setMessage("Are you sure you want to exit the application?")
                    .setPositiveButton("Yes",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // Yes finishes this activity and every activity below it in
                                    // the same task affinity.
                                    ActivityCompat.finishAffinity(MainDashboardActivity.this);
                                    finish();
                                }
                            })
                    .setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_dashboard, menu);
        // Returning true shows the menu.
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed without any action.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only name and class are saved; onCreate reads them back after the session values.
        outState.putString("name", studentName);
        outState.putString("class", className);
    }


    /**
     * Handles items from both the drawer and the bottom bar. Each recognised id opens a screen,
     * and downloads does so only when the class checks pass.
     */
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        switch (item.getItemId()) {
            case R.id.navigation_profile:
                startActivity(new Intent(MainDashboardActivity.this, UserProfileActivity.class));
                break;
            case R.id.navigation_notice_board:

                startActivity(new Intent(MainDashboardActivity.this, NoticeBoardActivity.class));
                break;
            case R.id.navigation_practice:
                startActivity(new Intent(MainDashboardActivity.this, PracticeTestPaperActivity.class));
                break;
            case R.id.navigation_doubt:

                startActivity(new Intent(MainDashboardActivity.this, AnalyserTestListActivity.class));

                break;
            case R.id.navigation_downnloads:
                // Traced cases: courseType 3 with session class 3 opens the report, and courseType
                // 3 with any other class asks the user to select a class. courseType 1 or 2 opens
                // it unless the session class is 3. Anything else, including an empty courseType,
                // shows the current-class toast. The class drop id is cleared before each report
                // launch.
                String class_Id = SessionManager.getInstance(this).getClassId();
                if (courseType.equals("3")) {
                    if (courseType.equals(class_Id)) {
                        SessionManager.getInstance(this).setClassDropId("");
                        startActivity(new Intent(MainDashboardActivity.this, ModuleCompletionReportActivity.class));
                    } else {
                        Toast.makeText(this, "Please Select Your Class", Toast.LENGTH_SHORT).show();
                    }
                } else if (courseType.equals("1") && !class_Id.equals("3")) {
                    SessionManager.getInstance(this).setClassDropId("");
                    startActivity(new Intent(MainDashboardActivity.this, ModuleCompletionReportActivity.class));
                } else if (courseType.equals("2") && !class_Id.equals("3")) {
                    SessionManager.getInstance(this).setClassDropId("");
                    startActivity(new Intent(MainDashboardActivity.this, ModuleCompletionReportActivity.class));
                } else {
                    Toast.makeText(this, "Please Select Your Current Class", Toast.LENGTH_SHORT).show();
                }
                break;

        }

        // Every selection, including ids with no case, ends with closeDrawers() and returns true.
        drawer.closeDrawers();
        return true;
    }


    /**
     * Opens the notification list; ButterKnife binds it to the bell image.
     */
    @OnClick(R.id.imgnotification)
    public void notificationClick(View view){
        startActivity(new Intent(MainDashboardActivity.this, NormalNotificationActivity.class));
    }

    /**
     * When the drawer check holds, only the header views are refreshed. Otherwise the dashboard
     * menu is reloaded and the header filled before openDrawer is called. If there is no
     * start-gravity drawer view, this throws IllegalArgumentException naming the gravity.
     */
    @OnClick(R.id.open_navigation)
    public void openNavigation(View view) {
        // With the drawer open, a toast saying Open is shown and the drawer is closed before the
        // header is filled.
        if (this.drawer.isDrawerOpen(8388611)) {
            Toast.makeText(this, "Open", Toast.LENGTH_SHORT).show();
            this.drawer.closeDrawers();
            ImageView imageUrel;
            final ImageView profilEdit;
            profilEdit = (ImageView) navigationView.findViewById(R.id.profile_edit);
            classUserText = (TextView) navigationView.findViewById(R.id.class_user);
            userNameText = (TextView)navigationView.findViewById(R.id.user_name);
            imageUrel = (ImageView)navigationView.findViewById(R.id.user_image);
            // The picture is loaded only when the stored URL is non-empty, and this branch uses
            // the user icon as a placeholder.
            if(!SessionManager.getInstance(this).getUserDetails().profilePic.equals(null)&&!SessionManager.getInstance(this).getUserDetails().profilePic.equals("")){
                RequestCreator request = Picasso.get().load(SessionManager.getInstance(this).getUserDetails().profilePic);
                request.placeholder(R.drawable.ic_user);
                request.into(imageUrel, null);
            }
            userNameText.setText(studentName);
            classUserText.setText(className + " Grade");
        } else {
            // The menu handler is assigned before loadDashboard, which builds its client from this
            // field.
            responseListener = new DashboardResponse(this);
            loadDashboard();
            ImageView profilEdit;
            profilEdit = (ImageView) navigationView.findViewById(R.id.profile_edit);
            classUserText = (TextView) navigationView.findViewById(R.id.class_user);
            userNameText = (TextView)navigationView.findViewById(R.id.user_name);
            ImageView imageUrel = (ImageView)navigationView.findViewById(R.id.user_image);
            if(!SessionManager.getInstance(this).getUserDetails().profilePic.equals(null)&&!SessionManager.getInstance(this).getUserDetails().profilePic.equals("")){
                Picasso.get().load(SessionManager.getInstance(this).getUserDetails().profilePic).into(imageUrel, null);
            }
            userNameText.setText(studentName);
            classUserText.setText(className+" Grade");
            // Opening in code works even though swiping is locked closed in onCreate.
            this.drawer.openDrawer(8388611);
        }
    }

    @OnClick(R.id.recent_video_layout)
    public void recentVideoClick(View view) {
        startActivity(new Intent(MainDashboardActivity.this, RercentVideoListActivity.class));
    }

    @OnClick(R.id.share_app)
    public void shareAppLink(View view){
        // Sends a plain-text store link through the system chooser, with request code 1.
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        sendIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        sendIntent.putExtra(Intent.EXTRA_TEXT,"Start Learning with the Nationally Renowned Mentors\n https://play.google.com/store/apps/details?id=com.welbefen.iitsafalta&hl=en");
        sendIntent.setType("text/plain");
        startActivityForResult(Intent.createChooser(sendIntent, "Share with"), 1);
    }


    /**
     * Opens a non-cancellable class picker and fetches the class list. On a pick it switches the
     * session class and reloads the menu and subjects.
     */
    @OnClick(R.id.class_id)
    public void showClassDialog(View view) {
        final Dialog classDialog = new Dialog(this);
        classDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        classDialog.setContentView(R.layout.dialog_spinner);
        classDialog.show();
        classDialog.setCancelable(false);
        ImageView closeDialog = (ImageView) classDialog.findViewById(R.id.close_dialog);
        TextView heading = (TextView) classDialog.findViewById(R.id.dialog_heading);
        heading.setText("Select Class");

        spinnerList = (RecyclerView) classDialog.findViewById(R.id.recycle_spinner_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        this.spinnerList.setLayoutManager(layoutManager);

        // When offline, the list keeps whatever classList already holds and only a toast is shown.
        // The dialog stays open with its close icon.
        if(NetworkUtils.isNetworkAvailable(MainDashboardActivity.this)){
            responseListener = new ClassListCallback(this);
            this.apiRequest = new ApiClient(this.responseListener, this);
            // The class list is fetched as a string with the POSTCALL method tag and handled by
            // ClassListCallback.
            this.apiRequest.fetchString("POSTCALL", ApiUrls.classListUrl);
        }else {
            Toast.makeText(this, getResources().getString(R.string.internate_check), Toast.LENGTH_SHORT).show();
        }



        spinnerList.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                // The tapped class updates the label, classId and the session's stored id and name
                // before any request reads them.
                class_id.setText(((ClassItem)classList.get(position)).className);
                classId = ((ClassItem)classList.get(position)).classId;
                SessionManager.getInstance(MainDashboardActivity.this).setClassId(classId);
                SessionManager.getInstance(MainDashboardActivity.this).setClassName(((ClassItem)classList.get(position)).className);
                    classDialog.dismiss();
                    // classSubjects is emptied before the menu reload so entries from the previous
                    // class don't mix with the new ones.
                    classSubjects.clear();
                    // Two requests follow: the menu through loadDashboard with DashboardResponse,
                    // then the subject list with DashboardSubjectCallback. Each client takes the
                    // handler that is current when it is built.
                    responseListener = new DashboardResponse(MainDashboardActivity.this);
                    loadDashboard();
                    DashboardGroupClickListener apiListener= new DashboardGroupClickListener(MainDashboardActivity.this);
                    // Group and child click listeners are installed again on every pick.
                    expandableListView.setOnGroupClickListener(apiListener);
                    MainDashboardChildClickListener apiChildListener=new MainDashboardChildClickListener(MainDashboardActivity.this);
                    expandableListView.setOnChildClickListener(apiChildListener);
                    responseListener = new DashboardSubjectCallback(MainDashboardActivity.this);
                    apiRequest = new ApiClient(responseListener, MainDashboardActivity.this);
                    JSONObject apiParameter = null;
                    try {
                        apiParameter=new JSONObject();
                        apiParameter.put("student_id",SessionManager.getInstance(MainDashboardActivity.this).getUserDetails().studentId);
                        apiParameter.put("class_id",classId);
                        apiParameter.put("device_id",App.androidId);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    apiRequest.postJson(ApiUrls.subjectListUrl,apiParameter);

            }
        }));
        // Closing without a pick leaves the class unchanged.
        closeDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                classDialog.dismiss();


            }
        });


    }




}
