/*
 * Wraps the app's private preferences file to keep the login session: flags, class ids, QR login
 * values, and the parent and student records stored as Gson JSON. Each setter puts its values on
 * the shared editor and commits before returning. The getters read straight from the preferences,
 * so a fresh instance sees whatever any earlier one committed. The two save methods also set the
 * login flag, and the record getters turn the stored JSON back into objects.
 */
package session;

import android.content.Context;
import android.content.SharedPreferences;

import model.ParentRecord;
import model.StudentRecord;
import com.google.gson.Gson;

/**
 * The type Session prefrences.
 */
public final class SessionManager {
    // SharedPreferences file name
    private static final String PREF_NAME = "NTSE";
    // Shared Preferences
    public SharedPreferences prefs;
    // Editor for Shared preferences
    public SharedPreferences.Editor editor;

    /**
     * A new wrapper each call; the preferences behind it are shared through the context.
     */
    public static SessionManager getInstance(Context context) {
        // Nothing is cached: two calls give two objects with separate editors, and both commit to
        // the same file.
        return new SessionManager(context);
    }

    public SessionManager(Context context) {
        // Shared pref mode
        int PRIVATE_MODE = 0;
        // Mode 0 is Context.MODE_PRIVATE.
        prefs = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        // One editor is shared by every setter. Any pending put is written by whichever method
        // commits next, and each commit writes synchronously.
        editor = prefs.edit();
    }



    /**
     * Returns an empty string until a class id has been saved. The other string getters follow the
     * same rule.
     */
    public String getClassId() {
        return prefs.getString("class_id", "");
    }


    public String getClassName() {
        return prefs.getString("class_name", "");
    }

    /**
     * Stores the given value under app_pin; this class has no reader for that key.
     */
    public void setAppPin(String classId) {
        editor.putString("app_pin", classId);
        editor.commit();
    }



    public void setClassId(String classId) {
        editor.putString("class_id", classId);
        editor.commit();
    }


    public void setClassName(String className) {
        editor.putString("class_name", className);
        editor.commit();
    }


    public void setLoggedIn(boolean isLogin) {
        // Same key that saveParentDetail and saveUserDetails set to true, so either save also
        // marks the session logged in.
        editor.putBoolean("islogin", isLogin);
        editor.commit();
    }

    /**
     * Kept apart from islogin, so the QR login flag does not change the ordinary login state.
     */
    public void setQrLogin(boolean isLogin) {
        editor.putBoolean("qr_login", isLogin);
        editor.commit();
    }


    /**
     * Save parent detail.
     *
     * @param parentRecord the parent record
     */
    public void saveParentDetail(ParentRecord parentRecord) {
        // The login flag and the record are written in one commit, so both are stored together.
        editor.putBoolean("islogin", true);
        Gson gso = new Gson();
        // The string from Gson is kept under parent_detail and is read back by getParentDetail.
        String response = gso.toJson(parentRecord);
        editor.putString("parent_detail", response);
        editor.commit();
    }


    /**
     * Sets qr last login.
     *
     * @param qr_last_login the qr last login
     */
    public void setQrLastLogin(String qr_last_login) {
        // qr_last_login and qr_login_from, like qr_login and app_pin, are only written by this
        // class, never read.
        editor.putString("qr_last_login", qr_last_login);
        editor.commit();
    }

    /**
     * Sets qr login from.
     *
     * @param loginFrom the login from
     */
    public void setQrLoginFrom(String loginFrom) {
        editor.putString("qr_login_from", loginFrom);
        editor.commit();
    }

    /**
     * Gets parent detail.
     *
     * @return the parent detail
     */
    public ParentRecord getParentDetail() {
        Gson gson = new Gson();
        // If nothing was saved, an empty string is handed to Gson.
        String json = prefs.getString("parent_detail", "");
        // Gson returns null for an empty string, so before the first saveParentDetail this returns
        // null and callers have to check for it.
        return gson.fromJson(json, ParentRecord.class);
    }


    /**
     * Sets roll no.
     *
     * @param roll the roll
     */
    public void setRollNo(String roll) {
        // Written under rollno, separate from the rollNumber inside the saved student JSON;
        // updating one does not touch the other.
        editor.putString("rollno", roll);
        editor.commit();
    }


    /**
     * Gets user details.
     *
     * @return the user details
     */
    public StudentRecord getUserDetails() {
        Gson gson = new Gson();
        String json = prefs.getString("userdetails", "");
        // Returns null until saveUserDetails has run, for the same empty-string reason as
        // getParentDetail.
        return gson.fromJson(json, StudentRecord.class);
    }


    /**
     * Save user details.
     *
     * @param studentRecord the studentRecord
     */
    public void saveUserDetails(StudentRecord studentRecord) {
        // A student save marks the session logged in even if setLoggedIn(false) was called
        // earlier; only a later setLoggedIn(false) clears it again.
        editor.putBoolean("islogin", true);
        Gson gso = new Gson();
        // Stored under userdetails, the key getUserDetails reads.
        String response = gso.toJson(studentRecord);
        editor.putString("userdetails", response);
        editor.commit();
    }

    /**
     * class_drop_id is a separate key from class_id, so the two can hold different classes.
     */
    public String getClassDropId() {
        return prefs.getString("class_drop_id", "");
    }

    public void setClassDropId(String classId) {
        editor.putString("class_drop_id", classId);
        editor.commit();
    }

}
