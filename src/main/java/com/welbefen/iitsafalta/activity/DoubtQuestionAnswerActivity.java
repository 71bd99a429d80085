/*
 * Shows the reply thread for one doubt, sends new replies with an attachment, and opens attached
 * PDFs in a dialog. onCreate takes the doubt id from the launching intent and the student id from
 * the session, and loadDoubtReplies posts both to the reply endpoint with DoubtAnswerResponse as
 * the callback. pdfOpenListener, PdfLoadTask and onDestroy share chatItems, pdfView and pdfStream:
 * a tap reads the item's file URL, opens a dialog, downloads the stream in the background and
 * renders it into pdfView. attachFile and onActivityResult fill attachmentPath, which askQuestion
 * uploads together with the reply text. Both back paths start the doubt list screen.
 */
package com.welbefen.iitsafalta.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.DoubtClickListener;
import app.listeners.DismissDialogListener2;
import app.listeners.DoubtAnswerListener;
import app.listeners.DoubtAnswerResponse;
import app.listeners.DoubtAttachmentChooserListener;
import app.network.FileUtils;
import app.network2.ApiCallback;
import app.network2.ApiClient;
import app.network2.ApiUrls;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.utility.App;
import com.github.barteksc.pdfviewer.PDFView;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import androidx.appcompat.app.AppCompatActivity;
import session.SessionManager;
import util.DateUtils;
import model.DoubtItem;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class DoubtQuestionAnswerActivity extends AppCompatActivity {

    @BindView(R.id.recycle_view_chat_question)
    public RecyclerView recycle_view_chat_question;

    @BindView(R.id.question_doubt)
    public EditText question_doubt;

    /**
     * Set to DoubtAnswerResponse in onCreate and replaced by DoubtAnswerListener in askQuestion;
     * loadDoubtReplies hands whichever is current to its ApiClient, so it must be set before that
     * call.
     */
    public ApiCallback apiListener = null;

    /**
     * Each request method assigns a new client here, so the field only refers to the most recently
     * built one.
     */
    public ApiClient requestHelper;

    /**
     * Raw list created empty in onCreate; onPdfOpen reads it by position and casts each entry to
     * DoubtItem.
     */
    public ArrayList chatItems;

    /**
     * doubtId is the "doubtId" extra that DoubtQusetionActivity puts on the intent when an
     * answered doubt is tapped.
     */
    public String studentId = "", doubtId = "";
    /**
     * Holds the view of the most recently opened PDF dialog; PdfLoadTask reads this field, not a
     * copy, when the download finishes.
     */
    public PDFView pdfView;
    /**
     * Written by PdfLoadTask.doInBackground and read in onPostExecute and onDestroy; a later
     * download overwrites it, so onDestroy closes only the latest stream.
     */
    public InputStream pdfStream;
    public DoubtClickListener pdfOpenListener;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doubt_question_answer);
        ButterKnife.bind(this);

        // getStringExtra returns null if the intent has no such extra.
        doubtId = getIntent().getStringExtra("doubtId");

        studentId = SessionManager.getInstance(this).getUserDetails().studentId;

        // Vertical and not reversed, so the first reply appears at the top.
        LinearLayoutManager linearLayoutManager
                = new LinearLayoutManager(DoubtQuestionAnswerActivity.this, LinearLayoutManager.VERTICAL, false);

        recycle_view_chat_question.setLayoutManager(linearLayoutManager);
        chatItems = new ArrayList();

        // Must come before loadDoubtReplies, which builds its ApiClient from this field.
        apiListener = new DoubtAnswerResponse(this);

        loadDoubtReplies();

        pdfOpenListener = new DoubtClickListener() {
            @Override
            public void onPdfOpen(int position) {

                // position must be a valid index into chatItems, and the entry must be a DoubtItem
                // or the cast throws.
                DoubtItem item = (DoubtItem) chatItems.get(position);

                String url = item.file;

                final Dialog myDialog = new Dialog(DoubtQuestionAnswerActivity.this);
                myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                myDialog.setContentView(R.layout.dialog_show_pdf);

                myDialog.show();
                // Looked up after show; the field now points at this dialog's PDF view, which the
                // task below renders into.
                pdfView = myDialog.findViewById(R.id.pdf_doubt);

                ImageView closeDialog = myDialog.findViewById(R.id.clsoe_dialog);
                // The close icon gets DismissDialogListener2 with this dialog as its click
                // handler.
                closeDialog.setOnClickListener(new DismissDialogListener2(myDialog));

                // A fresh task is needed for every tap, because an AsyncTask instance can run only
                // once.
                new PdfLoadTask().execute(url);
            }
        };
    }

    /**
     * doInBackground always returns null, so the downloaded stream reaches onPostExecute through
     * the shared pdfStream field, not through the result argument.
     */
    public final class PdfLoadTask extends AsyncTask<String, Integer, String> {
        /**
         * Built together with the task on the main thread and shown in onPreExecute before the
         * download starts.
         */
        public ProgressDialog progressDialog = new ProgressDialog(DoubtQuestionAnswerActivity.this);

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            progressDialog.show();
            // Not cancelable, so the user cannot close it while the download runs; only
            // onPostExecute or the onLoad listener can end it.
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Loading...");
        }

        @Override
        public final String doInBackground(String... params) {
            // Cleared first so that a failed download leaves null here instead of an earlier
            // task's stream.
            pdfStream = null;
            try {
                // params[0] is the item's file URL; a null or malformed URL throws and is caught
                // below, leaving the stream null.
                URL url = new URL(params[0]);
                URLConnection connection = url.openConnection();
                connection.connect();

                connection.setReadTimeout(20000);
                connection.setConnectTimeout(25000);

                // download the file
                pdfStream = connection.getInputStream();
            } catch (Exception e) {
                // On any failure, pdfStream stays null and the result is still null.
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public final void onPostExecute(String result) {
            // A null stream means nothing was downloaded, so only the progress dialog is closed.
            // On success the dialog stays open here, and this task is handed to
            // DoubtQuestionDismissListener.
            if (pdfStream != null) {
                // Renders straight from the open network stream, so the PDF is read while the
                // connection is still open.
                PDFView.Configurator configurator = pdfView.fromStream(pdfStream);
                configurator.defaultPage(0);
                // A null password means the document is opened as unencrypted.
                configurator.password(null);
                configurator.scrollHandle(null);
                configurator.enableAntialiasing(true);
                // This second call replaces the null handle set just above, so the view shows the
                // library's default scroll handle.
                configurator.scrollHandle(new DefaultScrollHandle(DoubtQuestionAnswerActivity.this));
                configurator.spacing(0);
                // Gives this task to DoubtQuestionDismissListener, which the library calls once
                // the document has loaded.
                configurator.onLoad(new DoubtQuestionDismissListener(this));
                configurator.load();
            } else {

                progressDialog.dismiss();
            }

        }
    }


    @Override
    public final void onDestroy() {

        // Only the stream from the latest download is still referenced here, so only that one is
        // closed.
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
     * Sends student_id, doubt_id and device_id to the reply list endpoint, retrying through
     * postJsonRetry, with apiListener as the callback.
     */
    public final void loadDoubtReplies() {
        JSONObject param = null;
        requestHelper = new ApiClient(apiListener, DoubtQuestionAnswerActivity.this);

        try {
            param = new JSONObject();
            param.put("student_id", studentId);
            // org.json drops a key whose value is null, so a missing doubtId extra means doubt_id
            // is left out of the request instead of being sent as null.
            param.put("doubt_id", doubtId);
            param.put("device_id", App.androidId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        requestHelper.postJsonRetry(ApiUrls.doubtReplyUrl, param);
    }

    /**
     * Sends a page-view record for the reply-sending endpoint to the user-activity endpoint;
     * status comes from the caller and the date is taken at call time.
     */
    public final void logAnswerPageView(String status) {

        // Built without a listener, so whatever the activity endpoint returns is not handed to any
        // callback in this class.
        requestHelper = new ApiClient(this);

        String postdate = "";
        SimpleDateFormat simpleDateFormat;
        // Gives a 24-hour local timestamp down to the second, with date and time split by a space.
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        postdate = DateUtils.formatNow(simpleDateFormat);

        String userId = SessionManager.getInstance(this).getUserDetails().studentId;

        JSONObject params = new JSONObject();
        // Pipe-separated device summary of the form "android | sdk | brand | model".
        String userDeviceDetails = "android | " + App.sdkVersion + " | " + App.deviceBrand + " | " + App.deviceModel;
        try {
            // The empty-string prefix turns a null id into the text "null" instead of dropping the
            // key.
            params.put("student_id", "" + userId);
            params.put("title", "Doubt Answer Reply");
            params.put("page_name", "Doubt Answer Screen");
            params.put("page_link", ApiUrls.storeDoubtReplyUrl);
            params.put("referral_page", "Doubt Question Screen");
            params.put("ip_address", App.androidId);
            params.put("user_agent", userDeviceDetails);
            params.put("date_time", postdate);
            params.put("status", status);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        requestHelper.getJson(ApiUrls.storeUserActivityUrl, params);
    }

    /**
     * Same record shape as logAnswerPageView; only the title and page_link differ, here pointing
     * at the reply list endpoint.
     */
    public final void logReplyListPageView(String status) {
        requestHelper = new ApiClient(this);

        String postdate = "";
        SimpleDateFormat simpleDateFormat;
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        postdate = DateUtils.formatNow(simpleDateFormat);

        String userId = SessionManager.getInstance(this).getUserDetails().studentId;

        JSONObject params = new JSONObject();
        String userDeviceDetails = "android | " + App.sdkVersion + " | " + App.deviceBrand + " | " + App.deviceModel;
        try {
            params.put("student_id", "" + userId);
            params.put("title", "Doubt Reply List");
            params.put("page_name", "Doubt Answer Screen");
            params.put("page_link", ApiUrls.doubtReplyUrl);
            params.put("referral_page", "Doubt Question Screen");
            params.put("ip_address", App.androidId);
            params.put("user_agent", userDeviceDetails);
            params.put("date_time", postdate);
            params.put("status", status);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        requestHelper.getJson(ApiUrls.storeUserActivityUrl, params);

    }

    /**
     * Empty until onActivityResult stores a picked image path or the path of a cached document
     * copy; askQuestion wraps it in a File whatever it holds.
     */
    public String attachmentPath = "";

    @OnClick()
    public void askQuestion(View view) {
        // Trimmed only for the emptiness check; the request below sends the untrimmed text from
        // the field.
        String question = question_doubt.getText().toString().trim();


        // Text made only of whitespace trims to empty and also shows the error, so no request is
        // sent.
        if (question.equalsIgnoreCase("")) {
            question_doubt.setError("Please write your query");
        } else {
            JSONObject param = new JSONObject();
            try {
                param.put("student_id", SessionManager.getInstance(this).getUserDetails().studentId);
                param.put("doubt_id", doubtId);
                param.put("reply", question_doubt.getText().toString());
                param.put("from", "doubtR");
                param.put("device_id", App.androidId);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Swapped in before the client is built so the upload response goes to
            // DoubtAnswerListener; any later loadDoubtReplies call would use this listener too.
            apiListener = new DoubtAnswerListener(this);
            requestHelper = new ApiClient(apiListener, DoubtQuestionAnswerActivity.this);

            requestHelper.uploadFile(ApiUrls.storeDoubtReplyUrl, param,
                    new File(attachmentPath));
        }
    }


    @OnClick()
    public void attachFile(View v) {
        int readPermissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int writePermissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // The chooser opens only when both storage permissions are granted; otherwise permissions
        // are requested with code 42, and this method does not reopen the chooser afterwards, so
        // the user must tap again.
        if (readPermissionCheck == PackageManager.PERMISSION_GRANTED
                && writePermissionCheck == PackageManager.PERMISSION_GRANTED) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Select Document");
            // The three entries sit at positions 0, 1 and 2, and DoubtAttachmentChooserListener
            // receives the tapped position.
            final ArrayAdapter<String> adapterDwd = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
            adapterDwd.add("Select Image");
            adapterDwd.add("Select PDF");
            adapterDwd.add("Cancel");

            final DoubtAttachmentChooserListener listener = new DoubtAttachmentChooserListener(DoubtQuestionAnswerActivity.this);
            builder.setAdapter(adapterDwd, listener);
            builder.create().show();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 42);
        }
    }

    /**
     * Request code 2 resolves a picked image to its file path; request code 1 copies a picked
     * document into the app's document cache. resultCode is not checked, so only a null Intent
     * stops the work early.
     */
    @Override
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            //no data present
            return;
        }

        Uri selectedFileUri = data.getData();

        if (requestCode == 2) {
            // The MediaStore DATA column holds the file-system path of the media item.
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            // Get the cursor
            Cursor cursor = getContentResolver().query(selectedFileUri,
                    filePathColumn, null, null, null);
            // The provider may return no cursor, in which case no path is stored.
            if (cursor == null) {
                return;
            }

            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            String picturePath = cursor.getString(columnIndex);
            cursor.close();
            // A provider that has no file path returns null here, leaving attachmentPath
            // unchanged.
            if (picturePath == null) {
                return;
            }

            File f = new File(picturePath);
            int file_size = Integer.parseInt(String.valueOf(f.length() / 1024));
            String fileName = f.getName();

            attachmentPath = picturePath;
        }

        if (requestCode == 1) {
            // DocumentsContract.getDocumentId throws IllegalArgumentException if the URI is not a
            // document URI.
            final String id = DocumentsContract.getDocumentId(selectedFileUri);
            // An id starting with "raw:" has a plain file path after those four characters.
            if (id != null && id.startsWith("raw:")) {
                String s = id.substring(4);
            } else {
                // Query the downloads provider under each known content prefix
                String[] contentUriPrefixesToTry = new String[]{
                        "content://downloads/public_downloads",
                        "content://downloads/my_downloads",
                        "content://downloads/all_downloads"
                };

                // Each downloads prefix is tried in turn; Long.valueOf throws
                // NumberFormatException for a non-numeric id, which is caught so the loop goes on
                // to the next prefix.
                for (String contentUriPrefix : contentUriPrefixesToTry) {
                    try {
                        Uri contentUri = ContentUris.withAppendedId(Uri.parse(contentUriPrefix), Long.valueOf(id));
                        FileUtils.getDataColumn(DoubtQuestionAnswerActivity.this, contentUri, null, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            String fileName = FileUtils.getFileName(this, selectedFileUri);
            File parentFile = FileUtils.getDocumentCacheDir(this);
            // createFile may return null, in which case nothing is copied and attachmentPath keeps
            // its earlier value.
            File destinationFile = FileUtils.createFile(parentFile, fileName);
            if (destinationFile != null) {
                String cacheFilePath = destinationFile.getAbsolutePath();
                InputStream source = null;
                OutputStream destination = null;
                try {
                    source = getContentResolver().openInputStream(selectedFileUri);
                    // The false flag truncates any existing cache file with the same name instead
                    // of appending to it.
                    destination = new BufferedOutputStream(new FileOutputStream(cacheFilePath, false));
                    // Copies in chunks of 1024 bytes until read returns -1 at the end of the
                    // stream.
                    byte[] buf = new byte[1024];
                    int read;
                    while ((read = source.read(buf)) != -1) {
                        destination.write(buf, 0, read);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // Both streams are closed even after a copy error; since the error is only
                    // logged, attachmentPath still ends up pointing at the cache file even if it
                    // holds a partial copy.
                    try {
                        if (source != null) {
                            source.close();
                        }
                        if (destination != null) {
                            destination.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                int file_size = Integer.parseInt(String.valueOf(destinationFile.length() / 1024));

                // The upload uses this cached copy, not the original content URI.
                attachmentPath = cacheFilePath;
            }

        }
    }

    /**
     * Opens a new list screen and finishes this activity.
     */
    @OnClick()
    public void onBackClick(View v) {
        startActivity(new Intent(DoubtQuestionAnswerActivity.this, DoubtQusetionActivity.class));
        finish();
    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed finishes this screen first, and a new list screen is then started,
        // as onBackClick does.
        super.onBackPressed();
        startActivity(new Intent(DoubtQuestionAnswerActivity.this, DoubtQusetionActivity.class));
    }
}
