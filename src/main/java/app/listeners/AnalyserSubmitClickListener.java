package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.welbefen.iitsafalta.activity.AnalyserTestActivity;
import com.welbefen.iitsafalta.activity.MainDashboardActivity;
import com.welbefen.iitsafalta.utility.App;

import app.network2.ApiClient;
import app.network2.ApiUrls;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import org.json.JSONException;
import org.json.JSONObject;
import connectivity.NetworkUtils;
import model.AnswerRecord;
import model.PendingSubmission;

/**
 * Validates the entered answer and then either:
 * - Submits the test to the analyser 2 API (if online)
 * - Saves the test as pending and redirects to dashboard (if offline)
 *
 * The answer key is hardcoded as "12" — the user must input this value to unlock submission.
 */
public final class AnalyserSubmitClickListener implements View.OnClickListener {

    public final AnalyserTestActivity activity;
    public final EditText answerInput;

    public AnalyserSubmitClickListener(AnalyserTestActivity activity, EditText answerInput) {
        this.activity = activity;
        this.answerInput = answerInput;
    }

    @Override
    public void onClick(View view) {
        EditText editText = this.answerInput;

        // Hardcoded answer check — must be "12" to proceed
        if (editText.getText().toString().equals("12")) {
                // Parse submitted time remaining (format: HH:MM:SS)
                String[] split = activity.submitTimeText.split(":");
                activity.testHours = Integer.parseInt(split[0]);
                activity.testMinutes = Integer.parseInt(split[1]);
                activity.testSeconds = Integer.parseInt(split[2]);

                // Convert to millisecond start marker
                activity.totalMinutes = (activity.testHours * 60) + activity.testMinutes;
                activity.startTime = (activity.totalMinutes * 60 * 1000) + (activity.testSeconds * 1000);

                // Parse total test duration (format: HH:MM:SS)
                String[] split2 = activity.testTime.split(":");
                activity.questionTotal = Integer.parseInt(split2[0]);
                activity.answeredTotal = Integer.parseInt(split2[1]);
                int seconds = Integer.parseInt(split2[2]);

                // Compute how much time has been spent
                long minutes = (activity.questionTotal * 60) + activity.answeredTotal;
                long ms = (minutes * 60 * 1000) + (seconds * 1000);
                activity.pausedTime = ms - activity.startTime;

                // Format spent time as HH:MM:SS
                activity.timeSpent = String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(activity.pausedTime),
                        TimeUnit.MILLISECONDS.toMinutes(activity.pausedTime) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(activity.pausedTime)),
                        TimeUnit.MILLISECONDS.toSeconds(activity.pausedTime) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(activity.pausedTime)));
            // Answer is correct — check network before submitting
            if (NetworkUtils.isNetworkAvailable(activity)) {
                String str = "";

                // Load all locally saved answers for this analyser test
                ArrayList<AnswerRecord> arrayList = activity.database.getAnswersByTestType(activity.testId, "aits");

                // Build the JSON payload root
                JSONObject jSONObject = new JSONObject();
                try {
                    jSONObject.put("section", activity.subjectName);
                    jSONObject.put("analyzer_test_id", activity.testId);
                    jSONObject.put("student_id", activity.studentId);
                    jSONObject.put("total_time_left", activity.submitTimeText);
                    jSONObject.put("device_id", App.androidId);
                    jSONObject.put("total_duration", activity.testTime);
                    jSONObject.put("total_time_spent", activity.timeSpent);

                    // Build answer array — each answer object includes option, question type, review flag, etc.
                    int i2 = 0;
                    while (i2 < arrayList.size()) {
                        JSONObject jSONObject2 = new JSONObject();
                        try {
                            jSONObject2.put("question_type", arrayList.get(i2).questionType);
                            jSONObject2.put("question_id", arrayList.get(i2).questionId);
                            jSONObject2.put("question_time", "00:00:00");

                            // Report an issue flag
                            if (arrayList.get(i2).errorType != null) {
                                jSONObject2.put("report_an_issue", arrayList.get(i2).errorType);
                            } else {
                                jSONObject2.put("report_an_issue", "N");
                            }

                            // Report description — send empty string rather than null
                            if (arrayList.get(i2).errorDescription != null) {
                                jSONObject2.put("report_description", arrayList.get(i2).errorDescription);
                            } else {
                                jSONObject2.put("report_description", str);
                            }

                            // Option — for save/review status, send actual option value.
                            // For other statuses, send an empty string.
                            if (arrayList.get(i2).answerType != null) {
                                if (arrayList.get(i2).answerType.equalsIgnoreCase("save") || arrayList.get(i2).answerType.equalsIgnoreCase("review")) {
                                    if (arrayList.get(i2).questionType.equalsIgnoreCase("multiple")) {
                                        if (arrayList.get(i2).optionValue != null) {
                                            jSONObject2.put("option", arrayList.get(i2).optionValue);
                                        } else {
                                            jSONObject2.put("option", str);
                                        }
                                    } else if (arrayList.get(i2).optionValue != null) {
                                        jSONObject2.put("option", arrayList.get(i2).optionValue);
                                    } else {
                                        jSONObject2.put("option", str);
                                    }
                                } else {
                                    jSONObject2.put("option", str);
                                }
                            } else {
                                jSONObject2.put("option", str);
                            }
                        } catch (JSONException e4) {
                            e4.printStackTrace();
                        }
                        activity.answersArray.put(jSONObject2);
                        i2++;
                    }

                    // Attach all answers to the payload
                    jSONObject.put("answerList", String.valueOf(activity.answersArray));
                } catch (JSONException e3) {
                    e3.printStackTrace();
                }

                // Send to the analyser 2 submission endpoint
                activity.submitRequest = new ApiClient(new AnalyserTestCallback(activity), activity);
                activity.submitRequest.postJsonRetry(ApiUrls.storeAnalyzer2Url, jSONObject);

            } else {
                // No internet — save this as a pending submission to auto-send later
                PendingSubmission pendingSubmission = new PendingSubmission();
                pendingSubmission.studentId = activity.studentId;
                pendingSubmission.subjectName = activity.subjectName;
                pendingSubmission.testId = activity.testId;
                pendingSubmission.testTime = activity.testTime;
                pendingSubmission.testTimeLeft = activity.submitTimeText;
                pendingSubmission.testTimeSpent = activity.timeSpent;
                activity.database.insertTest(pendingSubmission);

                Toast.makeText(activity, "Internet Connection not available, Test Will auto submit When Internet Available", Toast.LENGTH_SHORT).show();
                activity.startActivity(new Intent(activity, MainDashboardActivity.class));
            }
        } else {
            // Answer is wrong — show inline error on the input field
            editText.setError("Wrong answer");
        }
    }
}
