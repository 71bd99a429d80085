/*
 * Builds the exercise list for ModuleCompletionLevel3Activity from a completion response, skipping
 * exercises with no questions, and attaches a new ModuleCompletionAdapter to recycle_module. Rows
 * are appended to whatever exerciseList already holds, since the list is not cleared here. A flag
 * other than Y shows the server message; parse and network errors are only printed.
 */
package app.listeners;

import android.widget.Toast;

import app.network2.ApiCallback;

import com.welbefen.iitsafalta.activity.ModuleCompletionLevel3Activity;
import com.welbefen.iitsafalta.adapter.ModuleCompletionAdapter;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.VolleyError;
import model.ModuleCompletionItem;


public final class ModuleCompletionLevel3Listener implements ApiCallback {
    public final ModuleCompletionLevel3Activity activity;

    public ModuleCompletionLevel3Listener(ModuleCompletionLevel3Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String tag, JSONObject response) {

        try {

            if (response.getString("flag").equalsIgnoreCase("Y")) {
                JSONArray jsonArray = response.getJSONArray("records");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                    // Exercises without questions are not listed
                    if (!jsonObject.getString("total_questions").equals("0")) {
                        ModuleCompletionItem moduleCompletionItem
                                = new ModuleCompletionItem();
                        moduleCompletionItem.id = jsonObject.getString("id");
                        moduleCompletionItem.title = jsonObject.getString("exercise_name");
                        // The percentage and counts are kept as the server's strings; no number
                        // parsing happens here.
                        moduleCompletionItem.percentage = jsonObject.getString("percentage");
                        moduleCompletionItem.totalQuestions = jsonObject.getString("total_questions");
                        moduleCompletionItem.totalAttempt = jsonObject.getString("total_attempt");

                        activity.exerciseList.add(moduleCompletionItem);
                    }

                }
                // The adapter is created after the loop, so it is attached even when every
                // exercise was skipped and the list is empty.
                activity.moduleAdapter = new ModuleCompletionAdapter(activity, activity.exerciseList);
                activity.recycle_module.setAdapter(activity.moduleAdapter);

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
