/*
 * Drives the older chapter-test screens by starting each one with a hand-built intent, using the
 * chapter extras that the hub passes. The instructions screen is started first so that the
 * questions of test 2, or of test 6 when test_id is overridden, are stored locally before the
 * chapter-wise test screen reads them. The tests then check the answers saved locally, the counts
 * on the separate summary screen, the upload, and the older solutions and analysis screens. The
 * latter read a submission seeded through ChapterTestsTest.submitted.
 */
package com.welbefen.iitsafalta.tests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;

import com.google.gson.JsonObject;
import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.activity.ChapterTestAnalysisActivity;
import com.welbefen.iitsafalta.activity.AnalyserSolutionActivity;
import com.welbefen.iitsafalta.activity.SubjectChapterWiseTestActivity;
import com.welbefen.iitsafalta.activity.SubjectTestInstructionActivity;
import com.welbefen.iitsafalta.activity.SubjectTestSolutionsActivity;
import com.welbefen.iitsafalta.activity.SubmitTestActivity;
import com.welbefen.iitsafalta.activity.TestAnalaysisActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The older chapter-test screens, which nothing in the app starts: each is opened by an intent
 * with the extras its callers' siblings give.
 */
@RunWith(RobolectricTestRunner.class)
public class OlderChapterTestChainTest extends ScreenFlow {

    /**
     * The chapter extras are built with test 2 at Level 1 by default. A later putExtra with the
     * same key, such as test_id "6", replaces the default.
     */
    private static android.content.Intent chapter(Class<? extends android.app.Activity> screen) {
        return intent(screen).putExtra("from", "test").putExtra("chapterId", "1").putExtra("chapterName", "kinematics")
                .putExtra("mainSubjectName", "Physics").putExtra("mainSubjectId", "1")
                .putExtra("subSubjectId", "1").putExtra("subSubjectName", "Mechanics")
                .putExtra("type", "Level 1").putExtra("test_id", "2").putExtra("testName", "Kinematics Test 2");
    }

    @Test
    public void theChapterWiseTestIsAnsweredAndSubmittedFromItsSummaryScreen() {
        signIn("831", "1", false);
        start(SubjectTestInstructionActivity.class, chapter(SubjectTestInstructionActivity.class));
        // The chapter-wise test reads the questions from the local table, so the test waits for
        // all three of test 2's questions to be stored.
        waitFor(() -> column("SELECT question_id FROM questions WHERE test_id = ?", "2").size() == 3);   // 111, 112, 113 stored

        SubjectChapterWiseTestActivity test = start(SubjectChapterWiseTestActivity.class,
                chapter(SubjectChapterWiseTestActivity.class).putExtra("testTime", "00:20:00"));
        // The skip button moves on without saving an answer for 111.
        click(test.findViewById(R.id.skip_que));                            // 111 integer: skipped
        test.radio_btn_3.setChecked(true);                                  // 112 single, key 3
        click(test.findViewById(R.id.save_next_que));
        test.radio_btn_1.setChecked(true);                                  // 113 single, key 2: for review
        click(test.findViewById(R.id.mark_next_que));
        click(test.findViewById(R.id.submit_test));
        // Confirming in the dialog leads to the separate summary screen rather than submitting
        // straight away.
        click(dialog().findViewById(R.id.submit_yes));

        SubmitTestActivity summary = (SubmitTestActivity) follow(test);
        // One question was saved (112), one was marked for review (113) and one was skipped (111).
        assertEquals("1", summary.total_answered.getText().toString());
        assertEquals("1", summary.total_mark_review.getText().toString());
        assertEquals("1", summary.total_skip.getText().toString());
        click(summary.findViewById(R.id.submit_test));
        // The analysis screen is started only after the upload, so this wait also covers the
        // server call.
        waitFor(() -> shadowOf(summary).peekNextStartedActivity() != null);

        List<JsonObject> results = server.store().table("chapter_test_results").where("student_id", "831");
        assertEquals(1, results.size());
        String sent = results.get(0).get("answerList").getAsString();
        // Only 112 is checked for its option. The marked-for-review answer and the skipped
        // question are not checked here.
        assertTrue(sent, sent.contains("\"question_id\":\"112\"") && sent.contains("\"option\":\"3\""));
        assertTrue(follow(summary) instanceof TestAnalaysisActivity);
    }

    @Test
    public void aTypedNumericAnswerIsSaved() {
        signIn("861", "1", false);
        start(SubjectTestInstructionActivity.class, chapter(SubjectTestInstructionActivity.class));
        waitFor(() -> column("SELECT question_id FROM questions WHERE test_id = ?", "2").size() == 3);
        SubjectChapterWiseTestActivity test = start(SubjectChapterWiseTestActivity.class,
                chapter(SubjectChapterWiseTestActivity.class).putExtra("testTime", "00:20:00"));
        test.answer_numeric.setText("20");                                  // 111 integer, key 20
        click(test.findViewById(R.id.save_next_que));
        // A typed value is saved exactly as entered, as the option_value of 111.
        assertEquals(List.of("20"), column("SELECT option_value FROM answers WHERE question_id = ?", "111"));
    }

    /** Saving the last question again, after No in the submit prompt, stores its options once. */
    @Test
    public void theLastMultipleAnswerSavedTwiceIsNotDoubled() {
        signIn("862", "1", true);
        start(SubjectTestInstructionActivity.class, chapter(SubjectTestInstructionActivity.class).putExtra("test_id", "6"));
        waitFor(() -> column("SELECT question_id FROM questions WHERE test_id = ?", "6").size() == 2);
        SubjectChapterWiseTestActivity test = start(SubjectChapterWiseTestActivity.class,
                chapter(SubjectChapterWiseTestActivity.class).putExtra("test_id", "6").putExtra("testTime", "00:30:00"));
        test.radio_btn_3.setChecked(true);                                  // 151 single
        click(test.findViewById(R.id.save_next_que));
        test.checkbox_1.setChecked(true);                                   // 152 multiple, the last
        test.checkbox_3.setChecked(true);
        click(test.findViewById(R.id.save_next_que));
        // Choosing No keeps the user on the last question, so the next save_next_que saves 152 a
        // second time.
        click(dialog().findViewById(R.id.submit_no));
        click(test.findViewById(R.id.save_next_que));
        // Exactly one row containing "1,3" shows that the second save replaced the first instead
        // of adding to it.
        assertEquals(List.of("1,3"), column("SELECT option_value FROM answers WHERE question_id = ?", "152"));
    }

    @Test
    public void theOlderSolutionsAndAnalysisScreensShowTheSubmission() {
        signIn("832", "1", false);
        // The shared helper seeds test 1 for this student with two right answers, one wrong answer
        // and one unanswered question.
        ChapterTestsTest.submitted("832", "2", "1,2", "9.8", "");

        SubjectTestSolutionsActivity solutions = start(SubjectTestSolutionsActivity.class,
                chapter(SubjectTestSolutionsActivity.class).putExtra("testId", "1").putExtra("testName", "Kinematics Test 1"));
        // Both older screens read the same seeded answers, so the strip shows four cells, with Q1
        // right and Q2 wrong.
        waitFor(() -> rows(solutions.recycle_question_layout).size() == 4);
        List<View> strip = rows(solutions.recycle_question_layout);
        assertEquals(4, strip.size());
        assertEquals(R.drawable.ic_save_que, ChapterTestsTest.background(strip.get(0).findViewById(R.id.que_number)));
        assertEquals(R.drawable.ic_not_save, ChapterTestsTest.background(strip.get(1).findViewById(R.id.que_number)));

        // The analysis screen gets only the test id and name, without the chapter extras.
        ChapterTestAnalysisActivity analysis = start(ChapterTestAnalysisActivity.class,
                intent(ChapterTestAnalysisActivity.class).putExtra("testId", "1").putExtra("testName", "Kinematics Test 1"));
        waitFor(() -> analysis.total_score.getText().toString().equals("7"));
        assertEquals("2", analysis.total_correct.getText().toString());
        assertEquals("1", analysis.total_incorrect.getText().toString());
        assertEquals("7", analysis.total_score.getText().toString());
        List<String> chapters = visibleTexts(analysis.recycle_chapter_analysis);
        // For the same submission, the chapter breakdown here shows "3/4".
        assertTrue(chapters.toString(), chapters.contains("3/4"));
        click(analysis.findViewById(R.id.answer_solution));
        assertTrue(follow(analysis) instanceof AnalyserSolutionActivity);
    }
}
