/*
 * Fills the activity's chapter list from a module-completion reply and binds it to recycle_module
 * through a new ModuleCompletionAdapter, which is kept on the activity as moduleAdapter. Records
 * are read only when the flag is Y, in any case, and chapters with no questions are left out. Any
 * other flag toasts the server message.
 */
package app.listeners;

import android.widget.Toast;

import com.welbefen.iitsafalta.activity.ModuleCompletionLevel2Activity;
import com.welbefen.iitsafalta.adapter.ModuleCompletionAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.network2.ApiCallback;
import com.android.volley.VolleyError;
import model.ModuleCompletionItem;

public final class ModuleCompletionListener2 implements ApiCallback {
    public final ModuleCompletionLevel2Activity activity;

    public ModuleCompletionListener2(ModuleCompletionLevel2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String tag, JSONObject response) {
        try {
            if (response.getString("flag").equalsIgnoreCase("Y")) {
                JSONArray segmentarray = response.getJSONArray("records");

                // The list is not cleared here, so each successful reply appends to what the
                // activity already holds.
                for (int j = 0; j < segmentarray.length(); j++) {
                    JSONObject objRec = segmentarray.getJSONObject(j);
                    // Strings are compared exactly: a total_questions of 0 skips the chapter, but
                    // 00 or 0.0 would keep it.
                    if (!objRec.getString("total_questions".toString()).equals("0")) {
                        ModuleCompletionItem moduleItem = new ModuleCompletionItem();
                        moduleItem.id = objRec.getString("id".toString());
                        moduleItem.title = objRec.getString("chapter_name".toString());
                        moduleItem.percentage = objRec.getString("percentage".toString());
                        moduleItem.totalQuestions = objRec.getString("total_questions".toString());
                        moduleItem.totalAttempt = objRec.getString("total_attempt".toString());
                        activity.chapterList.add(moduleItem);
                    }
                }

                activity.moduleAdapter = new ModuleCompletionAdapter(activity, activity.chapterList);
                activity.recycle_module.setAdapter(activity.moduleAdapter);
            } else {
                Toast.makeText(activity, response.getString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // A missing key stops the loop. Chapters added before it stay in the list, yet no
            // adapter is bound.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String tag, VolleyError error) {
        error.printStackTrace();

    }
}
