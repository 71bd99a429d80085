/*
 * Drives the JEE Shikhar screens under Robolectric against the seeded server store. Each test
 * signs in its own student, then walks from the test list through instructions, the running test,
 * analysis and solutions by clicking views and opening the intent each screen starts. The helpers
 * chain in order: openList feeds openInstructions, and its result feeds startTest, so a test
 * reaches a screen by composing them. Results are checked in the server's result rows and the
 * local QuizDatabase. Tests that change a seeded question's type put it back in a finally block so
 * the change does not outlive the test.
 */
package com.welbefen.iitsafalta.families;

import static org.junit.Assert.assertEquals;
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
import com.welbefen.iitsafalta.activity.JEEShikharAnalysisActivity;
import com.welbefen.iitsafalta.activity.JEEShikharSolutionActivity;
import com.welbefen.iitsafalta.activity.JEEShikharSolutionParentActivity;
import com.welbefen.iitsafalta.activity.JEEShikharTestActivity;
import com.welbefen.iitsafalta.activity.JEEShikharTestInstructionActivity;
import com.welbefen.iitsafalta.activity.JEEShikharTestListActivity;
import com.welbefen.iitsafalta.activity.JEEShikharTestSyllabusActivity;
import com.welbefen.iitsafalta.activity.MainDashboardActivity;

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

/**
 * JEE Shikhar: each job from the list the drawer's "JEE Shikhar" opens. The seed's
 * class-XI tests: 1 past, 2 missed (paid), 3 open, 4 upcoming, 5 open (paid); test 3 asks Physics
 * 301 single (key 2), 302 integer (5), then Chemistry 303 multiple (1,3), 304 integer (4..6).
 */
@RunWith(RobolectricTestRunner.class)
public class JeeShikharTest extends FamilyTestBase {

    /**
     * Opens the list with an empty intent and returns only once openTests holds something, so
     * callers can index into it; every caller therefore needs the student's class to have at least
     * one open test.
     */
    private static JEEShikharTestListActivity openList() {
        JEEShikharTestListActivity list = open(JEEShikharTestListActivity.class, new Intent());
        waitFor(() -> !list.openTests.isEmpty());
        return list;
    }

    /** The list's Start on the open test at that position, then the instructions it opens. */
    private static JEEShikharTestInstructionActivity openInstructions(JEEShikharTestListActivity list, int position) {
        // Clicks Start in the open-tests row at the given position; the intent the list started is
        // then handed to open, so the instructions screen gets whatever extras the list put on it.
        click(rowView(list.recycle_open_test, position, R.id.start_test));
        JEEShikharTestInstructionActivity instructions = open(JEEShikharTestInstructionActivity.class,
                started(list, JEEShikharTestInstructionActivity.class));
        // testTime stays empty until the instructions screen has the test's details, so returning
        // earlier would let callers read blank fields.
        waitFor(() -> !instructions.testTime.isEmpty());
        return instructions;
    }

    private static JEEShikharTestActivity startTest(JEEShikharTestInstructionActivity instructions) {
        // The box is ticked before Start because, unticked, Start only shows a toast and launches
        // nothing, as instructionsDownloadTheQuestionsAndStartTheTest checks.
        instructions.agree_terms.setChecked(true);
        click(instructions, R.id.start_test);
        return open(JEEShikharTestActivity.class, started(instructions, JEEShikharTestActivity.class));
    }

    /** The analysis of a submitted test, through the list's Submitted row. */
    private static JEEShikharAnalysisActivity openAnalysisOfSubmitted() {
        JEEShikharTestListActivity list = openList();
        // Guards this helper's precondition: the caller must already have stored a submission for
        // test 1, or row 0 of the submitted list would be another test or absent.
        assertEquals("JEE Shikhar Test 1", list.submittedTests.get(0).testName);
        click(rowView(list.recycle_submit_test, 0, R.id.start_test));
        JEEShikharAnalysisActivity analysis = open(JEEShikharAnalysisActivity.class, started(list, JEEShikharAnalysisActivity.class));
        waitFor(() -> !analysis.total_question.getText().toString().equals("0")); // the layout's 0 until the answer
        return analysis;
    }

    @Test
    public void listSortsTheClassTestsByTheirWindowAndSubmissions() {
        String student = signInNewStudent("9100000001");
        // The stored submission for test 1, a single answer of option 2 to 101, is what puts test
        // 1 under submittedTests; test 2 has none and lands in missed.
        storeSubmission("jeeshikhar", "jeeshikhar_test_id", student, "1", "101", "2");

        JEEShikharTestListActivity list = openList();

        assertEquals(List.of("JEE Shikhar Test 3", "JEE Shikhar Test 5"), names(list.openTests));
        assertEquals(List.of("JEE Shikhar Test 4"), names(list.upcomingTests));
        assertEquals(List.of("JEE Shikhar Test 2"), names(list.missedTests));
        assertEquals(List.of("JEE Shikhar Test 1"), names(list.submittedTests));
        // The adapter lists are checked before the recyclers, so a failure tells whether sorting
        // or binding went wrong.
        List<String> shown = visibleTexts(list.recycle_open_test);
        assertTrue(shown.toString(), shown.contains("JEE Shikhar Test 3") && shown.contains("JEE Shikhar Test 5"));
        assertTrue(visibleTexts(list.recycle_submit_test).contains("JEE Shikhar Test 1"));
    }

    @Test
    public void syllabusShowsTheChaptersOfTheTappedTest() {
        signInNewStudent("9100000002");
        JEEShikharTestListActivity list = openList();

        // Row 0 of the open tests is test 3, so the syllabus intent must carry aits_id 3.
        click(rowView(list.recycle_open_test, 0, R.id.syllabus_test));
        Intent intent = started(list, JEEShikharTestSyllabusActivity.class);
        assertEquals("3", intent.getStringExtra("aits_id"));
        JEEShikharTestSyllabusActivity syllabus = open(JEEShikharTestSyllabusActivity.class, intent);
        waitFor(() -> !syllabus.syllabusItems.isEmpty());

        List<String> shown = visibleTexts(syllabus.recycle_syllabus);
        assertTrue(shown.toString(), shown.containsAll(List.of("Physics", "Kinematics", "Laws of Motion", "Chemistry", "Mole Concept")));
        // Pins the item count of test 3's syllabus on top of the names shown above.
        assertEquals(3, syllabus.syllabusItems.size());
    }

    @Test
    public void instructionsDownloadTheQuestionsAndStartTheTest() {
        signInNewStudent("9100000003");
        JEEShikharTestInstructionActivity instructions = openInstructions(openList(), 0);

        assertEquals("JEE Shikhar Test 3", instructions.test_name.getText().toString());
        // Four questions and one hour are test 3's figures; countQuestions proves the instructions
        // screen already stored all four questions locally under the "jee" kind, before Start is
        // pressed.
        assertEquals("4", instructions.num_question.getText().toString());
        assertEquals("01:00:00", instructions.total_time.getText().toString());
        assertEquals(4, new QuizDatabase(instructions).countQuestions("3", "jee"));

        // Start with the box still unticked: the toast appears, and getNextStartedActivity, which
        // takes the next started intent off the queue, returns null, so no test screen was
        // launched.
        click(instructions, R.id.start_test);
        assertEquals("Please agree to the Terms and Conditions", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(instructions).getNextStartedActivity());
        JEEShikharTestActivity test = startTest(instructions);
        // The test screen received the test id and the duration text from the instructions screen.
        assertEquals("3", test.testId);
        assertEquals("01:00:00", test.testTimeText);
    }

    @Test
    public void takingTheTestSubmitsEachAnswer() {
        String student = signInNewStudent("9100000004");
        JEEShikharTestActivity test = startTest(openInstructions(openList(), 0));

        // Answers follow test 3's order: 301 single gets option 2, its key; 302 integer gets 5;
        // 303 multiple gets options 1 and 3; 304 integer gets 4.5, inside its 4..6 range.
        tap(test, R.id.option_2);
        click(test, R.id.save_next_que);
        assertEquals("integer", test.questionType);
        type(test, R.id.answer_numeric, "5");
        click(test, R.id.save_next_que);
        // The next subject's first question: the multiple-choice one.
        assertEquals("multiple", test.questionType);
        tap(test, R.id.option_1_multi);
        tap(test, R.id.option_3_multi);
        click(test, R.id.save_next_que);
        type(test, R.id.answer_numeric, "4.5");
        click(test, R.id.save_next_que);
        // The last question's Save opens the summary.
        Dialog summary = ShadowDialog.getLatestDialog();
        // All four questions were answered, so the summary counts 4; it is dismissed before
        // submitting.
        assertEquals("4", ((android.widget.TextView) summary.findViewById(R.id.total_answered)).getText().toString());
        summary.dismiss();

        // submit types "12" into the confirmation, the one value it accepts; results are read only
        // after awaitResult for this family and student.
        submit(test, "12");
        awaitResult("jeeshikhar", student);

        JsonObject result = results("jeeshikhar", student).get(0);
        assertEquals("3", result.get("jeeshikhar_test_id").getAsString());
        assertEquals("01:00:00", result.get("total_duration").getAsString());
        // Each answer is rendered as id=option by options; the multiple-choice 303 keeps its comma
        // list "1,3".
        assertEquals(List.of("301=2", "302=5", "303=1,3", "304=4.5"), options(result.getAsJsonArray("answers")));
        // peekNextStartedActivity leaves the intent queued so started can still read it; the
        // analysis must receive testId 3.
        waitFor(() -> shadowOf(test).peekNextStartedActivity() != null);
        assertEquals("3", started(test, JEEShikharAnalysisActivity.class).getStringExtra("testId"));
    }

    /** A second tap on a checked option of the multiple-choice question unchecks it and drops it. */
    @Test
    public void aSecondTapUnchecksAMultipleChoiceOption() {
        signInNewStudent("9100000041");
        JEEShikharTestActivity test = startTest(openInstructions(openList(), 0));
        // 301 and 302 are answered only to reach the multiple-choice question 303.
        tap(test, R.id.option_2);
        click(test, R.id.save_next_que);
        type(test, R.id.answer_numeric, "5");
        click(test, R.id.save_next_que);
        assertEquals("multiple", test.questionType);

        // The first tap checks option 2; the second must clear both the box and choice2Answer,
        // which ends as an empty string rather than option 2.
        tap(test, R.id.option_2_multi);
        tap(test, R.id.option_2_multi);
        assertFalse(test.checkbox_2.isChecked());
        assertEquals("", test.choice2Answer);
    }

    @Test
    public void analysisCountsTheSubmittedAnswers() {
        String student = signInNewStudent("9100000005");
        // 101 right, 102 wrong, 103 right, 104 left blank; +4 / -1.
        storeSubmission("jeeshikhar", "jeeshikhar_test_id", student, "1", "101", "2", "102", "1", "103", "1,3", "104", "");

        JEEShikharAnalysisActivity analysis = openAnalysisOfSubmitted();

        // Worked from the stored answers: 4 questions, 3 attempted since 104 is blank, 2 correct
        // and 1 incorrect, score 2×4 − 1×1 = 7, and total marks 4×4 = 16.
        assertEquals("4", analysis.total_question.getText().toString());
        assertEquals("3", analysis.total_attempted.getText().toString());
        assertEquals("2", analysis.total_correct.getText().toString());
        assertEquals("1", analysis.total_incorrect.getText().toString());
        assertEquals("7", analysis.total_score.getText().toString());
        assertEquals("16", analysis.total_marks.getText().toString());
        // The chapter rows must include all three chapter names.
        List<String> chapters = visibleTexts(analysis.recycle_chapter_analysis);
        assertTrue(chapters.toString(), chapters.containsAll(List.of("Kinematics", "Laws of Motion", "Mole Concept")));
    }

    @Test
    public void solutionsShowTheAnswersAndReportAQuestion() {
        String student = signInNewStudent("9100000006");
        storeSubmission("jeeshikhar", "jeeshikhar_test_id", student, "1", "101", "2", "102", "1", "103", "1,3", "104", "5");
        JEEShikharAnalysisActivity analysis = openAnalysisOfSubmitted();

        click(analysis, R.id.answer_solution);
        JEEShikharSolutionActivity solutions = open(JEEShikharSolutionActivity.class, started(analysis, JEEShikharSolutionActivity.class));
        // Waits for the first question to bind before reading the whole window; next_que must then
        // show Q.2.
        waitFor(() -> visibleTexts(solutions.getWindow().getDecorView()).containsAll(List.of("Q.1", "Your answer")));
        List<String> shown = visibleTexts(solutions.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("Q.1") && shown.contains("Your answer"));
        click(solutions, R.id.next_que);
        assertTrue(visibleTexts(solutions.getWindow().getDecorView()).contains("Q.2"));

        // The report is made while Q.2, question 102, is shown: 102's report_an_issue must become
        // Y with the typed description, while 101 stays N, so only the shown question is flagged.
        click(solutions, R.id.report_error);
        Dialog report = ShadowDialog.getLatestDialog();
        ((EditText) report.findViewById(R.id.error_description)).setText("Option B is misprinted");
        click(report.findViewById(R.id.save_description));
        waitFor(() -> "Y".equals(answer("jeeshikhar", student, "102", "report_an_issue")));

        assertEquals("Y", answer("jeeshikhar", student, "102", "report_an_issue"));
        assertEquals("Option B is misprinted", answer("jeeshikhar", student, "102", "report_description"));
        assertEquals("N", answer("jeeshikhar", student, "101", "report_an_issue"));
        // A saved report also closes its dialog.
        assertFalse(report.isShowing());
    }

    /** The device's back and the toolbar's back on the instructions return to the list in its place, not to a second copy. */
    @Test
    public void backFromTheInstructionsReplacesTheListBelow() {
        signInNewStudent("9100000010");
        JEEShikharTestInstructionActivity instructions = openInstructions(openList(), 0);
        // Both back paths must finish the instructions and start the list with
        // FLAG_ACTIVITY_CLEAR_TOP, which in Android brings the running list forward and closes
        // what sits above it instead of stacking a new list.
        instructions.onBackPressed();
        assertTrue(instructions.isFinishing());
        Intent list = shadowOf(instructions).getNextStartedActivity();
        assertTrue(list.toString(), (list.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        // The toolbar's back does the same.
        JEEShikharTestInstructionActivity again = openInstructions(openList(), 0);
        // A fresh list and instructions pair is used because the first instructions screen is
        // already finishing.
        click(again, R.id.ic_back_btn);
        assertTrue(again.isFinishing());
        Intent fromToolbar = shadowOf(again).getNextStartedActivity();
        assertTrue(fromToolbar.toString(), (fromToolbar.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    /** The paid gate: a paid open test starts only for a subscribed (paid) student. */
    @Test
    public void paidTestOpensOnlyForAPaidStudent() {
        String student = signInNewStudent("9100000007");
        JEEShikharTestListActivity list = openList();
        // Position 1 of the open tests is test 5, the paid one.
        assertEquals("paid", list.openTests.get(1).membershipType);

        // For an unpaid student, Start launches nothing and shows a dialog instead.
        click(rowView(list.recycle_open_test, 1, R.id.start_test));
        assertNull(shadowOf(list).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // After markPaid the list is opened afresh before retrying; the same row now reaches the
        // instructions, and test 5's four questions are downloaded.
        server.markPaid(student);
        JEEShikharTestInstructionActivity instructions = openInstructions(openList(), 1);
        assertEquals("JEE Shikhar Test 5", instructions.test_name.getText().toString());
        assertEquals(4, new QuizDatabase(instructions).countQuestions("5", "jee"));
    }

    /** The confirmation takes only the typed "12"; offline, only the test's header is queued. */
    @Test
    public void submitNeedsTheTyped12AndQueuesOffline() {
        String student = signInNewStudent("9100000008");
        JEEShikharTestActivity test = startTest(openInstructions(openList(), 0));
        tap(test, R.id.option_2);
        click(test, R.id.save_next_que);

        // "21" is rejected with an error on the confirmation field, and after settle(300) no
        // result has reached the server.
        Dialog confirmation = submit(test, "21");
        assertEquals("Wrong answer", ((EditText) confirmation.findViewById(R.id.ans_confirmation)).getError().toString());
        settle(300);
        assertTrue(results("jeeshikhar", student).isEmpty());

        // Offline, the correct "12" starts the dashboard with a toast and queues one
        // PendingSubmission holding the test, student and times, while still no result is posted.
        goOffline();
        ((EditText) confirmation.findViewById(R.id.ans_confirmation)).setText("12");
        click(confirmation.findViewById(R.id.save_ans));
        assertEquals("Internet Connection not available, Test Will auto submit When Internet Available", ShadowToast.getTextOfLatestToast());
        started(test, MainDashboardActivity.class);
        List<PendingSubmission> queued = new QuizDatabase(test).getTests();
        assertEquals(1, queued.size());
        assertEquals("3", queued.get(0).testId);
        assertEquals(student, queued.get(0).studentId);
        assertEquals("01:00:00", queued.get(0).testTime);
        // Time spent is the hour minus the time left: with 00:59:40 left, 3600 − 3580 = 20
        // seconds, stored as 00:00:20.
        int left = LocalTime.parse(queued.get(0).testTimeLeft).toSecondOfDay();
        assertEquals(LocalTime.ofSecondOfDay(3600 - left).format(DateTimeFormatter.ofPattern("HH:mm:ss")), queued.get(0).testTimeSpent);
        settle(300);
        assertTrue(results("jeeshikhar", student).isEmpty());
    }

    /**
     * Integer answers: at most two decimals, and at most five answered per subject (a test of six
     * Physics integer questions, on a class no list shows).
     */
    @Test
    public void integerAnswersTakeTwoDecimalsAndFivePerSubject() {
        signInNewStudent("9100000009");
        // Test 90 sits in a class no list shows, so its instructions are opened directly with
        // aits_id 90 instead of through a list row.
        addIntegerTest("jeeshikhar", "jeeshikhar_test_id", "90");
        JEEShikharTestInstructionActivity instructions = open(JEEShikharTestInstructionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), JEEShikharTestInstructionActivity.class).putExtra("aits_id", "90"));
        waitFor(() -> !instructions.testTime.isEmpty());
        JEEShikharTestActivity test = startTest(instructions);

        // 4.567 has three decimals, so Save shows the error and the screen stays on question 1.
        type(test, R.id.answer_numeric, "4.567");
        click(test, R.id.save_next_que);
        assertEquals("Enter only two digit after decimal", test.answer_numeric.getError().toString());
        assertEquals("1", String.valueOf(test.currentQuestionNo));
        // Five answers with two decimals, -1.25 through -5.25, carry the screen from question 1 to
        // question 6; the minus sign is accepted.
        for (int question = 1; question <= 5; question++) {
            type(test, R.id.answer_numeric, "-" + question + ".25");
            click(test, R.id.save_next_que);
        }
        assertEquals(6, test.currentQuestionNo);
        // A sixth answer would exceed five per subject: a dialog opens, the screen stays on
        // question 6, and the database still holds five Physics integer answers for test 90.
        type(test, R.id.answer_numeric, "6");
        click(test, R.id.save_next_que);

        Dialog limit = ShadowDialog.getLatestDialog();
        assertTrue(limit.isShowing());
        assertEquals(6, test.currentQuestionNo);
        assertEquals(5, new QuizDatabase(test).getIntegerAnswers("90", "jee", "Physics").size());
    }

    /** A numerical question (302) shows the numeric box; leaving it through the grid stores the typed value. */
    @Test
    public void aNumericalQuestionIsAnsweredInTheNumericBox() {
        signInNewStudent("9100000042");
        // 302's row is changed to numerical before the test starts, so the downloaded question
        // takes that type; the finally block puts back integer whether or not the asserts pass.
        JsonObject q302 = server.store().table("jeeshikhar_questions").get("302");
        q302.addProperty("question_type", "numerical");
        try {
            JEEShikharTestActivity test = startTest(openInstructions(openList(), 0));
            tap(test, R.id.option_2);
            click(test, R.id.save_next_que);
            assertEquals(View.VISIBLE, test.answer_numeric.getVisibility());
            type(test, R.id.answer_numeric, "5.5");
            // The value is never saved with Save; leaving 302 through the question grid for
            // question 1 must still store 5.5.
            click(test, R.id.test_que_menu);
            click(rowView(test.recycle_question_layout, 0, R.id.que_number));
            assertEquals("5.5", savedOption("answers_jee", "302"));
        } finally {
            q302.addProperty("question_type", "integer");
        }
    }

    /** A subjective question, with no answer field, is stored as skipped and left with save and next. */
    @Test
    public void aSubjectiveQuestionIsLeftWithSaveAndNext() {
        signInNewStudent("9100000044");
        JsonObject q = server.store().table("jeeshikhar_questions").get("301");
        // With 301 subjective, the first Save and next, with nothing entered, must move on to 302
        // and store 301 with answer type skip.
        q.addProperty("question_type", "subjective");
        try {
            JEEShikharTestActivity test = startTest(openInstructions(openList(), 0));
            click(test, R.id.save_next_que);
            assertEquals("302", test.currentQuestion.questionId);
            assertEquals("skip", savedAnswerType("answers_jee", "301"));
        } finally {
            q.addProperty("question_type", "single");
        }
    }

    /** The parent's solutions grade a numerical question (104, key 4##6) as they grade an integer one. */
    @Test
    public void theParentsSolutionsGradeANumericalQuestion() {
        String student = signInNewStudent("9100000043");
        // The parent signs in after the student, whose id goes in the childId extra.
        signInParent();
        storeSubmission("jeeshikhar", "jeeshikhar_test_id", student, "1", "101", "2", "102", "1", "103", "1,3", "104", "5");
        JsonObject q104 = server.store().table("jeeshikhar_questions").get("104");
        // 104's key is 4##6; typed numerical, the stored 5 falls within 4..6 and must be graded R,
        // as it would be for an integer question.
        q104.addProperty("question_type", "numerical");
        try {
            JEEShikharSolutionParentActivity solutions = open(JEEShikharSolutionParentActivity.class, new Intent(RuntimeEnvironment.getApplication(), JEEShikharSolutionParentActivity.class)
                    .putExtra("testId", "1").putExtra("testName", "JEE Shikhar Test 1").putExtra("childId", student));
            // Waits for all four solution rows before reading the fourth, question 104.
            waitFor(() -> solutions.questions.size() == 4);
            assertEquals("R", ((Question) solutions.questions.get(3)).resultCode);
        } finally {
            q104.addProperty("question_type", "integer");
        }
    }
}
