/*
 * Handles the server reply to OTP verification. On a positive flag it copies the student fields
 * from records into a StudentRecord and stores it in the session. It then marks the user logged
 * in, saves the class and app PIN, and opens either PIN creation or the dashboard. Both the reply
 * path and the failure path report the result through the activity's logOtpEvent.
 */
package app.listeners;

import android.content.Intent;
import android.widget.Toast;

import com.welbefen.iitsafalta.activity.CreatePinActivity;
import com.welbefen.iitsafalta.activity.MainDashboardActivity;
import com.welbefen.iitsafalta.activity.OTPVerificationActivity;

import app.network2.ApiCallback;
import app.network2.ApiUrls;

import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.VolleyError;
import session.SessionManager;
import model.StudentRecord;

public final class OtpVerifyResponseListener implements ApiCallback {

    public final OTPVerificationActivity activity;

    public OtpVerifyResponseListener(OTPVerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(String requester, JSONObject jobject) {
        // Every getString here throws JSONException if its key is missing, which ends the handler
        // before any later session write, navigation or event log.
        try {
            String regFlag = jobject.getString("flag");
            // The flag comparison ignores case, so "y" also counts as success; any other value
            // shows the server's message instead.
            if (regFlag.equalsIgnoreCase("Y")) {
                // Get the 'records' element of the JSONObject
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
                studReocrds.getString("device_id");
                student.rollNumber = studReocrds.getString("roll_number");

                // The session writes come before navigation, so the next screen sees the saved
                // user, login state, class and PIN.
                SessionManager.getInstance(activity).saveUserDetails(student);
                SessionManager.getInstance(activity).setLoggedIn(true);
                SessionManager.getInstance(activity).setClassName(studReocrds.getString("class_name"));
                // The app PIN is taken from the password field of the records object.
                SessionManager.getInstance(activity).setAppPin(studReocrds.getString("password"));
                SessionManager.getInstance(activity).setClassId(studReocrds.getString("class_id"));

                // isRegisterFlow must be exactly "true" to go to PIN creation; any other value,
                // including "TRUE", goes to the dashboard. This throws if the field is null.
                if(activity.isRegisterFlow.equals("true")) {
                    activity.startActivity(new Intent(activity, CreatePinActivity.class));
                    activity.logOtpEvent("success","Regstration OTP verify", ApiUrls.verifyLoginUrl);
                } else {
                    activity.startActivity(new Intent(activity, MainDashboardActivity.class));
                    activity.logOtpEvent("success","Regstration OTP verify", ApiUrls.verifyLoginUrl);
                }
            } else {
                Toast.makeText(activity, jobject.getString("message"), Toast.LENGTH_SHORT).show();
                activity.logOtpEvent("failure","Regstration OTP verify", ApiUrls.verifyLoginUrl);
            }
        } catch (JSONException e1) {
            // A parse error is only printed: the user sees no message, the screen stays where it
            // is and no OTP event is logged.
            e1.printStackTrace();
        }
    }

    @Override
    public final void onFailure(String requester, VolleyError error) {
        // A network or server error is only logged as a failure; the user is shown nothing.
        activity.logOtpEvent("failure","Regstration OTP verify", ApiUrls.verifyLoginUrl);
    }
}
