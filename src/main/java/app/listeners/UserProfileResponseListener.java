/*
 * Handles the profile reply on the user profile screen. It always shows the server message first,
 * and on a positive flag it copies the student record into the session. It sets the QR-login state
 * from is_qr_scan, refreshes the screen's fields and logs a successful visit. A negative flag or a
 * network error logs a failure, and a malformed reply is rethrown unwrapped.
 */
package app.listeners;

import android.widget.Toast;

import com.welbefen.iitsafalta.activity.UserProfileActivity;

import app.network2.ApiCallback;
import app.network2.ApiUrls;

import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.VolleyError;
import session.SessionManager;
import model.StudentRecord;

public final class UserProfileResponseListener implements ApiCallback {

    public final UserProfileActivity activity;

    public UserProfileResponseListener(UserProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(String requester, JSONObject jobject) {
        try {
            String regFlag = jobject.getString("flag");
            if (regFlag.equalsIgnoreCase("Y")) {
                // The message is shown before the records are parsed, so the user sees it even if
                // parsing fails afterwards.
                Toast.makeText(activity, new StringBuilder("").append(jobject.getString("message")).toString(), Toast.LENGTH_SHORT).show();
                JSONObject studReocrds = jobject.getJSONObject("records");
                StudentRecord student = new StudentRecord();
                // Get the value of the attribute id/name
                student.studentId = studReocrds.getString("student_id");
                student.firstName = studReocrds.getString("first_name");
                student.lastName = studReocrds.getString("last_name");
                student.mobileNumber = studReocrds.getString("mobile_number");
                student.email = studReocrds.getString("email");
                student.classId = studReocrds.getString("class_id");
                student.className = studReocrds.getString("class_name");
                student.gender = studReocrds.getString("gender");
                student.state = studReocrds.getString("state");
                student.stateName = studReocrds.getString("state_name");
                student.city = studReocrds.getString("city");
                student.cityName = studReocrds.getString("city_name");
                studReocrds.getString("session");
                studReocrds.getString("session_name");
                student.dob = studReocrds.getString("dob");
                student.membershipType = studReocrds.getString("membership_type");
                student.isEmailVerified = studReocrds.getString("is_email_verified");
                studReocrds.getString("referral_code");
                studReocrds.getString("last_login");
                student.photoIdProof = studReocrds.getString("photo_id_proof");
                student.photoIdProofStatus = studReocrds.getString("photo_id_proof_status");
                student.profilePic = studReocrds.getString("profile_pic");
                student.profilePicStatus = studReocrds.getString("profile_pic_status");
                student.rollNumber = studReocrds.getString("roll_number");


                // Saved before the QR settings and populateFields, so the refresh runs after the
                // session has been updated.
                SessionManager.getInstance(activity).saveUserDetails(student);

                String isQrEnable = studReocrds.getString("is_qr_scan");
                // Only the exact lowercase "no" turns QR login off and clears the stored
                // last-login and source values.
                if (isQrEnable.equals("no")) {
                    SessionManager.getInstance(activity).setQrLogin(false);
                    SessionManager.getInstance(activity).setQrLastLogin("");
                    SessionManager.getInstance(activity).setQrLoginFrom("");
                } else {
                    // Any other value, even empty, turns QR login on and leaves the stored
                    // last-login and source values as they are.
                    SessionManager.getInstance(activity).setQrLogin(true);
                }

                activity.populateFields();
                activity.logPageVisit("View Profile", ApiUrls.profileUrl,"success");
            } else {
                Toast.makeText(activity, new StringBuilder("").append(jobject.getString("message")).toString(), Toast.LENGTH_SHORT).show();
                activity.logPageVisit("View Profile", ApiUrls.profileUrl,"failure");
            }
        } catch (JSONException e) {
            // The JSONException is thrown on unwrapped and unchecked, so no failure visit is
            // logged for a malformed reply.
            throw rethrowUnchecked(e);
        }
    }

    @Override
    public final void onFailure(String requester, VolleyError error) {
        // A transport failure prints the error and records a failed visit, without showing the
        // user anything.
        error.printStackTrace();
        activity.logPageVisit("View Profile", ApiUrls.profileUrl,"failure");
    }

    // Rethrows a checked exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
