/*
 * Handles the login API response. When the flag field is "Y", in any case, it copies the records
 * object into a student record, or into a parent record for any other type. It stores that record
 * through the SessionManager singleton and opens the matching dashboard; otherwise it shows the
 * server's message as a toast. JSON errors and network failures are only printed, so in those
 * cases the user stays on the login screen with no feedback.
 */
package app.listeners;

import android.content.Intent;
import android.widget.Toast;

import app.network2.ApiCallback;

import session.SessionManager;
import model.ParentRecord;
import model.StudentRecord;

import com.welbefen.iitsafalta.activity.LoginActivity;
import com.welbefen.iitsafalta.activity.MainDashboardActivity;
import com.welbefen.iitsafalta.activity.ParentDashboardActivvity;

import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.VolleyError;


public final class LoginResponseHandler implements ApiCallback {
    public final LoginActivity activity;

    public LoginResponseHandler(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String requestTag, JSONObject response) {
        try {
            JSONObject records;
            // A missing flag, type or records key throws JSONException, which is caught below, so
            // nothing is saved and no screen opens.
            if (response.getString("flag").equalsIgnoreCase("Y")) {
                if (response.getString("type").equalsIgnoreCase("student")) {
                    records = response.getJSONObject("records");
                    StudentRecord studentRecord = new StudentRecord();
                    studentRecord.setStudentId(records.getString("student_id"));
                    studentRecord.setFirstName(records.getString("first_name"));
                    studentRecord.setLastName(records.getString("last_name"));
                    studentRecord.setMobileNumber(records.getString("mobile_number"));
                    studentRecord.setEmail(records.getString("email"));
                    studentRecord.setClassId(records.getString("class_id"));
                    studentRecord.setClassName(records.getString("class_name"));
                    studentRecord.setGender(records.getString("gender"));
                    studentRecord.setState(records.getString("state"));
                    studentRecord.setStateName(records.getString("state_name"));
                    studentRecord.setCity(records.getString("city"));
                    studentRecord.setCityName(records.getString("city_name"));
                    // These reads discard their results but still throw JSONException when the key
                    // is absent. So session, session_name, referral_code and last_login must all
                    // be present for a student login to finish.
                    records.getString("session");
                    records.getString("session_name");
                    studentRecord.setDob(records.getString("dob"));
                    studentRecord.setMembershipType(records.getString("membership_type"));
                    studentRecord.setIsEmailVerified(records.getString("is_email_verified"));
                    records.getString("referral_code");
                    records.getString("last_login");
                    studentRecord.setPhotoIdProof(records.getString("photo_id_proof"));
                    studentRecord.setPhotoIdProofStatus(records.getString("photo_id_proof_status"));
                    studentRecord.setProfilePic(records.getString("profile_pic"));
                    studentRecord.setProfilePicStatus(records.getString("profile_pic_status"));
                    studentRecord.setRollNumber(records.getString("roll_number"));
                    // The record is saved and the logged-in flag set before the dashboard starts,
                    // so the session already holds the user when that screen opens. Class name,
                    // class id and roll number are also stored as separate session values.
                    SessionManager.getInstance(this.activity).saveUserDetails(studentRecord);
                    SessionManager.getInstance(this.activity).setLoggedIn(true);
                    SessionManager.getInstance(this.activity).setClassName(records.getString("class_name"));
                    SessionManager.getInstance(this.activity).setClassId(records.getString("class_id"));
                    SessionManager.getInstance(this.activity).setRollNo(records.getString("roll_number"));
                    this.activity.startActivity(new Intent(this.activity, MainDashboardActivity.class));
                } else {
                    records = response.getJSONObject("records");
                    ParentRecord parentRecord = new ParentRecord();
                    parentRecord.setParentId(records.getString("parent_id"));
                    parentRecord.setFirstName(records.getString("first_name"));
                    parentRecord.setLastName(records.getString("last_name"));
                    records.getString("mobile_number");
                    records.getString("address");
                    records.getString("email");
                    records.getString("roll_number");
                    // In this branch the roll number is written to the session before the parent
                    // record is saved.
                    SessionManager.getInstance(this.activity).setRollNo(records.getString("roll_number"));
                    records.getString("gender");
                    SessionManager.getInstance(this.activity).saveParentDetail(parentRecord);
                    // The parent dashboard receives the extra "from" set to "Splash".
                    this.activity.startActivity(new Intent(this.activity, ParentDashboardActivvity.class).putExtra("from", "Splash"));
                }
            } else {
                Toast.makeText(this.activity, "" + response.getString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String requestTag, VolleyError error) {
        // Network errors are only printed. No toast is shown and the activity is not told.
        error.printStackTrace();
    }
}
