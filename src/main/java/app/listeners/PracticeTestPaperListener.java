/*
 * Adds paper types from a reply to the practice test screen's list and refreshes the adapter the
 * activity already holds. Each record's id and name become a PaperTypeItem. A Y flag, in any case,
 * reports success through trackPaperTypeView, while any other flag or a transport failure reports
 * failure.
 */
package app.listeners;

import android.widget.Toast;

import com.welbefen.iitsafalta.activity.PracticeTestPaperActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.network2.ApiCallback;
import com.android.volley.VolleyError;
import model.PaperTypeItem;

public final class PracticeTestPaperListener implements ApiCallback {
    public final PracticeTestPaperActivity activity;

    public PracticeTestPaperListener(PracticeTestPaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String tag, JSONObject response) {
        try 
        {
            if (response.getString("flag").equalsIgnoreCase("Y")) 
            {
                // Items are appended without clearing paperTypeList, so repeated replies add the
                // same types again.
                JSONArray paperTypeArray = response.getJSONArray("records");

                for (int i = 0; i < paperTypeArray.length(); i++) 
                {
                    JSONObject segmentResponce = paperTypeArray.getJSONObject(i);
                    PaperTypeItem paperTypeItem = new PaperTypeItem();
                    paperTypeItem.id = segmentResponce.getString("id");
                    paperTypeItem.name = segmentResponce.getString("name");
                    activity.paperTypeList.add(paperTypeItem);
                }
                activity.trackPaperTypeView("success");
                // No new adapter is made here: paperTypeAdapter must already be set on the
                // activity before this reply arrives.
                activity.paperTypeAdapter.notifyDataSetChanged();
            } else {
                Toast.makeText(activity, response.getString("message"), Toast.LENGTH_SHORT).show();
                activity.trackPaperTypeView("failure");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String tag, VolleyError error) {
        activity.trackPaperTypeView("failure");
    }
}
