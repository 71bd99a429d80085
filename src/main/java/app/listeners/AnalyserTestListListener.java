/*
 * Parses a test-list response into TestItem objects and files each one into one of the activity's
 * four lists: submitted, missed, upcoming or open. The activity passes this callback to the
 * network layer, which calls onSuccess with the parsed JSON or onFailure with the Volley error.
 * Results go straight into the activity's public lists, adapters and serverTime, so these must
 * exist before a response arrives, and the lists are only appended to. Outcomes are reported
 * through sendEventLog, except when parsing throws.
 */
package app.listeners;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.welbefen.iitsafalta.activity.AnalyserTestListActivity;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import model.TestItem;

import app.network2.ApiCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import android.util.Log;

public final class AnalyserTestListListener implements ApiCallback {

    private final AnalyserTestListActivity activity;

    public AnalyserTestListListener(AnalyserTestListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String tag, JSONObject response) {
        final AnalyserTestListActivity a = activity;

        try {
            String flag = response.getString("flag");

            if (flag.equalsIgnoreCase("Y")) {

                JSONArray records = response.getJSONArray("records");

                for (int i = 0; i < records.length(); i++) {

                    JSONObject c = records.getJSONObject(i);

                    String testName = c.getString("test_name");
                    String testId = null;

                    TestItem item = new TestItem();
                    item.testName = testName;

                    if (c.has("jeeshikhar_test_id")) {
                        testId = c.getString("jeeshikhar_test_id");
                        item.testId = testId;
                        item.testSource = "JEE";
                    }

                    // When a record has both id keys, the analyzer id and source ANA replace the
                    // JEE ones; with neither key, testId and testSource stay unset.
                    if (c.has("analyzer_test_id")) {
                        testId = c.getString("analyzer_test_id");
                        item.testId = testId;
                        item.testSource = "ANA";
                    }

                    String status = c.getString("subscribed");

                    item.subscribed = status;

                    String question = c.getString("total_questions");

                    item.totalQuestions = question;

                    String mode = c.getString("membership_type");

                    item.membershipType = mode;

                    String duration = c.getString("time_duration");

                    item.timeDuration = duration;

                    String startDate = c.getString("start_date");

                    item.startDate = startDate;

                    String endDate = c.getString("end_date");

                    item.endDate = endDate;

                    String taken = c.getString("taken");

                    item.taken = taken;

                    // start_date and end_date are read year first and current_date day first.
                    // parse reads from the start of the string and ignores trailing text, so the
                    // date-only formats accept values that carry a time, but the two time formats
                    // throw ParseException when the time is absent.
                    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    DateFormat dateFormatForMy = new SimpleDateFormat("dd-MM-yyyy");
                    DateFormat dateFormatForDueDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    DateFormat dateFormatForMyDueDate = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");

                    Date startDateDt = dateFormat.parse(c.getString("start_date"));
                    Date endDateDt = dateFormat.parse(c.getString("end_date"));
                    // serverTime is overwritten by each record, so it ends with the last record's
                    // current_date.
                    a.serverTime = c.getString("current_date");
                    Date currentDateDt = dateFormatForMy.parse(c.getString("current_date"));
                    Date endDueDateDt = dateFormatForDueDate.parse(c.getString("end_date"));
                    Date currentDueDateDt = dateFormatForMyDueDate.parse(c.getString("current_date"));

                    // A taken test is submitted whatever its dates. Otherwise whole days are
                    // compared: a current day after the end day is missed, and one before the
                    // start day is upcoming. Inside the range, including both end days, the end
                    // date-time decides: the test is open while that time is still ahead and
                    // missed once it is reached.
                    if (c.getString("taken").equalsIgnoreCase("yes")) {
                        a.submitList.add(item);
                    } else {
                        if (currentDateDt.after(endDateDt)) {
                            a.missedList.add(item);
                        } else if (currentDateDt.before(startDateDt)) {
                            a.upcomingList.add(item);
                        } else {
                            if (endDueDateDt.after(currentDueDateDt)) {
                                a.openList.add(item);
                            } else {
                                a.missedList.add(item);
                            }
                        }
                    }
                }

                // Adapters are refreshed only after every record has parsed; an exception on any
                // record leaves the earlier items in the lists with no refresh and no event log.
                a.openAdapter.notifyDataSetChanged();
                a.upcomingAdapter.notifyDataSetChanged();
                a.submitAdapter.notifyDataSetChanged();
                a.missedAdapter.notifyDataSetChanged();

                a.sendEventLog("success");
            } else {
                Toast.makeText(a, response.getString("message"), Toast.LENGTH_SHORT).show();
                a.sendEventLog("failure");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String tag, VolleyError error) {
        // Logs the failed request under the activity's tag
        Log.d("AnalyserTestListActivity", "Volley requester " + tag + "Volley JSON postThat didn't work!");
        // A failed request is logged as a failure event, the same as a response whose flag is not
        // Y.
        activity.sendEventLog("failure");
    }
}
