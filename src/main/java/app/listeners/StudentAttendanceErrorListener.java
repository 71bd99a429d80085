package app.listeners;

import android.widget.Toast;

import com.welbefen.iitsafalta.activity.StudentAttendanceParentActivity;

public final class StudentAttendanceErrorListener implements v3.q_2.a_2 {
    public final StudentAttendanceParentActivity activity;

    public StudentAttendanceErrorListener(StudentAttendanceParentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(v3.u_2 error) {
        activity.progressDialog.dismiss();
        Toast.makeText(activity.getBaseContext(), error.toString(), Toast.LENGTH_SHORT).show();
    }
}
