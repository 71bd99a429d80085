/*
 * Fills the activity's subjectList from the records of a subject response, one ModuleSubject per
 * record, or toasts the server message when flag is not Y. The list is appended to and never
 * cleared here, and no adapter is notified.
 */
package app.listeners;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.welbefen.iitsafalta.activity.ModuleCompletionActivity;

import model.ModuleSubject;

import app.network2.ApiCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listener for module subject list API response.
 */
public final class ModuleSubjectListener implements ApiCallback {

    private final ModuleCompletionActivity activity;

    public ModuleSubjectListener(ModuleCompletionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String tag, JSONObject response) {
        try {
            String flag = response.getString("flag");
            if (flag.equalsIgnoreCase("Y")) {

                JSONArray jsonArray = response.getJSONArray("records");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject c = jsonArray.getJSONObject(i);

                    // Each record must hold subject_id, subject_name and display_name. A missing
                    // key throws JSONException and stops at that record, keeping the subjects
                    // added before it. Only the id is stored.
                    String SubjectId = c.getString("subject_id");
                    String SubjectTitle = c.getString("subject_name");
                    String SubjectDisplayName = c.getString("display_name");

                    ModuleSubject chapter = new ModuleSubject();

                    chapter.subjectId = SubjectId;

                    activity.subjectList.add(chapter);
                }
            } else {
                Toast.makeText(activity, response.getString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String tag, VolleyError error) {
        error.printStackTrace();
    }
}
