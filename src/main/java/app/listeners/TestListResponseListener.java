/*
 * Sorts a list of Medishikhar tests from the server into the activity's submitted, missed,
 * upcoming and open lists, then binds each list to its RecyclerView adapter. Taken tests go to
 * submitted. Every other test is placed by comparing its start and end dates with the server's
 * current date. Success and failure are reported through the activity's sendPageLog.
 */
package app.listeners;

import android.widget.Toast;

import com.welbefen.iitsafalta.activity.MedishikharTestListParentActivity;
import com.welbefen.iitsafalta.adapter.AnalyserTestMissedParentListAdapter;
import com.welbefen.iitsafalta.adapter.AnalyserTestOpenParentListAdapter;
import com.welbefen.iitsafalta.adapter.AnalyserTestSubmitParentListAdapter;
import com.welbefen.iitsafalta.adapter.AnalyserTestUpcomingParentListAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.network2.ApiCallback;
import model.TestItem;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.VolleyError;
import android.util.Log;

public final class TestListResponseListener implements ApiCallback {

    public final MedishikharTestListParentActivity activity;

    public TestListResponseListener(MedishikharTestListParentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String requester, JSONObject response) {
        // logs the requester and the response
        Log.d("MedishikharTestListParentActivity", "Volley requester " + requester + "Volley JSON post" + response);

        try {
            // Any flag other than "Y" shows the server message and logs a failure, and the lists
            // stay as they were.
            if (response.getString("flag").equalsIgnoreCase("Y")) {
                JSONArray jsonArray = response.getJSONArray("records");
                // Items are added to the activity's lists without clearing them, so a repeated
                // response adds duplicates.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    TestItem item = new TestItem();
                    item.testName = jsonObject.getString("test_name");
                    item.testId = jsonObject.getString("medishikhar_test_id");
                    item.subscribed = jsonObject.getString("subscribed");
                    item.totalQuestions = jsonObject.getString("total_questions");
                    item.membershipType = jsonObject.getString("membership_type");
                    item.timeDuration = jsonObject.getString("time_duration");

                    item.startDate = jsonObject.getString("start_date");
                    item.endDate = jsonObject.getString("end_date");
                    item.taken = jsonObject.getString("taken");
                    // Start and end arrive as year-month-day and the current date as
                    // day-month-year. Swapping the patterns gives wrong dates or a ParseException.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    SimpleDateFormat sdf1 = new SimpleDateFormat("dd-MM-yyyy");

                    Date d1_strt = sdf.parse(jsonObject.getString("start_date"));
                    Date d1_end = sdf.parse(jsonObject.getString("end_date"));

                    jsonObject.getString("current_date");
                    Date d1_curr = sdf1.parse(jsonObject.getString("current_date"));

                    // A taken test goes to submitted whatever its dates are.
                    if (jsonObject.getString("taken").equalsIgnoreCase("yes")) {
                        activity.submitTests.add(item);
                    } else {
                        // Missed means start and end are both before today. Upcoming means start
                        // is after today. Open means start is today or earlier and end is today or
                        // later.
                        if (d1_strt.before(d1_curr) && d1_end.before(d1_curr)) {
                            activity.missedTests.add(item);
                        }
                        if (d1_strt.after(d1_curr)) {
                            activity.upcomingTests.add(item);
                        }
                        if (!d1_strt.after(d1_curr) && !d1_end.before(d1_curr)) {
                            activity.openTests.add(item);
                        }


                    }
                }
                // New adapters are built for all four lists on every successful response. The
                // open, missed and submitted adapters also get the activity's analysisListener.
                AnalyserTestOpenParentListAdapter adapter = new AnalyserTestOpenParentListAdapter(activity, activity.openTests, activity.analysisListener);
                activity.recycle_open_test.setAdapter(adapter);

                AnalyserTestUpcomingParentListAdapter adapter0 = new AnalyserTestUpcomingParentListAdapter(activity, activity.upcomingTests);
                activity.recycle_upcoming_test.setAdapter(adapter0);

                AnalyserTestMissedParentListAdapter adapter1 = new AnalyserTestMissedParentListAdapter(activity, activity.missedTests, activity.analysisListener);
                activity.recycle_missed_test.setAdapter(adapter1);

                AnalyserTestSubmitParentListAdapter adapter2 = new AnalyserTestSubmitParentListAdapter(activity, activity.submitTests, activity.analysisListener);
                activity.recycle_submit_test.setAdapter(adapter2);

                // Logged only after all adapters are set.
                activity.sendPageLog("success");

            } else {
                Toast.makeText(activity, response.getString("message"), Toast.LENGTH_SHORT).show();
                activity.sendPageLog("failure");
            }
        } catch (JSONException e) {
            // A missing key or an unparsable date stops the loop. Items already added stay in the
            // lists, but no adapter is set and no page log is sent.
            e.printStackTrace();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String requester, VolleyError error) {
        // logs the requester and the failure
        Log.d("MedishikharTestListParentActivity", "Volley requester " + requester + "Volley JSON postThat didn't work!");
        // No toast is shown here, and the lists are left unchanged.
        activity.sendPageLog("failure");
    }
}
