/*
 * Robolectric tests drive the chapter-test screens against the in-process server store and the
 * app's local SQLite tables. The static helpers build the usual path: testTab opens the hub,
 * openFirstTest taps the first test's start button, and startTest gets past the instructions.
 * submitted seeds a finished result and a "taken" status so the same tap opens the analysis
 * instead of the instructions. Tests that change a question in the server store put the original
 * value back in a finally block so later tests see the unchanged question. Each test signs in with
 * its own student id, so result rows can be told apart by student_id.
 */
package com.welbefen.iitsafalta.tests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.activity.ChapterTestActivity;
import com.welbefen.iitsafalta.activity.ChapterTestSolutionActivity;
import com.welbefen.iitsafalta.activity.MainDashboardActivity;
import com.welbefen.iitsafalta.activity.SubjectChapterVIewActivity;
import com.welbefen.iitsafalta.activity.SubjectTestInstructionActivity;
import com.welbefen.iitsafalta.activity.TestAnalaysisActivity;

import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Chapter tests: instructions and download, taking and submitting, analysis and solutions. */
@RunWith(RobolectricTestRunner.class)
public class ChapterTestsTest extends ScreenFlow {

    /** The chapter hub on its test tab (what the chapter list opens), for chapter 1 "kinematics". */
    static SubjectChapterVIewActivity testTab() {
        // The extras are the ones the hub expects from the chapter list; "from" set to "test"
        // picks the test tab, and the subject and sub-subject ids scope which chapter tests load.
        SubjectChapterVIewActivity hub = start(SubjectChapterVIewActivity.class, intent(SubjectChapterVIewActivity.class)
                .putExtra("from", "test").putExtra("chapterId", "1").putExtra("chapterName", "kinematics")
                .putExtra("mainSubjectName", "Physics").putExtra("mainSubjectId", "1")
                .putExtra("subSubjectId", "1").putExtra("subSubjectName", "Mechanics"));
        // The test list fills in after start, so callers must not read the recycler rows until
        // chapterPracticeItems is non-empty.
        waitFor(() -> !hub.chapterPracticeItems.isEmpty());
        return hub;
    }

    /** Taps "Start Test" on the hub's first test (Kinematics Test 1) and opens the screen it starts. */
    static Activity openFirstTest() {
        SubjectChapterVIewActivity hub = testTab();
        // Row 0 is the first test on the default level. follow returns whatever the hub started:
        // the instructions for an untaken test, or the analysis once submitted has marked test 1
        // as taken.
        List<View> rows = rows(hub.findViewById(R.id.recycle_chapter_test));
        click(rows.get(0).findViewById(R.id.start_test));
        return follow(hub);
    }

    /**
     * Both preconditions are needed before the tap starts anything. testTime is filled once the
     * instructions have loaded the test, and without the agree box checked the start tap only
     * shows a toast.
     */
    static ChapterTestActivity startTest(SubjectTestInstructionActivity instructions) {
        waitFor(() -> !instructions.testTime.isEmpty());
        ((CheckBox) instructions.findViewById(R.id.agree_terms)).setChecked(true);
        click(instructions.findViewById(R.id.start_test));
        return (ChapterTestActivity) follow(instructions);
    }

    /** A submission of test 1 as the server keeps it, and the test marked as taken. */
    static void submitted(String studentId, String q101, String q102, String q103, String q104) {
        // One answer per question, in question order 101 to 104, with the question types the
        // seeded test uses. An empty option string stands for an unanswered question.
        String answers = "[" + answer("101", "single", q101) + "," + answer("102", "multiple", q102) + ","
                + answer("103", "integer", q103) + "," + answer("104", "single", q104) + "]";
        // The times are consistent: 20 minutes left of a 30-minute test gives 10 minutes spent.
        // The section is left empty.
        server.store().table("chapter_test_results").insert(row("student_id", studentId, "test_id", "1",
                "section", "", "total_time_left", "00:20:00", "total_duration", "00:30:00",
                "total_time_spent", "00:10:00", "answerList", answers));
        // This status row records test 1 as taken for the student, which is what sends
        // openFirstTest to the analysis screen.
        server.store().table("study_view_status").insert(row("student_id", studentId, "type", "test", "type_id", "1"));
    }

    /**
     * Builds the JSON by plain concatenation with no escaping, so ids and options passed in must
     * not contain quotes or backslashes. The key order matches what the submission assertions
     * search for.
     */
    private static String answer(String id, String type, String option) {
        return "{\"question_id\":\"" + id + "\",\"question_type\":\"" + type + "\",\"question_time\":\"00:00:00\","
                + "\"option\":\"" + option + "\",\"report_an_issue\":\"N\",\"report_description\":\"\"}";
    }

    /**
     * Reads the drawable resource id the background was inflated from, through Robolectric's
     * shadow, so cells can be compared with R.drawable ids.
     */
    static int background(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    /**
     * The cells of the solution screen's question-number strip, one per question.
     */
    static List<View> numberStrip(ChapterTestSolutionActivity solutions) {
        return rows(solutions.recycle_question_layout);
    }

    /**
     * Covers the instructions screen: the test's details, local storage of its questions, refusal
     * to start without agreement, the hand-off to the test screen, and a paid level's test.
     */
    @Test
    public void instructionsShowTheTestAndItsQuestionsAreStoredLocally() {
        signIn("811", "1", false);
        SubjectTestInstructionActivity instructions = (SubjectTestInstructionActivity) openFirstTest();
        // Questions are written locally in the background; four rows for test 1 means the download
        // finished.
        waitFor(() -> column("SELECT question_id FROM questions WHERE test_id = ?", "1").size() == 4);
        List<String> texts = visibleTexts(instructions.getWindow().getDecorView());
        // "4" is the question count and "00:30:00" the duration, both shown as separate text
        // views.
        assertTrue(texts.toString(), texts.contains("Kinematics Test 1") && texts.contains("4") && texts.contains("00:30:00"));
        // Ordering by question_number checks that questions are stored in paper order and tagged
        // as test questions rather than practice.
        assertEquals(List.of("101", "102", "103", "104"),
                column("SELECT question_id FROM questions WHERE test_id = ? AND test_type = 'test' ORDER BY question_number", "1"));

        // Start is refused until the instructions are agreed to.
        click(instructions.findViewById(R.id.start_test));
        assertEquals("Please agree to the Terms and Conditions", ShadowToast.getTextOfLatestToast());
        // No activity is queued, so the refusal stops navigation as well as showing the toast.
        assertNull(shadowOf(instructions).getNextStartedActivity());

        ChapterTestActivity test = startTest(instructions);
        // The duration is handed on as an extra, and the test opens on question 1.
        assertEquals("00:30:00", test.getIntent().getStringExtra("testTime"));
        assertEquals("Q.1", test.current_que_num.getText().toString());
        assertEquals("Kinematics Test 1", test.test_name.getText().toString());

        // A paid member opens a paid test's instructions (Level 2: Kinematics Advanced 2).
        signIn("818", "1", true);
        SubjectChapterVIewActivity hub = testTab();
        // Row 1 of the test-type strip is the second level; tapping it reloads the list for that
        // level.
        click(rows(hub.recycle_test_type).get(1).findViewById(R.id.video_type_name));
        // Waits for the reload itself, not just a non-empty list, since the level-1 items are
        // already present.
        waitFor(() -> hub.chapterPracticeItems.size() == 2 && hub.chapterPracticeItems.get(1).testId.equals("4"));
        click(rows(hub.findViewById(R.id.recycle_chapter_test)).get(1).findViewById(R.id.start_test));
        assertEquals("4", follow(hub).getIntent().getStringExtra("test_id"));
    }

    @Test
    public void takingTheTestSendsTheAnswersOnTheTypedConfirmationAndOpensTheAnalysis() {
        signIn("813", "1", false);
        ChapterTestActivity test = startTest((SubjectTestInstructionActivity) openFirstTest());
        // A little over one second lets the countdown tick at least once from 00:30:00. The prefix
        // accepts 00:29:59 or 00:29:58, depending on how many ticks ran.
        settle(1100);
        assertTrue(test.test_time.getText().toString(), test.test_time.getText().toString().startsWith("00:29:5"));

        tap(test.option_2);                                           // Q1 single: B
        click(test.findViewById(R.id.save_next_que));
        tap(test.option_2_multi);                                     // Q2 multiple: B, reset, then A and C, for review
        click(test.findViewById(R.id.reset_que));
        tap(test.option_1_multi);
        tap(test.option_3_multi);
        click(test.findViewById(R.id.mark_next_que));
        test.answer_numeric.setText("9.8");                           // Q3 integer
        click(test.findViewById(R.id.save_next_que));
        tap(test.option_3);                                           // Q4 single: C, reported
        click(test.report_error);
        // The report button opens a dialog for the description; saving it attaches the text to
        // Q4's answer.
        Dialog report = dialog();
        ((EditText) report.findViewById(R.id.error_description)).setText("Option C is misprinted");
        click(report.findViewById(R.id.save_description));

        // The question paper lists the test's questions.
        click(test.findViewById(R.id.question_paper));
        // The question paper is an overlay inside the test screen rather than a new activity.
        assertEquals(View.VISIBLE, test.test_question_view_dialog.getVisibility());
        List<String> paper = visibleTexts(test.findViewById(R.id.recycle_view_question_list));
        assertTrue(paper.toString(), paper.containsAll(List.of("Q 1 )", "Q 4 )", "Question Type : multiple", "Question Type : integer")));
        click(test.findViewById(R.id.close_question_view));

        click(test.findViewById(R.id.save_next_que));                 // last question: the summary
        Dialog summary = dialog();
        // Q1, Q3 and Q4 make the three answered.
        assertEquals("3", ((TextView) summary.findViewById(R.id.total_answered)).getText().toString());
        // Q2, answered and marked, counts under "marked with answer" only.
        assertEquals("0", ((TextView) summary.findViewById(R.id.total_mark_later)).getText().toString());
        assertEquals("1", ((TextView) summary.findViewById(R.id.total_mark_answer)).getText().toString());
        // Every question was visited on the way through, so none counts as not visited.
        assertEquals("0", ((TextView) summary.findViewById(R.id.total_not_visit)).getText().toString());
        click(summary.findViewById(R.id.submit_test));

        // Only the typed "12" submits.
        Dialog confirm = dialog();
        EditText typed = confirm.findViewById(R.id.ans_confirmation);
        // The confirmation demands the exact digits shown; "21" reverses them.
        typed.setText("21");
        click(confirm.findViewById(R.id.save_ans));
        settle(300);
        assertEquals("Wrong answer", String.valueOf(typed.getError()));
        // A wrong confirmation sends nothing to the server.
        assertTrue(server.store().table("chapter_test_results").where("student_id", "813").isEmpty());

        typed.setText("12");
        click(confirm.findViewById(R.id.save_ans));
        // Submission is asynchronous, and the analysis is started only after the server call
        // returns.
        waitFor(() -> shadowOf(test).peekNextStartedActivity() != null);
        List<JsonObject> results = server.store().table("chapter_test_results").where("student_id", "813");
        assertEquals(1, results.size());
        String sent = results.get(0).get("answerList").getAsString();
        // Options are sent as 1-based numbers, so B on Q1 becomes "2".
        assertTrue(sent, sent.contains("\"question_id\":\"101\"") && sent.contains("\"option\":\"2\""));
        // The reset cleared B on Q2, leaving A and C as "1,3". The integer answer is sent exactly
        // as typed.
        assertTrue(sent, sent.contains("\"option\":\"1,3\"") && sent.contains("\"option\":\"9.8\""));
        // The report fields come before the option in Q4's object, with the flag set to "Y".
        assertTrue(sent, sent.contains("\"report_an_issue\":\"Y\",\"report_description\":\"Option C is misprinted\",\"option\":\"3\""));
        // After a successful send, the locally stored answers for the test are cleared.
        assertEquals(List.of(), column("SELECT question_id FROM answers WHERE test_id = ?", "1"));

        Activity analysis = follow(test);
        assertTrue(analysis instanceof TestAnalaysisActivity);
        assertEquals("1", analysis.getIntent().getStringExtra("testId"));
    }

    /** Option E of a five-option question is stored as "5". */
    @Test
    public void theFifthOptionIsStoredAsFive() {
        signIn("819", "1", false);
        // Adds a fifth option to the seeded Q1 in the server store; the finally block sets it back
        // to an empty string.
        JsonObject options = server.store().table("chapter_questions").get("101").getAsJsonObject("options");
        options.addProperty("option_5", "25 m/s");
        try {
            ChapterTestActivity test = startTest((SubjectTestInstructionActivity) openFirstTest());
            tap(test.option_5);
            click(test.findViewById(R.id.save_next_que));
            // Saving writes the answer locally at once, with option E numbered 5, following the
            // same 1-based numbering.
            assertEquals(List.of("5"), column("SELECT option_value FROM answers WHERE question_id = ?", "101"));
        } finally {
            options.addProperty("option_5", "");
        }
    }

    /** A second tap on a checked option of a multiple-answer question unchecks it and drops it from the answer. */
    @Test
    public void aSecondTapUnchecksAMultipleChoiceOption() {
        signIn("8132", "1", false);
        ChapterTestActivity test = startTest((SubjectTestInstructionActivity) openFirstTest());
        tap(test.option_2);                                           // Q1 single
        click(test.findViewById(R.id.save_next_que));
        tap(test.option_1_multi);                                     // Q2 multiple: A, C, C again
        tap(test.option_3_multi);
        tap(test.option_3_multi);
        // After A, C, C, only A stays checked.
        assertEquals(List.of(true, false), List.of(test.checkbox_1.isChecked(), test.checkbox_3.isChecked()));
        // choiceC holds C's part of the answer and is emptied by the second tap.
        assertEquals("", test.choiceC);
        click(test.findViewById(R.id.save_next_que));
        // Only A's "1" remains in Q2's stored answer.
        assertEquals(List.of("1"), column("SELECT option_value FROM answers WHERE question_id = ?", "102"));
    }

    @Test
    public void offlineTheSubmissionIsQueuedLocally() {
        signIn("814", "1", false);
        ChapterTestActivity test = startTest((SubjectTestInstructionActivity) openFirstTest());
        settle(1100);
        tap(test.option_2);
        click(test.findViewById(R.id.save_next_que));

        // The active network is captured before going offline so the same network can be restored
        // later to simulate coming back online.
        ConnectivityManager connectivity = (ConnectivityManager) test.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        offline();
        // On the test screen this button opens the summary; the summary's own submit opens the
        // typed confirmation.
        click(test.findViewById(R.id.submit_test));
        click(dialog().findViewById(R.id.submit_test));
        Dialog confirm = dialog();
        ((EditText) confirm.findViewById(R.id.ans_confirmation)).setText("12");
        click(confirm.findViewById(R.id.save_ans));
        settle(500);

        assertEquals("Internet Connection not available, Test Will auto submit When Internet Available",
                ShadowToast.getTextOfLatestToast());
        // The offline submission is queued as a local test row for the student, alongside the
        // locally saved answers.
        assertEquals(List.of("814"), column("SELECT student_id FROM test WHERE test_id = ?", "1"));
        assertEquals(List.of("2"), column("SELECT option_value FROM answers WHERE question_id = ?", "101"));
        assertTrue(server.store().table("chapter_test_results").where("student_id", "814").isEmpty());
        // After queuing, the app goes to the dashboard rather than the analysis.
        assertTrue(follow(test) instanceof MainDashboardActivity);

        // Back online, the connectivity receiver sends it with its answers and the time spent.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        // The connectivity broadcast wakes the receiver that sends queued tests.
        test.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // An empty test table means the queue was sent and drained.
        waitFor(() -> column("SELECT test_id FROM test").isEmpty());
        List<JsonObject> results = server.store().table("chapter_test_results").where("student_id", "814");
        assertEquals(1, results.size());
        String sent = results.get(0).get("answerList").getAsString();
        assertTrue(sent, sent.contains("\"question_id\":\"101\"") && sent.contains("\"option\":\"2\""));
        // Spent time is derived from time left. For example, 00:29:58 left gives 1798 seconds, so
        // spent is 1800 − 1798 = 2 seconds, formatted "00:00:02".
        int left = LocalTime.parse(results.get(0).get("total_time_left").getAsString()).toSecondOfDay();
        assertEquals(LocalTime.ofSecondOfDay(30 * 60 - left).format(DateTimeFormatter.ofPattern("HH:mm:ss")),
                results.get(0).get("total_time_spent").getAsString());
    }

    @Test
    public void anAttemptedTestOpensItsAnalysisAndSolutionsMarkRightAndWrong() {
        signIn("812", "1", false);
        // Q1 and Q3 answered correctly, Q2 wrongly, and Q4 left blank.
        submitted("812", "2", "1,2", "9.8", "");
        TestAnalaysisActivity analysis = (TestAnalaysisActivity) openFirstTest();
        // The score arrives after the analysis loads, so the wait keys on it before the other
        // fields are read.
        waitFor(() -> analysis.total_score.getText().toString().equals("7"));
        assertEquals("Test Analysis Kinematics Test 1", analysis.test_name.getText().toString());
        // Two right (Q1, Q3), one wrong (Q2), three attempted; the blank Q4 is in none of these
        // counts.
        assertEquals("2", analysis.total_correct.getText().toString());
        assertEquals("1", analysis.total_incorrect.getText().toString());
        assertEquals("3", analysis.total_attempted.getText().toString());
        assertEquals("7", analysis.total_score.getText().toString());
        // The pie chart has three slices.
        assertEquals(3, analysis.pieChartView.getPieChartData().getValues().size());
        List<String> topics = visibleTexts(analysis.recycle_topic_analysis);
        assertTrue(topics.toString(), topics.contains("Motion in a straight line") && topics.contains("3/3"));

        click(analysis.findViewById(R.id.answer_solution));
        ChapterTestSolutionActivity solutions = (ChapterTestSolutionActivity) follow(analysis);
        waitFor(() -> numberStrip(solutions).size() == 4);
        List<View> strip = numberStrip(solutions);
        assertEquals(4, strip.size());
        // In the strip, right answers use ic_save_que and wrong ones ic_not_save; the blank Q4
        // uses neither.
        assertEquals(R.drawable.ic_save_que, background(strip.get(0).findViewById(R.id.que_number)));
        assertEquals(R.drawable.ic_not_save, background(strip.get(1).findViewById(R.id.que_number)));
        assertEquals(R.drawable.ic_save_que, background(strip.get(2).findViewById(R.id.que_number)));
        int blank = background(strip.get(3).findViewById(R.id.que_number));
        assertTrue(blank != R.drawable.ic_save_que && blank != R.drawable.ic_not_save);
        assertEquals("Attempted", solutions.attempted_status_que.getText().toString());
        // The solution screen opens on Q1, where the chosen option B is marked right.
        assertEquals(R.drawable.bg_webview_right, background(solutions.layout_radio_2));
    }

    @Test
    public void integerRangeAnswersAreRightWithinTheirBoundsOnlyInTheSolutions() {
        // Each case is a separate student, so each submission gets its own result row. 9.70 and
        // 9.90 are expected right and 9.91 wrong, probing the edges of Q3's accepted range.
        String[][] cases = {{"815", "9.70"}, {"816", "9.90"}, {"817", "9.91"}};
        String[] expected = {"R", "R", "W"};
        for (int i = 0; i < cases.length; i++) {
            signIn(cases[i][0], "1", false);
            submitted(cases[i][0], "", "", cases[i][1], "");
            // The solutions screen is started directly with the extras the analysis would pass.
            ChapterTestSolutionActivity solutions = start(ChapterTestSolutionActivity.class,
                    intent(ChapterTestSolutionActivity.class).putExtra("testId", "1").putExtra("testName", "Kinematics Test 1"));
            waitFor(() -> numberStrip(solutions).size() == 4);
            View cell = numberStrip(solutions).get(2).findViewById(R.id.que_number);
            // The typed value is the assertion message, naming the failing case.
            assertEquals(cases[i][1], expected[i].equals("R") ? R.drawable.ic_save_que : R.drawable.ic_not_save, background(cell));
            click(cell);
            // Opening Q3 shows the submitted value verbatim, trailing zero included.
            assertEquals(cases[i][1], solutions.answer_numeric.getText().toString());
        }
    }

    /** A numerical question shows its text and numeric box; next stores the typed value and moves on. */
    @Test
    public void aNumericalQuestionIsAnsweredInTheNumericBox() {
        signIn("8361", "1", false);
        JsonObject q103 = server.store().table("chapter_questions").get("103");
        // Switches Q3's type to numerical in the server store; the finally block sets it back to
        // integer.
        q103.addProperty("question_type", "numerical");
        try {
            ChapterTestActivity test = startTest((SubjectTestInstructionActivity) openFirstTest());
            // Two saves with nothing chosen move past Q1 and Q2 to Q3.
            click(test.findViewById(R.id.save_next_que));             // Q1 and Q2 left blank
            click(test.findViewById(R.id.save_next_que));
            // Question text is rendered in a WebView, so its content is read from the last
            // loadDataWithBaseURL call.
            assertTrue(shadowOf(test.question_text).getLastLoadDataWithBaseURL().data.contains("acceleration due to gravity"));
            assertEquals(View.VISIBLE, test.answer_numeric.getVisibility());
            test.answer_numeric.setText("9.8");
            // next_que both stores the typed value and advances to Q4.
            click(test.findViewById(R.id.next_que));
            assertEquals("Q.4", test.current_que_num.getText().toString());
            assertEquals(List.of("9.8"), column("SELECT option_value FROM answers WHERE question_id = ?", "103"));
        } finally {
            q103.addProperty("question_type", "integer");
        }
    }

    /** A subjective question, with no answer field, is stored as skipped and left with next. */
    @Test
    public void aSubjectiveQuestionIsLeftWithNext() {
        signIn("8362", "1", false);
        JsonObject q101 = server.store().table("chapter_questions").get("101");
        // Switches Q1's type to subjective; the finally block sets it back to single.
        q101.addProperty("question_type", "subjective");
        try {
            ChapterTestActivity test = startTest((SubjectTestInstructionActivity) openFirstTest());
            click(test.findViewById(R.id.next_que));
            assertEquals("Q.2", test.current_que_num.getText().toString());
            // With no answer field, leaving the question with next records it locally with
            // answer_type "skip".
            assertEquals(List.of("skip"), column("SELECT answer_type FROM answers WHERE question_id = ?", "101"));
        } finally {
            q101.addProperty("question_type", "single");
        }
    }
}
