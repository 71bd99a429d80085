/*
 * Wires the dashboard screen's views to a MainDashboardActivity. The constructor looks up each
 * view by id in the given root and casts it to the expected widget type. It stores most of them in
 * public fields of the target and attaches debounced click listeners that call the activity's
 * openNavigation, showClassDialog, shareAppLink, recentVideoClick and notificationClick methods.
 * Every lookup goes through findRequiredView and castView, so a missing id or a view of another
 * type throws IllegalStateException with the quoted field or method description, and binding stops
 * at that view. The target's fields are usable only after this constructor returns.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welbefen.iitsafalta.R;
import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

public class MainDashboardActivity_ViewBinding implements Unbinder {
    /**
     * Source must be the root that contains every listed id. Fields are assigned in the order
     * written, so if a later lookup throws, the earlier fields are already set on the target.
     */
    public MainDashboardActivity_ViewBinding(MainDashboardActivity target, View source) {
        // The local view is reused for each view that gets a listener: it is looked up, checked by
        // the cast and given its listener before the next lookup overwrites it.
        View view = Utils.findRequiredView(source, R.id.open_navigation, "field 'open_navigation' and method 'openNavigation'");
        // The cast result isn't kept; the call checks that open_navigation is an ImageView and
        // throws otherwise.
        ImageView openNavigation = Utils.castView(view, R.id.open_navigation, "field 'open_navigation'", ImageView.class);
        // Each listener holds a reference to target, so the activity stays reachable for as long
        // as these views keep their listeners.
        view.setOnClickListener(new OpenNavigationListener(target));
        target.student_name = Utils.castView(Utils.findRequiredView(source, R.id.student_name, "field 'student_name'"), R.id.student_name, "field 'student_name'", TextView.class);
        target.layout_eye_opener = Utils.castView(Utils.findRequiredView(source, R.id.layout_eye_opener, "field 'layout_eye_opener'"), R.id.layout_eye_opener, "field 'layout_eye_opener'", LinearLayout.class);
        // The id is spelled change_class_laayout, and the description strings repeat that spelling
        // so error messages match the R.id name; renaming the id means changing all three places.
        view = Utils.findRequiredView(source, R.id.change_class_laayout, "field 'change_class_laayout' and method 'showClassDialog'");
        LinearLayout changeClassLayout = Utils.castView(view, R.id.change_class_laayout, "field 'change_class_laayout'", LinearLayout.class);
        view.setOnClickListener(new ShowClassDialogListener(target));
        // layout_life_training and layout_subject are only checked for presence and type; they are
        // neither stored on the target nor given listeners.
        LinearLayout layoutLifeTraining = Utils.castView(Utils.findRequiredView(source, R.id.layout_life_training, "field 'layout_life_training'"), R.id.layout_life_training, "field 'layout_life_training'", LinearLayout.class);
        LinearLayout layoutSubject = Utils.castView(Utils.findRequiredView(source, R.id.layout_subject, "field 'layout_subject'"), R.id.layout_subject, "field 'layout_subject'", LinearLayout.class);
        target.recycle_view_life_training = Utils.castView(Utils.findRequiredView(source, R.id.recycle_view_life_training, "field 'recycle_view_life_training'"), R.id.recycle_view_life_training, "field 'recycle_view_life_training'", RecyclerView.class);
        target.recycle_view_eye_opener = Utils.castView(Utils.findRequiredView(source, R.id.recycle_view_eye_opener, "field 'recycle_view_eye_opener'"), R.id.recycle_view_eye_opener, "field 'recycle_view_eye_opener'", RecyclerView.class);
        target.recycle_view_subject = Utils.castView(Utils.findRequiredView(source, R.id.recycle_view_subject, "field 'recycle_view_subject'"), R.id.recycle_view_subject, "field 'recycle_view_subject'", RecyclerView.class);
        target.expandableListView = Utils.castView(Utils.findRequiredView(source, R.id.expandableListView, "field 'expandableListView'"), R.id.expandableListView, "field 'expandableListView'", ExpandableListView.class);
        target.bottom_navigation = Utils.castView(Utils.findRequiredView(source, R.id.bottom_navigation, "field 'bottom_navigation'"), R.id.bottom_navigation, "field 'bottom_navigation'", BottomNavigationView.class);
        target.header_text = Utils.castView(Utils.findRequiredView(source, R.id.header_text, "field 'header_text'"), R.id.header_text, "field 'header_text'", TextView.class);
        target.class_id = Utils.castView(Utils.findRequiredView(source, R.id.class_id, "field 'class_id'"), R.id.class_id, "field 'class_id'", TextView.class);
        // The fields navigationView and drawer are bound to ids nav_view and drawer_layout, so
        // here the field names and ids differ; the description strings use the field names.
        target.navigationView = Utils.castView(Utils.findRequiredView(source, R.id.nav_view, "field 'navigationView'"), R.id.nav_view, "field 'navigationView'", NavigationView.class);
        target.drawer = Utils.castView(Utils.findRequiredView(source, R.id.drawer_layout, "field 'drawer'"), R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
        target.btnlogout = Utils.castView(Utils.findRequiredView(source, R.id.btnlogout, "field 'btnlogout'"), R.id.btnlogout, "field 'btnlogout'", Button.class);
        view = Utils.findRequiredView(source, R.id.share_app, "field 'share_app' and method 'shareAppLink'");
        CardView shareApp = Utils.castView(view, R.id.share_app, "field 'share_app'", CardView.class);
        view.setOnClickListener(new ShareAppLinkListener(target));
        target.student_attendance = Utils.castView(Utils.findRequiredView(source, R.id.student_attendance, "field 'student_attendance'"), R.id.student_attendance, "field 'student_attendance'", CardView.class);
        // recent_video_layout is both stored on the target and given a listener, unlike the other
        // clickable views here, whose cast result is discarded.
        view = Utils.findRequiredView(source, R.id.recent_video_layout, "field 'recent_video_layout' and method 'recentVideoClick'");
        target.recent_video_layout = Utils.castView(view, R.id.recent_video_layout, "field 'recent_video_layout'", LinearLayout.class);
        view.setOnClickListener(new RecentVideoClickListener(target));
        target.num_video_mentor = Utils.castView(Utils.findRequiredView(source, R.id.num_video_mentor, "field 'num_video_mentor'"), R.id.num_video_mentor, "field 'num_video_mentor'", TextView.class);
        target.recycle_view_recent_learning = Utils.castView(Utils.findRequiredView(source, R.id.recycle_view_recent_learning, "field 'recycle_view_recent_learning'"), R.id.recycle_view_recent_learning, "field 'recycle_view_recent_learning'", RecyclerView.class);
        target.recycle_view_recent_pdf = Utils.castView(Utils.findRequiredView(source, R.id.recycle_view_recent_pdf, "field 'recycle_view_recent_pdf'"), R.id.recycle_view_recent_pdf, "field 'recycle_view_recent_pdf'", RecyclerView.class);
        target.recent_learn_pdf_layout = Utils.castView(Utils.findRequiredView(source, R.id.recent_learn_pdf_layout, "field 'recent_learn_pdf_layout'"), R.id.recent_learn_pdf_layout, "field 'recent_learn_pdf_layout'", LinearLayout.class);
        // BarChart comes from the charting library, so a layout entry of another chart or view
        // type fails this cast.
        target.barchart = Utils.castView(Utils.findRequiredView(source, R.id.barchart, "field 'barchart'"), R.id.barchart, "field 'barchart'", BarChart.class);
        ImageView graphVideo = Utils.castView(Utils.findRequiredView(source, R.id.graph_video, "field 'graph_video'"), R.id.graph_video, "field 'graph_video'", ImageView.class);
        target.message_remaining_days = Utils.castView(Utils.findRequiredView(source, R.id.message_remaining_days, "field 'message_remaining_days'"), R.id.message_remaining_days, "field 'message_remaining_days'", TextView.class);
        target.txtnotificationcount = Utils.castView(Utils.findRequiredView(source, R.id.txtnotificationcount, "field 'txtnotificationcount'"), R.id.txtnotificationcount, "field 'txtnotificationcount'", TextView.class);
        target.no_record_found = Utils.castView(Utils.findRequiredView(source, R.id.no_record_found, "field 'no_record_found'"), R.id.no_record_found, "field 'no_record_found'", TextView.class);
        // The notification icon gets the click listener, while the count text txtnotificationcount
        // is bound separately as a plain field.
        view = Utils.findRequiredView(source, R.id.imgnotification, "field 'imgnotification' and method 'notificationClick'");
        ImageView imgNotification = Utils.castView(view, R.id.imgnotification, "field 'imgnotification'", ImageView.class);
        view.setOnClickListener(new NotificationClickListener(target));
    }

    public void unbind() {
    }
}
