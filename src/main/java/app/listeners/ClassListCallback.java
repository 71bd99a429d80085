/*
 * Fills MainDashboardActivity's class spinner from the server's class list, filtered by the
 * signed-in user's class. The list is cleared first. Each record is then kept or dropped by
 * comparing its class_id with the session's classId, and the kept ones are wrapped in a new
 * ClassListAdapter on spinnerList. The outcome goes to logSwitchClass. A malformed response leaves
 * as an undeclared rethrow of the JSONException.
 */
package app.listeners;

import com.welbefen.iitsafalta.activity.MainDashboardActivity;
import com.welbefen.iitsafalta.adapter.ClassListAdapter;
import app.network2.ApiCallback;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import session.SessionManager;
import com.android.volley.VolleyError;
import model.ClassItem;

public final class ClassListCallback implements ApiCallback {

    public final MainDashboardActivity activity;

    public ClassListCallback(MainDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String tag, JSONObject response) {

        try {
            // Cleared before the flag check, so a non-"Y" reply leaves classList empty while
            // spinnerList keeps its previous adapter.
            activity.classList.clear();

            String flag = response.getString("flag");

            if (flag.equalsIgnoreCase("Y")) {
                JSONArray jsonArray_records = response.getJSONArray("records");
                // For any session classId at most one of the three rules below matches, so each
                // record is added at most once.
                for (int i = 0; i < jsonArray_records.length(); i++) {


                    // Users in class "4" see every class except "5". For example, records 1, 2, 3,
                    // 4 and 5 yield 1, 2, 3 and 4.
                    if (SessionManager.getInstance(activity).getUserDetails().classId.equalsIgnoreCase("4")) {

                        if (!jsonArray_records.getJSONObject(i).getString("class_id").equalsIgnoreCase("5")) {
                            ClassItem item = new ClassItem();
                            item.classId = jsonArray_records.getJSONObject(i).getString("class_id");
                            item.className = jsonArray_records.getJSONObject(i).getString("class_name");
                            activity.classList.add(item);
                        }

                    }


                    // The mirror rule: users in class "5" see every class except "4".
                    if (SessionManager.getInstance(activity).getUserDetails().classId.equalsIgnoreCase("5")) {

                        if (!jsonArray_records.getJSONObject(i).getString("class_id").equalsIgnoreCase("4")) {
                            ClassItem item = new ClassItem();
                            item.classId = jsonArray_records.getJSONObject(i).getString("class_id");
                            item.className = jsonArray_records.getJSONObject(i).getString("class_name");
                            activity.classList.add(item);
                        }

                    }

                    // Users in classes 1 to 3 see only classes 1 to 3. A session classId outside 1
                    // to 5 matches no rule, so the spinner ends up empty.
                    if (SessionManager.getInstance(activity).getUserDetails().classId.equalsIgnoreCase("1") ||
                            SessionManager.getInstance(activity).getUserDetails().classId.equalsIgnoreCase("2") ||
                            SessionManager.getInstance(activity).getUserDetails().classId.equalsIgnoreCase("3")) {

                        if (jsonArray_records.getJSONObject(i).getString("class_id").equalsIgnoreCase("1") ||
                                jsonArray_records.getJSONObject(i).getString("class_id").equalsIgnoreCase("2") ||
                                jsonArray_records.getJSONObject(i).getString("class_id").equalsIgnoreCase("3")) {
                            ClassItem item = new ClassItem();
                            item.classId = jsonArray_records.getJSONObject(i).getString("class_id");
                            item.className = jsonArray_records.getJSONObject(i).getString("class_name");
                            activity.classList.add(item);
                        }

                    }

                }

                // A new adapter is built for each response rather than refreshing an existing one.
                ClassListAdapter cls = new ClassListAdapter(activity, activity.classList);
                activity.spinnerList.setAdapter(cls);
                activity.logSwitchClass("success");
            } else {
                activity.logSwitchClass("success");
            }

        } catch (JSONException ex) {
            // The checked JSONException propagates out of onSuccess undeclared, so the caller
            // receives it as an uncaught exception.
            throw sneakyThrow(ex);
        }

    }

    @Override
    public void onFailure(String tag, VolleyError error) {
        error.printStackTrace();
        activity.logSwitchClass("failure");
    }

    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so no throws clause is required. The
        // cast is erased, so the original checked exception is what gets thrown. The return type
        // only lets callers write "throw sneakyThrow(...)"; the method never returns.
        throw (T) thrown;
    }
}
