/*
 * Shows one chapter's study material. onCreate reads the subject, sub-subject and chapter values
 * from the intent, hides the topic jump button and side panel, and records startTime. It then
 * enables JavaScript and zoom on the content WebView and posts chapter_id, student_id, type and
 * device_id to smTopicsUrl through an ApiClient whose callback receives this activity. Leaving by
 * the system back key or the back arrow logs a page view from startTime to endTime and opens
 * SubjectChapterVIewActivity with the same chapter extras. PdfLoadTask fetches a PDF from a URL
 * off the main thread and hands the stream to pdfView, and rateStudy opens a feedback dialog.
 */
package com.welbefen.iitsafalta.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextPaint;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.network2.ApiClient;
import app.network2.ApiUrls;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.utility.App;
import com.welbefen.iitsafalta.utility.MathJaxWebView;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;

import app.db.QuizDatabase;


import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import session.SessionManager;

import app.listeners.ActionClickListener;
import app.listeners.BaseLayoutActivity;
import app.listeners.RatingDialogClickListener;
import util.DateUtils;

public class SubjectChapterOnlyStudyMaterialActivity extends BaseLayoutActivity {
    @BindView(R.id.topic_name)
    public TextView topic_name;
    @BindView(R.id.topic_content)
    public MathJaxWebView topic_content;
    @BindView(R.id.jump_to_topic)
    public Button jump_to_topic;
    @BindView(R.id.topic_side_view_layout)
    public LinearLayout topic_side_view_layout;
    //values from the intent and the page timing
    public String mainSubjectName = "", mainSubjectId = "", studentId = "", subSubjectName = "", chapterName = "", subSubjectId = "", chapterId = "", type = "", lastSelection = "", referenceTag = "", startTime = "", endTime = "";
    //stream of the pdf opened by PdfLoadTask
    public InputStream pdfStream;
    @BindView(R.id.recycle_topic_list)
    public RecyclerView recycle_topic_list;

    //api
    public ApiClient apiHelper;

    /**
     * Prefix of the logged page-view title; nothing in this class sets it, so both back paths log
     * " Study Material" unless other code assigns it first.
     */
    public String materialPrefix = "";
    public static final int DEFAULT_INDEX = 0;
    //this pdfView is used for showing pdf in activity
    @BindView(R.id.pdfView)
    public PDFView pdfView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        //contain init state ,layout ,field
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject_chapter_study_material);
        ButterKnife.bind(this);
        new QuizDatabase(this);
        // getStringExtra returns null for an absent extra, so these fields can become null instead
        // of the "" they start with.
        mainSubjectName = getIntent().getStringExtra("mainSubjectName");
        mainSubjectId = getIntent().getStringExtra("mainSubjectId");
        subSubjectId = getIntent().getStringExtra("subSubjectId");
        subSubjectName = getIntent().getStringExtra("subSubjectName");
        chapterId = getIntent().getStringExtra("chapterId");
        chapterName = getIntent().getStringExtra("chapterName");
        type = getIntent().getStringExtra("type");
        // studentId comes from the stored session, not from the intent.
        studentId = SessionManager.getInstance(this).getUserDetails().studentId;
        TextPaint paint = topic_name.getPaint();
        float width = 35;
        // The gradient runs blue to green from (0,0) to (35,55) in the text's coordinates; CLAMP
        // keeps text beyond that point at the end colour, green.
        Shader textShader = new LinearGradient(0, 0, width, 55,
                getResources().getColor(R.color.btn_blue), getResources().getColor(R.color.btn_green),
                Shader.TileMode.CLAMP);
        paint.setShader(textShader);
        new ArrayList<>();
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(SubjectChapterOnlyStudyMaterialActivity.this);
        recycle_topic_list.setLayoutManager(mLayoutManager);
        // This screen uses neither the topic jump button nor the side panel, so both start hidden.
        jump_to_topic.setVisibility(View.GONE);
        topic_side_view_layout.setVisibility(View.GONE);
        // Taken before the request is sent, so the logged time on screen includes loading.
        startTime = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
        //enable javascript and zooming in the content webview
        topic_content.getSettings().setJavaScriptEnabled(true);
        // A wide viewport with built-in zoom and its on-screen controls lets the user scale the
        // rendered content.
        topic_content.getSettings().setUseWideViewPort(true);
        topic_content.getSettings().setDisplayZoomControls(true);
        topic_content.getSettings().setSupportZoom(true);
        topic_content.getSettings().setBuiltInZoomControls(true);
        StudyMaterialOnlyCallback apiCallback = new StudyMaterialOnlyCallback(this);
        apiHelper = new ApiClient(apiCallback, this);
        JSONObject data = null;
        // data is created first, so if a put throws JSONException the request still carries the
        // keys added before it. On Android's org.json, put with a null value removes the key, so a
        // missing chapterId extra leaves chapter_id out of the request.
        try {
            data = new JSONObject();
            data.put("chapter_id", chapterId);
            data.put("student_id", studentId);
            data.put("type", type);
            data.put("device_id", App.androidId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        apiHelper.postJsonRetry(ApiUrls.smTopicsUrl, data);

    }

    //onclick event when the rating bar option and dismiss option
    @OnClick
    public void rateStudy(View view) {
        //dialog box for feedback
        Dialog dialog = new Dialog(this);
        // Must come before setContentView, because Android rejects window features requested after
        // content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_rating);
        dialog.show();
        ImageView closeDialog = dialog.findViewById(R.id.close_dialog);
        RatingBar rating = dialog.findViewById(R.id.rating);
        Button submitReview = dialog.findViewById(R.id.submit_review);
        EditText review_video_description = dialog.findViewById(R.id.review_video_description);
        // Both listeners receive the dialog; the submit listener also gets this activity, the
        // rating bar and the review text field.
        closeDialog.setOnClickListener(new ActionClickListener(dialog, 1));
        submitReview.setOnClickListener(new RatingDialogClickListener(this, rating, review_video_description, dialog, 1));
    }

    @Override
    public final void onBackPressed() {
        // super finishes this screen before the log and the new activity start. backActivity
        // repeats these steps, so the two must be kept in step.
        super.onBackPressed();
        // endTime marks the moment of leaving. The log pairs it with startTime from onCreate and
        // names "Dashboard Screen" as the referral page.
        endTime = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
        ApiClient apiClient = new ApiClient(this);
        apiClient.logPageView(materialPrefix + " Study Material", "Study Material Screen", ApiUrls.smTopicsUrl, "Dashboard Screen", startTime, endTime, "success");
        Intent i = new Intent(this, SubjectChapterVIewActivity.class);
        i.putExtra("from", "study");
        i.putExtra("chapterId", chapterId);
        i.putExtra("mainSubjectName", mainSubjectName);
        i.putExtra("mainSubjectId", mainSubjectId);
        i.putExtra("subSubjectId", subSubjectId);
        i.putExtra("subSubjectName", subSubjectName);
        i.putExtra("chapterName", chapterName);
        startActivity(i);
    }

    //returned to previous page on back arrow
    @OnClick
    public void backActivity(View view) {
        // Same log and navigation as onBackPressed, but no super call closes this screen here, so
        // the finish() at the end does.
        endTime = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
        ApiClient apiClient = new ApiClient(this);
        apiClient.logPageView(materialPrefix + " Study Material", "Study Material Screen", ApiUrls.smTopicsUrl, "Dashboard Screen", startTime, endTime, "success");
        Intent i = new Intent(this, SubjectChapterVIewActivity.class);
        i.putExtra("from", "study");
        i.putExtra("chapterId", chapterId);
        i.putExtra("mainSubjectName", mainSubjectName);
        i.putExtra("mainSubjectId", mainSubjectId);
        i.putExtra("subSubjectId", subSubjectId);
        i.putExtra("subSubjectName", subSubjectName);
        i.putExtra("chapterName", chapterName);
        startActivity(i);
        finish();
    }

    /**
     * Sends one page-view record of this screen with the given status, as the study material
     * screen's sendPageView does. StudyMaterialOnlyCallback calls it with the outcome of the
     * smTopicsUrl request.
     */
    public final void sendPageView(String status) {
        // Replaces apiHelper, which held the client built with StudyMaterialOnlyCallback, with one
        // built from this activity alone; any later use of apiHelper gets the new client.
        apiHelper = new ApiClient(this);
        String dateTime = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
        JSONObject json = new JSONObject();
        try {
            json.put("student_id", studentId);
            // Example: className "Class 10", mainSubjectName "Physics", subSubjectName
            // "Mechanics", chapterName "Motion" and type "pdf" give "Study Material: Class 10
            // Physics | Mechanics | Motion | pdf"; a null value is written as "null".
            json.put("title", "Study Material: " + MainDashboardActivity.className + " " + mainSubjectName + " | " + subSubjectName + " | " + chapterName + " | " + type);
            json.put("page_name", "Study Material Screen");
            json.put("page_link", ApiUrls.smTopicsUrl);
            // The referral page here is "Chapter Screen", while the back paths log "Dashboard
            // Screen".
            json.put("referral_page", "Chapter Screen");
            // The device's androidId is sent in the ip_address field.
            json.put("ip_address", App.androidId);
            json.put("user_agent", "android | " + App.sdkVersion + " | " + App.deviceBrand + " | " + App.deviceModel);
            json.put("date_time", dateTime);
            json.put("status", status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        apiHelper.getJson(ApiUrls.storeUserActivityUrl, json);
    }

    //opens the pdf at the given url and shows it in pdfView
    public final class PdfLoadTask extends AsyncTask<String, Void, Void> {
        /**
         * One dialog per task instance; an AsyncTask can be executed only once, so each PDF needs
         * a new task and therefore a new dialog.
         */
        public ProgressDialog progressDialog = new ProgressDialog(SubjectChapterOnlyStudyMaterialActivity.this);

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before doInBackground; the message set after show still
            // updates the visible dialog.
            progressDialog.show();
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Loading...");

        }

        @Override
        protected Void doInBackground(String... params) {
            // Cleared first so a failed fetch leaves null rather than a stream from an earlier
            // task, which is what onPostExecute tests.
            pdfStream = null;
            try {
                // params[0] must be the PDF's URL. A malformed URL, an I/O error or a missing
                // argument is caught and printed, leaving pdfStream null.
                URL url = new URL(params[0]);
                URLConnection urlConnection = url.openConnection();
                urlConnection.connect();
                urlConnection.setReadTimeout(20000);
                urlConnection.setConnectTimeout(25000);
                // The open stream is kept in the activity field and read later by pdfView on the
                // main thread.
                pdfStream = urlConnection.getInputStream();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // On success the dialog is left open here and the task is handed to
            // OnlyStudyMaterialDismissListener. Without a stream the dialog is simply dismissed and
            // pdfView shows nothing new.
            if (pdfStream != null) {
                PDFView.Configurator configurator = pdfView.fromStream(pdfStream);
                // Page indices start at zero, so the first page is shown first; no password is
                // supplied.
                configurator.defaultPage(0);
                configurator.password(null);
                // The later scrollHandle call replaces this null, so the PDF gets a
                // DefaultScrollHandle.
                configurator.scrollHandle(null);
                configurator.enableAntialiasing(true);
                configurator.scrollHandle(new DefaultScrollHandle(SubjectChapterOnlyStudyMaterialActivity.this));
                // Pages are drawn with no gap between them.
                configurator.spacing(0);
                configurator.onLoad(new OnlyStudyMaterialDismissListener(this));
                configurator.load();
            } else {
                progressDialog.dismiss();
            }

        }
    }
}
