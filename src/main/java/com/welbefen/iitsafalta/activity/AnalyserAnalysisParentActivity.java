/*
 * Parent-side counterpart of AnalyserAnalysisActivity, using the same layout. onCreate reads the
 * test id, test name, child id and class id from the intent. It posts the test, child, device and
 * logged-in parent ids to the parent analyser analysis endpoint through an ApiClient built on an
 * AnalyserResponseListener that receives this activity. The public result fields and static list
 * getters hold the screen's state for that listener and other code. childId and classId are passed
 * on to the solutions and test-list screens so both stay on the same child and class, and none of
 * the exit paths logs a page view.
 */
package com.welbefen.iitsafalta.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import app.listeners.AnalyserResponseListener;
import app.network2.ApiClient;
import app.network2.ApiUrls;

import session.SessionManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.utility.App;


import java.text.SimpleDateFormat;
import java.util.ArrayList;

import lecho.lib.hellocharts.view.PieChartView;

import org.json.JSONException;
import org.json.JSONObject;
import androidx.appcompat.app.AppCompatActivity;
import util.DateUtils;

public class AnalyserAnalysisParentActivity extends AppCompatActivity {
    public static final int DEFAULT_INDEX = 0;
public String[] timeParts;
    public int totalObtainedMarks=0,totalQuestions=0;
    public float totalScore=0,totalMarks=0,bonusMarks=0,negativeMarks=0;
    public float accuracyPercent=0,attemptedAccuracyPercent=0;
    public float totalPercent=0,correctPercent=0,incorrectPercent=0,unattemptedPercent=0;
    public float averageTimePerQuestion=0,attemptedPercent=0;
    public float bonusQuestions=0;
    /**
     * No code in this class sets studentName, so the analytics title shows it empty unless other
     * code assigns it.
     */
    public String studentName="",childId="",classId="";
    public String subjectName="",chapterName="",testId="",testName="";
    public ArrayList topicDataList=new ArrayList();
    public ArrayList chapterDataList=new ArrayList();
    public int hours=0,minutes=0,seconds=0;
    public String totalTimeTaken="";
    public int bonusCount = DEFAULT_INDEX;


    @BindView(R.id.score)
    public PieChartView pieChartViewScore;
    @BindView(R.id.bonus_marks)
    public TextView bonus_marks;
    @BindView(R.id.bonus_que)
    public TextView bonus_que;
    @BindView(R.id.topic)
    public PieChartView pieChartView;
    @BindView(R.id.total_accuracy)
    public TextView total_accuracy;
    @BindView(R.id.total_attempted)
    public TextView total_attempted;
    @BindView(R.id.total_attempted_accuracy)
    public TextView total_attempted_accuracy;
    @BindView(R.id.total_correct_que)
    public TextView total_correct;
    @BindView(R.id.total_incorrect)
    public TextView total_incorrect;
    @BindView(R.id.total_marks)
    public TextView total_marks;
    @BindView(R.id.total_que_time)
    public TextView total_que_time;
    @BindView(R.id.total_question)
    public TextView total_question;
    @BindView(R.id.total_test_time)
    public TextView total_test_time;
    @BindView(R.id.total_score)
    public TextView total_score;
    /**
     * These lists are null until onCreate assigns them, and the static getters return the current
     * field value.
     */
    public ArrayList chapterAnalysisList,topicAnalysisList;

    @BindView(R.id.recycle_topic_analysis)
    public RecyclerView recycle_topic_analysis;
    @BindView(R.id.recycle_chapter_analysis)
    public RecyclerView recycle_chapter_analysis;
    /**
     * sendDetailAnalytics overwrites this with a listener-less client, so the field then stops
     * pointing to the client made in onCreate.
     */
    public ApiClient analytics;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must follow setContentView, because it looks up every @BindView id in
        // that content.
        setContentView(R.layout.activity_aitsanalysis);
        ButterKnife.bind(this);

        testId=getIntent().getStringExtra("testId");
        testName= getIntent().getStringExtra("testName");
        // The caller must supply the child and class ids. A null childId drops student_id from the
        // request, and both values are forwarded to every screen this one opens.
        childId= getIntent().getStringExtra("childId");
        classId= getIntent().getStringExtra("class_id");


        chapterAnalysisList=new ArrayList();
        topicAnalysisList=new ArrayList();
        recycle_topic_analysis.setLayoutManager(new LinearLayoutManager(recycle_topic_analysis.getContext()));
        recycle_chapter_analysis.setLayoutManager(new LinearLayoutManager(AnalyserAnalysisParentActivity.this));

        AnalyserResponseListener listener = new AnalyserResponseListener(AnalyserAnalysisParentActivity.this);
        analytics = new ApiClient(listener, AnalyserAnalysisParentActivity.this);

        JSONObject json = null;
        try {
            json = new JSONObject();
            json.put("analyzer_test_id",testId);
            json.put("student_id", childId);
            json.put("device_id", App.androidId);
            // Unlike the student screen, the request also names the logged-in parent, read from
            // the session when the request is built.
            json.put("parent_id", SessionManager.getInstance(AnalyserAnalysisParentActivity.this).getParentDetail().parentId);
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
        analytics.postJsonRetry(ApiUrls.parentAnalyzerAnalysis2Url,json);

    }


    public static ArrayList getChapterAnalysisList(AnalyserAnalysisParentActivity activity){
        return activity.chapterAnalysisList;
    }


    public static ArrayList getTopicAnalysisList(AnalyserAnalysisParentActivity activity){
        return activity.topicAnalysisList;
    }



    @OnClick(R.id.answer_solution)
    public void showTestSoliutions(View view){


        // Besides the extras the student screen sends, the solution screen also gets childId and
        // class_id.
        Intent i = new Intent(AnalyserAnalysisParentActivity.this, AnalyserSolutionParentActivity.class);
        i.putExtra("testId",testId);
        i.putExtra("from","test");
        i.putExtra("testName",testName);
        i.putExtra("totalTimeTaken",totalTimeTaken);
        i.putExtra("childId",childId);
        i.putExtra("class_id",classId);
        startActivity(i);
    }

    @OnClick(R.id.ic_back_btn)
    public void backActivity(View view){

        // Going back to the list hands over the child and class but sets no from extra, and finish
        // then removes this screen from the stack.
        Intent i = new Intent(AnalyserAnalysisParentActivity.this, AnalyserTestListParentActivity.class);
        i.putExtra("childId",childId);
        i.putExtra("class_id",classId);
        startActivity(i);
        finish();
    }


    @Override
    public final void onBackPressed() {
        // The default back handling closes this screen, and the list screen is then started for
        // the same child and class.
        super.onBackPressed();

        Intent i = new Intent(AnalyserAnalysisParentActivity.this,AnalyserTestListParentActivity.class);
        i.putExtra("childId",childId);
        i.putExtra("class_id",classId);
        startActivity(i);
    }

    /**
     * Posts one activity record keyed by parent_id to the parent activity endpoint. The title uses
     * studentName where the student screen uses className. With studentName empty and Class 11,
     * Physics, Optics, T1 and 42, it reads "Analyser Test Analysis Detail: Class 11  | Physics |
     * Optics | T1 | 42".
     */
    public final void sendDetailAnalytics(String status){

        analytics=new ApiClient(this);
        String dateTime = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
        JSONObject json= new JSONObject();
        try {
            // Concatenating with an empty string sends a null parent id as the text null instead
            // of dropping the key.
            json.put("parent_id",""+ SessionManager.getInstance(AnalyserAnalysisParentActivity.this).getParentDetail().parentId);
            json.put("title","Analyser Test Analysis Detail: "+MainDashboardActivity.className+" "+studentName+" | "+subjectName+" | "+chapterName+" | "+testName+" | "+testId);
            json.put("page_name","Analyser Test Analysis Screen");
            json.put("page_link",ApiUrls.analyzerAnalysisUrl);
            json.put("referral_page","Analyzer Test List Screen");
            json.put("ip_address", App.androidId);
            json.put("user_agent","android | "+App.sdkVersion+" | "+App.deviceBrand+" | "+App.deviceModel);
            json.put("date_time",dateTime);
            json.put("status",status);

        }catch (JSONException e){
            e.printStackTrace();
        }
        analytics.getJson(ApiUrls.parentActivityUrl,json);

    }
}
