/*
 * Drives the kinematics chapter hub into the topic PDF reader and the chapter-level material
 * screen, checking what they show against the server and the local SQLite store that StudyBase
 * sets up. hub builds the hub screen from fixed Physics/Mechanics extras. readTopic waits for the
 * study list, taps a topic's Read button and follows the reader it starts. It returns only once
 * pdfLoaded sees the stream and a closed loading dialog. storedPage reads the resume page straight
 * from study_material_history, so a test can seed it before opening a topic and check it after
 * leaving.
 */
package com.welbefen.iitsafalta.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import com.google.gson.JsonObject;
import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.activity.SubjectChapterOnlyStudyMaterialActivity;
import com.welbefen.iitsafalta.activity.SubjectChapterStudyMaterialActivity;
import com.welbefen.iitsafalta.activity.SubjectChapterVIewActivity;

import app.db.QuizDatabase;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Study material: a topic's PDF (resume page, side list, rating) and the chapter-level material. */
@RunWith(RobolectricTestRunner.class)
public class StudyMaterialTest extends StudyBase {

    /** The chapter hub of a Mechanics chapter, opened on one tab. */
    static SubjectChapterVIewActivity hub(String chapterId, String chapterName, String from) {
        // The hub takes its whole context from these extras, and the "from" value picks the tab it
        // opens on; callers pass "study" here and "video" from VideoTest.
        Intent intent = new Intent().putExtra("chapterId", chapterId).putExtra("chapterName", chapterName)
                .putExtra("mainSubjectName", "Physics").putExtra("mainSubjectId", "1")
                .putExtra("subSubjectId", "1").putExtra("subSubjectName", "Mechanics").putExtra("from", from);
        // setup() runs create, start and resume, so the hub's lists and first requests exist
        // before any caller starts waiting on rows.
        return Robolectric.buildActivity(SubjectChapterVIewActivity.class, intent).setup().get();
    }

    /** The hub's study tab of kinematics, and the "Read" tap on a topic row. */
    static SubjectChapterStudyMaterialActivity readTopic(int row) {
        SubjectChapterVIewActivity hub = hub("1", "kinematics", "study");
        // The study list fills from an asynchronous reply, so the wait needs strictly more than
        // `row` rows; row 1, for example, needs at least two bound rows before it can be tapped.
        waitFor(() -> rows(hub.recycle_chapter_study_material) > row);
        // The tap goes to the row's start_read view, the control the hub answers with a started
        // reader intent.
        tap(row(hub.recycle_chapter_study_material, row).findViewById(R.id.start_read));
        // The reader is the activity the hub's tap started, built through follow so later
        // assertions see its fields.
        SubjectChapterStudyMaterialActivity reader = follow(hub, SubjectChapterStudyMaterialActivity.class);
        // Callers read pdfView and studyMaterialId right away, so this returns only after the
        // stream has arrived and its dialog has closed.
        waitFor(() -> pdfLoaded(reader.pdfStream));
        return reader;
    }

    /** The screen's PDF came from the server and its loading dialog (the latest) was dismissed when the viewer read it. */
    static boolean pdfLoaded(java.io.InputStream pdf) {
        // A non-null stream alone is not enough, because the loading dialog closes only after the
        // viewer has read it; this checks whatever dialog is latest, so a later dialog would take
        // its place.
        return pdf != null && !ShadowDialog.getLatestDialog().isShowing();
    }

    /** The page the local store keeps for a study material, or null. */
    static String storedPage(String smId) {
        // A new QuizDatabase helper on the application context reaches the same store the app
        // writes; try-with-resources closes the cursor on every path.
        try (Cursor c = new QuizDatabase(RuntimeEnvironment.getApplication()).getReadableDatabase()
                .rawQuery("SELECT page_number FROM study_material_history WHERE sm_id=?", new String[] {smId})) {
            // Only the first matching row counts; with no row for the id the result is null rather
            // than an exception.
            return c.moveToNext() ? c.getString(0) : null;
        }
    }

    @Test
    public void topicPdfOpensAtThePageTheLocalStoreKept() {
        // The seeded row and the stored page below belong to this signed-in student's session in
        // the local store.
        signIn("1");
        ContentValues page = new ContentValues();
        page.put("sm_id", "2");
        page.put("page_number", "3");
        // replace inserts the row or overwrites one that conflicts on a unique key, so a leftover
        // row cannot keep an older page; sm_id "2" matches the topic opened next.
        new QuizDatabase(RuntimeEnvironment.getApplication()).getWritableDatabase().replace("study_material_history", null, page);

        // Row 1 of the kinematics study list is the topic whose material id is "2", which the next
        // assertions confirm, so the seeded page applies to it.
        SubjectChapterStudyMaterialActivity reader = readTopic(1);
        assertEquals("Velocity and acceleration", reader.topic_name.getText().toString());
        assertEquals("2", reader.studyMaterialId);
        assertEquals(View.VISIBLE, reader.pdfView.getVisibility());
        // Page 3 (from 0) of the server's five-page PDF: the viewer read the whole document.
        assertEquals(3, reader.pdfView.getCurrentPage());
        // The loading dialog from readTopic closed once the PDF was rendered at the kept page.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Leaving the reader writes its current page back; reading "3" afterwards shows the page
        // went through the store as a string and came back unchanged.
        reader.onBackPressed();
        assertEquals("3", storedPage("2"));
    }

    /** The side list shows the chapter's topics; a free one opens in place, a paid one shows the plan dialog to an unpaid student. */
    @Test
    public void topicSideListOpensFreeTopicsAndGatesPaidOnes() {
        // A new student with no plan, so the paid topic further down must be gated.
        signInNew("710011", "9710000011", false);
        SubjectChapterStudyMaterialActivity reader = readTopic(1);
        // jump_to_topic opens the side list inside the same reader screen.
        tap(reader.findViewById(R.id.jump_to_topic));
        assertEquals(View.VISIBLE, reader.topic_side_view_layout.getVisibility());
        assertEquals(List.of("Distance and displacement", "Velocity and acceleration", "Relative motion"), texts(reader.recycle_topic_list));

        // Row 0 is the free topic; choosing it reloads the reader in place.
        tapRow(reader.recycle_topic_list, 0);
        // The id and the title are updated asynchronously, so the wait needs both to have switched
        // before the assertions run.
        waitFor(() -> reader.studyMaterialId.equals("1") && reader.topic_name.getText().toString().equals("Distance and displacement"));
        assertEquals(View.GONE, reader.topic_side_view_layout.getVisibility());
        assertEquals("Distance and displacement", reader.topic_name.getText().toString());
        assertEquals("1", reader.studyMaterialId);

        tap(reader.findViewById(R.id.jump_to_topic));
        // The dialog shown before the tap is kept so that a newly opened plan dialog can be told
        // apart by identity.
        Dialog before = ShadowDialog.getLatestDialog();
        tapRow(reader.recycle_topic_list, 2);
        // settle lets the posted work from the tap run before the latest dialog is read.
        settle(500);
        Dialog plan = ShadowDialog.getLatestDialog();
        assertNotSame(before, plan);
        // The plan dialog is recognised by its subscribe_now view.
        assertTrue(plan.isShowing() && plan.findViewById(R.id.subscribe_now) != null);
        // The title is still the free topic, so the paid topic never loaded.
        assertEquals("Distance and displacement", reader.topic_name.getText().toString());
    }

    /** The rating needs a text and stars; then the server keeps it for the topic. */
    @Test
    public void topicRatingNeedsTextAndStarsThenReachesTheServer() {
        // The student id is kept to find this student's rating row among the server's rows.
        String student = signInNew("710012", "9710000012", false).studentId;
        SubjectChapterStudyMaterialActivity reader = readTopic(0);
        // The baseline count lets the rejected submits below be checked for sending nothing.
        int ratings = server.store().table("study_ratings").size();

        tap(reader.findViewById(R.id.rating_study));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // With neither text nor stars, the text field's error is shown.
        tap(dialog.findViewById(R.id.submit_review));
        assertEquals("Please write something", ((EditText) dialog.findViewById(R.id.review_video_description)).getError().toString());

        // Each tap on rating_study builds a new dialog; the old reference proves that below.
        Dialog first = dialog;
        tap(reader.findViewById(R.id.rating_study));
        dialog = ShadowDialog.getLatestDialog();
        assertNotSame(first, dialog);
        ((EditText) dialog.findViewById(R.id.review_video_description)).setText("Clear notes");
        tap(dialog.findViewById(R.id.submit_review));
        // Text without stars is refused with a toast instead of a field error.
        assertEquals("Please set Rating", ShadowToast.getTextOfLatestToast());
        settle(500);
        // After a settle, the row count is unchanged, so neither refused submit reached the
        // server.
        assertEquals(ratings, server.store().table("study_ratings").size());

        tap(reader.findViewById(R.id.rating_study));
        dialog = ShadowDialog.getLatestDialog();
        ((RatingBar) dialog.findViewById(R.id.rating)).setRating(4);
        ((EditText) dialog.findViewById(R.id.review_video_description)).setText("Clear notes");
        tap(dialog.findViewById(R.id.submit_review));
        // The thanks toast comes only after the server's reply, so its text is awaited rather than
        // asserted at once.
        waitFor(() -> "Thank you for your feedback".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Thank you for your feedback", ShadowToast.getTextOfLatestToast());
        JsonObject rating = server.store().table("study_ratings").last("student_id", student);
        assertEquals("sm", rating.get("type").getAsString());
        // type_id "1" is the material id of row 0, the topic readTopic(0) opened.
        assertEquals("1", rating.get("type_id").getAsString());
        // The RatingBar's float 4 is sent as the string "4.0".
        assertEquals("4.0", rating.get("rating").getAsString());
        assertEquals("Clear notes", rating.get("description").getAsString());
    }

    /** A type with no topics but chapter-level material opens that material's PDF. */
    @Test
    public void chapterLevelMaterialOpensItsPdf() throws Exception {
        signIn("1");
        SubjectChapterVIewActivity hub = hub("1", "kinematics", "study");
        // The material-type list fills asynchronously; row 1 is needed, so more than one row must
        // be bound.
        waitFor(() -> rows(hub.recycle_study_material_type) > 1);
        // Row 1 is a type with no topics, so its name view opens the chapter-level screen instead
        // of a topic list.
        tap(row(hub.recycle_study_material_type, 1).findViewById(R.id.video_type_name));
        SubjectChapterOnlyStudyMaterialActivity material = follow(hub, SubjectChapterOnlyStudyMaterialActivity.class);
        // The screen keeps the tapped type's key, here "formula_sheet".
        assertEquals("formula_sheet", material.type);
        waitFor(() -> pdfLoaded(material.pdfStream));
        // The title keeps a trailing space, exactly as the screen sets it.
        assertEquals("Formula Sheet ", material.topic_name.getText().toString());
        assertEquals(View.VISIBLE, material.pdfView.getVisibility());
        // The server's PDF was opened and handed to the viewer, which read it to the end.
        assertEquals(-1, material.pdfStream.read());
        // The latest dialog, the loading one, is closed again.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
