/*
 * Shows the student's notice board. onCreate reads the student and class ids from the session,
 * posts them to the notice-board endpoint through an ApiClient wired to
 * NoticeBoardResponseHandler, and binds a NoticeBoardAdapter over the notices list. Tapping a
 * notice opens a dialog that shows either a PDF, downloaded off the UI thread by PdfLoadTask, or
 * an image loaded by Picasso. The SearchView narrows the list by title through filterNotice.
 * Leaving through the back button or system back logs a page view spanning startTime to the moment
 * of exit, then opens the dashboard.
 */
package com.welbefen.iitsafalta.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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


import app.listeners.DialogCancelListener;
import app.listeners.NoticeBoardResponseHandler;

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

public class NoticeBoardActivity extends AppCompatActivity {

    /**
     * Not read by PdfLoadTask. Each task keeps the stream it downloads in its own field.
     */
    public InputStream pdfStream;

    @BindView(R.id.recycle_notice_board)
    public RecyclerView recycle_notice_board;

    @BindView(R.id.searchNotice)
    public SearchView searchNotice;

    public NoticeBoardAdapter noticeBoardAdapter;
    /**
     * Reassigned each time a notice is tapped, so a finishing PdfLoadTask renders into the view of
     * the latest dialog.
     */
    public PDFView pdfView;
    public ApiClient apiRequest;
    /**
     * These stay empty until onCreate fills them. startTime is the entry time used by the
     * page-view logs in onBackClick and onBackPressed.
     */
    public String classId = "", studentId = "",startTime="";
    /**
     * This is the full list the adapter is built over. filterNotice reads it as its source and
     * never changes it.
     */
    public ArrayList<AttendanceItem> notices;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_board);
        ButterKnife.bind(this);
        studentId = SessionManager.getInstance(this).getUserDetails().studentId;
        classId = SessionManager.getInstance(this).getClassId();
        notices = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycle_notice_board.setLayoutManager(linearLayoutManager);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        startTime = DateUtils.formatNow(dateFormat);
        NoticeBoardResponseHandler responseHandler = new NoticeBoardResponseHandler(this);
        apiRequest = new ApiClient(responseHandler, this);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("student_id", studentId);
            jsonObject.put("class_id", classId);
            jsonObject.put("device_id", App.androidId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        apiRequest.postJsonRetry(ApiUrls.noticBoardUrl, jsonObject);

        NoticeClickListener listener = new NoticeClickListener() {
            @Override
            public void onNoticeClick(String filePath, String ext) {

                final Dialog dialog = new Dialog(NoticeBoardActivity.this);
                // The title feature must be requested before setContentView. The window background
                // is then made transparent.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_show_pdf);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();
                pdfView = (PDFView) dialog.findViewById(R.id.pdf_doubt);
                ImageView image_notice = (ImageView) dialog.findViewById(R.id.image_notice);
                ImageView clsoe_dialog = (ImageView) dialog.findViewById(R.id.clsoe_dialog);
                clsoe_dialog.setOnClickListener(new DialogCancelListener(dialog));
                // The extension chooses the viewer without regard to case. "PDF" or "pdf" shows
                // the PDFView and starts a download task, while anything else, such as "jpg",
                // hides it and loads filePath as an image.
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
        noticeBoardAdapter = new NoticeBoardAdapter(this, notices, listener);
        recycle_notice_board.setAdapter(noticeBoardAdapter);
        // Both submitting and typing rerun the filter, so the list follows each keystroke.
        // Returning false leaves SearchView's default handling in place.
        searchNotice.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                filterNotice(NoticeBoardActivity.this, query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                filterNotice(NoticeBoardActivity.this, newText);
                return false;
            }
        });
    }

    /**
     * Builds an activity-log record whose date_time is the moment of the call and whose status is
     * the caller's s, then sends it through apiRequest. It relies on onCreate having created that
     * client.
     */
    public final void logNoticeView(String s) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String endTime = DateUtils.formatNow(dateFormat);
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("student_id", "" + SessionManager.getInstance(this).getUserDetails().studentId);
            jsonObject.put("title", "Get Notice");
            jsonObject.put("page_name", "Notice Board Screen");
            jsonObject.put("page_link", ApiUrls.noticBoardUrl);
            jsonObject.put("referral_page", "Dashboard Screen");
            jsonObject.put("ip_address", App.androidId);
            jsonObject.put("user_agent", "android | " + App.sdkVersion + " | " + App.deviceBrand + " | " + App.deviceModel);
            jsonObject.put("date_time", endTime);
            jsonObject.put("status", s);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        apiRequest.getJson(ApiUrls.storeUserActivityUrl, jsonObject);
    }

    /**
     * Lowercases both sides and keeps the notices whose title contains q. With titles "Exam
     * Schedule" and "Holiday", q "EXAM" keeps only the first, and an empty q matches every title
     * and restores the full list. The adapter gets a new list each time rather than a changed one.
     */
    public static void filterNotice(NoticeBoardActivity activity, String q){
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

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The search item is consumed with no further action; other items go to the default
        // handling.
        if (id == R.id.action_search) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @OnClick
    public void onBackClick(View view) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String endTime = DateUtils.formatNow(dateFormat);
        // A fresh ApiClient, not apiRequest, sends the page view with the entry time and this exit
        // time.
        new ApiClient(this).logPageView("Notice Board", "Notice Board Screen", ApiUrls.noticBoardUrl, "Dashboard Screen", startTime, endTime, "success");
        startActivity(new Intent(NoticeBoardActivity.this, MainDashboardActivity.class));
        finish();
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first. The same page view is then logged and the
        // dashboard started, with no finish call of its own.
        super.onBackPressed();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String endTime = DateUtils.formatNow(dateFormat);
        new ApiClient(this).logPageView("Notice Board", "Notice Board Screen", ApiUrls.noticBoardUrl, "Dashboard Screen", startTime, endTime, "success");
        startActivity(new Intent(NoticeBoardActivity.this, MainDashboardActivity.class));
    }


    /**
     * Downloads one PDF on a worker thread while a non-cancelable progress dialog is shown, then
     * hands the stream to pdfView on the UI thread. Each instance keeps its stream in its own
     * field, so two tasks do not share a result.
     */
    public final class PdfLoadTask extends AsyncTask<String, Void, String> {
        public ProgressDialog pDialog = new ProgressDialog(NoticeBoardActivity.this);
        private InputStream taskStream;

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
            try {
                URL url = new URL(filePath);
                URLConnection ucon = url.openConnection();
                // The values are in milliseconds. A read stalled for 20 s or a connect taking over
                // 25 s throws and ends the attempt.
                ucon.setReadTimeout(20000);
                ucon.setConnectTimeout(25000);
                ucon.connect();
                taskStream = ucon.getInputStream();

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // When there is a stream, the progress dialog is left open and
            // NoticeBoardDismissListener is given this task as the load callback. Without a
            // stream, the dialog is closed here so it does not stay up.
            if (taskStream != null) {
                pdfView.fromStream(taskStream)
                        .defaultPage(0)
                        .password(null)
                        .onError(null)
                        .enableSwipe(true)
                        .swipeHorizontal(true)
                        .onError(new PdfErrorListener(NoticeBoardActivity.this))
                        .spacing(0)
                        .onLoad(new NoticeBoardDismissListener(this)).load();
            } else {
                pDialog.dismiss();
            }
        }
    }


}
