/*
 * Shows four subject cards and posts the student, class and device ids to the module subject list
 * endpoint, whose response goes to a ModuleSubjectListener built around this activity. The first
 * three cards open ModuleCompletionLevel1Activity and the fourth opens
 * ModuleCompletionReportActivity. Each card passes the subjectId found at its fixed position in
 * subjectList as the "Subject_id" extra. The back button and the system back key both lead to
 * MainDashboardActivity.
 */
package com.welbefen.iitsafalta.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.cardview.widget.CardView;

import session.SessionManager;

import model.ModuleSubject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.utility.App;

import app.listeners.ModuleSubjectListener;
import app.network2.ApiClient;
import app.network2.ApiUrls;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import androidx.appcompat.app.AppCompatActivity;

public class ModuleCompletionActivity extends AppCompatActivity {
    /**
     * Created in onCreate with the response listener already attached, so the single postJsonRetry
     * call below is answered through that listener.
     */
    public ApiClient requestHelper;
    /**
     * Each card reads one fixed position of this list: physics reads 0, chemistry 1, mathematics 2
     * and the report card 3.
     */
    public ArrayList<ModuleSubject> subjectList;

    @BindView(R.id.laychemistry)
    public CardView laychemistry;

    @BindView(R.id.laymethematics)
    public CardView laymethematics;

    @BindView(R.id.layphysics)
    public CardView layphysics;

    @BindView(R.id.layreport)
    public CardView layreport;
    /**
     * Filled from the session in onCreate and sent as class_id. Unlike the level screens, this
     * screen sends no drop_id.
     */
    public String classId = "";
    public String studentId = "";
    /**
     * Overwritten by whichever card was tapped last, just before it is put into the intent.
     */
    public String subjectId = "";

    /**
     * The annotation carries no id. ModuleCompletionActivity_ViewBinding attaches this method to
     * id_back_btn. It finishes this screen so that the dashboard replaces it rather than stacking
     * on top of it.
     */
    @OnClick
    public void onBackClick(View view) {
        startActivity(new Intent(this, MainDashboardActivity.class));
        finish();
    }

    /**
     * super.onBackPressed() finishes the activity first, and the dashboard is then started in its
     * place.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(this, MainDashboardActivity.class));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_module_completion);
        ButterKnife.bind(this);
        // Both ids come from the SessionManager singleton. They are read before the request body
        // is built, so the body carries the stored values and not the "" defaults.
        this.studentId = SessionManager.getInstance(this).getUserDetails().studentId;
        this.classId = SessionManager.getInstance(this).getClassId();
        // The list starts empty. Every card tap reads a fixed index and does nothing while the
        // list has no entry at that index.
        ArrayList<ModuleSubject> arrayList = new ArrayList<>();
        this.subjectList = arrayList;
        arrayList.clear();
        // The listener is given this activity so that it can reach the activity's public fields
        // when the response arrives. The listener is not shown here.
        this.requestHelper = new ApiClient(new ModuleSubjectListener(this), this);
        // If a put throws JSONException, the exception is only printed and the request still goes
        // out with whatever keys were added before the failure.
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("student_id", this.studentId);
            jSONObject.put("class_id", this.classId);
            jSONObject.put("device_id", App.androidId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The request is sent once, before any card listener exists. Taps before the response
        // arrive find the list too short and return early.
        this.requestHelper.postJsonRetry(ApiUrls.newModuleSubjectListUrl, jSONObject);
        this.layphysics.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                ModuleCompletionActivity moduleCompletionActivity = ModuleCompletionActivity.this;
                // With an empty list, size() is 0, so this returns. From one entry up, index 0 is
                // read.
                if (moduleCompletionActivity.subjectList.size() <= 0) {
                    return;
                }
                moduleCompletionActivity.subjectId = moduleCompletionActivity.subjectList.get(0).subjectId;
                Intent intent = new Intent(ModuleCompletionActivity.this, ModuleCompletionLevel1Activity.class);
                intent.putExtra("Subject_id", ModuleCompletionActivity.this.subjectId);
                ModuleCompletionActivity.this.startActivity(intent);
            }
        });
        this.laychemistry.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                ModuleCompletionActivity moduleCompletionActivity = ModuleCompletionActivity.this;
                // The check is size() <= 1 because index 1 is needed: a list holding only physics
                // ignores a chemistry tap.
                if (moduleCompletionActivity.subjectList.size() <= 1) {
                    return;
                }
                moduleCompletionActivity.subjectId = moduleCompletionActivity.subjectList.get(1).subjectId;
                Intent intent = new Intent(ModuleCompletionActivity.this, ModuleCompletionLevel1Activity.class);
                intent.putExtra("Subject_id", ModuleCompletionActivity.this.subjectId);
                ModuleCompletionActivity.this.startActivity(intent);
            }
        });
        this.laymethematics.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                ModuleCompletionActivity moduleCompletionActivity = ModuleCompletionActivity.this;
                if (moduleCompletionActivity.subjectList.size() <= 2) {
                    return;
                }
                moduleCompletionActivity.subjectId = moduleCompletionActivity.subjectList.get(2).subjectId;
                Intent intent = new Intent(ModuleCompletionActivity.this, ModuleCompletionLevel1Activity.class);
                intent.putExtra("Subject_id", ModuleCompletionActivity.this.subjectId);
                ModuleCompletionActivity.this.startActivity(intent);
            }
        });
        // Needs at least four entries: with three subjects, size() is 3 and 3 <= 3 returns. Unlike
        // the other cards, this one opens the report screen.
        this.layreport.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                ModuleCompletionActivity moduleCompletionActivity = ModuleCompletionActivity.this;
                if (moduleCompletionActivity.subjectList.size() <= 3) {
                    return;
                }
                moduleCompletionActivity.subjectId = moduleCompletionActivity.subjectList.get(3).subjectId;
                Intent intent = new Intent(ModuleCompletionActivity.this, ModuleCompletionReportActivity.class);
                intent.putExtra("Subject_id", ModuleCompletionActivity.this.subjectId);
                ModuleCompletionActivity.this.startActivity(intent);
            }
        });
    }

    /**
     * Consumes the action_search item by returning true without doing anything. Every other item
     * goes to the default handling.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.action_search) {
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
