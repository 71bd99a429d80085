/*
 * Loads notifications into the notice screen. On flag Y each element of 'records' becomes an
 * AttendanceItem appended to the activity's noticeList. Success is then logged through
 * logNotificationView, and a new NotificationAdapter over that list is set on
 * recycle_notice_board. A non-Y flag toasts the message and logs failure, and so does a transport
 * error.
 */
package app.listeners;

import android.widget.Toast;

import com.welbefen.iitsafalta.activity.NormalNotificationActivity;
import com.welbefen.iitsafalta.adapter.NotificationAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.network2.ApiCallback;
import com.android.volley.VolleyError;
import model.AttendanceItem;

/**
 * Callback that fills the activity's notice list from the response and shows
 * it in the RecyclerView.
 */
public final class NormalNotificationResponseListener implements ApiCallback {

    public final NormalNotificationActivity activity;

    public NormalNotificationResponseListener(NormalNotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String requester, JSONObject response) {
        try {
            String flag = response.getString("flag");
            if (flag.equalsIgnoreCase("Y")) {
                // noticeList is appended to, not cleared. A second successful response adds its
                // records after those already there, so duplicates can appear.
                JSONArray jarray = response.getJSONArray("records");

                for (int i = 0; i < jarray.length(); i++) {
                    JSONObject jsonobject = jarray.getJSONObject(i);

                    // Every key read below is required. For example, if the third record lacks
                    // 'url', the first two items stay in noticeList, the exception is swallowed,
                    // no adapter is set and nothing is logged.
                    AttendanceItem noticeItem = new AttendanceItem();

                    String notificationId = jsonobject.getString("notification_id");
                    String userMsg = jsonobject.getString("title");
                    String meaalage = jsonobject.getString("description");
                    String msg_image = jsonobject.getString("image");
                    String url = jsonobject.getString("url");
                    String msg_status = jsonobject.getString("msg_status");
                    String type = jsonobject.getString("type");

                    // The 'title', 'description' and 'url' keys map to the item's title,
                    // description and link.
                    noticeItem.setId(notificationId);
                    noticeItem.setTitle(userMsg);
                    noticeItem.setDescription(meaalage);
                    noticeItem.setImage(msg_image);
                    noticeItem.setLink(url);
                    noticeItem.setStatus(msg_status);
                    noticeItem.setType(type);
                    activity.noticeList.add(noticeItem);

                }

                // Logged before the adapter is built. An empty 'records' array still logs success
                // and shows an empty list.
                activity.logNotificationView("success");

                NotificationAdapter notificationAdapter = new NotificationAdapter(activity, activity.noticeList);
                activity.recycle_notice_board.setAdapter(notificationAdapter);
            } else {
                String message = response.getString("message");
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                activity.logNotificationView("failure");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String requester, VolleyError error) {
        // Transport errors log failure without a toast.
        activity.logNotificationView("failure");
    }
}
