/*
 * Handles the server reply to a profile request made after a package purchase in
 * ProductPricingSummaryActivity. On a Y flag it builds a StudentRecord from the returned record
 * and saves it through SessionManager. It then updates the QR login settings, opens
 * PurchasePackagedetailActivity and logs the event. Any other flag shows the server message.
 * Exceptions raised while reading the reply are rethrown unchecked through sneakyThrow instead of
 * being caught.
 */
package app.listeners;

import android.content.Intent;
import android.widget.Toast;

import com.welbefen.iitsafalta.activity.ProductPricingSummaryActivity;
import com.welbefen.iitsafalta.activity.PurchasePackagedetailActivity;

import org.json.JSONObject;

import app.network2.ApiCallback;
import app.network2.ApiUrls;
import com.android.volley.VolleyError;
import session.SessionManager;
import model.StudentRecord;

public final class PackagePurchaseCallback implements ApiCallback {

    public final ProductPricingSummaryActivity activity;

    public PackagePurchaseCallback(ProductPricingSummaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String tag, JSONObject response) {
        try {
            if (response.getString("flag").equalsIgnoreCase("Y")) {
                Toast.makeText(activity, "" + response.getString("message"), Toast.LENGTH_SHORT).show();

                // records must be a single object. A missing key among the fields read before
                // saveUserDetails throws before anything is saved. A missing is_qr_scan throws
                // after the profile is saved, before the QR settings and navigation.
                JSONObject record = response.getJSONObject("records");
                StudentRecord studentRecord = new StudentRecord();

                studentRecord.studentId = record.getString("student_id");
                studentRecord.firstName = record.getString("first_name");
                studentRecord.lastName = record.getString("last_name");
                studentRecord.mobileNumber = record.getString("mobile_number");
                studentRecord.email = record.getString("email");
                studentRecord.classId = record.getString("class_id");
                // className, stateName and cityName are copied from the profile already stored in
                // SessionManager, while the matching ids come from the response.
                studentRecord.className = SessionManager.getInstance(activity).getUserDetails().className;
                studentRecord.gender = record.getString("gender");
                studentRecord.state = record.getString("state");
                studentRecord.stateName = SessionManager.getInstance(activity).getUserDetails().stateName;
                studentRecord.city = record.getString("city");
                studentRecord.cityName = SessionManager.getInstance(activity).getUserDetails().cityName;
                // These values are discarded, but getString still throws if the key is absent, so
                // session, referral_code, last_login and device_id must be present.
                record.getString("session");
                studentRecord.dob = record.getString("dob");
                studentRecord.membershipType = record.getString("membership_type");
                studentRecord.isEmailVerified = record.getString("is_email_verified");
                record.getString("referral_code");
                record.getString("last_login");
                studentRecord.photoIdProof = record.getString("photo_id_proof");
                studentRecord.photoIdProofStatus = record.getString("photo_id_proof_status");
                studentRecord.profilePic = record.getString("profile_pic");
                studentRecord.profilePicStatus = record.getString("profile_pic_status");
                record.getString("device_id");

                SessionManager.getInstance(activity).saveUserDetails(studentRecord);

                String isQrScan = record.getString("is_qr_scan");
                // Only the exact lowercase "no" turns QR login off and clears its stored values.
                // Any other value, "NO" included, turns QR login on and keeps the stored
                // last-login and source values.
                if (isQrScan.equals("no")) {
                    SessionManager.getInstance(activity).setQrLogin(false);
                    SessionManager.getInstance(activity).setQrLastLogin("");
                    SessionManager.getInstance(activity).setQrLoginFrom("");
                } else {
                    SessionManager.getInstance(activity).setQrLogin(true);
                }

                // The next screen is started before the event is logged.
                activity.startActivity(new Intent(activity, PurchasePackagedetailActivity.class));
                activity.logPackageListEvent("success", "Update Local Profile", ApiUrls.profileUrl);

            } else {
                Toast.makeText(activity, "" + response.getString("message"), Toast.LENGTH_SHORT).show();
                activity.logPackageListEvent("success", "Update Local Profile", ApiUrls.profileUrl);
            }
        } catch (Throwable e) {
            // sneakyThrow never returns; this throw only tells the compiler that the method ends
            // here. The original exception, checked or not, reaches the caller of onSuccess.
            throw sneakyThrow(e);
        }
    }

    @Override
    public void onFailure(String tag, VolleyError error) {
        // A failed request prints the error and logs failure under a different event name; no
        // message or navigation follows.
        error.printStackTrace();
        activity.logPackageListEvent("failure", "Package Purchase Call", ApiUrls.profileUrl);
    }

    // Rethrows any throwable, checked ones included, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased at run time, so nothing is converted or checked before the
        // throw.
        throw (T) thrown;
    }
}
