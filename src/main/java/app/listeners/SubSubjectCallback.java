/*
 * Fills SubSubjectActivity's list of sub-subjects from the server reply. Each record becomes a
 * SubSubjectItem with its id, name and icon and is appended to subSubjectList. A new
 * SubSubjectAdapter then shows the list in recycle_view_sub_subject, and the outcome goes to
 * logPageStatus.
 */
package app.listeners;

import android.widget.Toast;

import com.welbefen.iitsafalta.activity.SubSubjectActivity;
import com.welbefen.iitsafalta.adapter.SubSubjectAdapter;
import app.network2.ApiCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.VolleyError;
import model.SubSubjectItem;

public final class SubSubjectCallback implements ApiCallback {

    public final SubSubjectActivity activity;

    public SubSubjectCallback(SubSubjectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String tag, JSONObject response) {

        try {
            if (response.getString("flag").equalsIgnoreCase("Y")) {

                JSONArray jsonArray_records = response.getJSONArray("records");
                // The list is not cleared here, so new items are appended after any it already
                // holds; a second reply would show both sets.
                for (int i = 0; i < jsonArray_records.length(); i++) {

                    JSONObject jsonObject = jsonArray_records.getJSONObject(i);
                    SubSubjectItem item = new SubSubjectItem();
                    item.subSubjectId = jsonObject.getString("sub_subject_id");
                    item.subSubjectName = jsonObject.getString("sub_subject_name");
                    item.icon = jsonObject.getString("icon");
                    activity.subSubjectList.add(item);
                }

                // A new adapter is built over the shared list for each reply.
                SubSubjectAdapter mListAdapter = new SubSubjectAdapter(activity, activity.subSubjectList);
                activity.recycle_view_sub_subject.setAdapter(mListAdapter);
                activity.logPageStatus("success");


            } else {
                Toast.makeText(activity, "" + response.getString("message"), Toast.LENGTH_SHORT).show();
                // Logged as "success" whenever the reply parses, whatever its flag; only a network
                // error logs "failure".
                activity.logPageStatus("success");
            }
        } catch (JSONException e) {
            // A parse error stops the loop partway. Items added before it stay in the list, but no
            // adapter is set and nothing is logged.
            e.printStackTrace();
        }

    }

    @Override
    public void onFailure(String tag, VolleyError error) {
        activity.logPageStatus("failure");
    }
}
