/*
 * Handles child taps in the dashboard's expandable subject list. It maps the group position to a
 * subject key through classSubjects and looks up the tapped child in subjectMap, but it does
 * nothing with the entry it finds.
 */
package app.listeners;

import android.view.View;
import android.widget.ExpandableListView;

import com.welbefen.iitsafalta.activity.MainDashboardActivity;

public final class MainDashboardChildClickListener implements ExpandableListView.OnChildClickListener {

    public final MainDashboardActivity activity;

    public MainDashboardChildClickListener(MainDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onChildClick(ExpandableListView parent, View v,
                                      int groupPosition, int childPosition, long id) {
        if (activity.subjectMap.get(activity.classSubjects.get(groupPosition)) != null) {
            activity.subjectMap
                    .get(activity.classSubjects.get(groupPosition)).get(childPosition).getClass();
        }
        // Returning false leaves the click unconsumed, so the list's default child-click handling
        // still runs.
        return false;
    }
}
