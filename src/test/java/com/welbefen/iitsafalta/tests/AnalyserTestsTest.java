/*
 * Drives the student's Analyser test screens against the in-test server and the local quiz
 * database. The helpers chain: list opens the test list from the dashboard, instructions taps a
 * test's start button and waits for its details, and startTest ticks the agreement and opens the
 * test screen, so each works on what the one before returned. submitted seeds a result row on the
 * server, which puts that test in the Submitted group. The tests check grouping and search, access
 * rules, taking and submitting a test (online, and queued locally offline), analysis, solutions
 * and reports, and the per-type stores in QuizDatabase. Tests that change a seeded question's type
 * restore it in a finally block.
 */
package com.welbefen.iitsafalta.tests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.activity.AnalyserAnalysisActivity;
import com.welbefen.iitsafalta.activity.AnalyserSolutionActivity;
import com.welbefen.iitsafalta.activity.AnalyserSolutionParentActivity;
import com.welbefen.iitsafalta.activity.AnalyserTestActivity;
import com.welbefen.iitsafalta.activity.AnalyserTestInstructionActivity;
import com.welbefen.iitsafalta.activity.AnalyserTestListActivity;
import com.welbefen.iitsafalta.activity.AnalyserTestSyllabusActivity;
import com.welbefen.iitsafalta.activity.JEEShikharTestInstructionActivity;
import com.welbefen.iitsafalta.activity.MainDashboardActivity;
import com.welbefen.iitsafalta.activity.SubmitAitsTestActivity;

import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.db.QuizDatabase;
import model.AnswerRecord;
import model.ParentRecord;
import model.QuestionItem;
import session.SessionManager;

/** Analyser tests: the list, syllabus, instructions, the test itself, analysis and solutions. */
@RunWith(RobolectricTestRunner.class)
public class AnalyserTestsTest extends ScreenFlow {

    /** The list as the dashboard's bottom navigation opens it. */
    static AnalyserTestListActivity list() {
        // Opens the dashboard with its default intent and lets its startup work run for 800 ms.
        MainDashboardActivity dashboard = start(MainDashboardActivity.class, intent(MainDashboardActivity.class));
        settle(800);
        // Discards whatever the dashboard started by itself, so the follow below returns the
        // screen opened from the navigation.
        shadowOf(dashboard).getNextStartedActivity();
        // Selecting this navigation item opens the Analyser test list.
        dashboard.bottom_navigation.setSelectedItemId(R.id.navigation_doubt);
        AnalyserTestListActivity list = (AnalyserTestListActivity) follow(dashboard);
        // The adapters are set at creation; one reply fills their four lists.
        waitFor(() -> list.openList.size() + list.upcomingList.size() + list.missedList.size() + list.submitList.size() > 0);
        return list;
    }

    static List<String> names(RecyclerView group) {
        // Reads the test_name of each row in the group's order, which the list assertions compare
        // exactly.
        List<String> names = new ArrayList<>();
        for (View row : rows(group)) {
            names.add(((TextView) row.findViewById(R.id.test_name)).getText().toString());
        }
        return names;
    }

    /** The row of that test in the group. */
    static View row(RecyclerView group, String testName) {
        for (View row : rows(group)) {
            if (((TextView) row.findViewById(R.id.test_name)).getText().toString().equals(testName)) {
                return row;
            }
        }
        // The failure message lists the names the group does hold.
        throw new AssertionError(testName + " not in " + names(group));
    }

    static AnalyserTestInstructionActivity instructions(AnalyserTestListActivity list, String testName) {
        // Only the open group is searched, so a test in any other group fails here.
        click(row(list.recycle_open_test, testName).findViewById(R.id.start_test));
        AnalyserTestInstructionActivity instructions = (AnalyserTestInstructionActivity) follow(list);
        // testTime is filled from the server's reply, so a non-empty value shows the test details
        // have arrived.
        waitFor(() -> !instructions.testTime.isEmpty());
        return instructions;
    }

    static AnalyserTestActivity startTest(AnalyserTestInstructionActivity instructions) {
        ((CheckBox) instructions.findViewById(R.id.agree_terms)).setChecked(true);
        // Start is clicked only after the agreement box is ticked.
        click(instructions.findViewById(R.id.start_test));
        return (AnalyserTestActivity) follow(instructions);
    }

    static void submitted(String studentId, String testId, String answerList) {
        // Any answer list marks the test as submitted, so "[]" is enough to move a test into the
        // Submitted group; the times give 20 minutes spent.
        server.store().table("analyzer_results").insert(row("student_id", studentId, "analyzer_test_id", testId,
                "section", "", "total_time_left", "00:40:00", "total_duration", "01:00:00",
                "total_time_spent", "00:20:00", "answerList", answerList));
    }

    @Test
    public void theListSortsTheTestsIntoOpenUpcomingMissedAndSubmittedAndSearchNarrowsThem() {
        // The arguments are student id, class id and subscription; class 1 sees the seeded tests.
        signIn("841", "1", false);
        // With test 7 submitted, All India Test 7 appears only in the Submitted group.
        submitted("841", "7", "[]");
        AnalyserTestListActivity list = list();

        // Grouping follows each seeded test's dates, and each group keeps the listed order.
        assertEquals(List.of("All India Test 1", "All India Test 2", "JEE Shikhar Test 3", "JEE Shikhar Test 5"),
                names(list.recycle_open_test));
        assertEquals(List.of("All India Test 3", "All India Test 4", "JEE Shikhar Test 4"), names(list.recycle_upcoming_test));
        assertEquals(List.of("All India Test 5", "All India Test 6", "All India Test 8", "JEE Shikhar Test 1", "JEE Shikhar Test 2"),
                names(list.recycle_missed_test));
        assertEquals(List.of("All India Test 7"), names(list.recycle_submit_test));

        // "shikhar" matches "JEE Shikhar" regardless of case, and it empties the Submitted group,
        // whose only test does not match.
        list.searchTest.setQuery("shikhar", false);
        assertEquals(List.of("JEE Shikhar Test 3", "JEE Shikhar Test 5"), names(list.recycle_open_test));
        assertEquals(List.of(), names(list.recycle_submit_test));
        // Clearing the query brings back all four open tests.
        list.searchTest.setQuery("", false);
        assertEquals(4, names(list.recycle_open_test).size());
    }

    @Test
    public void aSearchedTestStartsTheTestItsRowShows() {
        signIn("850", "1", false);
        AnalyserTestListActivity list = list();
        list.searchTest.setQuery("shikhar", false);
        // After filtering, the first open row is JEE Shikhar Test 3, while the same position
        // unfiltered holds All India Test 1.
        click(row(list.recycle_open_test, "JEE Shikhar Test 3").findViewById(R.id.start_test));
        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals(JEEShikharTestInstructionActivity.class.getName(), started.getComponent().getClassName());
        // Id "3" shows the click used the filtered row's test, not the test at that position in
        // the full list.
        assertEquals("3", started.getStringExtra("aits_id"));
    }

    @Test
    public void testsOpenOnlyWhenFreeOrSubscribedAndWithinTheirTimes() {
        // A paid test and a student who is not subscribed: the purchase prompt, nothing starts.
        signIn("842", "1", false);
        AnalyserTestListActivity list = list();
        click(row(list.recycle_open_test, "All India Test 2").findViewById(R.id.start_test));
        // A paid test with no subscription shows the dialog with the subscribe button.
        assertTrue(visibleTexts(dialog()).toString(), dialog().isShowing() && dialog().findViewById(R.id.subscribe_now) != null);
        assertNull(shadowOf(list).getNextStartedActivity());

        // Subscribed, the same test opens its instructions; a test submitted today shows its
        // analysis only once its time is over.
        signIn("843", "1", true);
        submitted("843", "1", "[]");
        list = list();
        // Test 1 was submitted, but its time window has not ended yet, so the tap shows a toast
        // instead of opening the analysis.
        click(row(list.recycle_submit_test, "All India Test 1").findViewById(R.id.start_test));
        assertEquals("Test Analysis will be available after the test time end", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(list).getNextStartedActivity());
        // For the subscribed student, the paid test 2 opens its instructions.
        assertEquals("2", instructions(list, "All India Test 2").testId);

        // Open by date, though its time of day has not come: from yesterday to tomorrow, at an hour from now.
        LocalDateTime now = LocalDateTime.now();
        DateTimeFormatter format = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        // Class 84 makes this the only test the class-84 student below sees; at 10:00 now, it runs
        // from yesterday 11:00 to tomorrow 11:00.
        server.store().table("analyzer_tests").insert(row("analyzer_test_id", "8401", "class_id", "84",
                "test_name", "Two-day Test", "membership_type", "free", "time_duration", "01:00:00", "instructions", "",
                "start_date", now.minusDays(1).plusHours(1).format(format), "end_date", now.plusDays(1).plusHours(1).format(format)));
        signIn("844", "84", false);
        list = list();
        click(row(list.recycle_open_test, "Two-day Test").findViewById(R.id.start_test));
        // The test opens at 10:00 even though today's time of day is before its 11:00 start time.
        assertEquals("8401", shadowOf(list).getNextStartedActivity().getStringExtra("aits_id"));
    }

    @Test
    public void theSyllabusListsTheChaptersAndTheInstructionsDownloadTheQuestions() {
        signIn("845", "1", false);
        AnalyserTestListActivity list = list();
        click(row(list.recycle_open_test, "All India Test 1").findViewById(R.id.syllabus_test));
        AnalyserTestSyllabusActivity syllabus = (AnalyserTestSyllabusActivity) follow(list);
        // The syllabus arrives after the screen opens, so the check waits until Chemistry is
        // shown.
        waitFor(() -> visibleTexts(syllabus.recycle_syllabus).contains("Chemistry"));
        List<String> chapters = visibleTexts(syllabus.recycle_syllabus);
        assertTrue(chapters.toString(), chapters.containsAll(List.of("Physics", "Chemistry")));
        // The toolbar's back returns to the list and closes the syllabus.
        click(syllabus.findViewById(R.id.id_back_btn));
        assertTrue(syllabus.isFinishing());
        // Back finishes the syllabus and starts the list again.
        assertEquals(AnalyserTestListActivity.class.getName(), shadowOf(syllabus).getNextStartedActivity().getComponent().getClassName());

        AnalyserTestInstructionActivity instructions = instructions(list, "All India Test 1");
        List<String> texts = visibleTexts(instructions.getWindow().getDecorView());
        // The instructions show the test name, its count of 6 questions and its 01:00:00 duration.
        assertTrue(texts.toString(), texts.containsAll(List.of("All India Test 1", "6", "01:00:00")));
        // Opening the instructions stored the test's six questions in the local questions_aits
        // table.
        assertEquals(List.of("1001", "1002", "1003", "1004", "1005", "1006"),
                column("SELECT question_id FROM questions_aits WHERE test_id = ? ORDER BY ques_number", "1"));
    }

    @Test
    public void theTestIsTakenSubjectBySubjectSubmittedOnTheTypedConfirmationAndAnalysed() {
        signIn("846", "1", false);
        AnalyserTestActivity test = startTest(instructions(list(), "All India Test 1"));
        // After more than a second of countdown from 01:00:00, the timer reads 00:59:5x.
        settle(1100);
        assertTrue(test.test_time.getText().toString(), test.test_time.getText().toString().startsWith("00:59:5"));
        List<String> tabs = visibleTexts(test.recycle_test_subject);
        assertEquals(List.of("Physics", "Chemistry"), tabs);

        tap(test.option_2);                                          // 1001 single, key 2
        click(test.findViewById(R.id.save_next_que));
        tap(test.option_1_multi);                                    // 1002 multiple, key 1,3
        tap(test.option_3_multi);
        click(test.findViewById(R.id.save_next_que));
        test.answer_numeric.setText("9.75");                         // 1003 integer, 9.70##9.90
        click(test.findViewById(R.id.save_next_que));                // on to Chemistry
        // The third save moves past the last Physics question to Chemistry, and numbering
        // continues across subjects, so the next question is Q.4.
        assertEquals("Q.4", test.current_que_num.getText().toString());
        // Tapping a subject tab jumps to that subject's first question.
        click(rows(test.recycle_test_subject).get(0).findViewById(R.id.test_subject_name));
        assertEquals("Q.1", test.current_que_num.getText().toString());
        click(rows(test.recycle_test_subject).get(1).findViewById(R.id.test_subject_name));
        assertEquals("Q.4", test.current_que_num.getText().toString());
        tap(test.option_3);                                          // 1004 single, key 2: wrong
        click(test.findViewById(R.id.save_next_que));
        click(test.findViewById(R.id.save_next_que));                // 1005 left blank
        test.answer_numeric.setText("44");                           // 1006 integer, key 44
        click(test.findViewById(R.id.save_next_que));

        // Saving the last question opens the summary dialog.
        Dialog summary = dialog();
        // Five answered: 1001, 1002, 1003, 1004 and 1006, with 1005 blank.
        assertEquals("5", ((TextView) summary.findViewById(R.id.total_answered)).getText().toString());
        click(summary.findViewById(R.id.submit_test));
        Dialog confirm = dialog();
        EditText typed = confirm.findViewById(R.id.ans_confirmation);
        // The typed confirmation must match exactly; "1 2" gets a "Wrong answer" error and nothing
        // is submitted.
        typed.setText("1 2");
        click(confirm.findViewById(R.id.save_ans));
        assertEquals("Wrong answer", String.valueOf(typed.getError()));
        typed.setText("12");
        click(confirm.findViewById(R.id.save_ans));
        // A started activity marks the server's reply to the submission.
        waitFor(() -> shadowOf(test).peekNextStartedActivity() != null);

        List<JsonObject> results = server.store().table("analyzer_results").where("student_id", "846");
        assertEquals(1, results.size());
        String sent = results.get(0).get("answerList").getAsString();
        // Multiple answers are sent comma-joined as "1,3", and numeric answers exactly as typed.
        assertTrue(sent, sent.contains("\"option\":\"1,3\"") && sent.contains("\"option\":\"9.75\"") && sent.contains("\"option\":\"44\""));
        Activity analysis = follow(test);
        assertTrue(analysis instanceof AnalyserAnalysisActivity);
        // Four correct (1001, 1002, 1003 within its range, 1006) and one incorrect (1004); the
        // blank 1005 counts as neither.
        waitFor(() -> ((AnalyserAnalysisActivity) analysis).total_correct.getText().toString().equals("4"));
        assertEquals("4", ((AnalyserAnalysisActivity) analysis).total_correct.getText().toString());
        assertEquals("1", ((AnalyserAnalysisActivity) analysis).total_incorrect.getText().toString());
    }

    /** A second tap on a checked option of a multiple-answer question unchecks it and drops it from the answer. */
    @Test
    public void aSecondTapUnchecksAMultipleChoiceOption() {
        signIn("8462", "1", false);
        AnalyserTestActivity test = startTest(instructions(list(), "All India Test 1"));
        tap(test.option_2);                                          // 1001 single
        click(test.findViewById(R.id.save_next_que));
        tap(test.option_1_multi);                                    // 1002 multiple: A, C, C again
        tap(test.option_3_multi);
        tap(test.option_3_multi);
        // A, then C, then C again leaves A checked and C unchecked.
        assertEquals(List.of(true, false), List.of(test.checkbox_1.isChecked(), test.checkbox_3.isChecked()));
        // The unchecked option's stored value is cleared to "".
        assertEquals("", test.checkedOption3);
        click(test.findViewById(R.id.save_next_que));
        // Only option 1 reaches the local answer store for 1002.
        assertEquals(List.of("1"), column("SELECT option_value FROM answers_aits WHERE question_id = ?", "1002"));
    }

    /** The separate submit screen, which nothing starts: opened with the extras the test screen has. */
    @Test
    public void theSeparateSubmitScreenSendsTheStoredAnswers() {
        signIn("849", "1", false);
        AnalyserTestActivity test = startTest(instructions(list(), "All India Test 1"));
        tap(test.option_2);                                          // 1001 single, key 2
        click(test.findViewById(R.id.save_next_que));
        click(test.findViewById(R.id.save_next_que));                // 1002 skipped

        // The extras are supplied by hand, in the form the test screen would pass them.
        SubmitAitsTestActivity summary = start(SubmitAitsTestActivity.class, intent(SubmitAitsTestActivity.class)
                .putExtra("test_id", "1").putExtra("testTime", "01:00:00").putExtra("testLeftTime", "00:50:00")
                .putExtra("testName", "All India Test 1"));
        // One answer saved for 1001 and one skip for 1002, read from the local store.
        assertEquals("1", summary.total_answered.getText().toString());
        assertEquals("1", summary.total_skip.getText().toString());
        click(summary.findViewById(R.id.submit_test));
        waitFor(() -> shadowOf(summary).peekNextStartedActivity() != null);

        List<JsonObject> results = server.store().table("analyzer_results").where("student_id", "849");
        assertEquals(1, results.size());
        // Time spent is the test time minus the time left: 01:00:00 - 00:50:00 = 00:10:00.
        assertEquals("00:10:00", results.get(0).get("total_time_spent").getAsString());
        String sent = results.get(0).get("answerList").getAsString();
        assertTrue(sent, sent.contains("\"question_id\":\"1001\"") && sent.contains("\"option\":\"2\""));
        assertTrue(follow(summary) instanceof AnalyserAnalysisActivity);
    }

    @Test
    public void offlineTheSubmissionIsQueuedLocally() {
        signIn("847", "1", false);
        AnalyserTestActivity test = startTest(instructions(list(), "All India Test 1"));
        settle(1100);
        tap(test.option_2);
        click(test.findViewById(R.id.save_next_que));

        // From here on, server calls fail as if the device were offline.
        offline();
        // Submitting from the test screen goes through the summary dialog and then the typed
        // confirmation.
        click(test.findViewById(R.id.submit_test));
        click(dialog().findViewById(R.id.submit_test));
        Dialog confirm = dialog();
        ((EditText) confirm.findViewById(R.id.ans_confirmation)).setText("12");
        click(confirm.findViewById(R.id.save_ans));
        settle(500);

        // The failed submission is queued in the local test table under the student's id.
        assertEquals(List.of("847"), column("SELECT student_id FROM test WHERE test_id = ?", "1"));
        assertEquals(List.of("2"), column("SELECT option_value FROM answers_aits WHERE question_id = ?", "1001"));
        // Time spent is stored as duration minus time left: 01:00:00 with 00:58:50 left gives
        // 00:01:10.
        int left = LocalTime.parse(column("SELECT test_time_left FROM test WHERE test_id = ?", "1").get(0)).toSecondOfDay();
        int duration = LocalTime.parse(column("SELECT test_time FROM test WHERE test_id = ?", "1").get(0)).toSecondOfDay();
        assertEquals(List.of(LocalTime.ofSecondOfDay(duration - left).format(DateTimeFormatter.ofPattern("HH:mm:ss"))),
                column("SELECT test_time_spent FROM test WHERE test_id = ?", "1"));
        // Nothing reached the server's results table.
        assertTrue(server.store().table("analyzer_results").where("student_id", "847").isEmpty());
        // After queuing, the test screen returns to the dashboard.
        assertTrue(follow(test) instanceof MainDashboardActivity);
    }

    @Test
    public void aSubmittedTestOpensItsAnalysisAndTheSolutionsTakeAReport() {
        signIn("848", "1", false);
        // Three answers: 1061 single with "2", 1062 multiple with "1,2", and 1063 left blank.
        submitted("848", "7", "[{\"question_id\":\"1061\",\"question_type\":\"single\",\"question_time\":\"00:00:00\",\"option\":\"2\",\"report_an_issue\":\"N\",\"report_description\":\"\"},"
                + "{\"question_id\":\"1062\",\"question_type\":\"multiple\",\"question_time\":\"00:00:00\",\"option\":\"1,2\",\"report_an_issue\":\"N\",\"report_description\":\"\"},"
                + "{\"question_id\":\"1063\",\"question_type\":\"single\",\"question_time\":\"00:00:00\",\"option\":\"\",\"report_an_issue\":\"N\",\"report_description\":\"\"}]");
        AnalyserTestListActivity list = list();
        click(row(list.recycle_submit_test, "All India Test 7").findViewById(R.id.start_test));
        AnalyserAnalysisActivity analysis = (AnalyserAnalysisActivity) follow(list);
        // The analysis fills from a server reply, so the score is waited for first.
        waitFor(() -> analysis.total_score.getText().toString().equals("3"));
        assertEquals("1", analysis.total_correct.getText().toString());
        assertEquals("1", analysis.total_incorrect.getText().toString());
        assertEquals("3", analysis.total_score.getText().toString());
        assertEquals(4, analysis.pieChartView.getPieChartData().getValues().size());   // right, wrong, blank, bonus
        List<String> subjects = visibleTexts(analysis.recycle_topic_analysis);
        assertTrue(subjects.toString(), subjects.containsAll(List.of("Physics", "Chemistry")));

        click(analysis.findViewById(R.id.answer_solution));
        AnalyserSolutionActivity solutions = (AnalyserSolutionActivity) follow(analysis);
        waitFor(() -> rows(solutions.recycle_question_layout).size() > 1);
        List<View> strip = rows(solutions.recycle_question_layout);
        // The first cell of the question strip shows the saved drawable and the second the
        // not-saved one.
        assertEquals(R.drawable.ic_save_que, ChapterTestsTest.background(strip.get(0).findViewById(R.id.que_number)));
        assertEquals(R.drawable.ic_not_save, ChapterTestsTest.background(strip.get(1).findViewById(R.id.que_number)));

        // The report is filed against the question shown when the solutions open, the first one,
        // 1061.
        click(solutions.report_error);
        Dialog report = dialog();
        ((EditText) report.findViewById(R.id.error_description)).setText("The key looks wrong");
        click(report.findViewById(R.id.save_description));
        // The report is posted to the server, so the check waits until a row for this student
        // appears.
        waitFor(() -> !server.store().table("analyzer_question_reports").where("student_id", "848").isEmpty());
        List<JsonObject> reports = server.store().table("analyzer_question_reports").where("student_id", "848");
        assertEquals(1, reports.size());
        assertEquals("1061", reports.get(0).get("question_id").getAsString());
        assertEquals("Y", reports.get(0).get("report_an_issue").getAsString());
        assertEquals("The key looks wrong", reports.get(0).get("report_description").getAsString());
    }

    /** The achiv and challenger stores keep a question and its answer like the Analyser's own. */
    @Test
    public void achivAndChallengerAnswersAreStoredAndReadBack() {
        // A database on the Robolectric application context, reused for both types in turn.
        QuizDatabase database = new QuizDatabase(RuntimeEnvironment.getApplication());
        // Both types share question 5001 and test 50, so exactly one answer per type shows that
        // each type has a store of its own.
        for (String type : List.of("achiv", "challenger")) {
            QuestionItem question = new QuestionItem();
            question.questionId = "5001";
            question.testId = "50";
            question.testType = "test";
            // Chained assignment sets all six fields to "1".
            question.questionNumber = question.sort = question.pvt = question.nvt = question.difficulty = question.status = "1";
            question.questionTitle = "Speed of light";
            question.questionType = "single";
            question.subjectName = "Physics";
            question.createdBy = question.updatedBy = question.createdAt = question.updatedAt = "1";
            database.saveQuestion(question, type);
            AnswerRecord answer = new AnswerRecord();
            answer.questionId = "5001";
            answer.testId = "50";
            answer.type = "test";
            answer.questionType = "single";
            answer.optionValue = "2";
            answer.answerType = "save";
            database.saveAnswer(answer, type);

            List<AnswerRecord> stored = database.getAnswersByTestType("50", type);
            assertEquals(type, 1, stored.size());
            assertEquals(type, "2", stored.get(0).optionValue);
            // Counts one saved answer for test 50 under Physics in this type's store.
            assertEquals(type, 1, database.countAnswersBySubject("save", "50", "Physics", type));
        }
    }

    /** A numerical question shows its text and numeric box, and its value is saved. */
    @Test
    public void aNumericalQuestionIsAnsweredInTheNumericBox() {
        signIn("8441", "1", false);
        // The row is changed in place in the server store, so the test sees a numerical question,
        // and the finally block sets it back to integer.
        JsonObject q1003 = server.store().table("analyzer_questions").get("1003");
        q1003.addProperty("question_type", "numerical");
        try {
            AnalyserTestActivity test = startTest(instructions(list(), "All India Test 1"));
            click(test.findViewById(R.id.save_next_que));            // 1001 and 1002 left blank
            click(test.findViewById(R.id.save_next_que));
            // The question text is loaded into a web view, so the check reads the data last passed
            // to loadDataWithBaseURL.
            assertTrue(shadowOf(test.question_text).getLastLoadDataWithBaseURL().data.contains("acceleration due to gravity"));
            assertEquals(View.VISIBLE, test.answer_numeric.getVisibility());
            test.answer_numeric.setText("9.75");
            click(test.findViewById(R.id.save_next_que));
            assertEquals("Q.4", test.current_que_num.getText().toString());
            // The typed value is saved locally as the option value.
            assertEquals(List.of("9.75"), column("SELECT option_value FROM answers_aits WHERE question_id = ?", "1003"));
        } finally {
            q1003.addProperty("question_type", "integer");
        }
    }

    /** A subjective question, with no answer field, is stored as skipped and left with next. */
    @Test
    public void aSubjectiveQuestionIsLeftWithNext() {
        signIn("8442", "1", false);
        JsonObject q1001 = server.store().table("analyzer_questions").get("1001");
        // Question 1001 is made subjective, and the finally block sets it back to single.
        q1001.addProperty("question_type", "subjective");
        try {
            AnalyserTestActivity test = startTest(instructions(list(), "All India Test 1"));
            // A subjective question is left with the plain next button rather than save-and-next.
            click(test.findViewById(R.id.next_que));
            assertEquals("Q.2", test.current_que_num.getText().toString());
            // Leaving it records a skip for the question.
            assertEquals(List.of("skip"), column("SELECT answer_type FROM answers_aits WHERE question_id = ?", "1001"));
        } finally {
            q1001.addProperty("question_type", "single");
        }
    }

    /** The parent's solutions grade a numerical question as they grade an integer one. */
    @Test
    public void theParentsSolutionsGradeANumericalQuestion() {
        signIn("8443", "1", false);
        ParentRecord parent = new ParentRecord();
        parent.setParentId("1");
        // The parent solutions screen reads a parent from the session, so one with id "1" is saved
        // first.
        SessionManager.getInstance(RuntimeEnvironment.getApplication()).saveParentDetail(parent);
        // The child's submission answers only 1003, with the numeric value 9.75.
        submitted("8443", "1", "[{\"question_id\":\"1003\",\"question_type\":\"numerical\",\"question_time\":\"00:00:00\",\"option\":\"9.75\",\"report_an_issue\":\"N\",\"report_description\":\"\"}]");
        JsonObject q1003 = server.store().table("analyzer_questions").get("1003");
        q1003.addProperty("question_type", "numerical");
        try {
            AnalyserSolutionParentActivity solutions = start(AnalyserSolutionParentActivity.class, intent(AnalyserSolutionParentActivity.class)
                    .putExtra("testId", "1").putExtra("testName", "All India Test 1").putExtra("childId", "8443"));
            // Waits until all six questions of test 1 are loaded.
            waitFor(() -> solutions.questionList.size() == 6);
            // Questions are listed in order 1001 to 1006, so the third cell is 1003.
            View cell = rows(solutions.recycle_question_layout).get(2).findViewById(R.id.que_number);
            // The numerical answer is marked as saved, as an integer answer would be.
            assertEquals(R.drawable.ic_save_que, ChapterTestsTest.background(cell));
            click(cell);
            assertEquals("Attempted", solutions.attempted_status_que.getText().toString());
            // Opening the cell shows the question as attempted, with the child's value in the
            // numeric box.
            assertEquals("9.75", solutions.answer_numeric.getText().toString());
        } finally {
            q1003.addProperty("question_type", "integer");
        }
    }
}
