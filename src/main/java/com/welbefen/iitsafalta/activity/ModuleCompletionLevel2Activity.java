/*
 * Lists the chapters of one module. It reuses the level-one layout, reads the subject and module
 * ids from its intent, and posts them with student, device, class and drop ids to the chapter list
 * endpoint. The response goes to a ModuleCompletionListener2 built around this activity. Tapping a
 * chapter with questions opens ModuleCompletionLevel3Activity with subject, module and chapter
 * ids. Back navigation reopens level one.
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

import app.listeners.ModuleCompletionListener2;
import app.network.RecyclerItemClickListener;
import app.network2.ApiClient;
import app.network2.ApiUrls;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import androidx.appcompat.app.AppCompatActivity;

public class ModuleCompletionLevel2Activity extends AppCompatActivity {
    public Intent intent;

    @BindView(R.id.id_back_btn)
    public ImageView id_back_btn;
    /**
     * Not assigned in the code shown here. It is public, so the response listener can reach it.
     */
    public ModuleCompletionAdapter moduleAdapter;
    /**
     * A raw ArrayList: onItemClick casts each element to ModuleCompletionItem, so anything else
     * stored here fails with a ClassCastException on tap.
     */
    public ArrayList chapterList;
    public ApiClient requestHelper;

    @BindView(R.id.recycle_module)
    public RecyclerView recycle_module;
    public String classId = "";
    public String studentId = "";
    public String subjectId = "";
    public String moduleId = "";
    public String chapterId = "";
    /**
     * Holds the totalQuestions text of the last tapped chapter and decides whether that tap
     * navigates.
     */
    public String questionAvailable = "";

    /**
     * Level one's onCreate reads only "Subject_id", so the module_id extra passed here has no
     * effect there. The current screen is finished by super.onBackPressed() before level one is
     * started.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(this, ModuleCompletionLevel1Activity.class);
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
        // Uses the same layout as level one, which is why the view ids recycle_module and
        // id_back_btn match.
        setContentView(R.layout.activity_module_completion_level_one);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        this.intent = intent;
        // Missing extras leave the ids as "", and "" is then sent in the request.
        if (intent.hasExtra("Subject_id")) {
            this.subjectId = this.intent.getStringExtra("Subject_id");
        }
        if (this.intent.hasExtra("module_id")) {
            this.moduleId = this.intent.getStringExtra("module_id");
        }
        this.studentId = SessionManager.getInstance(this).getUserDetails().studentId;
        this.classId = SessionManager.getInstance(this).getClassId();
        // Created empty before the request goes out, so a tap before the response arrives finds no
        // element at the tapped position.
        this.chapterList = new ArrayList();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ModuleCompletionLevel2Activity.this);
        this.recycle_module.setLayoutManager(linearLayoutManager);
        this.requestHelper = new ApiClient(new ModuleCompletionListener2(this), this);
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("student_id", this.studentId);
            jSONObject.put("device_id", App.androidId);
            jSONObject.put("subject_id", this.subjectId);
            jSONObject.put("module_id", this.moduleId);
            // The same class and drop rule as level one: class id "3" sends the stored drop id as
            // class_id and "3" as drop_id. Otherwise drop_id is "0".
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
        // Posted once. The chapter list is expected to arrive through the listener, which is not
        // shown here.
        this.requestHelper.postJsonRetry(ApiUrls.chapterListUrl, jSONObject);
        this.recycle_module.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override // app.network.RecyclerItemClickListener.OnItemClickListener
            public final void onItemClick(int i) {
                ModuleCompletionLevel2Activity moduleCompletionLevel2Activity = ModuleCompletionLevel2Activity.this;
                // The tapped position indexes chapterList directly, so the list order must match
                // the order of rows in the adapter.
                moduleCompletionLevel2Activity.chapterId = ((ModuleCompletionItem) moduleCompletionLevel2Activity.chapterList.get(i)).id;
                ModuleCompletionLevel2Activity moduleCompletionLevel2Activity2 = ModuleCompletionLevel2Activity.this;
                moduleCompletionLevel2Activity2.questionAvailable = ((ModuleCompletionItem) moduleCompletionLevel2Activity2.chapterList.get(i)).totalQuestions;
                // Only the exact string "0" counts as empty. For example, "00" or "" would pass
                // and open level three.
                if (ModuleCompletionLevel2Activity.this.questionAvailable.equals("0")) {
                    Toast.makeText(ModuleCompletionLevel2Activity.this, "Question not available", 0).show();
                    return;
                }
                Intent intent2 = new Intent(ModuleCompletionLevel2Activity.this, ModuleCompletionLevel3Activity.class);
                intent2.putExtra("Subject_id", ModuleCompletionLevel2Activity.this.subjectId);
                intent2.putExtra("module_id", ModuleCompletionLevel2Activity.this.moduleId);
                intent2.putExtra("chapter_id", ModuleCompletionLevel2Activity.this.chapterId);
                ModuleCompletionLevel2Activity.this.startActivity(intent2);
            }
        }));
        // The button behaves like the back key but does not finish this screen, so level one is
        // stacked above it.
        this.id_back_btn.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                Intent intent2 = new Intent(ModuleCompletionLevel2Activity.this, ModuleCompletionLevel1Activity.class);
                intent2.putExtra("Subject_id", ModuleCompletionLevel2Activity.this.subjectId);
                intent2.putExtra("module_id", ModuleCompletionLevel2Activity.this.moduleId);
                ModuleCompletionLevel2Activity.this.startActivity(intent2);
            }
        });
    }
}
