/*
 * Lists the packages on offer for a class and lets the user switch class or open one package's
 * details. onCreate binds the views, takes the student's class from the session, then requests the
 * package list with a PackageListListener and the class list with a PackageListResponseListener.
 * The class picker dialog changes classId, empties both package lists and repeats the package
 * request through loadPackages, which posts device, student and class ids. Tapping a package opens
 * a detail dialog filled from packageItems at that position, with pre-tax prices and a pay button.
 * Both back paths open MainDashboardActivity.
 */
package com.welbefen.iitsafalta.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import session.SessionManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.adapter.ClassListAdapter;
import com.welbefen.iitsafalta.adapter.PackageContentAdapter;
import com.welbefen.iitsafalta.adapter.PackageListNewAdapter;
import com.welbefen.iitsafalta.utility.App;

import app.listeners.BaseLayoutActivity;
import app.listeners.DialogDismissListener;
import app.listeners.PackageClickListener;
import app.listeners.PackageListListener;
import app.listeners.PackageListResponseListener;

import app.network.RecyclerItemClickListener;

import app.network2.ApiCallback;
import app.network2.ApiClient;
import app.network2.ApiUrls;

import callbacks.OnItemClickListener;


import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;
import model.ClassItem;
import model.PackageItem;

public class PackageListActivity extends BaseLayoutActivity {
    @BindView(R.id.recycle_package_list)
    public RecyclerView recycle_package_list;
    @BindView(R.id.class_id)
    public TextView class_id;

    /**
     * Replaced with a new manager each time a package detail dialog opens.
     */
    public LinearLayoutManager contentLayoutManager;

    /**
     * Raw list cleared together with packageItems whenever the class changes, so neither keeps
     * rows from the previous class.
     */
    public ArrayList listItems;
    public ArrayList<PackageItem> packageItems;

    public PackageListNewAdapter packageAdapter;
    public OnItemClickListener packageClickListener;

    /**
     * Whichever listener is set here when an ApiClient is built receives that request's response;
     * loadPackages reads it, so set it first.
     */
    public ApiCallback loader = null;
    public ApiClient apiCall;

    /**
     * Default overwritten in onCreate by the session's class id before the first request.
     */
    public String classId = "10";
    public ArrayList<ClassItem> classes;
    public float gstRate = 0f;
    public RecyclerView classListView;

    @OnClick(R.id.change_class_laayout)
    public void showClassDialog(View v) {
        final Dialog dialog = new Dialog(this);
        // Android requires window features to be requested before content is set, so this must
        // come before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_spinner);
        dialog.show();
        // Back presses and outside taps do not close the picker; only the close icon or choosing a
        // class does.
        dialog.setCancelable(false);

        ImageView close_image = (ImageView) dialog.findViewById(R.id.close_dialog);

        TextView spinner_heading = (TextView) dialog.findViewById(R.id.dialog_heading);
        spinner_heading.setText("Select Class");

        classListView = (RecyclerView) dialog.findViewById(R.id.recycle_spinner_list);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        classListView.setLayoutManager(layoutManager1);
        // The adapter gets the classes list as it stands when the dialog opens, which is empty
        // until the class list request has filled it.
        ClassListAdapter adapter1 = new ClassListAdapter(this, classes);
        classListView.setAdapter(adapter1);
        classListView.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                class_id.setText(classes.get(position).className);
                String selectedClassName = classes.get(position).className;
                // classId must change before loadPackages, because the request body reads this
                // field.
                classId = classes.get(position).classId;
                listItems.clear();
                packageItems.clear();
                // A fresh package listener is needed because onCreate leaves loader pointing at
                // the class list listener.
                loader = new PackageListListener(PackageListActivity.this);
                loadPackages();
                dialog.dismiss();
            }
        }));

        close_image.setOnClickListener(new DialogCloseListener(dialog));
    }

    /**
     * Builds the client with the current loader, so callers set loader first. If a put throws, the
     * request is still sent with the fields added so far.
     */
    public final void loadPackages() {
        apiCall = new ApiClient(loader, this);
        JSONObject j_obj = new JSONObject();
        try {
            j_obj.put("device_id", App.androidId);
            j_obj.put("student_id", SessionManager.getInstance(this).getUserDetails().studentId);
            j_obj.put("class_id", classId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        apiCall.postJsonRetry(ApiUrls.allProductsUrl, j_obj);
    }
public String query="";
    @OnClick(R.id.id_back_btn)
    public void onBackPressed(View v) {
        // Unlike system back, this does not call super; finish() closes this activity.
        startActivity(new Intent(PackageListActivity.this, MainDashboardActivity.class));
        finish();
        
    }
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(PackageListActivity.this, MainDashboardActivity.class));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_package_list);
        ButterKnife.bind(this);
        String studentName = SessionManager.getInstance(this).getUserDetails().firstName;
        String address = SessionManager.getInstance(this).getUserDetails().address;

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long milliSeconds = Calendar.getInstance().getTimeInMillis();
        String dateTime = formatter.format(milliSeconds);
        SessionManager.getInstance(this);


        listItems = new ArrayList<>();
        packageItems = new ArrayList<>();
        classes = new ArrayList<>();

        class_id.setText(SessionManager.getInstance(this).getUserDetails().className);
        // Replaces the default "10", so the first package request uses the student's own class.
        classId = SessionManager.getInstance(this).getUserDetails().classId;

        listItems.clear();
        packageItems.clear();
        loader = new PackageListListener(PackageListActivity.this);
        // The package client already holds the PackageListListener passed at construction, so
        // reassigning loader below does not redirect that response.
        loadPackages();

        loader = new PackageListResponseListener(this);
        apiCall = new ApiClient(loader, this);
        apiCall.fetchString("POSTCALL", ApiUrls.classListUrl);

        // Handles a tap on a package row; position indexes packageItems and must be within its
        // current size.
        packageClickListener = new OnItemClickListener() {
            @Override
            public void onItemClick(final int position) {
                final Dialog dialog = new Dialog(PackageListActivity.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_new_package_detail);
                dialog.show();
                TextView pack_name_headder = (TextView) dialog.findViewById(R.id.pack_name_headder);
                TextView package_name = (TextView) dialog.findViewById(R.id.package_name);
                TextView package_sub_name = (TextView) dialog.findViewById(R.id.package_sub_name);
                TextView package_description = (TextView) dialog.findViewById(R.id.package_description);
                TextView package_video = (TextView) dialog.findViewById(R.id.package_video);
                TextView package_note = (TextView) dialog.findViewById(R.id.package_study_material);
                TextView package_test = (TextView) dialog.findViewById(R.id.package_test);
                TextView packge_motive = (TextView) dialog.findViewById(R.id.packge_motive);
                TextView cut_price = (TextView) dialog.findViewById(R.id.cut_price);
                ImageView close_image = (ImageView) dialog.findViewById(R.id.close_dialog);
                TextView main_price = (TextView) dialog.findViewById(R.id.main_price);
                Button pay_now = (Button) dialog.findViewById(R.id.pay_now);
                RecyclerView content_test_provision = (RecyclerView) dialog.findViewById(R.id.content_test_recycle);
                contentLayoutManager = new LinearLayoutManager(PackageListActivity.this);
                content_test_provision.setLayoutManager(contentLayoutManager);
                pack_name_headder.setText(packageItems.get(position).productName);
                package_name.setText(packageItems.get(position).productName);
                // The sub-heading is set only when it is neither empty nor the text "null";
                // otherwise the view keeps its layout text.
                if (!packageItems.get(position).subheading.equals("") && !packageItems.get(position).subheading.equals("null") && !packageItems.get(position).subheading.equals(null)) {
                    package_sub_name.setText(packageItems.get(position).subheading);
                }
                package_description.setText(packageItems.get(position).heading);
                // Setting null empties these four views.
                package_video.setText(null);
                package_test.setText(null);
                package_note.setText(null);
                packge_motive.setText(null);
                // divide out the 18% tax included in the stored prices
                cut_price.setText("" + (int) (Float.parseFloat(packageItems.get(position).cutOffPrice) / 1.18));
                // Float.parseFloat and int casting: "1000" becomes 1000 / 1.18 = 847.457...,
                // truncated to 847, not rounded.
                main_price.setText("" + (int) (Float.parseFloat(packageItems.get(position).originalPrice) / 1.18));
                content_test_provision.setAdapter(new PackageContentAdapter(PackageListActivity.this,packageItems.get(position).features));
                close_image.setOnClickListener(new DialogDismissListener(dialog));

                // Gets the row position so the pay handler can act on the same package this dialog
                // shows.
                pay_now.setOnClickListener(new PackageClickListener(PackageListActivity.this, position));
            }
        };
    }
}
