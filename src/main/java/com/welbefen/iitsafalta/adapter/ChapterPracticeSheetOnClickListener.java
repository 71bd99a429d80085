/*
 * Decides what a tap on a chapter practice sheet row does, using the user's membership from
 * SessionManager and the tapped item's membershipType. The adapter's listener is cast to
 * SubjectChapterPracticeSheetHandler to reach the hosting activity, whose fields supply the sheet
 * list, the chapter and subject details and the page timing. Each allowed tap stamps
 * videoStartTime, logs a page view through ApiClient and then starts
 * SubjectPracticeSheetInstructionActivity. A blocked tap shows the purchase dialog instead.
 */
package com.welbefen.iitsafalta.adapter;

import android.content.Intent;
import android.view.View;

import listeners.SubjectChapterPracticeSheetListener;
import app.network.DialogUtils;
import app.network2.ApiClient;
import app.network2.ApiUrls;
import session.SessionManager;
import com.welbefen.iitsafalta.activity.SubjectChapterVIewActivity.SubjectChapterPracticeSheetHandler;
import com.welbefen.iitsafalta.activity.SubjectPracticeSheetInstructionActivity;

import java.text.SimpleDateFormat;
import util.DateUtils;

public final class ChapterPracticeSheetOnClickListener implements View.OnClickListener {
    public final ChaptertPSheetListAdapter adapter;
    /**
     * Index into the activity's chapterTestItems, fixed when the row was bound; psId, psName and
     * membershipType are all read at this index.
     */
    public final int position;

    public ChapterPracticeSheetOnClickListener(ChaptertPSheetListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        SubjectChapterPracticeSheetListener listener = this.adapter.listener;
        int pos = this.position;
        // The cast needs the adapter's listener to be a SubjectChapterPracticeSheetHandler; any
        // other implementation makes the click throw ClassCastException.
        SubjectChapterPracticeSheetHandler h = (SubjectChapterPracticeSheetHandler) listener;

        // Paid members open every sheet; others only sheets not marked as paid
        if (SessionManager.getInstance(h.activity).getUserDetails().membershipType.equals("paid")) {
            // The click time has to be stored before logPageView, which receives videoStartTime
            // together with the earlier pageStartTime.
            h.activity.videoStartTime = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));

            new ApiClient(h.activity).logPageView(
                    h.activity.chapterName + " Practice Sheet",
                    "Chapter Content Screen",
                    ApiUrls.psListUrl, "Chapter Screen",
                    h.activity.pageStartTime,
                    h.activity.videoStartTime,
                    "success");

            // The type extra is chapterDescription, the practice type name stored by
            // VideoTypeOnClickListener. The sheet id and name come from chapterTestItems.
            h.activity.startActivity(
                    (new Intent(h.activity, SubjectPracticeSheetInstructionActivity.class))
                            .putExtra("ps_id", h.activity.chapterTestItems.get(pos).psId)
                            .putExtra("type", h.activity.chapterDescription)
                            .putExtra("chapterId", h.activity.chapterId)
                            .putExtra("mainSubjectName", h.activity.mainSubjectName)
                            .putExtra("mainSubjectId", h.activity.mainSubjectId)
                            .putExtra("subSubjectId", h.activity.subSubjectId)
                            .putExtra("subSubjectName", h.activity.subSubjectName)
                            .putExtra("chapterName", h.activity.chapterName)
                            .putExtra("ps_test_name", h.activity.chapterTestItems.get(pos).psName));
        } else if (h.activity.chapterTestItems.get(pos).membershipType.equals("paid")) {
            // Reached only for a non-paid user who taps an item whose membershipType equals "paid"
            // exactly. The check is case-sensitive, so an item marked "Paid" falls through to the
            // else branch and opens.
            DialogUtils.showPurchaseDialog(h.activity);
        } else {
            // Free path for a non-paid user, with the same stamp, log and launch as the paid
            // branch and the same extras.
            h.activity.videoStartTime = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));

            new ApiClient(h.activity).logPageView(
                    h.activity.chapterName + " Practice Sheet",
                    "Chapter Content Screen",
                    ApiUrls.psListUrl, "Chapter Screen",
                    h.activity.pageStartTime,
                    h.activity.videoStartTime,
                    "success");

            h.activity.startActivity(
                    (new Intent(h.activity, SubjectPracticeSheetInstructionActivity.class))
                            .putExtra("ps_id", h.activity.chapterTestItems.get(pos).psId)
                            .putExtra("type", h.activity.chapterDescription)
                            .putExtra("chapterId", h.activity.chapterId)
                            .putExtra("mainSubjectName", h.activity.mainSubjectName)
                            .putExtra("mainSubjectId", h.activity.mainSubjectId)
                            .putExtra("subSubjectId", h.activity.subSubjectId)
                            .putExtra("subSubjectName", h.activity.subSubjectName)
                            .putExtra("chapterName", h.activity.chapterName)
                            .putExtra("ps_test_name", h.activity.chapterTestItems.get(pos).psName));
        }
    }
}
