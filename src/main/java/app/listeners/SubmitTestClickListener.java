/*
 * Handles the submit click on a test screen: once the typed text matches a fixed value, it turns
 * the remaining and total test times into a time-spent string and stores it back on the activity.
 * It then either posts the stored answers as JSON through ApiClient with a
 * MedishikharTestCallback, or, with no network, saves a PendingSubmission through the activity's
 * dbHelper and opens the dashboard. Inputs and results all live in fields of the activity, so this
 * listener reads and writes that shared state and keeps none of its own.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.welbefen.iitsafalta.activity.MainDashboardActivity;
import com.welbefen.iitsafalta.activity.MedishikharTestActivity;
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

public final class SubmitTestClickListener implements View.OnClickListener {

    public final MedishikharTestActivity activity;
    public final EditText answerField;

    public SubmitTestClickListener(MedishikharTestActivity activity,
                                   EditText answerField) {
        this.activity = activity;
        this.answerField = answerField;
    }

    @Override
    public final void onClick(View v) {
        // The comparison is exact, so case and surrounding spaces count; any other text only puts
        // an error on the field.
        if (answerField.getText().toString().equals("12")) {
                // Remaining and total times are stored as "HH:mm:ss"
                String[] leftParts = activity.submitTime.split(":");
                // Each string must have three numeric parts; fewer parts throw
                // ArrayIndexOutOfBoundsException and non-digits throw NumberFormatException, and
                // neither is caught here.
                activity.leftHours = Integer.parseInt(leftParts[0]);
                activity.leftMinutes = Integer.parseInt(leftParts[1]);
                activity.leftSeconds = Integer.parseInt(leftParts[2]);
                activity.leftTotalMinutes = activity.leftHours * 60 + activity.leftMinutes;
                // For a submitTime of "00:45:30", leftTotalMinutes is 45 and leftMillis is 30*1000
                // + 45*60000 = 2,730,000.
                activity.leftMillis = activity.leftSeconds * 1000 + activity.leftTotalMinutes * 60000;

                String[] durationParts = activity.testDuration.split(":");
                activity.durationHours = Integer.parseInt(durationParts[0]);
                activity.durationMinutes = Integer.parseInt(durationParts[1]);
                int durationSeconds = Integer.parseInt(durationParts[2]);
                // The 60000L literal makes the sum long arithmetic. With a duration of "01:00:00"
                // and the 2,730,000 above, elapsedMillis is 3,600,000 - 2,730,000 = 870,000.
                activity.elapsedMillis = (activity.durationHours * 60 + activity.durationMinutes) * 60000L
                        + durationSeconds * 1000 - activity.leftMillis;
                // Subtracting the whole hours and whole minutes leaves the remainders. For 870,000
                // ms that gives 0 hours, 14 - 0 = 14 minutes and 870 - 840 = 30 seconds, so
                // "00:14:30".
                activity.timeSpent = String.format("%02d:%02d:%02d",
                        TimeUnit.MILLISECONDS.toHours(activity.elapsedMillis),
                        TimeUnit.MILLISECONDS.toMinutes(activity.elapsedMillis)
                                - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(activity.elapsedMillis)),
                        TimeUnit.MILLISECONDS.toSeconds(activity.elapsedMillis)
                                - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(activity.elapsedMillis)));
            if (NetworkUtils.isNetworkAvailable(activity)) {
                // The list is raw, so each element is cast to AnswerRecord inside the loop.
                ArrayList list = activity.dbHelper.getAnswersByTestType(activity.testId, "medishikhar");

                JSONObject object = new JSONObject();
                try {
                    object.put("section", "");
                    object.put("medishikhar_test_id", activity.testId);
                    object.put("student_id", activity.studentId);
                    object.put("total_time_left", activity.submitTime);
                    object.put("device_id", App.androidId);
                    object.put("total_duration", activity.testDuration);
                    object.put("total_time_spent", activity.timeSpent);

                    // answerArray belongs to the activity and is not created here, so this loop
                    // appends to whatever it already holds.
                    for (int i = 0; i < list.size(); i++) {
                        AnswerRecord answer = (AnswerRecord) list.get(i);
                        JSONObject answerObject = new JSONObject();
                        try {
                            answerObject.put("question_type", answer.questionType);
                            answerObject.put("question_id", answer.questionId);
                            // Every answer gets the same "00:00:00" question time.
                            answerObject.put("question_time", "00:00:00");
                            // Missing issue fields are sent as "N" and an empty string instead of
                            // being left out.
                            if (answer.errorType != null) {
                                answerObject.put("report_an_issue", answer.errorType);
                            } else {
                                answerObject.put("report_an_issue", "N");
                            }
                            if (answer.errorDescription != null) {
                                answerObject.put("report_description", answer.errorDescription);
                            } else {
                                answerObject.put("report_description", "");
                            }
                            // Only saved or reviewed answers send their selected option
                            if (answer.answerType != null) {
                                if (answer.answerType.equalsIgnoreCase("save")
                                        || answer.answerType.equalsIgnoreCase("review")) {
                                    // Whatever the question type, option is optionValue, or an
                                    // empty string when that is null.
                                    if (answer.questionType.equalsIgnoreCase("multiple")) {
                                        if (answer.optionValue != null) {
                                            answerObject.put("option", answer.optionValue);
                                        } else {
                                            answerObject.put("option", "");
                                        }
                                    } else {
                                        if (answer.optionValue != null) {
                                            answerObject.put("option", answer.optionValue);
                                        } else {
                                            answerObject.put("option", "");
                                        }
                                    }
                                } else {
                                    answerObject.put("option", "");
                                }
                            } else {
                                answerObject.put("option", "");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        activity.answerArray.put(answerObject);
                    }
                    // The answer list is sent as the array's string form, not as a nested JSON
                    // array.
                    object.put("answerList", String.valueOf(activity.answerArray));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // A new ApiClient is made on each click and kept on the activity; the callback
                // gets the activity so it can act on the response.
                activity.apiClient = new ApiClient(new MedishikharTestCallback(activity), activity);
                activity.apiClient.postJson(ApiUrls.storeMedishikhar2Url, object);
            } else {
                // The offline record holds only the ids and the three time strings, with no answer
                // list.
                PendingSubmission pending = new PendingSubmission();
                pending.studentId = activity.studentId;
                pending.subjectName = "";
                pending.testId = activity.testId;
                pending.testTime = activity.testDuration;
                pending.testTimeLeft = activity.submitTime;
                pending.testTimeSpent = activity.timeSpent;
                activity.dbHelper.insertTest(pending);
                Toast.makeText(activity, "Internet Connection not available, Test Will auto submit When Internet Available", Toast.LENGTH_SHORT)
                        .show();
                // The dashboard is started, but this activity is not finished here.
                activity.startActivity(new Intent(activity, MainDashboardActivity.class));
            }
        } else {
            answerField.setError("Wrong answer");
        }
    }
}
