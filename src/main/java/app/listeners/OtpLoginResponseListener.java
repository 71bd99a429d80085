/*
 * Handles the login OTP verification response for OTPVerificationLoginActivity. On a "Y" flag it
 * copies the records fields into a StudentRecord, then writes the password as app PIN, the student
 * details, the logged-in flag, and the class name and id to SessionManager. It then opens
 * CreatePinActivity when the password is empty, or AppPinActivity otherwise, logging success
 * either way. Any other flag toasts the server message and logs failure.
 */
package app.listeners;

import android.content.Intent;
import android.widget.Toast;

import com.welbefen.iitsafalta.activity.AppPinActivity;
import com.welbefen.iitsafalta.activity.CreatePinActivity;
import com.welbefen.iitsafalta.activity.OTPVerificationLoginActivity;

import app.network2.ApiCallback;
import app.network2.ApiUrls;
import session.SessionManager;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.VolleyError;
import model.StudentRecord;

/**
 * Handles OTP verification API success/failure for login in OTPVerificationLoginActivity.
 *
 * Success (Y) — saves the student fields to SessionManager, then:
 *   - If student password is empty  → start CreatePinActivity (must set a new PIN)
 *   - If student password is set    → start AppPinActivity   (enter existing PIN)
 * Failure (N) — shows error Toast.
 *
 * All fields come from the top-level "records" object of the OTP verification response.
 */
public final class OtpLoginResponseListener implements ApiCallback {

    public final OTPVerificationLoginActivity activity;

    public OtpLoginResponseListener(OTPVerificationLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String url, JSONObject response) {
        try {
            String flag = response.getString("flag");
            if (flag.equalsIgnoreCase("Y")) {
                // Every key below is read with getString. A missing key throws before any
                // SessionManager write, so a partial response leaves the session unchanged.
                JSONObject records = response.getJSONObject("records");

                // Populate student record from the verification response
                StudentRecord student = new StudentRecord();
                student.studentId = records.getString("student_id");
                student.firstName = records.getString("first_name");
                student.lastName = records.getString("last_name");
                student.mobileNumber = records.getString("mobile_number");
                student.email = records.getString("email");
                student.classId = records.getString("class_id");
                student.className = records.getString("class_name");
                student.gender = records.getString("gender");
                student.state = records.getString("state");
                student.stateName = records.getString("state_name");
                student.city = records.getString("city");
                student.cityName = records.getString("city_name");
                // These values are read and discarded, but they are still required: getString
                // throws if any of them is absent.
                records.getString("session");
                records.getString("session_name");
                student.dob = records.getString("dob");
                student.membershipType = records.getString("membership_type");
                student.isEmailVerified = records.getString("is_email_verified");
                records.getString("referral_code");
                records.getString("last_login");
                student.photoIdProof = records.getString("photo_id_proof");
                student.photoIdProofStatus = records.getString("photo_id_proof_status");
                student.profilePic = records.getString("profile_pic");
                student.profilePicStatus = records.getString("profile_pic_status");
                records.getString("device_id");
                student.rollNumber = records.getString("roll_number");

                // Persist password and profile to SessionManager
                SessionManager.getInstance(activity).setAppPin(records.getString("password"));
                SessionManager.getInstance(activity).saveUserDetails(student);
                SessionManager.getInstance(activity).setLoggedIn(true);

                // Class name and id are stored separately, in addition to being part of the saved
                // student record.
                SessionManager.getInstance(activity).setClassName(records.getString("class_name"));
                SessionManager.getInstance(activity).setClassId(records.getString("class_id"));

                // Navigate based on whether a password has been set
                if (records.getString("password").equalsIgnoreCase("")) {
                    // No PIN yet — force the student to create one
                    activity.startActivity(new Intent(activity, CreatePinActivity.class));
                    activity.logOtpEvent("success", "Login OTP Verify", ApiUrls.verifyLoginUrl);
                } else {
                    // PIN already set — go to PIN entry
                    activity.startActivity(new Intent(activity, AppPinActivity.class));
                    activity.logOtpEvent("success", "Login OTP Verify", ApiUrls.verifyLoginUrl);
                }
            } else {
                Toast.makeText(activity, "" + response.getString("message"), Toast.LENGTH_SHORT).show();
                activity.logOtpEvent("failure", "Login OTP Verify", ApiUrls.verifyLoginUrl);
            }
        } catch (JSONException e) {
            // A parse failure is only printed: no toast, no navigation and no OTP event.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String url, VolleyError error) {
        // Network failures log the failed event but show nothing to the user.
        activity.logOtpEvent("failure", "Login OTP Verify", ApiUrls.verifyLoginUrl);
    }
}
