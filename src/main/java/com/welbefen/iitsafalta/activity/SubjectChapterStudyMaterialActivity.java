/*
 * Displays one topic's study material as a PDF, with a side panel listing topics and a rating
 * dialog. onCreate reads subject, chapter and topic identifiers from the launching intent and
 * posts a topic request through sendTopicRequest. The response goes to the StudyMaterialCallback
 * held in requestListener. PdfLoadTask downloads a PDF off the main thread and feeds the stream to
 * pdfView, starting at the page getLastPageNumber reads from study_material_history. Both back
 * paths save the current page with savePageNumber and open SubjectChapterVIewActivity with the
 * chapter extras.
 */
package com.welbefen.iitsafalta.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.AsyncTask;
import android.os.Bundle;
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


import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.db.QuizDatabase;
import app.listeners.BaseLayoutActivity;
import app.listeners.ClickDispatcher;
import app.listeners.DialogDismissListener13;
import app.listeners.SubmitRatingListener;
import app.network.RecyclerItemClickListener;
import app.network2.ApiCallback;
import app.network2.ApiClient;
import app.network2.ApiUrls;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.utility.App;
import com.welbefen.iitsafalta.utility.MathJaxWebView;
import com.github.barteksc.pdfviewer.PDFView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import session.SessionManager;
import util.DateUtils;
import model.TopicItem;

public class SubjectChapterStudyMaterialActivity extends BaseLayoutActivity {

    @BindView(R.id.topic_name)
    public TextView topic_name;

    /**
     * Saves the page being read, so the next getLastPageNumber for the same studyMaterialId
     * resumes there. The extras let SubjectChapterVIewActivity rebuild its chapter, and finish()
     * drops this screen from the back stack.
     */
    @OnClick(R.id.id_back_btn)
    public void backActivity(View view) {
        savePageNumber(pdfView.getCurrentPage());
        Intent back = new Intent(SubjectChapterStudyMaterialActivity.this, SubjectChapterVIewActivity.class);
        back.putExtra("from", "study");
        back.putExtra("from", "study");
        back.putExtra("chapterId", chapterId);
        back.putExtra("mainSubjectName", mainSubjectName);
        back.putExtra("mainSubjectId", mainSubjectId);
        back.putExtra("subSubjectId", subSubjectId);
        back.putExtra("subSubjectName", subSubjectName);
        back.putExtra("chapterName", chapterName);
        startActivity(back);
        finish();
    }

    /**
     * Also reached through JumpToTopicClickListener; closeSideView hides the same panel again.
     */
    @OnClick(R.id.jump_to_topic)
    public void showJumpToTopic(View view) {
        topic_side_view_layout.setVisibility(View.VISIBLE);
    }

    @BindView(R.id.topic_content)
    public MathJaxWebView topic_content;

    @BindView(R.id.recycle_topic_list)
    public RecyclerView recycle_topic_list;

    @BindView(R.id.topic_side_view_layout)
    public LinearLayout topic_side_view_layout;

    @OnClick(R.id.close_side_view)
    public void closeSideView(View view) {
        topic_side_view_layout.setVisibility(View.GONE);
    }

    /**
     * The dialog is shown before its views are looked up, because they come from dialog_rating
     * rather than the activity layout. ClickDispatcher handles closing with code 1.
     * SubmitRatingListener handles submission and receives the rating bar, review field and
     * dialog.
     */
    @OnClick(R.id.rating_study)
    public void rateStudy(View view) {
        final Dialog dialog = new Dialog(SubjectChapterStudyMaterialActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_rating);
        dialog.show();

        ImageView close_dialog = dialog.findViewById(R.id.close_dialog);
        RatingBar rating = dialog.findViewById(R.id.rating);
        Button submit_review = dialog.findViewById(R.id.submit_review);
        EditText review_video_description = dialog.findViewById(R.id.review_video_description);

        close_dialog.setOnClickListener(new ClickDispatcher(dialog, 1));

        submit_review.setOnClickListener(new SubmitRatingListener(SubjectChapterStudyMaterialActivity.this, rating, review_video_description, dialog));
    }

    @BindView(R.id.pdfView)
    public PDFView pdfView;

    /**
     * sendTopicRequest builds its ApiClient from this field, so a fresh StudyMaterialCallback is
     * assigned before every call.
     */
    public ApiCallback requestListener = null;

    /**
     * onCreate overwrites these defaults with getStringExtra, which yields null for any extra the
     * intent did not carry.
     */
    public String mainSubjectName = "";
    public String mainSubjectId = "";
    public String studentId = "";
    public String subSubjectId = "";
    public String subSubjectName = "";
    public String chapterId = "";
    public String chapterName = "";
    public String topicId = "";
    public String contentType = "";
    public String lastReferral = "";
    /**
     * Key of the saved page in study_material_history, read by getLastPageNumber and written by
     * savePageNumber.
     */
    public String studyMaterialId = "";
    /**
     * yyyy-MM-dd HH:mm:ss stamps marking when viewing of a topic began and ended; both go to
     * logPageView.
     */
    public String startTime = "";
    public String endTime = "";
    public String subjectTitle = "";
    public QuizDatabase historyDb;
    /**
     * Static, so every instance of this activity shares one value; picking a topic resets it to 0.
     */
    public static int lastPage;
    public Timer readTimer;
    /**
     * Raw list whose elements are cast to TopicItem by recycler position, so its order must match
     * the rows of recycle_topic_list.
     */
    public ArrayList topicList;

    public ApiClient analyticsTracker;
    /**
     * Written by PdfLoadTask.doInBackground, read by its onPostExecute and closed in onDestroy.
     */
    public InputStream pdfStream;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject_chapter_study_material);
        // Must come before any use of a bound view below.
        ButterKnife.bind(this);
        historyDb = new QuizDatabase(SubjectChapterStudyMaterialActivity.this);

        mainSubjectName = getIntent().getStringExtra("mainSubjectName");
        mainSubjectId = getIntent().getStringExtra("mainSubjectId");
        subSubjectId = getIntent().getStringExtra("subSubjectId");
        subSubjectName = getIntent().getStringExtra("subSubjectName");
        chapterId = getIntent().getStringExtra("chapterId");
        chapterName = getIntent().getStringExtra("chapterName");
        topicId = getIntent().getStringExtra("topic_id");
        contentType = getIntent().getStringExtra("type");

        studentId = SessionManager.getInstance(SubjectChapterStudyMaterialActivity.this).getUserDetails().studentId;
        // The returned page is discarded here; PdfLoadTask asks again when it configures the
        // viewer.
        getLastPageNumber();

        // The gradient runs from (0,0) to (35,55) in pixels, and CLAMP extends the end colours
        // beyond that span, so text past it keeps the green end colour.
        Shader textShader = new LinearGradient(0, 0, 35, 55,
                getResources().getColor(R.color.btn_blue), getResources().getColor(R.color.btn_green), Shader.TileMode.CLAMP);

        topic_name.getPaint().setShader(textShader);

        topicList = new ArrayList();

        LinearLayoutManager verticalLayout = new LinearLayoutManager(SubjectChapterStudyMaterialActivity.this);

        recycle_topic_list.setLayoutManager(verticalLayout);

        startTime = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));

        topic_content.getSettings().setJavaScriptEnabled(true);
        topic_content.getSettings().setUseWideViewPort(true);

        // The callback must be in place before sendTopicRequest, which builds its ApiClient from
        // it.
        requestListener = new StudyMaterialCallback(SubjectChapterStudyMaterialActivity.this);
        sendTopicRequest(contentType);


        // The position indexes topicList, so a tap on row 3 opens the fourth TopicItem.
        recycle_topic_list.addOnItemTouchListener(new RecyclerItemClickListener(SubjectChapterStudyMaterialActivity.this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Stops the timer of the topic being left before another one is loaded.
                readTimer.cancel();
                lastPage = 0;
                // Closes the current topic's time span, so the log covers startTime to now.
                endTime = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
                (new ApiClient(SubjectChapterStudyMaterialActivity.this)).logPageView(subjectTitle + " Study Material", "Study Material Topic Screen", ApiUrls.smDetailsUrl, "Chapter Screen", startTime, endTime, "success");
                // Paid subscribers may open any topic. Others may open only topics whose
                // membershipType is not "paid", compared case-insensitively. The subscription check
                // itself is case-sensitive.
                if (SessionManager.getInstance(SubjectChapterStudyMaterialActivity.this).getUserDetails().membershipType.equals("paid")) {

                    topic_side_view_layout.setVisibility(View.GONE);
                    // Switches the request to the chosen topic, and the next line restarts its
                    // time span.
                    topicId = ((TopicItem) topicList.get(position)).topicId;
                    startTime = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
                    requestListener = new StudyMaterialCallback(SubjectChapterStudyMaterialActivity.this);
                    sendTopicRequest(contentType);
                } else {

                    // For example, a free user tapping a topic marked "Paid" gets the subscription
                    // dialog and stays on the current topic.
                    if (((TopicItem) topicList.get(position)).membershipType.equalsIgnoreCase("paid")) {
                        showPaidContent(SubjectChapterStudyMaterialActivity.this);
                    } else {

                        topic_side_view_layout.setVisibility(View.GONE);
                        topicId = ((TopicItem) topicList.get(position)).topicId;
                        startTime = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
                        requestListener = new StudyMaterialCallback(SubjectChapterStudyMaterialActivity.this);
                        sendTopicRequest(contentType);
                    }
                }

            }
        }));
    }

    /**
     * Run with the PDF URL as the first argument. The String result is always null, so
     * onPostExecute checks pdfStream instead. As an inner class, it keeps a reference to the
     * activity while it runs.
     */
    @SuppressLint("StaticFieldLeak")
    public final class PdfLoadTask extends AsyncTask<String, Integer, String> {
        /**
         * On failure onPostExecute dismisses this dialog; on success the task itself is handed to
         * StudyMaterialDismissListener.
         */
        public ProgressDialog progressDialog = new ProgressDialog(SubjectChapterStudyMaterialActivity.this);
        @Override
        public final String doInBackground(String... strings) {
            // Cleared first so that a failed download leaves null, which onPostExecute treats as
            // failure.
            pdfStream = null;
            try {
                URL url = new URL(strings[0]);
                URLConnection urlConnection = url.openConnection();
                urlConnection.connect();
                urlConnection.setReadTimeout(20000);
                urlConnection.setConnectTimeout(25000);
                pdfStream = urlConnection.getInputStream();

            } catch (Exception e) {
                e.printStackTrace();

            }
            return null;
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            progressDialog.show();
            // Not cancelable, so the user cannot dismiss it while the download runs.
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Loading...");
        }

        @Override
        public final void onPostExecute(String result) {
            if (pdfStream != null) {
                PDFView.Configurator conf = pdfView.fromStream(pdfStream);
                // Resumes at the saved page for studyMaterialId, or page 0 when none is stored.
                conf.defaultPage(getLastPageNumber());
                conf.password(null);
                conf.scrollHandle(null);
                conf.enableAntialiasing(true);
                // Replaces the null set two lines above.
                conf.scrollHandle(new DefaultScrollHandle(SubjectChapterStudyMaterialActivity.this));
                conf.spacing(0);
                conf.onLoad(new StudyMaterialDismissListener(this));
                conf.load();
            } else {
                // Without a stream nothing is loaded, and only the progress dialog is closed.
                progressDialog.dismiss();
            }
        }
    }

    /**
     * The dialog is not cancelable, so back presses and outside taps leave it open; the close
     * image is wired to DialogDismissListener13.
     */
    private void showPaidContent(Activity activity) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_paid_content);
        dialog.show();
        dialog.setCancelable(false);
        Button btnSubscribe = (Button) dialog.findViewById(R.id.subscribe_now);

        ImageView btnClose = (ImageView) dialog.findViewById(R.id.close_dialog);

        btnClose.setOnClickListener(new DialogDismissListener13(dialog));
    }

    /**
     * Posts topic_id, student_id, type and device_id to smDetailsUrl with retries, and the reply
     * goes to requestListener. Set requestListener and topicId before calling, as the item click
     * handler does.
     */
    public final void sendTopicRequest(String contentType) {
        analyticsTracker = new ApiClient(requestListener, SubjectChapterStudyMaterialActivity.this);
        JSONObject json = null;
        try {
            json = new JSONObject();
            json.put("topic_id", this.topicId);
            json.put("student_id", this.studentId);
            json.put("type", contentType);
            json.put("device_id", App.androidId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        analyticsTracker.postJsonRetry(ApiUrls.smDetailsUrl, json);
    }

    /**
     * Reads the row whose sm_id matches studyMaterialId, taking column 0 as the id and column 1 as
     * the page, so the table's column order matters. A row ("12", "7") yields 7, and no row yields
     * 0. A stored page that is not numeric makes Integer.parseInt throw NumberFormatException.
     */
    public final int getLastPageNumber() {
        SQLiteOpenHelper helper = historyDb;
        String sm_id = this.studyMaterialId;
        String query = "SELECT * FROM study_material_history where sm_id=?";
        SQLiteDatabase db = helper.getWritableDatabase();
        String savedId = null;
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(sm_id)});
        String page_number;
        // Only the first matching row is read.
        if (cursor.getCount() > 0 && cursor.moveToNext()) {
            savedId = cursor.getString(0);
            page_number = cursor.getString(1);
        } else {
            page_number = null;
        }
        return savedId != null ? Integer.parseInt(page_number) : 0;
    }

    /**
     * Sends one activity record to storeUserActivityUrl through getJson. ip_address carries
     * App.androidId, and user_agent joins the platform, SDK version, brand and model with " | ".
     */
    public final void sendPageView(String status, String title, String pageUrl) {

        analyticsTracker = new ApiClient(SubjectChapterStudyMaterialActivity.this);
        String transactionTime = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
        JSONObject json = new JSONObject();
        try {
            json.put("student_id", SessionManager.getInstance(SubjectChapterStudyMaterialActivity.this).getUserDetails().studentId);
            json.put("title", title);
            json.put("page_name", "Study Material Content Screen");
            json.put("page_link", pageUrl);
            json.put("referral_page", "Chapter Study Material List Screen");
            json.put("ip_address", App.androidId);
            json.put("user_agent", "android" + " | " + App.sdkVersion + " | " + App.deviceBrand + " | " + App.deviceModel);
            json.put("date_time", transactionTime);
            json.put("status", status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        analyticsTracker.getJson(ApiUrls.storeUserActivityUrl, json);
    }

    /**
     * Stores the page as text keyed by studyMaterialId, so page 12 becomes "12" for
     * getLastPageNumber to parse back.
     */
    public final void savePageNumber(int currentPage) {
        String sm_id = this.studyMaterialId;
        String page_number = "" + currentPage;
        SQLiteDatabase db = historyDb.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put("sm_id", sm_id);
        values.put("page_number", page_number);

        // replace inserts a row, or overwrites one that clashes on a unique key, so with sm_id as
        // that key each material keeps one saved page.
        db.replace("study_material_history", null, values);
        db.close();
    }

    @Override
    public final void onDestroy() {
        // Releases the downloaded PDF stream; a failure to close is only logged.
        if (pdfStream != null) {
            try {
                pdfStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        super.onDestroy();
    }

    /**
     * Unlike backActivity, this path also logs the page view and does not call finish() itself.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        savePageNumber(pdfView.getCurrentPage());
        endTime = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
        (new ApiClient(SubjectChapterStudyMaterialActivity.this)).logPageView(subjectTitle + " Study Material", "Study Material Topic Screen", ApiUrls.smDetailsUrl, "Chapter Screen", startTime, endTime, "success");
        Intent back = new Intent(SubjectChapterStudyMaterialActivity.this, SubjectChapterVIewActivity.class);
        back.putExtra("from", "study");
        back.putExtra("from", "study");
        back.putExtra("chapterId", chapterId);
        back.putExtra("mainSubjectName", mainSubjectName);
        back.putExtra("mainSubjectId", mainSubjectId);
        back.putExtra("subSubjectId", subSubjectId);
        back.putExtra("subSubjectName", subSubjectName);
        back.putExtra("chapterName", chapterName);
        startActivity(back);
    }
}
