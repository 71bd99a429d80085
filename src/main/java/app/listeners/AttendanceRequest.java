/*
 * Builds the request sent to the attendance URL, whose form values are the signed-in student's
 * roll number plus fixed attendance and paging values. The activity is kept only so getParams can
 * reach the session store.
 */
package app.listeners;

import com.welbefen.iitsafalta.activity.StudentAttendanceActivity;

import net.norvivia.StringRequest;
import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;
import session.SessionManager;

public final class AttendanceRequest extends StringRequest {

    public final StudentAttendanceActivity activity;

    public AttendanceRequest(StudentAttendanceActivity activity, String url,
                             Response.Listener<String> listener,
                             Response.ErrorListener errorListener) {
        // 1 is the POST method
        super(1, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map<String, String> getParams() {
        // Posting parameters to att url.

        final HashMap<String, String> params = new HashMap<>();

        // Read again on each call under the key rollno with an empty default, so a missing roll
        // number is sent as an empty admission_id.
        String num = SessionManager.getInstance(activity).prefs.getString("rollno", "");

        params.put("admission_id", num);
        params.put("attendance_value", "1");
        params.put("value", "1");
        params.put("llimit", "0");
        params.put("ulimit", "10");

        return params;
    }
}
