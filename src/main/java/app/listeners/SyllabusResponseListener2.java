/*
 * Fills the test syllabus screen from the server reply. On flag "Y", each entry of
 * records.syllabus becomes a SyllabusItem with subject, sub-subject and chapter names, which is
 * added to the activity's shared list. The page log is then sent as success, and a new adapter
 * over that list is set on the recycler. Any other flag shows the message and logs failure, and so
 * does a network failure, without the message.
 */
package app.listeners;

import android.util.Log;
import android.widget.Toast;

import com.welbefen.iitsafalta.activity.MedishikharTestSyllabusParentActivity;
import com.welbefen.iitsafalta.adapter.AnalyserTestSyllabusAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.network2.ApiCallback;
import com.android.volley.VolleyError;
import model.SyllabusItem;

public final class SyllabusResponseListener2 implements ApiCallback {
    public final MedishikharTestSyllabusParentActivity activity;

    public SyllabusResponseListener2(MedishikharTestSyllabusParentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String calledAPi, JSONObject response) {
        try {
            if (response.getString("flag").equalsIgnoreCase("Y")) {
                // Both "records" and its "syllabus" array must exist, or JSONException is thrown
                // before any item is added.
                JSONArray jsonArray = response.getJSONObject("records").getJSONArray("syllabus");
                // Items are added without clearing syllabusItems first, so a second reply adds its
                // entries after the first.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    SyllabusItem item = new SyllabusItem();
                    item.subjectName = jsonObject.getString("subject_name");
                    item.subSubjectName = jsonObject.getString("sub_subject_name");
                    item.chapterName = jsonObject.getString("chapter_name");
                    activity.syllabusItems.add(item);
                }
                // The log goes out before the adapter is set. A JSONException in the loop skips
                // both, and the catch only prints it.
                activity.sendPageLog("success");
                AnalyserTestSyllabusAdapter analyserTestSyllabusAdapter = new AnalyserTestSyllabusAdapter(activity, activity.syllabusItems);
                activity.recycle_syllabus.setAdapter(analyserTestSyllabusAdapter);
            } else {
                Toast.makeText(activity, response.getString("message"), Toast.LENGTH_SHORT).show();
                activity.sendPageLog("failure");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String calledAPi, VolleyError error) {
        // The tag names the syllabus screen, and the message gives only the called API with no
        // detail from the error.
        Log.e("MedishikharTestSyllabusParentActivity", "Volley requester " + calledAPi);
        Log.e("MedishikharTestSyllabusParentActivity", "Volley JSON postThat didn't work!");
        activity.sendPageLog("failure");
    }
}
