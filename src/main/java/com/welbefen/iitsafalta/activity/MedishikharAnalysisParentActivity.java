/*
 * Shows a parent the analysis of one Medishikhar test taken by a child. onCreate reads the test,
 * child and class ids from the launching intent, binds the layout's views and posts a request for
 * the analysis through a client paired with a handler that holds this activity. The many public
 * counters, strings and lists start at their defaults and are not filled in this class. The back
 * arrow, the system back key and the solutions button each open another activity and pass along
 * the child and class ids.
 */
package com.welbefen.iitsafalta.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.utility.App;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import lecho.lib.hellocharts.view.PieChartView;

import app.listeners.MedishikharAnalysisResponseHandler;

import app.network2.ApiClient;
import app.network2.ApiUrls;

import org.json.JSONException;
import org.json.JSONObject;

import session.SessionManager;

import androidx.appcompat.app.AppCompatActivity;
import util.DateUtils;

public class MedishikharAnalysisParentActivity extends AppCompatActivity {

    public int totalObtainedMarks=0,totalQuestions=0;
    public float totalAccuracyPercent=0,attemptedAccuracyPercent=0,totalScorePercent=0,bonusMarks=0,totalMarksValue=0,totalQueTimeValue=0,
            correctPercent=0,correctCountValue=0,incorrectCountValue=0,attemptedCountValue=0,questionCountValue=0,attemptedPercent=0,scoreValue=0;

    public ApiClient apiClient;
    public String testTitle="", childId="", classId="", subjectName="", chapterName="", testId="", testName="";
    /**
     * topicAnalysisList and chapterAnalysisList stay null until onCreate replaces them with empty
     * lists. topicItems and chapterItems are created with the object. All four are raw lists with
     * no element type.
     */
    public ArrayList topicAnalysisList,chapterAnalysisList,topicItems=new ArrayList<>(),chapterItems=new ArrayList<>();
    public int hours=0,minutes=0,seconds=0;
    public String totalTimeTaken="";
    public int bonusCount = 0;
    public String[] timeParts;


    @BindView(R.id.recycle_topic_analysis)
    public RecyclerView recycle_topic_analysis;

    @BindView(R.id.recycle_chapter_analysis)
    public RecyclerView recycle_chapter_analysis;

    @BindView(R.id.total_question)
    public TextView total_question;

    @BindView(R.id.total_attempted)
    public TextView total_attempted;

    @BindView(R.id.total_correct_que)
    public TextView total_correct;

    @BindView(R.id.total_incorrect)
    public TextView total_incorrect;

    @BindView(R.id.total_score)
    public TextView total_score;

    @BindView(R.id.total_que_time)
    public TextView total_que_time;

    @BindView(R.id.total_test_time)
    public TextView total_test_time;

    @BindView(R.id.total_marks)
    public TextView total_marks;

    @BindView(R.id.total_attempted_accuracy)
    public TextView total_attempted_accuracy;

    @BindView(R.id.total_accuracy)
    public TextView total_accuracy;

    @BindView(R.id.bonus_marks)
    public TextView bonus_marks;

    @BindView(R.id.bonus_que)
    public TextView bonus_que;

    @BindView(R.id.topic)
    public PieChartView pieChartView;

    @BindView(R.id.score)
    public PieChartView pieChartViewScore;

    /**
     * Returns the activity's own list object, not a copy, so anything added through it is seen by
     * the activity. It is null if called before onCreate.
     */
    public static ArrayList getTopicAnalysisList(MedishikharAnalysisParentActivity activity) {
        return activity.topicAnalysisList;
    }

    public static ArrayList getChapterAnalysisList(MedishikharAnalysisParentActivity activity) {
        return activity.chapterAnalysisList;
    }

    @Override
    public final void onBackPressed() {
        // The default back handling runs before the list screen is started. The list screen gets
        // the same child and class ids that this screen was opened with.
        super.onBackPressed();

        Intent intent = new Intent(MedishikharAnalysisParentActivity.this, MedishikharTestListParentActivity.class);
        intent.putExtra("childId" , childId);
        intent.putExtra("class_id" , classId);
        startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_aitsanalysis);


        // This must come after setContentView. ButterKnife finds the generated _ViewBinding class
        // for this activity, which looks the views up in the content just set and attaches the two
        // click handlers.
        ButterKnife.bind(this);

        // An extra is null if the launcher did not supply it. JSONObject.put with a null value
        // removes the key, so a missing extra drops that field from the request.
        testId = getIntent().getStringExtra("testId");
        testName = getIntent().getStringExtra("testName");
        childId = getIntent().getStringExtra("childId");
        classId = getIntent().getStringExtra("class_id");

        topicAnalysisList = new ArrayList();
        chapterAnalysisList = new ArrayList();

        recycle_topic_analysis.setLayoutManager(new LinearLayoutManager(recycle_topic_analysis.getContext()));
        recycle_chapter_analysis.setLayoutManager(new LinearLayoutManager(MedishikharAnalysisParentActivity.this));

        MedishikharAnalysisResponseHandler responseHandler = new MedishikharAnalysisResponseHandler(MedishikharAnalysisParentActivity.this);
        // The apiClient field starts paired with this handler. sendPageLog later replaces the
        // field with a client built without a handler.
        apiClient = new ApiClient(responseHandler, MedishikharAnalysisParentActivity.this);

        JSONObject jsonObject = null;

        try{

            // The object is created before any put, so if a put throws, the partly filled object
            // is still posted below rather than null.
            jsonObject = new JSONObject();

            jsonObject.put("medishikhar_test_id",testId);
            jsonObject.put("student_id", childId);
            jsonObject.put("device_id", App.androidId);
            jsonObject.put("parent_id", SessionManager.getInstance(MedishikharAnalysisParentActivity.this).getParentDetail().parentId);

        }catch (JSONException e)
        {
            e.printStackTrace();
        }

        apiClient.postJsonRetry(ApiUrls.parentMedishikharAnalysisUrl, jsonObject);



    }


    public final void sendPageLog(String status)
    {
        // Overwrites the shared field, so the client that onCreate built with the response handler
        // can no longer be reached through apiClient.
        apiClient = new ApiClient(MedishikharAnalysisParentActivity.this);
        String currentDateTime = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
        JSONObject jsonObject=new JSONObject();
        try {
            // The empty-string prefix turns parentId into a String, whatever its type.
            jsonObject.put("parent_id", ""+SessionManager.getInstance(MedishikharAnalysisParentActivity.this).getParentDetail().parentId);
            jsonObject.put("title", "Medishikhar Test Analysis Detail Parent: "+ MainDashboardActivity.className+" "+testTitle+" | "+subjectName+" | "+chapterName+" | "+testName+" | "+testId);
            jsonObject.put("page_name", "Medishikhar Test Analysis Screen Parent");
            jsonObject.put("page_link", ApiUrls.parentMedishikharAnalysisUrl);
            jsonObject.put("referral_page", "Analyzer Test List Screen");
            // ip_address carries the Android id from App, not a network address. user_agent joins
            // the SDK version, brand and model with " | ".
            jsonObject.put("ip_address", App.androidId);
            jsonObject.put("user_agent", "android | "+App.sdkVersion+" | "+App.deviceBrand+" | "+App.deviceModel);
            jsonObject.put("date_time", currentDateTime);
            jsonObject.put("status", status);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        apiClient.getJson(ApiUrls.parentActivityUrl, jsonObject);

    }



    @OnClick(R.id.ic_back_btn)
    public void backActivity(View view){
        // Like onBackPressed, this finishes the screen after opening the list.
        Intent intent = new Intent(MedishikharAnalysisParentActivity.this, MedishikharTestListParentActivity.class);
        intent.putExtra("childId" , childId);
        intent.putExtra("class_id" , classId);
        startActivity(intent);
        finish();

    }

    @OnClick(R.id.answer_solution)
    public void showTestSoliutions(View view){

        // Nothing here calls finish, so this screen stays on the back stack under the solutions
        // screen.
        Intent i = new Intent(MedishikharAnalysisParentActivity.this, MedishikharSolutionParentActivity.class);
        i.putExtra("testId", testId);
        i.putExtra("from", "test");
        i.putExtra("testName", testName);
        // This class never assigns totalTimeTaken, so the empty string is sent unless other code
        // has set the public field.
        i.putExtra("totalTimeTaken", totalTimeTaken);
        i.putExtra("childId" , childId);
        i.putExtra("class_id" , classId);
        startActivity(i);

    }

}
