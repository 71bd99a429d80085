/*
 * Handles a tap on a study material topic row. It casts the adapter's listener to
 * TopicListListener to reach the chapter activity, whose fields supply the session context, the
 * chapterImageUrl flag, the topic list and every intent extra. When a topic opens, it stamps the
 * activity's videoStartTime, logs a page view through ApiClient, then starts
 * SubjectChapterStudyMaterialActivity with the topic id and the chapter and subject details.
 * Otherwise DialogUtils shows the purchase dialog.
 */
package com.welbefen.iitsafalta.adapter;

import android.content.Intent;
import android.view.View;

import app.network2.ApiClient;
import app.network2.ApiUrls;
import com.welbefen.iitsafalta.activity.SubjectChapterStudyMaterialActivity;
import com.welbefen.iitsafalta.activity.SubjectChapterVIewActivity.TopicListListener;
import app.network.DialogUtils;
import listeners.TopicClickListener;
import session.SessionManager;

import java.text.SimpleDateFormat;
import util.DateUtils;

/**
 * Opens a study material topic or shows the plan dialog. The choice depends on the user's plan
 * status, the chapter's chapterImageUrl flag and the topic's membershipType.
 */
public final class TopicReadClickListener implements View.OnClickListener {

    /**
     * Its listener must be a TopicListListener, or the cast in onClick throws ClassCastException.
     */
    public final StudyMaterialAdapter adapter;
    /**
     * This indexes the activity's chapterStudyItems, not a list held here, so the adapter's rows
     * and that list must stay in the same order.
     */
    public final int position;

    public TopicReadClickListener(StudyMaterialAdapter studyMaterialAdapter, int i) {
        this.adapter = studyMaterialAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        TopicClickListener listener = this.adapter.listener;
        int position = this.position;
        TopicListListener topicListListener = (TopicListListener) listener;
        // This plan check is case-sensitive: only exactly "paid" takes the first branch, while the
        // other comparisons in this method ignore case.
        boolean equalsIgnoreCase = SessionManager.getInstance(topicListListener.activity).getUserDetails().membershipType.equals("paid");
        // Built once and used by whichever branch opens the topic; the purchase dialog paths never
        // start it.
        Intent intent1= new Intent(topicListListener.activity, SubjectChapterStudyMaterialActivity.class);
        // Paid users: "yes" opens every topic, "no" only the free ones; other users only get free topics
        if (equalsIgnoreCase) {
            // For a paid user, a chapterImageUrl that is neither "yes" nor "no", in any case,
            // matches neither branch, so the tap does nothing.
            if (topicListListener.activity.chapterImageUrl.equalsIgnoreCase("yes")) {
                // Stamped before logPageView so the logged end time is the tap time. The value is
                // written to a field on the activity, so later reads there see it.
                topicListListener.activity.videoStartTime = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
                // The logged page name is the chapter name plus " Study Material", while the path
                // for users who are not on the paid plan logs " Study Material List".
                new ApiClient(topicListListener.activity).logPageView(topicListListener.activity.chapterName + " Study Material", "Chapter Content Screen", ApiUrls.smTopicsUrl, "Chapter Screen", topicListListener.activity.pageStartTime, topicListListener.activity.videoStartTime, "success");
                // The opened screen receives topic_id from the tapped item, type from chapterNote,
                // and the chapter and subject ids and names from the activity.
                topicListListener.activity.startActivity(intent1.putExtra("topic_id", topicListListener.activity.chapterStudyItems.get(position).topicId).putExtra("type", topicListListener.activity.chapterNote)
                        .putExtra("chapterId", topicListListener.activity.chapterId)
                        .putExtra("mainSubjectName", topicListListener.activity.mainSubjectName)
                        .putExtra("mainSubjectId", topicListListener.activity.mainSubjectId)
                        .putExtra("subSubjectId", topicListListener.activity.subSubjectId)
                        .putExtra("subSubjectName", topicListListener.activity.subSubjectName)
                        .putExtra("chapterName", topicListListener.activity.chapterName));
            } else if (topicListListener.activity.chapterImageUrl.equalsIgnoreCase("no")) {
                // Here only membershipType "free" opens the topic. In the unpaid branch below, only
                // "paid" is blocked, so any other value opens there but shows the dialog here.
                if (topicListListener.activity.chapterStudyItems.get(position).membershipType.equalsIgnoreCase("free")) {
                    topicListListener.activity.videoStartTime = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
                    new ApiClient(topicListListener.activity).logPageView(topicListListener.activity.chapterName + " Study Material", "Chapter Content Screen", ApiUrls.smTopicsUrl, "Chapter Screen", topicListListener.activity.pageStartTime, topicListListener.activity.videoStartTime, "success");
                    topicListListener.activity.startActivity(intent1.putExtra("topic_id", topicListListener.activity.chapterStudyItems.get(position).topicId)
                            .putExtra("type", topicListListener.activity.chapterNote)
                            .putExtra("chapterId", topicListListener.activity.chapterId)
                            .putExtra("mainSubjectName", topicListListener.activity.mainSubjectName)
                            .putExtra("mainSubjectId", topicListListener.activity.mainSubjectId)
                            .putExtra("subSubjectId", topicListListener.activity.subSubjectId)
                            .putExtra("subSubjectName", topicListListener.activity.subSubjectName)
                            .putExtra("chapterName", topicListListener.activity.chapterName));
                } else {
                    // Reached by a paid user in a "no" chapter whose topic is not marked free.
                    DialogUtils.showPurchaseDialog(topicListListener.activity);
                }
            }
        } else if (topicListListener.activity.chapterStudyItems.get(position).membershipType.equalsIgnoreCase("paid")) {
            // For users who are not on the paid plan, only membershipType "paid" in any case is
            // blocked; every other value opens the topic.
            DialogUtils.showPurchaseDialog(topicListListener.activity);
        } else {
            // Follows the same stamp, then log, then open order as the paid branches, for any
            // topic not marked "paid".
            topicListListener.activity.videoStartTime = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
            new ApiClient(topicListListener.activity).logPageView(topicListListener.activity.chapterName + " Study Material List", "Chapter Content Screen", ApiUrls.smTopicsUrl, "Chapter Screen", topicListListener.activity.pageStartTime, topicListListener.activity.videoStartTime, "success");
            topicListListener.activity.startActivity(intent1.putExtra("topic_id", topicListListener.activity.chapterStudyItems.get(position).topicId)
                    .putExtra("type", topicListListener.activity.chapterNote)
                    .putExtra("chapterId", topicListListener.activity.chapterId)
                    .putExtra("mainSubjectName", topicListListener.activity.mainSubjectName)
                    .putExtra("mainSubjectId", topicListListener.activity.mainSubjectId)
                    .putExtra("subSubjectId", topicListListener.activity.subSubjectId)
                    .putExtra("subSubjectName", topicListListener.activity.subSubjectName)
                    .putExtra("chapterName", topicListListener.activity.chapterName));
        }
    }
}
