/*
 * An Android screen that shows one chapter's content under four tabs: videos, study material,
 * tests and practice sheets. onCreate reads the subject and chapter ids from the launching intent
 * and the student id from the session, then styles the title and sets up the list layouts. It then
 * opens the tab named by the "from" extra. Opening a tab switches which header views and lists are
 * visible, clears that tab's type list, and posts the chapter, student and device ids to that
 * tab's types endpoint. It also stores the matching response listener in dataLoader, which the
 * load*List methods reuse to fetch items of one type. Tapping a video checks the membership and
 * the item's flags, then either logs the view and opens the player or shows a purchase dialog.
 */
package com.welbefen.iitsafalta.activity;

import android.content.Intent;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;



import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.adapter.ChapterVideoAdapter;
import com.welbefen.iitsafalta.utility.App;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import listeners.TopicClickListener;
import listeners.SubjectChapterTestListener;
import listeners.SubjectChapterPracticeSheetListener;
import listeners.VideoTypeListener;



import app.network.DialogUtils;
import app.network.RecyclerItemClickListener;

import app.listeners.TestTypeResponseListener;
import app.listeners.PracticeSheetListResponseListener;
import app.listeners.VideoTypeListListener;
import app.listeners.StudyMaterialResponseListener;
import app.listeners.BaseLayoutActivity;

import app.network2.ApiUrls;
import app.network2.ApiClient;
import app.network2.ApiCallback;
import session.SessionManager;
import connectivity.NetworkUtils;
import util.DateUtils;
import model.VideoItem;
import model.ChapterItem;
import model.TopicItem;
import model.TestItem;
import model.PracticeSheetItem;

public class SubjectChapterVIewActivity extends BaseLayoutActivity {

    /**
     * Title text whose paint gets a green-to-blue LinearGradient in onCreate, so the letters
     * themselves are drawn in the gradient.
     */
    @BindView(R.id.sub_name)
    public TextView sub_name;
    @BindView(R.id.chapter_video)
    public TextView chapter_video;
    @BindView(R.id.chapter_study_material)
    public TextView chapter_study_material;

    @BindView(R.id.chapter_test)
    public TextView chapter_test;

    @BindView(R.id.chapter_practice_sheet)
    public TextView chapter_practice_sheet;

    @BindView(R.id.video_lecture_view)
    public View video_lecture_view;

    @BindView(R.id.study_view)
    public View study_view;

    @BindView(R.id.test_view)
    public View test_view;

    @BindView(R.id.practice_sheet_view)
    public View practice_sheet_view;

    @BindView(R.id.num_video)
    public TextView num_video;
    @BindView(R.id.no_content)
    public TextView no_content;

    @BindView(R.id.recycle_chapter_video)
    public RecyclerView recycle_chapter_video;

    @BindView(R.id.recycle_chapter_study_material)
    public RecyclerView recycle_chapter_study_material;

    @BindView(R.id.recycle_chapter_test)
    public RecyclerView recycle_chapter_test;

    @BindView(R.id.recycle_chapter_practice_test)
    public RecyclerView recycle_chapter_practice_test;

    @BindView(R.id.video_lecture_img)
    public ImageView video_lecture_img;
    @BindView(R.id.study_img)
    public ImageView study_img;

    @BindView(R.id.test_img)
    public ImageView test_img;
    @BindView(R.id.practice_sheet_img)
    public ImageView practice_sheet_img;

    /**
     * These four type lists get horizontal layout managers in onCreate. Each one belongs to a
     * single tab and is shown or hidden together with that tab's item list.
     */
    @BindView(R.id.recycle_video_type)
    public RecyclerView recycle_video_type;

    @BindView(R.id.recycle_study_material_type)
    public RecyclerView recycle_study_material_type;

    @BindView(R.id.recycle_test_type)
    public RecyclerView recycle_test_type;
    @BindView(R.id.recycle_practice_sheet_type)
    public RecyclerView recycle_practice_sheet_type;

    /**
     * The four tab layouts switch background between text_view_bg for the selected tab and plain
     * white for the other three.
     */
    @BindView(R.id.practice_sheet_layout)
    public LinearLayout practice_sheet_layout;

    @BindView(R.id.video_lecture_layout)
    public LinearLayout video_lecture_layout;

    @BindView(R.id.study_layout)
    public LinearLayout study_layout;

    @BindView(R.id.test_layout)
    public LinearLayout test_layout;

    /**
     * The "" defaults last only until onCreate. getStringExtra returns null for a missing extra,
     * so any of these that are read from the intent can be null afterwards.
     */
    public String mainSubjectName = "",mainSubjectId = "",studentId="",subSubjectId="";
    public String subSubjectName = "",chapterId = "",chapterName="",chapterNote="",videoType="";
    public String chapterSubtitle = "",chapterDescription="",chapterImageUrl="";

    /**
     * A raw list whose elements are cast to VideoItem on every tap, so anything else stored here
     * fails with a ClassCastException when tapped.
     */
    public ArrayList chapterVideos;
    /**
     * Each tab's type list is emptied at the start of its show method, before the types request
     * goes out.
     */
    public ArrayList<ChapterItem> videoTypeList;
    public ArrayList<ChapterItem> studyTypeList;
    public ArrayList<ChapterItem> testTypeList;
    /**
     * Element types as declared: study items are TopicItem, chapterPracticeItems holds TestItem,
     * and chapterTestItems holds PracticeSheetItem.
     */
    public ArrayList<TopicItem> chapterStudyItems;
    public ArrayList<TestItem> chapterPracticeItems;
    public ArrayList<PracticeSheetItem> chapterTestItems;
    public ArrayList<ChapterItem> practiceTypeList;
    public ChapterVideoAdapter chapterVideoAdapter;
    /**
     * Each handler is built in onCreate around this screen. The pairs are videoListener with
     * TopicListListener, studyListener with SubjectChapterTestHandler, testListener with
     * SubjectChapterPracticeSheetHandler, and practiceListener with
     * SubjectChapterVideoTypeHandler.
     */
    public TopicListListener videoListener;
    public SubjectChapterTestHandler studyListener;
    public SubjectChapterPracticeSheetHandler testListener;
    public SubjectChapterVideoTypeHandler practiceListener;
    /**
     * The type-list managers are kept as fields and set to horizontal orientation; the item-list
     * managers stay local to onCreate.
     */
    public LinearLayoutManager videoTypeLayoutManager;
    public LinearLayoutManager studyTypeLayoutManager;
    public LinearLayoutManager testTypeLayoutManager;
    public LinearLayoutManager practiceTypeLayoutManager;
    /**
     * Starts null and is replaced only by the tab show methods. The load*List methods therefore
     * send their response to whichever listener the last opened tab installed.
     */
    public ApiCallback dataLoader = null;
    /**
     * Built once in onCreate by appending capitalised words to this "" start value, so it always
     * ends with a trailing space.
     */
    public String displayChapterName = "";
    /**
     * Value of the "from" extra; it decides which tab onCreate opens first.
     */
    public String fromScreen;
    /**
     * Replaced by a new ApiClient on every request, so it only ever refers to the most recent
     * call.
     */
    public ApiClient apiCaller;
    /**
     * Captured once in onCreate and sent as the start time of every video view this screen logs.
     */
    public String pageStartTime = "";
    /**
     * Overwritten on each playable video tap, just before the view is logged.
     */
    public String videoStartTime = "";

    /**
     * Posts type, chapter_id, student_id and device_id to psListUrl. The response goes to the
     * current dataLoader, so a tab show method must have run first to install the listener. With
     * no tab opened, dataLoader is still null when it is handed to ApiClient.
     */
    public final void loadPracticeSheetList(String type) {
        apiCaller = new ApiClient(dataLoader, this);
        JSONObject jSONObject0 = null;
        try {
            jSONObject0 = new JSONObject();
            jSONObject0.put("type", type);
            jSONObject0.put("chapter_id", chapterId);
            jSONObject0.put("student_id", studentId);
            jSONObject0.put("device_id", App.androidId);
        } catch (JSONException jSONException1) {
            // On a JSONException the trace is printed and the request is still sent with whichever
            // keys were already put.
            jSONException1.printStackTrace();
        }
        apiCaller.postJson(ApiUrls.psListUrl, jSONObject0);
    }

    /**
     * Same request as loadPracticeSheetList, but posted to smTopicsUrl. The keys are put in a
     * different order, which does not change the JSON object's content.
     */
    public final void loadStudyMaterialList(String type) {
        apiCaller = new ApiClient(dataLoader, this);
        JSONObject jSONObject0 = null;
        try {
            jSONObject0 = new JSONObject();
            jSONObject0.put("chapter_id", chapterId);
            jSONObject0.put("student_id", studentId);
            jSONObject0.put("type", type);
            jSONObject0.put("device_id", App.androidId);
        } catch (JSONException jSONException1) {
            jSONException1.printStackTrace();
        }
        apiCaller.postJson(ApiUrls.smTopicsUrl, jSONObject0);
    }

    /**
     * Same four keys as loadPracticeSheetList, posted to testListUrl; the current dataLoader
     * receives the reply.
     */
    public final void loadTestList(String type) {
        apiCaller = new ApiClient(dataLoader, this);
        JSONObject jSONObject0 = null;
        try {
            jSONObject0 = new JSONObject();
            jSONObject0.put("type", type);
            jSONObject0.put("chapter_id", chapterId);
            jSONObject0.put("student_id", studentId);
            jSONObject0.put("device_id", App.androidId);
        } catch (JSONException jSONException1) {
            jSONException1.printStackTrace();
        }
        apiCaller.postJson(ApiUrls.testListUrl, jSONObject0);
    }

    /**
     * Same four keys posted to videoListUrl, with the reply going to the current dataLoader.
     */
    public final void loadVideoList(String type) {
        apiCaller = new ApiClient(dataLoader, this);
        JSONObject jSONObject0 = null;
        try {
            jSONObject0 = new JSONObject();
            jSONObject0.put("chapter_id", chapterId);
            jSONObject0.put("student_id", studentId);
            jSONObject0.put("type", type);
            jSONObject0.put("device_id", App.androidId);
        } catch (JSONException jSONException1) {
            jSONException1.printStackTrace();
        }
        apiCaller.postJson(ApiUrls.videoListUrl, jSONObject0);
    }

    @OnClick(R.id.id_back_btn)
    public void backActivity(View view){
        // Opens the chapter list and finishes this screen.
        startActivity(new Intent(SubjectChapterVIewActivity.this, SubjectWiseChapterActivity.class).putExtra("mainSubjectName",mainSubjectName).
                putExtra("mainSubjectId",mainSubjectId).
                putExtra("subSubjectId",subSubjectId).
                putExtra("subSubjectName",subSubjectName));
        // finish() runs after the new screen is started, so this screen is removed and Back from
        // the chapter list will not come back here.
        finish();
    }

    @Override
    public final void onBackPressed() {
        // The chapter list is started after super.onBackPressed(), with the same four extras
        // backActivity sends; chapterId is not passed on.
        super.onBackPressed();
        startActivity(new Intent(SubjectChapterVIewActivity.this, SubjectWiseChapterActivity.class).putExtra("mainSubjectName",mainSubjectName).
                putExtra("mainSubjectId",mainSubjectId).
                putExtra("subSubjectId",subSubjectId).
                putExtra("subSubjectName",subSubjectName));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be inflated before ButterKnife.bind, because binding looks up each
        // @BindView id in the content view.
        setContentView(R.layout.activity_subject_chapter_view);
        ButterKnife.bind(this);

        // A missing extra leaves these fields null. chapterName and "from" are dereferenced below,
        // so those two extras must be present.
        mainSubjectName = getIntent().getStringExtra("mainSubjectName");
        mainSubjectId = getIntent().getStringExtra("mainSubjectId");

        subSubjectId= getIntent().getStringExtra("subSubjectId");

        subSubjectName= getIntent().getStringExtra("subSubjectName");

        chapterId= getIntent().getStringExtra("chapterId");

        chapterName = getIntent().getStringExtra("chapterName");


        // The student id comes from the stored session, not from the intent, and is sent with
        // every request this screen makes.
        studentId= SessionManager.getInstance(SubjectChapterVIewActivity.this).getUserDetails().studentId;
        // Format is year-month-day and 24-hour time to the second; the same pattern is used for
        // videoStartTime and the analytics date.
        pageStartTime = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));

        // The gradient runs from (55,0) to (0,35) in text pixel space. CLAMP repeats the end
        // colours beyond those points, so longer titles keep the blue beyond the gradient's end.
        LinearGradient shader = new LinearGradient(55.0F, 0.0F, 0.0F, 35.0F, getResources
                ().getColor(R.color.btn_green),getResources
                ().getColor(R.color.btn_blue), Shader.TileMode.CLAMP);

        sub_name.getPaint().setShader(shader);
        // capitalise the first letter of every word of the chapter name
        if(chapterName.contains(" ")){
            // Splits on single spaces, so "laws of  motion" yields "laws", "of", "", "motion" and
            // ends up as "Laws Of Motion ".
            String[] str = chapterName.split(" ");
            for (int i = 0; i < str.length; i++) {
                String s = str[i];
                // Empty tokens come from consecutive spaces; they are skipped because charAt(0)
                // would throw on them.
                if(s.equalsIgnoreCase("")){

                }else{
                    displayChapterName = displayChapterName+Character.toUpperCase(s.charAt(0))+s.substring(1)+" ";
                }
            }
            sub_name.setText(displayChapterName);
        }
        else{
            // Single-word path, e.g. "optics" becomes "Optics ". An empty chapterName reaches
            // charAt(0) here and throws StringIndexOutOfBoundsException.
            displayChapterName = displayChapterName+Character.toUpperCase(chapterName.charAt(0))+chapterName.substring(1)+" ";
            sub_name.setText(displayChapterName);
        }
        sub_name.setText(displayChapterName);
        // The lists must exist before the tab methods below run, because each tab method calls
        // clear() on its type list.
        chapterVideos = new ArrayList();
        videoTypeList = new ArrayList();
        testTypeList = new ArrayList();
        studyTypeList = new ArrayList();
        practiceTypeList = new ArrayList();
        chapterStudyItems = new ArrayList();
        chapterTestItems = new ArrayList();
        chapterPracticeItems = new ArrayList();
        // A new LinearLayoutManager defaults to vertical, so the four item lists scroll
        // vertically.
        LinearLayoutManager videoLayoutManager = new LinearLayoutManager(SubjectChapterVIewActivity.this);

        recycle_chapter_video.setLayoutManager(videoLayoutManager);

        LinearLayoutManager studyLayoutManager = new LinearLayoutManager(SubjectChapterVIewActivity.this);

        recycle_chapter_study_material.setLayoutManager(studyLayoutManager);

        LinearLayoutManager practiceLayoutManager = new LinearLayoutManager(SubjectChapterVIewActivity.this);

        recycle_chapter_practice_test.setLayoutManager(practiceLayoutManager);

        LinearLayoutManager testLayoutManager = new LinearLayoutManager(SubjectChapterVIewActivity.this);

        recycle_chapter_test.setLayoutManager(testLayoutManager);

        videoTypeLayoutManager = new LinearLayoutManager(SubjectChapterVIewActivity.this);
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, so the type list scrolls sideways.
        videoTypeLayoutManager.setOrientation(0);
        recycle_video_type.setLayoutManager(videoTypeLayoutManager);

        studyTypeLayoutManager = new LinearLayoutManager(SubjectChapterVIewActivity.this);
        studyTypeLayoutManager.setOrientation(0);
        recycle_study_material_type.setLayoutManager(studyTypeLayoutManager);

        testTypeLayoutManager = new LinearLayoutManager(SubjectChapterVIewActivity.this);
        testTypeLayoutManager.setOrientation(0);
        recycle_test_type.setLayoutManager(testTypeLayoutManager);

        practiceTypeLayoutManager = new LinearLayoutManager(SubjectChapterVIewActivity.this);
        practiceTypeLayoutManager.setOrientation(0);
        recycle_practice_sheet_type.setLayoutManager(practiceTypeLayoutManager);


        // "from" is required: equals is called on it directly, so a missing extra throws a
        // NullPointerException.
        fromScreen= getIntent().getStringExtra("from");

        // These are separate ifs rather than an else chain. The values are distinct, so at most
        // one tab opens, and an unknown value opens none and sends no request.
        if(fromScreen.equals("video")){
            showVideoTab();
        }

        if(fromScreen.equals("test")){
            showTestTab();
        }

        if(fromScreen.equals("study")){
            showStudyTab();
        }
        // Unlike the three checks above, "ps" is matched case-insensitively, so "PS" also opens
        // practice sheets.
        if(fromScreen.equalsIgnoreCase("ps")){
            showPracticeSheetLayout();
        }


        // A tap is matched to chapterVideos by position, so the adapter on this list must show
        // chapterVideos in the same order. A plan of exactly "paid" goes by the item's "subscribed"
        // flag. Any other plan goes by studentType alone. Every path that plays a video logs the
        // activity first, then opens the player.
        recycle_chapter_video.addOnItemTouchListener(new RecyclerItemClickListener(SubjectChapterVIewActivity.this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick( int positio) {
                if(SessionManager.getInstance(SubjectChapterVIewActivity.this).getUserDetails().membershipType.equals("paid")){
                    // A "yes" plays the video whatever its studentType is.
                    if(((VideoItem) chapterVideos.get(positio)).subscribed.equalsIgnoreCase("yes")){    // allowed paid user to access video
                        // The tap time becomes the end time of the logged page view, paired with
                        // pageStartTime from onCreate.
                        videoStartTime = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
                        // Logs the chapter name plus " Video" against videoListUrl with status
                        // "success" before the player starts.
                        new ApiClient(SubjectChapterVIewActivity.this).logPageView(chapterName+" Video","Chapter Content Screen",ApiUrls.videoListUrl,
                                "Chapter Screen",pageStartTime, videoStartTime, "success");

                        // The player gets the current videoType plus the subject, chapter and
                        // video ids it needs to load the video and to navigate back.
                        startActivity(new Intent(SubjectChapterVIewActivity.this, JWPlayerViewExample.class).putExtra("type",
                                videoType).putExtra("chapterId",chapterId).
                                putExtra("mainSubjectName",mainSubjectName).
                                putExtra("mainSubjectId",mainSubjectId).
                                putExtra("subSubjectId",subSubjectId).
                                putExtra("subSubjectName",subSubjectName).putExtra("chapterName",chapterName).putExtra("videoId",((VideoItem) chapterVideos.get(positio)).videoId));
                    }else if(((VideoItem) chapterVideos.get(positio)).subscribed.equalsIgnoreCase("no")){ // not allowed: only free videos play
                        // Reached only when subscribed is "no". A subscribed value that is neither
                        // "yes" nor "no" falls through both branches, so that tap does nothing at
                        // all.
                        if(((VideoItem) chapterVideos.get(positio)).studentType.equalsIgnoreCase("free")){
                            videoStartTime = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
                            new ApiClient(SubjectChapterVIewActivity.this).logPageView(chapterName+" Video","Chapter Content Screen",ApiUrls.videoListUrl,
                                    "Chapter Screen",pageStartTime, videoStartTime, "success");


                            startActivity(new Intent(SubjectChapterVIewActivity.this, JWPlayerViewExample.class).putExtra("type",
                                    videoType).putExtra("chapterId",chapterId).
                                    putExtra("mainSubjectName",mainSubjectName).
                                    putExtra("mainSubjectId",mainSubjectId).
                                    putExtra("subSubjectId",subSubjectId).
                                    putExtra("subSubjectName",subSubjectName).putExtra("chapterName",chapterName).putExtra("videoId",((VideoItem) chapterVideos.get(positio)).videoId));
                        }else{
                            // A subscribed "no" item whose studentType is anything other than
                            // "free" leads to the purchase prompt.
                            DialogUtils.showPurchaseDialog(SubjectChapterVIewActivity.this);
                        }
                    }
                }else{
                    // Only studentType "paid" is blocked here. Any other value, including an
                    // unexpected one, plays the video.
                    if(((VideoItem) chapterVideos.get(positio)).studentType.equalsIgnoreCase("paid")){
                        DialogUtils.showPurchaseDialog(SubjectChapterVIewActivity.this);
                    }else{
                        videoStartTime = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
                        new ApiClient(SubjectChapterVIewActivity.this).logPageView(chapterName+" Video","Chapter Content Screen",ApiUrls.videoListUrl,
                                "Chapter Screen",pageStartTime, videoStartTime, "success");

                        startActivity(new Intent(SubjectChapterVIewActivity.this, JWPlayerViewExample.class).putExtra("type",
                                videoType).putExtra("chapterId",chapterId).
                                putExtra("mainSubjectName",mainSubjectName).
                                putExtra("mainSubjectId",mainSubjectId).
                                putExtra("subSubjectId",subSubjectId).
                                putExtra("subSubjectName",subSubjectName).putExtra("chapterName",chapterName).putExtra("videoId",((VideoItem) chapterVideos.get(positio)).videoId));
                    }
                }

            }
        }));


        // Handlers are created after the first tab request has been sent; each one keeps a
        // reference to this screen.
        videoListener = new TopicListListener(this);

        practiceListener = new SubjectChapterVideoTypeHandler(this);

        studyListener = new SubjectChapterTestHandler(this);

        testListener = new SubjectChapterPracticeSheetHandler(this);



    }

    @OnClick(R.id.id_bacck_home)
    public void onHomeBackClick(View view){
        // Opens the dashboard and finishes this screen.
        startActivity(new Intent(this, MainDashboardActivity.class));
        // Finishing drops this screen, so Back from the dashboard does not return to it.
        finish();
    }

    /**
     * Builds one user-activity record and sends it with getJson, not postJson, through an
     * ApiClient that has no callback, so no response handler is attached.
     */
    public final void sendScreenAnalytics( String screenName,String apiName,String status) {
        apiCaller = new ApiClient(this);
        String currentDate = DateUtils.formatNow(
                new SimpleDateFormat(
                        "yyyy-MM-dd HH:mm:ss"));
        JSONObject jSONObject0 = new JSONObject();
        try {
            // Appending "" turns the session id into a String; a null id becomes the text "null".
            jSONObject0.put("student_id", SessionManager.getInstance(
                    SubjectChapterVIewActivity.this)
                    .getUserDetails().studentId + "");
            jSONObject0.put("title", screenName);
            jSONObject0.put("page_name", "Chapter Content List Screen");
            jSONObject0.put("page_link", apiName);
            jSONObject0.put("referral_page",
                    "Chapter List Screen");
            // The field named ip_address carries App.androidId.
            jSONObject0.put("ip_address", App.androidId);
            // Example layout: "android | <sdk> | <brand> | <model>", joined with " | " in that
            // order from the App fields.
            jSONObject0.put("user_agent", "android | " + App.sdkVersion + " | " + App.deviceBrand + " | " + App.deviceModel);
            jSONObject0.put("date_time", currentDate);
            jSONObject0.put("status", status);
        } catch (JSONException jSONException1) {
            jSONException1.printStackTrace();
        }
        // The date_time value is taken at call time, unlike the video logs, which reuse
        // pageStartTime.
        apiCaller.getJson(ApiUrls.storeUserActivityUrl,
                jSONObject0);

    }

    /**
     * Bound both to the tab layout and to its label, so a tap on either one opens the video tab.
     */
    @OnClick({R.id.video_lecture_layout,R.id.chapter_video})
    public void showVideoLayout(View view){
        showVideoTab();
    }

    /**
     * Both the study layout and its label lead to showStudyTab.
     */
    @OnClick({R.id.study_layout,R.id.chapter_study_material})
    public void showStudyLayout(View view){
        showStudyTab();
    }


    /**
     * Both the test layout and its label lead to showTestTab.
     */
    @OnClick({R.id.test_layout,R.id.chapter_test})
    public void showTestLayout(View view){
        showTestTab();
    }

    /**
     * Called by a click and also directly from onCreate when "from" is "ps"; it takes no View
     * parameter, so both call paths work.
     */
    @OnClick({R.id.practice_sheet_layout,R.id.chapter_practice_sheet})
    public void showPracticeSheetLayout(){

        // Visibility 8 is View.GONE and 0 is View.VISIBLE. The selected tab shows its label and
        // underline and hides its icon; the other three tabs do the reverse.
        chapter_study_material.setVisibility(8);
        study_view.setVisibility(8);
        study_img.setVisibility(0);
        chapter_video.setVisibility(8);
        video_lecture_view.setVisibility(8);
        video_lecture_img.setVisibility(0);
        chapter_test.setVisibility(8);
        test_view.setVisibility(8);
        test_img.setVisibility(0);
        chapter_practice_sheet.setVisibility(0);
        practice_sheet_view.setVisibility(0);
        practice_sheet_img.setVisibility(8);

        // Only the selected layout gets text_view_bg; the others are reset to white, so switching
        // tabs never leaves two highlighted.
        practice_sheet_layout.setBackgroundResource(R.drawable
                .text_view_bg);
        video_lecture_layout.setBackgroundResource(R.color
                .white);
        study_layout.setBackgroundResource(R.color
                .white);
        test_layout.setBackgroundResource(R.color
                .white);

        // Only this tab's type list and item list stay visible; the other six lists are hidden.
        recycle_video_type.setVisibility(8);
        recycle_chapter_video.setVisibility(8);

        recycle_study_material_type.setVisibility(8);
        recycle_chapter_study_material.setVisibility(8);

        recycle_practice_sheet_type.setVisibility(0);
        recycle_chapter_practice_test.setVisibility(0);

        recycle_test_type.setVisibility(8);
        recycle_chapter_test.setVisibility(8);

        // The type list is cleared even when offline, so it stays empty until a later successful
        // request.
        practiceTypeList.clear();


        // With no network, only a toast is shown; dataLoader keeps its previous listener.
        if(NetworkUtils.isNetworkAvailable(SubjectChapterVIewActivity.this)){
            // Installing this listener also makes later load*List calls send their replies to the
            // practice-sheet handler.
            dataLoader = new PracticeSheetListResponseListener(this);
            apiCaller = new ApiClient(dataLoader, this);
            JSONObject jSONObject0 = null;
            try {
                jSONObject0 = new JSONObject();
                jSONObject0.put("chapter_id", chapterId);
                jSONObject0.put("student_id", studentId);
                jSONObject0.put("device_id", App.androidId);

            } catch (JSONException jSONException1) {
                jSONException1.printStackTrace();
            }
            // The types request carries no "type" key; the type is sent later by
            // loadPracticeSheetList.
            apiCaller.postJson(ApiUrls.psTypesUrl, jSONObject0);
        }else{
            Toast.makeText(SubjectChapterVIewActivity.this,getResources().getString(R.string.internate_check),Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same layout switching as the other tabs, with the test tab selected.
     */
    public final void showTestTab(){

        chapter_study_material.setVisibility(8);
        study_view.setVisibility(8);
        study_img.setVisibility(0);
        chapter_video.setVisibility(8);
        video_lecture_view.setVisibility(8);
        video_lecture_img.setVisibility(0);
        chapter_test.setVisibility(0);
        test_view.setVisibility(0);
        test_img.setVisibility(8);
        chapter_practice_sheet.setVisibility(8);
        practice_sheet_view.setVisibility(8);
        practice_sheet_img.setVisibility(0);

        practice_sheet_layout.setBackgroundResource(R.color
                .white);
        test_layout.setBackgroundResource(R.drawable
                .text_view_bg);
        video_lecture_layout.setBackgroundResource(R.color
                .white);
        study_layout.setBackgroundResource(R.color
                .white);

        recycle_video_type.setVisibility(8);
        recycle_chapter_video.setVisibility(8);

        recycle_study_material_type.setVisibility(8);
        recycle_chapter_study_material.setVisibility(8);

        recycle_practice_sheet_type.setVisibility(8);
        recycle_chapter_practice_test.setVisibility(8);

        recycle_test_type.setVisibility(0);
        recycle_chapter_test.setVisibility(0);

        // Cleared before the request so the types from the previous test-tab visit are not kept.
        testTypeList.clear();


        // There is no connectivity check on this path: the request is built and sent whatever the
        // network state is.
        dataLoader = new TestTypeResponseListener(this);
        apiCaller = new ApiClient(dataLoader, this);
        JSONObject jSONObject0 = null;
        try {
            jSONObject0 = new JSONObject();
            jSONObject0.put("chapter_id", chapterId);
            jSONObject0.put("student_id", studentId);
            jSONObject0.put("device_id", App.androidId);

        } catch (JSONException jSONException1) {
            jSONException1.printStackTrace();
        }
        apiCaller.postJson(ApiUrls.testTypesUrl, jSONObject0);
    }

    /**
     * Same layout switching as the other tabs, with the study tab selected.
     */
    public final void showStudyTab(){

        chapter_study_material.setVisibility(0);
        study_view.setVisibility(0);
        study_img.setVisibility(8);
        chapter_video.setVisibility(8);
        video_lecture_view.setVisibility(8);
        video_lecture_img.setVisibility(0);
        chapter_test.setVisibility(8);
        test_view.setVisibility(8);
        test_img.setVisibility(0);
        chapter_practice_sheet.setVisibility(8);
        practice_sheet_view.setVisibility(8);
        practice_sheet_img.setVisibility(0);

        practice_sheet_layout.setBackgroundResource(R.color
                .white);
        study_layout.setBackgroundResource(R.drawable
                .text_view_bg);
        video_lecture_layout.setBackgroundResource(R.color
                .white);
        test_layout.setBackgroundResource(R.color
                .white);

        recycle_video_type.setVisibility(8);
        recycle_chapter_video.setVisibility(8);

        recycle_study_material_type.setVisibility(0);
        recycle_chapter_study_material.setVisibility(0);

        recycle_practice_sheet_type.setVisibility(8);
        recycle_chapter_practice_test.setVisibility(8);

        recycle_test_type.setVisibility(8);
        recycle_chapter_test.setVisibility(8);

        // Cleared before the request, so an offline tap leaves this tab with no types.
        studyTypeList.clear();


        // When offline, this shows the same toast as the other tabs and leaves dataLoader
        // unchanged.
        if(NetworkUtils.isNetworkAvailable(SubjectChapterVIewActivity.this)){
            dataLoader = new StudyMaterialResponseListener(this);
            apiCaller = new ApiClient(dataLoader, this);
            JSONObject jSONObject0 = null;
            try {
                jSONObject0 = new JSONObject();
                jSONObject0.put("chapter_id", chapterId);
                jSONObject0.put("student_id", studentId);
                jSONObject0.put("device_id", App.androidId);

            } catch (JSONException jSONException1) {
                jSONException1.printStackTrace();
            }
            // The study types request carries only ids; loadStudyMaterialList adds the type
            // afterwards.
            apiCaller.postJson(ApiUrls.smLectureTypesUrl, jSONObject0);
        }else{
            Toast.makeText(SubjectChapterVIewActivity.this,getResources().getString(R.string.internate_check),Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same layout switching as the other tabs, with the video tab selected; it is also the tab
     * onCreate opens for "from" = "video".
     */
    public final void showVideoTab(){

        chapter_study_material.setVisibility(8);
        study_view.setVisibility(8);
        study_img.setVisibility(0);
        chapter_video.setVisibility(0);
        video_lecture_view.setVisibility(0);
        video_lecture_img.setVisibility(8);
        chapter_test.setVisibility(8);
        test_view.setVisibility(8);
        test_img.setVisibility(0);
        chapter_practice_sheet.setVisibility(8);
        practice_sheet_view.setVisibility(8);
        practice_sheet_img.setVisibility(0);

        practice_sheet_layout.setBackgroundResource(R.color
                .white);
        video_lecture_layout.setBackgroundResource(R.drawable
                .text_view_bg);
        study_layout.setBackgroundResource(R.color
                .white);
        test_layout.setBackgroundResource(R.color
                .white);

        recycle_video_type.setVisibility(0);
        recycle_chapter_video.setVisibility(0);

        recycle_study_material_type.setVisibility(8);
        recycle_chapter_study_material.setVisibility(8);

        recycle_practice_sheet_type.setVisibility(8);
        recycle_chapter_practice_test.setVisibility(8);

        recycle_test_type.setVisibility(8);
        recycle_chapter_test.setVisibility(8);

        // Cleared before the request, so the old types are dropped even when the device is
        // offline.
        videoTypeList.clear();


        // When offline, only the toast is shown and no request is made.
        if(NetworkUtils.isNetworkAvailable(SubjectChapterVIewActivity.this)){
            dataLoader = new VideoTypeListListener(this);
            apiCaller = new ApiClient(dataLoader, this);
            JSONObject jSONObject0 = null;
            try {
                jSONObject0 = new JSONObject();
                jSONObject0.put("chapter_id", chapterId);
                jSONObject0.put("student_id", studentId);
                jSONObject0.put("device_id", App.androidId);

            } catch (JSONException jSONException1) {
                jSONException1.printStackTrace();
            }
            // Types come back through VideoTypeListListener, which is now dataLoader and therefore
            // also receives loadVideoList replies.
            apiCaller.postJson(ApiUrls.videoLectureTypesUrl, jSONObject0);
        }else{
            Toast.makeText(SubjectChapterVIewActivity.this,getResources().getString(R.string.internate_check),Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The handlers the lists of this screen hand their taps to: each one carries the screen, whose
     * fields the tap reads (topics, type chips, tests, practice sheets).
     */
    public static final class TopicListListener implements TopicClickListener {
        public final SubjectChapterVIewActivity activity;

        public TopicListListener(SubjectChapterVIewActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * Created once in onCreate and stored in the practiceListener field; it holds only the screen
     * passed to its constructor.
     */
    public static final class SubjectChapterVideoTypeHandler implements VideoTypeListener {
        public final SubjectChapterVIewActivity activity;

        public SubjectChapterVideoTypeHandler(SubjectChapterVIewActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * Created once in onCreate and stored in the studyListener field.
     */
    public static final class SubjectChapterTestHandler implements SubjectChapterTestListener {
        public final SubjectChapterVIewActivity activity;

        public SubjectChapterTestHandler(SubjectChapterVIewActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * Created once in onCreate and stored in the testListener field.
     */
    public static final class SubjectChapterPracticeSheetHandler implements SubjectChapterPracticeSheetListener {
        public final SubjectChapterVIewActivity activity;

        public SubjectChapterPracticeSheetHandler(SubjectChapterVIewActivity activity) {
            this.activity = activity;
        }
    }
}
