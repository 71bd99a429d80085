/*
 * Handles a tap on a sub-subject row in SubSubjectActivity. The step order matters: it reads the
 * tapped item from the activity's list and stamps the end time on the activity. It then logs the
 * visit through ApiClient, which reads that stamp back. Last, it starts
 * SubjectWiseChapterActivity, passing the parent subject and the tapped sub-subject.
 */
package com.welbefen.iitsafalta.activity;

import android.content.Intent;

import java.text.SimpleDateFormat;

import app.network.RecyclerItemClickListener;
import app.network2.ApiClient;
import app.network2.ApiUrls;
import model.SubSubjectItem;
import util.DateUtils;

/**
 * A tap on a sub-subject row. Like the dashboard's subject tap and the chapter list's chapter tap,
 * it logs the visit of this screen from startTime to now, then opens the chapter list of the tapped
 * sub-subject with the subject extras SubjectWiseChapterActivity reads.
 */
public final class SubSubjectClickListener implements RecyclerItemClickListener.OnItemClickListener {
    public final SubSubjectActivity activity;

    public SubSubjectClickListener(SubSubjectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        // position indexes subSubjectList directly, so the list must match the rows the adapter
        // shows; a stale list gives the wrong item or throws IndexOutOfBoundsException.
        SubSubjectItem item = (SubSubjectItem) activity.subSubjectList.get(position);
        // Written to the activity before the log call, because that call passes
        // activity.sessionLabel as the visit's end time.
        activity.sessionLabel = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
        // The last argument is always the fixed string success, and logging is started before the
        // next screen opens.
        new ApiClient(activity).logPageView(activity.mainSubjectName + " Sub Subjects", "Sub Subject Screen",
                ApiUrls.subSubjectListUrl, "Dashboard Screen", activity.startTime, activity.sessionLabel, "success");
        // The parent subject's name and id come from the activity; the sub-subject's id and name
        // come from the tapped item.
        activity.startActivity(new Intent(activity, SubjectWiseChapterActivity.class)
                .putExtra("mainSubjectName", activity.mainSubjectName)
                .putExtra("mainSubjectId", activity.mainSubjectId)
                .putExtra("subSubjectId", item.subSubjectId)
                .putExtra("subSubjectName", item.subSubjectName));
    }
}
