/*
 * Shows and edits the signed-in student's profile. It fills the form from the user details that
 * SessionManager stores, sends a profile fetch when the screen is created, and checks and posts
 * name, email and date-of-birth changes. It also lets the student take or pick a profile picture
 * or photo ID and upload it. Three fields carry state between steps: a button handler sets
 * uploadType, the camera or gallery result writes the image path to imagePath, and apiCaller is
 * replaced with the listener that should get the next response before each ApiClient is built.
 * Camera and gallery results come back through onActivityResult under request codes 1 and 2.
 */
package com.welbefen.iitsafalta.activity;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import media.StreamFormatDetector;


import app.listeners.BaseLayoutActivity;
import app.listeners.UserProfileResponseListener;
import app.listeners.UserProfileUpdateListener;
import app.listeners.ProfilePictureResponse;

import app.network2.ApiCallback;
import app.network2.ApiClient;
import app.network2.ApiUrls;

import session.SessionManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.utility.App;

import imaging.AdScheduleParser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;


import org.json.JSONException;
import org.json.JSONObject;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import util.DateUtils;
import androidx.core.app.ActivityCompat;

public class UserProfileActivity extends BaseLayoutActivity {

    @BindView(R.id.Edt_txt_first_name)
    public EditText Edt_txt_first_name;

    @BindView(R.id.Ed_txt_mobile_number)
    public EditText Ed_txt_mobile_number;

    @BindView(R.id.Edt_txt_last_name)
    public EditText Edt_txt_last_name;

    @BindView(R.id.Edt_txt_email)
    public EditText Edt_txt_email;

    @BindView(R.id.Edt_text_roll_number)
    public EditText Edt_text_roll_number;

    /**
     * Card holding the QR scan entry. populateFields shows it only when the stored membership type
     * is "paid".
     */
    @BindView(R.id.qr_scan_layout)
    public CardView qr_scan_layout;

    @BindView(R.id.Edt_text_class)
    public EditText Edt_text_class;

    @BindView(R.id.Edt_txt_dob)
    public EditText Edt_txt_dob;

    @BindView(R.id.profile_picture)
    public ImageView profile_picture;

    @BindView(R.id.profile_picture_status)
    public TextView profile_picture_status;

    @BindView(R.id.id_proof_photo)
    public ImageView id_proof_photo;

    @BindView(R.id.photo_id_status)
    public TextView photo_id_status;


    @BindView(R.id.add_profilePicture)
    public Button change_profile_pic;


    @BindView(R.id.add_idProof)
    public Button change_photo_id;

    @BindView(R.id.Edt_txt_gender)
    public EditText Edt_txt_gender;

    @BindView(R.id.Edt_txt_state)
    public EditText Edt_txt_state;
    @BindView(R.id.Edt_txt_city)
    public EditText Edt_txt_city;

    /**
     * Absolute path of the image file that uploadImage sends. It is written in onActivityResult
     * for both the camera and the gallery result, and it stays "" until one of them succeeds.
     */
    public String imagePath = "";
    public ApiClient apiClient;
    /**
     * Copies of the stored user details. populateFields fills them, and updateProfile and the
     * upload requests read studentId and dob from here.
     */
    public String studentId = "";
    public String firstName = "";
    public String lastName = "";
    public String email = "";
    public String mobileNumber = "";
    public String courseName = "";
    public String profilePictureUrl = "";
    public String className = "";
    public String dob = "";
    public String gender = "";
    public String state = "";
    public String city = "";
    public String address = "";

    public String profilePictureStatus = "";
    public String rollNumber = "";
    public String photoIdStatus = "";
    public String paymentStatus = "";
    public String emailPattern = "[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+";
    /**
     * Set to "idProof" or "profile" by the two picture buttons. onActivityResult reads it later to
     * pick the upload URL and the preview view, so it must be set before the camera or gallery is
     * opened.
     */
    public String uploadType = "";

    public DatePickerDialog dobPickerDialog;
    /**
     * Listener handed to each new ApiClient. It is replaced before every request (profile fetch,
     * update, upload), and the response goes to whichever listener was current when the client was
     * built.
     */
    public ApiCallback apiCaller = null;

    /**
     * Opens a date picker that starts on today's date and updates both dob and the date field when
     * a date is chosen.
     */
    @OnClick(R.id.date_picker)
    public void selectDOB(View v) {
        final Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);  // current year
        int mMonth = c.get(Calendar.MONTH);  // current month
        int mDay = c.get(Calendar.DAY_OF_MONTH);  // current day

        // date picker dialog
        dobPickerDialog = new DatePickerDialog(this, R.style.datepickerTheme, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {
                // set day of month , month and year value in the edit text
                dob = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                try {
                    Date dateObj = new SimpleDateFormat("yyyy-MM-dd").parse(dob);
                    // Uses the default locale, so 7 March 2005 shows as "07 Mar 2005" in English.
                    // populateFields uses dashes instead ("07-Mar-2005").
                    SimpleDateFormat newFormat = new SimpleDateFormat("dd MMM yyyy");
                    String formattedDate = newFormat.format(dateObj);
                    Edt_txt_dob.setText(formattedDate);

                } catch (ParseException e) {
                    // On a parse failure, dob already holds the new value but the visible field
                    // keeps its old text.
                    e.printStackTrace();
                }

            }
        }, mYear, mMonth, mDay);

        // Don't show future dates

        dobPickerDialog.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis());
        // The max date set above stops the student from choosing a day after today.
        dobPickerDialog.show();
    }

    @OnClick(R.id.id_back_btn)
    public void backActivity(View v) {
        // Starts the dashboard explicitly and then closes this screen, so going back always lands
        // on MainDashboardActivity.
        startActivity(new Intent(this, MainDashboardActivity.class));
        finish();
    }

    @OnClick(R.id.scan_qr)
    public void scanQRCode(View v) {
        startActivity(new Intent(this, QRCodeScannerActivity.class));
    }


    @OnClick(R.id.add_idProof)
    public void selectIdProofPicture(View v) {
        // Recorded before the permission check, so onActivityResult knows which image is being
        // replaced whichever branch runs below.
        uploadType = "idProof";
        if (ContextCompat.checkSelfPermission(UserProfileActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(UserProfileActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(UserProfileActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Asks for camera and both storage permissions together under request code 200. On
            // this path the source dialog is not shown in this method.
            ActivityCompat.requestPermissions(UserProfileActivity.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 200);
        } else {
            showImageSourceDialog();
        }
    }

    @OnClick(R.id.add_profilePicture)
    public void setProfilePicture(View v) {
        uploadType = "profile";
        if (ContextCompat.checkSelfPermission(UserProfileActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(UserProfileActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(UserProfileActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(UserProfileActivity.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 200);
        } else {
            showImageSourceDialog();
        }
    }

    /**
     * Offers camera, gallery or cancel. The choices map to adapter positions 0, 1 and 2 in the
     * order they are added below.
     */
    public final void showImageSourceDialog() {

        final AlertDialog.Builder builderSingle = new AlertDialog.Builder(this);
        builderSingle.setTitle("Select Image");
        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
        arrayAdapter.add("Take Picture");
        arrayAdapter.add("Choose from gallery");
        arrayAdapter.add("Cancel");
        builderSingle.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        // The camera branch goes on only when external storage is mounted.
                        // Otherwise it shows a toast and starts nothing.
                        String state = Environment.getExternalStorageState();
                        if (Environment.MEDIA_MOUNTED.equals(state)) {
                            Intent intent = new Intent();
                            intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
                            // create the output file for the camera in the app's pictures folder
                            Context context = UserProfileActivity.this;
                            // The name is the current time to the second, then the zone offset,
                            // then "_photo.jpg". Two captures in the same second would get the
                            // same name.
                            String fileName = new SimpleDateFormat("yyMMddHHmmssZ", Locale.ENGLISH).format(new Date()) + "_photo.jpg";
                            String type = Environment.DIRECTORY_PICTURES;
                            Uri uri = null;
                            // Cleared first so that onActivityResult cannot pick up a file left
                            // from an earlier capture if no new target file is set here.
                            StreamFormatDetector.capturedFile = null;
                            File dir;
                            if (type.equals(Environment.DIRECTORY_PICTURES)) {
                                // Uses the app's own external pictures directory. mkdir creates
                                // only the last folder, and that parent is created by
                                // getExternalFilesDir.
                                dir = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "ImageFolder");
                                if (!dir.exists()) {
                                    dir.mkdir();
                                }
                            } else {
                                dir = null;
                            }
                            if (dir != null) {
                                File file = StreamFormatDetector.capturedFile = new File(dir.getPath() + File.separator + fileName);
                                // The authority string must match the FileProvider declared for
                                // the app. If it doesn't, getUriForFile throws.
                                uri = FileProvider.getUriForFile(context, "com.welbefen.iitsafalta", file);
                            }
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                            // If no app can handle image capture, nothing starts and the student
                            // gets no message.
                            if (intent.resolveActivity(getPackageManager()) != null) {
                                startActivityForResult(intent, 1);
                            }
                        } else {
                            Toast.makeText(UserProfileActivity.this, "Need permission for access external directory", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case 1:
                        try {
                            Intent intent = new Intent();
                            intent.setType("image/*");
                            intent.setAction(Intent.ACTION_GET_CONTENT);
                            // Lets the student choose any app that returns an image. The result
                            // comes back with request code 2.
                            startActivityForResult(Intent.createChooser(intent, "Select Picture"), 2);
                        } catch (Exception e) {
                            Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                        break;

                    case 2:
                        dialog.cancel();
                        break;
                }
            }
        });
        builderSingle.show();
    }

    /**
     * Builds a fresh ApiClient with the current apiCaller and sends the file at imagePath. Callers
     * must set both apiCaller and imagePath first.
     */
    public final void uploadImage(String url, JSONObject info) {
        apiClient = new ApiClient(apiCaller, this);
        apiClient.uploadFile(url, info, new File(imagePath));
    }

    //log page visit
    public final void logPageVisit(final String title, String pageLink, String status) {

        apiClient = new ApiClient(this);

        SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        // The "yyyy-MM-dd HH:mm:ss" pattern is passed to DateUtils.formatNow to stamp the visit
        // time.
        String currentTime = DateUtils.formatNow(time);
        //now hit the request
        JSONObject jsonLoginParams = new JSONObject();
        try {
            jsonLoginParams.put("student_id", SessionManager.getInstance(this).getUserDetails().studentId + "");
            jsonLoginParams.put("title", title);
            jsonLoginParams.put("page_name", "User Profile Screen");
            jsonLoginParams.put("page_link", pageLink);
            jsonLoginParams.put("referral_page", "Dashboard Screen");
            // The Android ID from App is what goes in the "ip_address" field.
            jsonLoginParams.put("ip_address", App.androidId);
            jsonLoginParams.put("user_agent", "android | " + App.sdkVersion + " | " + App.deviceBrand + " | " + App.deviceModel);
            jsonLoginParams.put("date_time", currentTime);
            jsonLoginParams.put("status", status);

        } catch (JSONException ex) {
            ex.printStackTrace();
        }

        apiClient.getJson(ApiUrls.storeUserActivityUrl, jsonLoginParams);
    }

    /**
     * Posts studentId and the device's Android ID to the profile URL with retry. Because it reads
     * both studentId and apiCaller, onCreate sets them before calling it.
     */
    public final void fetchProfile() {
        apiClient = new ApiClient(apiCaller, this);
        JSONObject jsonProfileParams = new JSONObject();
        try {
            jsonProfileParams.put("student_id", studentId);
            jsonProfileParams.put("device_id", App.androidId);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        apiClient.postJsonRetry(ApiUrls.profileUrl, jsonProfileParams);
    }

    /**
     * Reloads every profile field from SessionManager and sets the form, the QR card, the status
     * labels, the upload buttons and the two images to match.
     */
    public final void populateFields() {
        studentId = SessionManager.getInstance(this).getUserDetails().studentId;
        firstName = SessionManager.getInstance(this).getUserDetails().firstName;
        lastName = SessionManager.getInstance(this).getUserDetails().lastName;
        gender = SessionManager.getInstance(this).getUserDetails().gender;
        dob = SessionManager.getInstance(this).getUserDetails().dob;
        state = SessionManager.getInstance(this).getUserDetails().state;
        courseName = SessionManager.getInstance(this).getUserDetails().className;
        profilePictureUrl = SessionManager.getInstance(this).getUserDetails().profilePic;
        city = SessionManager.getInstance(this).getUserDetails().city;
        address = SessionManager.getInstance(this).getUserDetails().address;
        className = SessionManager.getInstance(this).getUserDetails().className;
        email = SessionManager.getInstance(this).getUserDetails().email;
        mobileNumber = SessionManager.getInstance(this).getUserDetails().mobileNumber;
        profilePictureStatus = SessionManager.getInstance(this).getUserDetails().profilePicStatus;
        photoIdStatus = SessionManager.getInstance(this).getUserDetails().photoIdProofStatus;
        paymentStatus = SessionManager.getInstance(this).getUserDetails().membershipType;
        rollNumber = SessionManager.getInstance(this).getUserDetails().rollNumber;


        //setting values to edit texts
        Edt_txt_first_name.setText(firstName);
        Edt_txt_last_name.setText(lastName);
        Ed_txt_mobile_number.setText(mobileNumber);
        Edt_text_class.setText(className);
        Edt_txt_city.setText(city);
        Edt_txt_email.setText(email);
        Edt_txt_state.setText(state);
        Edt_text_roll_number.setText(rollNumber);

        // The QR scan card is shown only for "paid" membership. Any other value hides it.
        if (SessionManager.getInstance(this).getUserDetails().membershipType.equalsIgnoreCase("paid")) {
            qr_scan_layout.setVisibility(View.VISIBLE);
        } else {
            qr_scan_layout.setVisibility(View.GONE);
        }

        // Only "F", in either case, shows Female. Every other value, including an empty one, shows
        // Male.
        if (gender.equalsIgnoreCase("F")) {
            Edt_txt_gender.setText("Female");
        } else {
            Edt_txt_gender.setText("Male");
        }
        // An email marked verified ("Y") becomes read-only, so updateProfile then sends the stored
        // address back unchanged.
        if (SessionManager.getInstance(this).getUserDetails().isEmailVerified.equalsIgnoreCase("Y")) {
            Edt_txt_email.setEnabled(false);
        } else {
            Edt_txt_email.setEnabled(true);
        }

        try {
            // The stored dob is expected as "yyyy-MM-dd". If it doesn't parse, the date field is
            // left as it was.
            Date dateObj = new SimpleDateFormat("yyyy-MM-dd").parse(dob);
            SimpleDateFormat newFormat = new SimpleDateFormat("dd-MMM-yyyy");
            String formattedDate = newFormat.format(dateObj);
            Edt_txt_dob.setText(formattedDate);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        //check payment status is free
        if (paymentStatus.equalsIgnoreCase("free")) {
            photo_id_status.setVisibility(View.GONE);
            profile_picture_status.setVisibility(View.GONE);
        }

        if (paymentStatus.equalsIgnoreCase("paid")) {

            // Status codes as handled here: "0" is Pending with upload allowed, "1" is Approved
            // with the button disabled, and "2" is Rejected with upload allowed again. Any other
            // value leaves the label and button as they are.
            if (profilePictureStatus.equalsIgnoreCase("0")) {
                profile_picture_status.setBackgroundResource(R.drawable.button_skip_2);
                profile_picture_status.setText("Pending");
                change_profile_pic.setText("Choose Picture");
                change_profile_pic.setEnabled(true);
                change_profile_pic.setClickable(true);
            }

            if (photoIdStatus.equalsIgnoreCase("0")) {
                photo_id_status.setBackgroundResource(R.drawable.button_skip_2);
                photo_id_status.setText("Pending");
                change_photo_id.setEnabled(true);
                change_photo_id.setClickable(true);
                change_photo_id.setText("Choose Picture");
            }

            if (profilePictureStatus.equalsIgnoreCase("1")) {
                profile_picture_status.setBackgroundResource(R.drawable.button_save_next_2);
                profile_picture_status.setText("Approved");
                change_profile_pic.setText("Uploaded");
                change_profile_pic.setEnabled(false);
                change_profile_pic.setClickable(false);
            }

            if (photoIdStatus.equalsIgnoreCase("1")) {
                photo_id_status.setBackgroundResource(R.drawable.button_save_next_2);
                photo_id_status.setText("Approved");
                change_photo_id.setText("Uploaded");
                change_photo_id.setEnabled(false);
                change_photo_id.setClickable(false);
            }

            if (photoIdStatus.equalsIgnoreCase("2")) {
                photo_id_status.setBackgroundResource(R.drawable.button_skip_2);
                photo_id_status.setText("Rejected");
                change_photo_id.setText("Upload Again");
                change_photo_id.setEnabled(true);
                change_photo_id.setClickable(true);
            }

            if (profilePictureStatus.equalsIgnoreCase("2")) {
                profile_picture_status.setBackgroundResource(R.drawable.button_skip_2);
                profile_picture_status.setText("Rejected");
                change_profile_pic.setText("Upload Again");
                change_profile_pic.setEnabled(true);
                change_profile_pic.setClickable(true);

            }

        }

        // A picture is loaded only when the stored URL is non-null and non-empty. Picasso shows
        // the placeholder until the image arrives.
        if (SessionManager.getInstance(this).getUserDetails().profilePic != null && (!SessionManager.getInstance(this).getUserDetails().profilePic.equals(""))) {
            RequestCreator request = Picasso.get().load(SessionManager.getInstance(this).getUserDetails().profilePic);
            request.placeholder(R.drawable.ic_student);
            request.into(profile_picture, null);
        }

        if (SessionManager.getInstance(this).getUserDetails().photoIdProof != null && (!SessionManager.getInstance(this).getUserDetails().photoIdProof.equals(""))) {
            RequestCreator request = Picasso.get().load(SessionManager.getInstance(this).getUserDetails().photoIdProof);
            request.placeholder(R.drawable.ic_photo_id_proof);
            request.into(id_proof_photo, null);
        }

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed camera and gallery results are ignored, so no upload is sent and
        // imagePath keeps its old value.
        if (resultCode == RESULT_OK) {

            Bitmap bitmap = null;
            if (requestCode == 1) {

                // A missing capture target means the camera was opened without a file to write to,
                // so there is nothing to read back.
                if (StreamFormatDetector.capturedFile == null) {
                    return;
                }
                imagePath = StreamFormatDetector.capturedFile.getAbsolutePath();
                // If the file can't be decoded, decodeFile returns null. The compress call below
                // then throws, the catch at the end stops the work, and nothing is uploaded.
                bitmap = BitmapFactory.decodeFile(imagePath);
                try {
                    File mFile = new File(imagePath);
                    FileOutputStream outStream = new FileOutputStream(mFile);
                    // Rewrites the captured file in place as a JPEG at quality 100 before scaling.
                    // The uploaded file therefore keeps the unscaled size, and only the preview
                    // uses the result of scaleBitmap with 320f.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
                    bitmap = AdScheduleParser.scaleBitmap(bitmap, 320f);
                    outStream.flush();
                    outStream.close();
                    imagePath = mFile.getAbsolutePath();

                    // The preview and upload follow uploadType. If it is neither "idProof" nor
                    // "profile", the photo is saved but nothing is shown or sent.
                    if (uploadType.equalsIgnoreCase("idProof")) {

                        id_proof_photo.setImageBitmap(bitmap);
                        JSONObject photoIdUploadParams = new JSONObject();
                        try {
                            photoIdUploadParams.put("student_id", studentId);
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }

                        // The upload listener is installed just before uploadImage, because
                        // uploadImage builds its client from apiCaller.
                        apiCaller = new ProfilePictureResponse(this);
                        //hit request to upload pic
                        uploadImage(ApiUrls.uploadPhotoIdS3Url, photoIdUploadParams);
                    }

                    if (uploadType.equalsIgnoreCase("profile")) {
                        profile_picture.setImageBitmap(bitmap);

                        JSONObject profilePicUploadParams = new JSONObject();
                        try {
                            profilePicUploadParams.put("student_id", studentId);
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                        apiCaller = new ProfilePictureResponse(this);
                        //hit request to upload pic
                        uploadImage(ApiUrls.uploadProfilePicS3Url, profilePicUploadParams);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    StringWriter errors = new StringWriter();
                    e.printStackTrace(new PrintWriter(errors));

                }
            }
            if (requestCode == 2) {
                // The gallery result gives a content Uri instead of a file. The image is decoded,
                // run through scaleBitmap with 320f, and saved to app-private storage so that
                // uploadImage has a file path.
                Uri filePath = data.getData();
                Bitmap bmp = null;
                try {
                    bmp = MediaStore.Images.Media.getBitmap(getContentResolver(), filePath);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                final Bitmap scaledBitmap = AdScheduleParser.scaleBitmap(bmp, 320f);
                //saving image to user device
                try {
                    // Save the scaled bitmap
                    File mFile = new File(getFilesDir(), "profilepic.png");
                    FileOutputStream outStream = new FileOutputStream(mFile);
                    scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
                    outStream.flush();
                    outStream.close();
                    // The bitmap is recycled once written, since only the file is used after this.
                    // Unlike the camera branch, no preview view is updated.
                    scaledBitmap.recycle();
                    // If saving throws, imagePath keeps whatever it held before, and the upload
                    // below still runs with that path.
                    imagePath = mFile.getAbsolutePath();
                } catch (Exception ex1) {
                    ex1.printStackTrace();
                }

                if (uploadType.equalsIgnoreCase("idProof")) {

                    JSONObject photoIdUploadParams = new JSONObject();
                    try {
                        photoIdUploadParams.put("student_id", studentId);
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                        StringWriter errors = new StringWriter();
                        ex.printStackTrace(new PrintWriter(errors));
                    }
                    apiCaller = new ProfilePictureResponse(this);
                    //hit request to upload pic
                    uploadImage(ApiUrls.uploadPhotoIdS3Url, photoIdUploadParams);
                }

                if (uploadType.equalsIgnoreCase("profile")) {

                    JSONObject profilePicUploadParams = new JSONObject();
                    try {
                        profilePicUploadParams.put("student_id", studentId);
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                    apiCaller = new ProfilePictureResponse(this);
                    //hit request to upload pic
                    uploadImage(ApiUrls.uploadProfilePicS3Url, profilePicUploadParams);
                }
            }

        }
    }

    @Override
    public final void onBackPressed() {
        // The base call finishes this screen, and then the dashboard is started explicitly, just
        // as the back button handler does.
        super.onBackPressed();
        startActivity(new Intent(this, MainDashboardActivity.class));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_profile);
        ButterKnife.bind(this);

        // Permissions are asked for as soon as the screen opens, so the picture buttons can
        // usually go straight to the source dialog.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 200);
        }

        //get student id
        studentId = SessionManager.getInstance(this).getUserDetails().studentId;

        // The profile response goes to UserProfileResponseListener. This must be set before
        // fetchProfile, which builds its ApiClient from apiCaller.
        apiCaller = new UserProfileResponseListener(this);
        fetchProfile();
    }

    /**
     * Checks first name, last name and email, then posts the update only if all three pass.
     */
    @OnClick(R.id.btn_save)
    public void updateProfile(View v) {
        // Each check runs even after an earlier one fails, so every field with a problem shows its
        // error at once. The update is sent only when the count reaches 3.
        int countValidations = 0;
        if (Edt_txt_first_name.getText().toString().trim().length() == 0) {
            Edt_txt_first_name.setError("First Name Required");
        } else {
            countValidations++;
        }

        if (Edt_txt_last_name.getText().toString().trim().length() == 0) {
            Edt_txt_last_name.setError("Last Name Required");
        } else {
            countValidations++;
        }

        // The email is matched untrimmed, so leading or trailing spaces fail the pattern even
        // though the trimmed value is what gets sent.
        if (!Edt_txt_email.getText().toString().matches(emailPattern) || Edt_txt_email.getText().toString().length() == 0) {
            Edt_txt_email.setError("Email Not Valid");
        } else {
            countValidations++;
        }

        if (countValidations == 3) {
            // These locals hide the fields of the same name, so the activity's stored firstName,
            // lastName and email are not changed by an update.
            String firstName = Edt_txt_first_name.getText().toString().trim();
            String lastName = Edt_txt_last_name.getText().toString().trim();
            String email = Edt_txt_email.getText().toString().trim();

            //call api to update the profile
            JSONObject jsonUpdateProfileParams = new JSONObject();
            try {
                jsonUpdateProfileParams.put("student_id", studentId);
                jsonUpdateProfileParams.put("first_name", firstName);
                jsonUpdateProfileParams.put("last_name", lastName);
                jsonUpdateProfileParams.put("email", email);
                // dob is the stored value from populateFields, or the "yyyy-M-d" string from the
                // picker if a date was chosen since then.
                jsonUpdateProfileParams.put("dob", dob);
                jsonUpdateProfileParams.put("device_id", App.androidId);

                // The update response goes to UserProfileUpdateListener. This replaces the profile
                // fetch listener for every later request until another handler swaps it again.
                apiCaller = new UserProfileUpdateListener(this);
                apiClient = new ApiClient(apiCaller, this);
                apiClient.postJsonRetry(ApiUrls.updateProfileUrl, jsonUpdateProfileParams);
            } catch (JSONException ex) {
                ex.printStackTrace();
            }

        }
    }

}
