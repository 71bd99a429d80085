/*
 * Robolectric tests of the module completion screens and the attendance list, run against the stub
 * server's seeded class XI data. report() reaches the report through the dashboard drawer. next()
 * follows the Intent a screen started, builds the target screen and waits until the given
 * RecyclerView has an adapter, that is, until its reply is in. Each test starts from signIn or
 * signInNew; the paid drill-down first marks its student paid on the server and signs in again so
 * the session picks up the change. Expected counts and titles come from the server's seed.
 */
package com.welbefen.iitsafalta.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.activity.MainDashboardActivity;
import com.welbefen.iitsafalta.activity.ModuleCompletionActivity;
import com.welbefen.iitsafalta.activity.ModuleCompletionLevel1Activity;
import com.welbefen.iitsafalta.activity.ModuleCompletionLevel2Activity;
import com.welbefen.iitsafalta.activity.ModuleCompletionLevel3Activity;
import com.welbefen.iitsafalta.activity.ModuleCompletionReportActivity;
import com.welbefen.iitsafalta.activity.QuestionListActivity;
import com.welbefen.iitsafalta.activity.StudentAttendanceActivity;

import java.util.List;
import java.util.function.Function;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ModulesTest extends MiscScreens {

    /**
     * Opens the report from the drawer's "Module Status" entry and waits until physicsSubjectId is
     * non-empty, which shows that the subjects reply has been handled.
     */
    private static ModuleCompletionReportActivity report() {
        Intent open = fromDrawer("Module Status");
        assertEquals(ModuleCompletionReportActivity.class.getName(), open.getComponent().getClassName());
        ModuleCompletionReportActivity report = Robolectric.buildActivity(ModuleCompletionReportActivity.class, open).setup().get();
        waitFor(() -> !report.physicsSubjectId.isEmpty());
        return report;
    }

    /** The screen that one started, once its list (the reply it reads) is in. */
    private static <T extends android.app.Activity> T next(android.app.Activity from, Class<T> type, Function<T, RecyclerView> list) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        waitFor(() -> list.apply(screen).getAdapter() != null);
        return screen;
    }

    /**
     * The report ("Module Status" in the drawer) counts the class's questions and the student's
     * ticks overall and this week; an unpaid student's tap on a subject stays behind the paid gate.
     */
    @Test
    public void completionReportIsGatedForUnpaidStudents() {
        // A fresh unpaid student has no attempts, so every attempted count below is "0".
        signInNew("700201", "9700000201");
        ModuleCompletionReportActivity report = report();
        assertEquals("Class XI", report.class_name.getText().toString());
        // The overall total of 96 equals the three subject totals of 32 added together.
        assertEquals(List.of("0", "96"), List.of(report.attemptperone.getText().toString(), report.totalperone.getText().toString()));
        assertEquals(List.of("0", "32", "0", "32"), List.of(report.attemptper.getText().toString(), report.totalper.getText().toString(),
                report.attemptper1.getText().toString(), report.totalper1.getText().toString()));
        assertEquals("32", report.totalpermethematics.getText().toString());

        click(report.layphysics);
        // The gate shows a toast and starts no screen; getNextStartedActivity returns null.
        assertEquals("This module not in your plan", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(report).getNextStartedActivity());
    }

    /** The subject picker (nothing starts it): its cards open the subjects' modules and the report. */
    @Test
    public void subjectPickerOpensASubjectsModules() {
        signInNew("700202", "9700000202");
        // Built with no Intent, as the screen has no caller in the app.
        ModuleCompletionActivity picker = Robolectric.buildActivity(ModuleCompletionActivity.class).setup().get();
        // Waits until more than one subject has arrived, because the chemistry card is used next.
        waitFor(() -> picker.subjectList.size() > 1);
        click(picker.laychemistry);
        ModuleCompletionLevel1Activity modules = next(picker, ModuleCompletionLevel1Activity.class, m -> m.recycle_module);
        // Chemistry's subject id is "2", and its first two modules follow the seeded order.
        assertEquals("2", modules.subjectId);
        assertEquals(List.of("Physical Chemistry", "Organic Chemistry"), List.of(modules.moduleList.get(0).title, modules.moduleList.get(1).title));
        click(picker.layreport);
        assertEquals(ModuleCompletionReportActivity.class.getName(), shadowOf(picker).getNextStartedActivity().getComponent().getClassName());
    }

    /** A paid student drills down from the report: a subject's modules, a module's chapters, a chapter's exercises. */
    @Test
    public void drillsDownModuleChapterExercise() {
        String student = signInNew("700203", "9700000203").studentId;
        // markPaid changes the stored row. signIn reads it again so that the session carries the
        // paid membership.
        server.markPaid(student);
        signIn(student);
        ModuleCompletionReportActivity report = report();
        click(report.layphysics);
        ModuleCompletionLevel1Activity modules = next(report, ModuleCompletionLevel1Activity.class, m -> m.recycle_module);
        // Each row's visible texts are the title, the labels and counts, and the percentage text
        // with its leading space.
        assertEquals(List.of("Mechanics", "Attempted", "0", "Total", "16", " 0 % complete"), visibleTexts(row(modules.recycle_module, 0)));
        assertEquals("Electrodynamics", visibleTexts(row(modules.recycle_module, 1)).get(0));
        tap(modules.recycle_module, 0);
        ModuleCompletionLevel2Activity chapters = next(modules, ModuleCompletionLevel2Activity.class, m -> m.recycle_module);
        assertEquals(List.of("Kinematics", "Attempted", "0", "Total", "8", " 0 % complete"), visibleTexts(row(chapters.recycle_module, 0)));
        tap(chapters.recycle_module, 0);
        ModuleCompletionLevel3Activity exercises = next(chapters, ModuleCompletionLevel3Activity.class, m -> m.recycle_module);
        assertEquals(List.of("Exercise 1", "Attempted", "0", "Total", "4", " 0 % complete"), visibleTexts(row(exercises.recycle_module, 0)));

        // The chapter's third exercise has no questions yet and is left out.
        assertEquals(2, exercises.recycle_module.getAdapter().getItemCount());
        tap(exercises.recycle_module, 0);
        Intent questions = shadowOf(exercises).getNextStartedActivity();
        assertEquals(QuestionListActivity.class.getName(), questions.getComponent().getClassName());
        // All four ids are "1": the first subject, module, chapter and exercise in the drill-down.
        assertEquals(List.of("1", "1", "1", "1"), List.of(questions.getStringExtra("Subject_id"), questions.getStringExtra("module_id"),
                questions.getStringExtra("chapter_id"), questions.getStringExtra("exercise_id")));
    }

    /**
     * Tick the attempted questions of an exercise and submit them: nothing goes without a tick;
     * the confirmation counts the ticks; the server stores them; the exercise list and the
     * question list show them attempted.
     */
    @Test
    public void ticksAttemptedQuestionsAndSubmits() {
        String student = signInNew("700204", "9700000204").studentId;
        // The question list is built directly with the extras the exercise list would pass, here
        // for exercise 2.
        Intent open = new Intent().putExtra("Subject_id", "1").putExtra("module_id", "1").putExtra("chapter_id", "1").putExtra("exercise_id", "2");
        QuestionListActivity questions = Robolectric.buildActivity(QuestionListActivity.class, open).setup().get();
        waitFor(() -> questions.recycle_module.getAdapter() != null);
        assertEquals(List.of("Exercise 2", "0", "4"), List.of(questions.txttitle.getText().toString(),
                questions.attemptperone.getText().toString(), questions.totalperone.getText().toString()));
        // Submitting with no ticks only shows a toast; no dialog opens and nothing is sent.
        click(questions.submit_btn);
        assertEquals("No Question selected", ShadowToast.getTextOfLatestToast());

        // Ticks rows 1 and 3, two of the four questions.
        row(questions.recycle_module, 1).findViewById(R.id.checkbox).performClick();
        row(questions.recycle_module, 3).findViewById(R.id.checkbox).performClick();
        click(questions.submit_btn);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirmation counts the ticks against the total: 2 of 4.
        assertTrue(visibleTexts(confirm).contains("You have ticked 2 questions out of 4"));
        // subscribe_now is the dialog's confirm button.
        click(confirm.findViewById(R.id.subscribe_now));
        waitFor(() -> "2 questions marked as attempted".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(confirm.isShowing());
        assertEquals("2 questions marked as attempted", ShadowToast.getTextOfLatestToast());
        // One stored attempt per ticked question.
        assertEquals(2, server.store().table("module_attempts").where("student_id", student).size());

        // After submitting, the question list starts the exercise list.
        ModuleCompletionLevel3Activity exercises = next(questions, ModuleCompletionLevel3Activity.class, m -> m.recycle_module);
        // 2 attempted of 4 total shows " 50 % complete".
        assertEquals(List.of("Exercise 2", "Attempted", "2", "Total", "4", " 50 % complete"), visibleTexts(row(exercises.recycle_module, 1)));
        QuestionListActivity again = Robolectric.buildActivity(QuestionListActivity.class, open).setup().get();
        waitFor(() -> again.recycle_module.getAdapter() != null);
        assertEquals("2", again.attemptperone.getText().toString());
        // Row 1 was ticked and row 0 was not. Stored attempts come back checked and disabled, so
        // they cannot be submitted twice.
        CheckBox ticked = row(again.recycle_module, 1).findViewById(R.id.checkbox);
        CheckBox unticked = row(again.recycle_module, 0).findViewById(R.id.checkbox);
        assertFalse(ticked.isEnabled());
        assertTrue(ticked.isChecked());
        assertTrue(unticked.isEnabled());
    }

    /** My attendance (the dashboard's card): a form post to the attendance host with the roll number, newest first. */
    @Test
    public void showsMyAttendance() {
        // Seeded student "1" has attendance records on the attendance host.
        signIn("1");
        MainDashboardActivity dashboard = Robolectric.buildActivity(MainDashboardActivity.class).setup().get();
        settle(1500);
        click(dashboard.student_attendance);
        StudentAttendanceActivity attendance = next(dashboard, StudentAttendanceActivity.class, a -> a.recycle_notice_board);
        // The loading dialog is closed once the list has its adapter.
        assertFalse(attendance.loadingDialog.isShowing());
        // Three records, the newest first.
        assertEquals(3, attendance.recycle_notice_board.getAdapter().getItemCount());
        List<String> newest = visibleTexts(row(attendance.recycle_notice_board, 0));
        assertEquals(List.of("11 December 2026 08:05 AM", "Demo Student checked in at the Kota centre"), newest);
        assertEquals("Demo Student checked out", visibleTexts(row(attendance.recycle_notice_board, 1)).get(1));
    }
}
