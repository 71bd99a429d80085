/*
 * Redisplays the notice list after a request returns. On flag Y the activity's existing noticeList
 * is wrapped in a new NotificationAdapter and set on recycle_notice_board. Otherwise the server
 * message is toasted. A transport failure is reported through logNotificationView with "failure".
 */
package app.listeners;

import android.widget.Toast;

import com.welbefen.iitsafalta.activity.NormalNotificationActivity;
import com.welbefen.iitsafalta.adapter.NotificationAdapter;

import org.json.JSONException;
import org.json.JSONObject;

import app.network2.ApiCallback;
import com.android.volley.VolleyError;

/**
 * Callback that rebuilds the adapter from the activity's current noticeList
 * without reading any records from the response.
 */
public final class NormalNotificationRefreshListener implements ApiCallback {

    public final NormalNotificationActivity activity;

    public NormalNotificationRefreshListener(NormalNotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String requester, JSONObject response) {
        try {
            String flag = response.getString("flag");
            if (flag.equalsIgnoreCase("Y")) {
                // No records are read from the response. The new adapter shows whatever noticeList
                // holds at this moment, even if it is empty.
                NotificationAdapter notificationAdapter = new NotificationAdapter(activity, activity.noticeList);
                activity.recycle_notice_board.setAdapter(notificationAdapter);
            } else {
                // getString throws if 'message' is missing; the catch then prints the trace and no
                // toast appears.
                String message = response.getString("message");
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String requester, VolleyError error) {
        activity.logNotificationView("failure");
    }
}
