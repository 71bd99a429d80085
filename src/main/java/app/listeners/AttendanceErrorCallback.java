/*
 * Volley error listener for the attendance screen: on a failed request it closes the activity's
 * loading dialog if one is up and shows the error text.
 */
package app.listeners;

import android.widget.Toast;

import com.welbefen.iitsafalta.activity.StudentAttendanceActivity;
import com.android.volley.VolleyError;
import com.android.volley.Response;

/**
 * Shows a toast and dismisses the loading dialog on network failure.
 */
public class AttendanceErrorCallback implements Response.ErrorListener {
    private final StudentAttendanceActivity activity;
    public AttendanceErrorCallback(StudentAttendanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The null and isShowing checks let this run when no dialog was created or it was already
        // closed.
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing())
            activity.loadingDialog.dismiss();

        // The toast shows error.toString() and uses the activity's base context.
        Toast.makeText(activity.getBaseContext(), error.toString(), Toast.LENGTH_SHORT).show();
    }
}
