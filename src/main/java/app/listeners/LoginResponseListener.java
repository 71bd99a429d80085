/*
 * Turns a login response into stored session data and the matching dashboard. For flag Y, 'type'
 * picks the path. A student's 'records' fields go into a StudentRecord, saved through the
 * SessionManager singleton with the logged-in flag, class and roll number, before
 * MainDashboardActivity opens. Any other type is handled as a parent: a ParentRecord and the roll
 * number are saved, and ParentDashboardActivvity opens. Flag D passes an id and 'mobile_model_no'
 * to the activity's showDeviceRemoveDialog. Any other flag toasts the server message.
 */
package app.listeners;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.welbefen.iitsafalta.activity.LoginActivity;
import com.welbefen.iitsafalta.activity.MainDashboardActivity;
import com.welbefen.iitsafalta.activity.ParentDashboardActivvity;

import org.json.JSONException;
import org.json.JSONObject;

import app.network2.ApiCallback;
import com.android.volley.VolleyError;
import session.SessionManager;
import model.StudentRecord;
import model.ParentRecord;

public final class LoginResponseListener implements ApiCallback {

    /**
     * Supplies the log tag, the Context for SessionManager and toasts, and starts the next screen.
     */
    public final LoginActivity activity;

    public LoginResponseListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String requester, JSONObject response) {
        Log.d(activity.tag, "" + response);
        try {
            // Every lookup below uses getString or getJSONObject, which throw on a missing key.
            // One absent field stops its branch at that point. For example, a missing 'dob' means
            // no session is saved and no screen opens.
            String flag = response.getString("flag");
            if (flag.equalsIgnoreCase("Y")) {
                // Only a case-insensitive "student" takes the student path. Any other value,
                // including a misspelling, is handled as a parent.
                String type = response.getString("type");
                if (type.equalsIgnoreCase("student")) {
                    JSONObject jsonObject = response.getJSONObject("records");

                    StudentRecord student = new StudentRecord();

                    String student_id = jsonObject.getString("student_id");
                    student.setStudentId(student_id);

                    String first_name = jsonObject.getString("first_name");
                    student.setFirstName(first_name);

                    String last_name = jsonObject.getString("last_name");
                    student.setLastName(last_name);

                    String mobile_number = jsonObject.getString("mobile_number");
                    student.setMobileNumber(mobile_number);

                    String roll_number = jsonObject.getString("roll_number");
                    student.setRollNumber(roll_number);

                    String email = jsonObject.getString("email");
                    student.setEmail(email);

                    String class_id = jsonObject.getString("class_id");
                    student.setClassId(class_id);

                    String class_name = jsonObject.getString("class_name");
                    student.setClassName(class_name);

                    String gender = jsonObject.getString("gender");
                    student.setGender(gender);

                    String state = jsonObject.getString("state");
                    student.setState(state);

                    String state_name = jsonObject.getString("state_name");
                    student.setStateName(state_name);

                    String city = jsonObject.getString("city");
                    student.setCity(city);

                    String cityy_name = jsonObject.getString("city_name");
                    student.setCityName(cityy_name);

                    // getString still requires 'session' and 'session_name' (and later
                    // 'referral_code' and 'last_login') to be present. A missing one throws before
                    // saveUserDetails runs.
                    String session = jsonObject.getString("session");


                    String session_name = jsonObject.getString("session_name");

                    String dob = jsonObject.getString("dob");
                    student.setDob(dob);

                    String membership_type = jsonObject.getString("membership_type");
                    student.setMembershipType(membership_type);

                    String is_email_verified = jsonObject.getString("is_email_verified");
                    student.setIsEmailVerified(is_email_verified);

                    String referral_code = jsonObject.getString("referral_code");

                    String last_login = jsonObject.getString("last_login");

                    String photo_id_proof = jsonObject.getString("photo_id_proof");
                    student.setPhotoIdProof(photo_id_proof);

                    String photo_id_proof_status = jsonObject.getString("photo_id_proof_status");
                    student.setPhotoIdProofStatus(photo_id_proof_status);

                    String profile_pic = jsonObject.getString("profile_pic");
                    student.setProfilePic(profile_pic);

                    String profile_pic_status = jsonObject.getString("profile_pic_status");
                    student.setProfilePicStatus(profile_pic_status);

                    // The record is saved before setLoggedIn(true), so the flag is only set once
                    // the details are stored. Class name, class id and roll number are then stored
                    // on their own, read again from the same JSON object.
                    SessionManager.getInstance(activity).saveUserDetails(student);

                    SessionManager.getInstance(activity).setLoggedIn(true);

                    SessionManager.getInstance(activity).setClassName(jsonObject.getString("class_name"));

                    SessionManager.getInstance(activity).setClassId(jsonObject.getString("class_id"));

                    SessionManager.getInstance(activity).setRollNo(jsonObject.getString("roll_number"));

                    // The 'from' extra is "Splash" on both the student and the parent paths.
                    activity.startActivity(new Intent(activity, MainDashboardActivity.class).putExtra("from", "Splash"));
                } else {
                    // Only parent_id, first_name and last_name go into the ParentRecord.
                    // mobile_number, address, email, roll_number and gender are still required
                    // keys, since getString throws on any missing one.
                    JSONObject jsonObject = response.getJSONObject("records");

                    ParentRecord parent = new ParentRecord();

                    String parent_id = jsonObject.getString("parent_id");
                    parent.setParentId(parent_id);

                    String first_name = jsonObject.getString("first_name");
                    parent.setFirstName(first_name);

                    String last_name = jsonObject.getString("last_name");
                    parent.setLastName(last_name);

                    String mobile_number = jsonObject.getString("mobile_number");

                    String address = jsonObject.getString("address");

                    String email = jsonObject.getString("email");

                    String roll_number = jsonObject.getString("roll_number");

                    String gender = jsonObject.getString("gender");

                    // The roll number is written to SessionManager before the ParentRecord is
                    // saved.
                    SessionManager.getInstance(activity).setRollNo(jsonObject.getString("roll_number"));

                    SessionManager.getInstance(activity).saveParentDetail(parent);

                    activity.startActivity(new Intent(activity, ParentDashboardActivvity.class).putExtra("from", "Splash"));
                }
            } else if (flag.equalsIgnoreCase("D")) {
                if (response.getString("type").equalsIgnoreCase("student")) {
                    JSONObject jsonObject = response.getJSONObject("records");
                    String student_id = jsonObject.getString("student_id");
                    String mobile_number = jsonObject.getString("mobile_number");
                    String mobile_model_no = jsonObject.getString("mobile_model_no");
                    activity.showDeviceRemoveDialog(student_id, mobile_model_no, "student");
                    // The server message is toasted in addition to showing the dialog.
                    Toast.makeText(activity, "" + response.getString("message"), Toast.LENGTH_SHORT).show();
                } else {
                    JSONObject jsonObject = response.getJSONObject("records");
                    String parent_id = jsonObject.getString("parent_id");
                    String mobile_model_no = jsonObject.getString("mobile_model_no");
                    activity.showDeviceRemoveDialog(parent_id, mobile_model_no, "parent");
                    Toast.makeText(activity, "" + response.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } else {
                // Any flag other than Y or D only shows the server message.
                Toast.makeText(activity, "" + response.getString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String requester, VolleyError error) {
        // Transport errors are only printed; no toast is shown and no activity method is called.
        error.printStackTrace();
    }
}
