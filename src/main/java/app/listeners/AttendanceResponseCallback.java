/*
 * Parses the attendance list reply. It dismisses the progress dialog, then, when status is "1",
 * turns each entry of data into an AttendanceItem that is appended to the activity's list, and
 * binds a new adapter over that list. Any other status shows the server's msg text as a toast.
 */
package app.listeners;

import android.widget.Toast;

import com.welbefen.iitsafalta.activity.StudentAttendanceParentActivity;
import com.welbefen.iitsafalta.adapter.AttendanceAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;
import model.AttendanceItem;

public final class AttendanceResponseCallback implements Response.Listener<String> {
    public final StudentAttendanceParentActivity activity;

    public AttendanceResponseCallback(StudentAttendanceParentActivity act) { activity = act; }

    @Override public final void onResponse(String response) {
                String resStr = response;
                // The dialog is dismissed before parsing, so it closes even when the status is not
                // "1" or the JSON cannot be read.
                activity.progressDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(resStr);
                    if (jsonObject.getString("status").equalsIgnoreCase("1")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);
                            AttendanceItem model = new AttendanceItem();
                            model.id = object.getString("id");
                            model.date = object.getString("datetime");
                            model.description = object.getString("message");
                            model.type = object.getString("attendance_type");
                            // The list is not cleared here, so a second reply appends to the
                            // entries already held.
                            activity.attendanceList.add(model);
                        }
                        activity.attendanceAdapter = new AttendanceAdapter(activity, activity.attendanceList);
                        activity.recycle_notice_board.setAdapter(activity.attendanceAdapter);
                    } else {
                        Toast.makeText(activity, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) { e.printStackTrace(); }
            }
}
