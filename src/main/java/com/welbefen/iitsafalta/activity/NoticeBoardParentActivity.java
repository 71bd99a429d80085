/*
 * Shows a child's notice board to a signed-in parent. onCreate takes the child's name, id and
 * class from the launching intent, adds the parent id from the session, and posts them to the
 * parent notice-board endpoint with NoticeBoardListListener as the response handler. Notices are
 * listed, searched by title, and opened in a PDF or image dialog. Every exit stores endTime first
 * and then calls logChildNoticeView, which sends the start and end times. onBackClick and system
 * back carry the child's extras back to ParentDashboardActivvity, while backToHome opens it
 * without them.
 */
package com.welbefen.iitsafalta.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import session.SessionManager;

import model.AttendanceItem;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.adapter.NoticeBoardAdapter;
import com.welbefen.iitsafalta.utility.App;
import com.github.barteksc.pdfviewer.PDFView;
import com.squareup.picasso.Picasso;


import app.listeners.DialogCancelListener2;
import app.listeners.NoticeBoardListListener;

import app.network2.ApiClient;
import app.network2.ApiUrls;


import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import pdf.PdfErrorListener;

import org.json.JSONException;
import org.json.JSONObject;

import callbacks.NoticeClickListener;
import androidx.appcompat.app.AppCompatActivity;
import util.DateUtils;

public class NoticeBoardParentActivity extends AppCompatActivity {

    @BindView(R.id.recycle_notice_board)
    public RecyclerView recycle_notice_board;

    @BindView(R.id.searchNotice)
    public SearchView searchNotice;

    public NoticeBoardAdapter noticeBoardAdapter;
    public PDFView pdfView;
    /**
     * childId, childName and classId come from intent extras and are null if the launcher did not
     * supply them. endTime is overwritten on each exit, before logging.
     */
    public String classId = "",childId="",childName="",startTime="",endTime="";
    public ApiClient apiRequest;
    public ArrayList<AttendanceItem> notices;
    /**
     * Shared by every PdfLoadTask: each task resets it to null before downloading, and its
     * onPostExecute reads it.
     */
    public InputStream pdfStream;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_board_parent);
        ButterKnife.bind(this);
        childName = getIntent().getStringExtra("childName");
        childId = getIntent().getStringExtra("childId");
        classId = getIntent().getStringExtra("class_id");
        notices = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycle_notice_board.setLayoutManager(linearLayoutManager);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        startTime = DateUtils.formatNow(dateFormat);
        NoticeBoardListListener responseHandler = new NoticeBoardListListener(this);
        apiRequest = new ApiClient(responseHandler, this);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("student_id", childId);
            jsonObject.put("class_id", classId);
            jsonObject.put("device_id", App.androidId);
            // The parent id is read from the session, unlike the child fields, which come from the
            // intent.
            jsonObject.put("parent_id", SessionManager.getInstance(this).getParentDetail().parentId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        apiRequest.postJsonRetry(ApiUrls.parentNoticBoardUrl, jsonObject);

        NoticeClickListener listener = new NoticeClickListener() {
            @Override
            public void onNoticeClick(String filePath, String ext) {

                final Dialog dialog = new Dialog(NoticeBoardParentActivity.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_show_pdf);
                dialog.show();
                pdfView = (PDFView) dialog.findViewById(R.id.pdf_doubt);
                ImageView clsoe_dialog = (ImageView) dialog.findViewById(R.id.clsoe_dialog);
                ImageView image_notice = (ImageView) dialog.findViewById(R.id.image_notice);
                clsoe_dialog.setOnClickListener(new DialogCancelListener2(dialog));
                // A "pdf" extension, in any case, starts a PdfLoadTask; anything else goes to
                // Picasso as an image URL.
                if (ext.equalsIgnoreCase("pdf")) {
                    pdfView.setVisibility(View.VISIBLE);
                    image_notice.setVisibility(View.GONE);
                    new PdfLoadTask().execute(filePath);
                } else {
                    image_notice.setVisibility(View.VISIBLE);
                    pdfView.setVisibility(View.GONE);
                    Picasso.get().load(filePath).into(image_notice,null);
                }
            }
        };
        noticeBoardAdapter = new NoticeBoardAdapter(this, notices,listener);
        recycle_notice_board.setAdapter(noticeBoardAdapter);
        // Each keystroke and each submit rerun filterNotice against the full list.
        searchNotice.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                filterNotice(NoticeBoardParentActivity.this, query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                filterNotice(NoticeBoardParentActivity.this, newText);
                return false;
            }
        });
    }

    /**
     * Matches titles against the full notices list as case-insensitive substrings. q "hol" keeps a
     * notice titled "Holiday List" and drops "Exam Dates", and an empty q keeps all notices. The
     * adapter then receives a new list and redraws.
     */
    public static void filterNotice(NoticeBoardParentActivity activity, String q) {
        ArrayList<AttendanceItem> fnotices = new ArrayList<>();
        for (AttendanceItem noitce : activity.notices) {
            String text = noitce.title.toLowerCase();
            if (text.contains(q.toLowerCase())) {
                fnotices.add(noitce);
            }
        }
        activity.noticeBoardAdapter.notices = fnotices;
        activity.noticeBoardAdapter.notifyDataSetChanged();
    }

    /**
     * Downloads the PDF behind a non-cancelable progress dialog and renders it in pdfView. The
     * stream is kept in the activity's pdfStream field rather than in the task.
     */
    public final class PdfLoadTask extends AsyncTask<String, Void, String> {
        public ProgressDialog pDialog = new ProgressDialog(NoticeBoardParentActivity.this);

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog.show();
            pDialog.setCancelable(false);
            pDialog.setMessage("Loading...");
        }



        @Override
        protected String doInBackground(String... details) {
            String filePath = details[0];
            // Cleared first so that a failed download does not reuse a stream left by an earlier
            // task.
            pdfStream = null;
            try {
                URL url = new URL(filePath);
                URLConnection ucon = url.openConnection();
                // The values are in milliseconds. A read stalled for 20 s or a connect taking over
                // 25 s throws and is caught below.
                ucon.setReadTimeout(20000);
                ucon.setConnectTimeout(25000);
                ucon.connect();
                pdfStream = ucon.getInputStream();

            } catch (Exception e) {
                // On failure pdfStream stays null.
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // A stream goes to the viewer from page 0 with horizontal swipe, and
            // NoticeBoardParentDismissListener for this task is set as the load callback. A null
            // stream closes the progress dialog at once.
            if (pdfStream != null) {
                pdfView.fromStream(pdfStream)
                        .defaultPage(0)
                        .password(null)
                        .onError(null)
                        .enableSwipe(true)
                        .swipeHorizontal(true)
                        .onError(new PdfErrorListener(NoticeBoardParentActivity.this))
                        .spacing(0)
                        .onLoad(new NoticeBoardParentDismissListener(this)).load();
            } else {
                pDialog.dismiss();
            }
        }
    }

    /**
     * Sends an activity-log record with the parent id, the caller's status s and the current time
     * through apiRequest to the parent activity endpoint. If logChildNoticeView has already run,
     * apiRequest is by then the client it created.
     */
    public final void logNoticeView(String s) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String endTime = DateUtils.formatNow(dateFormat);
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("parent_id", "" + SessionManager.getInstance(this).getParentDetail().parentId);
            jsonObject.put("title", "Get Notice Parent");
            jsonObject.put("page_name", "Notice Board Screen Parent");
            jsonObject.put("page_link", ApiUrls.noticBoardUrl);
            jsonObject.put("referral_page", "Parent Dashboard Screen");
            jsonObject.put("ip_address", App.androidId);
            jsonObject.put("user_agent", "android | " + App.sdkVersion + " | " + App.deviceBrand + " | " + App.deviceModel);
            jsonObject.put("date_time", endTime);
            jsonObject.put("status", s);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        apiRequest.getJson(ApiUrls.parentActivityUrl, jsonObject);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The search item is consumed without doing anything; other items fall through.
        if (id == R.id.action_search) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick
    public void backToHome(View view){
        // endTime is stamped before logging because logChildNoticeView reads that field. The
        // method then opens the parent dashboard with no child extras and finishes.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        endTime = DateUtils.formatNow(dateFormat);
        logChildNoticeView("Child Notice Board Screen", "", "sucess");
        startActivity(new Intent(this, ParentDashboardActivvity.class));
        finish();
    }

    @OnClick
    public void onBackClick(View view){
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        endTime = DateUtils.formatNow(dateFormat);
        logChildNoticeView("Child Notice Board Screen", "", "sucess");
        // Passes childId, childName and class_id on, so the dashboard receives the same child
        // values this screen was started with.
        startActivity(new Intent(NoticeBoardParentActivity.this, ParentDashboardActivvity.class).putExtra("childId", childId).putExtra("childName", childName).putExtra("class_id", classId));
        finish();
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first. endTime is then stamped, the visit logged and the
        // dashboard started with the child extras, with no finish call here.
        super.onBackPressed();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        endTime = DateUtils.formatNow(dateFormat);
        logChildNoticeView("Child Notice Board Screen", "", "sucess");
        startActivity(new Intent(NoticeBoardParentActivity.this, ParentDashboardActivvity.class).putExtra("childId", childId).putExtra("childName", childName).putExtra("class_id", classId));
    }


    /**
     * Builds and sends the visit record. start_time is the onCreate timestamp and end_time is
     * whatever the caller last stored in endTime, so callers must set endTime first. It also
     * replaces apiRequest with a new ApiClient built without a response handler.
     */
    public final void logChildNoticeView( String referral, String pageLink, String status) {
        apiRequest = new ApiClient(NoticeBoardParentActivity.this);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String datetime = DateUtils.formatNow(dateFormat);
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("parent_id", "" + SessionManager.getInstance(this).getParentDetail().parentId);
            jsonObject.put("title", "Child Notice Board Screen");
            jsonObject.put("page_name", "Child Notice Board");
            jsonObject.put("page_link", "");
            jsonObject.put("referral_page", "Parent End Child Dashboard");
            jsonObject.put("ip_address", App.androidId);
            jsonObject.put("user_agent", "android | " + App.sdkVersion + " | " + App.deviceBrand + " | " + App.deviceModel);
            jsonObject.put("date_time", datetime);
            jsonObject.put("status", "sucess");
            jsonObject.put("start_time", startTime);
            jsonObject.put("end_time", endTime);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        apiRequest.getJson(ApiUrls.parentActivityUrl, jsonObject);
    }

}
