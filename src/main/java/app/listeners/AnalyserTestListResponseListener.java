/*
 * Sorts the analyser tests in a list response into four groups (submitted, missed, upcoming and
 * open) and binds each group to its own RecyclerView on the parent activity. Each record becomes a
 * TestItem, and its id and source tag come from whichever test-id key the record carries. Taken
 * tests go to the submitted group whatever their dates. The others are placed by comparing their
 * start and end dates with a current date that the server sends. The four lists belong to the
 * activity and are only appended to here. The adapters are built once the loop has finished, and a
 * page event records success or failure.
 */
package app.listeners;

import android.util.Log;
import android.widget.Toast;

import app.network2.ApiCallback;

import com.android.volley.VolleyError;
import com.welbefen.iitsafalta.activity.AnalyserTestListParentActivity;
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
import model.TestItem;

public final class AnalyserTestListResponseListener implements ApiCallback {
    public final AnalyserTestListParentActivity activity;

    public AnalyserTestListResponseListener(AnalyserTestListParentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String requester, JSONObject response) {
        Log.d("AnalyserTestListParentActivity", "Volley requester " + requester);
        Log.d("AnalyserTestListParentActivity", "Volley JSON post" + response);
        try {
            if (response.getString("flag").equalsIgnoreCase("Y")) {
                JSONArray groups = response.getJSONArray("records");
                for (int i = 0; i < groups.length(); i++) {
                    JSONObject subObject = groups.getJSONObject(i);
                    TestItem testItem = new TestItem();
                    testItem.testName = subObject.getString("test_name");
                    // If a record carries both id keys, the analyser id wins because its check
                    // runs second and overwrites testId and testSource. If it carries neither,
                    // both fields keep their TestItem defaults.
                    if (subObject.has("jeeshikhar_test_id")) {
                        testItem.testId = subObject.getString("jeeshikhar_test_id");
                        testItem.testSource = "JEE";
                    }
                    if (subObject.has("analyzer_test_id")) {
                        testItem.testId = subObject.getString("analyzer_test_id");
                        testItem.testSource = "ANA";
                    }
                    testItem.subscribed = subObject.getString("subscribed");
                    testItem.totalQuestions = subObject.getString("total_questions");
                    testItem.membershipType = subObject.getString("membership_type");
                    testItem.timeDuration = subObject.getString("time_duration");
                    testItem.startDate = subObject.getString("start_date");
                    testItem.endDate = subObject.getString("end_date");
                    testItem.taken = subObject.getString("taken");

                    //Check whether Open, Upcoming or Missed
                    DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                    // start_date and end_date are parsed as year-month-day, but current_date is
                    // parsed as day-month-year. Each field must arrive in the shape its own parser
                    // expects, or a ParseException ends processing.
                    DateFormat dtFormat = new SimpleDateFormat("dd-MM-yyyy");

                    Date startDate = format.parse(subObject.getString("start_date"));
                    Date endDate = format.parse(subObject.getString("end_date"));
                    Date currentDate = dtFormat.parse(subObject.getString("current_date"));
                    // The match ignores case, so "Yes" or "YES" also counts as taken. Taken tests
                    // skip the date checks entirely.
                    if (subObject.getString("taken").equalsIgnoreCase("yes")) {
                        activity.submitTestList.add(testItem);
                    } else {
                        // The three checks are independent. A test that started today or earlier
                        // and ends today or later is open.
                        if (startDate.before(currentDate) && endDate.before(currentDate)) { //missed test
                            // Missed requires the end date to fall strictly before the current
                            // day. A test that ends on the current day is still open, not missed.
                            activity.missedTestList.add(testItem);
                        }
                        // Upcoming means the test starts on a later day. A test that starts on the
                        // current day fails this check and is handled by the open check below.
                        if (startDate.after(currentDate)) { //upcoming test
                            activity.upcomingTestList.add(testItem);
                        }
                        // Parsed dates carry no time of day, so before and after compare whole days.
                        if(!startDate.after(currentDate) && !endDate.before(currentDate)) { //open test
                            // Worked case: a start two days before the current day and an end on
                            // the current day give missed false, upcoming false and open true.
                            activity.openTestList.add(testItem);
                        }
                    }
                }
                // Only the open, missed and submitted adapters receive the activity's
                // backHomeListener; the upcoming adapter does not.
                AnalyserTestOpenParentListAdapter openParentListAdapter = new AnalyserTestOpenParentListAdapter(activity, activity.openTestList, activity.backHomeListener);
                activity.recycle_open_test.setAdapter(openParentListAdapter);

                AnalyserTestUpcomingParentListAdapter analyserTestUpcomingParentListAdapter = new AnalyserTestUpcomingParentListAdapter(activity, activity.upcomingTestList);
                activity.recycle_upcoming_test.setAdapter(analyserTestUpcomingParentListAdapter);

                AnalyserTestMissedParentListAdapter analyserTestMissedParentListAdapter = new AnalyserTestMissedParentListAdapter(activity, activity.missedTestList, activity.backHomeListener);
                activity.recycle_missed_test.setAdapter(analyserTestMissedParentListAdapter);

                AnalyserTestSubmitParentListAdapter analyserTestSubmitParentListAdapter = new AnalyserTestSubmitParentListAdapter(activity, activity.submitTestList, activity.backHomeListener);
                activity.recycle_submit_test.setAdapter(analyserTestSubmitParentListAdapter);

                activity.logPageEvent("success");
            } else {
                Toast.makeText(activity, response.getString("message") + "", Toast.LENGTH_SHORT).show();
                activity.logPageEvent("failure");
            }
        } catch (JSONException e) {
            // A bad date or a missing key stops the loop at that record. Items already sorted stay
            // in the lists, but no adapter is set and no page event is logged.
            e.printStackTrace();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String requester, VolleyError error) {
        // A network failure leaves the lists and RecyclerViews as they are and only records a
        // failure event.
        Log.d("AnalyserTestListParentActivity", "Volley requester " + requester);
        Log.d("AnalyserTestListParentActivity", "Volley JSON postThat didn't work!");
        activity.logPageEvent("failure");
    }
}
