/*
 * Handles the raw attendance reply. It dismisses the loading dialog if it is showing and parses
 * the string as JSON. When status is "1", each data entry becomes an AttendanceItem appended to
 * the activity's attendanceList, and a new AttendanceAdapter over the whole list is set on the
 * recycler.
 */
package app.listeners;

import com.welbefen.iitsafalta.activity.StudentAttendanceActivity;
import com.welbefen.iitsafalta.adapter.AttendanceAdapter;


import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import model.AttendanceItem;

/**
 * Parses the attendance response and populates the attendance list view.
 */
public final class StudentAttendanceResponseListener implements Response.Listener {
    public final StudentAttendanceActivity activity;

    public StudentAttendanceResponseListener(StudentAttendanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object result) {
        // The raw Listener passes an Object, so the request must deliver a String. Otherwise this
        // cast throws, and the JSONException catch does not handle it.
        String response = (String) result;
        try {
            // The dialog is closed before parsing, so it goes away even if the body is not valid
            // JSON.
            if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
                activity.loadingDialog.dismiss();
            }
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getString("status").equalsIgnoreCase("1")) {
                JSONArray array = jsonObject.getJSONArray("data");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject obj = array.getJSONObject(i);
                    AttendanceItem item = new AttendanceItem();
                    item.id = obj.getString("id");
                    item.date = obj.getString("datetime");
                    item.description = obj.getString("message");
                    item.type = obj.getString("attendance_type");
                    activity.attendanceList.add(item);
                }
                // A new adapter is built for each reply; since the list is only appended to,
                // earlier entries stay. Any other status leaves the list and the view untouched.
                AttendanceAdapter attendanceAdapter = new AttendanceAdapter(activity, activity.attendanceList);
                activity.recycle_notice_board.setAdapter(attendanceAdapter);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
