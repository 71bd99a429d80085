/*
 * Lists the modules of one subject. It posts student, subject, device, class and drop ids to the
 * module list endpoint, and the response goes to a ModuleCompletionResponseListener built around
 * this activity. Tapping a row reads that row's id and question count from moduleList. A row with
 * zero questions shows a short toast. Any other row opens ModuleCompletionLevel2Activity with the
 * subject and module ids.
 */
package com.welbefen.iitsafalta.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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

import app.listeners.ModuleCompletionResponseListener;
import app.network.RecyclerItemClickListener;
import app.network2.ApiClient;
import app.network2.ApiUrls;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import androidx.appcompat.app.AppCompatActivity;

public class ModuleCompletionLevel1Activity extends AppCompatActivity {
    public Intent intent;

    @BindView(R.id.id_back_btn)
    public ImageView id_back_btn;
    public ApiClient requestHelper;

    @BindView(R.id.recycle_module)
    public RecyclerView recycle_module;
    /**
     * Both start null and are not assigned in the code shown here. onItemClick reads moduleList at
     * the tapped position.
     */
    public ModuleCompletionAdapter moduleAdapter = null;
    public List<ModuleCompletionItem> moduleList = null;
    public String classId = "";
    public String studentId = "";
    public String subjectId = "";
    public String moduleId = "";
    /**
     * Holds the totalQuestions string of the last tapped row, compared against "0" as text.
     */
    public String questionAvailable = "";

    /**
     * The activity finishes through super.onBackPressed(), and a new
     * ModuleCompletionReportActivity is then started without extras.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(this, ModuleCompletionReportActivity.class));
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
        setContentView(R.layout.activity_module_completion_level_one);
        ButterKnife.bind(this);
        this.studentId = SessionManager.getInstance(this).getUserDetails().studentId;
        this.classId = SessionManager.getInstance(this).getClassId();
        // When no "Subject_id" extra is present, subjectId stays "" and is sent as "" in the
        // request.
        Intent intent = getIntent();
        this.intent = intent;
        if (intent.hasExtra("Subject_id")) {
            this.subjectId = this.intent.getStringExtra("Subject_id");
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ModuleCompletionLevel1Activity.this);
        this.recycle_module.setLayoutManager(linearLayoutManager);
        // The listener receives this activity before the request is posted, so the response
        // handler has a target when it arrives.
        this.requestHelper = new ApiClient(new ModuleCompletionResponseListener(this), this);
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("student_id", this.studentId);
            jSONObject.put("subject_id", this.subjectId);
            jSONObject.put("device_id", App.androidId);
            // When the session class id is "3", the stored class drop id is sent as class_id and
            // "3" is sent as drop_id. With any other class id, for example "1", class_id is "1"
            // and drop_id is "0".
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
        // Posted once per onCreate. Rotating or recreating the activity sends it again.
        this.requestHelper.postJsonRetry(ApiUrls.moduleListUrl, jSONObject);
        // RecyclerItemClickListener reports the adapter position of a tapped row. The position is
        // used directly as an index into moduleList.
        this.recycle_module.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override // app.network.RecyclerItemClickListener.OnItemClickListener
            public final void onItemClick(int i) {
                ModuleCompletionLevel1Activity moduleCompletionLevel1Activity = ModuleCompletionLevel1Activity.this;
                moduleCompletionLevel1Activity.moduleId = moduleCompletionLevel1Activity.moduleList.get(i).id;
                ModuleCompletionLevel1Activity moduleCompletionLevel1Activity2 = ModuleCompletionLevel1Activity.this;
                moduleCompletionLevel1Activity2.questionAvailable = moduleCompletionLevel1Activity2.moduleList.get(i).totalQuestions;
                Log.d("module_id", "" + ModuleCompletionLevel1Activity.this.moduleId);
                // totalQuestions is compared as text, so only the exact string "0" blocks
                // navigation. Toast duration 0 is Toast.LENGTH_SHORT.
                if (ModuleCompletionLevel1Activity.this.questionAvailable.equals("0")) {
                    Toast.makeText(ModuleCompletionLevel1Activity.this, "Question not available", 0).show();
                    return;
                }
                Intent intent2 = new Intent(ModuleCompletionLevel1Activity.this, ModuleCompletionLevel2Activity.class);
                intent2.putExtra("Subject_id", ModuleCompletionLevel1Activity.this.subjectId);
                intent2.putExtra("module_id", ModuleCompletionLevel1Activity.this.moduleId);
                ModuleCompletionLevel1Activity.this.startActivity(intent2);
            }
        }));
        // Unlike the system back key, this button does not finish the current screen. The report
        // screen is stacked on top of it.
        this.id_back_btn.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                ModuleCompletionLevel1Activity.this.startActivity(new Intent(ModuleCompletionLevel1Activity.this, ModuleCompletionReportActivity.class));
            }
        });
    }

    /**
     * Adds nothing to the superclass. No request is repeated on resume.
     */
    @Override
    public final void onResume() {
        super.onResume();
    }
}
