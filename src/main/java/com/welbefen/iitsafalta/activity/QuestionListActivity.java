/*
 * Shows the questions of one exercise in a two-column grid and lets the student submit the ones
 * marked. onCreate takes the subject, module, chapter and exercise ids from the intent and adds
 * the student, device and class ids from the session. It posts them to the question endpoint, and
 * QuestionListResponseListener, built on this activity, receives the reply. The submit button
 * reads the adapter's question and answer lists, shows a confirmation dialog with counts, and
 * hands the chosen question ids to SubmitQuestionsClickListener. Both back paths reopen
 * ModuleCompletionLevel3Activity with the same four ids.
 */
package com.welbefen.iitsafalta.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import session.SessionManager;

import model.QuestionItem2;
import model.QuestionAnswer;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.adapter.QuestionAdapter;
import com.welbefen.iitsafalta.utility.App;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;


import app.listeners.QuestionListResponseListener;
import app.listeners.SubmitQuestionsClickListener;
import app.listeners.DialogDismissListener;
import app.listeners.ViewClickDispatcher;

import app.network2.ApiCallback;
import app.network2.ApiClient;
import app.network2.ApiUrls;
import androidx.appcompat.app.AppCompatActivity;

public class QuestionListActivity extends AppCompatActivity {

    @BindView(R.id.attemptperone)
    public TextView attemptperone;

    @BindView(R.id.checkallquestion)
    public LinearLayout checkallquestion;

    @BindView(R.id.checkboxall)
    public CheckBox checkboxall;

    @BindView(R.id.id_back_btn)
    public ImageView id_back_btn;

    @BindView(R.id.laybottom)
    public RelativeLayout laybottom;

    @BindView(R.id.recycle_module)
    public RecyclerView recycle_module;

    @BindView(R.id.submit_btn)
    public Button submit_btn;

    @BindView(R.id.totalperone)
    public TextView totalperone;

    @BindView(R.id.txttitle)
    public TextView txttitle;

    @BindView(R.id.txttitle2)
    public TextView txttitle2;
    public ApiClient apiClient;

    /**
     * Created empty in onCreate; the submit handler reads the adapter's own questionItems instead.
     */
    public ArrayList questions;

    /**
     * Never assigned in this file; the submit handler checks for null and shows an error toast in
     * that case.
     */
    public QuestionAdapter adapter;
    public ArrayList selectedQuestions;
    /**
     * Denominator of the confirmation text, taken from adapter.selectedPosition on each submit.
     */
    public int attemptCount;

    public Intent intent;


    /**
     * Holds the same listener that is passed to apiClient in onCreate.
     */
    public ApiCallback responseCallback = null;
    /**
     * Class id from the session; the value "3" switches the request to the dropper fields.
     */
    public String examType = "";
    public String studentId = "";
    public String subjectId = "";
    public String moduleId = "";
    public String chapterId = "";
    public String exerciseId = "";
    public String classId = "";
    public String totalAttempt = "";
    public String courseId = "";
    public String sessionId = "";
    public String batchId = "";
    public String categoryId = "";

    public QuestionListActivity() {
        new ArrayList();
        // attemptCount stays 0 until the first submit.
        this.attemptCount = 0;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The search item is consumed with no action, so the superclass does not handle it.
        if (menuItem.getItemId() == R.id.action_search) {
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onBackPressed() {
        // super finishes this screen, and the module screen is then started with the current ids.
        super.onBackPressed();
        Intent intent = new Intent(this, (Class<?>) ModuleCompletionLevel3Activity.class);
        intent.putExtra("Subject_id", this.subjectId);
        intent.putExtra("module_id", this.moduleId);
        intent.putExtra("chapter_id", this.chapterId);
        intent.putExtra("exercise_id", this.exerciseId);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_question);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        this.intent = intent;
        // Each id stays "" when its extra is absent, and "" is then sent as is in the request.
        if (intent.hasExtra("Subject_id")) {
            this.subjectId = this.intent.getStringExtra("Subject_id");
        }
        if (this.intent.hasExtra("module_id")) {
            this.moduleId = this.intent.getStringExtra("module_id");
        }
        if (this.intent.hasExtra("chapter_id")) {
            this.chapterId = this.intent.getStringExtra("chapter_id");
        }
        if (this.intent.hasExtra("exercise_id")) {
            this.exerciseId = this.intent.getStringExtra("exercise_id");
        }
        this.studentId = SessionManager.getInstance(this).getUserDetails().studentId;
        this.examType = SessionManager.getInstance(this).getClassId();
        this.questions = new ArrayList();
        this.selectedQuestions = new ArrayList();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(QuestionListActivity.this, 2);
        this.recycle_module.setLayoutManager(gridLayoutManager);
        QuestionListResponseListener questionListResponseListener = new QuestionListResponseListener(this);
        this.responseCallback = questionListResponseListener;
        this.apiClient = new ApiClient(questionListResponseListener, this);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("student_id", this.studentId);
            jsonObject.put("device_id", App.androidId);
            jsonObject.put("subject_id", this.subjectId);
            jsonObject.put("module_id", this.moduleId);
            jsonObject.put("chapter_id", this.chapterId);
            jsonObject.put("exercise_id", this.exerciseId);
            // "3" marks a dropper: the real class id is stored separately
            if (this.examType.equals("3")) {
                // For class id "3", class_id comes from getClassDropId and drop_id is "3". Any
                // other value, such as "11", is sent as class_id with drop_id "0".
                jsonObject.put("class_id", SessionManager.getInstance(this).getClassDropId());
                jsonObject.put("drop_id", this.examType);
            } else {
                jsonObject.put("class_id", this.examType);
                jsonObject.put("drop_id", "0");
            }
        } catch (JSONException e) {
            // A put failure is printed, and the request still goes out with the keys set so far.
            e.printStackTrace();
        }
        this.apiClient.postJsonRetry(ApiUrls.questionModuleUrl, jsonObject);

        this.checkboxall.setOnClickListener(new ViewClickDispatcher(this, 0));

        this.submit_btn.setOnClickListener(new View.OnClickListener() {


            @Override
            public final void onClick(View view) {
                if (QuestionListActivity.this.adapter != null) {
                    // Collects the ids of items whose answer is exactly "Y"; these ids form the
                    // submission.
                    ArrayList arrayList = new ArrayList();
                    Iterator it = QuestionListActivity.this.adapter.questionItems.iterator();
                    while (it.hasNext()) {
                        QuestionItem2 questionItem = (QuestionItem2) it.next();
                        // "Y".equals skips items whose answer is null instead of throwing.
                        if ("Y".equals(questionItem.answer)) {
                            arrayList.add(questionItem.id);
                        }
                    }
                    // While checkboxEnabled is true, selectedPosition is recounted as the number
                    // of answer items whose isAttempt is not "Y", and then the flag is cleared so
                    // later submits reuse that count. For answer items with isAttempt "Y", "N" and
                    // null, the count is 2.
                    if (QuestionListActivity.this.adapter.checkboxEnabled) {
                        QuestionListActivity.this.adapter.selectedPosition = 0;
                        Iterator it2 = QuestionListActivity.this.adapter.answerItems.iterator();
                        while (it2.hasNext()) {
                            if (!"Y".equals(((QuestionAnswer) it2.next()).isAttempt)) {
                                QuestionListActivity.this.adapter.selectedPosition++;
                            }
                        }
                        QuestionListActivity.this.adapter.checkboxEnabled = false;
                        QuestionListActivity.this.attemptCount = QuestionListActivity.this.adapter.selectedPosition;
                    } else {
                        // Once the flag is cleared, whatever value the adapter holds in
                        // selectedPosition is used.
                        QuestionListActivity.this.attemptCount = QuestionListActivity.this.adapter.selectedPosition;
                    }
                    // With no "Y" answers the dialog is skipped and only a toast is shown.
                    if (!arrayList.isEmpty()) {
                        // The ticked count is the number of question items with status "2", which
                        // need not equal the size of arrayList. For example, items with status
                        // "2", "2", "1" and null give 2.
                        QuestionListActivity.this.adapter.highlightPosition = 0;
                        Iterator it3 = QuestionListActivity.this.adapter.questionItems.iterator();
                        while (it3.hasNext()) {
                            if ("2".equals(((QuestionItem2) it3.next()).status)) {
                                QuestionListActivity.this.adapter.highlightPosition++;
                            }
                        }
                        int tickedCount = QuestionListActivity.this.adapter.highlightPosition;
                        Dialog dialog = new Dialog(QuestionListActivity.this);
                        // Feature 1 is Window.FEATURE_NO_TITLE, requested before setContentView.
                        dialog.requestWindowFeature(1);
                        dialog.setContentView(R.layout.dialog_alert_content);
                        dialog.show();
                        // Not cancelable, so back presses and outside touches do not close the
                        // dialog.
                        dialog.setCancelable(false);
                        Button button = (Button) dialog.findViewById(R.id.subscribe_now);
                        ((TextView) dialog.findViewById(R.id.title2)).setText("You have ticked " + tickedCount + " questions out of " + QuestionListActivity.this.attemptCount);
                        ((ImageView) dialog.findViewById(R.id.close_dialog)).setOnClickListener(new DialogDismissListener(dialog));
                        // SubmitQuestionsClickListener receives the dialog and the id list built
                        // during this click.
                        button.setOnClickListener(new SubmitQuestionsClickListener(QuestionListActivity.this, dialog, arrayList));
                        return;
                    }
                    Toast.makeText(QuestionListActivity.this, "No Question selected", 0).show();
                    return;
                }

                // Reached when submit is pressed while adapter is still null.
                Log.e("QuestionListActivity", "QuestionAdapter is null!");
                Toast.makeText(QuestionListActivity.this, "Adapter is not initialized", 0).show();
            }
        });
        this.id_back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Intent backIntent = new Intent(QuestionListActivity.this, (Class<?>) ModuleCompletionLevel3Activity.class);
                backIntent.putExtra("Subject_id", QuestionListActivity.this.subjectId);
                backIntent.putExtra("module_id", QuestionListActivity.this.moduleId);
                backIntent.putExtra("chapter_id", QuestionListActivity.this.chapterId);
                backIntent.putExtra("exercise_id", QuestionListActivity.this.exerciseId);
                // Unlike system back, this button does not finish the activity, so the question
                // screen stays below the module screen.
                QuestionListActivity.this.startActivity(backIntent);
            }
        });
    }
}
