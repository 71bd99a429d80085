/*
 * Parses the practice paper test-list response into TestItem objects. The id key present in each
 * record decides its source tag. Its 'taken' value decides which of the activity's two lists it
 * joins. Once every record is added, both adapters are notified and the page status is logged as
 * success. A non-Y flag toasts the message and logs failure, and so does a transport error.
 */
package app.listeners;

import android.util.Log;
import android.widget.Toast;

import com.welbefen.iitsafalta.activity.PracticePaperTestListActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.network2.ApiCallback;
import com.android.volley.VolleyError;
import model.TestItem;

/**
 * Callback that loads the test list (test-series, analyzer or JEE-shikhar tests).
 *
 * <p>Routes successful records into either {@link PracticePaperTestListActivity#openTests}
 * or {@link PracticePaperTestListActivity#submitTests} based on the "taken" flag
 * and refreshes both adapters.
 */
public final class PracticePaperListResponseListener implements ApiCallback {

    public final PracticePaperTestListActivity activity;

    public PracticePaperListResponseListener(PracticePaperTestListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String requester, JSONObject response) {
        String tag = "PracticePaperTestListActivity";
        Log.e(tag, "Volley requester " + requester);
        Log.e(tag, "Volley JSON post" + response);
        try {
            String flag = response.getString("flag");
            if (flag.equalsIgnoreCase("Y")) {
                // Records are appended without clearing openTests or submitTests, so items from an
                // earlier response remain alongside new ones.
                JSONArray jarray = response.getJSONArray("records");

                for (int i = 0; i < jarray.length(); i++) {
                    JSONObject jsonobject = jarray.getJSONObject(i);

                    TestItem test_item = new TestItem();

                    String test_name = jsonobject.getString("test_name");
                    test_item.setTestName(test_name);

                    // The three id checks run in order and do not exclude one another, so the last
                    // match wins. For example, a record with both 'jeeshikhar_test_id' and
                    // 'testseries_id' ends up with the test series id and source "series". A
                    // record with none of the three keys gets no id or source set here.
                    if (jsonobject.has("jeeshikhar_test_id")) {
                        String id = jsonobject.getString("jeeshikhar_test_id");
                        test_item.setTestId(id);
                        test_item.setTestSource("JEE");
                    }
                    if (jsonobject.has("analyzer_test_id")) {
                        String id = jsonobject.getString("analyzer_test_id");
                        test_item.setTestId(id);
                        test_item.setTestSource("ANA");
                    }
                    if (jsonobject.has("testseries_id")) {
                        String id = jsonobject.getString("testseries_id");
                        test_item.setTestId(id);
                        test_item.setTestSource("series");
                    }

                    // subscribed, total_questions, membership_type, time_duration and taken are
                    // required. A missing one throws and ends the loop. Items added earlier stay
                    // in the lists, but no adapter is notified and no status is logged.
                    String subscribed = jsonobject.getString("subscribed");
                    test_item.setSubscribed(subscribed);

                    String total_questions = jsonobject.getString("total_questions");
                    test_item.setTotalQuestions(total_questions);

                    String membership_type = jsonobject.getString("membership_type");
                    test_item.setMembershipType(membership_type);

                    String time_duration = jsonobject.getString("time_duration");
                    test_item.setTimeDuration(time_duration);

                    // Marks and accuracy start as empty strings, because this code reads neither
                    // from the response.
                    test_item.setMarks("");

                    test_item.setAccuracy("");

                    String taken = jsonobject.getString("taken");
                    test_item.setTaken(taken);

                    // The comparison ignores case, so "Yes" or "YES" goes to submitTests. Any
                    // other value, such as "no" or an unexpected string, goes to openTests.
                    if (jsonobject.getString("taken").equalsIgnoreCase("yes")) {
                        activity.submitTests.add(test_item);
                    } else {
                        activity.openTests.add(test_item);
                    }

                }

                // Notifying after the loop redraws both lists once with every added item. Both
                // adapters are notified even when only one list gained entries.
                activity.openListAdapter.notifyDataSetChanged();
                activity.submitListAdapter.notifyDataSetChanged();
                activity.logPageStatus("success");
            } else {
                String message = response.getString("message");
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                // A non-Y flag is logged as failure after the message is toasted.
                activity.logPageStatus("failure");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String requester, VolleyError error) {
        String tag = "PracticePaperTestListActivity";
        Log.e(tag, "Volley requester " + requester);
        Log.e(tag, "Volley JSON postThat didn't work!");
        // Logs only the requester. The page status is still recorded as failure.
        activity.logPageStatus("failure");
    }
}
