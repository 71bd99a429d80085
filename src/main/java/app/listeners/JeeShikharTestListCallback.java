/*
 * Sorts the JEE Shikhar test list returned by the server into the activity's submitted, missed,
 * upcoming and open lists, then refreshes the four adapters. Each record becomes a TestItem. Taken
 * tests go straight to submitted. The rest are placed by comparing their start and end days with
 * the server's current day, and the full end time is used only for tests that end today. The
 * outcome is reported through sendStatusLog unless parsing throws, and the last record's
 * current_date is kept on the activity as serverDateTime.
 */
package app.listeners;

import android.util.Log;
import android.widget.Toast;

import com.welbefen.iitsafalta.activity.JEEShikharTestListActivity;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.network2.ApiCallback;
import com.android.volley.VolleyError;
import model.TestItem;

public final class JeeShikharTestListCallback implements ApiCallback {

    public final JEEShikharTestListActivity activity;

    public JeeShikharTestListCallback(JEEShikharTestListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String tag, JSONObject response) {
        String TAG = "JEEShikharTestListActivity";
        Log.i(TAG, "Volley requester " + tag);
        Log.i(TAG, "Volley JSON post" + response);

        try {
            if (response.getString("flag").equalsIgnoreCase("Y")) {
                JSONArray record = response.getJSONArray("records");
                // Records are processed in order and appended. A JSONException or ParseException
                // on any record stops the loop, so later records are dropped and neither the
                // adapters nor sendStatusLog are called.
                for (int index = 0; index < record.length(); index++) {
                    JSONObject jsonObj = record.getJSONObject(index);

                    TestItem testItem = new TestItem();
                    testItem.testName = jsonObj.getString("test_name");
                    testItem.testId = jsonObj.getString("jeeshikhar_test_id");
                    testItem.subscribed = jsonObj.getString("subscribed");
                    testItem.totalQuestions = jsonObj.getString("total_questions");
                    testItem.membershipType = jsonObj.getString("membership_type");
                    testItem.timeDuration = jsonObj.getString("time_duration");
                    testItem.startDate = jsonObj.getString("start_date");
                    testItem.endDate = jsonObj.getString("end_date");
                    testItem.taken = jsonObj.getString("taken");

                    // The formats are built again for each record. start_date and end_date are
                    // read as yyyy-MM-dd HH:mm:ss, while current_date is day-first, dd-MM-yyyy
                    // HH:mm:ss.
                    DateFormat dateOnly = new SimpleDateFormat("yyyy-MM-dd");
                    DateFormat displayDate = new SimpleDateFormat("dd-MM-yyyy");
                    DateFormat timeOnly = new SimpleDateFormat("HH:mm:ss");
                    DateFormat startDateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    DateFormat currentDateTimeFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");

                    // DateFormat.parse reads from the start of the text and ignores what follows,
                    // so these give midnight of the start and end days, which the day comparisons
                    // below rely on.
                    Date startDateParsed = dateOnly.parse(jsonObj.getString("start_date"));
                    Date endDateParsed = dateOnly.parse(jsonObj.getString("end_date"));
                    String currentDateString = jsonObj.getString("current_date");
                    // Overwritten for every record, so after the loop it holds the current_date of
                    // the last record.
                    activity.serverDateTime  = currentDateString;
                    Date currentDateOnly = displayDate.parse(currentDateString);
                    // The formatted times are discarded, but the parses still run, so a
                    // start_date, end_date or current_date without a time part throws
                    // ParseException.
                    timeOnly.format(startDateTimeFormat.parse(jsonObj.getString("start_date")));

                    Date endTimeObj = startDateTimeFormat.parse(jsonObj.getString("end_date"));
                    timeOnly.format(endTimeObj);

                    Date currentDateTimeParsed = currentDateTimeFormat.parse(jsonObj.getString("current_date"));
                    timeOnly.format(currentDateTimeParsed);

                    // Only a taken value of yes, in any case, marks a test as submitted. For the
                    // other tests the date checks below are mutually exclusive, so each lands in
                    // at most one list; a test whose start day is today and whose end day is
                    // earlier lands in none.
                    if (jsonObj.getString("taken").equalsIgnoreCase("yes")) {
                        activity.submittedTests.add(testItem);
                    } else {
                        // A test that started and ended before today is missed.
                        if (startDateParsed.before(currentDateOnly) && endDateParsed.before(currentDateOnly)) {
                            activity.missedTests.add(testItem);
                        }

                        // Any test whose start day is after the server's day is upcoming, whatever
                        // its end day.
                        if (startDateParsed.after(currentDateOnly)) {
                            activity.upcomingTests.add(testItem);
                        }

                        // A test that has started and ends after today is open.
                        if (!startDateParsed.after(currentDateOnly) && endDateParsed.after(currentDateOnly)) {
                            activity.openTests.add(testItem);
                        }

                        // Tests ending today compare the full end time with the server time. An end
                        // equal to the current time counts as missed.
                        if (!startDateParsed.after(currentDateOnly) && endDateParsed.equals(currentDateOnly)) {
                            // Example: a test ending today at 17:00:00 is open when the server
                            // time is 16:30:00, and missed at 17:00:00 or later.
                            if (endTimeObj.after(currentDateTimeParsed)) {
                                activity.openTests.add(testItem);
                            } else {
                                activity.missedTests.add(testItem);
                            }
                        }
                    }
                }

                // The adapters are refreshed once, after all records are sorted.
                activity.openAdapter.notifyDataSetChanged();
                activity.upcomingAdapter.notifyDataSetChanged();
                activity.submitAdapter.notifyDataSetChanged();
                activity.missedAdapter.notifyDataSetChanged();

                activity.sendStatusLog("success");
            } else {
                // A flag other than Y shows the server's message and leaves the lists unchanged.
                Toast.makeText(activity, response.getString("message"), Toast.LENGTH_SHORT).show();
                activity.sendStatusLog("failure");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String tag, VolleyError error) {
        String TAG = "JEEShikharTestListActivity";
        Log.i(TAG, "Volley requester " + tag);
        Log.e(TAG, "Volley JSON postThat didn't work!");
        // A network or server error is logged and reported as failure; no message is shown and the
        // lists are not touched.
        activity.sendStatusLog("failure");
    }
}
