/*
 * Walks one practice sheet from the chapter hub to its analysis, driving the real activities under
 * Robolectric against the stub server. Before the hub opens, an integer-type question is added to
 * the server's chapter questions, so the sheet mixes single, multiple and integer answers. Each
 * screen is reached with follow() from the one before it. Every asynchronous load is awaited with
 * waitFor before its result is read. The local store is queried to check what the start step
 * downloaded and what each graded answer saved, and the server's ps_results table to check what
 * the submit sent.
 */
package com.welbefen.iitsafalta.tests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.CheckBox;

import com.google.gson.JsonObject;
import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.activity.PracticeSheetAnalaysisActivity;
import com.welbefen.iitsafalta.activity.SubjectChapterVIewActivity;
import com.welbefen.iitsafalta.activity.SubjectPracticeSheetInstructionActivity;
import com.welbefen.iitsafalta.activity.SubjectWisePracticeSheetActivity;
import com.welbefen.iitsafalta.activity.SubmitPracticeSheetActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Practice sheets: start, answer with the solution shown at once, submit, analysis. */
@RunWith(RobolectricTestRunner.class)
public class PracticeSheetsTest extends ScreenFlow {

    @Test
    public void aSheetIsAnsweredSubmittedAndAnalysed() {
        // Student 821 in class 1, free; the id keeps this test's ps_results rows apart from other
        // tests', which the student_id filter further down relies on.
        signIn("821", "1", false);
        // deepCopy gives 204 all of 203's other fields while the addProperty calls below leave the
        // stored 203 row untouched.
        JsonObject integer = server.store().table("chapter_questions").get("203").deepCopy();   // 204: integer, key 6.5 to 7.5
        integer.addProperty("question_id", "204");
        integer.addProperty("sort", "4");
        integer.addProperty("question_type", "integer");
        // A range written low##high: the 7 entered further down lies between 6.5 and 7.5, and the
        // local store grades it right.
        integer.addProperty("answer_option", "6.5##7.5");
        integer.addProperty("topic_id", "3");
        integer.addProperty("topic_name", "Relative motion");
        // Inserted before the hub opens, so the sheet download that follows brings four questions
        // instead of three.
        server.store().table("chapter_questions").insert(integer);
        SubjectChapterVIewActivity hub = start(SubjectChapterVIewActivity.class, intent(SubjectChapterVIewActivity.class)
                .putExtra("from", "ps").putExtra("chapterId", "1").putExtra("chapterName", "kinematics")
                .putExtra("mainSubjectName", "Physics").putExtra("mainSubjectId", "1")
                .putExtra("subSubjectId", "1").putExtra("subSubjectName", "Mechanics"));
        // The hub fills chapterTestItems from the server asynchronously; without the wait the list
        // has no rows and get(0) throws.
        waitFor(() -> !hub.chapterTestItems.isEmpty());
        List<View> sheets = rows(hub.findViewById(R.id.recycle_chapter_practice_test));
        click(sheets.get(0).findViewById(R.id.start_test));

        // Start: the sheet's questions are downloaded into the local store.
        SubjectPracticeSheetInstructionActivity instructions = (SubjectPracticeSheetInstructionActivity) follow(hub);
        // The download is asynchronous, so this waits for all four ps rows (the three served
        // questions plus 204) before their order is checked.
        waitFor(() -> column("SELECT question_id FROM questions WHERE test_id = ? AND test_type = 'ps'", "1").size() == 4);
        assertEquals(List.of("201", "202", "203", "204"),
                column("SELECT question_id FROM questions WHERE test_id = ? AND test_type = 'ps' ORDER BY question_number", "1"));
        ((CheckBox) instructions.findViewById(R.id.agree_terms)).setChecked(true);
        click(instructions.findViewById(R.id.start_test));

        // Answer: each answer is graded as soon as it is given.
        SubjectWisePracticeSheetActivity sheet = (SubjectWisePracticeSheetActivity) follow(instructions);
        settle(300);
        sheet.radio_btn_2.setChecked(true);                       // 201 single, key 2: right
        click(sheet.submit_que);
        // Grading happens on submit_que: the right mark on option 2 shows before any move to the
        // next question.
        assertEquals(View.VISIBLE, sheet.img_r_2.getVisibility());
        click(sheet.next_que);
        // Both keyed options are ticked; the server later receives them joined as 1,3.
        sheet.checkbox_1.setChecked(true);                        // 202 multiple, key 1,3: right
        sheet.checkbox_3.setChecked(true);
        click(sheet.submit_que);
        click(sheet.next_que);
        // Option 1 against key 2, the one wrong answer that the analysis counts as incorrect.
        sheet.radio_btn_1.setChecked(true);                       // 203 single, key 2: wrong
        click(sheet.submit_que);
        click(sheet.next_que);
        sheet.answer_numeric.setText("7");                        // 204 integer, key 6.5##7.5: right
        click(sheet.submit_que);
        // The last answer shows its solution and is saved locally at once, with the entered text
        // as option_value and its grade as answer_type.
        assertEquals(View.VISIBLE, sheet.test_solution_layout.getVisibility());
        assertEquals(List.of("7"), column("SELECT option_value FROM answers WHERE question_id = ?", "204"));
        assertEquals(List.of("right"), column("SELECT answer_type FROM answers WHERE question_id = ?", "204"));
        // On the last question next_que reads End Of Sheet and leads to the submit screen instead
        // of another question.
        assertEquals("End Of Sheet", sheet.next_que.getText().toString());
        click(sheet.next_que);

        // Submit: the summary counts the graded answers, and the answers reach the server.
        SubmitPracticeSheetActivity submit = (SubmitPracticeSheetActivity) follow(sheet);
        assertEquals("3", submit.total_answered.getText().toString());
        assertEquals("1", submit.total_not_answered.getText().toString());
        click(submit.findViewById(R.id.submit_pSheet));
        // peek, unlike get, leaves the started intent queued so follow can still take it below;
        // the wait covers the asynchronous submit before the server's table is read.
        waitFor(() -> shadowOf(submit).peekNextStartedActivity() != null);
        List<JsonObject> results = server.store().table("ps_results").where("student_id", "821");
        assertEquals(1, results.size());
        String sent = results.get(0).get("answerList").getAsString();
        // The sent list is JSON text, so options are matched as substrings; passing sent as the
        // message prints it on failure.
        assertTrue(sent, sent.contains("\"option\":\"2\"") && sent.contains("\"option\":\"1,3\"") && sent.contains("\"option\":\"1\""));

        // Analysis of that submission.
        PracticeSheetAnalaysisActivity analysis = (PracticeSheetAnalaysisActivity) follow(submit);
        // The analysis is fetched asynchronously, and the score text turning 11 marks it as
        // loaded.
        waitFor(() -> analysis.total_score.getText().toString().equals("11"));
        // The analysis screen is opened with the id of the row the submit created on the server.
        assertEquals(results.get(0).get("ps_result_id").getAsString(), analysis.getIntent().getStringExtra("ps_result_id"));
        assertEquals("3", analysis.total_correct.getText().toString());
        assertEquals("1", analysis.total_incorrect.getText().toString());
        assertEquals("11", analysis.total_score.getText().toString());
        assertEquals(3, analysis.pieChartView.getPieChartData().getValues().size());
        List<String> topics = visibleTexts(analysis.recycle_topic_analysis);
        // containsAll ignores order and any other texts in the rows; the list itself is the
        // failure message.
        assertTrue(topics.toString(), topics.containsAll(List.of("Motion in a straight line", "2/2", "Projectile motion", "1/1")));
    }
}
