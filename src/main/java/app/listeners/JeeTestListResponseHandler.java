/*
 * Sorts the test-list response into four lists on the activity, then attaches one adapter per list
 * to the four RecyclerViews. Each record becomes a TestItem. Tests marked taken go to the
 * submitted list. The others are placed by comparing start_date and end_date with the server's
 * current_date. Analytics report "success" only after all adapters are set.
 */
package app.listeners;

import android.widget.Toast;

import app.network2.ApiCallback;

import com.welbefen.iitsafalta.activity.JEEShikharTestListParentActivity;
import com.welbefen.iitsafalta.adapter.AnalyserTestMissedParentListAdapter;
import com.welbefen.iitsafalta.adapter.AnalyserTestOpenParentListAdapter;
import com.welbefen.iitsafalta.adapter.AnalyserTestSubmitParentListAdapter;
import com.welbefen.iitsafalta.adapter.AnalyserTestUpcomingParentListAdapter;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.VolleyError;
import android.util.Log;
import model.TestItem;


public final class JeeTestListResponseHandler implements ApiCallback {
    private final JEEShikharTestListParentActivity activity;

    public JeeTestListResponseHandler(JEEShikharTestListParentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(String TAG, JSONObject response) {
        // Logs the whole response body to help with debugging.
        Log.d("JEEShikharTestListParentActivity", "Volley requester " + TAG + "Volley JSON post" + response);

        try {
            // Records are read only when flag equals "Y", ignoring letter case. Any other value
            // shows the server's message instead.
            if (response.getString("flag").equalsIgnoreCase("Y")) {
                JSONArray records = response.getJSONArray("records");

                for(int i1 = 0; i1 < records.length(); i1 = i1 + 1) {
                    JSONObject record = records.getJSONObject(i1);
                    TestItem testItem = new TestItem();
                    testItem.testName = record.getString("test_name");
                    testItem.testId = record.getString("jeeshikhar_test_id");
                    testItem.subscribed = record.getString("subscribed");
                    testItem.totalQuestions = record.getString("total_questions");
                    testItem.membershipType = record.getString("membership_type");
                    testItem.timeDuration = record.getString("time_duration");
                    testItem.startDate = record.getString("start_date");
                    testItem.endDate = record.getString("end_date");
                    testItem.taken = record.getString("taken");
                    // The formats differ on purpose in the data: start_date and end_date come as
                    // yyyy-MM-dd while current_date comes as dd-MM-yyyy. Swapping the patterns
                    // would make parse fail or give wrong dates. Both formats are rebuilt for each
                    // record.
                    DateFormat testDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    DateFormat currentDateFormat = new SimpleDateFormat("dd-MM-yyyy");
                    Date startDate = testDateFormat.parse(record.getString("start_date"));
                    Date endDate = testDateFormat.parse(record.getString("end_date"));
                    // The day is compared with the server's current_date, not the device clock, so
                    // the grouping follows the server's idea of today.
                    Date currentDate = currentDateFormat.parse(record.getString("current_date"));
                    // A taken test goes only to submitted, whatever its dates.
                    if (record.getString("taken").equalsIgnoreCase("yes")) {
                        this.activity.submittedTests.add(testItem);
                    } else {
                        // The three date checks are independent. A test that began on or before
                        // current_date and ends on or after it is open.
                        if (startDate.before(currentDate) && endDate.before(currentDate)) {
                            // Example: with start three days before current_date and end one day
                            // before, the test is missed. With start before and end after, it is
                            // open instead.
                            this.activity.missedTests.add(testItem);
                        }

                        // Example: a start one day after current_date makes the test upcoming,
                        // whatever its end.
                        if (startDate.after(currentDate)) {
                            this.activity.upcomingTests.add(testItem);
                        }

                        if (!startDate.after(currentDate) && !endDate.before(currentDate)) {
                            this.activity.openTests.add(testItem);
                        }
                    }
                }

                // Adapters are built only after the whole loop, so each list holds every record.
                // The open, missed and submitted adapters get the activity's analysisListener; the
                // upcoming one does not.
                AnalyserTestOpenParentListAdapter openAdapter = new AnalyserTestOpenParentListAdapter(this.activity, this.activity.openTests, this.activity.analysisListener);
                this.activity.recycle_open_test.setAdapter(openAdapter);
                AnalyserTestUpcomingParentListAdapter adapter1 = new AnalyserTestUpcomingParentListAdapter(this.activity, this.activity.upcomingTests);
                this.activity.recycle_upcoming_test.setAdapter(adapter1);
                AnalyserTestMissedParentListAdapter missedAdapter = new AnalyserTestMissedParentListAdapter(this.activity, this.activity.missedTests, this.activity.analysisListener);
                this.activity.recycle_missed_test.setAdapter(missedAdapter);
                AnalyserTestSubmitParentListAdapter adapter3 = new AnalyserTestSubmitParentListAdapter(this.activity, this.activity.submittedTests, this.activity.analysisListener);
                this.activity.recycle_submit_test.setAdapter(adapter3);
                this.activity.sendAnalytics("success");
            } else {
                // The server's message is shown as a short toast, and the attempt is reported as a
                // failure.
                Toast.makeText(this.activity, response.getString("message"), Toast.LENGTH_SHORT).show();
                this.activity.sendAnalytics("failure");
            }
        } catch (JSONException jsonException) {
            // A missing key or a bad date stops the loop. Items added so far stay in the lists,
            // but no adapters are set and no analytics are sent.
            jsonException.printStackTrace();
        } catch (ParseException parseException) {
            parseException.printStackTrace();
        }

    }

    @Override
    public final void onFailure(String TAG, VolleyError e) {
        // A network error only logs and reports failure; the lists and RecyclerViews are left as
        // they were.
        Log.d("JEEShikharTestListParentActivity", "Volley requester " + TAG + "Volley JSON postThat didn't work!");
        this.activity.sendAnalytics("failure");
    }

}
