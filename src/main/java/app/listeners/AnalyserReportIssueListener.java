/*
 * Handles the confirm button of the report-issue dialog on the analyser solution screen. It copies
 * the typed description into the owning activity, toggles the activity's report flag and icon,
 * closes the dialog, and posts the flag and description with the test, student, device and
 * question identifiers. The activity's fields hold the shared state, so the activity and the
 * response handler created here both see the updated values. An empty description leaves the
 * dialog open, marks the text field with an error, and sends nothing.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.activity.AnalyserSolutionActivity;
import com.welbefen.iitsafalta.utility.App;

import app.network2.ApiClient;
import app.network2.ApiUrls;

import org.json.JSONException;
import org.json.JSONObject;

public final class AnalyserReportIssueListener implements View.OnClickListener {
    public final Dialog dialog;
    public final EditText reportText;
    public final AnalyserSolutionActivity activity;

    public AnalyserReportIssueListener(AnalyserSolutionActivity owner, EditText edit, Dialog dialog) {
        this.activity = owner;
        this.reportText = edit;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The description is stored on the activity before it is checked, so an empty entry still
        // overwrites the activity's previous description. Whitespace-only text is not empty and
        // passes the check.
        this.activity.errorDescription = this.reportText.getText().toString();
        if (!this.activity.errorDescription.equalsIgnoreCase("")) {
            // The flag goes from null to Y, from Y to N, and from N or any other value back to Y.
            // A toast appears only when the flag becomes Y, and the icon always follows the new
            // value.
            if (this.activity.reportFlag == null) {
                Toast.makeText(this.activity, "Issue Reported Successfully", Toast.LENGTH_SHORT).show();
                this.activity.reportFlag = "Y";
                this.activity.report_error.setImageResource(R.drawable.ic_report_flag_enable);
            } else if (this.activity.reportFlag.equalsIgnoreCase("Y")) {
                this.activity.reportFlag = "N";
                this.activity.report_error.setImageResource(R.drawable.ic_report_flag_disable);
            } else {
                Toast.makeText(this.activity, "Issue Reported Successfully", Toast.LENGTH_SHORT).show();
                this.activity.reportFlag = "Y";
                this.activity.report_error.setImageResource(R.drawable.ic_report_flag_enable);
            }
            this.dialog.dismiss();
            AnalyserSolutionActivity owner = this.activity;
            // A new response handler and client are built for each submission and stored on the
            // activity. The request carries the flag after toggling, so confirming a second time
            // sends N and withdraws the report.
            owner.responseHandler = new AnalyserReportIssueResponseHandler(owner);
            String flag = owner.reportFlag;
            String description = owner.errorDescription;
            owner.apiRequest = new ApiClient(owner.responseHandler, owner);
            JSONObject object = null;
            try {
                object = new JSONObject();
                object.put("analyzer_test_id", owner.testId);
                object.put("student_id", owner.studentId);
                object.put("device_id", App.androidId);
                object.put("question_id", owner.questionId);
                object.put("analyzer_student_results", owner.pendingStatus);
                object.put("report_an_issue", flag);
                object.put("report_description", description);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            owner.apiRequest.postJson(ApiUrls.updateAnalyzerTestQuestionReportUrl, object);
            return;
        }
        this.reportText.setError("Please write description");
    }
}
