/*
 * Shows the chapters of one sub-subject and sends each chapter tap either to the chapter viewer or
 * to a purchase prompt. onCreate reads the subject ids and names from the starting Intent and
 * styles the title. When a network is available, it posts the student, subject and device ids to
 * the chapters endpoint, with a response handler built around this activity. It also builds the
 * row listener. For each of the video, test and study actions, that listener shows the purchase
 * dialog for chapters of type "P" and otherwise opens SubjectChapterVIewActivity. The back paths
 * reopen SubSubjectActivity with the same four subject extras.
 */
package com.welbefen.iitsafalta.activity;

import android.content.Intent;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import listener.OnChapterActionListener;


import app.network.DialogUtils;

import app.network2.ApiClient;
import app.network2.ApiUrls;

import session.SessionManager;

import model.ChapterItem2;

import connectivity.NetworkUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.adapter.SubjectWiseChapterVideoAdapter;
import com.welbefen.iitsafalta.utility.App;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import app.listeners.BaseLayoutActivity;
import app.listeners.SubjectWiseChapterResponseHandler;
import util.DateUtils;

public class SubjectWiseChapterActivity extends BaseLayoutActivity {



    @BindView(R.id.recycle_item_subject_video)
    public RecyclerView recycle_item_subject_video;

    /**
     * Filled from the session in onCreate and sent as student_id in the chapters request.
     */
    public String studentId = "";

    public ApiClient apiHelper;
    /**
     * The subject ids and names start empty, but onCreate replaces them with the Intent extras,
     * which are null when the caller did not supply them; they are passed on unchanged in every
     * Intent this screen starts.
     */
    public String subSubjectId = "";
    public String mainSubjectName = "";
    public String mainSubjectId = "";
    /**
     * Rows are read by position in the chapter listener, and onCreate only creates this list
     * empty, so a tap position must already exist in it or get throws IndexOutOfBoundsException.
     */
    public ArrayList<ChapterItem2> chapters;

    @BindView(R.id.sub_name)
    public TextView sub_name;

    public String subSubjectName = "";
    @BindView(R.id.total_chapter)
    public TextView total_chapter;
    public String videoFlag = "";
    public String testFlag = "";
    public String studyMaterialFlag = "";
    public String subscribedFlag = "";
    /**
     * Formatted yyyy-MM-dd HH:mm:ss and sent as the start time of the page view logged when a
     * video chapter opens.
     */
    public String pageStartTime = "";
    /**
     * Set just before that log call, so the logged span runs from list creation to the tap.
     */
    public String chapterStartTime = "";


    // Sends a page-view record for the chapter list screen
    public final void logChapterListView() {
        // Overwrites the apiHelper that onCreate created for the chapters request.
        apiHelper = new ApiClient(this);
        String timestamp = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));

        org.json.JSONObject payload = new org.json.JSONObject();
        try {
            // Concatenating with "" turns a null student id into the text "null" instead of
            // dropping the key.
            payload.put("student_id", "" + SessionManager.getInstance(this).getUserDetails().studentId);
            // Combines the dashboard's static className with both subject names, for example
            // "Chapter List: <class> Physics | Mechanics".
            payload.put("title", "Chapter List: " + MainDashboardActivity.className + " " + mainSubjectName + " | " + subSubjectName);
            payload.put("page_name", "Chapter List Screen");
            payload.put("page_link", ApiUrls.chaptersUrl);
            payload.put("referral_page", "Sub Subject Screen");
            // The ip_address key carries the Android device id, not a network address.
            payload.put("ip_address", App.androidId);
            payload.put("user_agent", "android | " + App.sdkVersion + " | " + App.deviceBrand + " | " + App.deviceModel);
            payload.put("date_time", timestamp);
            payload.put("status", "success");
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }

        apiHelper.getJson(ApiUrls.storeUserActivityUrl, payload);
    }




    /**
     * Opens a new SubSubjectActivity and finishes this screen.
     */
    @OnClick
    public void backActivity(View v) {
        startActivity(new Intent(this, SubSubjectActivity.class)
                .putExtra("mainSubjectName", mainSubjectName)
                .putExtra("mainSubjectId", mainSubjectId)
                .putExtra("subSubjectId", subSubjectId)
                .putExtra("subSubjectName", subSubjectName));
        finish();
    }

    @Override
    public final void onBackPressed() {
        // The superclass back handling runs first, and then the sub-subject screen is started
        // again with the same subject extras.
        super.onBackPressed();
        startActivity(new Intent(this, SubSubjectActivity.class)
                .putExtra("mainSubjectName", mainSubjectName)
                .putExtra("mainSubjectId", mainSubjectId)
                .putExtra("subSubjectId", subSubjectId)
                .putExtra("subSubjectName", subSubjectName));
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject_wise_chapter);

        // Must follow setContentView, since the binder looks up the ids in the layout set there;
        // it fills the three view fields and wires the back and home clicks.
        ButterKnife.bind(this);



        mainSubjectName = getIntent().getStringExtra("mainSubjectName");
        mainSubjectId = getIntent().getStringExtra("mainSubjectId");
        subSubjectId = getIntent().getStringExtra("subSubjectId");
        subSubjectName = getIntent().getStringExtra("subSubjectName");



        studentId = SessionManager.getInstance(this).getUserDetails().studentId;
        
        // The gradient runs green to blue from (55,0) to (0,35) in text pixels; CLAMP extends the
        // end colours, so characters well to the right of 55 px are drawn in flat green.
        Shader shader = new LinearGradient(
                55, 0, 0, 35,
                getResources().getColor(R.color.btn_green), getResources().getColor(R.color.btn_blue),
                Shader.TileMode.CLAMP);

        sub_name.getPaint().setShader(shader);

        sub_name.setText(subSubjectName);

        // Must exist before any row tap, because every action can call showPurchaseDialog on it.
        purchaseHelper = new DialogUtils();


        chapters = new ArrayList<>();
        RecyclerView.LayoutManager layoutManager=new LinearLayoutManager(this);

        recycle_item_subject_video.setLayoutManager(layoutManager);


        // Without a network, only a toast is shown and no request is made, so the list stays
        // empty.
        if (NetworkUtils.isNetworkAvailable(this)) {
            SubjectWiseChapterResponseHandler response = new SubjectWiseChapterResponseHandler(this);
            apiHelper = new ApiClient(response, this);
            // org.json's put drops a key whose value is null, so a missing Intent extra leaves
            // that id out of the request.
            JSONObject mainObject = null;
            try {
                mainObject = new JSONObject();
                mainObject.put("student_id",studentId);
                mainObject.put("subject_id",mainSubjectId);
                mainObject.put("sub_subject_id",subSubjectId);
                mainObject.put("device_id", App.androidId);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The reply is delivered to the handler that was constructed with this activity.
            apiHelper.postJsonRetry(ApiUrls.chaptersUrl, mainObject);
        } else {
            Toast.makeText(this, this.getResources().getString(R.string.internate_check), Toast.LENGTH_SHORT).show();
        }

        // Taken after the request is sent, not when the reply arrives.
        pageStartTime = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));

        // The three actions are matched case-insensitively in separate if blocks; an action
        // matching none of them does nothing.
        chapterClickListener = new ChapterClickListener() {
            @Override
            public void onChapterAction(int position, String action) {
                if (action.equalsIgnoreCase("video")) {
                    // Chapters of type "P" open the purchase dialog instead of the chapter
                    if (chapters.get(position).type.equalsIgnoreCase("P")) {
                        purchaseHelper.showPurchaseDialog(SubjectWiseChapterActivity.this);
                    } else {
                        chapterStartTime = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));

                        ApiClient apiClient = new ApiClient(SubjectWiseChapterActivity.this);
                        // Only the video action logs a page view before opening the chapter.
                        apiClient.logPageView(
                                subSubjectName + " Chapters",
                                "Chapter Screen",
                                ApiUrls.chaptersUrl,
                                "Sub Subject Screen",
                                pageStartTime,
                                chapterStartTime,
                                "success"
                        );

                        // The extras are the same for all three actions except "from", which
                        // carries the action name.
                        startActivity(new Intent(SubjectWiseChapterActivity.this, SubjectChapterVIewActivity.class)
                                .putExtra("chapterId", chapters.get(position).chapterId)
                                .putExtra("mainSubjectName", mainSubjectName)
                                .putExtra("mainSubjectId", mainSubjectId)
                                .putExtra("subSubjectId", subSubjectId)
                                .putExtra("subSubjectName", subSubjectName)
                                .putExtra("chapterName", chapters.get(position).chapterName)
                                .putExtra("chapterThumb", chapters.get(position).thumbUrl)
                                .putExtra("from", "video"));
                    }
                }

                if (action.equalsIgnoreCase("test")) {
                    // Same purchase rule as the video action: a chapter of type "P" never opens
                    // the viewer.
                    if (chapters.get(position).type.equalsIgnoreCase("P")) {
                        purchaseHelper.showPurchaseDialog(SubjectWiseChapterActivity.this);
                    } else {
                        startActivity(new Intent(SubjectWiseChapterActivity.this, SubjectChapterVIewActivity.class)
                                .putExtra("chapterId", chapters.get(position).chapterId)
                                .putExtra("mainSubjectName", mainSubjectName)
                                .putExtra("mainSubjectId", mainSubjectId)
                                .putExtra("subSubjectId", subSubjectId)
                                .putExtra("subSubjectName", subSubjectName)
                                .putExtra("chapterName", chapters.get(position).chapterName)
                                .putExtra("chapterThumb", chapters.get(position).thumbUrl)
                                .putExtra("from", "test"));
                    }
                }

                if (action.equalsIgnoreCase("study")) {
                    if (chapters.get(position).type.equalsIgnoreCase("P")) {
                        purchaseHelper.showPurchaseDialog(SubjectWiseChapterActivity.this);
                    } else {
                        startActivity(new Intent(SubjectWiseChapterActivity.this, SubjectChapterVIewActivity.class)
                                .putExtra("chapterId", chapters.get(position).chapterId)
                                .putExtra("mainSubjectName", mainSubjectName)
                                .putExtra("mainSubjectId", mainSubjectId)
                                .putExtra("subSubjectId", subSubjectId)
                                .putExtra("subSubjectName", subSubjectName)
                                .putExtra("chapterName", chapters.get(position).chapterName)
                                .putExtra("chapterThumb", chapters.get(position).thumbUrl)
                                .putExtra("from", "study"));
                    }
                }
            }
        };


    }


    /**
     * Assigned in onCreate and null until then.
     */
    public ChapterClickListener chapterClickListener;
    public DialogUtils purchaseHelper;
    public SubjectWiseChapterVideoAdapter chapterAdapter;

    @OnClick
    public void onHomeBackClick(View v) {
        // No Intent flags are set, so activities below this one stay on the back stack; only this
        // screen is finished.
        startActivity(new Intent(this, MainDashboardActivity.class));
        finish();
    }

    /**
     * The chapter list's row listener: the adapter's video, study and test taps call it with the
     * row and the action.
     */
    public interface ChapterClickListener extends OnChapterActionListener {
    }
}
