/*
 * Runs a child's result through four test families end to end. For each family, submit posts the
 * child's answers to the student endpoints of the in-test server and tallies, from the same loop,
 * the figures the parent screens should show. followResults then walks the parent screens from the
 * child hub to the Submitted list, the analysis and the solutions, and compares what they show
 * with that tally, so it must follow submit for the same child and test. The parent is signed in
 * before every test, and each results test adds a child id of its own; a last test reads the
 * syllabus screens against the seeded chapters.
 */
package com.welbefen.iitsafalta.parent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.activity.AnalyserAnalysisParentActivity;
import com.welbefen.iitsafalta.activity.AnalyserSolutionParentActivity;
import com.welbefen.iitsafalta.activity.AnalyserTestListParentActivity;
import com.welbefen.iitsafalta.activity.AnalyserTestSyllabusParentActivity;
import com.welbefen.iitsafalta.activity.ChildWiseDetailActivity;
import com.welbefen.iitsafalta.activity.JEEShikharAnalysisParentActivity;
import com.welbefen.iitsafalta.activity.JEEShikharSolutionParentActivity;
import com.welbefen.iitsafalta.activity.JEEShikharTestListParentActivity;
import com.welbefen.iitsafalta.activity.JEEShikharTestSyllabusParentActivity;
import com.welbefen.iitsafalta.activity.MedishikharAnalysisParentActivity;
import com.welbefen.iitsafalta.activity.MedishikharSolutionParentActivity;
import com.welbefen.iitsafalta.activity.MedishikharTestListParentActivity;
import com.welbefen.iitsafalta.activity.MedishikharTestSyllabusParentActivity;
import com.welbefen.iitsafalta.activity.PracticeTestAnalysisParentActivity;
import com.welbefen.iitsafalta.activity.PracticeTestListParentActivity;
import com.welbefen.iitsafalta.activity.PracticeTestSolutionParentActivity;
import com.welbefen.iitsafalta.activity.PracticeTestSyllabusParentActivity;

import java.time.LocalDate;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The child's results of each test family: the child submits through the student endpoints, then
 * the parent goes hub, list (Submitted), analysis, solutions; and the syllabus screens.
 */
@RunWith(RobolectricTestRunner.class)
public class ChildResultsTest extends ParentTestBase {

    /**
     * Runs before every test, so each parent screen opens with a parent session; the arguments go
     * unchanged to the base class helper.
     */
    @Before
    public void signIn() {
        signInParent("1", "Demo", "Parent", "100001");
    }

    /** What the child's submission should score: its first answer right, its second wrong, bonus questions answered, the rest left blank. */
    private static final class Expected {
        /**
         * Count of questions the server returned, raised once per loop pass in submit.
         */
        int questions;
        /**
         * Sum of every question's pvt value, which the analysis must show as the total marks.
         */
        int marks;
        /**
         * Plus pvt for the first question and for each bonus question, minus nvt for the second,
         * and nothing for blank ones.
         */
        int score;
        /**
         * Counts every non-empty option sent, so bonus answers count as attempted and blanks do
         * not.
         */
        int attempted;
        /**
         * Questions from the third onward whose stored row has a non-empty bonus field.
         */
        int bonus;
        /**
         * Key of the first question; the solutions check uses it to pick the radio button that
         * must be checked.
         */
        String firstKey;
    }

    /**
     * The child answers the test through the student endpoints (questions, then submission): the
     * first question right, the second wrong, a bonus question (one that credits any answer) with
     * option 1, the others blank.
     */
    private static Expected submit(String family, String testKey, String questionsEndpoint, String storeEndpoint,
                                   String studentId, String testId) throws Exception {
        // The request names the child and the test under the family's own test-id key, such as
        // analyzer_test_id or testseries_id.
        JsonObject ask = new JsonObject();
        ask.addProperty("student_id", studentId);
        ask.addProperty(testKey, testId);
        // The questions sit under records.questions in the reply, in the order the answers below
        // follow.
        JsonArray questions = post(questionsEndpoint, ask).getAsJsonObject("records").getAsJsonArray("questions");
        Expected expected = new Expected();
        JsonArray answers = new JsonArray();
        // The index alone decides each answer: index 0 gets the key, index 1 gets a wrong option,
        // a later bonus question gets "1", and every other question is left blank.
        for (int i = 0; i < questions.size(); i++) {
            JsonObject q = questions.get(i).getAsJsonObject();
            String key = q.get("answer_option").getAsString();
            String questionId = q.get(family + "_question_id").getAsString();
            // The bonus flag is read from the server's stored row for this question, not from the
            // questions reply.
            JsonObject stored = server.store().table(family + "_questions").get(questionId);
            // The first two questions are never treated as bonus, so they keep their right and
            // wrong roles even when their stored row is flagged.
            boolean bonus = i > 1 && stored.has("bonus") && !stored.get("bonus").getAsString().isEmpty();
            // For a single-answer question with key "2", index 0 sends "2", index 1 sends
            // wrong("single", "2") = "1", a later bonus question sends "1", and any other later
            // question sends "".
            String option = i == 0 ? key : i == 1 ? wrong(q.get("question_type").getAsString(), key) : bonus ? "1" : "";
            JsonObject answer = new JsonObject();
            answer.addProperty("question_id", questionId);
            answer.addProperty("question_type", q.get("question_type").getAsString());
            answer.addProperty("question_time", "00:02:00");
            answer.addProperty("option", option);
            answer.addProperty("report_an_issue", "N");
            answer.addProperty("report_description", "");
            answers.add(answer);
            expected.questions++;
            expected.marks += q.get("pvt").getAsInt();
            // With pvt 4 and nvt 1 on every question and one bonus question among the later ones,
            // the score is 4 - 1 + 4 = 7.
            expected.score += i == 0 || bonus ? q.get("pvt").getAsInt() : i == 1 ? -q.get("nvt").getAsInt() : 0;
            // Six questions with one bonus question give 3 attempted: the right one, the wrong one
            // and the bonus one.
            expected.attempted += option.isEmpty() ? 0 : 1;
            expected.bonus += bonus ? 1 : 0;
        }
        // Needs at least one question; an empty list throws here.
        expected.firstKey = questions.get(0).getAsJsonObject().get("answer_option").getAsString();
        JsonObject submission = new JsonObject();
        submission.addProperty("student_id", studentId);
        submission.addProperty(testKey, testId);
        submission.addProperty("section", "");
        // Of a 01:00:00 duration, 00:52:00 is left and 00:08:00 spent; followResults waits for the
        // analysis to show that 00:08:00.
        submission.addProperty("total_time_left", "00:52:00");
        submission.addProperty("total_duration", "01:00:00");
        submission.addProperty("total_time_spent", "00:08:00");
        // The answer list travels as a JSON string inside the submission, not as a nested array.
        submission.addProperty("answerList", answers.toString());
        // Unless the store endpoint replies with flag "Y", the test stops here, before any parent
        // screen opens.
        assertEquals("Y", post(storeEndpoint, submission).get("flag").getAsString());
        return expected;
    }

    /**
     * Integer and numerical questions get "-1"; any other type gets the lowest of options 1 to 4
     * missing from the comma-split key, so key "1,3" gives "2".
     */
    private static String wrong(String type, String key) {
        if (type.equals("integer") || type.equals("numerical")) {
            return "-1";
        }
        for (String option : List.of("1", "2", "3", "4")) {
            if (!List.of(key.split(",")).contains(option)) {
                return option;
            }
        }
        // Reached only when the key holds all four options, which leaves no wrong choice.
        throw new AssertionError(key);
    }

    /** From the hub's entry to the list, its first Submitted row, the analysis and the solutions; checks what each shows. */
    private static void followResults(String childId, String classId, int entry, String testName, Expected expected,
                                      Class<?> listScreen, Class<?> analysisScreen, Class<?> solutionScreen) throws Exception {
        // The hub reads the child's id, display name and class from the extras.
        ChildWiseDetailActivity hub = open(ChildWiseDetailActivity.class,
                new Intent().putExtra("childId", childId).putExtra("childName", "Ved Child").putExtra("class_id", classId));
        hub.findViewById(entry).performClick();
        // follow returns the activity the hub just started from the clicked entry.
        Activity list = follow(hub);
        assertEquals(listScreen, list.getClass());
        RecyclerView submitted = list.findViewById(R.id.recycle_submit_test);
        // The list fills from a server reply after creation, so the check waits until its adapter
        // has rows.
        waitFor(() -> submitted.getAdapter() != null && submitted.getAdapter().getItemCount() > 0);
        // The message argument prints every visible text when the expected test name or the
        // Submitted label is missing.
        assertTrue(visibleTexts(submitted).toString(), visibleTexts(submitted).containsAll(List.of(testName, "Submitted")));

        // The start button on the first Submitted row opens that test's analysis.
        submitted.getLayoutManager().findViewByPosition(0).findViewById(R.id.start_test).performClick();
        Activity analysis = follow(list);
        assertEquals(analysisScreen, analysis.getClass());
        // The time field is filled from the same reply as the other figures, so once it reads
        // 00:08:00 the rest can be read directly.
        waitFor(() -> text(analysis, R.id.total_test_time).equals("00:08:00"));
        assertEquals(String.valueOf(expected.questions), text(analysis, R.id.total_question));
        assertEquals(String.valueOf(expected.marks), text(analysis, R.id.total_marks));
        assertEquals(String.valueOf(expected.attempted), text(analysis, R.id.total_attempted));
        assertEquals(String.valueOf(expected.bonus), text(analysis, R.id.bonus_que));
        // Exactly one answer is right and one wrong by the way submit builds them, so the screen
        // must not count bonus answers as correct or incorrect.
        assertEquals("1", text(analysis, R.id.total_correct_que));
        assertEquals("1", text(analysis, R.id.total_incorrect));
        assertEquals(String.valueOf(expected.score), text(analysis, R.id.total_score));
        assertEquals("00:08:00", text(analysis, R.id.total_test_time));

        analysis.findViewById(R.id.answer_solution).performClick();
        Activity solution = follow(analysis);
        assertEquals(solutionScreen, solution.getClass());
        // The layout holds "Q.1" from the start; the solutions reply sets the status and the child's answer.
        RadioButton childsAnswer = solution.findViewById(new int[]{R.id.radio_btn_1, R.id.radio_btn_2, R.id.radio_btn_3,
                R.id.radio_btn_4}[Integer.parseInt(expected.firstKey) - 1]);
        List<String> shown = List.of(testName, "Q.1", "Attempted", "Your answer");
        // Waits for both the expected texts and the checked state, since the solutions reply sets
        // them after the screen opens.
        waitFor(() -> visibleTexts(solution.getWindow().getDecorView()).containsAll(shown) && childsAnswer.isChecked());
        assertTrue(visibleTexts(solution.getWindow().getDecorView()).containsAll(shown));
        assertTrue(childsAnswer.isChecked());
        solution.findViewById(R.id.next_que).performClick();
        settle(0); // lets ButterKnife's click debouncer take the next test's taps
        // The next button advances the solutions to the second question.
        assertEquals("Q.2", text(solution, R.id.current_que_num));
    }

    private static String text(Activity screen, int id) {
        // The id must belong to a TextView, or the cast fails.
        return ((android.widget.TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void analyserResultsComeFromTheChildsSubmission() throws Exception {
        addChild("931", "100931", "1", "Ved");
        Expected expected = submit("analyzer", "analyzer_test_id", "getAnalyzerQuestions", "storeAnalyzer2", "931", "1");
        // The seeded Analyser test 1 must hold exactly one bonus question so that the bonus path
        // is exercised.
        assertEquals("the seeded test has a bonus question", 1, expected.bonus);
        followResults("931", "1", R.id.view_test_analysis, "All India Test 1", expected,
                AnalyserTestListParentActivity.class, AnalyserAnalysisParentActivity.class, AnalyserSolutionParentActivity.class);

        // Only a submitted test opens an analysis: an open test's row starts nothing.
        Activity list = open(AnalyserTestListParentActivity.class,
                new Intent().putExtra("childId", "931").putExtra("childName", "Ved Child").putExtra("class_id", "1"));
        // Rows in the open group belong to tests that have not been submitted.
        RecyclerView open = list.findViewById(R.id.recycle_open_test);
        waitFor(() -> open.getAdapter() != null && open.getAdapter().getItemCount() > 0);
        open.getLayoutManager().findViewByPosition(0).findViewById(R.id.start_test).performClick();
        // No started activity means the click on the open row did nothing.
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void jeeShikharResultsComeFromTheChildsSubmission() throws Exception {
        // A class XII child (the hub shows JEE Shikhar to classes other than XI) and a test of that class.
        addChild("932", "100932", "2", "Ved");
        // A new test for class 2, running from the start to the end of today, so it is open while
        // the test runs.
        JsonObject test = new JsonObject();
        test.addProperty("jeeshikhar_test_id", "932");
        test.addProperty("class_id", "2");
        test.addProperty("test_name", "JEE Shikhar XII Test");
        test.addProperty("membership_type", "free");
        test.addProperty("time_duration", "01:00:00");
        test.addProperty("start_date", LocalDate.now() + " 00:00:00");
        test.addProperty("end_date", LocalDate.now() + " 23:59:59");
        server.store().table("jeeshikhar_tests").insert(test);
        // Copies of the seeded questions of test 1 are moved to test 932 with ids prefixed "932";
        // deepCopy leaves the seeded rows unchanged.
        for (JsonObject seeded : server.store().table("jeeshikhar_questions").where("jeeshikhar_test_id", "1")) {
            JsonObject q = seeded.deepCopy();
            q.addProperty("jeeshikhar_question_id", "932" + q.get("jeeshikhar_question_id").getAsString());
            q.addProperty("jeeshikhar_test_id", "932");
            server.store().table("jeeshikhar_questions").insert(q);
        }
        Expected expected = submit("jeeshikhar", "jeeshikhar_test_id", "getJeeshikharQuestions", "storeJeeshikhar2", "932", "932");
        followResults("932", "2", R.id.view_jee_shikhar_analysis, "JEE Shikhar XII Test", expected,
                JEEShikharTestListParentActivity.class, JEEShikharAnalysisParentActivity.class, JEEShikharSolutionParentActivity.class);
    }

    @Test
    public void medishikharResultsComeFromTheChildsSubmission() throws Exception {
        addChild("933", "100933", "1", "Ved");
        // The Medishikhar child is in class 1 and answers the seeded test 3.
        Expected expected = submit("medishikhar", "medishikhar_test_id", "getMedishikharQuestions", "storeMedishikhar2", "933", "3");
        followResults("933", "1", R.id.view_medishikhar_analysis, "Medishikhar Test 3", expected,
                MedishikharTestListParentActivity.class, MedishikharAnalysisParentActivity.class, MedishikharSolutionParentActivity.class);
    }

    @Test
    public void testSeriesResultsComeFromTheChildsSubmission() throws Exception {
        addChild("934", "100934", "1", "Ved");
        // Test series use the key testseries_id and a store endpoint without the trailing 2.
        Expected expected = submit("testseries", "testseries_id", "getTestseriesQuestions", "storeTestseries", "934", "1");
        followResults("934", "1", R.id.view_ps_test_analysis, "Test Series Paper 1", expected,
                PracticeTestListParentActivity.class, PracticeTestAnalysisParentActivity.class, PracticeTestSolutionParentActivity.class);
    }

    /** The syllabus of a test: the subjects and chapters its questions come from. */
    @Test
    public void syllabusScreensListTheTestsChapters() throws Exception {
        // The Analyser syllabus screen takes the test id under aits_id.
        Intent analyserTest = new Intent().putExtra("childId", "1").putExtra("class_id", "1").putExtra("aits_id", "1");
        Activity analyser = open(AnalyserTestSyllabusParentActivity.class, analyserTest);
        waitFor(() -> visibleTexts(analyser.getWindow().getDecorView()).contains("mole concept"));
        assertTrue(visibleTexts(analyser.getWindow().getDecorView()).containsAll(List.of("Physics", "Mechanics", "kinematics", "Chemistry")));

        // The same extras serve both the JEE Shikhar and the Medishikhar syllabus screens, which
        // the loop opens in turn.
        Intent familyTest = new Intent().putExtra("childId", "1").putExtra("class_id", "1").putExtra("aits_id", "1");
        for (Class<? extends Activity> screen : List.of(JEEShikharTestSyllabusParentActivity.class, MedishikharTestSyllabusParentActivity.class)) {
            Activity syllabus = open(screen, familyTest);
            waitFor(() -> visibleTexts(syllabus.getWindow().getDecorView()).contains("Mole Concept"));
            assertTrue(screen.getSimpleName(), visibleTexts(syllabus.getWindow().getDecorView()).containsAll(List.of("Physics", "Kinematics", "Laws of Motion", "Chemistry")));
        }

        // The test-series list opens its syllabus from an open paper's row.
        Activity list = open(PracticeTestListParentActivity.class, new Intent().putExtra("childId", "1").putExtra("childName", "Demo Student").putExtra("class_id", "1"));
        RecyclerView open = list.findViewById(R.id.recycle_open_test);
        waitFor(() -> open.getAdapter() != null && open.getAdapter().getItemCount() > 0);
        // The syllabus button on the first open row opens the test-series syllabus.
        open.getLayoutManager().findViewByPosition(0).findViewById(R.id.syllabus_test).performClick();
        Activity syllabus = follow(list);
        assertEquals(PracticeTestSyllabusParentActivity.class, syllabus.getClass());
        waitFor(() -> visibleTexts(syllabus.getWindow().getDecorView()).contains("Kinematics"));
        assertTrue(visibleTexts(syllabus.getWindow().getDecorView()).containsAll(List.of("Physics", "Kinematics", "Chemistry")));
        // The toolbar's back returns to the list and closes the syllabus.
        syllabus.findViewById(R.id.id_back_btn).performClick();
        // Lets the click's finish and start be processed before the checks.
        settle(0);
        assertTrue(syllabus.isFinishing());
        // Going back both finishes the syllabus and starts the list again.
        assertEquals(PracticeTestListParentActivity.class.getName(), shadowOf(syllabus).getNextStartedActivity().getComponent().getClassName());
    }
}
