/*
 * Robolectric tests of the study browsing path: from the dashboard's subjects, through
 * sub-subjects and chapters, to the chapter hub's video, material, test and practice tabs. Each
 * test writes a student into the session directly (signIn for the seeded student, signInNew for a
 * fresh paid or unpaid one) and builds a screen. It then waits for the stub server's reply to fill
 * the lists, taps rows or buttons, and checks the next started intent or the newest dialog. The
 * paid and unpaid cases differ only in whether the server marked the student paid, so the same
 * rows show as gated or open.
 */
package com.welbefen.iitsafalta.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.activity.JWPlayerViewExample;
import com.welbefen.iitsafalta.activity.MainDashboardActivity;
import com.welbefen.iitsafalta.activity.SubSubjectActivity;
import com.welbefen.iitsafalta.activity.SubjectChapterVIewActivity;
import com.welbefen.iitsafalta.activity.SubjectWiseChapterActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Study content: subject, sub-subjects, chapters, and the chapter hub's four tabs with their paid gates. */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest extends StudyBase {

    /**
     * Builds the chapter list straight from an intent carrying the extras a sub-subject tap would
     * send. It returns only once the reply has filled at least one row, so callers can read rows
     * at once.
     */
    static SubjectWiseChapterActivity chapters(String subjectId, String subSubjectId) {
        Intent intent = new Intent().putExtra("mainSubjectName", "Physics").putExtra("mainSubjectId", subjectId)
                .putExtra("subSubjectId", subSubjectId).putExtra("subSubjectName", "Mechanics");
        SubjectWiseChapterActivity activity = Robolectric.buildActivity(SubjectWiseChapterActivity.class, intent).setup().get();
        waitFor(() -> rows(activity.recycle_item_subject_video) > 0);
        return activity;
    }

    /**
     * The cast assumes the id names a TextView in the row layout.
     */
    static String rowText(android.view.View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Dashboard subject tap, the sub-subject list, its tap, the chapter list, a chapter's video button. */
    @Test
    public void subjectOpensSubSubjectsThenChaptersThenTheChapterHub() {
        signIn("1");
        MainDashboardActivity dashboard = Robolectric.buildActivity(MainDashboardActivity.class, new Intent().putExtra("from", "Splash")).setup().get();
        // The dashboard fills its subjects from a reply after setup, so the test waits before
        // tapping; an empty list has no row 0 to tap.
        waitFor(() -> rows(dashboard.recycle_view_subject) > 0);
        tapRow(dashboard.recycle_view_subject, 0);
        // follow waits for the intent the tap started and builds the screen it names, failing if
        // that screen is of another class.
        SubSubjectActivity subSubjects = follow(dashboard, SubSubjectActivity.class);
        waitFor(() -> texts(subSubjects.recycle_view_sub_subject).containsAll(List.of("Mechanics", "Electrodynamics")));
        List<String> texts = texts(subSubjects.recycle_view_sub_subject);
        assertEquals("Physics", subSubjects.main_subject_name.getText().toString());
        assertTrue(texts.toString(), texts.contains("Mechanics") && texts.contains("Electrodynamics"));

        tapRow(subSubjects.recycle_view_sub_subject, 0);
        SubjectWiseChapterActivity chapters = follow(subSubjects, SubjectWiseChapterActivity.class);
        // The chapter count label is filled from the reply, so the test waits on its exact text
        // before reading rows.
        waitFor(() -> chapters.total_chapter.getText().toString().equals("3 Chapters"));
        assertEquals("Mechanics", chapters.sub_name.getText().toString());
        assertEquals("3 Chapters", chapters.total_chapter.getText().toString());
        // Row 1 is the second chapter. The trailing space in the expected name is part of the text
        // the row shows.
        assertEquals("Laws Of Motion ", rowText(row(chapters.recycle_item_subject_video, 1), R.id.chapter_name));

        // The tap itself starts the hub while tap() idles the looper, so the intent is read
        // without waiting.
        tap(row(chapters.recycle_item_subject_video, 1).findViewById(R.id.study_material_layout));
        Intent hub = shadowOf(chapters).getNextStartedActivity();
        assertEquals(SubjectChapterVIewActivity.class.getName(), hub.getComponent().getClassName());
        // The hub receives chapter id 2 and the name in lower case, while the row showed "Laws Of
        // Motion "; the test pins both forms.
        assertEquals("2", hub.getStringExtra("chapterId"));
        assertEquals("laws of motion", hub.getStringExtra("chapterName"));
        assertEquals("study", hub.getStringExtra("from"));
    }

    /** A chapter with no free content is "Premium" for an unpaid student and opens the purchase dialog; a paid one opens it. */
    @Test
    public void premiumChapterOpensThePurchaseDialogUnlessPaid() {
        // Roll and mobile numbers are unique to this test, so the students it inserts are its own.
        signInNew("710001", "9710000001", false);
        SubjectWiseChapterActivity unpaid = chapters("1", "1");
        // Row 0 has free content and shows Demo; row 2 has none and shows Premium to this unpaid
        // student.
        assertEquals("Demo", rowText(row(unpaid.recycle_item_subject_video, 0), R.id.chapter_type));
        assertEquals("Premium", rowText(row(unpaid.recycle_item_subject_video, 2), R.id.chapter_type));
        // The latest dialog is captured first; assertNotSame then proves the tap opened a new
        // dialog rather than finding an old one.
        Dialog before = ShadowDialog.getLatestDialog();
        tap(row(unpaid.recycle_item_subject_video, 2).findViewById(R.id.video_layout));
        Dialog purchase = ShadowDialog.getLatestDialog();
        assertNotSame(before, purchase);
        assertTrue(purchase.isShowing() && purchase.findViewById(R.id.subscribe_now) != null);
        // No intent started, so the gate kept the chapter closed.
        assertNull(shadowOf(unpaid).getNextStartedActivity());

        // Signing in again replaces the session, so the second list, built with the same ids,
        // belongs to the paid student.
        signInNew("710002", "9710000002", true);
        SubjectWiseChapterActivity paid = chapters("1", "1");
        assertEquals("Subscribed", rowText(row(paid.recycle_item_subject_video, 2), R.id.chapter_type));
        tap(row(paid.recycle_item_subject_video, 2).findViewById(R.id.video_layout));
        // For the paid student, row 2 (chapter id 3) opens without a dialog.
        assertEquals("3", shadowOf(paid).getNextStartedActivity().getStringExtra("chapterId"));
    }

    /** The hub's four tabs: each shows the chapter's types as chips and the first type's items; a chip loads its own. */
    @Test
    public void chapterHubTabsShowTypeChipsAndLists() {
        signIn("1");
        // StudyMaterialTest.hub builds the chapter hub for chapter 1; the video tab's lists are
        // the first to fill, as the wait below relies on.
        SubjectChapterVIewActivity hub = StudyMaterialTest.hub("1", "kinematics", "video");
        List<String> videos = List.of("Motion in one dimension", "Equations of motion", "Projectile motion");
        waitFor(() -> texts(hub.recycle_chapter_video).equals(videos));
        assertEquals("Kinematics ", hub.sub_name.getText().toString());
        // Chip labels carry a trailing space, as the chip rows show them.
        assertEquals(List.of("Concept Videos ", "Problem Solving "), texts(hub.recycle_video_type));
        assertEquals(videos, texts(hub.recycle_chapter_video));
        // Tapping the second chip replaces the item list with that type's items, which arrive
        // asynchronously, hence the wait.
        tap(row(hub.recycle_video_type, 1).findViewById(R.id.video_type_name));
        List<String> problems = List.of("Kinematics problems I", "Kinematics problems II");
        waitFor(() -> texts(hub.recycle_chapter_video).equals(problems));
        assertEquals(problems, texts(hub.recycle_chapter_video));

        // The tabs are switched within one activity. Each tab has its own RecyclerViews, so
        // earlier lists are not checked again.
        tap(hub.study_layout);
        // The topic count and the topic list are waited on together because they may fill at
        // different times.
        waitFor(() -> hub.num_video.getText().toString().equals("3 Topics") && texts(hub.recycle_chapter_study_material).contains("Relative motion"));
        assertEquals(List.of("Notes ", "Formula Sheet "), texts(hub.recycle_study_material_type));
        assertEquals("3 Topics", hub.num_video.getText().toString());
        assertTrue(texts(hub.recycle_chapter_study_material).contains("Relative motion"));

        tap(hub.test_layout);
        List<String> tests = List.of("Kinematics Test 1", "Kinematics Test 2");
        waitFor(() -> texts(hub.recycle_chapter_test).containsAll(tests));
        assertEquals(List.of("Level 1 ", "Level 2 "), texts(hub.recycle_test_type));
        assertTrue(texts(hub.recycle_chapter_test).containsAll(tests));

        tap(hub.practice_sheet_layout);
        List<String> sheets = List.of("Kinematics Sheet 1", "Kinematics Sheet 2");
        waitFor(() -> texts(hub.recycle_chapter_practice_test).containsAll(sheets));
        assertEquals(List.of("Level 1 ", "Level 2 "), texts(hub.recycle_practice_sheet_type));
        assertTrue(texts(hub.recycle_chapter_practice_test).containsAll(sheets));
    }

    /** In the hub an unpaid student gets the purchase dialog for a paid video or topic and opens free ones; a paid student opens all. */
    @Test
    public void chapterHubGatesPaidVideosAndTopics() {
        // Two fresh students, unpaid and then paid, are used so that the gate depends only on the
        // payment mark.
        signInNew("710003", "9710000003", false);
        SubjectChapterVIewActivity unpaid = StudyMaterialTest.hub("1", "kinematics", "video");
        waitFor(() -> rows(unpaid.recycle_chapter_video) == 3);
        Dialog before = ShadowDialog.getLatestDialog();
        // Row 2 is a paid video; row 0, tapped below, is free.
        tapRow(unpaid.recycle_chapter_video, 2);
        assertNotSame(before, ShadowDialog.getLatestDialog());
        assertNull(shadowOf(unpaid).getNextStartedActivity());
        tapRow(unpaid.recycle_chapter_video, 0);
        Intent player = shadowOf(unpaid).getNextStartedActivity();
        assertEquals(JWPlayerViewExample.class.getName(), player.getComponent().getClassName());
        assertEquals("1", player.getStringExtra("videoId"));
        // The player intent carries the video id and the first chip's type key.
        assertEquals("concept_videos", player.getStringExtra("type"));

        tap(unpaid.study_layout);
        waitFor(() -> rows(unpaid.recycle_chapter_study_material) == 3);
        before = ShadowDialog.getLatestDialog();
        // Topics open through their start_read button rather than a row tap, so the button is
        // clicked directly.
        tap(row(unpaid.recycle_chapter_study_material, 2).findViewById(R.id.start_read));
        assertNotSame(before, ShadowDialog.getLatestDialog());
        assertNull(shadowOf(unpaid).getNextStartedActivity());

        signInNew("710004", "9710000004", true);
        SubjectChapterVIewActivity paid = StudyMaterialTest.hub("1", "kinematics", "video");
        waitFor(() -> rows(paid.recycle_chapter_video) == 3);
        tapRow(paid.recycle_chapter_video, 2);
        assertEquals("3", shadowOf(paid).getNextStartedActivity().getStringExtra("videoId"));
        tap(paid.study_layout);
        waitFor(() -> rows(paid.recycle_chapter_study_material) == 3);
        tap(row(paid.recycle_chapter_study_material, 2).findViewById(R.id.start_read));
        // Topics pass their id under topic_id, not videoId.
        assertEquals("3", shadowOf(paid).getNextStartedActivity().getStringExtra("topic_id"));
    }
}
