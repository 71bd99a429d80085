/*
 * Handles the confirm button of the report-issue dialog on the practice test series solution
 * screen. It stores the typed description on the activity, toggles the activity's report flag and
 * icon, closes the dialog, and posts the report with the test series, student, device and question
 * identifiers. State lives in the activity's fields, shared with the response listener built here.
 * An empty description sets an error on the text field, leaves the dialog open, and sends nothing.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.activity.PracticeTestSeriesSolutionActivity;
import com.welbefen.iitsafalta.utility.App;

import app.network2.ApiClient;
import app.network2.ApiUrls;

import org.json.JSONException;
import org.json.JSONObject;

public final class ReportIssueDialogListener implements View.OnClickListener {
    public final Dialog dialog;
    public final EditText reportText;
    public final PracticeTestSeriesSolutionActivity activity;

    public ReportIssueDialogListener(PracticeTestSeriesSolutionActivity owner, EditText edit, Dialog dialog) {
        this.activity = owner;
        this.reportText = edit;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        PracticeTestSeriesSolutionActivity activity = this.activity;
        // The description is written to the activity before it is checked, so a rejected empty
        // entry still replaces the previous value.
        activity.reportDescription = this.reportText.getText().toString();
        if (!activity.reportDescription.equalsIgnoreCase("")) {
            PracticeTestSeriesSolutionActivity activity2 = this.activity;
            String str = activity2.reportFlag;
            // The flag goes from null to Y, from Y to N, and otherwise to Y. The toast appears
            // only on the way to Y, and the icon always matches the new flag.
            if (str == null) {
                Toast.makeText(activity2, "Issue Reported Successfully", 0).show();
                this.activity.reportFlag = "Y";
                this.activity.report_error.setImageResource(R.drawable.ic_report_flag_enable);
            } else if (str.equalsIgnoreCase("Y")) {
                this.activity.reportFlag = "N";
                this.activity.report_error.setImageResource(R.drawable.ic_report_flag_disable);
            } else {
                Toast.makeText(this.activity, "Issue Reported Successfully", 0).show();
                this.activity.reportFlag = "Y";
                this.activity.report_error.setImageResource(R.drawable.ic_report_flag_enable);
            }
            this.dialog.dismiss();
            PracticeTestSeriesSolutionActivity owner = this.activity;
            // A new listener and client are created for each confirm. The flag sent is the value
            // after toggling, so a repeated confirm sends N.
            owner.apiRequester = new PracticeTestSeriesSolutionResponseListener(owner);
            String flag = owner.reportFlag;
            String description = owner.reportDescription;
            owner.apiClient = new ApiClient(owner.apiRequester, owner);
            JSONObject object = null;
            try {
                object = new JSONObject();
                object.put("testseries_id", owner.testId);
                object.put("student_id", owner.studentId);
                object.put("device_id", App.androidId);
                object.put("question_id", owner.questionId);
                object.put("testseries_student_results", owner.pendingText);
                object.put("report_an_issue", flag);
                object.put("report_description", description);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The report goes to the same report URL the analyser screen uses, with testseries_id
            // and testseries_student_results as the keys.
            owner.apiClient.postJson(ApiUrls.updateAnalyzerTestQuestionReportUrl, object);
            return;
        }
        this.reportText.setError("Please write description");
    }
}
