/*
 * Handles the splash screen's login check response and routes the user to the next screen. With a
 * "Y" flag and type "parent", it stores a ParentRecord in SessionManager and opens attendance or
 * the parent dashboard, depending on the activity's notificationType. Any other type stores a full
 * StudentRecord, marks the session logged in, saves class name and id, and opens the notice board
 * or main dashboard. It then logs a page view and calls sendLoginDeviceCheck. A flag other than
 * "Y" opens LoginActivity and logs a failure page view, and a network error hands off to
 * sendAppVersionCheck.
 */
package app.listeners;

import android.content.Intent;

import app.network2.ApiCallback;
import app.network2.ApiClient;
import app.network2.ApiUrls;

import com.welbefen.iitsafalta.activity.LoginActivity;
import com.welbefen.iitsafalta.activity.MainDashboardActivity;
import com.welbefen.iitsafalta.activity.NoticeBoardActivity;
import com.welbefen.iitsafalta.activity.ParentDashboardActivvity;
import com.welbefen.iitsafalta.activity.SplashActivity;
import com.welbefen.iitsafalta.activity.StudentAttendanceParentActivity;

import session.SessionManager;
import model.ParentRecord;
import model.StudentRecord;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.VolleyError;


public final class SplashLoginListener implements ApiCallback {

    public final SplashActivity activity;

    public SplashLoginListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String tag, JSONObject response) {
        try {
            if (response.getString("flag").equalsIgnoreCase("Y")) {
                if (response.getString("type").equalsIgnoreCase("parent")) {
                    JSONObject jsonObjectRecord = response.getJSONObject("records");
                    ParentRecord user = new ParentRecord();
                    user.setParentId(jsonObjectRecord.getString("parent_id"));
                    user.setFirstName(jsonObjectRecord.getString("first_name"));
                    user.setLastName(jsonObjectRecord.getString("last_name"));
                    // These reads keep no value but still require the keys. A missing field throws
                    // JSONException before saveParentDetail, so the parent is not stored and no
                    // screen opens.
                    jsonObjectRecord.getString("mobile_number");
                    jsonObjectRecord.getString("address");
                    jsonObjectRecord.getString("email");
                    jsonObjectRecord.getString("roll_number");
                    jsonObjectRecord.getString("gender");
                    // The parent branch does not call setLoggedIn, does not log a page view and
                    // does not call sendLoginDeviceCheck; only the student branch does these.
                    SessionManager.getInstance(activity).saveParentDetail(user);

                    // equals is called on notificationType itself, so the activity must have set
                    // it to a non-null value before this response arrives.
                    if (activity.notificationType.equals("attendance")) {
                        activity.startActivity(new Intent(activity, StudentAttendanceParentActivity.class));
                    } else {
                        activity.startActivity(new Intent(activity, ParentDashboardActivvity.class).putExtra("from", "Splash"));
                    }
                } else {
                    JSONObject jsonObjectRecord = response.getJSONObject("records");
                    StudentRecord user = new StudentRecord();
                    user.setStudentId(jsonObjectRecord.getString("student_id"));
                    user.setFirstName(jsonObjectRecord.getString("first_name"));
                    user.setLastName(jsonObjectRecord.getString("last_name"));
                    user.setMobileNumber(jsonObjectRecord.getString("mobile_number"));
                    user.setEmail(jsonObjectRecord.getString("email"));
                    user.setClassId(jsonObjectRecord.getString("class_id"));
                    user.setClassName(jsonObjectRecord.getString("class_name"));
                    user.setGender(jsonObjectRecord.getString("gender"));
                    user.setState(jsonObjectRecord.getString("state"));
                    user.setStateName(jsonObjectRecord.getString("state_name"));
                    user.setCity(jsonObjectRecord.getString("city"));
                    user.setCityName(jsonObjectRecord.getString("city_name"));
                    // Session, session name, referral code and last login are read but not stored.
                    // As in the parent branch, each must be present or the whole student login
                    // stops with no screen started.
                    jsonObjectRecord.getString("session");
                    jsonObjectRecord.getString("session_name");
                    user.setDob(jsonObjectRecord.getString("dob"));
                    user.setMembershipType(jsonObjectRecord.getString("membership_type"));
                    user.setIsEmailVerified(jsonObjectRecord.getString("is_email_verified"));
                    jsonObjectRecord.getString("referral_code");
                    jsonObjectRecord.getString("last_login");
                    user.setPhotoIdProof(jsonObjectRecord.getString("photo_id_proof"));
                    user.setPhotoIdProofStatus(jsonObjectRecord.getString("photo_id_proof_status"));
                    user.setProfilePic(jsonObjectRecord.getString("profile_pic"));
                    user.setProfilePicStatus(jsonObjectRecord.getString("profile_pic_status"));
                    user.setRollNumber(jsonObjectRecord.getString("roll_number"));

                    // The user details and the logged-in flag are both saved before any next
                    // screen is started.
                    SessionManager.getInstance(activity).saveUserDetails(user);
                    SessionManager.getInstance(activity).setLoggedIn(true);

                    SessionManager.getInstance(activity).setClassName(jsonObjectRecord.getString("class_name"));
                    SessionManager.getInstance(activity).setClassId(jsonObjectRecord.getString("class_id"));
                    // The student branch chooses its screen from the intent's "notification"
                    // extra, while the parent branch uses notificationType.
                    if (activity.getIntent().
                            hasExtra("notification")) {
                        activity.startActivity(new Intent(activity, NoticeBoardActivity.class));
                    } else {
                        activity.startActivity(new Intent(activity, MainDashboardActivity.class).putExtra("from", "Splash"));
                    }
                    // pendingMessage is replaced with the current local time in the yyyy-MM-dd
                    // HH:mm:ss pattern, then passed to the page-view log after currentDateTime.
                    activity.pendingMessage = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format
                            (Calendar.getInstance().getTimeInMillis());

                    // The success log passes currentDateTime before pendingMessage. The failure
                    // log below passes the same two values in the reverse order.
                    new ApiClient(activity).logPageView("Splash Screen", "Splash", ApiUrls.checkDeviceIdBothUrl,
                            "Splash Screen", activity.currentDateTime,
                            activity.pendingMessage, "success");
                    activity.sendLoginDeviceCheck();
                }
            } else {

                // pendingStatus is forwarded to LoginActivity as the "loginFrom" extra.
                activity.startActivity(new Intent(activity, LoginActivity.class).putExtra("loginFrom", activity.pendingStatus));
                new ApiClient(activity).logPageView("Splash Screen", "Splash", ApiUrls.checkDeviceIdBothUrl,
                        "Splash Screen", activity.pendingMessage,
                        activity.currentDateTime, "failure");
            }
        } catch (JSONException e) {
            // A parse error leaves the splash screen in place, with no activity started and
            // nothing logged.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String tag, VolleyError error) {
        // On a network error only the version check runs; no screen is started here.
        activity.sendAppVersionCheck("failure");
    }
}
