/*
 * Volley error listener for StudentAttendanceParentActivity: it closes the activity's progress
 * dialog and toasts the error's string form.
 */
package app.listeners;

import android.widget.Toast;

import com.welbefen.iitsafalta.activity.StudentAttendanceParentActivity;
import com.android.volley.VolleyError;
import com.android.volley.Response;

public final class StudentAttendanceErrorListener implements Response.ErrorListener {
    public final StudentAttendanceParentActivity activity;

    public StudentAttendanceErrorListener(StudentAttendanceParentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // progressDialog must already exist when an error arrives; the dialog is closed before the
        // message is shown.
        activity.progressDialog.dismiss();
        // The toast uses the base context and the raw VolleyError text, with no user-friendly
        // mapping.
        Toast.makeText(activity.getBaseContext(), error.toString(), Toast.LENGTH_SHORT).show();
    }
}
