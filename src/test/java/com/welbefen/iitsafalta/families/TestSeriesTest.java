/*
 * Robolectric tests drive the test-series screens end to end: the paper-type list opens a year
 * list, a year opens the paper list, and a paper row opens the instructions, which store the
 * questions locally before the test screen starts. The private helpers chain those screens in that
 * order, and each one waits for the activity's loaded list or field before returning. A test that
 * begins at the instructions or at the test screen therefore depends on every earlier screen
 * having loaded. Submissions are seeded on the test server, and results are read from it, through
 * inherited helpers. Several tests change a seeded question's type and restore it in a finally
 * block, so that other tests see the seed unchanged.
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
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.activity.MainDashboardActivity;
import com.welbefen.iitsafalta.activity.PracticePaperTestListActivity;
import com.welbefen.iitsafalta.activity.PracticeTestActivity;
import com.welbefen.iitsafalta.activity.PracticeTestInstructionActivity;
import com.welbefen.iitsafalta.activity.PracticeTestPaperActivity;
import com.welbefen.iitsafalta.activity.PracticeTestPaperYearActivity;
import com.welbefen.iitsafalta.activity.PracticeTestSeriesAnalysisActivity;
import com.welbefen.iitsafalta.activity.PracticeTestSeriesSolutionActivity;
import com.welbefen.iitsafalta.activity.PracticeTestSolutionParentActivity;
import com.welbefen.iitsafalta.activity.PracticeTestSyllabusActivity;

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
 * Test series: paper type, year, then the papers of both, from the screen the drawer's
 * and the bottom bar's "Practice Test" open. The seed's class-XI types: 1 "JEE Main Papers" (2024:
 * papers 1 and 2 (paid); 2023: paper 3) and 2 "JEE Advanced Papers" (2024: paper 4). Paper 1 asks
 * Physics 101 (key 2), 102 (key 3), then Chemistry 103 (multiple, 1,3), 104 (integer, 4..6).
 */
@RunWith(RobolectricTestRunner.class)
public class TestSeriesTest extends FamilyTestBase {

    /**
     * Opens the paper-type screen with an empty intent and waits until its type list has loaded,
     * so callers can read or tap rows without racing the load.
     */
    private static PracticeTestPaperActivity openTypes() {
        PracticeTestPaperActivity types = open(PracticeTestPaperActivity.class, new Intent());
        waitFor(() -> !types.paperTypeList.isEmpty());
        return types;
    }

    /**
     * The year screen reads the paper type from the "type_id" extra; the wait returns only once at
     * least one year has arrived for that type.
     */
    private static PracticeTestPaperYearActivity openYears(String typeId) {
        PracticeTestPaperYearActivity years = open(PracticeTestPaperYearActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PracticeTestPaperYearActivity.class).putExtra("type_id", typeId));
        waitFor(() -> !years.years.isEmpty());
        return years;
    }

    /** The papers of type 1 in 2024, through the year screen's row. */
    private static PracticePaperTestListActivity openList() {
        // Row 0 of the year screen is the first year shown, which yearsOfATypeOpenItsPapers shows
        // to be 2024, so the list holds type 1's 2024 papers.
        PracticeTestPaperYearActivity years = openYears("1");
        tapRow(years.recycle_view_paper_type, 0);
        // The list is launched from the intent that the row tap recorded, so it gets the same type
        // and year extras that the year screen sent.
        PracticePaperTestListActivity list = open(PracticePaperTestListActivity.class, started(years, PracticePaperTestListActivity.class));
        // Either list may be the non-empty one, because a student who has submitted every paper
        // has no open papers left.
        waitFor(() -> !list.openTests.isEmpty() || !list.submitTests.isEmpty());
        return list;
    }

    private static PracticeTestInstructionActivity openInstructions(PracticePaperTestListActivity list, int position) {
        // Taps the start button inside the given row of the open-papers list, not the row itself;
        // row 1 is the paid paper, which only a paid student gets past.
        click(rowView(list.recycle_open_test, position, R.id.start_test));
        PracticeTestInstructionActivity instructions = open(PracticeTestInstructionActivity.class,
                started(list, PracticeTestInstructionActivity.class));
        // A non-empty test time marks that the paper's details have arrived, and
        // instructionsDownloadTheQuestionsAndStartThePaper shows that the questions are already
        // stored by then.
        waitFor(() -> !instructions.testTime.isEmpty());
        return instructions;
    }

    private static PracticeTestActivity startTest(PracticeTestInstructionActivity instructions) {
        ((android.widget.CheckBox) instructions.findViewById(R.id.agree_terms)).setChecked(true);
        click(instructions, R.id.start_test);
        return open(PracticeTestActivity.class, started(instructions, PracticeTestActivity.class));
    }

    private static PracticeTestSeriesAnalysisActivity openAnalysisOfSubmitted() {
        PracticePaperTestListActivity list = openList();
        // The caller must already have stored a submission of paper 1, so that paper sits at row 0
        // of the submitted list.
        assertEquals("Test Series Paper 1", ((model.TestItem) list.submitTests.get(0)).testName);
        click(rowView(list.recycle_submit_test, 0, R.id.start_test));
        PracticeTestSeriesAnalysisActivity analysis = open(PracticeTestSeriesAnalysisActivity.class,
                started(list, PracticeTestSeriesAnalysisActivity.class));
        waitFor(() -> !text(analysis, R.id.total_question).equals("0")); // the layout's 0 until the answer
        return analysis;
    }

    @Test
    public void paperTypesOfTheClassOpenTheirYears() {
        signInNewStudent("9100000201");
        PracticeTestPaperActivity types = openTypes();

        List<String> shown = visibleTexts(types.recycle_view_paper_type);
        // Only the class-XI types of the seed are shown, in seed order; tapping row 1 must pass
        // the id of "JEE Advanced Papers", which is 2.
        assertEquals(List.of("JEE Main Papers", "JEE Advanced Papers"), shown);
        tapRow(types.recycle_view_paper_type, 1);
        assertEquals("2", started(types, PracticeTestPaperYearActivity.class).getStringExtra("type_id"));
    }

    @Test
    public void yearsOfATypeOpenItsPapers() {
        signInNewStudent("9100000202");
        PracticeTestPaperYearActivity years = openYears("1");

        // Years are shown newest first, so row 1 is 2023, and the paper list receives both the
        // type and the year.
        assertEquals(List.of("2024", "2023"), visibleTexts(years.recycle_view_paper_type));
        tapRow(years.recycle_view_paper_type, 1);
        Intent list = started(years, PracticePaperTestListActivity.class);
        assertEquals("1", list.getStringExtra("type_id"));
        assertEquals("2023", list.getStringExtra("year"));
    }

    @Test
    public void listShowsThePapersOfTheTypeAndYear() {
        String student = signInNewStudent("9100000203");
        // The arguments are the module, the id field, the student, paper "2" and then
        // question/answer pairs. Because paper 2 is submitted, it moves out of the open list,
        // leaving paper 1 open and paper 2 submitted.
        storeSubmission("testseries", "testseries_id", student, "2", "201", "2");

        PracticePaperTestListActivity list = openList();

        assertEquals(List.of("Test Series Paper 1"), names(list.openTests));
        assertEquals(List.of("Test Series Paper 2"), names(list.submitTests));
        assertTrue(visibleTexts(list.recycle_open_test).contains("Test Series Paper 1"));
        assertTrue(visibleTexts(list.recycle_submit_test).contains("Test Series Paper 2"));
    }

    @Test
    public void syllabusShowsTheChaptersOfTheTappedPaper() {
        signInNewStudent("9100000204");
        PracticePaperTestListActivity list = openList();

        click(rowView(list.recycle_open_test, 0, R.id.syllabus_test));
        Intent intent = started(list, PracticeTestSyllabusActivity.class);
        // The syllabus button passes the paper id under "aits_id", the same key the instruction
        // screen is opened with in integerAnswersTakeTwoDecimalsAndFivePerSubject.
        assertEquals("1", intent.getStringExtra("aits_id"));
        PracticeTestSyllabusActivity syllabus = open(PracticeTestSyllabusActivity.class, intent);
        waitFor(() -> !syllabus.subjectList.isEmpty());

        List<String> shown = visibleTexts(syllabus.recycle_syllabus);
        assertTrue(shown.toString(), shown.containsAll(List.of("Physics", "Kinematics", "Laws of Motion", "Chemistry", "Mole Concept")));

        // The toolbar's back returns to the list and closes the syllabus.
        click(syllabus, R.id.id_back_btn);
        assertTrue(syllabus.isFinishing());
        // started fails unless the back button recorded a start of the list screen, so back both
        // reopens the list and finishes the syllabus.
        started(syllabus, PracticePaperTestListActivity.class);
    }

    @Test
    public void instructionsDownloadTheQuestionsAndStartThePaper() {
        signInNewStudent("9100000205");
        PracticeTestInstructionActivity instructions = openInstructions(openList(), 0);

        assertEquals("Test Series Paper 1", instructions.test_name.getText().toString());
        assertEquals("4", instructions.num_question.getText().toString());
        assertEquals("01:00:00", instructions.total_time.getText().toString());
        // All four questions of paper 1 are stored under the "series" kind before the test screen
        // opens, so the test reads them locally.
        assertEquals(4, new QuizDatabase(instructions).countQuestions("1", "series"));

        // The first start is tried without ticking the terms: it only toasts and starts nothing.
        click(instructions, R.id.start_test);
        assertEquals("Please agree to the Terms and Conditions", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(instructions).getNextStartedActivity());
        PracticeTestActivity test = startTest(instructions);
        assertEquals("1", test.testId);
        assertEquals("01:00:00", test.testTime);
    }

    @Test
    public void takingThePaperSubmitsEachAnswer() {
        String student = signInNewStudent("9100000206");
        PracticeTestActivity test = startTest(openInstructions(openList(), 0));

        // Option 2 answers 101 and option 3 answers 102; each save moves to the next question,
        // which the question-type checks confirm.
        tap(test, R.id.option_2);
        click(test, R.id.save_next_que);
        tap(test, R.id.option_3);
        click(test, R.id.save_next_que);
        assertEquals("multiple", test.questionType);
        tap(test, R.id.option_1_multi);
        tap(test, R.id.option_3_multi);
        click(test, R.id.save_next_que);
        assertEquals("integer", test.questionType);
        // Five lies within 104's accepted range of 4 to 6. Saving the last question opens the
        // summary dialog instead of moving on.
        type(test, R.id.answer_numeric, "5");
        click(test, R.id.save_next_que);
        Dialog summary = ShadowDialog.getLatestDialog();
        assertEquals("4", ((TextView) summary.findViewById(R.id.total_answered)).getText().toString());
        summary.dismiss();

        // The confirmation code "12" must be typed for the submission to go through, as
        // submitNeedsTheTyped12AndQueuesOffline shows.
        submit(test, "12");
        awaitResult("testseries", student);

        JsonObject result = results("testseries", student).get(0);
        assertEquals("1", result.get("testseries_id").getAsString());
        // The stored answers read back as "id=option" pairs in question order, with the
        // multiple-choice options joined by a comma.
        assertEquals(List.of("101=2", "102=3", "103=1,3", "104=5"), options(result.getAsJsonArray("answers")));
        // The analysis screen is started only after the server answers, so the test waits for the
        // started intent before reading its testId.
        waitFor(() -> shadowOf(test).peekNextStartedActivity() != null);
        assertEquals("1", started(test, PracticeTestSeriesAnalysisActivity.class).getStringExtra("testId"));
    }

    /** A second tap on a checked option of the multiple-choice question unchecks it and drops it. */
    @Test
    public void aSecondTapUnchecksAMultipleChoiceOption() {
        signInNewStudent("9100000241");
        PracticeTestActivity test = startTest(openInstructions(openList(), 0));
        tap(test, R.id.option_2);
        click(test, R.id.save_next_que);
        tap(test, R.id.option_3);
        click(test, R.id.save_next_que);
        assertEquals("multiple", test.questionType);

        // Two taps on the same checkbox toggle it back off, and the stored option for that box
        // returns to the empty string.
        tap(test, R.id.option_3_multi);
        tap(test, R.id.option_3_multi);
        assertFalse(test.checkbox_3.isChecked());
        assertEquals("", test.checkedOption3);
    }

    @Test
    public void analysisCountsTheSubmittedAnswers() {
        String student = signInNewStudent("9100000207");
        // 101 right, 102 wrong, 103 right, 104 left blank; +4 / -1.
        storeSubmission("testseries", "testseries_id", student, "1", "101", "2", "102", "1", "103", "1,3", "104", "");

        PracticeTestSeriesAnalysisActivity analysis = openAnalysisOfSubmitted();

        // Worked numbers: 4 questions; 3 attempted, since 104 is blank; 2 correct (101 and 103)
        // and 1 incorrect (102). The score is 2×4 − 1×1 = 7, and the total marks are 4×4 = 16.
        assertEquals("4", text(analysis, R.id.total_question));
        assertEquals("3", text(analysis, R.id.total_attempted));
        assertEquals("2", text(analysis, R.id.total_correct_que));
        assertEquals("1", text(analysis, R.id.total_incorrect));
        assertEquals("7", text(analysis, R.id.total_score));
        assertEquals("16", text(analysis, R.id.total_marks));
        List<String> chapters = visibleTexts(analysis.recycle_chapter_analysis);
        // Each chapter of the answered questions appears in the chapter breakdown.
        assertTrue(chapters.toString(), chapters.containsAll(List.of("Kinematics", "Laws of Motion", "Mole Concept")));
    }

    @Test
    public void solutionsShowTheAnswersAndReportAQuestion() {
        String student = signInNewStudent("9100000208");
        // All four questions are answered here, with 102 wrong, so the solutions have an answer to
        // show on every question.
        storeSubmission("testseries", "testseries_id", student, "1", "101", "2", "102", "1", "103", "1,3", "104", "5");
        PracticeTestSeriesAnalysisActivity analysis = openAnalysisOfSubmitted();

        click(analysis, R.id.answer_solution);
        PracticeTestSeriesSolutionActivity solutions = open(PracticeTestSeriesSolutionActivity.class,
                started(analysis, PracticeTestSeriesSolutionActivity.class));
        // The solution view fills in asynchronously, so the test waits until both the question
        // label and the answer label are on screen.
        waitFor(() -> visibleTexts(solutions.getWindow().getDecorView()).containsAll(List.of("Q.1", "Your answer")));
        List<String> shown = visibleTexts(solutions.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("Q.1") && shown.contains("Your answer"));
        // Next moves to Q.2, which is question 102, so the report that follows is filed against
        // 102.
        click(solutions, R.id.next_que);
        assertTrue(visibleTexts(solutions.getWindow().getDecorView()).contains("Q.2"));

        click(solutions, R.id.report_error);
        Dialog report = ShadowDialog.getLatestDialog();
        ((EditText) report.findViewById(R.id.error_description)).setText("Option B is misprinted");
        click(report.findViewById(R.id.save_description));
        // The report is saved on the student's stored answer to 102. The flag on 101 stays "N", so
        // only the question on screen is marked, and the dialog closes after saving.
        waitFor(() -> "Y".equals(answer("testseries", student, "102", "report_an_issue")));

        assertEquals("Y", answer("testseries", student, "102", "report_an_issue"));
        assertEquals("Option B is misprinted", answer("testseries", student, "102", "report_description"));
        assertEquals("N", answer("testseries", student, "101", "report_an_issue"));
        assertFalse(report.isShowing());
    }

    /** The paid gate: a paid paper starts only for a subscribed (paid) student. */
    @Test
    public void paidPaperOpensOnlyForAPaidStudent() {
        String student = signInNewStudent("9100000209");
        PracticePaperTestListActivity list = openList();
        // Row 1 of the open list is paper 2, the paid one.
        assertEquals("paid", ((model.TestItem) list.openTests.get(1)).membershipType);

        click(rowView(list.recycle_open_test, 1, R.id.start_test));
        // For an unpaid student, the start button opens no screen and shows a dialog instead.
        assertNull(shadowOf(list).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // After the student is marked paid, a fresh list is opened. Its row 1 now reaches the
        // instructions, which store paper 2's four questions.
        server.markPaid(student);
        PracticeTestInstructionActivity instructions = openInstructions(openList(), 1);
        assertEquals("Test Series Paper 2", instructions.test_name.getText().toString());
        assertEquals(4, new QuizDatabase(instructions).countQuestions("2", "series"));
    }

    /** The confirmation takes only the typed "12"; offline, only the paper's header is queued. */
    @Test
    public void submitNeedsTheTyped12AndQueuesOffline() {
        String student = signInNewStudent("9100000210");
        PracticeTestActivity test = startTest(openInstructions(openList(), 0));
        tap(test, R.id.option_2);
        click(test, R.id.save_next_que);

        // An empty confirmation sets the "Wrong answer" error, and even after 300 ms no result has
        // reached the server.
        Dialog confirmation = submit(test, "");
        assertEquals("Wrong answer", ((EditText) confirmation.findViewById(R.id.ans_confirmation)).getError().toString());
        settle(300);
        assertTrue(results("testseries", student).isEmpty());

        goOffline();
        ((EditText) confirmation.findViewById(R.id.ans_confirmation)).setText("12");
        click(confirmation.findViewById(R.id.save_ans));
        assertEquals("Internet Connection not available, Test Will auto submit When Internet Available", ShadowToast.getTextOfLatestToast());
        started(test, MainDashboardActivity.class);
        List<PendingSubmission> queued = new QuizDatabase(test).getTests();
        assertEquals(1, queued.size());
        assertEquals("1", queued.get(0).testId);
        assertEquals(student, queued.get(0).studentId);
        // Time spent is the total time minus the time left. For example, 01:00:00 with 00:59:40
        // left gives 3600 − 3580 = 20 s, stored as 00:00:20.
        int spent = LocalTime.parse(queued.get(0).testTime).toSecondOfDay() - LocalTime.parse(queued.get(0).testTimeLeft).toSecondOfDay();
        assertEquals(LocalTime.ofSecondOfDay(spent).format(DateTimeFormatter.ofPattern("HH:mm:ss")), queued.get(0).testTimeSpent);
        settle(300);
        // The queued header stays local, and nothing reaches the server.
        assertTrue(results("testseries", student).isEmpty());
    }

    /**
     * The answer format: a numeric answer takes at most two decimals, and at most five are
     * answered per subject (a paper of six Physics integer questions, on a class no list shows).
     */
    @Test
    public void integerAnswersTakeTwoDecimalsAndFivePerSubject() {
        signInNewStudent("9100000211");
        // Seeds paper 90, made of integer questions only, on a class that no list shows; the
        // instruction screen is therefore opened directly with its id.
        addIntegerTest("testseries", "testseries_id", "90");
        PracticeTestInstructionActivity instructions = open(PracticeTestInstructionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PracticeTestInstructionActivity.class).putExtra("aits_id", "90"));
        waitFor(() -> !instructions.testTime.isEmpty());
        PracticeTestActivity test = startTest(instructions);

        // The answer 4.567 has three decimals, so it is refused with an error and the test stays
        // at question 1.
        type(test, R.id.answer_numeric, "4.567");
        click(test, R.id.save_next_que);
        assertEquals("Enter only two digit after decimal", test.answer_numeric.getError().toString());
        assertEquals(1, test.currentQuestionNumber);
        for (int question = 1; question <= 5; question++) {
            // The answers −1.25 to −5.25 have two decimals each and a minus sign, and all are
            // accepted, leaving the test at question 6.
            type(test, R.id.answer_numeric, "-" + question + ".25");
            click(test, R.id.save_next_que);
        }
        assertEquals(6, test.currentQuestionNumber);
        // A sixth Physics answer is refused: a dialog shows, the question number stays 6, and only
        // five integer answers are stored for Physics.
        type(test, R.id.answer_numeric, "6");
        click(test, R.id.save_next_que);

        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(6, test.currentQuestionNumber);
        assertEquals(5, new QuizDatabase(test).getIntegerAnswers("90", "series", "Physics").size());
    }

    /** A numerical question (102) shows the numeric box; leaving it through the grid stores the typed value. */
    @Test
    public void aNumericalQuestionIsAnsweredInTheNumericBox() {
        signInNewStudent("9100000242");
        // Changes the seeded question held by the test server; the finally block puts back
        // "single" so that other tests see the original type.
        JsonObject q102 = server.store().table("testseries_questions").get("102");
        q102.addProperty("question_type", "numerical");
        try {
            PracticeTestActivity test = startTest(openInstructions(openList(), 0));
            tap(test, R.id.option_2);
            click(test, R.id.save_next_que);
            assertEquals(View.VISIBLE, test.answer_numeric.getVisibility());
            type(test, R.id.answer_numeric, "3.5");
            // Leaving through the question grid, not with save and next, must still store the
            // typed 3.5 for 102.
            click(test, R.id.test_que_menu);
            click(rowView(test.recycle_question_layout, 0, R.id.que_number));
            assertEquals("3.5", savedOption("answers_test_series", "102"));
        } finally {
            q102.addProperty("question_type", "single");
        }
    }

    /** A subjective question, with no answer field, is stored as skipped and left with save and next. */
    @Test
    public void aSubjectiveQuestionIsLeftWithSaveAndNext() {
        signInNewStudent("9100000244");
        JsonObject q = server.store().table("testseries_questions").get("101");
        // With 101 made subjective, save and next is tapped without any answer; the test moves on
        // to 102, and 101 is stored with the answer type "skip".
        q.addProperty("question_type", "subjective");
        try {
            PracticeTestActivity test = startTest(openInstructions(openList(), 0));
            click(test, R.id.save_next_que);
            assertEquals("102", test.questionId);
            assertEquals("skip", savedAnswerType("answers_test_series", "101"));
        } finally {
            q.addProperty("question_type", "single");
        }
    }

    /** The parent's solutions grade a numerical question (104, key 4##6) as they grade an integer one. */
    @Test
    public void theParentsSolutionsGradeANumericalQuestion() {
        String student = signInNewStudent("9100000243");
        // The parent signs in after the student, and the solutions are opened with the student
        // passed as "childId".
        signInParent();
        storeSubmission("testseries", "testseries_id", student, "1", "101", "2", "102", "1", "103", "1,3", "104", "5");
        JsonObject q104 = server.store().table("testseries_questions").get("104");
        q104.addProperty("question_type", "numerical");
        try {
            PracticeTestSolutionParentActivity solutions = open(PracticeTestSolutionParentActivity.class, new Intent(RuntimeEnvironment.getApplication(), PracticeTestSolutionParentActivity.class)
                    .putExtra("testId", "1").putExtra("testName", "Test Series Paper 1").putExtra("childId", student));
            waitFor(() -> solutions.questionList.size() == 4);
            // Item 3 is question 104. With the key 4##6, the answer 5 falls in range, so the
            // numerical question is graded "R", just as an integer one would be.
            assertEquals("R", ((Question) solutions.questionList.get(3)).resultCode);
        } finally {
            q104.addProperty("question_type", "integer");
        }
    }
}
