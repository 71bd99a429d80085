/*
 * Group-click listener for the dashboard's expandable list; it only looks up the clicked item in
 * classSubjects.
 */
package app.listeners;

import android.view.View;
import android.widget.ExpandableListView;

import com.welbefen.iitsafalta.activity.MainDashboardActivity;

public class DashboardGroupClickListener implements ExpandableListView.OnGroupClickListener {

    private final MainDashboardActivity activity;

    public DashboardGroupClickListener(MainDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        if (activity.classSubjects.get(groupPosition).isGroup) {
            boolean temp = activity.classSubjects.get(groupPosition).hasChildren;
        }

        // Returning false leaves the click to ExpandableListView's default handling, which expands
        // or collapses the group.
        return false;
    }
}
