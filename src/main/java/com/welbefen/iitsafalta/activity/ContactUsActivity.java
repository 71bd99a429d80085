/*
 * Runs the contact-us screen, where a student picks a query type, writes a subject and
 * description, optionally attaches an image or document, and submits everything through
 * ApiClient.uploadFile. onActivityResult copies or saves the chosen attachment into app storage
 * and records its path in attachmentPath, which submitContactIssue reads when it builds the
 * upload. pageTimestamp is taken in onCreate and sent with the page-view log when the user leaves
 * through the back button or system back. The call button requests support contacts, and
 * showContactDialog renders such a JSON reply into a dialog, hiding each row whose value is empty.
 */
package com.welbefen.iitsafalta.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import session.SessionManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.utility.App;

import imaging.AdScheduleParser;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;


import org.json.JSONException;
import org.json.JSONObject;

import app.listeners.BaseLayoutActivity;
import ui.ChooseFileListener;
import app.listeners.ContactUsListener;
import app.listeners.ContactUsResponseListener;

import app.network.FileUtils;

import app.network2.ApiClient;
import app.network2.ApiUrls;



import util.DateUtils;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class ContactUsActivity extends BaseLayoutActivity {
    /**
     * The ButterKnife-bound views stay null until ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.spin_query)
    public Spinner spin_query;
    @BindView(R.id.contact_description)
    public EditText contact_description;
    @BindView(R.id.contact_subject_edtx)
    public EditText contact_subject_edtx;
    @BindView(R.id.file_name)
    public TextView file_name;
    public ApiClient apiHelper;
    public String studentId = "";
    public String attachmentPath = "";
    public String pageTimestamp = "";
    /**
     * query and queryType are parallel arrays indexed by spinner position. For example, position 2
     * shows "Academic Related" and submits type "academic". Position 0 is the prompt, and
     * submitContactIssue rejects it, so the empty type at index 0 is never sent.
     */
    public String[] query = new String[]{"Select Query", "Technical Related", "Academic Related", "Subscription Related"};
    public String[] queryType = new String[]{"", "technical", "academic", "Subscription"};
    /**
     * Position of the "Select Query" prompt in query.
     */
    public static final int DEFAULT_QUERY_INDEX = 0;

    /**
     * Posts one activity-log record for this screen, holding the student id, device fields from
     * App, the current time as yyyy-MM-dd HH:mm:ss, and the given status. It overwrites the shared
     * apiHelper field, as submitContactIssue and onCallClick also do, so each request gets a fresh
     * client.
     */
    public final void reportStatus(String activityStatus) {
        apiHelper = new ApiClient(this);
        String currentTimestamp;
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        currentTimestamp = DateUtils.formatNow(dateFormat);
        JSONObject jsonStatusObject = new JSONObject();
        try {
            // Appending "" gives a String, so a null id is sent as the text "null".
            jsonStatusObject.put("student_id", SessionManager.getInstance(this).getUserDetails().studentId + "");
            jsonStatusObject.put("title", "Contact Us");
            jsonStatusObject.put("page_name", "Contact Us Screen");
            jsonStatusObject.put("page_link", ApiUrls.storeContactUrl);
            jsonStatusObject.put("referral_page", "Dashboard Screen");
            jsonStatusObject.put("ip_address", App.androidId);
            jsonStatusObject.put("user_agent", "android | " + App.sdkVersion + " | " + App.deviceBrand + " | " + App.deviceModel);
            jsonStatusObject.put("date_time", currentTimestamp);
            jsonStatusObject.put("status", activityStatus);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        apiHelper.getJson(ApiUrls.storeUserActivityUrl, jsonStatusObject);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        ButterKnife.bind(this);
        // Read once here; submitContactIssue sends this cached value rather than reading the
        // session again.
        studentId = SessionManager.getInstance(this).getUserDetails().studentId;
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Start time of this visit, later passed to logPageView from backActivity or
        // onBackPressed.
        pageTimestamp = DateUtils.formatNow(dateFormat);

        // The spinner shows the labels from query; its selected position later indexes queryType.
        ArrayAdapter semesterAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, query);
        spin_query.setAdapter(semesterAdapter);
    }

    @OnClick({R.id.contact_submit_btn})
    public void submitContactIssue(View view) {
        boolean flag = true;
        boolean desc_flag;
        boolean sup_flag;
        boolean query_flag;
        desc_flag = contact_description.getText().toString().equals("");
        if (desc_flag) {
            flag = false;
            contact_description.setError("Please write something");
        }
        sup_flag = contact_subject_edtx.getText().toString().equals("");
        if (sup_flag) {
            flag = false;
            contact_subject_edtx.setError("Please mention Contact Reason");
        }
        // Position 0 is the "Select Query" prompt, which does not count as a choice.
        query_flag = spin_query.getSelectedItemPosition() != 0;
        if (!query_flag) {
            flag = false;
            Toast.makeText(this, "Please select Qeury Type", Toast.LENGTH_SHORT).show();
        }

        if (flag) {
            // Maps the position to the server type; for example, position 1 ("Technical Related")
            // sends "technical".
            String typeGroupName = queryType[spin_query.getSelectedItemPosition()];
            String studentDesc = contact_description.getText().toString();
            String studentSubject = contact_subject_edtx.getText().toString();
            // If a put throws, params keeps the keys added before it and is still uploaded.
            JSONObject params = null;
            try {
                params = new JSONObject();
                params.put("type", typeGroupName);
                params.put("student_id", studentId);
                params.put("subject", studentSubject);
                params.put("description", studentDesc);
                params.put("device_id", App.androidId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // ContactUsListener receives the upload response, and a new ApiClient is built for
            // each submit.
            ContactUsListener request = new ContactUsListener(this);
            apiHelper = new ApiClient(request, this);
            // attachmentPath is set only in onActivityResult, so with no attachment chosen the
            // File is built from the initial empty path.
            File file = new File(attachmentPath);
            apiHelper.uploadFile(ApiUrls.storeContactUrl, params, file);
        }
    }

    @OnClick({R.id.upload_contact_file})
    public void chooseContactFile(View backHandle) {
        // Both storage permissions must be granted before the picker menu appears. Otherwise they
        // are requested with request code 42, and this click ends without showing the menu.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat
                    .requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 42);
        } else {

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // Three rows are offered, and the tap on any row goes to ChooseFileListener, which is
            // given this activity.
            ArrayAdapter arrayAdapter = new ArrayAdapter(ContactUsActivity.this, android.R.layout.simple_list_item_1);
            arrayAdapter.add("Select Image");
            arrayAdapter.add("Select PDF");
            arrayAdapter.add("Cancel");
            ChooseFileListener chooseFileListener = new ChooseFileListener(ContactUsActivity.this);
            builder.setAdapter(arrayAdapter, chooseFileListener);
            androidx.appcompat.app.AlertDialog dialog = builder.create();
            dialog.show();
        }
    }

    @OnClick({R.id.call_layout_for_contactus})
    public void onCallClick(View callBack) {
        // Posts an empty JSON body to the contact-info URL with postJsonRetry, and
        // ContactUsResponseListener gets the reply.
        ContactUsResponseListener request = new ContactUsResponseListener(this);
        apiHelper = new ApiClient(request, this);
        JSONObject params = new JSONObject();
        apiHelper.postJsonRetry(ApiUrls.contactInfoUrl, params);
    }

    /**
     * Logs the page view from pageTimestamp to now, then opens the dashboard and finishes
     * this activity.
     */
    @OnClick(R.id.back)
    public void backActivity(View backHandle) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String currentTime = DateUtils.formatNow(dateFormat);
        ApiClient apiHelper = new ApiClient(this);
        apiHelper.logPageView("Contact Us", "Contact Us Screen", ApiUrls.storeContactUrl,
                "Dashboard Screen", pageTimestamp, currentTime, "success");
        // Unlike onBackPressed, this path also calls finish, so this screen is removed after the
        // dashboard starts.
        Intent intent = new Intent(ContactUsActivity.this, MainDashboardActivity.class);
        startActivity(intent);
        finish();
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @SuppressWarnings("deprecation")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results carrying data are handled. Request code 5 copies a picked document into the
        // cache, and request code 4 scales and saves a picked image; both checks run one after the
        // other.
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (requestCode == 5) {
                Uri myUri = data.getData();
                // DocumentsContract.getDocumentId throws IllegalArgumentException when the Uri is
                // not a document Uri, and that exception is not caught here.
                String docId = DocumentsContract.getDocumentId(myUri);
                String id = null;
                // substring(4) drops the four-character "raw:" or "msf:" prefix, so "raw:/x/a.pdf"
                // leaves "/x/a.pdf".
                if (docId != null && docId.startsWith("raw:")) {
                    id = docId.substring(4);
                } else if (docId != null && docId.startsWith("msf:")) {
                    id = docId.substring(4);
                } else {
                    // probe the known download providers with the numeric document id
                    String[] contentUriPrefixesToTry = new String[]{
                            "content://downloads/public_downloads",
                            "content://downloads/my_downloads",
                            "content://downloads/all_downloads"
                    };
                    // The three download providers are tried in turn, and a failure on one does
                    // not stop the next.
                    for (String contentUriPrefix : contentUriPrefixesToTry) {
                        // Expects docId to be decimal, such as "1234". Another id, such as
                        // "primary:Download/a.pdf", fails inside the try and is only logged.
                        try {
                            Uri contentUri = ContentUris.withAppendedId(Uri.parse(contentUriPrefix), Long.valueOf(docId));
                            FileUtils.getDataColumn(ContactUsActivity.this, contentUri, null, null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                // The copy is named after the document's display name and placed in FileUtils'
                // document cache directory.
                String displayName = FileUtils.getFileName(this, data.getData());
                File file = FileUtils.createFile(FileUtils.getDocumentCacheDir(this), displayName);

                // If createFile returns null, nothing is copied and attachmentPath and the label
                // keep their earlier values.
                if (file != null) {
                    String path = file.getAbsolutePath();
                    InputStream in = null;
                    OutputStream out = null;
                    try {
                        // copy the picked document into the local file
                        in = getContentResolver().openInputStream(data.getData());
                        // Passing false opens the file for overwrite, so a previous copy with the
                        // same display name is replaced.
                        out = new BufferedOutputStream(new FileOutputStream(path, false));
                        // Copies in chunks of up to 1024 bytes until read returns -1. For example,
                        // a 2,500-byte file can take reads of 1024, 1024 and 452 bytes.
                        byte[] buf = new byte[1024];
                        int length;
                        while ((length = in.read(buf)) != -1) {
                            out.write(buf, 0, length);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        // Both streams are closed whether the copy finished or stopped on an
                        // IOException.
                        try {
                            if (in != null) {
                                in.close();
                            }
                            if (out != null) {
                                out.close();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    // Size in whole kilobytes, rounded down, so 2,500 bytes gives 2.
                    int file_size = Integer.parseInt(
                            String.valueOf(file.length() / 1024));
                    // These run after the copy whether or not it succeeded, so the path of a
                    // partial or empty file can be stored and shown.
                    attachmentPath = file.getAbsolutePath();
                    file_name.setText(displayName);
                }


            }
            if (requestCode == 4) {
                Bitmap bitmap = null;
                Uri uri = data.getData();
                try {
                    // If getBitmap throws, the error is only logged and bitmap stays null when
                    // passed to scaleBitmap.
                    bitmap = MediaStore.Images.Media.getBitmap(
                            this.getContentResolver(), uri);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The loaded image goes through AdScheduleParser.scaleBitmap with 400.0F before
                // being saved.
                Bitmap imageScaled = AdScheduleParser.scaleBitmap(bitmap, 400.0F);
                try {
                    // The name carries the current time in milliseconds and goes in the app's
                    // private files directory.
                    String fileName = "image_" + Calendar.getInstance().getTimeInMillis() + ".png";
                    File f = new File(getFilesDir(), fileName);
                    String file_name_f = f.getName();
                    FileOutputStream fo = new FileOutputStream(f);
                    // Writes the scaled bitmap into f as JPEG at quality 100.
                    imageScaled.compress(Bitmap.CompressFormat.JPEG, 100, fo);
                    fo.flush();
                    fo.close();
                    attachmentPath = f.getAbsolutePath();
                    file_name.setText(file_name_f);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity by default, and the log and dashboard start
        // below still run afterwards.
        super.onBackPressed();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String currentTime = DateUtils.formatNow(dateFormat);
        ApiClient apiHelper = new ApiClient(this);
        apiHelper.logPageView("Contact Us", "Contact Us Screen", ApiUrls.storeContactUrl,
                "Dashboard Screen", pageTimestamp, currentTime, "success");
        Intent intent = new Intent(ContactUsActivity.this, MainDashboardActivity.class);
        startActivity(intent);
    }

    /**
     * Holds the dialog it was built with and dismisses it on click; used for the contact dialog's
     * close icon.
     */
    public static final class DismissDialogListener implements View.OnClickListener {
        public final Dialog dialog;

        public DismissDialogListener(Dialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View view) {
            dialog.dismiss();
        }
    }

    /**
     * The JSONException from getString goes to the caller. The dialog is shown before any key is
     * read, so a missing key leaves it open with partial text and no close listener.
     */
    public final void showContactDialog(JSONObject response) throws JSONException {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_contact_us);
        dialog.show();
        // The dialog is 90% of the screen width and as tall as its content; for example, a
        // 1080-pixel-wide screen gives 972.
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.9);
        int height = (int) getResources().getDisplayMetrics().heightPixels;
        dialog.getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        ImageView close_dialog = dialog.findViewById(R.id.close_dialog);
        TextView subscription_query = dialog.findViewById(R.id.subscription_query);
        TextView heading = dialog.findViewById(R.id.heading);
        TextView subscription_number = dialog.findViewById(R.id.subscription_number);
        TextView acedmic_query = dialog.findViewById(R.id.acedmic_query);
        TextView acedmic_number = dialog.findViewById(R.id.acedmic_number);
        TextView subscription_email = dialog.findViewById(R.id.subscription_email);
        TextView subscription_query_email = dialog.findViewById(R.id.subscription_query_email);
        TextView acedmic_time = dialog.findViewById(R.id.acedmic_time);
        TextView technical_query = dialog.findViewById(R.id.technical_query);
        TextView technical_number = dialog.findViewById(R.id.technical_number);
        TextView technical_time = dialog.findViewById(R.id.technical_time);
        TextView general_query = dialog.findViewById(R.id.general_query);
        TextView general_email = dialog.findViewById(R.id.general_email);
        TextView technical_support = dialog.findViewById(R.id.technical_support);
        TextView technical_email = dialog.findViewById(R.id.technical_email);
        TextView feedback_query = dialog.findViewById(R.id.feedback_query);
        TextView feedback_email = dialog.findViewById(R.id.feedback_email);
        heading.setText(response.getString("heading"));

        // Each block below fills a row when its value is not the empty string and otherwise hides
        // that row's value and label.
        if (!response.getString("subscription_support_no").equalsIgnoreCase("")) {
            subscription_number.setText(response.getString("subscription_support_no"));
        } else {
            subscription_number.setVisibility(View.GONE);
            subscription_query.setVisibility(View.GONE);
        }
        if (!response.getString("subscription_support_email").equalsIgnoreCase("")) {
            subscription_email.setText(response.getString("subscription_support_email"));
        } else {
            subscription_email.setVisibility(View.GONE);
            subscription_query_email.setVisibility(View.GONE);
        }
        if (!response.getString("academic_support_no").equalsIgnoreCase("")) {
            acedmic_number.setText(response.getString("academic_support_no"));
        } else {
            acedmic_query.setVisibility(View.GONE);
            acedmic_number.setVisibility(View.GONE);
        }
        if (!response.getString("academic_support_time").equalsIgnoreCase("")) {
            acedmic_time.setText(response.getString("academic_support_time"));
        } else {
            acedmic_time.setVisibility(View.GONE);
        }
        // An empty technical number hides the technical time too, and the block that follows then
        // leaves the time alone.
        if (!response.getString("technical_support_no").equalsIgnoreCase("")) {
            technical_number.setText(response.getString("technical_support_no"));
        } else {
            technical_query.setVisibility(View.GONE);
            technical_time.setVisibility(View.GONE);
            technical_number.setVisibility(View.GONE);
        }
        // The technical time is filled or hidden only when a technical number exists.
        if (!response.getString("technical_support_no").equalsIgnoreCase("")) {
            if (!response.getString("technical_support_time").equalsIgnoreCase("")) {
                technical_time.setText(response.getString("technical_support_time"));
            } else {
                technical_time.setVisibility(View.GONE);
            }
        }
        if (!response.getString("general_query_email").equalsIgnoreCase("")) {
            general_email.setText(response.getString("general_query_email"));
        } else {
            general_email.setVisibility(View.GONE);
            general_query.setVisibility(View.GONE);
        }

        // technical_query is also hidden by an empty number above, so it stays visible only when
        // both the technical number and the email are set.
        if (!response.getString("tech_support_email").equalsIgnoreCase("")) {
            technical_email.setText(response.getString("tech_support_email"));
        } else {
            technical_email.setVisibility(View.GONE);
            technical_query.setVisibility(View.GONE);
        }

        // The academic_support_email value fills the feedback rows.
        if (!response.getString("academic_support_email").equalsIgnoreCase("")) {
            feedback_email.setText(response.getString("academic_support_email"));
        } else {
            feedback_email.setVisibility(View.GONE);
            feedback_query.setVisibility(View.GONE);
        }
        // Attached last, so this runs only when every getString above succeeded.
        close_dialog.setOnClickListener(new DismissDialogListener(dialog));
    }
}
