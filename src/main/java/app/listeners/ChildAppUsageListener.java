/*
 * Turns a parent-side activity report for a child into rows of app usage and a combined time
 * total. For a reply flagged Y, each record becomes an AppUsageItem with its title, a source
 * chosen from the user agent, a reformatted timestamp and a session length. The lengths are summed
 * into overall_time, which is shown, and a new adapter is bound to recycle_last_logins. Other
 * flags hide the total and toast the message. Each path reports to logPageVisit with the
 * activity-report URL, and a malformed reply is rethrown as is.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.welbefen.iitsafalta.activity.ChildActivityAnalysis;
import com.welbefen.iitsafalta.adapter.AppUsageAnalysisAdapter;

import java.text.ParseException;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.network2.ApiCallback;
import app.network2.ApiUrls;
import com.android.volley.VolleyError;
import model.AppUsageItem;

/**
 * API request listener for child's app usage analysis
 */
public final class ChildAppUsageListener implements ApiCallback {
    public final ChildActivityAnalysis analysis;

    public ChildAppUsageListener(ChildActivityAnalysis analysis) {
        this.analysis = analysis;
    }

    @Override
    public void onSuccess(String requester, JSONObject response) {
        try {
            if (response.getString("flag").equalsIgnoreCase("Y")) {
                // Cleared before refilling, so a repeated reply replaces the rows instead of
                // appending to them.
                analysis.appUsageList.clear();

                JSONArray usageArray = response.getJSONArray("records");

                long overallTime = 0;

                for (int i = 0; i < usageArray.length(); i++) {
                    AppUsageItem usageItem = new AppUsageItem();
                    usageItem.title = usageArray.getJSONObject(i).getString("title");

                    String userAgent = usageArray.getJSONObject(i).getString("user_agent");
                    // The test is case-sensitive: only a lower-case "android" substring counts as
                    // the mobile app, and anything else counts as the web portal.
                    if (userAgent.contains("android")) {
                        usageItem.source = "Mobile Application";
                    } else {
                        usageItem.source = "Web Portal";
                    }

                    try {
                        // All three times are parsed with the activity's dateTimeFormat. If any
                        // one fails, the rest of this block is skipped, so the row may lack its
                        // time or duration and adds nothing to the total, yet it is still added to
                        // the list.
                        Date singleDateTime = analysis.dateTimeFormat.parse(usageArray.getJSONObject(i).getString("date_time"));
                        usageItem.dateTime = analysis.displayDateTimeFormat.format(singleDateTime);

                        Date startTime = analysis.dateTimeFormat.parse(usageArray.getJSONObject(i).getString("start_time"));
                        Date endTime = analysis.dateTimeFormat.parse(usageArray.getJSONObject(i).getString("end_time"));

                        long difference = endTime.getTime() - startTime.getTime();
                        overallTime += difference;

                        // Gives whole hours, then the minutes and seconds left over: 3,725,000 ms
                        // gives 1 hour, 62 − 60 = 2 minutes and 3,725 − 3,720 = 5 seconds, so the
                        // text is 01:02:05.
                        usageItem.duration = String.format("%02d:%02d:%02d",
                                TimeUnit.MILLISECONDS.toHours(difference),
                                TimeUnit.MILLISECONDS.toMinutes(difference) -
                                        TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(difference)),
                                TimeUnit.MILLISECONDS.toSeconds(difference) -
                                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(difference)));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    analysis.appUsageList.add(usageItem);
                }

                // The total uses the same split with no wrap at a day, so 90,000,000 ms shows as
                // 25:00:00.
                String overalltime = String.format("%02d:%02d:%02d",
                        TimeUnit.MILLISECONDS.toHours(overallTime),
                        TimeUnit.MILLISECONDS.toMinutes(overallTime) -
                                TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(overallTime)),
                        TimeUnit.MILLISECONDS.toSeconds(overallTime) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(overallTime)));

                analysis.overall_time.setText(overalltime);
                analysis.overall_time_layout.setVisibility(View.VISIBLE);

                AppUsageAnalysisAdapter adapter = new AppUsageAnalysisAdapter(analysis, analysis.appUsageList);
                analysis.recycle_last_logins.setAdapter(adapter);

                analysis.logPageVisit("Child App Usage Analysis", ApiUrls.parentStudentsActivitiesUrl, "success");

                Toast.makeText(analysis, "" + response.getString("message"), Toast.LENGTH_SHORT).show();
            } else {
                analysis.overall_time_layout.setVisibility(View.GONE);

                Toast.makeText(analysis, "" + response.getString("message"), Toast.LENGTH_SHORT).show();

                analysis.logPageVisit("Child App Usage Analysis", ApiUrls.parentStudentsActivitiesUrl, "false");
            }
        } catch (JSONException e) {
            // sneakyThrow never returns. The throw keyword here only lets the compiler accept the
            // line, and the JSONException leaves onSuccess to its caller.
            throw sneakyThrow(e);
        }
    }

    @Override
    public void onFailure(String requester, VolleyError error) {
        error.printStackTrace();
        analysis.logPageVisit("Child App Usage Analysis", ApiUrls.parentStudentsActivitiesUrl, "failure");
    }

    // Rethrows the parse error unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so it cannot fail, and the original exception
        // object is thrown.
        throw (T) thrown;
    }
}
