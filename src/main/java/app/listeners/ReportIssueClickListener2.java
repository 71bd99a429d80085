/*
 * Handles the submit button of a report dialog. A non-empty description is required. The
 * activity's report flag is then toggled between "Y" and "N", the flag icon is updated, the dialog
 * is dismissed and the question report is posted. Replies go to a new SolutionResponseListener. An
 * empty description marks the field with an error and sends nothing.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.activity.JEEShikharSolutionActivity;
import com.welbefen.iitsafalta.utility.App;

import app.network2.ApiClient;
import app.network2.ApiUrls;
import org.json.JSONException;
import org.json.JSONObject;

public final class ReportIssueClickListener2 implements View.OnClickListener {

    public final JEEShikharSolutionActivity activity;
    public final EditText descriptionInput;
    public final Dialog dialog;

    public ReportIssueClickListener2(JEEShikharSolutionActivity activity, EditText descriptionInput, Dialog dialog) {
        this.activity = activity;
        this.descriptionInput = descriptionInput;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {

        activity.reportDescription = descriptionInput.getText().toString();
        // Only the exact empty string is rejected; a description of spaces passes.
        if (!activity.reportDescription.equalsIgnoreCase("")) {

            // A null flag and any value other than "Y" both become "Y" with a toast. "Y" becomes
            // "N" without one, so submitting again withdraws the report.
            if (activity.reportFlag == null) {
                Toast.makeText(activity, "Issue Reported Successfully", Toast.LENGTH_SHORT).show();
                activity.reportFlag = "Y";
                activity.report_error.setImageResource(R.drawable.ic_report_flag_enable);
            } else if (activity.reportFlag.equalsIgnoreCase("Y")) {
                activity.reportFlag = "N";
                activity.report_error.setImageResource(R.drawable.ic_report_flag_disable);
            } else {
                Toast.makeText(activity, "Issue Reported Successfully", Toast.LENGTH_SHORT).show();
                activity.reportFlag = "Y";
                activity.report_error.setImageResource(R.drawable.ic_report_flag_enable);
            }

            dialog.dismiss();

            // send the report for the current question
            activity.apiCallback1 = new SolutionResponseListener(activity);
            // The flag is read after the toggle, so the request carries the new state.
            String reportStatus = activity.reportFlag;
            String description = activity.reportDescription;
            // Each click replaces the activity's callback and client with new instances.
            activity.apiClient = new ApiClient(activity.apiCallback1, activity);
            JSONObject params = null;
            // If a put throws, the exception is printed and the partly filled params are still
            // posted.
            try {
                params = new JSONObject();
                params.put("jeeshikhar_test_id", activity.testId);
                params.put("student_id", activity.studentId);
                params.put("device_id", App.androidId);
                params.put("question_id", activity.questionId);
                params.put("jeeshikhar_student_results", activity.studentResults);
                params.put("report_an_issue", reportStatus);
                params.put("report_description", description);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            activity.apiClient.postJson(ApiUrls.updateAnalyzerTestQuestionReportUrl, params);
        } else {
            // The dialog stays open so the description can be entered.
            descriptionInput.setError("Please write description");
        }
    }
}
