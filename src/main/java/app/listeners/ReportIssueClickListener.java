/*
 * Reads the issue text from the dialog, toggles the activity's report flag and posts the
 * question's report state to the server. An empty text only sets an error on the field. Otherwise
 * the flag goes to Y from null or N, with a toast and the enabled icon, and from Y back to N, with
 * the disabled icon. The dialog is dismissed before the request is sent, and
 * MedishikharSolutionListener receives the server's reply.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.activity.MedishikharSolutionActivity;
import com.welbefen.iitsafalta.utility.App;

import app.network2.ApiClient;
import app.network2.ApiUrls;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * View.OnClickListener that handles "Report Issue" submission in the MedishikharSolutionActivity.
 * Captures state as constructor fields: activity reference, EditText, Dialog reference.
 */
public final class ReportIssueClickListener implements View.OnClickListener {

    private final MedishikharSolutionActivity activity;
    private final EditText description;
    private final Dialog dialog;

    public ReportIssueClickListener(MedishikharSolutionActivity activity, EditText description, Dialog dialog) {
        this.activity = activity;
        this.description = description;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // errorDescription is stored on the activity before the empty check, so even a blank entry
        // replaces the earlier text.
        activity.errorDescription = description.getText().toString();

        if (!activity.errorDescription.equalsIgnoreCase("")) {

            String repost = activity.reportFlag;
            if (repost == null) {
                Toast.makeText(activity, "Issue Reported Successfully", Toast.LENGTH_SHORT).show();
                activity.reportFlag = "Y";
                activity.report_error.setImageResource(R.drawable.ic_report_flag_enable);
            } else {
                if (repost.equalsIgnoreCase("Y")) {
                    activity.reportFlag = "N";
                    activity.report_error.setImageResource(R.drawable.ic_report_flag_disable);
                } else {
                    Toast.makeText(activity, "Issue Reported Successfully", Toast.LENGTH_SHORT).show();
                    activity.reportFlag = "Y";
                    activity.report_error.setImageResource(R.drawable.ic_report_flag_enable);
                }
            }

            dialog.dismiss();

            // A new listener and a new ApiClient are made on each click and stored on the
            // activity, replacing the earlier ones.
            activity.apiClient = new MedishikharSolutionListener(activity);

            String flag = activity.reportFlag;
            String errorDesc = activity.errorDescription;
            activity.apiHelper = new ApiClient(activity.apiClient, activity);

            // A JSONException from put is only printed, and the request still goes out with the
            // fields added so far.
            JSONObject params = null;
            try {
                params = new JSONObject();
                params.put("medishikhar_test_id", activity.testId);
                params.put("student_id", activity.studentId);
                params.put("device_id", App.androidId);
                params.put("question_id", activity.currentQuestionId);
                params.put("medishikhar_student_results", activity.sessionId);
                // report_an_issue carries the flag after toggling, so a second submission on a
                // flagged question sends N.
                params.put("report_an_issue", flag);
                params.put("report_description", errorDesc);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            activity.apiHelper.postJsonRetry(ApiUrls.updateAnalyzerTestQuestionReportUrl, params);
        } else {
            description.setError("Please write description");
        }
    }
}
