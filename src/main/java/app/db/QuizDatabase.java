/*
 * Keeps a local SQLite store of test questions, the answers given to them, pending test timing
 * rows and a video list, and runs the lookups and counts built on those rows. Each test kind has
 * its own pair of questions and answers tables, chosen by a type string compared without case
 * (aits, achiv, challenger, jee, series, medishikhar), while the plain questions and answers pair
 * has a shorter layout. Readers join a questions table to its answers table on question_id and
 * read cursor columns by position, so every index in the readers depends on the column order
 * written in onCreate. Question and answer writers key rows on question_id, and the insert and
 * save methods close the handle they opened.
 */
package app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import model.AnswerRecord;
import model.PendingSubmission;
import model.QuestionItem;
import model.TestSubject;
import model.Video;

import com.welbefen.iitsafalta.R;

import java.util.ArrayList;

/**
 * Type strings are compared with equalsIgnoreCase, so "JEE" selects the same tables as "jee". A
 * null type string throws NullPointerException at the first comparison, and a type that matches
 * none of a method's branches leaves its query text empty. The branches are separate ifs, not
 * else-ifs, but the six names differ, so at most one of them matches.
 */
public final class QuizDatabase extends SQLiteOpenHelper {
    public QuizDatabase(Context context) {
        // The helper is built with database version 8 and the default cursor factory. On a device
        // with no database the framework calls onCreate, and when the stored version is lower than
        // this number it calls onUpgrade on the next open, so raising the number is what triggers
        // the drop-and-rebuild there.
        super(context, "iit_db.db", null, 8);
    }

    public final void clearAllTables() {
        // Empties seven tables: the plain questions and answers, the aits pair, the jee pair and
        // the test timing table. The series, achiv, challenger and medishikhar pairs, video_list
        // and study_material_history keep their rows, and the handle is left open.
        SQLiteDatabase writableDatabase = getWritableDatabase();
        writableDatabase.execSQL("DELETE FROM questions");
        writableDatabase.execSQL("DELETE FROM answers");
        writableDatabase.execSQL("DELETE FROM questions_aits");
        writableDatabase.execSQL("DELETE FROM answers_aits");
        writableDatabase.execSQL("DELETE FROM test");
        writableDatabase.execSQL("DELETE FROM questions_jee");
        writableDatabase.execSQL("DELETE FROM answers_jee");
    }
    public final void deleteTestData(String str, String str2) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        // Questions are matched on test_id and test_type, and answers on test_id and their own
        // type column. Both sides go only when the answers were saved with a type equal to the
        // questions' test_type. Only the plain questions and answers tables are touched.
        writableDatabase.execSQL("DELETE FROM questions where test_id=" + quote(str) + " and test_type=" + quote(str2));
        writableDatabase.execSQL("DELETE FROM answers where test_id=" + quote(str) + " and type=" + quote(str2));

    }
    public final void deleteVideo(String str) {
        Video video = new Video();
        // Removes the video_list row whose primary key equals the given id. An id with no row
        // deletes nothing and raises no error.
        getWritableDatabase().execSQL("DELETE FROM video_list where video_id=" + quote(str));
    }
    public final ArrayList getSubjects(String str, String str2) {
        // Returns one TestSubject per distinct subject_name in the chosen questions table for the
        // given test id. No ORDER BY is given, so the order is whatever SQLite yields. A test with
        // no stored questions gives an empty list.
        ArrayList arrayList = new ArrayList();
        String str3 = "";
        // The first argument is the test id and the second the test type. "series" reads
        // questions_test_series, and the other five names match their table suffix directly.
        if (str2.equalsIgnoreCase("aits")) {
            str3 = "SELECT DISTINCT subject_name FROM questions_aits where test_id=" + quote(str);
        }
        if (str2.equalsIgnoreCase("achiv")) {
            str3 = "SELECT DISTINCT subject_name FROM questions_achiv where test_id=" + quote(str);
        }
        if (str2.equalsIgnoreCase("challenger")) {
            str3 = "SELECT DISTINCT subject_name FROM questions_challenger where test_id=" + quote(str);
        }
        if (str2.equalsIgnoreCase("jee")) {
            str3 = "SELECT DISTINCT subject_name FROM questions_jee where test_id=" + quote(str);
        }
        if (str2.equalsIgnoreCase("series")) {
            str3 = "SELECT DISTINCT subject_name FROM questions_test_series where test_id=" + quote(str);
        }
        if (str2.equalsIgnoreCase("medishikhar")) {
            str3 = "SELECT DISTINCT subject_name FROM questions_medishikhar where test_id=" + quote(str);
        }
        Cursor rawQuery = getWritableDatabase().rawQuery(str3, null);
        // A new cursor sits before the first row, so this first moveToNext lands on row one and
        // the do-while then visits each later row once. On an empty result the body never runs and
        // the list comes back empty.
        if (rawQuery.moveToNext()) {
            do {
                TestSubject testSubject = new TestSubject();
                testSubject.subjectName = rawQuery.getString(0);
                arrayList.add(testSubject);
            } while (rawQuery.moveToNext());
        }
        return arrayList;
    }

    /**
     * Counts every question row of one test in a typed questions table, answered or not. Only
     * aits, jee, series and medishikhar have a branch here, so achiv and challenger leave the
     * query text empty.
     */
    public final int countQuestions(String str, String str2) {
        ArrayList arrayList = new ArrayList();
        String str3 = "";
        if (str2.equalsIgnoreCase("aits")) {
            str3 = "SELECT * FROM questions_aits where questions_aits.test_id=" + quote(str);
        }
        if (str2.equalsIgnoreCase("jee")) {
            str3 = "SELECT * FROM questions_jee where questions_jee.test_id=" + quote(str);
        }
        if (str2.equalsIgnoreCase("series")) {
            str3 = "SELECT * FROM questions_test_series where questions_test_series.test_id=" + quote(str);
        }
        if (str2.equalsIgnoreCase("medishikhar")) {
            str3 = "SELECT * FROM questions_medishikhar where questions_medishikhar.test_id=" + quote(str);
        }
        // getCount returns the number of rows the query matched. For example, a jee test with 75
        // stored questions gives 75.
        return getWritableDatabase().rawQuery(str3, null).getCount();
    }

    // Counts questions of a test in the plain tables whose answer has the given answer type and type.
    public final int countAnswersByType(String str, String str2, String str3) {
        // The arguments run answer type, test id, then the answers type value. A question with no
        // answer row has NULLs in the answers columns, and those fail the where tests, so the
        // outer join only counts answered rows. With 30 questions, 12 of which have an answer of
        // this type marked 'review', passing 'review' gives 12.
        return getWritableDatabase().rawQuery("SELECT * FROM questions LEFT OUTER JOIN answers ON questions.question_id = answers.question_id where questions.test_id=" + quote(str2) + " and answers.answer_type=" + quote(str) + " and answers.type=" + quote(str3), null).getCount();
    }

    // Counts questions of a test whose answer has the given answer type, in the tables of the given test type.
    public final int countAnswersByTestType(String str, String str2, String str3) {
        // The arguments run answer type, test id, then test type. Unlike the plain-table count
        // there is no filter on answers.type, because the table pair itself fixes the test kind.
        // Questions without an answer drop out, since their NULL answer_type fails the equality
        // test.
        String str4 = "";
        if (str3.equalsIgnoreCase("aits")) {
            str4 = "SELECT * FROM questions_aits LEFT OUTER JOIN answers_aits ON questions_aits.question_id = answers_aits.question_id where questions_aits.test_id=" + quote(str2) + " and answers_aits.answer_type=" + quote(str);
        }
        if (str3.equalsIgnoreCase("achiv")) {
            str4 = "SELECT * FROM questions_achiv LEFT OUTER JOIN answers_achiv ON questions_achiv.question_id = answers_achiv.question_id where questions_achiv.test_id=" + quote(str2) + " and answers_achiv.answer_type=" + quote(str);
        }
        if (str3.equalsIgnoreCase("challenger")) {
            str4 = "SELECT * FROM questions_challenger LEFT OUTER JOIN answers_challenger ON questions_challenger.question_id =  answers_challenger.question_id where questions_challenger.test_id=" + quote(str2) + " and answers_challenger.answer_type=" + quote(str);
        }
        if (str3.equalsIgnoreCase("jee")) {
            str4 = "SELECT * FROM questions_jee LEFT OUTER JOIN answers_jee ON questions_jee.question_id = answers_jee.question_id where questions_jee.test_id=" + quote(str2) + " and answers_jee.answer_type=" + quote(str);
        }
        if (str3.equalsIgnoreCase("series")) {
            str4 = "SELECT * FROM questions_test_series LEFT OUTER JOIN answers_test_series ON questions_test_series.question_id = answers_test_series.question_id where questions_test_series.test_id=" + quote(str2) + " and answers_test_series.answer_type=" + quote(str);
        }
        if (str3.equalsIgnoreCase("medishikhar")) {
            str4 = "SELECT * FROM questions_medishikhar LEFT OUTER JOIN answers_medishikhar ON questions_medishikhar.question_id = answers_medishikhar.question_id where questions_medishikhar.test_id=" + quote(str2) + " and answers_medishikhar.answer_type=" + quote(str);
        }

        return getWritableDatabase().rawQuery(str4, null).getCount();
    }

    // Same as countAnswersByTestType, restricted to one subject.
    public final int countAnswersBySubject(String str, String str2, String str3, String str4) {
        // The arguments run answer type, test id, subject name, then test type. The subject test
        // is on the questions side, so a subject with 25 questions, 9 of which carry the given
        // answer type, yields 9.
        String str5 = "";
        if (str4.equalsIgnoreCase("aits")) {
            str5 = "SELECT * FROM questions_aits LEFT OUTER JOIN answers_aits ON questions_aits.question_id = answers_aits.question_id where questions_aits.test_id=" + quote(str2) + " and answers_aits.answer_type=" + quote(str) + " and questions_aits.subject_name=" + quote(str3);
        }
        if (str4.equalsIgnoreCase("achiv")) {
            str5 = "SELECT * FROM questions_achiv LEFT OUTER JOIN answers_achiv ON questions_achiv.question_id = answers_achiv.question_id where questions_achiv.test_id=" + quote(str2) + " and answers_achiv.answer_type=" + quote(str) + " and questions_achiv.subject_name=" + quote(str3);
        }
        if (str4.equalsIgnoreCase("challenger")) {
            str5 = "SELECT * FROM questions_challenger LEFT OUTER JOIN answers_challenger ON questions_challenger.question_id = answers_challenger.question_id where questions_challenger.test_id=" + quote(str2) + " and answers_challenger.answer_type=" + quote(str) + " and questions_challenger.subject_name=" + quote(str3);
        }
        if (str4.equalsIgnoreCase("jee")) {
            str5 = "SELECT * FROM questions_jee LEFT OUTER JOIN answers_jee ON questions_jee.question_id = answers_jee.question_id where questions_jee.test_id=" + quote(str2) + " and answers_jee.answer_type=" + quote(str) + " and questions_jee.subject_name=" + quote(str3);
        }
        if (str4.equalsIgnoreCase("series")) {
            str5 = "SELECT * FROM questions_test_series LEFT OUTER JOIN answers_test_series ON questions_test_series.question_id = answers_test_series.question_id where questions_test_series.test_id=" + quote(str2) + " and answers_test_series.answer_type=" + quote(str) + " and questions_test_series.subject_name=" + quote(str3);
        }
        if (str4.equalsIgnoreCase("medishikhar")) {
            str5 = "SELECT * FROM questions_medishikhar LEFT OUTER JOIN answers_medishikhar ON questions_medishikhar.question_id = answers_medishikhar.question_id where questions_medishikhar.test_id=" + quote(str2) + " and answers_medishikhar.answer_type=" + quote(str) + " and questions_medishikhar.subject_name=" + quote(str3);
        }
        return getWritableDatabase().rawQuery(str5, null).getCount();
    }

    /**
     * Counts questions of a test whose answer is marked 'review' and whose option_value is the
     * empty string. The type "test" selects the plain tables, and there no answers.type filter
     * applies, unlike countAnswersByType. achiv and challenger have no branch.
     */
    public final int countReviewUnanswered(String str, String str2) {
        String str3 = "";
        if (str2.equalsIgnoreCase("test")) {
            str3 = "SELECT * FROM questions LEFT OUTER JOIN answers ON questions.question_id = answers.question_id where questions.test_id=" + quote(str) + " and answers.answer_type='" + "review" + "' and  answers.option_value=''";
        }
        if (str2.equalsIgnoreCase("aits")) {
            str3 = "SELECT * FROM questions_aits LEFT OUTER JOIN answers_aits ON questions_aits.question_id = answers_aits.question_id where questions_aits.test_id=" + quote(str) + " and answers_aits.answer_type='" + "review" + "' and  answers_aits.option_value=''";
        }
        if (str2.equalsIgnoreCase("jee")) {
            str3 = "SELECT * FROM questions_jee LEFT OUTER JOIN answers_jee ON questions_jee.question_id = answers_jee.question_id where questions_jee.test_id=" + quote(str) + " and answers_jee.answer_type='" + "review" + "' and  answers_jee.option_value=''";
        }
        if (str2.equalsIgnoreCase("series")) {
            str3 = "SELECT * FROM questions_test_series LEFT OUTER JOIN answers_test_series ON questions_test_series.question_id = answers_test_series.question_id where questions_test_series.test_id=" + quote(str) + " and answers_test_series.answer_type='" + "review" + "' and  answers_test_series.option_value=''";
        }
        if (str2.equalsIgnoreCase("medishikhar")) {
            str3 = "SELECT * FROM questions_medishikhar LEFT OUTER JOIN answers_medishikhar ON questions_medishikhar.question_id = answers_medishikhar.question_id where questions_medishikhar.test_id=" + quote(str) + " and answers_medishikhar.answer_type='" + "review" + "' and  answers_medishikhar.option_value=''";
        }
        return getWritableDatabase().rawQuery(str3, null).getCount();
    }

    /**
     * This is the counterpart of the previous count: 'review' answers whose option_value is not
     * empty. A NULL option_value satisfies neither = '' nor != '', because SQL comparisons with
     * NULL are never true, so such rows appear in neither count. For a test with 5 review answers,
     * 2 blank and 3 filled, the two methods return 2 and 3.
     */
    public final int countReviewAnswered(String str, String str2) {
        String str3 = "";
        if (str2.equalsIgnoreCase("test")) {
            str3 = "SELECT * FROM questions LEFT OUTER JOIN answers ON questions.question_id = answers.question_id where questions.test_id=" + quote(str) + " and answers.answer_type='" + "review" + "' and answers.option_value!=''";
        }
        if (str2.equalsIgnoreCase("aits")) {
            str3 = "SELECT * FROM questions_aits LEFT OUTER JOIN answers_aits ON questions_aits.question_id = answers_aits.question_id where questions_aits.test_id=" + quote(str) + " and answers_aits.answer_type='" + "review" + "' and answers_aits.option_value!=''";
        }
        if (str2.equalsIgnoreCase("jee")) {
            str3 = "SELECT * FROM questions_jee LEFT OUTER JOIN answers_jee ON questions_jee.question_id = answers_jee.question_id where questions_jee.test_id=" + quote(str) + " and answers_jee.answer_type='" + "review" + "' and answers_jee.option_value!=''";
        }
        if (str2.equalsIgnoreCase("series")) {
            str3 = "SELECT * FROM questions_test_series LEFT OUTER JOIN answers_test_series ON questions_test_series.question_id = answers_test_series.question_id where questions_test_series.test_id=" + quote(str) + " and answers_test_series.answer_type='" + "review" + "' and answers_test_series.option_value!=''";
        }
        if (str2.equalsIgnoreCase("medishikhar")) {
            str3 = "SELECT * FROM questions_medishikhar LEFT OUTER JOIN answers_medishikhar ON questions_medishikhar.question_id = answers_medishikhar.question_id where questions_medishikhar.test_id=" + quote(str) + " and answers_medishikhar.answer_type='" + "review" + "' and  answers_medishikhar.option_value!=''";
        }
        return getWritableDatabase().rawQuery(str3, null).getCount();
    }

    // Question ids of answered integer-type questions of one subject.
    public final ArrayList getIntegerAnswers(String str, String str2, String str3) {
        // Builds the list from the answers side, joined to questions only for the subject name.
        // The arguments run test id, test type, then subject, and only jee and series have a
        // branch. A row qualifies when the question_type stored on the answer is 'integer' and its
        // option_value is not empty.
        ArrayList arrayList = new ArrayList();
        String str4 = "";
        if (str2.equalsIgnoreCase("jee")) {
            str4 = "  SELECT answers_jee.test_id, questions_jee.subject_name , answers_jee.question_id FROM answers_jee LEFT OUTER JOIN questions_jee ON questions_jee.question_id = answers_jee.question_id   where  answers_jee.question_type  =" + '\'' + "integer" + '\'' + " and answers_jee.test_id=" + quote(str) + " and questions_jee.subject_name =" + quote(str3) + " and answers_jee.option_value !=''";
        }
        if (str2.equalsIgnoreCase("series")) {
            str4 = "  SELECT answers_test_series.test_id, questions_test_series.subject_name , answers_test_series.question_id FROM answers_test_series LEFT OUTER JOIN questions_test_series ON questions_test_series.question_id = answers_test_series.question_id   where  answers_test_series.question_type  =" + '\'' + "integer" + '\'' + " and answers_test_series.test_id=" + quote(str) + " and questions_test_series.subject_name =" + quote(str3) + " and answers_test_series.option_value !=''";
        }
        Cursor rawQuery = getWritableDatabase().rawQuery(str4, null);
        if (rawQuery.moveToNext()) {
            do {
                AnswerRecord answerRecord = new AnswerRecord();
                // Column 2 of the select list is answers.question_id. The test id and subject in
                // columns 0 and 1 are selected but not read, and only questionId is set on each
                // record.
                answerRecord.questionId = rawQuery.getString(2);
                arrayList.add(answerRecord);
            } while (rawQuery.moveToNext());
        }
        return arrayList;
    }

    public final ArrayList getTestQuestions(String str) {
        ArrayList arrayList = new ArrayList();
        // Lists the plain-table questions of one test whose test_type is 'test'. The outer join
        // keeps unanswered questions, and answerType is null for those.
        Cursor rawQuery = getWritableDatabase().rawQuery("SELECT * FROM questions LEFT OUTER JOIN answers ON questions.question_id = answers.question_id where questions.test_id=" + quote(str) + " and questions.test_type='" + "test" + "'", null);
        if (rawQuery.moveToNext()) {
            do {
                QuestionItem questionItem = new QuestionItem();
                questionItem.questionId = rawQuery.getString(0);
                // The plain questions table ends with question_number at index 27, and the joined
                // answers columns start at 28. So answer_type, the seventh answers column, sits at
                // 28 + 6 = 34.
                questionItem.questionNumber = rawQuery.getString(27);
                questionItem.questionTitle = rawQuery.getString(3);
                questionItem.questionType = rawQuery.getString(4);
                questionItem.answerType = rawQuery.getString(34);
                arrayList.add(questionItem);
            } while (rawQuery.moveToNext());
        }
        return arrayList;
    }

    public final ArrayList getAitsQuestions(String str) {
        ArrayList arrayList = new ArrayList();
        // Joins all questions of one aits test to their answers. question_id is the primary key of
        // answers_aits, so each question meets at most one answer row and the list holds one item
        // per question.
        Cursor rawQuery = getWritableDatabase().rawQuery("SELECT * FROM questions_aits LEFT OUTER JOIN answers_aits ON questions_aits.question_id = answers_aits.question_id where questions_aits.test_id=" + quote(str), null);
        if (rawQuery.moveToNext()) {
            do {
                QuestionItem questionItem = new QuestionItem();
                questionItem.questionId = rawQuery.getString(0);
                // In the typed question tables ques_number is the fourth column, at index 3. That
                // shifts title and type to 4 and 5 compared with the plain table.
                questionItem.questionNumber = rawQuery.getString(3);
                questionItem.questionTitle = rawQuery.getString(4);
                questionItem.questionType = rawQuery.getString(5);
                arrayList.add(questionItem);
            } while (rawQuery.moveToNext());
        }
        return arrayList;
    }

    public final ArrayList getQuestionsBySubject(String str, String str2, String str3) {
        // The arguments run test id, subject name, then test type. Every question of the subject
        // is returned, answered or not, and the answer fields stay null for unanswered ones.
        ArrayList arrayList = new ArrayList();
        String str4 = "";
        if (str3.equalsIgnoreCase("aits")) {
            str4 = "SELECT * FROM questions_aits LEFT OUTER JOIN answers_aits ON questions_aits.question_id = answers_aits.question_id where questions_aits.test_id=" + quote(str) + " and questions_aits.subject_name=" + quote(str2);
        }
        if (str3.equalsIgnoreCase("achiv")) {
            str4 = "SELECT * FROM questions_achiv LEFT OUTER JOIN answers_achiv ON questions_achiv.question_id = answers_achiv.question_id where questions_achiv.test_id=" + quote(str) + " and questions_achiv.subject_name=" + quote(str2);
        }
        if (str3.equalsIgnoreCase("challenger")) {
            str4 = "SELECT * FROM questions_challenger LEFT OUTER JOIN answers_challenger ON questions_challenger.question_id = answers_challenger.question_id where questions_challenger.test_id=" + quote(str) + " and questions_challenger.subject_name=" + quote(str2);
        }
        if (str3.equalsIgnoreCase("jee")) {
            str4 = "SELECT * FROM questions_jee LEFT OUTER JOIN answers_jee ON questions_jee.question_id = answers_jee.question_id where questions_jee.test_id=" + quote(str) + " and questions_jee.subject_name=" + quote(str2);
        }
        if (str3.equalsIgnoreCase("series")) {
            str4 = "SELECT * FROM questions_test_series LEFT OUTER JOIN answers_test_series ON questions_test_series.question_id = answers_test_series.question_id where questions_test_series.test_id=" + quote(str) + " and questions_test_series.subject_name=" + quote(str2);
        }
        if (str3.equalsIgnoreCase("medishikhar")) {
            str4 = "SELECT * FROM questions_medishikhar LEFT OUTER JOIN answers_medishikhar ON questions_medishikhar.question_id = answers_medishikhar.question_id where questions_medishikhar.test_id=" + quote(str) + " and questions_medishikhar.subject_name=" + quote(str2);
        }
        // The same type string also picks the column mapping below, because medishikhar rows are
        // one column wider.
        Cursor rawQuery = getWritableDatabase().rawQuery(str4, null);
        if (rawQuery.moveToNext()) {
            do {
                QuestionItem questionItem = new QuestionItem();
                if (str3.equalsIgnoreCase("medishikhar")) {
                    // Medishikhar questions carry section at index 33, so the answers columns
                    // start at 34. That puts option_value at 34 + 3 = 37 and answer_type at 34 + 6
                    // = 40.
                    questionItem.questionId = rawQuery.getString(0);
                    questionItem.questionNumber = rawQuery.getString(3);
                    questionItem.section = rawQuery.getString(33);
                    questionItem.optionValue = rawQuery.getString(37);
                    questionItem.answerType = rawQuery.getString(40);
                } else {
                    // For the other five types the questions columns end with subject_name at
                    // index 32, so answers start at 33. That puts option_value at 36 and
                    // answer_type at 39, and section is left unset.
                    questionItem.questionId = rawQuery.getString(0);
                    questionItem.questionNumber = rawQuery.getString(3);
                    questionItem.optionValue = rawQuery.getString(36);
                    questionItem.answerType = rawQuery.getString(39);
                }
                arrayList.add(questionItem);
            } while (rawQuery.moveToNext());
        }
        return arrayList;
    }

    public final ArrayList getJeeQuestions(String str) {
        ArrayList arrayList = new ArrayList();
        // Uses the same mapping as the aits reader, on the jee pair. Every question of the test is
        // listed, answered or not, one item per question.
        Cursor rawQuery = getWritableDatabase().rawQuery("SELECT * FROM questions_jee LEFT OUTER JOIN answers_jee ON questions_jee.question_id = answers_jee.question_id where questions_jee.test_id=" + quote(str), null);
        if (rawQuery.moveToNext()) {
            do {
                QuestionItem questionItem = new QuestionItem();
                questionItem.questionId = rawQuery.getString(0);
                questionItem.questionNumber = rawQuery.getString(3);
                questionItem.questionTitle = rawQuery.getString(4);
                questionItem.questionType = rawQuery.getString(5);
                arrayList.add(questionItem);
            } while (rawQuery.moveToNext());
        }
        return arrayList;
    }

    public final ArrayList getMedishikharQuestionsBySection(String str, String str2, String str3) {
        ArrayList arrayList = new ArrayList();
        // Narrows the medishikhar join to one subject and one section of a test. The arguments run
        // test id, subject, then section, and the index mapping matches the medishikhar branch of
        // getQuestionsBySubject.
        Cursor rawQuery = getWritableDatabase().rawQuery("SELECT * FROM questions_medishikhar LEFT OUTER JOIN answers_medishikhar ON questions_medishikhar.question_id = answers_medishikhar.question_id where questions_medishikhar.test_id=" + quote(str) + " and questions_medishikhar.subject_name=" + quote(str2) + " and questions_medishikhar.section=" + quote(str3), null);
        if (rawQuery.moveToNext()) {
            do {
                QuestionItem questionItem = new QuestionItem();
                questionItem.questionId = rawQuery.getString(0);
                questionItem.questionNumber = rawQuery.getString(3);
                questionItem.section = rawQuery.getString(33);
                questionItem.optionValue = rawQuery.getString(37);
                questionItem.answerType = rawQuery.getString(40);
                arrayList.add(questionItem);
            } while (rawQuery.moveToNext());
        }
        return arrayList;
    }
    public final ArrayList getSections(String str, String str2) {
        // Unlike most methods here, the subject comes first and the test id second. Distinct
        // section values come back sorted ascending as text, for example "A", "B", "C". A subject
        // without questions gives an empty list.
        String raw = "SELECT distinct(section) FROM questions_medishikhar where questions_medishikhar.test_id=" + quote(str2) + " and  questions_medishikhar.subject_name=" + quote(str) + " order by section asc";
       ArrayList arrayList= new ArrayList();
        Cursor rawQuery = getWritableDatabase().rawQuery(raw,null);
        if (rawQuery.moveToNext()) {
            do {
                // The list holds plain Strings, not model objects. A NULL section is added as a
                // null element.
                arrayList.add(rawQuery.getString(0));

            } while (rawQuery.moveToNext());
        }

        return arrayList;
    }

    public final ArrayList getTableAnswers(String str, String str2) {
        ArrayList arrayList = new ArrayList();
        // Only question_id and question_type come from the questions side, and answers.* follows
        // from index 2. So the answer's test_id is at 3, option_value at 5, ideal_time at 6,
        // answer_type at 8, error_type at 9 and error_description at 10. The second argument
        // filters on questions.test_type.
        Cursor rawQuery = getWritableDatabase().rawQuery("SELECT questions.question_id,questions.question_type , answers.*  FROM questions LEFT OUTER JOIN answers ON questions.question_id = answers.question_id where questions.test_id=" + quote(str) + " and questions.test_type=" + quote(str2), null);
        if (rawQuery.moveToNext()) {
            do {
                AnswerRecord answerRecord = new AnswerRecord();
                answerRecord.questionId = rawQuery.getString(0);
                answerRecord.questionType = rawQuery.getString(1);
                // For an unanswered question every answers column is NULL. testId, optionValue and
                // the other answer fields come back null, while questionId and questionType are
                // still filled.
                answerRecord.testId = rawQuery.getString(3);
                answerRecord.optionValue = rawQuery.getString(5);
                answerRecord.idealTime = rawQuery.getString(6);
                answerRecord.answerType = rawQuery.getString(8);
                answerRecord.errorType = rawQuery.getString(9);
                answerRecord.errorDescription = rawQuery.getString(10);
                arrayList.add(answerRecord);
            } while (rawQuery.moveToNext());
        }
        return arrayList;
    }

    public final ArrayList getAnswersByTestType(String str, String str2) {
        ArrayList arrayList = new ArrayList();
        String str3 = "";
        if (str2.equalsIgnoreCase("aits")) {
            // Uses the same record mapping as getTableAnswers, on a typed table pair with
            // test_type fixed to 'test'. The arguments are the test id and the test type name.
            str3 = "SELECT questions_aits.question_id,questions_aits.question_type , answers_aits.*  FROM questions_aits LEFT OUTER JOIN answers_aits ON questions_aits.question_id = answers_aits.question_id where questions_aits.test_id=" + quote(str) + " and questions_aits.test_type='" + "test" + "'";
        }
        if (str2.equalsIgnoreCase("achiv")) {
            str3 = "SELECT questions_achiv.question_id,questions_achiv.question_type , answers_achiv.*  FROM questions_achiv LEFT OUTER JOIN answers_achiv ON questions_achiv.question_id = answers_achiv.question_id where questions_achiv.test_id=" + quote(str) + " and questions_achiv.test_type='" + "test" + "'";
        }
        if (str2.equalsIgnoreCase("challenger")) {
            str3 = "SELECT questions_challenger.question_id,questions_challenger.question_type , answers_challenger.*  FROM questions_challenger LEFT OUTER JOIN answers_challenger ON questions_challenger.question_id = answers_challenger.question_id where questions_challenger.test_id=" + quote(str) + " and questions_challenger.test_type='" + "test" + "'";
        }
        if (str2.equalsIgnoreCase("jee")) {
            str3 = "SELECT questions_jee.question_id,questions_jee.question_type , answers_jee.*  FROM questions_jee LEFT OUTER JOIN answers_jee ON questions_jee.question_id = answers_jee.question_id where questions_jee.test_id=" + quote(str) + " and questions_jee.test_type='" + "test" + "'";
        }
        if (str2.equalsIgnoreCase("series")) {
            str3 = "SELECT questions_test_series.question_id,questions_test_series.question_type , answers_test_series.*  FROM questions_test_series LEFT OUTER JOIN answers_test_series ON questions_test_series.question_id = answers_test_series.question_id where questions_test_series.test_id=" + quote(str) + " and questions_test_series.test_type='" + "test" + "'";
        }
        if (str2.equalsIgnoreCase("medishikhar")) {
            str3 = "SELECT questions_medishikhar.question_id,questions_medishikhar.question_type , answers_medishikhar.*  FROM questions_medishikhar LEFT OUTER JOIN answers_medishikhar ON questions_medishikhar.question_id = answers_medishikhar.question_id where questions_medishikhar.test_id=" + quote(str) + " and questions_medishikhar.test_type='" + "test" + "'";
        }
        // Every typed answers table starts with the same nine columns as the plain answers table,
        // so indices 3 to 10 hold the same answer fields in all six branches.
        Cursor rawQuery = getWritableDatabase().rawQuery(str3, null);
        if (rawQuery.moveToNext()) {
            do {
                AnswerRecord answerRecord = new AnswerRecord();
                answerRecord.questionId = rawQuery.getString(0);
                answerRecord.questionType = rawQuery.getString(1);
                answerRecord.testId = rawQuery.getString(3);
                answerRecord.optionValue = rawQuery.getString(5);
                answerRecord.idealTime = rawQuery.getString(6);
                answerRecord.answerType = rawQuery.getString(8);
                answerRecord.errorType = rawQuery.getString(9);
                answerRecord.errorDescription = rawQuery.getString(10);
                arrayList.add(answerRecord);
            } while (rawQuery.moveToNext());
        }
        return arrayList;
    }

    public final ArrayList getTests() {
        ArrayList arrayList = new ArrayList();
        // Reads every row of the test table. Indices 0 to 5 follow its create statement, from
        // test_id to student_id, and an empty table gives an empty list.
        Cursor rawQuery = getWritableDatabase().rawQuery("SELECT * FROM test", null);
        if (rawQuery.moveToNext()) {
            do {
                PendingSubmission pendingSubmission = new PendingSubmission();
                pendingSubmission.testId = rawQuery.getString(0);
                pendingSubmission.testTimeSpent = rawQuery.getString(1);
                pendingSubmission.testTimeLeft = rawQuery.getString(2);
                pendingSubmission.testTime = rawQuery.getString(3);
                pendingSubmission.subjectName = rawQuery.getString(4);
                pendingSubmission.studentId = rawQuery.getString(5);
                arrayList.add(pendingSubmission);
            } while (rawQuery.moveToNext());
        }
        return arrayList;
    }

    // Columns 0-27 come from questions, the answers columns follow from 28.
    public final QuestionItem getQuestion(int i, int i2, String str) {
        QuestionItem questionItem = new QuestionItem();
        // The int ids are written inside quotes, for example question_id='12'. Because question_id
        // and test_id are declared int(11), SQLite gives them integer affinity and converts the
        // text '12' before comparing, so it matches the stored 12.
        Cursor rawQuery = getWritableDatabase().rawQuery("SELECT * FROM questions LEFT OUTER JOIN answers   ON questions.question_id = answers.question_id where questions.question_id='" + i + "' and questions.test_id='" + i2 + "' and questions.test_type=" + quote(str), null);
        // Only the first matching row is read. When nothing matches, the method still returns a
        // new QuestionItem with its fields at their defaults, so a missing question shows up as
        // unset fields, not as a null result.
        if (rawQuery.moveToNext()) {
            questionItem.questionId = rawQuery.getString(0);
            questionItem.testId = rawQuery.getString(1);
            questionItem.testType = rawQuery.getString(2);
            questionItem.questionTitle = rawQuery.getString(3);
            questionItem.questionType = rawQuery.getString(4);
            questionItem.paragraph = rawQuery.getString(5);
            questionItem.topicId = rawQuery.getString(6);
            questionItem.pvt = rawQuery.getString(7);
            questionItem.nvt = rawQuery.getString(8);
            questionItem.difficulty = rawQuery.getString(9);
            questionItem.option1 = rawQuery.getString(10);
            questionItem.option2 = rawQuery.getString(11);
            questionItem.option3 = rawQuery.getString(12);
            questionItem.option4 = rawQuery.getString(13);
            questionItem.option5 = rawQuery.getString(14);
            questionItem.answerOption = rawQuery.getString(15);
            questionItem.solution = rawQuery.getString(16);
            questionItem.keyTakeaway = rawQuery.getString(17);
            questionItem.linkedVideo = rawQuery.getString(18);
            questionItem.idealTime = rawQuery.getString(19);
            questionItem.isProofReading = rawQuery.getString(20);
            questionItem.status = rawQuery.getString(21);
            questionItem.sort = rawQuery.getString(22);
            questionItem.createdBy = rawQuery.getString(23);
            questionItem.createdAt = rawQuery.getString(24);
            questionItem.updatedBy = rawQuery.getString(25);
            questionItem.updatedAt = rawQuery.getString(26);
            questionItem.questionNumber = rawQuery.getString(27);
            // color is not read from a column; each item found here gets the gray color resource
            // id.
            questionItem.color = R.color.gray;
            questionItem.optionValue = rawQuery.getString(31);
            // answerIdealTime is the answer's ideal_time at 28 + 4 = 32, separate from the
            // question's own ideal_time at 19. Index 33, the answer's question_type, is skipped.
            questionItem.answerIdealTime = rawQuery.getString(32);
            questionItem.answerType = rawQuery.getString(34);
            questionItem.errorType = rawQuery.getString(35);
        }
        return questionItem;
    }

    public final QuestionItem getQuestionBySubject(int i, int i2, String str, String str2) {
        // The arguments run question id, test id, subject name, then test type. The question is
        // matched by id, test and subject, with no filter on test_type. As in getQuestion, a miss
        // returns an item with unset fields.
        QuestionItem questionItem = new QuestionItem();
        String str3 = "";
        if (str2.equalsIgnoreCase("aits")) {
            str3 = "SELECT * FROM questions_aits LEFT OUTER JOIN answers_aits ON questions_aits.question_id = answers_aits.question_id where questions_aits.question_id='" + i + "' and questions_aits.test_id='" + i2 + "' and questions_aits.subject_name=" + quote(str);
        }
        if (str2.equalsIgnoreCase("achiv")) {
            str3 = "SELECT * FROM questions_achiv LEFT OUTER JOIN answers_achiv ON questions_achiv.question_id = answers_achiv.question_id where questions_achiv.question_id='" + i + "' and questions_achiv.test_id='" + i2 + "' and questions_achiv.subject_name=" + quote(str);
        }
        if (str2.equalsIgnoreCase("challenger")) {
            str3 = "SELECT * FROM questions_challenger LEFT OUTER JOIN answers_challenger ON questions_challenger.question_id = answers_challenger.question_id where questions_challenger.question_id='" + i + "' and questions_challenger.test_id='" + i2 + "' and questions_challenger.subject_name=" + quote(str);
        }
        if (str2.equalsIgnoreCase("jee")) {
            str3 = "SELECT * FROM questions_jee LEFT OUTER JOIN answers_jee ON questions_jee.question_id = answers_jee.question_id where questions_jee.question_id='" + i + "' and questions_jee.test_id='" + i2 + "' and questions_jee.subject_name=" + quote(str);
        }
        if (str2.equalsIgnoreCase("series")) {
            str3 = "SELECT * FROM questions_test_series LEFT OUTER JOIN answers_test_series ON questions_test_series.question_id = answers_test_series.question_id where questions_test_series.question_id='" + i + "' and questions_test_series.test_id='" + i2 + "' and questions_test_series.subject_name=" + quote(str);
        }
        if (str2.equalsIgnoreCase("medishikhar")) {
            str3 = "SELECT * FROM questions_medishikhar LEFT OUTER JOIN answers_medishikhar ON questions_medishikhar.question_id = answers_medishikhar.question_id where questions_medishikhar.question_id='" + i + "' and questions_medishikhar.test_id='" + i2 + "' and questions_medishikhar.subject_name=" + quote(str);
        }
        Cursor rawQuery = getWritableDatabase().rawQuery(str3, null);
        // question_id is the primary key of each questions table, so the join yields at most one
        // row here.
        if (rawQuery.moveToNext()) {
            // Indices 0 to 32 follow the typed layout that all six questions tables share,
            // medishikhar included, so this block is common to every type.
            questionItem.questionId = rawQuery.getString(0);
            questionItem.testId = rawQuery.getString(1);
            questionItem.testType = rawQuery.getString(2);
            questionItem.questionNumber = rawQuery.getString(3);
            questionItem.questionTitle = rawQuery.getString(4);
            questionItem.questionType = rawQuery.getString(5);
            questionItem.paragraph = rawQuery.getString(6);
            questionItem.subjectId = rawQuery.getString(7);
            questionItem.subSubjectId = rawQuery.getString(8);
            questionItem.subSubjectName = rawQuery.getString(9);
            questionItem.chapterId = rawQuery.getString(10);
            questionItem.topicId = rawQuery.getString(11);
            questionItem.pvt = rawQuery.getString(12);
            questionItem.nvt = rawQuery.getString(13);
            questionItem.difficulty = rawQuery.getString(14);
            questionItem.option1 = rawQuery.getString(15);
            questionItem.option2 = rawQuery.getString(16);
            questionItem.option3 = rawQuery.getString(17);
            questionItem.option4 = rawQuery.getString(18);
            questionItem.option5 = rawQuery.getString(19);
            questionItem.answerOption = rawQuery.getString(20);
            questionItem.solution = rawQuery.getString(21);
            questionItem.keyTakeaway = rawQuery.getString(22);
            questionItem.linkedVideo = rawQuery.getString(23);
            questionItem.idealTime = rawQuery.getString(24);
            questionItem.isProofReading = rawQuery.getString(25);
            questionItem.status = rawQuery.getString(26);
            questionItem.sort = rawQuery.getString(27);
            questionItem.createdBy = rawQuery.getString(28);
            questionItem.createdAt = rawQuery.getString(29);
            questionItem.updatedBy = rawQuery.getString(30);
            questionItem.updatedAt = rawQuery.getString(31);
            questionItem.subjectName = rawQuery.getString(32);
            // The medishikhar tables carry an extra section column, which shifts the answer columns by one.
            if (str2.equalsIgnoreCase("medishikhar")) {
                questionItem.section = rawQuery.getString(33);
                questionItem.color = R.color.gray;
                questionItem.optionValue = rawQuery.getString(37);
                questionItem.answerIdealTime = rawQuery.getString(38);
                questionItem.answerType = rawQuery.getString(40);
                questionItem.errorType = rawQuery.getString(41);
            } else {
                questionItem.color = R.color.gray;
                questionItem.optionValue = rawQuery.getString(36);
                questionItem.answerIdealTime = rawQuery.getString(37);
                questionItem.answerType = rawQuery.getString(39);
                questionItem.errorType = rawQuery.getString(40);
            }
        }
        return questionItem;
    }

    public final QuestionItem getMedishikharQuestion(int i, int i2, String str, String str2) {
        QuestionItem questionItem = new QuestionItem();
        // Loads one medishikhar question by id, test, subject and section. Its mapping matches the
        // medishikhar branch of getQuestionBySubject, and a miss returns an item with unset
        // fields.
        Cursor rawQuery = getWritableDatabase().rawQuery("SELECT * FROM questions_medishikhar LEFT OUTER JOIN answers_medishikhar ON questions_medishikhar.question_id = answers_medishikhar.question_id where questions_medishikhar.question_id='" + i + "' and questions_medishikhar.test_id='" + i2 + "' and questions_medishikhar.subject_name=" + quote(str) + " and" + " questions_medishikhar.section=" + quote(str2), null);
        if (rawQuery.moveToNext()) {
            questionItem.questionId = rawQuery.getString(0);
            questionItem.testId = rawQuery.getString(1);
            questionItem.testType = rawQuery.getString(2);
            questionItem.questionNumber = rawQuery.getString(3);
            questionItem.questionTitle = rawQuery.getString(4);
            questionItem.questionType = rawQuery.getString(5);
            questionItem.paragraph = rawQuery.getString(6);
            questionItem.subjectId = rawQuery.getString(7);
            questionItem.subSubjectId = rawQuery.getString(8);
            questionItem.subSubjectName = rawQuery.getString(9);
            questionItem.chapterId = rawQuery.getString(10);
            questionItem.topicId = rawQuery.getString(11);
            questionItem.pvt = rawQuery.getString(12);
            questionItem.nvt = rawQuery.getString(13);
            questionItem.difficulty = rawQuery.getString(14);
            questionItem.option1 = rawQuery.getString(15);
            questionItem.option2 = rawQuery.getString(16);
            questionItem.option3 = rawQuery.getString(17);
            questionItem.option4 = rawQuery.getString(18);
            questionItem.option5 = rawQuery.getString(19);
            questionItem.answerOption = rawQuery.getString(20);
            questionItem.solution = rawQuery.getString(21);
            questionItem.keyTakeaway = rawQuery.getString(22);
            questionItem.linkedVideo = rawQuery.getString(23);
            questionItem.idealTime = rawQuery.getString(24);
            questionItem.isProofReading = rawQuery.getString(25);
            questionItem.status = rawQuery.getString(26);
            questionItem.sort = rawQuery.getString(27);
            questionItem.createdBy = rawQuery.getString(28);
            questionItem.createdAt = rawQuery.getString(29);
            questionItem.updatedBy = rawQuery.getString(30);
            questionItem.updatedAt = rawQuery.getString(31);
            questionItem.subjectName = rawQuery.getString(32);
            // section at 33 exists only in the medishikhar table. Reading it here is what moves
            // the answer fields one index later than in the other typed readers.
            questionItem.section = rawQuery.getString(33);
            questionItem.color = R.color.gray;
            questionItem.optionValue = rawQuery.getString(37);
            questionItem.answerIdealTime = rawQuery.getString(38);
            questionItem.answerType = rawQuery.getString(40);
            questionItem.errorType = rawQuery.getString(41);
        }
        return questionItem;
    }

    // Question ids of answered questions in one medishikhar section.
    public final ArrayList getSectionAnswerIds(String str, String str2, String str3) {
        ArrayList arrayList = new ArrayList();
        // The section filter reads the section saved on the answer row by saveAnswer, not the
        // question's section, so answers saved without a section never match. The arguments run
        // test id, section, then subject, and only answers with a non-empty option_value count.
        Cursor rawQuery = getWritableDatabase().rawQuery("  SELECT answers_medishikhar.test_id, questions_medishikhar.subject_name , answers_medishikhar.question_id FROM answers_medishikhar" + " LEFT OUTER JOIN questions_medishikhar ON questions_medishikhar.question_id = answers_medishikhar.question_id   " + "where  answers_medishikhar.section=" + quote(str2) + " and answers_medishikhar.test_id=" + quote(str) + " and questions_medishikhar.subject_name =" + quote(str3) + " and answers_medishikhar.option_value !=''", null);
        if (rawQuery.moveToNext()) {
            do {
                AnswerRecord answerRecord = new AnswerRecord();
                answerRecord.questionId = rawQuery.getString(2);
                arrayList.add(answerRecord);
            } while (rawQuery.moveToNext());
        }
        return arrayList;
    }

    public final void insertAnswer(AnswerRecord answerRecord) {
        // Writes one answer to the plain answers table. replace removes any row with the same
        // question_id key and inserts this one, so answering again overwrites the earlier answer.
        // The key is question_id alone, so the same id in two tests shares one row.
        SQLiteDatabase writableDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("question_id", answerRecord.questionId);
        contentValues.put("test_id", answerRecord.testId);
        contentValues.put("option_value", answerRecord.optionValue);
        contentValues.put("ideal_time", answerRecord.idealTime);
        contentValues.put("question_type", answerRecord.questionType);
        contentValues.put("answer_type", answerRecord.answerType);
        contentValues.put("type", answerRecord.type);
        contentValues.put("error_type", answerRecord.errorType);
        contentValues.put("error_description", answerRecord.errorDescription);
        // type is declared int NOT NULL, so a null type breaks the constraint. In that case
        // replace returns -1 instead of throwing, and the return value is dropped here.
        writableDatabase.replace("answers", (String) null, contentValues);
        // Once the handle is closed, the next getWritableDatabase call on this helper opens a new
        // one.
        writableDatabase.close();

    }

    public final void saveAnswer(AnswerRecord answerRecord, String str) {
        // Puts the same values as insertAnswer but routes them to the typed answers table named by
        // the second argument, with "series" going to answers_test_series. A type with no branch
        // writes nothing but still closes the handle.
        SQLiteDatabase writableDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("question_id", answerRecord.questionId);
        contentValues.put("test_id", answerRecord.testId);
        contentValues.put("option_value", answerRecord.optionValue);
        contentValues.put("ideal_time", answerRecord.idealTime);
        contentValues.put("question_type", answerRecord.questionType);
        contentValues.put("answer_type", answerRecord.answerType);
        contentValues.put("type", answerRecord.type);
        contentValues.put("error_type", answerRecord.errorType);
        contentValues.put("error_description", answerRecord.errorDescription);
        if (str.equalsIgnoreCase("aits")) {
            writableDatabase.replace("answers_aits", (String) null, contentValues);
        }
        if (str.equalsIgnoreCase("achiv")) {
            writableDatabase.replace("answers_achiv", (String) null, contentValues);
        }
        if (str.equalsIgnoreCase("medishikhar")) {
            // section is added only here because the other answers tables have no section column.
            // Putting an unknown column would make their replace fail.
            contentValues.put("section", answerRecord.section);
            writableDatabase.replace("answers_medishikhar", (String) null, contentValues);
        }
        if (str.equalsIgnoreCase("challenger")) {
            writableDatabase.replace("answers_challenger", (String) null, contentValues);
        }
        if (str.equalsIgnoreCase("jee")) {
            writableDatabase.replace("answers_jee", (String) null, contentValues);
        }
        if (str.equalsIgnoreCase("series")) {
            writableDatabase.replace("answers_test_series", (String) null, contentValues);
        }
        writableDatabase.close();
    }

    @Override
    public final void onCreate(SQLiteDatabase sQLiteDatabase) {
        // The plain questions table has 28 columns and ends with question_number at index 27.
        // getQuestion and getTestQuestions read by these positions, so a column inserted in the
        // middle or reordered shifts every index after it.
        sQLiteDatabase.execSQL("create table IF NOT EXISTS questions(`question_id` int(11) PRIMARY KEY NOT NULL ,  `test_id` int(11) NOT NULL,  `test_type` varchar(10) DEFAULT NULL,  `question_title` text NOT NULL,  `question_type` varchar(255) NOT NULL,  `paragraph` text,  `topic_id` text,  `pvt` int(11) NOT NULL,  `nvt` int(11) NOT NULL,  `difficulty` int(11) NOT NULL,  `options1` text,`options2` text,`options3` text,`options4` text,`options5` text,  `answer_option` text,  `solution` text,  `key_takeaway` text,  `linked_video` text,  `ideal_time` time DEFAULT NULL,  `is_proof_reading` varchar(5) NOT NULL DEFAULT 'no',  `status` tinyint(1) NOT NULL,  `sort` int(11) NOT NULL,  `created_by` int(11) NOT NULL,  `created_at` date NOT NULL,  `updated_by` int(11) NOT NULL,  `updated_at` int(11) NOT NULL, `question_number` int(11) NOT NULL)");
        // The answers columns run question_id, test_id, type, option_value, ideal_time,
        // question_type, answer_type, error_type, error_description. Every reader adds these
        // offsets, 0 to 8, to the index where its questions columns end.
        sQLiteDatabase.execSQL("create table IF NOT EXISTS answers(`question_id` int(11) PRIMARY KEY NOT NULL, `test_id` int(11) NOT NULL, `type` int(11) NOT NULL, `option_value` text, `ideal_time` int(11), `question_type` varchar(25), `answer_type` varchar(30) DEFAULT NULL, `error_type` varchar(30), `error_description` varchar(255))");
        // Holds one row per video_id, which is what deleteVideo matches on.
        sQLiteDatabase.execSQL("create table IF NOT EXISTS video_list(`video_id` int(11) PRIMARY KEY NOT NULL,`video_title` varchar(255), `video_description` varchar(255) , `video_path` varchar(255))");
        // Holds one row per test_id with its timing fields and student id stored as text. getTests
        // reads these six columns in this order.
        sQLiteDatabase.execSQL("create table IF NOT EXISTS test(`test_id` int(11) PRIMARY KEY NOT NULL,`test_time_spent` varchar(50),`test_time_left` varchar(50),`test_time` varchar(50),`subject_name` varchar(255),`student_id` varchar(10))");
        // SQLite ignores lengths such as varchar(30) or int(11), so values are not truncated. The
        // type name only sets affinity: names containing int give integer affinity, and varchar or
        // text give text affinity.
        sQLiteDatabase.execSQL("create table IF NOT EXISTS answers_aits(`question_id` int(11) PRIMARY KEY NOT NULL, `test_id` int(11) NOT NULL, `type` int(11) NOT NULL, `option_value` text, `ideal_time` int(11), `question_type` varchar(25), `answer_type` varchar(30) DEFAULT NULL, `error_type` varchar(30), `error_description` varchar)");
        // The typed questions layout has 33 columns, with ques_number at 3, the subject and
        // chapter ids from 7 to 10, and subject_name last at 32. The jee, series, achiv and
        // challenger tables repeat it column for column.
        sQLiteDatabase.execSQL("create table IF NOT EXISTS questions_aits(`question_id` int(11) PRIMARY KEY NOT NULL ,  `test_id` int(11) NOT NULL,  `test_type` varchar(10) DEFAULT NULL,  `ques_number` int(11) NOT NULL,  `question_title` text NOT NULL,  `question_type` varchar(255) NOT NULL,  `paragraph` text,  `subject_id` text,  `sub_subject_id` text,  `sub_subject_name` text,  `chapter_id` text,  `topic_id` text,  `pvt` int(11) NOT NULL,  `nvt` int(11) NOT NULL,  `difficulty` int(11) NOT NULL,  `options1` text,`options2` text,`options3` text,`options4` text,`options5` text,  `answer_option` text,  `solution` text,  `key_takeaway` text,  `linked_video` text,  `ideal_time` time DEFAULT NULL,  `is_proof_reading` varchar(5) NOT NULL DEFAULT 'no',  `status` tinyint(1) NOT NULL,  `sort` int(11) NOT NULL,  `created_by` int(11) NOT NULL,  `created_at` date NOT NULL,  `updated_by` int(11) NOT NULL,  `updated_at` int(11) NOT NULL,  `subject_name` text)");
        // Keyed by sm_id, with a page_number kept as text of up to 10 characters as declared.
        sQLiteDatabase.execSQL("create table IF NOT EXISTS study_material_history(`sm_id` int(11) PRIMARY KEY NOT NULL,`page_number` varchar(10))");
        sQLiteDatabase.execSQL("create table IF NOT EXISTS answers_jee(`question_id` int(11) PRIMARY KEY NOT NULL, `test_id` int(11) NOT NULL, `type` int(11) NOT NULL, `option_value` text, `ideal_time` int(11), `question_type` varchar(25), `answer_type` varchar(30) DEFAULT NULL, `error_type` varchar(30), `error_description` varchar)");
        sQLiteDatabase.execSQL("create table IF NOT EXISTS questions_jee(`question_id` int(11) PRIMARY KEY NOT NULL ,  `test_id` int(11) NOT NULL,  `test_type` varchar(10) DEFAULT NULL,  `ques_number` int(11) NOT NULL,  `question_title` text NOT NULL,  `question_type` varchar(255) NOT NULL,  `paragraph` text,  `subject_id` text,  `sub_subject_id` text,  `sub_subject_name` text,  `chapter_id` text,  `topic_id` text,  `pvt` int(11) NOT NULL,  `nvt` int(11) NOT NULL,  `difficulty` int(11) NOT NULL,  `options1` text,`options2` text,`options3` text,`options4` text,`options5` text,  `answer_option` text,  `solution` text,  `key_takeaway` text,  `linked_video` text,  `ideal_time` time DEFAULT NULL,  `is_proof_reading` varchar(5) NOT NULL DEFAULT 'no',  `status` tinyint(1) NOT NULL,  `sort` int(11) NOT NULL,  `created_by` int(11) NOT NULL,  `created_at` date NOT NULL,  `updated_by` int(11) NOT NULL,  `updated_at` int(11) NOT NULL,  `subject_name` text)");
        // answers_medishikhar adds section as a tenth column, at offset 9 from the start of the
        // answers columns.
        sQLiteDatabase.execSQL("create table IF NOT EXISTS answers_medishikhar(`question_id` int(11) PRIMARY KEY NOT NULL, `test_id` int(11) NOT NULL, `type` int(11) NOT NULL, `option_value` text, `ideal_time` int(11), `question_type` varchar(25), `answer_type` varchar(30) DEFAULT NULL, `error_type` varchar(30), `error_description` varchar, `section` varchar(1))");
        // questions_medishikhar adds section after subject_name, at index 33. That one extra
        // column is why its answers columns start at 34, not 33.
        sQLiteDatabase.execSQL("create table IF NOT EXISTS questions_medishikhar(`question_id` int(11) PRIMARY KEY NOT NULL ,  `test_id` int(11) NOT NULL,  `test_type` varchar(10) DEFAULT NULL,  `ques_number` int(11) NOT NULL,  `question_title` text NOT NULL,  `question_type` varchar(255) NOT NULL,  `paragraph` text,  `subject_id` text,  `sub_subject_id` text,  `sub_subject_name` text,  `chapter_id` text,  `topic_id` text,  `pvt` int(11) NOT NULL,  `nvt` int(11) NOT NULL,  `difficulty` int(11) NOT NULL,  `options1` text,`options2` text,`options3` text,`options4` text,`options5` text,  `answer_option` text,  `solution` text,  `key_takeaway` text,  `linked_video` text,  `ideal_time` time DEFAULT NULL,  `is_proof_reading` varchar(5) NOT NULL DEFAULT 'no',  `status` tinyint(1) NOT NULL,  `sort` int(11) NOT NULL,  `created_by` int(11) NOT NULL,  `created_at` date NOT NULL,  `updated_by` int(11) NOT NULL,  `updated_at` int(11) NOT NULL,  `subject_name` text,  `section` varchar(1))");
        sQLiteDatabase.execSQL("create table IF NOT EXISTS answers_test_series(`question_id` int(11) PRIMARY KEY NOT NULL, `test_id` int(11) NOT NULL, `type` int(11) NOT NULL, `option_value` text, `ideal_time` int(11), `question_type` varchar(25), `answer_type` varchar(30) DEFAULT NULL, `error_type` varchar(30), `error_description` varchar)");
        sQLiteDatabase.execSQL("create table IF NOT EXISTS questions_test_series(`question_id` int(11) PRIMARY KEY NOT NULL ,  `test_id` int(11) NOT NULL,  `test_type` varchar(10) DEFAULT NULL,  `ques_number` int(11) NOT NULL,  `question_title` text NOT NULL,  `question_type` varchar(255) NOT NULL,  `paragraph` text,  `subject_id` text,  `sub_subject_id` text,  `sub_subject_name` text,  `chapter_id` text,  `topic_id` text,  `pvt` int(11) NOT NULL,  `nvt` int(11) NOT NULL,  `difficulty` int(11) NOT NULL,  `options1` text,`options2` text,`options3` text,`options4` text,`options5` text,  `answer_option` text,  `solution` text,  `key_takeaway` text,  `linked_video` text,  `ideal_time` time DEFAULT NULL,  `is_proof_reading` varchar(5) NOT NULL DEFAULT 'no',  `status` tinyint(1) NOT NULL,  `sort` int(11) NOT NULL,  `created_by` int(11) NOT NULL,  `created_at` date NOT NULL,  `updated_by` int(11) NOT NULL,  `updated_at` int(11) NOT NULL,  `subject_name` text)");
        // The achiv and challenger tables have the jee layout, which their readers above assume.
        sQLiteDatabase.execSQL("create table IF NOT EXISTS answers_achiv(`question_id` int(11) PRIMARY KEY NOT NULL, `test_id` int(11) NOT NULL, `type` int(11) NOT NULL, `option_value` text, `ideal_time` int(11), `question_type` varchar(25), `answer_type` varchar(30) DEFAULT NULL, `error_type` varchar(30), `error_description` varchar)");
        sQLiteDatabase.execSQL("create table IF NOT EXISTS questions_achiv(`question_id` int(11) PRIMARY KEY NOT NULL ,  `test_id` int(11) NOT NULL,  `test_type` varchar(10) DEFAULT NULL,  `ques_number` int(11) NOT NULL,  `question_title` text NOT NULL,  `question_type` varchar(255) NOT NULL,  `paragraph` text,  `subject_id` text,  `sub_subject_id` text,  `sub_subject_name` text,  `chapter_id` text,  `topic_id` text,  `pvt` int(11) NOT NULL,  `nvt` int(11) NOT NULL,  `difficulty` int(11) NOT NULL,  `options1` text,`options2` text,`options3` text,`options4` text,`options5` text,  `answer_option` text,  `solution` text,  `key_takeaway` text,  `linked_video` text,  `ideal_time` time DEFAULT NULL,  `is_proof_reading` varchar(5) NOT NULL DEFAULT 'no',  `status` tinyint(1) NOT NULL,  `sort` int(11) NOT NULL,  `created_by` int(11) NOT NULL,  `created_at` date NOT NULL,  `updated_by` int(11) NOT NULL,  `updated_at` int(11) NOT NULL,  `subject_name` text)");
        sQLiteDatabase.execSQL("create table IF NOT EXISTS answers_challenger(`question_id` int(11) PRIMARY KEY NOT NULL, `test_id` int(11) NOT NULL, `type` int(11) NOT NULL, `option_value` text, `ideal_time` int(11), `question_type` varchar(25), `answer_type` varchar(30) DEFAULT NULL, `error_type` varchar(30), `error_description` varchar)");
        sQLiteDatabase.execSQL("create table IF NOT EXISTS questions_challenger(`question_id` int(11) PRIMARY KEY NOT NULL ,  `test_id` int(11) NOT NULL,  `test_type` varchar(10) DEFAULT NULL,  `ques_number` int(11) NOT NULL,  `question_title` text NOT NULL,  `question_type` varchar(255) NOT NULL,  `paragraph` text,  `subject_id` text,  `sub_subject_id` text,  `sub_subject_name` text,  `chapter_id` text,  `topic_id` text,  `pvt` int(11) NOT NULL,  `nvt` int(11) NOT NULL,  `difficulty` int(11) NOT NULL,  `options1` text,`options2` text,`options3` text,`options4` text,`options5` text,  `answer_option` text,  `solution` text,  `key_takeaway` text,  `linked_video` text,  `ideal_time` time DEFAULT NULL,  `is_proof_reading` varchar(5) NOT NULL DEFAULT 'no',  `status` tinyint(1) NOT NULL,  `sort` int(11) NOT NULL,  `created_by` int(11) NOT NULL,  `created_at` date NOT NULL,  `updated_by` int(11) NOT NULL,  `updated_at` int(11) NOT NULL,  `subject_name` text)");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase sQLiteDatabase, int i, int i2) {
        // The helper is built with version 8, so every upgrade passes this test and the
        // listed tables are dropped and rebuilt empty. video_list, study_material_history,
        // questions_medishikhar and answers_medishikhar are not dropped. onCreate uses IF NOT
        // EXISTS, so those four keep their rows and their old column layout.
        if (2 < i2) {
            sQLiteDatabase.execSQL("DROP TABLE IF EXISTS questions");
            sQLiteDatabase.execSQL("DROP TABLE IF EXISTS answers");
            sQLiteDatabase.execSQL("DROP TABLE IF EXISTS questions_aits");
            sQLiteDatabase.execSQL("DROP TABLE IF EXISTS answers_aits");
            sQLiteDatabase.execSQL("DROP TABLE IF EXISTS test");
            sQLiteDatabase.execSQL("DROP TABLE IF EXISTS questions_jee");
            sQLiteDatabase.execSQL("DROP TABLE IF EXISTS answers_jee");
            sQLiteDatabase.execSQL("DROP TABLE IF EXISTS questions_test_series");
            sQLiteDatabase.execSQL("DROP TABLE IF EXISTS answers_test_series");
            sQLiteDatabase.execSQL("DROP TABLE IF EXISTS questions_achiv");
            sQLiteDatabase.execSQL("DROP TABLE IF EXISTS answers_achiv");
            sQLiteDatabase.execSQL("DROP TABLE IF EXISTS questions_challenger");
            sQLiteDatabase.execSQL("DROP TABLE IF EXISTS answers_challenger");
            // The framework runs onUpgrade inside a transaction and records the new version only
            // after it returns. An exception here therefore leaves the old tables and the old
            // version in place.
            onCreate(sQLiteDatabase);
        }
    }
    public final void insertTest(PendingSubmission pendingSubmission) {
        // Uses insert, not replace. A second row with a test_id already stored breaks the primary
        // key, so insert returns -1 instead of throwing and the first row is left unchanged.
        SQLiteDatabase writableDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("test_id", pendingSubmission.testId);
        contentValues.put("test_time_spent", pendingSubmission.testTimeSpent);
        contentValues.put("test_time_left", pendingSubmission.testTimeLeft);
        contentValues.put("test_time", pendingSubmission.testTime);
        contentValues.put("subject_name", pendingSubmission.subjectName);
        contentValues.put("student_id", pendingSubmission.studentId);
        writableDatabase.insert("test", (String) null, contentValues);
        writableDatabase.close();
    }


    public final void insertQuestion(QuestionItem questionItem) {
        // Writes to the plain questions table with insert, so a question_id already stored is not
        // overwritten and the failure branch below logs it. topic_id is not put and stays NULL.
        SQLiteDatabase writableDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("question_id", questionItem.questionId);
        contentValues.put("test_id", questionItem.testId);
        contentValues.put("test_type", questionItem.testType);
        contentValues.put("question_title", questionItem.questionTitle);
        contentValues.put("question_type", questionItem.questionType);
        contentValues.put("paragraph", questionItem.paragraph);
        contentValues.put("pvt", questionItem.pvt);
        contentValues.put("nvt", questionItem.nvt);
        contentValues.put("difficulty", questionItem.difficulty);
        contentValues.put("options1", questionItem.option1);
        contentValues.put("options2", questionItem.option2);
        contentValues.put("options3", questionItem.option3);
        contentValues.put("options4", questionItem.option4);
        contentValues.put("options5", questionItem.option5);
        contentValues.put("answer_option", questionItem.answerOption);
        contentValues.put("solution", questionItem.solution);
        contentValues.put("key_takeaway", questionItem.keyTakeaway);
        contentValues.put("linked_video", questionItem.linkedVideo);
        contentValues.put("ideal_time", questionItem.idealTime);
        contentValues.put("is_proof_reading", questionItem.isProofReading);
        contentValues.put("status", questionItem.status);
        contentValues.put("sort", questionItem.sort);
        contentValues.put("created_by", questionItem.createdBy);
        contentValues.put("created_at", questionItem.createdAt);
        contentValues.put("updated_by", questionItem.updatedBy);
        contentValues.put("updated_at", questionItem.updatedAt);
        contentValues.put("question_number", questionItem.questionNumber);


        // insert returns the new row id, or -1 when a constraint or other SQL error stops the
        // write. A null in a NOT NULL column such as question_title, pvt or created_at also ends
        // up in the -1 branch.
        long insert = writableDatabase.insert("questions", null, contentValues);
        if (insert == -1) {
            Log.e("DB Insert", "Insertion failed for question ID: " + questionItem.questionId);
        } else {
            Log.d("DB Insert", "Data inserted successfully for question ID: " + questionItem.questionId);

        }

        writableDatabase.close();
    }


    public final void saveQuestion(QuestionItem questionItem, String str) {
        // Writes one question to the typed table for the given type with replace, so a repeated
        // question_id overwrites the stored question. topic_id is not put here either.
        SQLiteDatabase writableDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();

        // The typed tables name the number column ques_number, while the plain table uses
        // question_number, so this key differs from insertQuestion.
        contentValues.put("ques_number", questionItem.questionNumber);
        contentValues.put("question_id", questionItem.questionId);
        contentValues.put("test_id", questionItem.testId);
        contentValues.put("test_type", questionItem.testType);
        contentValues.put("subject_id", questionItem.subjectId);
        contentValues.put("sub_subject_id", questionItem.subSubjectId);
        contentValues.put("sub_subject_name", questionItem.subSubjectName);
        contentValues.put("chapter_id", questionItem.chapterId);
        contentValues.put("question_title", questionItem.questionTitle);
        contentValues.put("question_type", questionItem.questionType);
        contentValues.put("paragraph", questionItem.paragraph);
        contentValues.put("pvt", questionItem.pvt);
        contentValues.put("nvt", questionItem.nvt);
        contentValues.put("difficulty", questionItem.difficulty);
        contentValues.put("options1", questionItem.option1);
        contentValues.put("options2", questionItem.option2);
        contentValues.put("options3", questionItem.option3);
        contentValues.put("options4", questionItem.option4);
        contentValues.put("options5", questionItem.option5);
        contentValues.put("answer_option", questionItem.answerOption);
        contentValues.put("solution", questionItem.solution);
        contentValues.put("key_takeaway", questionItem.keyTakeaway);
        contentValues.put("linked_video", questionItem.linkedVideo);
        contentValues.put("ideal_time", questionItem.idealTime);
        contentValues.put("is_proof_reading", questionItem.isProofReading);
        contentValues.put("status", questionItem.status);
        contentValues.put("sort", questionItem.sort);
        contentValues.put("created_by", questionItem.createdBy);
        contentValues.put("created_at", questionItem.createdAt);
        contentValues.put("updated_by", questionItem.updatedBy);
        contentValues.put("updated_at", questionItem.updatedAt);


        // subject_name is the last column of every typed questions table and is read back at index
        // 32.
        contentValues.put("subject_name", questionItem.subjectName);
        if (str.equalsIgnoreCase("aits")) {
            writableDatabase.replace("questions_aits", (String) null, contentValues);
        }
        if (str.equalsIgnoreCase("achiv")) {
            writableDatabase.replace("questions_achiv", (String) null, contentValues);
        }
        if (str.equalsIgnoreCase("medishikhar")) {
            // section goes in only on this branch, because only questions_medishikhar has that
            // column.
            contentValues.put("section", questionItem.section);
            writableDatabase.replace("questions_medishikhar", (String) null, contentValues);
        }

        if (str.equalsIgnoreCase("challenger")) {
            writableDatabase.replace("questions_challenger", (String) null, contentValues);
        }
        if (str.equalsIgnoreCase("jee")) {
            writableDatabase.replace("questions_jee", (String) null, contentValues);
        }
        if (str.equalsIgnoreCase("series")) {
            writableDatabase.replace("questions_test_series", (String) null, contentValues);

        }
        // Closes the handle whether or not a branch matched; the next call reopens it through
        // getWritableDatabase.
        writableDatabase.close();
    }

    // Quotes a value as an SQL string literal, escaping embedded quotes; null becomes 'null'.
    private static String quote(String value) {
        // The value is wrapped in single quotes with each inner quote doubled, so it lands in the
        // SQL as one string literal. For example, it's becomes 'it''s' and "42" becomes '42'.
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }
}
