/*
 * Shows a student's module completion report for physics, chemistry and maths, fetched from the
 * completion dashboard endpoint. onCreate reads the student id and the class id from
 * SessionManager. Class id "3" shows a class XI/XII tab bar and keeps the chosen tab in
 * SessionManager as the drop id. Class ids "1" and "2" hide that bar and clear the stored drop id.
 * Every report request builds a fresh ApiClient around reportHandler, so reportHandler is always
 * assigned just before requestModuleReport is called. The three subject cards read the public
 * subject fields when tapped and open the level-one screen only for paid members.
 */
package com.welbefen.iitsafalta.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;


import butterknife.BindView;
import butterknife.ButterKnife;

import app.listeners.ModuleCompletionReportListener;
import app.network2.ApiClient;
import app.network2.ApiUrls;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.utility.App;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import androidx.appcompat.app.AppCompatActivity;
import session.SessionManager;

/**
 * Serves as the click listener only for the two class tabs, which onCreate registers for class id
 * "3"; the subject cards and the back arrow use their own lambdas.
 */
public class ModuleCompletionReportActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Subject cards; a tap goes through the membership and question checks in onCreate before the
     * level-one screen opens.
     */
    @BindView(R.id.layphysics)
    public CardView layphysics;
    @BindView(R.id.laychemistry)
    public CardView laychemistry;
    @BindView(R.id.laymethematics)
    public CardView laymethematics;

    /**
     * Total and attempt TextViews for the three subjects; this class binds them but sets no text
     * on them.
     */
    @BindView(R.id.totalperone)
    public TextView totalperone;

    @BindView(R.id.attemptperone)
    public TextView attemptperone;

    @BindView(R.id.totalper)
    public TextView totalper;

    @BindView(R.id.attemptper)
    public TextView attemptper;

    @BindView(R.id.totalper1)
    public TextView totalper1;

    @BindView(R.id.attemptper1)
    public TextView attemptper1;

    @BindView(R.id.totalperChemistry)
    public TextView totalperChemistry;

    @BindView(R.id.attemptperChemistry)
    public TextView attemptperChemistry;

    @BindView(R.id.totalperChemistry2)
    public TextView totalperChemistry2;

    @BindView(R.id.attemptperChemistry2)
    public TextView attemptperChemistry2;

    @BindView(R.id.totalpermethematics)
    public TextView totalpermethematics;

    @BindView(R.id.attemptpermethematics)
    public TextView attemptpermethematics;

    @BindView(R.id.totalpermethematics2)
    public TextView totalpermethematics2;

    @BindView(R.id.attemptpermethematics2)
    public TextView attemptpermethematics2;

    /**
     * Container for the two class tabs, made visible only when the stored class id is "3".
     */
    @BindView(R.id.layclass)
    public LinearLayout layclass;

    @BindView(R.id.lay_class_tabone)
    public LinearLayout lay_class_tabone;

    @BindView(R.id.lay_class_tabtwo)
    public LinearLayout lay_class_tabtwo;

    @BindView(R.id.class_xi)
    public TextView class_xi;

    @BindView(R.id.class_xii)
    public TextView class_xii;

    @BindView(R.id.class_name)
    public TextView class_name;


    @BindView(R.id.id_back_btn)
    public ImageView id_back_btn;

    /**
     * Listener handed to each new ApiClient in requestModuleReport; it is replaced with a new
     * instance before every request and stays null until onCreate reaches a request.
     */
    public ModuleCompletionReportListener reportHandler = null;

    public ApiClient apiRequest;

    /**
     * Despite its name, holds the class id from SessionManager; "3" selects the dropper branch in
     * onCreate and the dropper parameter shape in requestModuleReport.
     */
    public String userRole = "";
    public String studentId = "";
    public String physicsTitle = "";
    public String physicsDescription = "";
    public String physicsSource = "";
    /**
     * The question fields are compared against the text "null" as well as Java null, so a value of
     * "null" counts as no questions available.
     */
    public String physicsQuestion = "";
    public String chemistryTitle = "";
    public String chemistryQuestion = "";
    public String chemistryDescription = "";
    public String chemistrySource = "";
    public String mathsTitle = "";
    public String mathsQuestion = "";
    public String mathsDescription = "";
    public String mathsSource = "";
    public String physicsSubjectId = "";
    public String chemistrySubjectId = "";
    public String mathsSubjectId = "";
    /**
     * Passed by the tab clicks; for class id "3", requestModuleReport sends the stored drop id
     * instead, so these values do not reach the request.
     */
    public String classXiId = "";
    public String classXiiId = "";
    /**
     * Copy of the stored drop id: "" when no tab has been chosen yet, otherwise the tab last
     * stored ("1" or "2").
     */
    public String selectedClassTab = "";

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.lay_class_tabone:

                // Highlights tab one and clears tab two's background; the text colours swap so
                // that the selected tab reads white.
                lay_class_tabone.setBackgroundResource(R.drawable.text_view_bg);
                lay_class_tabtwo.setBackgroundResource(0);
                class_xi.setTextColor(getResources().getColor(R.color.white));
                class_xii.setTextColor(getResources().getColor(R.color.black));

                // Must run before requestModuleReport, which reads this stored value back as
                // class_id for droppers.
                SessionManager.getInstance(ModuleCompletionReportActivity.this).setClassDropId("1");

                this.reportHandler = new ModuleCompletionReportListener(ModuleCompletionReportActivity.this);
                requestModuleReport(this.classXiId, "3");

                break;

            case R.id.lay_class_tabtwo:

                // Mirror of the tab-one case, storing "2" so the request asks for the second
                // class.
                lay_class_tabtwo.setBackgroundResource(R.drawable.text_view_bg);
                lay_class_tabone.setBackgroundResource(0);
                class_xi.setTextColor(getResources().getColor(R.color.black));
                class_xii.setTextColor(getResources().getColor(R.color.white));

                SessionManager.getInstance(ModuleCompletionReportActivity.this).setClassDropId("2");

                this.reportHandler = new ModuleCompletionReportListener(ModuleCompletionReportActivity.this);
                requestModuleReport(this.classXiiId, "3");

                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_module_completion_report);
        ButterKnife.bind(this);

        // Read once here; requestModuleReport sends this value as student_id.
        this.studentId = SessionManager.getInstance(ModuleCompletionReportActivity.this).getUserDetails().studentId;

        this.userRole = SessionManager.getInstance(ModuleCompletionReportActivity.this).getClassId();

        // A class id of "3" marks a dropper, who can switch between the two class tabs.
        if (this.userRole.equals("3")) {

            this.class_name.setText("Class Dropper");

            this.layclass.setVisibility(View.VISIBLE);
            this.lay_class_tabone.setOnClickListener(this);
            this.lay_class_tabtwo.setOnClickListener(this);

            this.selectedClassTab = SessionManager.getInstance(ModuleCompletionReportActivity.this).getClassDropId();

            // First visit with no stored tab: default to "1" and request it; the tab styling below
            // is skipped on this path.
            if (this.selectedClassTab.equals("")) {

                SessionManager.getInstance(ModuleCompletionReportActivity.this).setClassDropId("1");

                this.reportHandler = new ModuleCompletionReportListener(this);
                requestModuleReport("1", "3");

            } else {

                // Restores the highlight of the stored tab; a value other than "1" or "2" leaves
                // both tabs unstyled but still sends a request.
                if (this.selectedClassTab.equals("1")) {

                    this.lay_class_tabone.setBackgroundResource(R.drawable.text_view_bg);
                    this.lay_class_tabtwo.setBackgroundResource(0);
                    this.class_xi.setTextColor(getResources().getColor(R.color.white));
                    this.class_xii.setTextColor(getResources().getColor(R.color.black));

                } else if (this.selectedClassTab.equals("2")) {

                    this.lay_class_tabtwo.setBackgroundResource(R.drawable.text_view_bg);
                    this.lay_class_tabone.setBackgroundResource(0);
                    this.class_xi.setTextColor(getResources().getColor(R.color.black));
                    this.class_xii.setTextColor(getResources().getColor(R.color.white));
                }

                this.reportHandler = new ModuleCompletionReportListener(this);
                requestModuleReport(this.selectedClassTab, "3");
            }

        } else {

            // Non-droppers clear any stored drop id; a class id other than "1" or "2" leaves the
            // class_name text as it is but still requests with drop_id "0".
            if (this.userRole.equals("1")) {

                SessionManager.getInstance(ModuleCompletionReportActivity.this).setClassDropId("");

                this.class_name.setText("Class XI");

            } else if (this.userRole.equals("2")) {

                SessionManager.getInstance(ModuleCompletionReportActivity.this).setClassDropId("");

                this.class_name.setText("Class XII");
            }

            this.layclass.setVisibility(View.GONE);

            this.reportHandler = new ModuleCompletionReportListener(this);
            // The "" drop id is not sent: for non-droppers requestModuleReport always sends "0".
            requestModuleReport(this.userRole, "");
        }

        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.clear();

        layphysics.setOnClickListener(v -> {

            // Membership is read from the session at tap time; the comparison ignores case, so
            // "Paid" also passes, and any other value shows the plan toast.
            if (SessionManager.getInstance(ModuleCompletionReportActivity.this).getUserDetails().membershipType.equalsIgnoreCase("paid")) {

                // A null subject id makes the tap do nothing, with no toast.
                if (ModuleCompletionReportActivity.this.physicsSubjectId != null) {

                    if (ModuleCompletionReportActivity.this.physicsQuestion != null && !ModuleCompletionReportActivity.this.physicsQuestion.equals("null")) {

                        Intent intent = new Intent(ModuleCompletionReportActivity.this, ModuleCompletionLevel1Activity.class);
                        intent.putExtra("Subject_id", ModuleCompletionReportActivity.this.physicsSubjectId);
                        startActivity(intent);

                    } else {

                        Toast.makeText(ModuleCompletionReportActivity.this, "Question not available", Toast.LENGTH_SHORT).show();
                    }
                }

            } else {

                Toast.makeText(ModuleCompletionReportActivity.this, "This module not in your plan", Toast.LENGTH_SHORT).show();
            }
        });

        // Same checks as the physics card, using the chemistry fields.
        laychemistry.setOnClickListener(v -> {

            if (SessionManager.getInstance(ModuleCompletionReportActivity.this).getUserDetails().membershipType.equalsIgnoreCase("paid")) {

                if (ModuleCompletionReportActivity.this.chemistrySubjectId != null) {

                    if (ModuleCompletionReportActivity.this.chemistryQuestion != null && !ModuleCompletionReportActivity.this.chemistryQuestion.equals("null")) {

                        Intent intent = new Intent(ModuleCompletionReportActivity.this, ModuleCompletionLevel1Activity.class);
                        intent.putExtra("Subject_id", ModuleCompletionReportActivity.this.chemistrySubjectId);
                        startActivity(intent);

                    } else {

                        Toast.makeText(ModuleCompletionReportActivity.this, "Question not available", Toast.LENGTH_SHORT).show();
                    }
                }

            } else {

                Toast.makeText(ModuleCompletionReportActivity.this, "This module not in your plan", Toast.LENGTH_SHORT).show();
            }
        });

        // Same checks as the physics card, using the maths fields.
        laymethematics.setOnClickListener(v -> {

            if (SessionManager.getInstance(ModuleCompletionReportActivity.this).getUserDetails().membershipType.equalsIgnoreCase("paid")) {

                if (ModuleCompletionReportActivity.this.mathsSubjectId != null) {

                    if (ModuleCompletionReportActivity.this.mathsQuestion != null && !ModuleCompletionReportActivity.this.mathsQuestion.equals("null")) {

                        Intent intent = new Intent(ModuleCompletionReportActivity.this, ModuleCompletionLevel1Activity.class);
                        intent.putExtra("Subject_id", ModuleCompletionReportActivity.this.mathsSubjectId);
                        startActivity(intent);

                    } else {

                        Toast.makeText(ModuleCompletionReportActivity.this, "Question not available", Toast.LENGTH_SHORT).show();
                    }
                }

            } else {

                Toast.makeText(ModuleCompletionReportActivity.this, "This module not in your plan", Toast.LENGTH_SHORT).show();
            }
        });

        // Opens the dashboard; unlike onBackPressed, this does not finish the report screen.
        this.id_back_btn.setOnClickListener(view -> startActivity(new Intent(ModuleCompletionReportActivity.this, MainDashboardActivity.class)));
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed finishes this activity first, then the dashboard is started on top.
        startActivity(new Intent(ModuleCompletionReportActivity.this, MainDashboardActivity.class));
    }

    /**
     * Builds and posts the report request. For example, a dropper with stored tab "2" sends
     * class_id "2" and drop_id "3", while a class "1" student sends class_id "1" and drop_id "0".
     */
    public final void requestModuleReport(String class_id, String drop_id) {

        // A new client on each call captures whatever reportHandler holds at that moment.
        apiRequest = new ApiClient(this.reportHandler, this);

        JSONObject parameter = new JSONObject();
        try {
            parameter.put("student_id", this.studentId);

            if (this.userRole.equals("3")) {

                // Droppers send the stored class tab instead of the passed class id
                parameter.put("class_id", SessionManager.getInstance(ModuleCompletionReportActivity.this).getClassDropId());
                parameter.put("drop_id", drop_id);
            } else {

                parameter.put("class_id", class_id);
                parameter.put("drop_id", "0");
            }

            parameter.put("device_id", App.androidId);

        } catch (JSONException e) {

            // A JSONException is only logged; whatever keys were already added are still posted
            // below.
            e.printStackTrace();
        }
        this.apiRequest.postJsonRetry(ApiUrls.completionDashboardReportUrl, parameter);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // Consumes the search item without any action; all other items fall through to the
        // superclass.
        if (id == R.id.action_search) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
