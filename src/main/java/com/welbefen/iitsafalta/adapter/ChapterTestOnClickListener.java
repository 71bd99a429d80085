/*
 * Decides where a tap on a chapter test row leads, using the user's membership from SessionManager
 * and the tapped item's taken and membershipType values. The adapter's listener is cast to
 * SubjectChapterTestHandler to reach the hosting activity, which holds chapterPracticeItems and
 * the chapter and subject fields that are copied into the Intent. An attempted test opens
 * TestAnalaysisActivity and an unattempted one opens SubjectTestInstructionActivity, each after
 * stamping videoStartTime and logging a page view. A non-paid user who taps a paid item gets the
 * purchase dialog instead.
 */
package com.welbefen.iitsafalta.adapter;

import android.content.Intent;
import android.view.View;

import listeners.SubjectChapterTestListener;
import app.network.DialogUtils;
import app.network2.ApiClient;
import app.network2.ApiUrls;
import session.SessionManager;
import com.welbefen.iitsafalta.activity.SubjectChapterVIewActivity.SubjectChapterTestHandler;
import com.welbefen.iitsafalta.activity.SubjectTestInstructionActivity;
import com.welbefen.iitsafalta.activity.TestAnalaysisActivity;

import java.text.SimpleDateFormat;
import util.DateUtils;

public final class ChapterTestOnClickListener implements View.OnClickListener {
    /**
     * Adapter whose listener field supplies the handler cast below.
     */
    public final ChaptertTestListAdapter adapter;
    /**
     * Index into the activity's chapterPracticeItems, captured at bind time; testId, testName,
     * taken and membershipType are all read at this index.
     */
    public final int position;

    public ChapterTestOnClickListener(ChaptertTestListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        SubjectChapterTestListener listener = adapter.listener;
        int pos = this.position;
        // Requires the adapter's listener to be a SubjectChapterTestHandler; any other
        // implementation throws ClassCastException on click.
        SubjectChapterTestHandler h = (SubjectChapterTestHandler) listener;

        // Opens the analysis for finished tests, otherwise the test instructions
        if (SessionManager.getInstance(h.activity).getUserDetails().membershipType.equals("paid")) {
            // For a paid user, taken is compared without regard to case, so "YES" and "yes" both
            // lead to the analysis. A taken value that is neither "yes" nor "no", in any case,
            // opens nothing and logs nothing.
            if (h.activity.chapterPracticeItems.get(pos).taken.equalsIgnoreCase("yes")) {
                if (h.activity.chapterPracticeItems.get(pos).taken.equalsIgnoreCase("yes")) {
                    // videoStartTime is set first because logPageView passes it on together with
                    // pageStartTime.
                    h.activity.videoStartTime = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));

                    new ApiClient(h.activity).logPageView(
                            h.activity.chapterName + " Test",
                            "Chapter Content Screen",
                            ApiUrls.testListUrl, "Chapter Screen",
                            h.activity.pageStartTime,
                            h.activity.videoStartTime,
                            "success");

                    // The analysis screen gets the id under "testId" and the instruction screen
                    // under "test_id". The type is chapterSubtitle, the test type name set by
                    // VideoTypeOnClickListener.
                    h.activity.startActivity(
                            (new Intent(h.activity, TestAnalaysisActivity.class))
                                    .putExtra("testId", h.activity.chapterPracticeItems.get(pos).testId)
                                    .putExtra("type", h.activity.chapterSubtitle)
                                    .putExtra("chapterId", h.activity.chapterId)
                                    .putExtra("mainSubjectName", h.activity.mainSubjectName)
                                    .putExtra("mainSubjectId", h.activity.mainSubjectId)
                                    .putExtra("subSubjectId", h.activity.subSubjectId)
                                    .putExtra("subSubjectName", h.activity.subSubjectName)
                                    .putExtra("chapterName", h.activity.chapterName)
                                    .putExtra("testName", h.activity.chapterPracticeItems.get(pos).testName));
                } else {
                    h.activity.videoStartTime = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));

                    new ApiClient(h.activity).logPageView(
                            h.activity.chapterName + " Test",
                            "Chapter Content Screen",
                            ApiUrls.testListUrl, "Chapter Screen",
                            h.activity.pageStartTime,
                            h.activity.videoStartTime,
                            "success");

                    h.activity.startActivity(
                            (new Intent(h.activity, SubjectTestInstructionActivity.class))
                                    .putExtra("test_id", h.activity.chapterPracticeItems.get(pos).testId)
                                    .putExtra("type", h.activity.chapterSubtitle)
                                    .putExtra("chapterId", h.activity.chapterId)
                                    .putExtra("mainSubjectName", h.activity.mainSubjectName)
                                    .putExtra("mainSubjectId", h.activity.mainSubjectId)
                                    .putExtra("subSubjectId", h.activity.subSubjectId)
                                    .putExtra("subSubjectName", h.activity.subSubjectName)
                                    .putExtra("chapterName", h.activity.chapterName)
                                    .putExtra("testName", h.activity.chapterPracticeItems.get(pos).testName));
                }
            } else if (h.activity.chapterPracticeItems.get(pos).taken.equalsIgnoreCase("no")) {
                // A member opens any unattempted test, free or paid.
                    h.activity.videoStartTime = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));

                    // Logged under testListUrl, like every launch path of this listener, with the
                    // chapter name followed by " Test" as the page name.
                    new ApiClient(h.activity).logPageView(
                            h.activity.chapterName + " Test",
                            "Chapter Content Screen",
                            ApiUrls.testListUrl, "Chapter Screen",
                            h.activity.pageStartTime,
                            h.activity.videoStartTime,
                            "success");

                    // Unattempted test for a paid user, whether the item is free or paid. The
                    // instruction screen receives the id under "test_id", not "testId".
                    h.activity.startActivity(
                            (new Intent(h.activity, SubjectTestInstructionActivity.class))
                                    .putExtra("test_id", h.activity.chapterPracticeItems.get(pos).testId)
                                    .putExtra("type", h.activity.chapterSubtitle)
                                    .putExtra("chapterId", h.activity.chapterId)
                                    .putExtra("mainSubjectName", h.activity.mainSubjectName)
                                    .putExtra("mainSubjectId", h.activity.mainSubjectId)
                                    .putExtra("subSubjectId", h.activity.subSubjectId)
                                    .putExtra("subSubjectName", h.activity.subSubjectName)
                                    .putExtra("chapterName", h.activity.chapterName)
                                    .putExtra("testName", h.activity.chapterPracticeItems.get(pos).testName));
            }
        } else if (h.activity.chapterPracticeItems.get(pos).membershipType.equalsIgnoreCase("paid")) {
            // A non-paid user on an item whose membershipType is "paid" in any case lands here.
            // For example, "Paid" or "PAID" also shows the purchase dialog, unlike the
            // case-sensitive check in ChapterPracticeSheetOnClickListener.
            DialogUtils.showPurchaseDialog(h.activity);
        } else {
            // Free item for a non-paid user. Unlike the paid-user branch, only "yes" leads to the
            // analysis; for example, "no", an empty string or any other text all go to the
            // instruction screen.
            if (h.activity.chapterPracticeItems.get(pos).taken.equalsIgnoreCase("yes")) {
                // Stamped before the log call, since logPageView sends videoStartTime as well as
                // pageStartTime.
                h.activity.videoStartTime = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));

                new ApiClient(h.activity).logPageView(
                        h.activity.chapterName + " Test",
                        "Chapter Content Screen",
                        ApiUrls.testListUrl, "Chapter Screen",
                        h.activity.pageStartTime,
                        h.activity.videoStartTime,
                        "success");

                // Attempted free test: the analysis screen takes the id under "testId" and the
                // test type from chapterSubtitle.
                h.activity.startActivity(
                        (new Intent(h.activity, TestAnalaysisActivity.class))
                                .putExtra("testId", h.activity.chapterPracticeItems.get(pos).testId)
                                .putExtra("type", h.activity.chapterSubtitle)
                                .putExtra("chapterId", h.activity.chapterId)
                                .putExtra("mainSubjectName", h.activity.mainSubjectName)
                                .putExtra("mainSubjectId", h.activity.mainSubjectId)
                                .putExtra("subSubjectId", h.activity.subSubjectId)
                                .putExtra("subSubjectName", h.activity.subSubjectName)
                                .putExtra("chapterName", h.activity.chapterName)
                                .putExtra("testName", h.activity.chapterPracticeItems.get(pos).testName));
            } else {
                h.activity.videoStartTime = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));

                new ApiClient(h.activity).logPageView(
                        h.activity.chapterName + " Test",
                        "Chapter Content Screen",
                        ApiUrls.testListUrl, "Chapter Screen",
                        h.activity.pageStartTime,
                        h.activity.videoStartTime,
                        "success");

                // Every taken value other than "yes" reaches this launch, so an unknown value
                // still opens the instructions here.
                h.activity.startActivity(
                        (new Intent(h.activity, SubjectTestInstructionActivity.class))
                                .putExtra("test_id", h.activity.chapterPracticeItems.get(pos).testId)
                                .putExtra("type", h.activity.chapterSubtitle)
                                .putExtra("chapterId", h.activity.chapterId)
                                .putExtra("mainSubjectName", h.activity.mainSubjectName)
                                .putExtra("mainSubjectId", h.activity.mainSubjectId)
                                .putExtra("subSubjectId", h.activity.subSubjectId)
                                .putExtra("subSubjectName", h.activity.subSubjectName)
                                .putExtra("chapterName", h.activity.chapterName)
                                .putExtra("testName", h.activity.chapterPracticeItems.get(pos).testName));
            }
        }
    }
}
