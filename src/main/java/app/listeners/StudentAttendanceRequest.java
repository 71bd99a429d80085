/*
 * POST request for a student's attendance, built for StudentAttendanceParentActivity with the
 * given response and error listeners. getParams computes its form parameters from the activity
 * each time it is called, so they follow the intent and stored preferences at that moment.
 */
package app.listeners;

import com.welbefen.iitsafalta.activity.StudentAttendanceParentActivity;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Request;
import net.norvivia.StringRequest;
import session.SessionManager;

public final class StudentAttendanceRequest extends StringRequest {

    public final StudentAttendanceParentActivity activity;

    public StudentAttendanceRequest(
            StudentAttendanceParentActivity activity,
            String url,
            AttendanceResponseCallback responseCallback,
            StudentAttendanceErrorListener errorListener) {
        super(Request.Method.POST, url, responseCallback, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        String rollno;
        // A rollno extra on the activity's intent takes priority; otherwise the rollno saved in
        // the SessionManager preferences is used, or an empty string if none is stored.
        if (activity.getIntent().hasExtra("rollno")) {
            rollno = activity.getIntent().getStringExtra("rollno");
        } else {
            rollno = SessionManager.getInstance(activity).prefs.getString("rollno", "");
        }
        params.put("admission_id", rollno);
        params.put("admission_id", rollno);

        // The remaining parameters are fixed strings sent with every request.
        params.put("attendance_value", "1");

        params.put("value", "1");

        params.put("llimit", "0");
        params.put("ulimit", "60");
        return params;
    }
}
