/*
 * Handles the profile response in the package purchase flow. With a "Y" flag it builds a
 * StudentRecord from the server's records. Class, state and city names are taken from the saved
 * session, not the response. It then saves the record, updates the QR-login state and opens
 * PurchasePackagedetailActivity. Any other flag shows the server message. Both flags and network
 * failures are logged through the activity's logPageEvent with the profile URL. A missing JSON key
 * is rethrown unchecked instead of being swallowed.
 */
package app.listeners;

import android.content.Intent;
import android.widget.Toast;

import com.welbefen.iitsafalta.activity.PackageListActivity1;
import com.welbefen.iitsafalta.activity.PurchasePackagedetailActivity;

import app.network2.ApiCallback;
import app.network2.ApiUrls;
import model.StudentRecord;
import org.json.JSONException;
import org.json.JSONObject;
import session.SessionManager;
import com.android.volley.VolleyError;

public final class PackagePurchaseListener2 implements ApiCallback {

    public final PackageListActivity1 activity;

    public PackagePurchaseListener2(PackageListActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String requester, JSONObject response) {
        try {
            if (response.getString("flag").equalsIgnoreCase("Y")) {
                // The message toast appears before the records are parsed, so it still shows if
                // parsing later throws.
                Toast.makeText(activity, "" + response.getString("message"), Toast.LENGTH_SHORT).show();

                JSONObject object = response.getJSONObject("records");

                StudentRecord sr = new StudentRecord();
                sr.studentId = object.getString("student_id");
                sr.firstName = object.getString("first_name");
                sr.lastName = object.getString("last_name");
                sr.mobileNumber = object.getString("mobile_number");
                sr.email = object.getString("email");
                sr.classId = object.getString("class_id");
                // The names come from the stored session, since only the ids are read from the
                // response.
                sr.className = SessionManager.getInstance(activity).getUserDetails().className;
                sr.gender = object.getString("gender");
                sr.state = object.getString("state");
                sr.stateName = SessionManager.getInstance(activity).getUserDetails().stateName;
                sr.city = object.getString("city");
                sr.cityName = SessionManager.getInstance(activity).getUserDetails().cityName;
                // These reads keep nothing, but a missing key still throws and stops the save.
                object.getString("session");
                SessionManager.getInstance(activity).getUserDetails().getClass();
                sr.dob = object.getString("dob");
                sr.membershipType = object.getString("membership_type");
                sr.isEmailVerified = object.getString("is_email_verified");
                object.getString("referral_code");
                object.getString("last_login");
                sr.photoIdProof = object.getString("photo_id_proof");
                sr.photoIdProofStatus = object.getString("photo_id_proof_status");
                sr.profilePic = object.getString("profile_pic");
                sr.profilePicStatus = object.getString("profile_pic_status");
                sr.rollNumber = object.getString("roll_number");
                // Saved before the QR flag is read, so a missing "is_qr_scan" leaves the new
                // profile stored but no screen opened.
                SessionManager.getInstance(activity).saveUserDetails(sr);

                // Only the exact lowercase "no" clears the QR login state and its last-login and
                // login-from values. Any other value turns QR login on and keeps the existing
                // values.
                if (object.getString("is_qr_scan").equals("no")) {
                    SessionManager.getInstance(activity).setQrLogin(false);
                    SessionManager.getInstance(activity).setQrLastLogin("");
                    SessionManager.getInstance(activity).setQrLoginFrom("");
                } else {
                    SessionManager.getInstance(activity).setQrLogin(true);
                }

                Intent intent = new Intent(activity, PurchasePackagedetailActivity.class);
                activity.startActivity(intent);

                activity.logPageEvent("success", "Update Local Profile", ApiUrls.profileUrl);

            } else {
                Toast.makeText(activity, "" + response.getString("message"), Toast.LENGTH_SHORT).show();
                // Logged with the same "success" label as the flagged path.
                activity.logPageEvent("success", "Update Local Profile", ApiUrls.profileUrl);
            }
        } catch (JSONException e) {
            // The JSONException leaves onSuccess as an undeclared checked exception, so it reaches
            // the caller of the callback.
            throw sneakyThrow(e);
        }
}

    @Override
public void onFailure(String requester, VolleyError error) {
        error.printStackTrace();
        // Unlike the success paths, no toast is shown on failure.
        activity.logPageEvent("failure", "Package Purchase Call", ApiUrls.profileUrl);
}

    // rethrows a checked exception unchanged, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
