/*
 * Fills the package activity's class list from the response, leaving out class id "4". The list is
 * cleared first, so a non-"Y" flag leaves it empty and an error partway leaves it partial. Any
 * throwable is rethrown to the caller through sneakyThrow. Network failures are only printed.
 */
package app.listeners;

import android.widget.Toast;

import com.welbefen.iitsafalta.activity.PackageListActivity;

import app.network2.ApiCallback;



import org.json.JSONArray;
import org.json.JSONObject;
import com.android.volley.VolleyError;
import model.ClassItem;

public final class PackageListResponseListener implements ApiCallback {

    public final PackageListActivity activity;

    public PackageListResponseListener(PackageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String requester, JSONObject response) {
        try {
            // The list is cleared before the flag check, so any non-"Y" response also empties it.
            activity.classes.clear();
            if (response.getString("flag").equalsIgnoreCase("Y")) {
                JSONArray jarray_classes = response.getJSONArray("records");
                for (int i = 0; i < jarray_classes.length(); i++) {
                    // This is an exact string match, so only "4" itself is left out.
                    if (!jarray_classes.getJSONObject(i).getString("class_id").equals("4")) {
                        ClassItem classItem = new ClassItem();
                        classItem.classId = jarray_classes.getJSONObject(i).getString("class_id");
                        classItem.className = jarray_classes.getJSONObject(i).getString("class_name");
                        activity.classes.add(classItem);
                    }
                }
            } else {
                Toast.makeText(activity, response.getString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (Throwable thrown) {
            // The throw keyword only satisfies the compiler. sneakyThrow never returns, so the
            // original throwable reaches the caller as it is.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onFailure(String requester, VolleyError error) {
        error.printStackTrace();
    }

    // rethrows checked exceptions unchanged, without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
