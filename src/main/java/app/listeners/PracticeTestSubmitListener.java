/*
 * Submits a practice test when the submit click passes a check on the entered text. It first works
 * out the time spent from the test's total duration and the time left, both given as H:M:S
 * strings, and stores the result on the activity as selectedOption. With a network, it builds a
 * JSON body from the answers stored locally for the test and posts it through ApiClient, and
 * PracticeTestCallback handles the reply. Without a network, it saves the test header through
 * insertTest and returns to the dashboard.
 */
package app.listeners;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.welbefen.iitsafalta.activity.MainDashboardActivity;
import com.welbefen.iitsafalta.activity.PracticeTestActivity;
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

public final class PracticeTestSubmitListener implements View.OnClickListener {

    public final PracticeTestActivity activity;
    public final EditText answerInput;

    public PracticeTestSubmitListener(PracticeTestActivity activity, EditText answerInput) {
        this.activity = activity;
        this.answerInput = answerInput;
    }

    @Override
    public void onClick(View v) {
        // Submission goes ahead only when the text equals "12" exactly, with no trimming; anything
        // else puts an error on the field.
        if (answerInput.getText().toString().equals("12")) {
            // Connectivity is checked once here, before the time work, and that result decides the
            // branch further down.
            boolean isNetworkAvailable = NetworkUtils.isNetworkAvailable(activity);

                // submitTime must have three colon-separated integer parts; a shorter or
                // non-numeric value throws from the split or from parseInt, and nothing here
                // catches it.
                String[] elapsedParts = activity.submitTime.split(":");
                activity.hours = Integer.parseInt(elapsedParts[0]);
                activity.minutes = Integer.parseInt(elapsedParts[1]);
                activity.seconds = Integer.parseInt(elapsedParts[2]);
                activity.totalMinutes = (activity.hours * 60) + activity.minutes;

                // Example: submitTime 01:10:05 gives totalMinutes 70 and 5 * 1000 + 70 * 60000 =
                // 4,205,000 ms. This is int arithmetic, so it stays correct only up to about 596
                // hours.
                int elapsedMillis = activity.seconds * 1000 + activity.totalMinutes * 60000;
                activity.elapsedMillis = elapsedMillis;

                String[] durationParts = activity.testTime.split(":");
                // testTime is split the same way; its hours field is stored in pendingSubmitCount
                // and its minutes in durationMinutes.
                activity.pendingSubmitCount = Integer.parseInt(durationParts[0]);
                activity.durationMinutes = Integer.parseInt(durationParts[1]);
                int durationSeconds = Integer.parseInt(durationParts[2]);

                // The long literal makes this product long. A testTime of 03:00:00 gives 180 *
                // 60000 = 10,800,000 ms.
                long totalDurationMillis = (activity.pendingSubmitCount * 60 + activity.durationMinutes) * 60000L
                        + durationSeconds * 1000;

                // Time spent = total duration minus the time left
                long remainingTime = totalDurationMillis - activity.elapsedMillis;
                // With the numbers above, 10,800,000 - 4,205,000 = 6,595,000 ms.
                activity.lastTickMillis = remainingTime;

                // Each field is the remainder after the larger unit, so 6,595,000 ms becomes
                // 01:49:55, and selectedOption holds this time string.
                activity.selectedOption = String.format("%02d:%02d:%02d",
                        TimeUnit.MILLISECONDS.toHours(activity.lastTickMillis),
                        TimeUnit.MILLISECONDS.toMinutes(activity.lastTickMillis)
                                - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(activity.lastTickMillis)),
                        TimeUnit.MILLISECONDS.toSeconds(activity.lastTickMillis)
                                - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(activity.lastTickMillis)));
            if (isNetworkAvailable) {
                // Answers come from the local database, filtered by this test id and the type
                // "series".
                ArrayList<AnswerRecord> answerRecords =
                        activity.dbHelper.getAnswersByTestType(activity.testId, "series");

                JSONObject submitJson = new JSONObject();
                try {
                    submitJson.put("section", activity.subjectName);
                    submitJson.put("testseries_id", activity.testId);
                    submitJson.put("student_id", activity.studentId);
                    submitJson.put("total_time_left", activity.submitTime);
                    submitJson.put("device_id", App.androidId);
                    submitJson.put("total_duration", activity.testTime);
                    // total_time_left carries the raw submitTime, and total_time_spent carries the
                    // value computed above.
                    submitJson.put("total_time_spent", activity.selectedOption);

                    for (int i = 0; i < answerRecords.size(); i++) {
                        JSONObject answerObj = new JSONObject();
                        try {
                            answerObj.put("question_type", answerRecords.get(i).questionType);
                            answerObj.put("question_id", answerRecords.get(i).questionId);
                            // The time per question is always sent as 00:00:00.
                            answerObj.put("question_time", "00:00:00");

                            // Missing issue fields default to "N" and an empty description, so
                            // every answer object has these keys.
                            String reportAnIssue = answerRecords.get(i).errorType;
                            if (reportAnIssue != null) {
                                answerObj.put("report_an_issue", answerRecords.get(i).errorType);
                            } else {
                                answerObj.put("report_an_issue", "N");
                            }

                            if (answerRecords.get(i).errorDescription != null) {
                                answerObj.put("report_description", answerRecords.get(i).errorDescription);
                            } else {
                                answerObj.put("report_description", "");
                            }

                            // An option is sent only for answers marked save or review, in any
                            // case. For either question type, the stored optionValue is sent, or
                            // an empty string when it is null. Other or null answer types send an
                            // empty option.
                            if (answerRecords.get(i).answerType != null) {
                                if (answerRecords.get(i).answerType.equalsIgnoreCase("save") ||
                                        answerRecords.get(i).answerType.equalsIgnoreCase("review")) {
                                    if (answerRecords.get(i).questionType.equalsIgnoreCase("multiple")) {
                                        if (answerRecords.get(i).optionValue != null) {
                                            answerObj.put("option", answerRecords.get(i).optionValue);
                                        } else {
                                            answerObj.put("option", "");
                                        }
                                    } else {
                                        if (answerRecords.get(i).optionValue != null) {
                                            answerObj.put("option", answerRecords.get(i).optionValue);
                                        } else {
                                            answerObj.put("option", "");
                                        }
                                    }
                                } else {
                                    answerObj.put("option", "");
                                }
                            } else {
                                answerObj.put("option", "");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The answer is added even when filling one of its fields failed
                        activity.answersArray.put(answerObj);
                    }
                    // answersArray lives on the activity and is only appended to here. It is sent
                    // as the string form of its JSON, not as a nested array.
                    submitJson.put("answerList", String.valueOf(activity.answersArray));
                } catch (JSONException e) {
                    // If a top-level put fails, the remaining fields and answers are skipped, but
                    // the request is still sent.
                    e.printStackTrace();
                }

                Log.d("json test", submitJson.toString());

                PracticeTestCallback callback = new PracticeTestCallback(activity);
                // The client is kept on the activity as submitApi, and PracticeTestCallback
                // handles the reply; this branch opens no screen itself.
                activity.submitApi = new ApiClient(callback, activity);
                activity.submitApi.postJsonRetry(ApiUrls.storeTestseriesUrl, submitJson);

            } else {
                // Offline, only the test header is queued, not the answers. totalTimeSpent takes
                // selectedOption, the time spent computed above.
                PendingSubmission pendingSubmission = new PendingSubmission();
                pendingSubmission.studentId = activity.studentId;
                pendingSubmission.subjectName =  activity.subjectName;
                pendingSubmission.testId = activity.testId ;
                pendingSubmission.testTime =  activity.testTime;
                pendingSubmission.testTimeLeft = activity.submitTime;
                pendingSubmission.testTimeSpent = activity.selectedOption;

                // The header is saved before the message is shown and before the move to
                // MainDashboardActivity.
                activity.dbHelper.insertTest(pendingSubmission);

                Toast.makeText(activity, "Internet Connection not available, Test Will auto submit When Internet Available", Toast.LENGTH_SHORT).show();
                activity.startActivity(new Intent(activity, MainDashboardActivity.class));
            }
        } else {
            // Wrong text only marks the field; no time is computed and nothing is sent or saved.
            answerInput.setError("Wrong answer");
        }
    }
}
