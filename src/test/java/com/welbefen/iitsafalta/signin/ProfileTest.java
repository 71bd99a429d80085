/*
 * Drives the profile screen for a logged-in student: showing the server's record, validating and
 * saving an edit, uploading gallery pictures, and logging a website in by QR code through the
 * scanner and submit screens. The helpers supply what a device would: upload answers the gallery
 * request with a PNG written to the cache, and scan answers the capture screen with a code string.
 * Waits are keyed on the toast count, since each server answer the profile gets shows a toast: a
 * test counts toasts before an action and then waits for the expected number more.
 */
package com.welbefen.iitsafalta.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.google.zxing.client.android.Intents;
import com.journeyapps.barcodescanner.CaptureActivity;
import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.activity.QRCodeScannerActivity;
import com.welbefen.iitsafalta.activity.QRCodeSubmitActivity;
import com.welbefen.iitsafalta.activity.UserProfileActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import session.SessionManager;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends ScreenTest {

    /**
     * Edit fields are read through this too, as EditText is a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Picks a picture from the gallery for the profile's button of that id; waits for the upload's answer and the profile it fetches again. */
    private static void upload(Activity profile, int button) throws Exception {
        tap(profile, button);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1); // "Choose from gallery"
        // The gallery is started for a result; taking that intent lets the test answer that exact
        // request.
        Intent chooser = shadowOf(profile).getNextStartedActivityForResult().intent;
        File picture = new File(profile.getCacheDir(), "picture.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A 640×480 ARGB bitmap written as PNG gives the upload a real image file to read.
            Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        int toasts = ShadowToast.shownToastCount();
        shadowOf(profile).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // Two more toasts are awaited: the upload's answer and that of the profile fetched again
        // afterwards.
        waitFor(() -> ShadowToast.shownToastCount() >= toasts + 2);
    }

    /**
     * The dashboard's Profile tab shows the server's record; an edited name and email are saved on
     * the server and shown; a gallery picture becomes the profile picture and the ID proof.
     */
    @Test
    public void profileShowsTheRecordSavesTheEditAndUploadsPictures() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        logIn("100025", "567890");
        Activity dashboard = open(next());
        ((BottomNavigationView) dashboard.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.navigation_profile);
        Intent toProfile = next();
        assertEquals(UserProfileActivity.class.getName(), toProfile.getComponent().getClassName());
        int toasts = ShadowToast.shownToastCount();
        Activity profile = open(toProfile);
        waitFor(() -> ShadowToast.shownToastCount() > toasts); // the profile's answer
        assertEquals("Kabir", text(profile, R.id.Edt_txt_first_name));
        assertEquals("9000000025", text(profile, R.id.Ed_txt_mobile_number));
        assertEquals("100025", text(profile, R.id.Edt_text_roll_number));
        // The screen shows the birth date in a display form, while the row keeps its stored form;
        // the check after saving shows the edit does not change it.
        assertEquals("15-Jan-2008", text(profile, R.id.Edt_txt_dob));

        // A malformed email is refused with a field error, before any request.
        type(profile, R.id.Edt_txt_email, "not an email");
        tap(profile, R.id.btn_save);
        assertEquals("Email Not Valid", ((EditText) profile.findViewById(R.id.Edt_txt_email)).getError().toString());
        type(profile, R.id.Edt_txt_first_name, "Kabeer");
        type(profile, R.id.Edt_txt_email, "kabeer.das@example.com");
        int shown = ShadowToast.shownToastCount();
        tap(profile, R.id.btn_save);
        waitFor(() -> ShadowToast.shownToastCount() >= shown + 2); // the update's answer and the profile it fetches again
        JsonObject row = server.store().table("students").get("25");
        assertEquals("Kabeer", row.get("first_name").getAsString());
        assertEquals("kabeer.das@example.com", row.get("email").getAsString());
        assertEquals("2008-01-15", row.get("dob").getAsString());
        assertEquals("Kabeer", text(profile, R.id.Edt_txt_first_name));
        // The session's student record follows the profile fetched again, not only the screen.
        assertEquals("Kabeer", student().firstName);

        upload(profile, R.id.add_profilePicture);
        assertTrue(ShadowToast.showedToast("Profile picture uploaded successfully"));
        assertEquals("0", row.get("profile_pic_status").getAsString());
        String url = row.get("profile_pic").getAsString();
        assertTrue(url, url.startsWith(server.baseUrl() + "/files/"));
        // For a base URL of scheme and host only, ".../files/key" splits on "/" into "http:", "",
        // host, "files", key, so index 4 is the stored file's key.
        assertTrue(server.store().file(url.split("/")[4]).bytes.length > 0); // the picture the gallery gave
        assertEquals(row.get("profile_pic").getAsString(), student().profilePic);

        upload(profile, R.id.add_idProof);
        assertTrue(ShadowToast.showedToast("Photo ID proof uploaded successfully"));
        assertEquals(row.get("photo_id_proof").getAsString(), student().photoIdProof);
        // The ID proof is stored as its own file, apart from the profile picture.
        assertTrue(!row.get("photo_id_proof").getAsString().equals(row.get("profile_pic").getAsString()));
    }

    /**
     * Taps the profile's scan button; the scanner screen opens the capture screen, which answers
     * with the code as the camera would; the screen the scanner hands the code on to.
     */
    private static QRCodeSubmitActivity scan(Activity profile, String code) {
        tap(profile, R.id.scan_qr);
        QRCodeScannerActivity scanner = open(next());
        // The scanner starts zxing's CaptureActivity for a result; the scanned text comes back
        // under Intents.Scan.RESULT, and the scanner then starts the submit screen that is
        // returned.
        Intent capture = shadowOf(scanner).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), capture.getComponent().getClassName());
        shadowOf(scanner).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, code));
        return open(next());
    }

    /**
     * A paid student with an approved ID scans, from the profile, the code a website shows ("first
     * three letters of the name + roll number # timestamp"): it logs the website in and the screen
     * shows when and from where; a wrong code sends nothing.
     */
    @Test
    public void qrCodeLogsInTheWebsite() {
        // Paid status and an ID-proof status of "1" are set on the server before login, so the
        // profile's answer carries both and the scan row shows.
        server.markPaid("26");
        server.store().table("students").get("26").addProperty("photo_id_proof_status", "1");
        logIn("100026", "678901");
        int toasts = ShadowToast.shownToastCount();
        Activity profile = open(UserProfileActivity.class);
        waitFor(() -> ShadowToast.shownToastCount() > toasts); // the profile's answer
        assertEquals(View.VISIBLE, profile.findViewById(R.id.qr_scan_layout).getVisibility());
        int logins = server.store().table("qr_logins").size();
        // "ABC" is not the start of this student's first name, so the submit screen shows "Wrong
        // QR code" and adds no qr_logins row; a pause is enough as nothing answers.
        scan(profile, "ABC100026#1712345678");
        settle(500);
        assertEquals("Wrong QR code", toast());
        assertEquals(logins, server.store().table("qr_logins").size());

        // "LAT" plus roll 100026 matches; the timestamp after "#" is stored, the session's
        // qr_login flag is set, and the screen shows the row's ip_address.
        Activity qr = scan(profile, "LAT100026#1712345678");
        waitFor(() -> text(qr, R.id.active_time).startsWith("Last login from"));
        JsonObject login = server.store().table("qr_logins").last("student_id", "26");
        assertEquals("1712345678", login.get("timestamp").getAsString());
        assertTrue(SessionManager.getInstance(qr).prefs.getBoolean("qr_login", false));
        assertEquals(login.get("ip_address").getAsString(), text(qr, R.id.active_from));
        assertTrue(text(qr, R.id.active_time), text(qr, R.id.active_time).startsWith("Last login from Today "));

        // The scanner screen's back button returns to the profile.
        tap(open(QRCodeScannerActivity.class), R.id.id_back_btn);
        assertEquals(UserProfileActivity.class.getName(), next().getComponent().getClassName());
    }

    /** A first name shorter than three letters: the code made from the whole name logs the website in. */
    @Test
    public void qrCodeOfAShortFirstNameLogsInTheWebsite() {
        // The copy of student 27 keeps its password, 789012 as the login shows; without student_id
        // the insert assigns a new one, and the roll number and mobile are made unique.
        JsonObject om = server.store().table("students").get("27").deepCopy();
        om.remove("student_id");
        om.addProperty("roll_number", "100029");
        om.addProperty("mobile_number", "9000000029");
        om.addProperty("first_name", "Om");
        om.addProperty("photo_id_proof_status", "1");
        String id = server.store().table("students").insert(om).get("student_id").getAsString();
        server.markPaid(id);
        logIn("100029", "789012");
        int toasts = ShadowToast.shownToastCount();
        Activity profile = open(UserProfileActivity.class);
        waitFor(() -> ShadowToast.shownToastCount() > toasts); // the profile's answer

        // "Om" has only two letters, so the whole name, uppercased to "OM", comes before the roll
        // number.
        Activity qr = scan(profile, "OM100029#1712345678");
        waitFor(() -> text(qr, R.id.active_time).startsWith("Last login from"));
        assertEquals("1712345678", server.store().table("qr_logins").last("student_id", id).get("timestamp").getAsString());
    }
}
