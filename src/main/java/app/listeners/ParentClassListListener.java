/*
 * Rebuilds the activity's class list from a response and binds it to the dialog's RecyclerView.
 * The list is cleared before flag is read, so a refused response leaves it empty.
 */
package app.listeners;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.welbefen.iitsafalta.activity.ParentDashboardActivvity;
import com.welbefen.iitsafalta.adapter.ClassListAdapter;

import model.ClassItem;

import app.network2.ApiCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ParentClassListListener implements ApiCallback {

    private final ParentDashboardActivvity activity;

    public ParentClassListListener(ParentDashboardActivvity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String tag, JSONObject response) {
        ParentDashboardActivvity a = activity;

        try {
            a.classList.clear();
            String flag = response.getString("flag");

            if (flag.equalsIgnoreCase("Y")) {

                // Each record gives a ClassItem from the required keys class_id and class_name.
                JSONArray jsonArray = response.getJSONArray("records");

                for (int i = 0; i < jsonArray.length(); i++) {

                    ClassItem item = new ClassItem();

                    JSONObject c = jsonArray.getJSONObject(i);

                    String classid = c.getString("class_id");
                    String name = c.getString("class_name");

                    item.classId = classid;
                    item.className = name;

                    a.classList.add(item);
                }

                // A fresh adapter is set after each success, so the view shows only this
                // response's classes.
                ClassListAdapter classListAdapter = new ClassListAdapter(a, a.classList);
                a.dialogRecyclerView.setAdapter(classListAdapter);

            } else {
                Toast.makeText(a, response.getString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // The JSON error is passed on to the caller unchanged
            throw rethrow(e);
        }
    }

    @Override
    public void onFailure(String tag, VolleyError error) {
        error.printStackTrace();
    }

    /**
     * rethrow throws its argument unchecked. T is inferred as an unchecked type at the call, and
     * the erased cast lets the checked JSONException pass without a throws clause. The
     * RuntimeException return type only lets callers write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
