/*
 * Drives the Medishikhar screens under Robolectric against the seeded server store. Each test
 * walks from the test list through instructions, the sectioned test screen, analysis and solutions
 * by clicking views and opening each started intent. The helpers chain openList, openInstructions
 * and startTest, so a test composes them to reach a screen. The test screen moves through subjects
 * and their sections: tapping a section row jumps to that section's first question, Save and next
 * crosses from one section or subject into the next, and Previous crosses back. Seeded question
 * types changed by a test are put back in a finally block.
 */
package com.welbefen.iitsafalta.families;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.activity.MainDashboardActivity;
import com.welbefen.iitsafalta.activity.MedishikharAnalysisActivity;
import com.welbefen.iitsafalta.activity.MedishikharSolutionActivity;
import com.welbefen.iitsafalta.activity.MedishikharSolutionParentActivity;
import com.welbefen.iitsafalta.activity.MedishikharTestActivity;
import com.welbefen.iitsafalta.activity.MedishikharTestInstructionActivity;
import com.welbefen.iitsafalta.activity.MedishikharTestListActivity;
import com.welbefen.iitsafalta.activity.MedishikharTestSyllabusActivity;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.db.QuizDatabase;
import model.PendingSubmission;
import model.Question;
import session.SessionManager;

/**
 * Medishikhar: each job from the list the drawer's "Medishikhar Test" opens. The
 * seed's class-XI tests: 1 past, 2 missed (paid), 3 open, 4 upcoming, 5 open (paid); test 3 asks
 * Physics section A 301 (key 2), section B 302 (key 4), Chemistry A 303 (multiple, 1,3), B 304
 * (key 1).
 */
@RunWith(RobolectricTestRunner.class)
public class MedishikharTest extends FamilyTestBase {

    /**
     * Returns only once openTests is filled, so the student's class needs an open test;
     * aTestRunningFromYesterdayToTomorrowIsListedOpen meets this with its own class 91.
     */
    private static MedishikharTestListActivity openList() {
        MedishikharTestListActivity list = open(MedishikharTestListActivity.class, new Intent());
        waitFor(() -> !list.openTests.isEmpty());
        return list;
    }

    private static MedishikharTestInstructionActivity openInstructions(MedishikharTestListActivity list, int position) {
        // Clicks Start in the given open-tests row and opens the instructions from the intent the
        // list started, extras included.
        click(rowView(list.recycle_open_test, position, R.id.start_test));
        MedishikharTestInstructionActivity instructions = open(MedishikharTestInstructionActivity.class,
                started(list, MedishikharTestInstructionActivity.class));
        // testTime fills in only once the instructions screen has the test's details.
        waitFor(() -> !instructions.testTime.isEmpty());
        return instructions;
    }

    private static MedishikharTestActivity startTest(MedishikharTestInstructionActivity instructions) {
        // Ticks agree_terms, then opens the test screen from the intent that Start produced.
        instructions.agree_terms.setChecked(true);
        click(instructions, R.id.start_test);
        return open(MedishikharTestActivity.class, started(instructions, MedishikharTestActivity.class));
    }

    private static MedishikharAnalysisActivity openAnalysisOfSubmitted() {
        MedishikharTestListActivity list = openList();
        // Requires a submission already stored for test 1, or row 0 of the submitted list is not
        // test 1.
        assertEquals("Medishikhar Test 1", list.submittedTests.get(0).testName);
        click(rowView(list.recycle_submit_test, 0, R.id.start_test));
        MedishikharAnalysisActivity analysis = open(MedishikharAnalysisActivity.class, started(list, MedishikharAnalysisActivity.class));
        waitFor(() -> !analysis.total_question.getText().toString().equals("0")); // the layout's 0 until the answer
        return analysis;
    }

    @Test
    public void listSortsTheClassTestsByTheirWindowAndSubmissions() {
        String student = signInNewStudent("9100000101");
        // The stored submission for test 1 is what lists it under submitted; test 2 has none and
        // lands in missed.
        storeSubmission("medishikhar", "medishikhar_test_id", student, "1", "101", "2");

        MedishikharTestListActivity list = openList();

        assertEquals(List.of("Medishikhar Test 3", "Medishikhar Test 5"), names(list.openTests));
        assertEquals(List.of("Medishikhar Test 4"), names(list.upcomingTests));
        assertEquals(List.of("Medishikhar Test 2"), names(list.missedTests));
        assertEquals(List.of("Medishikhar Test 1"), names(list.submittedTests));
        List<String> shown = visibleTexts(list.recycle_open_test);
        assertTrue(shown.toString(), shown.contains("Medishikhar Test 3") && shown.contains("Medishikhar Test 5"));
    }

    /** A test that began yesterday and ends tomorrow (in a class of its own) is open today. */
    @Test
    public void aTestRunningFromYesterdayToTomorrowIsListedOpen() {
        signInNewStudent("9100000110");
        // Pointing the session at class 91, which holds only test 190, makes the list sort that
        // one test alone.
        SessionManager.getInstance(RuntimeEnvironment.getApplication()).setClassId("91");
        JsonObject test = new JsonObject();
        test.addProperty("medishikhar_test_id", "190");
        test.addProperty("class_id", "91");
        test.addProperty("test_name", "Medishikhar Weekend Test");
        test.addProperty("membership_type", "free");
        test.addProperty("time_duration", "01:00:00");
        // A start at 10:00 yesterday and an end at 13:00 tomorrow span all of today, so the test
        // is open whatever the clock reads when this runs, and it is neither missed nor upcoming.
        test.addProperty("start_date", LocalDate.now().minusDays(1) + " 10:00:00");
        test.addProperty("end_date", LocalDate.now().plusDays(1) + " 13:00:00");
        server.store().table("medishikhar_tests").insert(test);

        MedishikharTestListActivity list = openList();

        assertEquals(List.of("Medishikhar Weekend Test"), names(list.openTests));
        assertTrue(list.missedTests.isEmpty() && list.upcomingTests.isEmpty());
    }

    @Test
    public void syllabusShowsTheChaptersOfTheTappedTest() {
        signInNewStudent("9100000102");
        MedishikharTestListActivity list = openList();

        click(rowView(list.recycle_open_test, 0, R.id.syllabus_test));
        Intent intent = started(list, MedishikharTestSyllabusActivity.class);
        assertEquals("3", intent.getStringExtra("aits_id"));
        MedishikharTestSyllabusActivity syllabus = open(MedishikharTestSyllabusActivity.class, intent);
        waitFor(() -> !syllabus.syllabusItems.isEmpty());

        // The four syllabus rows may not all be laid out at once, so the texts shown are gathered,
        // the list is scrolled to its last row, position 3, settle(0) lets it lay out, and the
        // newly shown texts are added.
        assertEquals(4, syllabus.recycle_syllabus.getAdapter().getItemCount());
        List<String> shown = visibleTexts(syllabus.recycle_syllabus);
        syllabus.recycle_syllabus.scrollToPosition(3);
        settle(0);
        shown.addAll(visibleTexts(syllabus.recycle_syllabus));
        assertTrue(shown.toString(), shown.containsAll(List.of("Kinematics", "Laws of Motion", "Mole Concept", "Chemical Bonding")));
    }

    @Test
    public void instructionsDownloadTheSectionedQuestions() {
        signInNewStudent("9100000103");
        MedishikharTestInstructionActivity instructions = openInstructions(openList(), 0);

        assertEquals("Medishikhar Test 3", instructions.test_name.getText().toString());
        assertEquals("4", instructions.num_question.getText().toString());
        assertEquals("01:00:00", instructions.total_time.getText().toString());
        QuizDatabase store = new QuizDatabase(instructions);
        assertEquals(4, store.countQuestions("3", "medishikhar"));
        // After the download, test 3's Physics has sections A and B in the local database.
        assertEquals(List.of("A", "B"), store.getSections("Physics", "3"));

        MedishikharTestActivity test = startTest(instructions);
        assertEquals("3", test.testId);
        assertEquals("01:00:00", test.testDuration);
    }

    /** Physics' section B first, then Chemistry's sections A and B; 301 stays unanswered. */
    @Test
    public void sectionedTestSubmitsItsAnswers() {
        String student = signInNewStudent("9100000104");
        MedishikharTestActivity test = startTest(openInstructions(openList(), 0));
        // The test opens on 301 in section A and lists Physics' two sections.
        assertEquals("301", test.questionId);
        assertEquals(List.of("A", "B"), visibleTexts(test.recycle_test_subject_wise_section));

        // Tapping row 1, section B, jumps to its first question, 302, and leaves 301 unanswered.
        click(rowView(test.recycle_test_subject_wise_section, 1, R.id.test_subject_name));
        assertEquals("B", test.sectionId);
        assertEquals("302", test.questionId);
        tap(test, R.id.option_4);
        // Save and next after 302, the last question of Physics B, crosses into Chemistry's
        // section A at 303.
        click(test, R.id.save_next_que);
        assertEquals("303", test.questionId);
        assertEquals("A", test.sectionId);
        tap(test, R.id.option_1_multi);
        tap(test, R.id.option_3_multi);
        click(test, R.id.save_next_que);
        assertEquals("304", test.questionId);
        tap(test, R.id.option_1);
        click(test, R.id.save_next_que);
        // The last Save opens a dialog, which is dismissed before submit.
        ShadowDialog.getLatestDialog().dismiss();

        submit(test, "12");
        awaitResult("medishikhar", student);

        JsonObject result = results("medishikhar", student).get(0);
        assertEquals("3", result.get("medishikhar_test_id").getAsString());
        // 301 was never answered and is sent with an empty option as "301="; the other three carry
        // their keys, 303 as "1,3".
        assertEquals(List.of("301=", "302=4", "303=1,3", "304=1"), options(result.getAsJsonArray("answers")));
        // peekNextStartedActivity keeps the intent queued so started can read it afterwards.
        waitFor(() -> shadowOf(test).peekNextStartedActivity() != null);
        assertEquals("3", started(test, MedishikharAnalysisActivity.class).getStringExtra("testId"));
    }

    /** A second tap on a checked option of the multiple-choice question unchecks it and drops it. */
    @Test
    public void aSecondTapUnchecksAMultipleChoiceOption() {
        signInNewStudent("9100000141");
        MedishikharTestActivity test = startTest(openInstructions(openList(), 0));
        // Section B's 302 is answered only to reach the multiple-choice 303.
        click(rowView(test.recycle_test_subject_wise_section, 1, R.id.test_subject_name));
        tap(test, R.id.option_4);
        click(test, R.id.save_next_que);
        assertEquals("303", test.questionId);

        // The second tap on option 1 must clear the box and leave checkedOption1 empty.
        tap(test, R.id.option_1_multi);
        tap(test, R.id.option_1_multi);
        assertFalse(test.checkbox_1.isChecked());
        assertEquals("", test.checkedOption1);
    }

    /** Previous on the first question of section B goes back to the last question of section A. */
    @Test
    public void previousFromALaterSectionGoesBackToThePreviousSection() {
        signInNewStudent("9100000111");
        MedishikharTestActivity test = startTest(openInstructions(openList(), 0));
        // Tapping section A stays on 301; after Save and next the screen is on 302 in B, and
        // Previous must come back to 301 and set sectionId back to A.
        click(rowView(test.recycle_test_subject_wise_section, 0, R.id.test_subject_name));
        tap(test, R.id.option_2);
        click(test, R.id.save_next_que);
        assertEquals("302", test.questionId);
        assertEquals("B", test.sectionId);

        click(test, R.id.previous_que);
        assertEquals("301", test.questionId);
        assertEquals("A", test.sectionId);
    }

    @Test
    public void analysisCountsTheSubmittedAnswers() {
        String student = signInNewStudent("9100000105");
        // 101 right, 102 wrong, 103 right, 104 left blank; +4 / -1.
        storeSubmission("medishikhar", "medishikhar_test_id", student, "1", "101", "2", "102", "1", "103", "1,3", "104", "");

        MedishikharAnalysisActivity analysis = openAnalysisOfSubmitted();

        // From the stored answers: 4 questions, 3 attempted, 2 right and 1 wrong, so the score is
        // 8 − 1 = 7 out of 4×4 = 16.
        assertEquals("4", analysis.total_question.getText().toString());
        assertEquals("3", analysis.total_attempted.getText().toString());
        assertEquals("2", analysis.total_correct.getText().toString());
        assertEquals("1", analysis.total_incorrect.getText().toString());
        assertEquals("7", analysis.total_score.getText().toString());
        assertEquals("16", analysis.total_marks.getText().toString());
        // Here the topic analysis lists subject names rather than chapters.
        List<String> subjects = visibleTexts(analysis.recycle_topic_analysis);
        assertTrue(subjects.toString(), subjects.containsAll(List.of("Physics", "Chemistry")));
    }

    @Test
    public void solutionsShowTheAnswersAndReportAQuestion() {
        String student = signInNewStudent("9100000106");
        storeSubmission("medishikhar", "medishikhar_test_id", student, "1", "101", "2", "102", "1", "103", "1,3", "104", "5");
        MedishikharAnalysisActivity analysis = openAnalysisOfSubmitted();

        click(analysis, R.id.answer_solution);
        MedishikharSolutionActivity solutions = open(MedishikharSolutionActivity.class, started(analysis, MedishikharSolutionActivity.class));
        // Waits for Q.1 to bind before reading the window; Next must then show Q.2.
        waitFor(() -> visibleTexts(solutions.getWindow().getDecorView()).containsAll(List.of("Q.1", "Your answer")));
        List<String> shown = visibleTexts(solutions.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("Q.1") && shown.contains("Your answer"));
        click(solutions, R.id.next_que);
        assertTrue(visibleTexts(solutions.getWindow().getDecorView()).contains("Q.2"));

        // Reporting while Q.2 is shown must flag 102 alone, with its description, and leave 101 at
        // N.
        click(solutions, R.id.report_error);
        Dialog report = ShadowDialog.getLatestDialog();
        ((EditText) report.findViewById(R.id.error_description)).setText("Option B is misprinted");
        click(report.findViewById(R.id.save_description));
        waitFor(() -> "Y".equals(answer("medishikhar", student, "102", "report_an_issue")));

        assertEquals("Y", answer("medishikhar", student, "102", "report_an_issue"));
        assertEquals("Option B is misprinted", answer("medishikhar", student, "102", "report_description"));
        assertEquals("N", answer("medishikhar", student, "101", "report_an_issue"));
        assertFalse(report.isShowing());
    }

    /** A lone "-" typed for the range question 104 (key 4##6) is shown wrong. */
    @Test
    public void aRangeAnswerThatIsNoNumberIsShownWrong() {
        String student = signInNewStudent("9100000112");
        // A lone "-" has no numeric value, so it cannot fall within 104's range of 4..6, and the
        // solution marks it W.
        storeSubmission("medishikhar", "medishikhar_test_id", student, "1", "101", "2", "102", "1", "103", "1,3", "104", "-");
        MedishikharAnalysisActivity analysis = openAnalysisOfSubmitted();

        click(analysis, R.id.answer_solution);
        MedishikharSolutionActivity solutions = open(MedishikharSolutionActivity.class, started(analysis, MedishikharSolutionActivity.class));
        waitFor(() -> solutions.questions.size() == 4);
        Question typed = (Question) solutions.questions.get(3);
        assertEquals("104", typed.questionId);
        assertEquals("W", typed.resultCode);
    }

    /** The paid gate: a paid open test starts only for a subscribed (paid) student. */
    @Test
    public void paidTestOpensOnlyForAPaidStudent() {
        String student = signInNewStudent("9100000107");
        MedishikharTestListActivity list = openList();
        // Row 1 of the open tests is test 5, the paid one; unpaid, Start launches nothing and
        // shows a dialog.
        assertEquals("paid", list.openTests.get(1).membershipType);

        click(rowView(list.recycle_open_test, 1, R.id.start_test));
        assertNull(shadowOf(list).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Once the student is marked paid, a fresh list lets the same row reach test 5's
        // instructions and its four questions.
        server.markPaid(student);
        MedishikharTestInstructionActivity instructions = openInstructions(openList(), 1);
        assertEquals("Medishikhar Test 5", instructions.test_name.getText().toString());
        assertEquals(4, new QuizDatabase(instructions).countQuestions("5", "medishikhar"));
    }

    /** The confirmation takes only the typed "12"; offline, only the test's header is queued. */
    @Test
    public void submitNeedsTheTyped12AndQueuesOffline() {
        String student = signInNewStudent("9100000108");
        MedishikharTestActivity test = startTest(openInstructions(openList(), 0));
        tap(test, R.id.option_2);
        click(test, R.id.save_next_que);

        // "1 2" has the right digits but a space, and it is still rejected as Wrong answer, with
        // no result sent.
        Dialog confirmation = submit(test, "1 2");
        assertEquals("Wrong answer", ((EditText) confirmation.findViewById(R.id.ans_confirmation)).getError().toString());
        settle(300);
        assertTrue(results("medishikhar", student).isEmpty());

        goOffline();
        ((EditText) confirmation.findViewById(R.id.ans_confirmation)).setText("12");
        click(confirmation.findViewById(R.id.save_ans));
        assertEquals("Internet Connection not available, Test Will auto submit When Internet Available", ShadowToast.getTextOfLatestToast());
        started(test, MainDashboardActivity.class);
        List<PendingSubmission> queued = new QuizDatabase(test).getTests();
        assertEquals(1, queued.size());
        assertEquals("3", queued.get(0).testId);
        assertEquals(student, queued.get(0).studentId);
        // Time spent is derived from the stored duration: 01:00:00 with 00:59:30 left gives 3600 −
        // 3570 = 30 seconds, formatted 00:00:30.
        int spent = LocalTime.parse(queued.get(0).testTime).toSecondOfDay() - LocalTime.parse(queued.get(0).testTimeLeft).toSecondOfDay();
        assertEquals(LocalTime.ofSecondOfDay(spent).format(DateTimeFormatter.ofPattern("HH:mm:ss")), queued.get(0).testTimeSpent);
        settle(300);
        assertTrue(results("medishikhar", student).isEmpty());
    }

    /** A numerical question (302) shows the numeric box; leaving it through the grid stores the typed value. */
    @Test
    public void aNumericalQuestionIsAnsweredInTheNumericBox() {
        signInNewStudent("9100000142");
        JsonObject q302 = server.store().table("medishikhar_questions").get("302");
        // 302 is made numerical before the test starts, so the downloaded question takes that
        // type.
        q302.addProperty("question_type", "numerical");
        try {
            MedishikharTestActivity test = startTest(openInstructions(openList(), 0));
            // Tapping section B lands straight on 302, where the numeric box must be visible.
            click(rowView(test.recycle_test_subject_wise_section, 1, R.id.test_subject_name));
            assertEquals("302", test.questionId);
            assertEquals(View.VISIBLE, test.answer_numeric.getVisibility());
            type(test, R.id.answer_numeric, "4.5");
            // Leaving 302 through the question grid, without Save, must still store 4.5.
            click(test, R.id.test_que_menu);
            click(rowView(test.recycle_question_layout, 0, R.id.que_number));
            assertEquals("4.5", savedOption("answers_medishikhar", "302"));
        } finally {
            // Puts back single, the seeded type of 302, whether or not the asserts pass.
            q302.addProperty("question_type", "single");
        }
    }

    /** A subjective question, with no answer field, is stored as skipped and left with save and next. */
    @Test
    public void aSubjectiveQuestionIsLeftWithSaveAndNext() {
        signInNewStudent("9100000144");
        JsonObject q = server.store().table("medishikhar_questions").get("301");
        // 301 is made subjective, so it has no answer field.
        q.addProperty("question_type", "subjective");
        try {
            MedishikharTestActivity test = startTest(openInstructions(openList(), 0));
            click(test, R.id.save_next_que);
            // The screen must leave 301, and 301 must be stored as skip.
            assertNotEquals("301", test.questionId);
            assertEquals("skip", savedAnswerType("answers_medishikhar", "301"));
        } finally {
            q.addProperty("question_type", "single");
        }
    }

    /** The parent's solutions grade a numerical question (104, key 4##6) as they grade an integer one. */
    @Test
    public void theParentsSolutionsGradeANumericalQuestion() {
        String student = signInNewStudent("9100000143");
        // The parent signs in after the student, whose id goes in childId.
        signInParent();
        storeSubmission("medishikhar", "medishikhar_test_id", student, "1", "101", "2", "102", "1", "103", "1,3", "104", "5");
        JsonObject q104 = server.store().table("medishikhar_questions").get("104");
        // With 104 typed numerical, the stored 5 lies within its key 4##6 and must be graded R.
        q104.addProperty("question_type", "numerical");
        try {
            MedishikharSolutionParentActivity solutions = open(MedishikharSolutionParentActivity.class, new Intent(RuntimeEnvironment.getApplication(), MedishikharSolutionParentActivity.class)
                    .putExtra("testId", "1").putExtra("testName", "Medishikhar Test 1").putExtra("childId", student));
            // Waits for all four rows of questionList before reading the fourth, question 104.
            waitFor(() -> solutions.questionList.size() == 4);
            assertEquals("R", ((Question) solutions.questionList.get(3)).resultCode);
        } finally {
            q104.addProperty("question_type", "integer");
        }
    }
}
