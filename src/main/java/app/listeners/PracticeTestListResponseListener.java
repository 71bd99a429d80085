/*
 * Sorts the tests in a practice-test-list response into two lists of a
 * PracticeTestListParentActivity. Tests marked taken go to submitTestList and the rest to
 * openTestList. Both adapters are then notified and the page view is tracked. The lists are
 * appended to, not cleared, so each call adds to what earlier calls left.
 */
package app.listeners;

import android.widget.Toast;

import app.network2.ApiCallback;

import com.welbefen.iitsafalta.activity.PracticeTestListParentActivity;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.VolleyError;
import android.util.Log;
import model.TestItem;


public final class PracticeTestListResponseListener implements ApiCallback {

    private final PracticeTestListParentActivity practiceTestListActivity;

    public PracticeTestListResponseListener(PracticeTestListParentActivity practiceTestListActivity) {
        this.practiceTestListActivity = practiceTestListActivity;
    }

    @Override
    public void onSuccess(String requester, JSONObject response) {
        Log.d("PracticeTestListParentActivity", "Volley requester " + requester + "Volley JSON post" + response);
        try {
            if (response.getString("flag").equalsIgnoreCase("Y")) {
                JSONArray itemArray = response.getJSONArray("records");
                for (int i = 0; i < itemArray.length(); i++) {
                    JSONObject object = itemArray.getJSONObject(i);
                    TestItem item = new TestItem();
                    item.testName = object.getString("test_name");
                    item.testId = object.getString("testseries_id");
                    item.subscribed = object.getString("subscribed");
                    item.totalQuestions = object.getString("total_questions");
                    item.membershipType = object.getString("membership_type");
                    item.timeDuration = object.getString("time_duration");
                    // The item's dates are left empty. The response dates are only parsed below
                    // and never stored.
                    item.startDate = "";
                    item.endDate = "";
                    item.taken = object.getString("taken");

                    // The parse results are discarded, so the dates serve only as a format check.
                    // start_date and end_date must parse as yyyy-MM-dd, and current_date as
                    // dd-MM-yyyy. A failure throws ParseException, which ends the loop.
                    DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    DateFormat sdf1 = new SimpleDateFormat("dd-MM-yyyy");

                    sdf.parse(object.getString("start_date"));
                    sdf.parse(object.getString("end_date"));
                    object.getString("current_date");
                    sdf1.parse(object.getString("current_date"));

                    // Only "yes", ignoring case, counts as submitted. Any other value, including
                    // "no", puts the test in the open list.
                    if (object.getString("taken").equalsIgnoreCase("yes")) {
                        practiceTestListActivity.submitTestList.add(item);
                    } else {
                        practiceTestListActivity.openTestList.add(item);
                    }

                }
                // Notifying runs only after the whole loop. After an exception, items already
                // added are in the lists but the adapters are not told and no page view is
                // tracked.
                practiceTestListActivity.openTestAdapter.notifyDataSetChanged();
                practiceTestListActivity.submitTestAdapter.notifyDataSetChanged();
                practiceTestListActivity.trackPageView("success");
            } else {
                // With a non-Y flag, nothing is added to either list.
                Toast.makeText(practiceTestListActivity, response.getString("message"), Toast.LENGTH_SHORT).show();
                practiceTestListActivity.trackPageView("failure");
            }
        } catch (JSONException e) {
            // Neither catch block tracks the page view, so a parse error is only printed.
            e.printStackTrace();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String requester, VolleyError error) {
        Log.d("PracticeTestListParentActivity", "Volley requester " + requester + "Volley JSON postThat didn't work!");
        // Network failures are tracked as "failure", as a non-Y flag is.
        practiceTestListActivity.trackPageView("failure");
    }
}
