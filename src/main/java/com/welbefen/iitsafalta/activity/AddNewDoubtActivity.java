/*
 * Screen where a student files a doubt: they pick a subject, sub-subject and chapter from three
 * cascading spinners, write a description, optionally attach an image or PDF, and upload it all.
 * onCreate requests the subject list. Choosing a subject past position 0 requests its
 * sub-subjects, and choosing a sub-subject past position 0 requests its chapters. Each request
 * goes through a fresh ApiClient whose callback is a listener holding this activity. The selected
 * ids, the attachment path and the current callback and apiClient live in fields shared across
 * these steps, and every request replaces callback and apiClient.
 */
package com.welbefen.iitsafalta.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.listeners.AddDoubtListener;
import app.listeners.AddDoubtSubjectResponseListener;
import app.listeners.ChapterListResponseListener;
import app.listeners.DoubtDialogClickListener;
import app.listeners.SubSubjectListResponseListener;
import app.network.FileUtils;
import app.network2.ApiCallback;
import app.network2.ApiClient;
import app.network2.ApiUrls;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.utility.App;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import androidx.appcompat.app.AppCompatActivity;
import session.SessionManager;
import util.DateUtils;
import model.ChapterItem2;
import model.SubSubjectItem;
import model.SubjectItem;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class AddNewDoubtActivity extends AppCompatActivity {
    @BindView(R.id.file_name)
    public TextView file_name;
    @BindView(R.id.spin_subject)
    public Spinner spin_subject;
    @BindView(R.id.spin_sub_subject)
    public Spinner spin_sub_subject;
    @BindView(R.id.spin_chapter)
    public Spinner spin_chapter;
    @BindView(R.id.doubt_description)
    public EditText doubt_description;
    /**
     * The spinner handlers index these lists by selected position, so each list must hold one
     * entry for every row of its spinner.
     */
    public ArrayList<SubjectItem> subjects;
    public ArrayList<SubSubjectItem> subSubjects;
    public ArrayList<ChapterItem2> chapters;
    public ArrayList subjectNames;
    public ArrayList subSubjectNames;
    public ArrayList chapterNames;
    public ApiCallback callback = null;
    /**
     * Empty until a file is picked in onActivityResult; after that it holds the absolute path of
     * the picked image or of the cached copy of the document.
     */
    public String filePath = "";
    /**
     * An empty string means not chosen yet; askQuestion treats any empty id as a missing
     * selection.
     */
    public String classId = "", studentId = "", subjectId = "", subSubjectId = "", chapterId = "";
    public ApiClient apiClient;

    /**
     * Sends a user-activity record with fixed page and referral names. It builds its own ApiClient
     * without a callback and stores it in apiClient, replacing the client the form was using.
     */
    public final void logUserActivity(String status, String pageTitle, String pageLink) {
        apiClient = new ApiClient(AddNewDoubtActivity.this);
        // Timestamps are formatted as year-month-day and 24-hour time to the second, through
        // DateUtils.formatNow.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date = DateUtils.formatNow(dateFormat);
        JSONObject jsonObject = new JSONObject();
        // A JSONException from put is only printed, so the request is still sent with whatever
        // fields were added before the failure.
        try {
            jsonObject.put("student_id", "" + SessionManager.getInstance(this).getUserDetails().studentId);
            jsonObject.put("title", pageTitle);
            jsonObject.put("page_name", "Doubt Form Screen");
            jsonObject.put("page_link", pageLink);
            jsonObject.put("referral_page", "Doubt Question Screen");
            jsonObject.put("ip_address", App.androidId);
            // user_agent joins the platform, SDK version, brand and model with " | ".
            jsonObject.put("user_agent", "android | " + App.sdkVersion + " | " + App.deviceBrand + " | " + App.deviceModel);
            jsonObject.put("date_time", date);
            jsonObject.put("status", status);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        apiClient.getJson(ApiUrls.storeUserActivityUrl, jsonObject);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_doubt);
        // Binding must follow setContentView, because ButterKnife looks the views up in the
        // inflated layout; the view fields are null until then.
        ButterKnife.bind(this);
        // Class and student ids are read once from the session and reused in every request body
        // built later.
        classId = SessionManager.getInstance(this).getUserDetails().classId;
        studentId = SessionManager.getInstance(this).getUserDetails().studentId;
        subjects = new ArrayList<>();
        subSubjects = new ArrayList<>();
        chapters = new ArrayList<>();
        subjectNames = new ArrayList<>();
        subSubjectNames = new ArrayList<>();
        chapterNames = new ArrayList<>();
        // The subject-list request is sent before any spinner listener is attached.
        callback = new AddDoubtSubjectResponseListener(AddNewDoubtActivity.this);
        apiClient = new ApiClient(callback, AddNewDoubtActivity.this);
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("student_id", studentId);
            jsonObject.put("class_id", classId);
            jsonObject.put("device_id", App.androidId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        apiClient.postJsonRetry(ApiUrls.subjectListUrl, jsonObject);
        spin_subject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
                // The position is read back from the spinner rather than taken from i. subjectId
                // is set to the id of row 0 too, but only a later position triggers a sub-subject
                // request.
                int pos = spin_subject.getSelectedItemPosition();
                subjectId = subjects.get(pos).subjectId;
                if (pos > 0) {
                    // Each selection builds a new listener and client, replacing the shared
                    // callback and apiClient fields.
                    callback = new SubSubjectListResponseListener(AddNewDoubtActivity.this);
                    apiClient = new ApiClient(callback, AddNewDoubtActivity.this);
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject();
                        jsonObject.put("student_id", studentId);
                        jsonObject.put("subject_id", subjectId);
                        jsonObject.put("device_id", App.androidId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    apiClient.postJsonRetry(ApiUrls.subSubjectListUrl, jsonObject);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spin_sub_subject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
                int pos = spin_sub_subject.getSelectedItemPosition();
                // Same rule as the subject spinner: the id is copied for every position, and a
                // chapter request goes out only past position 0. The request carries the subject
                // id chosen earlier.
                subSubjectId = subSubjects.get(pos).subSubjectId;
                if (pos > 0) {
                    callback = new ChapterListResponseListener(AddNewDoubtActivity.this);
                    apiClient = new ApiClient(callback, AddNewDoubtActivity.this);
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject();
                        jsonObject.put("student_id", studentId);
                        jsonObject.put("subject_id", subjectId);
                        jsonObject.put("sub_subject_id", subSubjectId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    apiClient.postJsonRetry(ApiUrls.chaptersUrl, jsonObject);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spin_chapter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
                int pos = spin_chapter.getSelectedItemPosition();
                // Choosing a chapter only records its id; no request follows.
                chapterId = chapters.get(pos).chapterId;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @OnClick
    public void onBackClick(View v) {
        // Returns to the question list screen and finishes this one, so it is removed from the
        // back stack.
        Intent intent = new Intent(AddNewDoubtActivity.this, DoubtQusetionActivity.class);
        startActivity(intent);
        finish();
    }

    @OnClick
    public void askQuestion(View view) {
        // Every check runs even after one fails, so several toasts can appear together; the upload
        // happens only when all four checks pass.
        boolean noError = true;
        if (subjectId.equalsIgnoreCase("")) {
            Toast.makeText(AddNewDoubtActivity.this, "Please select Subject", Toast.LENGTH_SHORT).show();
            noError = false;
        }
        if (subSubjectId.equalsIgnoreCase("")) {
            Toast.makeText(AddNewDoubtActivity.this, "Please select Sub-Subject", Toast.LENGTH_SHORT).show();
            noError = false;
        }
        if (chapterId.equalsIgnoreCase("")) {
            Toast.makeText(AddNewDoubtActivity.this, "Please select Chapter", Toast.LENGTH_SHORT).show();
            noError = false;
        }
        // Only an exactly empty description fails; text of spaces passes.
        if (doubt_description.getText().toString().equals("")) {
            doubt_description.setError("Please write your query");
            noError = false;
        }
        if (noError) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("student_id", studentId);
                jsonObject.put("question", doubt_description.getText().toString());
                jsonObject.put("subject_id", subjectId);
                jsonObject.put("sub_subject_id", subSubjectId);
                jsonObject.put("chapter_id", chapterId);
                jsonObject.put("from", "doubt");
                jsonObject.put("device_id", App.androidId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            callback = new AddDoubtListener(AddNewDoubtActivity.this);
            apiClient = new ApiClient(callback, AddNewDoubtActivity.this);
            // With no attachment, filePath is "", so the File passed here has an empty path.
            apiClient.uploadFile(ApiUrls.storeDoubtUrl, jsonObject, new File(filePath));
        }
    }

    @OnClick
    public void attachFile(View v) {
        // The chooser opens only when both storage permissions are already granted. Otherwise both
        // are requested with code 42, and nothing in this class reopens the chooser afterward, so
        // the user must tap again.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Select Document");
            // The order of these three entries fixes the index that DoubtDialogClickListener
            // receives for each click.
            final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
            arrayAdapter.add("Select Image");
            arrayAdapter.add("Select PDF");
            arrayAdapter.add("Cancel");
            DoubtDialogClickListener doubtDialogClickListener = new DoubtDialogClickListener(this);
            builder.setAdapter(arrayAdapter, doubtDialogClickListener);
            Dialog dialog = builder.create();
            dialog.show();

        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 42);
        }
    }

    @Override
    @TargetApi(19)
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent leaves filePath and the label unchanged.
        if (data != null) {
            // Request code 2: the image path is read from the MediaStore DATA column of the
            // returned Uri.
            if (requestCode == 2) {
                Uri selectedImage = data.getData();
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                Cursor cursor = AddNewDoubtActivity.this.getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                // Returns without change if the query gives no cursor or the path column is null;
                // only the first row is read.
                if (cursor == null) {
                    return;
                }
                cursor.moveToFirst();
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                String picturePath = cursor.getString(columnIndex);
                if (picturePath == null) {
                    return;
                }
                File file = new File(picturePath);
                int file_size = Integer.parseInt(String.valueOf(file.length() / 1024));
                String fileName = file.getName();
                filePath = picturePath;
                file_name.setText(fileName);
            }
            // Request code 1: the picked document is copied into the app's document cache
            // directory, and that copy becomes the attachment.
            if (requestCode == 1) {
                Uri uri = data.getData();
                String docId = DocumentsContract.getDocumentId(uri);
                InputStream inputStream = null;
                String id;
                if (docId != null && docId.startsWith("raw:")) {
                    id = docId.substring(4);
                } else {
                    String[] contentUriPrefixesToTry = new String[]{
                            "content://downloads/public_downloads",
                            "content://downloads/my_downloads",
                            "content://downloads/all_downloads"
                    };
                    for (String contentUriPrefix : contentUriPrefixesToTry) {
                        try {
                            final Uri contentUri = ContentUris.withAppendedId(
                                    Uri.parse(contentUriPrefix), Long.valueOf(docId));
                            String path = FileUtils.getDataColumn(AddNewDoubtActivity.this, contentUri, null, null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                File file;
                BufferedOutputStream bufferedOutputStream = null;
                // The display name is cut to its last path segment, so "docs/notes.pdf" becomes
                // "notes.pdf", and that name is used for the cache file.
                id = FileUtils.getFileName(AddNewDoubtActivity.this, uri);
                if (id != null) {
                    id = new File(id).getName();
                }
                file = FileUtils.createFile(FileUtils.getDocumentCacheDir(AddNewDoubtActivity.this), id);
                // If no file could be created, the attachment stays as it was.
                if (file != null) {
                    String fullName = file.getAbsolutePath();
                    // Copy the picked document into the local file.
                    try {
                        inputStream = AddNewDoubtActivity.this.getContentResolver().openInputStream(uri);
                        // The output is opened with append false, so an earlier copy with the same
                        // name is overwritten.
                        bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(fullName, false));
                        byte[] buf = new byte[1024];
                        int len;
                        // Copies in 1024-byte chunks until read returns -1 at the end of the
                        // stream.
                        while ((len = inputStream.read(buf)) != -1) {
                            bufferedOutputStream.write(buf, 0, len);
                        }

                    } catch (IOException e) {
                        // An IOException is only printed, and the path below is still recorded.
                        e.printStackTrace();
                    } finally {
                        try {
                            // Both streams are closed in finally whether or not the copy
                            // succeeded; each null check covers a failure that happened before
                            // that stream was opened.
                            if (inputStream != null) {
                                inputStream.close();
                            }
                            if (bufferedOutputStream != null) {
                                bufferedOutputStream.close();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    int file_size = Integer.parseInt(String.valueOf(file.length() / 1024));
                    filePath = fullName;
                    // The label shows the trimmed display name, not the cache path.
                    file_name.setText(id);
                }
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // Unlike onBackClick, this runs the default back handling first and then starts the
        // question list screen, without calling finish itself.
        super.onBackPressed();

        Intent intent = new Intent(AddNewDoubtActivity.this, DoubtQusetionActivity.class);
        startActivity(intent);
    }
}
