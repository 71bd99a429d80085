/*
 * Lists the exercises of one chapter. It reads the subject, module and chapter ids from its intent
 * and posts them with student, device, class and drop ids to the exercise list endpoint. The
 * response goes to a ModuleCompletionLevel3Listener built around this activity. Tapping an
 * exercise with questions opens QuestionListActivity with all four ids. Back navigation returns to
 * level two.
 */
package com.welbefen.iitsafalta.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import session.SessionManager;

import model.ModuleCompletionItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.adapter.ModuleCompletionAdapter;
import com.welbefen.iitsafalta.utility.App;

import app.listeners.ModuleCompletionLevel3Listener;
import app.network.RecyclerItemClickListener;
import app.network2.ApiClient;
import app.network2.ApiUrls;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import androidx.appcompat.app.AppCompatActivity;

public class ModuleCompletionLevel3Activity extends AppCompatActivity {
    public Intent intent;

    @BindView(R.id.id_back_btn)
    public ImageView id_back_btn;
    /**
     * Not assigned in the code shown here. It is public for the response listener.
     */
    public ModuleCompletionAdapter moduleAdapter;
    /**
     * A raw list whose elements are cast to ModuleCompletionItem on every tap. A non-item element
     * would throw when tapped.
     */
    public ArrayList exerciseList;
    public ApiClient requestHelper;

    @BindView(R.id.recycle_module)
    public RecyclerView recycle_module;
    public String classId = "";
    public String studentId = "";
    public String subjectId = "";
    public String moduleId = "";
    public String chapterId = "";
    /**
     * Set from the tapped row before the question check, so it keeps the last tapped id even when
     * that exercise has no questions.
     */
    public String exerciseId = "";

    /**
     * Passes the subject and module ids but not chapter_id, which level two does not read.
     * super.onBackPressed() finishes this screen first.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(this, ModuleCompletionLevel2Activity.class);
        intent.putExtra("Subject_id", this.subjectId);
        intent.putExtra("module_id", this.moduleId);
        startActivity(intent);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.action_search) {
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Shares the level-one layout, so the same two view ids are bound.
        setContentView(R.layout.activity_module_completion_level_one);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        this.intent = intent;
        if (intent.hasExtra("Subject_id")) {
            this.subjectId = this.intent.getStringExtra("Subject_id");
        }
        if (this.intent.hasExtra("module_id")) {
            this.moduleId = this.intent.getStringExtra("module_id");
        }
        // Any of the three ids left out of the intent stays "" and is sent that way.
        if (this.intent.hasExtra("chapter_id")) {
            this.chapterId = this.intent.getStringExtra("chapter_id");
        }
        this.studentId = SessionManager.getInstance(this).getUserDetails().studentId;
        this.classId = SessionManager.getInstance(this).getClassId();
        // Starts empty, so taps before the response arrives have no element to read.
        this.exerciseList = new ArrayList();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ModuleCompletionLevel3Activity.this);
        this.recycle_module.setLayoutManager(linearLayoutManager);
        this.requestHelper = new ApiClient(new ModuleCompletionLevel3Listener(this), this);
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("student_id", this.studentId);
            jSONObject.put("device_id", App.androidId);
            jSONObject.put("subject_id", this.subjectId);
            jSONObject.put("module_id", this.moduleId);
            jSONObject.put("chapter_id", this.chapterId);
            // Same rule as the other levels. For example, class id "3" sends the stored class drop
            // id as class_id and "3" as drop_id, while class id "2" sends class_id "2" and drop_id
            // "0".
            if (this.classId.equals("3")) {
                jSONObject.put("class_id", SessionManager.getInstance(this).getClassDropId());
                jSONObject.put("drop_id", this.classId);
            } else {
                jSONObject.put("class_id", this.classId);
                jSONObject.put("drop_id", "0");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Posted once per onCreate, before the touch listener is attached.
        this.requestHelper.postJsonRetry(ApiUrls.exerciseListUrl, jSONObject);
        // Level two requires both ids in its own request, so they are passed on here. This screen
        // is not finished, so it stays below the new one.
        this.id_back_btn.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                Intent intent2 = new Intent(ModuleCompletionLevel3Activity.this, ModuleCompletionLevel2Activity.class);
                intent2.putExtra("Subject_id", ModuleCompletionLevel3Activity.this.subjectId);
                intent2.putExtra("module_id", ModuleCompletionLevel3Activity.this.moduleId);
                ModuleCompletionLevel3Activity.this.startActivity(intent2);
            }
        });
        // Tap positions index exerciseList directly, so the list must hold rows in the same order
        // as the adapter.
        this.recycle_module.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override // app.network.RecyclerItemClickListener.OnItemClickListener
            public final void onItemClick(int i) {
                ModuleCompletionLevel3Activity moduleCompletionLevel3Activity = ModuleCompletionLevel3Activity.this;
                moduleCompletionLevel3Activity.exerciseId = ((ModuleCompletionItem) moduleCompletionLevel3Activity.exerciseList.get(i)).id;
                // The question count is read again from the list instead of being stored in a
                // field. Only the exact text "0" shows the short toast and stops navigation.
                if (((ModuleCompletionItem) ModuleCompletionLevel3Activity.this.exerciseList.get(i)).totalQuestions.equals("0")) {
                    Toast.makeText(ModuleCompletionLevel3Activity.this, "Question not available", 0).show();
                    return;
                }
                // QuestionListActivity receives the full path of subject, module, chapter and
                // exercise ids under these four keys.
                Intent intent2 = new Intent(ModuleCompletionLevel3Activity.this, QuestionListActivity.class);
                intent2.putExtra("Subject_id", ModuleCompletionLevel3Activity.this.subjectId);
                intent2.putExtra("module_id", ModuleCompletionLevel3Activity.this.moduleId);
                intent2.putExtra("chapter_id", ModuleCompletionLevel3Activity.this.chapterId);
                intent2.putExtra("exercise_id", ModuleCompletionLevel3Activity.this.exerciseId);
                ModuleCompletionLevel3Activity.this.startActivity(intent2);
            }
        }));
    }
}
