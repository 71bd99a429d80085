/*
 * Checks the text typed into a JEE Shikhar test's answer box and submits the test when it matches.
 * It first works out the time spent from the activity's two "HH:MM:SS" strings and writes the
 * result back into activity fields. Online, it builds a JSON body from the locally stored answers
 * and posts it, with a JEEShikharTestResponseListener handling the reply. Offline, it stores a
 * pending submission and returns to the dashboard. Text that does not match only puts an error on
 * the input.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.welbefen.iitsafalta.activity.JEEShikharTestActivity;
import com.welbefen.iitsafalta.activity.MainDashboardActivity;
import com.welbefen.iitsafalta.utility.App;

import app.network2.ApiClient;
import app.network2.ApiUrls;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;
import connectivity.NetworkUtils;

public final class JeeShikharSubmitClickListener implements View.OnClickListener {
    public final JEEShikharTestActivity activity;
    public final EditText answerInput;

    public JeeShikharSubmitClickListener(JEEShikharTestActivity activity, EditText answerInput) {
        this.activity = activity;
        this.answerInput = answerInput;
    }

    @Override
    public final void onClick(View v) {
        boolean validInput;
        // The comparison with "12" is exact, so leading or trailing spaces make it fail.
        validInput = answerInput.getText().toString().equals("12");
        if (validInput) {
            boolean isConnected;
            isConnected = NetworkUtils.isNetworkAvailable(activity);
            boolean isOnline = isConnected;
                // summaryTimeText is read as the time left and testTimeText as the total duration;
                // each must split into three integer parts, or parsing throws before anything is
                // sent or saved.
                String[] split = activity.summaryTimeText.split(":");
                activity.testHours = Integer.parseInt(split[0]);
                activity.testMinutes = Integer.parseInt(split[1]);
                activity.testSeconds = Integer.parseInt(split[2]);
                activity.totalMinutes = (activity.testHours * 60) + activity.testMinutes;
                // startTime ends up as the time left in milliseconds: "00:15:30" gives 15 × 60000
                // + 30 × 1000 = 930000.
                activity.startTime = (activity.totalMinutes * 60000) + (activity.testSeconds * 1000);
                String[] split2 = activity.testTimeText.split(":");
                activity.pendingCount = Integer.parseInt(split2[0]);
                activity.pendingMinutes = Integer.parseInt(split2[1]);
                int parseInt = Integer.parseInt(split2[2]);
                // Total duration in milliseconds minus the time left gives the time spent:
                // "01:00:00" is 3600000, and 3600000 − 930000 = 2670000.
                activity.elapsedTime = (((activity.pendingCount * 60) + activity.pendingMinutes) * 60000L) + (parseInt * 1000) - activity.startTime;
                // Splits elapsedTime into hours, leftover minutes and leftover seconds, so 2670000
                // ms becomes "00:44:30". statusText is set before the branch because both the
                // online body and the pending item use it.
                activity.statusText = String.format("%02d:%02d:%02d", new Object[]{Long.valueOf(TimeUnit.MILLISECONDS.toHours(activity.elapsedTime)), Long.valueOf(TimeUnit.MILLISECONDS.toMinutes(activity.elapsedTime) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(activity.elapsedTime))), Long.valueOf(TimeUnit.MILLISECONDS.toSeconds(activity.elapsedTime) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(activity.elapsedTime)))});
            if (isOnline) {
                ArrayList arrayList = activity.database.getAnswersByTestType(activity.testId, "jee");
                JSONObject jSONObject = new JSONObject();
                try {
                    jSONObject.put("section", activity.subjectName);
                    jSONObject.put("jeeshikhar_test_id", activity.testId);
                    jSONObject.put("student_id", activity.studentId);
                    jSONObject.put("total_time_left", activity.summaryTimeText);
                    jSONObject.put("device_id", App.androidId);
                    jSONObject.put("total_duration", activity.testTimeText);
                    jSONObject.put("total_time_spent", activity.statusText);
                    // Each record becomes one answer object; question_time is always "00:00:00",
                    // and a missing issue type or description becomes "N" or "".
                    for (int i = 0; i < arrayList.size(); i++) {
                        JSONObject jSONObject2 = new JSONObject();
                        try {
                            jSONObject2.put("question_type", ((model.AnswerRecord) arrayList.get(i)).questionType);
                            jSONObject2.put("question_id", ((model.AnswerRecord) arrayList.get(i)).questionId);
                            jSONObject2.put("question_time", "00:00:00");
                            if (((model.AnswerRecord) arrayList.get(i)).errorType != null) {
                                jSONObject2.put("report_an_issue", ((model.AnswerRecord) arrayList.get(i)).errorType);
                            } else {
                                jSONObject2.put("report_an_issue", "N");
                            }
                            if (((model.AnswerRecord) arrayList.get(i)).errorDescription != null) {
                                jSONObject2.put("report_description", ((model.AnswerRecord) arrayList.get(i)).errorDescription);
                            } else {
                                jSONObject2.put("report_description", "");
                            }
                            // An option is sent only when answerType is "save" or "review",
                            // ignoring case, and optionValue is non-null; in every other case,
                            // multiple-answer or not, "" is sent.
                            if (((model.AnswerRecord) arrayList.get(i)).answerType != null) {
                                if (!((model.AnswerRecord) arrayList.get(i)).answerType.equalsIgnoreCase("save") && !((model.AnswerRecord) arrayList.get(i)).answerType.equalsIgnoreCase("review")) {
                                    jSONObject2.put("option", "");
                                } else if (((model.AnswerRecord) arrayList.get(i)).questionType.equalsIgnoreCase("multiple")) {
                                    if (((model.AnswerRecord) arrayList.get(i)).optionValue != null) {
                                        jSONObject2.put("option", ((model.AnswerRecord) arrayList.get(i)).optionValue);
                                    } else {
                                        jSONObject2.put("option", "");
                                    }
                                } else if (((model.AnswerRecord) arrayList.get(i)).optionValue != null) {
                                    jSONObject2.put("option", ((model.AnswerRecord) arrayList.get(i)).optionValue);
                                } else {
                                    jSONObject2.put("option", "");
                                }
                            } else {
                                jSONObject2.put("option", "");
                            }
                        } catch (JSONException jSONException) {
                            jSONException.printStackTrace();
                        }
                        // The append comes after the inner catch, so an object that failed partway
                        // is still added; entries go onto the activity's answersJson, which this
                        // method does not reset.
                        activity.answersJson.put(jSONObject2);
                    }
                    // answerList is sent as the array's JSON text inside a string field, not as a
                    // nested array.
                    jSONObject.put("answerList", String.valueOf(activity.answersJson));
                } catch (JSONException jSONException2) {
                    jSONException2.printStackTrace();
                }
                // The client is kept on the activity; the body goes to storeJeeshikhar2Url, and
                // the listener handles the reply.
                activity.apiClient = new ApiClient(new JEEShikharTestResponseListener(activity), activity);
                activity.apiClient.postJsonRetry(ApiUrls.storeJeeshikhar2Url, jSONObject);
                return;
            }
            // Only the identifiers and the three time strings are kept for later submission.
            model.PendingSubmission pendingItem = new model.PendingSubmission();
            pendingItem.studentId = activity.studentId;
            pendingItem.subjectName = activity.subjectName;
            pendingItem.testId = activity.testId;
            pendingItem.testTime = activity.testTimeText;
            pendingItem.testTimeLeft = activity.summaryTimeText;
            // statusText holds the time spent computed above. No answers are copied into the
            // pending item.
            pendingItem.testTimeSpent = activity.statusText;
            activity.database.insertTest(pendingItem);
            Toast.makeText(activity, "Internet Connection not available, Test Will auto submit When Internet Available", Toast.LENGTH_SHORT).show();
            activity.startActivity(new Intent(activity, MainDashboardActivity.class));
            return;
        }
        // Reached only when the typed text is not "12".
        answerInput.setError("Wrong answer");
    }
}
