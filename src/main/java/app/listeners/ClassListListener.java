/*
 * Fills the registration screen's class list from a server response and attaches a
 * ClassListAdapter to classRecycler. Each outcome is also sent to sendPageLog with the class-list
 * URL: "success" once the adapter is set, and "failure" on a non-Y flag or a network error.
 */
package app.listeners;

import android.widget.Toast;

import app.network2.ApiCallback;
import app.network2.ApiUrls;

import com.android.volley.VolleyError;
import com.welbefen.iitsafalta.activity.RegistrationActivity;
import com.welbefen.iitsafalta.adapter.ClassListAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import model.ClassItem;

/**
 * Response listener for the class list on {@link RegistrationActivity}: fills {@code classList},
 * sets the {@code ClassListAdapter} and logs the outcome.
 */
public final class ClassListListener implements ApiCallback
{
    public final RegistrationActivity activity;

    public ClassListListener(RegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String _volleyTag, JSONObject jsonObject)
    {
        try
        {
            // The list is cleared before the flag is read, so a non-Y response leaves it empty.
            // The adapter is replaced only on success.
            activity.classList.clear();
            if (jsonObject.getString("flag").equalsIgnoreCase("Y"))
            {
                JSONArray jArray = jsonObject.getJSONArray("records");
                for (int i = 0; i < jArray.length(); i++)
                {
                    ClassItem classParameters = new ClassItem();
                    classParameters.setClassId(jArray.getJSONObject(i).getString("class_id"));
                    classParameters.setClassName(jArray.getJSONObject(i).getString("class_name"));
                    activity.classList.add(classParameters);
                }

                // Each success builds a new adapter over the same classList instance.
                ClassListAdapter classListAdapter = new ClassListAdapter(activity, activity.classList);
                activity.classRecycler.setAdapter(classListAdapter);
                activity.sendPageLog("success", "Class List", ApiUrls.classListUrl);
            }
            else
            {
                String message = jsonObject.getString("message");
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                activity.sendPageLog("failure", "Class List", ApiUrls.classListUrl);
            }

        } catch (JSONException e) {
            // A JSONException leaves onSuccess as itself, with no wrapper and no page log.
            // classList keeps the items added before the failure.
            throw ClassListListener.<RuntimeException>rethrow(e);
        }
    }

    @Override
    public void onFailure(String _volleyTag, VolleyError volleyError)
    {
        volleyError.printStackTrace();
        activity.sendPageLog("failure", "Class List", ApiUrls.classListUrl);
    }

    // Rethrows a checked exception unchanged, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call, so the compiler needs no throws clause,
        // yet the checked exception is thrown unchanged. The method never returns; the caller's
        // throw only marks the branch as ending.
        throw (T) thrown;
    }
}
