/*
 * Shows the right and wrong answer counts for a practice sheet and posts its stored answers to the
 * server. onCreate reads the subject, chapter and sheet identifiers from the launching Intent and
 * counts answers in the local QuizDatabase for that sheet. submitPSheet turns each stored answer
 * into a JSON entry and posts the whole list through an ApiClient whose replies go to
 * SubmitPracticeSheetResponseListener. requestPsDetails and logPsStatus send separate view-status
 * and activity-log requests built from the same fields. Both back routes reopen the chapter view
 * with those identifiers.
 */
package com.welbefen.iitsafalta.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.db.QuizDatabase;
import app.listeners.BaseLayoutActivity;
import app.listeners.SubmitPracticeSheetResponseListener;
import app.network2.ApiClient;
import app.network2.ApiUrls;

import session.SessionManager;

import model.AnswerRecord;


import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.utility.App;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import connectivity.NetworkUtils;
import util.DateUtils;


public class SubmitPracticeSheetActivity extends BaseLayoutActivity {
    public static final int DEFAULT_VALUE;
    @BindView(R.id.total_answered)
    public TextView total_answered;
    @BindView(R.id.total_not_answered)
    public TextView total_not_answered;
    /**
     * These fields default to empty strings. sectionType, testTime and psExtra are not set in
     * onCreate, so the back routes pass an empty "type" extra unless other code assigns it.
     */
    public String studentId = "", mainSubjectName = "", mainSubjectId = "", subSubjectName = "", subSubjectId = "", chapterId = "", chapterName = "", sectionType = "", testTime = "", psId = "", psName = "", psExtra = "";
    public QuizDatabase localDatabase;
    public int rightCount = 0, wrongCount = 0;
    public ApiClient apiRequest;
    public JSONArray answerList = new JSONArray();

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Uses the same extras as `onBackPressed`, so both back routes open the same chapter view.
     * This method finishes the current screen.
     */
    @OnClick
    public void onBack(View view){
        startActivity(new Intent(this, SubjectChapterVIewActivity.class).putExtra("from","sm").putExtra("chapterId",chapterId).putExtra("mainSubjectName",mainSubjectName).putExtra("mainSubjectId",mainSubjectId).putExtra("subSubjectId",subSubjectId).putExtra("subSubjectName",subSubjectName).putExtra("chapterName",chapterName).putExtra("ps_id",psId).putExtra("type",sectionType));
        finish();
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed() finishes this screen first, and the chapter view is then started
        // with the same extras that onBack uses.
        startActivity(new Intent(this, SubjectChapterVIewActivity.class).putExtra("from","sm").putExtra("chapterId",chapterId).putExtra("mainSubjectName",mainSubjectName).putExtra("mainSubjectId",mainSubjectId).putExtra("subSubjectId",subSubjectId).putExtra("subSubjectName",subSubjectName).putExtra("chapterName",chapterName).putExtra("ps_id",psId).putExtra("type",sectionType));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_practice_sheet);
        ButterKnife.bind(this);
        // getStringExtra returns null for any missing extra, replacing the empty defaults; those
        // nulls then flow into the back-route extras and the request payloads.
        mainSubjectName = getIntent().getStringExtra("mainSubjectName");
        mainSubjectId = getIntent().getStringExtra("mainSubjectId");
        subSubjectId = getIntent().getStringExtra("subSubjectId");
        subSubjectName = getIntent().getStringExtra("subSubjectName");
        chapterId = getIntent().getStringExtra("chapterId");
        chapterName = getIntent().getStringExtra("chapterName");
        psId = getIntent().getStringExtra("ps_id");
        psName = getIntent().getStringExtra("ps_name");
        studentId = SessionManager.getInstance(this).getUserDetails().studentId;
        localDatabase = new QuizDatabase(this);
        // Only answers stored as "right" or "wrong" for this psId under the "ps" type are counted;
        // other answer states show up in neither counter.
        rightCount = localDatabase.countAnswersByType("right",psId, "ps");
        wrongCount = localDatabase.countAnswersByType("wrong",psId, "ps");
        // The right count is shown in the total_answered view and the wrong count in
        // total_not_answered. The "" prefix makes setText receive text rather than a resource id.
        total_answered.setText(new StringBuilder().append("").append(rightCount).toString());
        total_not_answered.setText(new StringBuilder().append("").append(wrongCount).toString());
    }

    /**
     * Posts the student id, the fixed type "ps", this sheet's id and the device id to
     * changeViewStatusUrl, with no response listener attached to the client.
     */
    public final void requestPsDetails() {
        apiRequest = new ApiClient(this);
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("student_id",SessionManager.getInstance(this).getUserDetails().studentId);
            jsonBody.put("type","ps");
            jsonBody.put("type_id",psId);
            jsonBody.put("device_id",App.androidId);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        String url = ApiUrls.changeViewStatusUrl;
        apiRequest.getJson(url,jsonBody);
    }

    @OnClick
    public void submitPSheet(View view){
        // Without a network this method does nothing: nothing is sent, stored or shown to the
        // user.
        if (NetworkUtils.isNetworkAvailable(this)){
            final ArrayList<AnswerRecord> answers = localDatabase.getTableAnswers(psId,"ps");
            JSONObject jsonBody = new JSONObject();
            try {
                jsonBody.put("section",mainSubjectName);
                jsonBody.put("ps_id",psId);
                jsonBody.put("student_id",studentId);
                // A practice sheet has no timer, so all three time fields are sent as "00:00:00".
                jsonBody.put("total_time_left","00:00:00");
                jsonBody.put("device_id",App.androidId);
                jsonBody.put("total_duration","00:00:00");
                jsonBody.put("total_time_spent","00:00:00");
                answerList = new JSONArray();
                for (int i = 0; i < answers.size(); i++) {
                    JSONObject object = new JSONObject();
                    try {
                        object.put("question_type", answers.get(i).questionType);
                        object.put("question_id", answers.get(i).questionId);
                        object.put("question_time", "00:00:00");
                        // An option is sent only when the stored answer type is "right" or "wrong"
                        // (case-insensitive); any other or null type sends an empty option. Both
                        // question-type branches below put the same value.
                        if (answers.get(i).answerType != null) {
                            if (answers.get(i).answerType.equalsIgnoreCase("right") || answers.get(i).answerType.equalsIgnoreCase("wrong")) {
                                if(answers.get(i).questionType.equalsIgnoreCase("multiple")){
                                    if(answers.get(i).optionValue != null){
                                        object.put("option", answers.get(i).optionValue);
                                    }else {
                                        object.put("option", "");
                                    }
                                }else {
                                    if(answers.get(i).optionValue != null){
                                        object.put("option", answers.get(i).optionValue);
                                    }else {
                                        object.put("option", "");
                                    }
                                }
                            } else {
                                object.put("option", "");
                            }
                        } else {
                            object.put("option", "");
                        }
                    } catch (JSONException ex) {
                        // A failed put still leaves the object to be appended below, so there is
                        // one entry per stored answer.
                        ex.printStackTrace();
                    }

                    answerList.put(object);
                }
                // The array goes into the body as its JSON text string, matching the format used
                // by the timed-test submission.
                jsonBody.put("answerList",String.valueOf(answerList));
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
            // Server replies are handled by SubmitPracticeSheetResponseListener. This replaces
            // apiRequest, which requestPsDetails and logPsStatus also overwrite.
            SubmitPracticeSheetResponseListener requestListener = new SubmitPracticeSheetResponseListener(this);
            apiRequest = new ApiClient(requestListener, this);
            String url = ApiUrls.storePsUrl;
            apiRequest.postJsonRetry(url,jsonBody);
        }
    }

    /**
     * Sends an activity-log record to storeUserActivityUrl with the given status. The title joins
     * the dashboard class name with the subject, sub-subject, chapter and sheet name and id.
     */
    public final void logPsStatus(String status) {
        apiRequest = new ApiClient(this);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String currDateTime = DateUtils.formatNow(dateFormat);
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("student_id",""+SessionManager.getInstance(this).getUserDetails().studentId);
            jsonBody.put("title","Submit PS: "+MainDashboardActivity.className + " "+mainSubjectName +" | " + subSubjectName + " | " + chapterName + " | " +psName + " | " + psId);
            jsonBody.put("page_name","Submit PS Screen" );
            jsonBody.put("page_link", ApiUrls.storePsUrl);
            jsonBody.put("referral_page","Test Question Screen" );
            jsonBody.put("ip_address", App.androidId );
            jsonBody.put("user_agent","android | "+App.sdkVersion+" | "+App.deviceBrand+" | "+App.deviceModel );
            jsonBody.put("date_time",currDateTime );
            jsonBody.put("status",status);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        String url =ApiUrls.storeUserActivityUrl;
        apiRequest.getJson(url,jsonBody);
    }
}
