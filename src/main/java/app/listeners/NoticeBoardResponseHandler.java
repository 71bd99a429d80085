/*
 * Parses the notice board API response into AttendanceItem objects, appends them to the activity's
 * notices list, then logs the view outcome and refreshes the adapter. A flag of "Y" counts as
 * success; any other flag shows the server message and logs failure, and so does a network error.
 * A JSONException part-way through stops parsing and skips both logging and the refresh, but items
 * added before the error stay in the list.
 */
package app.listeners;

import android.widget.Toast;

import app.network2.ApiCallback;

import model.AttendanceItem;

import com.welbefen.iitsafalta.activity.NoticeBoardActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.VolleyError;


public final class NoticeBoardResponseHandler implements ApiCallback {
    public final NoticeBoardActivity activity;

    public NoticeBoardResponseHandler(NoticeBoardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String requestTag, JSONObject response) {
        try {
            if (response.getString("flag").equalsIgnoreCase("Y")) {
                JSONArray jsonArray = response.getJSONArray("records");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    AttendanceItem noticeModel = new AttendanceItem();
                    noticeModel.setId(jsonObject.getString("notice_board_id"));
                    // The value is discarded, but the read still throws if class_id is missing,
                    // which ends the whole parse.
                    jsonObject.getString("class_id");
                    noticeModel.setDate(jsonObject.getString("notice_date"));
                    noticeModel.setLink(jsonObject.getString("link"));
                    noticeModel.setDescription(jsonObject.getString("description"));
                    noticeModel.setTitle(jsonObject.getString("title"));
                    noticeModel.setImage(jsonObject.getString("image"));
                    this.activity.notices.add(noticeModel);
                }

                activity.logNoticeView("success");
                // The list was changed directly rather than through the adapter, so the adapter
                // has to be told to redraw.
                activity.noticeBoardAdapter.notifyDataSetChanged();
            } else {
                Toast.makeText(this.activity, response.getString("message"), Toast.LENGTH_SHORT).show();
                activity.logNoticeView("failure");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String requestTag, VolleyError error) {
        activity.logNoticeView("failure");
    }
}
