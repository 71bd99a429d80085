/*
 * Builds test items from the response and puts each one into the activity's submitted, missed,
 * upcoming or open list by comparing its start and end against the server's current date. Items
 * are appended, so lists are not emptied here. Once the loop finishes, all four adapters are
 * refreshed and the page outcome is logged. A JSON or date parse error on any record ends
 * processing right there, after the earlier records have already been added.
 */
package app.listeners;

import android.util.Log;
import android.widget.Toast;

import com.welbefen.iitsafalta.activity.MedishikharTestListActivity;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.network2.ApiCallback;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.VolleyError;
import model.TestItem;

public final class MedishikharTestListListener implements ApiCallback  {

    private static final String TAG = "MedishikharTestListActivity";

    public final MedishikharTestListActivity activity;

    public MedishikharTestListListener(MedishikharTestListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(String requester, JSONObject response) {
        Log.v(TAG, "Volley requester " + requester);
        Log.v(TAG, "Volley JSON post" + response);
        try {
            if (response.getString("flag").equalsIgnoreCase("Y")) {
                JSONArray jsonArray = response.getJSONArray("records");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    TestItem listItem = new TestItem();
                    listItem.testName = object.getString("test_name");
                    listItem.testId = object.getString("medishikhar_test_id");
                    listItem.testSource = "medishikhar";
                    listItem.subscribed = object.getString("subscribed");
                    listItem.totalQuestions = object.getString("total_questions");
                    listItem.membershipType = object.getString("membership_type");
                    listItem.timeDuration = object.getString("time_duration");
                    listItem.startDate = object.getString("start_date");
                    listItem.endDate = object.getString("end_date");
                    listItem.taken = object.getString("taken");
                    // The formats are built anew for each record. The day-only formats compare
                    // calendar days, and the full ones compare exact times. DateFormat.parse
                    // ignores text after the matched pattern, so a day-only format reads a full
                    // timestamp as midnight of that day.
                    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    DateFormat displayDateFormat = new SimpleDateFormat("dd-MM-yyyy");
                    DateFormat paymentDateFormat = new SimpleDateFormat("HH:mm:ss");
                    DateFormat serverDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    DateFormat displayDate = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                    Date subscriptionDate = dateFormat.parse(object.getString("start_date"));
                    Date endDate = dateFormat.parse(object.getString("end_date"));
                    // currentTime is overwritten by each record, so the last record's value
                    // remains.
                    activity.currentTime = object.getString("current_date");
                    Date currentDate = displayDateFormat.parse(object.getString("current_date"));
                    // start_date and end_date must include a time part, and current_date must be
                    // day-first with a time part. A ParseException skips the adapter refresh and
                    // the page log.
                    String sDate = paymentDateFormat.format(serverDate.parse(object.getString("start_date")));
                    Date expDate = serverDate.parse(object.getString("end_date"));
                    String eDate = paymentDateFormat.format(expDate);
                    Date cDate = displayDate.parse(object.getString("current_date"));
                    String curTime = paymentDateFormat.format(cDate);
                    // A taken test counts as submitted whatever its dates are.
                    if (object.getString("taken").equalsIgnoreCase("yes")) {
                        activity.submittedTests.add(listItem);
                    } else {
                        // Both days before today makes the test missed; for example, start on the
                        // 1st, end on the 3rd and current date the 5th. A test that starts today
                        // but ends on an earlier day matches none of the three checks.
                        if (subscriptionDate.before(currentDate) && endDate.before(currentDate)) {
                            activity.missedTests.add(listItem);
                        }
                        // A start day after today makes the test upcoming; this check excludes the
                        // other two.
                        if (subscriptionDate.after(currentDate)) {

                            activity.upcomingTests.add(listItem);
                        }
                        // A test that started today or earlier and ends today or later is open
                        // until its end time, then missed.
                        if (!subscriptionDate.after(currentDate) && !endDate.before(currentDate)) {
                            // The exact times decide the last day. An end of 18:00 with a current
                            // time of 17:00 is open, but at exactly 18:00 "after" is false, so the
                            // test is missed.
                            if (expDate.after(cDate)) {
                                activity.openTests.add(listItem);
                            } else {
                                activity.missedTests.add(listItem);
                            }
                        }
                    }
                }
                // The adapters are refreshed only after every record has been sorted.
                activity.openAdapter.notifyDataSetChanged();
                activity.upcomingAdapter.notifyDataSetChanged();
                activity.submitAdapter.notifyDataSetChanged();
                activity.missedAdapter.notifyDataSetChanged();
                activity.sendPageLog("success");
            } else {
                // Server-side failure shows the message and leaves the lists unchanged.
                Toast.makeText(activity, response.getString("message"), Toast.LENGTH_SHORT).show();
                activity.sendPageLog("failure");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onFailure(String requester, VolleyError error) {
        Log.v(TAG, "Volley requester " + requester);
        Log.v(TAG, "Volley JSON postThat didn't work!");
        // A network error leaves the lists untouched and only logs failure.
        activity.sendPageLog("failure");
    }
}
