/*
 * Handles the notice board list reply. On a "Y" flag each record becomes an AttendanceItem
 * appended to the activity's notices list, success is logged and the adapter is told to redraw.
 * Otherwise the server message is shown and failure is logged. The list is appended to without
 * being cleared first.
 */
package app.listeners;

import android.widget.Toast;

import com.welbefen.iitsafalta.activity.NoticeBoardParentActivity;

import app.network2.ApiCallback;

import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import model.AttendanceItem;

/**
 * Parses the notice board list response and populates the list adapter.
 */
public final class NoticeBoardListListener implements ApiCallback {

    public final NoticeBoardParentActivity activity;

    public NoticeBoardListListener(NoticeBoardParentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String tag, JSONObject response) {
        try {
            if (response.getString("flag").equalsIgnoreCase("Y")) {
                JSONArray records = response.getJSONArray("records");
                for (int i = 0; i < records.length(); i++) {
                    JSONObject record = records.getJSONObject(i);
                    AttendanceItem item = new AttendanceItem();
                    item.id = record.getString("notice_board_id");
                    // class_id is read and discarded, yet a record without it still throws and
                    // stops the loop.
                    record.getString("class_id");
                    item.date = record.getString("notice_date");
                    item.link = record.getString("link");
                    item.description = record.getString("description");
                    item.title = record.getString("title");
                    item.image = record.getString("image");
                    activity.notices.add(item);
                }
                activity.logNoticeView("success");
                activity.noticeBoardAdapter.notifyDataSetChanged();
            } else {
                Toast.makeText(activity, response.getString("message"), 0).show();
                activity.logNoticeView("failure");
            }
        } catch (JSONException parseError) {
            // A missing key stops parsing midway. Items already added stay in the list, but the
            // adapter is not notified and no result is logged.
            parseError.printStackTrace();
        }
    }

    @Override
    public void onFailure(String tag, VolleyError error) {
        activity.logNoticeView("failure");
    }
}
