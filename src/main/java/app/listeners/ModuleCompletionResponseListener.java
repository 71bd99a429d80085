/*
 * Builds the module completion list of a ModuleCompletionLevel1Activity from a response, skipping
 * modules with no questions. Each success replaces moduleList with a new list and sets a new
 * ModuleCompletionAdapter over it on recycle_module. A non-Y flag shows the server message, and
 * network errors are only printed.
 */
package app.listeners;

import android.widget.Toast;

import app.network2.ApiCallback;

import com.welbefen.iitsafalta.activity.ModuleCompletionLevel1Activity;
import com.welbefen.iitsafalta.adapter.ModuleCompletionAdapter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.VolleyError;
import model.ModuleCompletionItem;


public final class ModuleCompletionResponseListener implements ApiCallback {

    private final ModuleCompletionLevel1Activity moduleCompletionActivity;

    public ModuleCompletionResponseListener(ModuleCompletionLevel1Activity moduleCompletionActivity) {
        this.moduleCompletionActivity = moduleCompletionActivity;
    }

    @Override
    public void onSuccess(String requester, JSONObject response) {
        try {
            if (response.getString("flag").equalsIgnoreCase("Y")) {
                // A new list object is made on each success, so an adapter built earlier keeps the
                // list it was given.
                moduleCompletionActivity.moduleList = new ArrayList<>();
                moduleCompletionActivity.moduleList.clear();

                JSONArray moduleArray = response.getJSONArray("records");
                for (int i = 0; i < moduleArray.length(); i++) {
                    JSONObject jsonObject = moduleArray.getJSONObject(i);
                    // This is a string compare, so only the exact text "0" is skipped. Values such
                    // as "00" would be kept.
                    if (!jsonObject.getString("total_questions").equals("0")) {
                        ModuleCompletionItem moduleCompletionItem = new ModuleCompletionItem();
                        moduleCompletionItem.id = jsonObject.getString("id");
                        moduleCompletionItem.title = jsonObject.getString("module_name");
                        moduleCompletionItem.percentage = jsonObject.getString("percentage");
                        moduleCompletionItem.totalQuestions = jsonObject.getString("total_questions");
                        // The attempt count is read from the key totalAttempts, in the spelling
                        // this response uses.
                        moduleCompletionItem.totalAttempt = jsonObject.getString("totalAttempts");
                        moduleCompletionActivity.moduleList.add(moduleCompletionItem);
                    }
                }
                // The adapter is built only after the loop. A JSONException partway through leaves
                // the recycler with its previous adapter.
                moduleCompletionActivity.moduleAdapter = new ModuleCompletionAdapter(moduleCompletionActivity, moduleCompletionActivity.moduleList);
                moduleCompletionActivity.recycle_module.setAdapter(moduleCompletionActivity.moduleAdapter);

            } else {
                // With a non-Y flag, moduleList and the adapter stay as they were.
                Toast.makeText(moduleCompletionActivity, response.getString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String requester, VolleyError error) {
        error.printStackTrace();
    }
}
