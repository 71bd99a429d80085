/*
 * Backs an expandable navigation menu. Group rows come from a list of items, and each group's
 * child rows come from a map keyed by that group item. Each group row shows its item's name and an
 * icon picked by matching that name. A click on the name label opens a screen picked by the same
 * text. Two entries branch further: "Subscribe Now" reads the session's membership type, and
 * "Module Status" compares the adapter's class string with the class stored in the session. Child
 * rows only show their item's name.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import session.SessionManager;

import model.DashboardItem;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.activity.AnalyserTestListActivity;
import com.welbefen.iitsafalta.activity.ChangePasswordActivitiy;
import com.welbefen.iitsafalta.activity.ContactUsActivity;
import com.welbefen.iitsafalta.activity.DownloadVideoActivity;
import com.welbefen.iitsafalta.activity.JEEShikharTestListActivity;
import com.welbefen.iitsafalta.activity.MainDashboardActivity;
import com.welbefen.iitsafalta.activity.MedishikharTestListActivity;
import com.welbefen.iitsafalta.activity.ModuleCompletionReportActivity;
import com.welbefen.iitsafalta.activity.NoticeBoardActivity;
import com.welbefen.iitsafalta.activity.NotificationActivity;
import com.welbefen.iitsafalta.activity.PackageListActivity;
import com.welbefen.iitsafalta.activity.PracticeTestPaperActivity;
import com.welbefen.iitsafalta.activity.PurchasePackagedetailActivity;
import com.welbefen.iitsafalta.activity.UserProfileActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class NavigationAdapter extends BaseExpandableListAdapter {
    /**
     * Looked up with the group item itself as key, so a group finds its children only if the same
     * or an equal DashboardItem key was stored; a group with no entry yields null here.
     */
    public HashMap<DashboardItem, List<DashboardItem>> children;

    public Context context;

    public List<DashboardItem> groups;

    /**
     * Compared only against "1", "2" and "3" when "Module Status" is clicked; it must be non-null
     * by then, because equals is called on it.
     */
    public String studentClass;

    /**
     * The caller's list and map are stored as they are, not copied, so later changes to them show
     * up in what this adapter reports.
     */
    public NavigationAdapter(final MainDashboardActivity context,
                             final ArrayList groups, final HashMap children, String cls) {
        this.context = context;
        this.groups = groups;
        this.children = children;
        this.studentClass = cls;

        // Replace the VM policy with an empty one, dropping any penalties
        StrictMode.VmPolicy policy = new StrictMode.VmPolicy.Builder().build();
        StrictMode.setVmPolicy(policy);
    }

    @Override
    public final Object getChild(final int groupPosition, final int childPosition) {
        // getChild and getChildView assume the group has an entry in the children map; unlike
        // getChildrenCount, they have no null check.
        return this.children.get(this.groups.get(groupPosition)).get(childPosition);
    }

    @Override
    public final long getChildId(final int groupPosition, final int childPosition) {
        // Ids are just positions, which matches hasStableIds returning false.
        return childPosition;
    }

    @Override
    public final View getChildView(final int groupPosition, final int childPosition,
                                   final boolean isLastChild, View convertView, final ViewGroup parent) {
        final String childText = this.children.get(this.groups.get(groupPosition)).get(childPosition).name;

        // Inflates only when there is no recycled row to reuse; recycled rows just get new text.
        if (convertView == null) {
            convertView = ((LayoutInflater) this.context
                    .getSystemService("layout_inflater")).inflate(
                    R.layout.list_group_child, null);
        }
        ((TextView) convertView.findViewById(R.id.lblListItem)).setText(childText);
        return convertView;
    }

    @Override
    public final int getChildrenCount(final int groupPosition) {
        // A group with no map entry reports zero children instead of failing, so it shows as a
        // plain header.
        if (this.children.get(this.groups.get(groupPosition)) == null) {
            return 0;
        }

        return this.children.get(this.groups.get(groupPosition)).size();
    }

    @Override
    public final Object getGroup(final int groupPosition) {
        return this.groups.get(groupPosition);
    }

    @Override
    public final int getGroupCount() {
        return this.groups.size();
    }

    @Override
    public final long getGroupId(final int groupPosition) {
        return groupPosition;
    }

    @Override
    public final View getGroupView(final int groupPosition,
                                   final boolean isExpanded, View convertView, final ViewGroup parent) {
        // This one title drives both the icon below and the click action, so the two lists of
        // names must stay spelled alike, apart from case.
        final String headerTitle = groups.get(groupPosition).name;

        if (convertView == null) {
            convertView = ((LayoutInflater) this.context
                    .getSystemService("layout_inflater")).inflate(
                    R.layout.list_group_header, null);
        }

        TextView lblListHeader = (TextView) convertView.findViewById(R.id.lblListHeader);
        RelativeLayout layout_nav = (RelativeLayout) convertView.findViewById(R.id.layout_nav);

        lblListHeader.setText(headerTitle);
        ImageView icon = (ImageView) convertView.findViewById(R.id.item_icon);
        // Clears the icon first because the row may be recycled from another group. For example, a
        // row first bound to "Profile" and then reused for a title no branch matches would
        // otherwise keep the profile icon.
        icon.setImageResource(0);

        // Each match ignores case, and at most one branch fits a given title; "Analyser" and
        // "Medishikhar Test" share the same drawable.
        if(headerTitle.equalsIgnoreCase("Change M-PIN")){
            icon.setImageResource(R.drawable.ic_password);
        }
        if(headerTitle.equalsIgnoreCase("Contact Us")){
            icon.setImageResource(R.drawable.ic_contact_us);
        }
        if(headerTitle.equalsIgnoreCase("Notifications")){
            icon.setImageResource(R.drawable.ic_notification);
        }
        if(headerTitle.equalsIgnoreCase("Subscribe Now")){
            icon.setImageResource(R.drawable.ic_subscribe_now);
        }
        if(headerTitle.equalsIgnoreCase("Analyser")){
            icon.setImageResource(R.drawable.ic_archivers);
        }
        if(headerTitle.equalsIgnoreCase("Downloads")){
            icon.setImageResource(R.drawable.ic_download_local);
        }
        if(headerTitle.equalsIgnoreCase("JEE Shikhar")){
            icon.setImageResource(R.drawable.jee_shikhar);
        }
        if(headerTitle.equalsIgnoreCase("Share The App")){
            icon.setImageResource(R.drawable.ic_share);
        }
        if(headerTitle.equalsIgnoreCase("Medishikhar Test")){
            icon.setImageResource(R.drawable.ic_archivers);
        }
        if(headerTitle.equalsIgnoreCase("Practice Test")){
            icon.setImageResource(R.drawable.ic_exam_practice);
        }
        if(headerTitle.equalsIgnoreCase("Profile")){
            icon.setImageResource(R.drawable.ic_edit_profile);
        }
        if(headerTitle.equalsIgnoreCase("Notice Board")){
            icon.setImageResource(R.drawable.ic_notice_board);
        }
        if(headerTitle.equalsIgnoreCase("Module Status")){
            icon.setImageResource(R.drawable.ic_module_completion);
        }

        // The listener is set on the label, not on the whole row, and each bind replaces the
        // previous one. It reads the label's text when clicked, so it acts on the title currently
        // bound to this recycled view.
        lblListHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(lblListHeader.getText().toString().equalsIgnoreCase("Change M-PIN")){
                    context.startActivity(new Intent(context, ChangePasswordActivitiy.class));
                }

                if(lblListHeader.getText().toString().equalsIgnoreCase("Contact Us")){
                    context.startActivity(new Intent(context, ContactUsActivity.class));
                }

                if(lblListHeader.getText().toString().equalsIgnoreCase("Notifications")){
                    context.startActivity(new Intent(context, NotificationActivity.class));
                }

                if(lblListHeader.getText().toString().equalsIgnoreCase("Subscribe Now")){

                    // Only the exact value "paid" leads to the package detail screen; any other
                    // membership type opens the package list. The user details and the membership
                    // type must be non-null here.
                    if(SessionManager.getInstance(context).getUserDetails().membershipType.equals("paid")){
                        context.startActivity(new Intent(context, PurchasePackagedetailActivity.class));
                    }
                    else {
                        context.startActivity(new Intent(context, PackageListActivity.class));
                    }
                }

                if(lblListHeader.getText().toString().equalsIgnoreCase("Medishikhar Test")){
                    context.startActivity(new Intent(context, MedishikharTestListActivity.class));
                }

                if(lblListHeader.getText().toString().equalsIgnoreCase("Analyser")){
                    context.startActivity(new Intent(context, AnalyserTestListActivity.class));
                }

                if(lblListHeader.getText().toString().equalsIgnoreCase("Downloads")){
                    context.startActivity(new Intent(context, DownloadVideoActivity.class));
                }

                if(lblListHeader.getText().toString().equalsIgnoreCase("JEE Shikhar")){
                    context.startActivity(new Intent(context, JEEShikharTestListActivity.class));
                }

                if(lblListHeader.getText().toString().equalsIgnoreCase("Notice Board")){
                    context.startActivity(new Intent(context, NoticeBoardActivity.class));
                }

                if(lblListHeader.getText().toString().equalsIgnoreCase("Practice Test")){
                    context.startActivity(new Intent(context, PracticeTestPaperActivity.class));
                }

                if(lblListHeader.getText().toString().equalsIgnoreCase("Profile")){
                    context.startActivity(new Intent(context, UserProfileActivity.class));
                }
                if(lblListHeader.getText().toString().equalsIgnoreCase("Module Status")){

                    // The class id stored in the session, checked against the adapter's class
                    // below.
                    String cls_name = SessionManager.getInstance(context).getClassId();

                    // With class "3", the report opens only if the session also holds "3";
                    // otherwise a toast asks the user to pick a class. With "1" or "2", it opens
                    // unless the session holds "3". Example: adapter "2", session "1" opens the
                    // report; adapter "2", session "3" shows the "current class" toast. Any other
                    // adapter value always gets that toast.
                    if(studentClass.equals("3")){
                        if(studentClass.equals(cls_name)){
                            // Resets the stored class drop id to empty before opening the report;
                            // the "1" and "2" branches below do the same.
                            SessionManager.getInstance(context).setClassDropId("");
                            context.startActivity(new Intent(context, ModuleCompletionReportActivity.class));
                        }
                        else {
                            Toast.makeText(context, "Please Select Your Class",Toast.LENGTH_SHORT).show();
                        }
                    }
                    else if(studentClass.equals("1") && !cls_name.equals("3")){
                        SessionManager.getInstance(context).setClassDropId("");
                        context.startActivity(new Intent(context, ModuleCompletionReportActivity.class));
                    }
                    else if(studentClass.equals("2") && !cls_name.equals("3")){
                        SessionManager.getInstance(context).setClassDropId("");
                        context.startActivity(new Intent(context, ModuleCompletionReportActivity.class));
                    }
                    else {
                        Toast.makeText(context, "Please Select Your Current Class", Toast.LENGTH_SHORT).show();
                    }

                }
                if(lblListHeader.getText().toString().equalsIgnoreCase("Share The App")){
                    // A plain-text send intent with a fixed subject and message, wrapped in a
                    // chooser so the user picks the target app.
                    Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    String shareBody = "IIT Safalta";
                    sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareBody);
                    String shareSub = "Start Learning with the Nationally Renowned Mentors\n https://play.google.com/store/apps/details?id=com.welbefen.iitsafalta&hl=en";
                    sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareSub);
                    context.startActivity(Intent.createChooser(sharingIntent,"Share Now..."));
                }

            }
        });
        return convertView;
    }

    @Override
    public final boolean hasStableIds() {
        // False because the ids are row positions, which change if the data shifts.
        return false;
    }

    @Override
    public final boolean isChildSelectable(final int groupPosition,
                                           final int childPosition) {
        return true;
    }
}
