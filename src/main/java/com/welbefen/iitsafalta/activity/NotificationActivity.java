/*
 * Shows a notification screen whose RecyclerView gets a vertical LinearLayoutManager. Two handlers
 * open fixed schedule PDFs in a Custom Tab. The back button and system back both return to
 * MainDashboardActivity.
 */
package com.welbefen.iitsafalta.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbefen.iitsafalta.R;

import java.util.ArrayList;

import app.listeners.BaseLayoutActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

public class NotificationActivity  extends BaseLayoutActivity {

    @BindView(R.id.recycle_notification)
    public RecyclerView recycle_notification;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        ButterKnife.bind(this);
        new ArrayList<>();
        // The layout manager is built from the RecyclerView's own context. ButterKnife.bind above
        // must run first, or the field is still null.
        recycle_notification.setLayoutManager(new LinearLayoutManager(recycle_notification.getContext()));
    }

    @OnClick
    public void scheduleCLass11(View view){
        // A default Custom Tabs intent carries the fixed PDF address below as its data and is
        // started with no options bundle.
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
        String url="https://www.institute.example/wp-content/uploads/2020/04/Schedule-for-Class-11th-Students-2020-21.pdf";
        Uri uri= Uri.parse(url);
        customTabsIntent.intent.setData(uri);
        ContextCompat.startActivity(this, customTabsIntent.intent, null);
    }

    @OnClick
    public void scheduleCLass12(View view){
        // Same steps as scheduleCLass11, with a different fixed PDF address.
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
        String url="https://www.institute.example/wp-content/uploads/2020/04/revised_schedule_for_12th.pdf";
        Uri uri= Uri.parse(url);
        customTabsIntent.intent.setData(uri);
        ContextCompat.startActivity(this, customTabsIntent.intent, null);
    }

    @OnClick
    public void onBackClick(View view){
        // Starts the dashboard and finishes this screen.
        startActivity(new Intent(this, MainDashboardActivity.class));
        finish();
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first; the dashboard is then started without a finish
        // call here.
        super.onBackPressed();
        startActivity(new Intent(this, MainDashboardActivity.class));
    }
}
