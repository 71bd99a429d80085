/*
 * Handles the reply to a profile update. On a "Y" flag it copies the returned record into a
 * StudentRecord, saves it through SessionManager and shows the message. It then sets the
 * activity's apiCaller to a UserProfileResponseListener, calls fetchProfile and populateFields,
 * and logs success against the update URL. Other flags show the message and log failure. Any
 * failure while parsing is rethrown unchecked rather than handled.
 */
package app.listeners;

import android.widget.Toast;

import com.welbefen.iitsafalta.activity.UserProfileActivity;

import app.network2.ApiCallback;
import app.network2.ApiUrls;

import com.android.volley.VolleyError;

import org.json.JSONObject;
import session.SessionManager;
import model.StudentRecord;

/**
 * Stores the freshly returned profile, refreshes the UI, and chains
 * another {@link UserProfileResponseListener} fetch.
 */
public final class UserProfileUpdateListener implements ApiCallback {

    public final UserProfileActivity activity;

    public UserProfileUpdateListener(UserProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String tag, JSONObject response) {
        try {
            if (response.getString("flag").equalsIgnoreCase("Y")) {
                // Every key read below must exist, because getString throws on a missing key, and
                // that happens before anything is saved.
                JSONObject record = response.getJSONObject("records");
                StudentRecord student = new StudentRecord();
                student.studentId = record.getString("student_id");
                student.firstName = record.getString("first_name");
                student.lastName = record.getString("last_name");
                student.mobileNumber = record.getString("mobile_number");
                student.email = record.getString("email");
                student.classId = record.getString("class_id");
                student.className = record.getString("class_name");
                student.gender = record.getString("gender");
                student.state = record.getString("state");
                student.stateName = record.getString("state_name");
                student.city = record.getString("city");
                student.cityName = record.getString("city_name");
                // session, session_name, referral_code and last_login are read but not stored, so
                // they are still required in the reply.
                record.getString("session");
                record.getString("session_name");
                student.dob = record.getString("dob");
                student.membershipType = record.getString("membership_type");
                student.isEmailVerified = record.getString("is_email_verified");
                record.getString("referral_code");
                record.getString("last_login");
                student.photoIdProof = record.getString("photo_id_proof");
                student.photoIdProofStatus = record.getString("photo_id_proof_status");
                student.profilePic = record.getString("profile_pic");
                student.profilePicStatus = record.getString("profile_pic_status");
                student.rollNumber = record.getString("roll_number");
                // The session is updated before the follow-up fetch and the field refresh run.
                SessionManager.getInstance(activity).saveUserDetails(student);
                Toast.makeText(activity, new StringBuilder("").append(response.getString("message")).toString(), 0).show();
                // apiCaller is replaced before fetchProfile, so the listener set on the activity
                // at that call is a UserProfileResponseListener.
                activity.apiCaller = new UserProfileResponseListener(activity);
                activity.fetchProfile();
                activity.populateFields();
                activity.logPageVisit("Update Profile", ApiUrls.updateProfileUrl, "success");
            } else {
                Toast.makeText(activity, new StringBuilder("").append(response.getString("message")).toString(), 0).show();
                activity.logPageVisit("Update Profile", ApiUrls.updateProfileUrl, "failure");
            }
        } catch (Throwable t) {
            // Any Throwable, checked or not, leaves onSuccess unchanged. If it is thrown after
            // saving, the session keeps the new details.
            throw rethrowUnchecked(t);
        }
    }

    @Override
    public void onFailure(String tag, VolleyError error) {
        // A network failure only prints the trace and logs failure; the session is left as it was.
        error.printStackTrace();
        activity.logPageVisit("Update Profile", ApiUrls.updateProfileUrl, "failure");
    }

    /**
     * Casts the throwable to an inferred type parameter so a checked exception can be thrown
     * without being declared. It never returns; the return type only lets callers write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T { throw (T) throwable; }
}
