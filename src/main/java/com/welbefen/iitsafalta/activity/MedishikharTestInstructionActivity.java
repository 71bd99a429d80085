/*
 * Shows the instructions for the one test named by the "aits_id" extra and lets the student start
 * it. onCreate posts the test id, student id and device id to the questions URL, with
 * MedishikharInstructionResponseListener handling the reply, and then stamps startTime. Each exit
 * (the back icon, system back, or a ticked start) stamps endTime and logs a page view covering
 * startTime to endTime. The start button forwards whatever testTime, test_name and instructionText
 * hold at that moment to the test screen.
 */
package com.welbefen.iitsafalta.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import app.db.QuizDatabase;
import app.listeners.MedishikharInstructionResponseListener;
import app.network2.ApiClient;
import app.network2.ApiUrls;

import session.SessionManager;

import connectivity.NetworkUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.utility.App;
import com.welbefen.iitsafalta.utility.MathJaxWebView;



import java.text.SimpleDateFormat;

import org.json.JSONException;
import org.json.JSONObject;
import androidx.appcompat.app.AppCompatActivity;
import util.DateUtils;

public class MedishikharTestInstructionActivity extends AppCompatActivity {

    @BindView(R.id.test_name)
    public TextView test_name;

    @BindView(R.id.num_question)
    public TextView num_question;

    @BindView(R.id.total_time)
    public TextView total_time;

    @BindView(R.id.instruction_text)
    public MathJaxWebView instruction_text;

    @BindView(R.id.agree_terms)
    public CheckBox agree_terms;

    public QuizDatabase localDataStore;
    /**
     * testId comes from the "aits_id" extra and studentId from the session. testTime and
     * instructionText start as empty strings and are sent unchanged as extras unless they are
     * assigned before the start button is pressed.
     */
    public String testId = "", studentId = "", testTime = "", instructionText = "";

    /**
     * Both are formatted yyyy-MM-dd HH:mm:ss and passed to logPageView as the span of the visit.
     */
    public String startTime = "", endTime = "";

    /**
     * onCreate sets this to a client bound to the response listener, and sendPageLog overwrites it
     * with one that has no listener.
     */
    public ApiClient apiClient;

    /**
     * Back icon handler. It logs the visit, opens the test list in place of the one below and
     * finishes this activity.
     */
    @OnClick(R.id.ic_back_btn)
    public void onBackPress(View v){
        // endTime is stamped before logging so the logged span ends at the moment of the click.
        endTime = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));

        ApiClient apiClient = new ApiClient(MedishikharTestInstructionActivity.this);
        apiClient.logPageView(test_name.getText().toString() + " Medishikhar Test Instruction", "Medishikhar Test Instruction Screen", ApiUrls.medishikharQuestionsUrl,
                "Medishikhar Test Instruction Screen", startTime, endTime, "success");

        startActivity(new Intent(this, MedishikharTestListActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }

    /**
     * Posts one activity record to storeUserActivityUrl with getJson, using the given link and
     * status and a title built from testId. If a put fails, the exception is printed and the
     * partly filled object is still sent.
     */
    public final void sendPageLog(String apiLink, String status) {
        apiClient = new ApiClient(this);

        String currentTime = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));

        JSONObject param = new JSONObject();
        try {
            // Concatenating with "" turns a null studentId into the text "null" rather than a
            // missing value.
            param.put("student_id", "" + studentId);
            param.put("title", "Medishikhar Instruction " + testId);
            param.put("page_name", "Medishikhar Instruction Screen");
            param.put("page_link", apiLink);
            param.put("referral_page", "Medishikhar List Screen");
            param.put("ip_address", App.androidId);
            param.put("user_agent", "android | " + App.sdkVersion + " | " + App.deviceBrand + " | " + App.deviceModel);
            param.put("date_time", currentTime);
            param.put("status", status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        apiClient.getJson(ApiUrls.storeUserActivityUrl, param);
    }

    @Override
    public final void onBackPressed() {
        // The default back handling runs first, and the log and the list start still follow
        // because the method keeps going.
        super.onBackPressed();
        endTime = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));

        ApiClient apiClient = new ApiClient(MedishikharTestInstructionActivity.this);
        apiClient.logPageView(test_name.getText().toString() + " Medishikhar Test Instruction", "Medishikhar Test Instruction Screen", ApiUrls.medishikharQuestionsUrl,
                "Medishikhar Test Instruction Screen", startTime, endTime, "success");
        // CLEAR_TOP puts the new list in place of the one below, not on top of it.
        startActivity(new Intent(this, MedishikharTestListActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_test_series_insctruction);
        // Binding must come after setContentView so that the bound views exist; until then
        // test_name and the other view fields are null.
        ButterKnife.bind(this);
        localDataStore = new QuizDatabase(this);
        // If the extra is absent, testId is null, and the put below then leaves the
        // medishikhar_test_id key out of the object.
        testId = getIntent().getStringExtra("aits_id");
        studentId = SessionManager.getInstance(this).getUserDetails().studentId;
        // Without a network, only a toast is shown, no request is made, and the screen stays
        // without test data.
        if (NetworkUtils.isNetworkAvailable(this)) {
            MedishikharInstructionResponseListener responseListener = new MedishikharInstructionResponseListener(this);
            apiClient = new ApiClient(responseListener, this);
            JSONObject param = null;
            try {
                param = new JSONObject();
                param.put("medishikhar_test_id", testId);
                param.put("student_id", studentId);
                param.put("device_id", App.androidId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The reply goes to responseListener, which was given this activity.
            apiClient.postJsonRetry(ApiUrls.medishikharQuestionsUrl, param);
        } else {
            Toast.makeText(this, getResources().getString(R.string.internate_check), Toast.LENGTH_LONG).show();
        }
        // Stamped on both branches, after the request is sent, so a visit starts counting even
        // when offline.
        startTime = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
    }

    @OnClick(R.id.start_test)
    public void onStartTest(View v) {
        // An unticked box shows a toast only: no log is written and no screen is opened.
        if (agree_terms.isChecked()) {
            endTime = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));

            ApiClient apiClient = new ApiClient(MedishikharTestInstructionActivity.this);
            apiClient.logPageView(test_name.getText().toString() + " Medishikhar Test Instruction", "Medishikhar Test Instruction Screen", ApiUrls.medishikharQuestionsUrl,
                    "Medishikhar Test Instruction Screen", startTime, endTime, "success");

            // This activity is not finished, so it stays on the back stack below the test screen.
            startActivity(new Intent(this, MedishikharTestActivity.class)
                    .putExtra("test_id", testId)
                    .putExtra("testTime", testTime)
                    .putExtra("testName", test_name.getText().toString())
                    .putExtra("instruction", instructionText));
        } else {
            Toast.makeText(this, "Please agree to the Terms and Conditions", Toast.LENGTH_SHORT).show();
        }

    }
}
