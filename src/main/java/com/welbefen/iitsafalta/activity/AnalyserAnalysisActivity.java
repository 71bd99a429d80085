/*
 * Shows a student's analysis of one analyser test. onCreate reads the test id and name from the
 * launching intent and the student id from the session. It posts them, with the device id, to the
 * analyser analysis endpoint through an ApiClient built on an AnalyserAnalysisListener that
 * receives this activity. The public score, time and list fields and the two static getters expose
 * the screen's state to that listener and other code. The solutions button, the back button and
 * system back each log a page view running from startTime to the moment of leaving.
 */
package com.welbefen.iitsafalta.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import app.listeners.AnalyserAnalysisListener;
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

public class AnalyserAnalysisActivity extends AppCompatActivity {
    public static final int DEFAULT_INDEX = 0;
public String[] timeParts;
    /**
     * Counters and percentages start at zero and strings start empty, so anything read before a
     * response updates them sees these defaults rather than null.
     */
    public int totalObtainedMarks=0,totalQuestions=0;
    public float totalScore=0,totalMarks=0,bonusMarks=0,negativeMarks=0;
    public float accuracyPercent=0,attemptedAccuracyPercent=0;
    public float totalMarksPercent=0,correctPercent=0,incorrectPercent=0,unattemptedPercent=0;
    public float averageTimePerQuestion=0,attemptedPercent=0;
    public float maxMarks=0;
    public String className="",studentId="";
    public String subjectName="",chapterName="",testId="",testName="";
    public ArrayList topicDataList=new ArrayList();
    public ArrayList chapterDataList=new ArrayList();
    public int hours=0,minutes=0,seconds=0;
    public String totalTimeTaken="";
    public String startTime="",endTime="";
public int bonusQuestionCount = DEFAULT_INDEX;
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
     * These lists are null until onCreate assigns them, and the static getters return whatever the
     * field holds when called.
     */
    public ArrayList chapterAnalysisList,topicAnalysisList;

    @BindView(R.id.recycle_topic_analysis)
    public RecyclerView recycle_topic_analysis;
    @BindView(R.id.recycle_chapter_analysis)
    public RecyclerView recycle_chapter_analysis;
    /**
     * sendDetailAnalytics replaces this with a client that has no listener, so after that call the
     * field no longer points to the listener-backed client made in onCreate.
     */
    public ApiClient analytics;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, which looks up every @BindView id
        // in it and throws if one is missing.
        setContentView(R.layout.activity_aitsanalysis);
        ButterKnife.bind(this);

        // If the caller left out testId it is null here, and JSONObject.put with a null value
        // drops the analyzer_test_id key from the request below.
        testId=getIntent().getStringExtra("testId");
        testName= getIntent().getStringExtra("testName");
        studentId = SessionManager.getInstance(AnalyserAnalysisActivity.this).getUserDetails().studentId;
        SessionManager.getInstance(AnalyserAnalysisActivity.this).getUserDetails();

        // Captured when the screen opens. Each exit path pairs it with an end time in its
        // page-view log.
        startTime= DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));

        chapterAnalysisList=new ArrayList();
        topicAnalysisList=new ArrayList();
        // A RecyclerView lays out no items until it has a layout manager, and both of these stack
        // their items vertically.
        recycle_topic_analysis.setLayoutManager(new LinearLayoutManager(recycle_topic_analysis.getContext()));
        recycle_chapter_analysis.setLayoutManager(new LinearLayoutManager(AnalyserAnalysisActivity.this));

        AnalyserAnalysisListener listener = new AnalyserAnalysisListener(AnalyserAnalysisActivity.this);
        analytics = new ApiClient(listener, AnalyserAnalysisActivity.this);

        JSONObject json = null;
        // With literal keys and string values, put has nothing here that would throw, so the
        // request is sent with every field that was put.
        try {
            json = new JSONObject();
            json.put("analyzer_test_id",testId);
            json.put("student_id", studentId);
            json.put("device_id", App.androidId);
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
        analytics.postJsonRetry(ApiUrls.analyzerAnalysisUrl,json);

    }



    public static ArrayList getChapterAnalysisList(AnalyserAnalysisActivity activity){
        return activity.chapterAnalysisList;
    }


    public static ArrayList getTopicAnalysisList(AnalyserAnalysisActivity activity){
        return activity.topicAnalysisList;
    }



    @OnClick(R.id.answer_solution)
    public void showTestSoliutions(View view){
        // Closes the page-view window opened at startTime and logs it before opening the solutions
        // screen. That screen gets the test id, the test name, the total time taken and from set
        // to test.
        endTime= DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
        ApiClient apiclnt=new ApiClient(this);
        apiclnt.logPageView(testName+" Analyser Analysis","Analyser Analysis Screen" ,ApiUrls.analyzerAnalysisUrl,"Analyser test List Screen",startTime,endTime,"success");
        Intent i = new Intent(AnalyserAnalysisActivity.this, AnalyserSolutionActivity.class);
        i.putExtra("testId",testId);
        i.putExtra("from","test");
        i.putExtra("testName",testName);
        i.putExtra("totalTimeTaken",totalTimeTaken);
        startActivity(i);
    }

    @OnClick(R.id.ic_back_btn)
    public void backActivity(View view){
        endTime= DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
        ApiClient apiclnt=new ApiClient(this);
        apiclnt.logPageView(testName+" Analyser Analysis","Analyser Analysis Screen" ,ApiUrls.analyzerAnalysisUrl,"Analyser test List Screen",startTime,endTime,"success");
        Intent i = new Intent(AnalyserAnalysisActivity.this, AnalyserTestListActivity.class);
        i.putExtra("from","test");
        startActivity(i);
        // finish removes this screen, so leaving the test list does not return here.
        finish();
    }


    @Override
    public final void onBackPressed() {
        // No finish call is needed: the default back handling invoked here closes this screen, and
        // after it the page view is logged and the list screen started.
        super.onBackPressed();
        endTime= DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
        ApiClient apiclnt=new ApiClient(this);
        apiclnt.logPageView(testName+" Analyser Analysis","Analyser Analysis Screen" ,ApiUrls.analyzerAnalysisUrl,"Analyser test List Screen",startTime,endTime,"success");
        Intent i = new Intent(AnalyserAnalysisActivity.this,AnalyserTestListActivity.class);
        i.putExtra("from","test");
        startActivity(i);
    }

    /**
     * Sends one activity record with the given status to the user-activity endpoint. The title
     * joins the dashboard class name, className, subject, chapter, test name and test id. For
     * example, Class 11, empty, Physics, Optics, T1 and 42 give "Analyser Test Analysis Detail:
     * Class 11  | Physics | Optics | T1 | 42", where the double space comes from the empty
     * className.
     */
    public final void sendDetailAnalytics(String status){

        analytics=new ApiClient(this);
        String dateTime = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
        JSONObject json= new JSONObject();
        try {
            // Prefixing an empty string turns a null student id into the text null, so the key is
            // kept instead of dropped.
            json.put("student_id",""+ SessionManager.getInstance(AnalyserAnalysisActivity.this).getUserDetails().studentId);
            json.put("title","Analyser Test Analysis Detail: "+MainDashboardActivity.className+" "+className+" | "+subjectName+" | "+chapterName+" | "+testName+" | "+testId);
            json.put("page_name","Analyser Test Analysis Screen");
            json.put("page_link",ApiUrls.analyzerAnalysisUrl);
            json.put("referral_page","Analyzer Test List Screen");
            json.put("ip_address", App.androidId);
            // The user_agent value joins platform, SDK level, brand and model with " | "
            // separators.
            json.put("user_agent","android | "+App.sdkVersion+" | "+App.deviceBrand+" | "+App.deviceModel);
            json.put("date_time",dateTime);
            json.put("status",status);

        }catch (JSONException e){
            e.printStackTrace();
        }
        analytics.getJson(ApiUrls.storeUserActivityUrl,json);

    }
}
