/*
 * Applies the reply to a picture upload in UserProfileActivity. On a "Y" flag it shows the
 * message, builds a StudentRecord from the activity's profile fields plus session values, and puts
 * the returned URL into the profile picture or the ID proof depending on uploadType. It then loads
 * that URL into the matching image view, saves the record to the session and refetches the profile
 * through a new UserProfileResponseListener. Other flags and network errors log a failure.
 */
package app.listeners;

import android.widget.Toast;

import app.network2.ApiCallback;
import app.network2.ApiUrls;

import com.welbefen.iitsafalta.activity.UserProfileActivity;

import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.VolleyError;
import com.squareup.picasso.Picasso;
import session.SessionManager;
import model.StudentRecord;

public final class ProfilePictureResponse implements ApiCallback {

    private final UserProfileActivity activity;

    public ProfilePictureResponse(UserProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(String requestTag, JSONObject response) {
        try {
            if (response.getString("flag")
                    .equalsIgnoreCase("Y")) {

                Toast.makeText(
                        activity,
                        "" + response.getString("message"),
                        Toast.LENGTH_SHORT
                ).show();

                // Every field is filled explicitly: the first ten from the activity and the rest
                // from the student stored in the session.
                StudentRecord student =
                        new StudentRecord();

                student.studentId = activity.studentId;
                student.firstName = activity.firstName;
                student.lastName = activity.lastName;
                student.email = activity.email;
                student.mobileNumber = activity.mobileNumber;
                student.gender = activity.gender;
                student.dob = activity.dob;
                student.address = activity.address;
                student.city = activity.city;
                student.state = activity.state;
                student.pincode = SessionManager.getInstance(activity).getUserDetails().pincode;
                student.schoolName = SessionManager.getInstance(activity).getUserDetails().schoolName;
                student.fatherName = SessionManager.getInstance(activity).getUserDetails().fatherName;
                student.motherName = SessionManager.getInstance(activity).getUserDetails().motherName;
                // The pincode, school and parent names above, className, both keys and the URL
                // that was not uploaded are copied from the student already stored in the session.
                student.className =
                        SessionManager.getInstance(
                                activity
                        ).getUserDetails().className;

                // Only the exact, case-sensitive value "profile" updates the profile picture; any
                // other value is treated as an ID proof upload, and a null uploadType throws
                // NullPointerException here.
                if (activity.uploadType.equals("profile")) {

                    student.profilePic = response.getString("url");
                    student.profilePictureKey =
                            SessionManager.getInstance(
                                    activity
                            ).getUserDetails().profilePictureKey;
                    student.photoIdProof =
                            SessionManager.getInstance(
                                    activity
                            ).getUserDetails().photoIdProof;
                    student.idProofKey =
                            SessionManager.getInstance(
                                    activity
                            ).getUserDetails().idProofKey;

                    // The null callback means Picasso reports neither success nor failure of the
                    // image load.
                    Picasso.get().load(response.getString("url")).into(activity.profile_picture, null);

                } else {
                    student.photoIdProof = response.getString("url");
                    student.idProofKey =
                            SessionManager.getInstance(
                                    activity
                            ).getUserDetails().idProofKey;
                    student.profilePic =
                            SessionManager.getInstance(
                                    activity
                            ).getUserDetails().profilePic;
                    student.profilePictureKey =
                            SessionManager.getInstance(
                                    activity
                            ).getUserDetails().profilePictureKey;
                    Picasso.get().load(response.getString("url")).into(activity.id_proof_photo, null);
                }

                // The record is saved before the refetch starts, and apiCaller is replaced before
                // fetchProfile is called.
                SessionManager.getInstance(activity)
                        .saveUserDetails(student);

                activity.apiCaller =
                        new UserProfileResponseListener(activity);

                activity.fetchProfile();

                // The success log names the upload kind, such as "Update profile Picture", while
                // both failure logs always say "Update Profile Picture".
                activity.logPageVisit(
                        "Update " + activity.uploadType + " Picture",
                        ApiUrls.uploadProfilePicS3Url,
                        "success"
                );

            } else {

                Toast.makeText(
                        activity,
                        "" + response.getString("message"),
                        Toast.LENGTH_SHORT
                ).show();

                activity.logPageVisit(
                        "Update Profile Picture",
                        ApiUrls.uploadProfilePicS3Url,
                        "failure"
                );
            }

        } catch (JSONException e) {
            // A missing flag, message or url key reaches the caller as an unchecked JSONException;
            // if url is missing, the session is not updated.
            throw sneakyThrow(e);
        }
    }

    @Override
    public final void onFailure(String requestTag, VolleyError error) {
        // Only the stack trace is printed; no toast is shown for network errors.
        error.printStackTrace();

        activity.logPageVisit(
                "Update Profile Picture",
                ApiUrls.uploadProfilePicS3Url,
                "failure"
        );
    }

    // Rethrows the checked exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original exception object is thrown unchanged
        // and nothing is ever returned.
        throw (T) thrown;
    }
}
