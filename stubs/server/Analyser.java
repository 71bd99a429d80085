// Stand-in for the app's backend, written from the app's requests and the keys its listeners
// read: the Analyser (all-India) tests of a class, with their time windows, syllabus, questions,
// submissions, analysis, solutions and question reports. Nothing here is the real service's logic.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Tables: "analyzer_tests" (analyzer_test_id, class_id, test_name, membership_type, time_duration,
 * instructions, start_date, end_date), "analyzer_questions" (analyzer_question_id,
 * analyzer_test_id, section = the subject's name, chapter and topic names, the correct
 * answer_option, bonus "all"/"attempted"/""), "analyzer_results" (analyzer_result_id, the
 * answerList the app posted) and "analyzer_question_reports" (report_id). A seeded test may carry
 * "window" instead of dates: "open" (today, the whole day), "upcoming" (in two days), "missed"
 * (three days ago) or "past" (two days ago); its start_date and end_date are then set from the
 * server's clock whenever the list is asked for, so the list's tabs fill on any day. The list also
 * carries the JEE Shikhar tests of the class ("jeeshikhar_tests", "jeeshikhar_results") that have
 * both dates.
 */
final class Analyser {
    static final String TESTS = "analyzer_tests";
    static final String QUESTIONS = "analyzer_questions";
    static final String RESULTS = "analyzer_results";
    static final String REPORTS = "analyzer_question_reports";

    /** current_date is read day first, unlike start_date and end_date. */
    static final DateTimeFormatter SERVER_DATE = DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm:ss");

    private final Store store;

    Analyser(StubServer server) {
        this.store = server.store();
        store.table(TESTS, "analyzer_test_id");
        store.table(QUESTIONS, "analyzer_question_id");
        store.table(RESULTS, "analyzer_result_id");
        store.table(REPORTS, "report_id");
        TestFamily.placeWindows(store.table(TESTS).rows(), LocalDateTime.now());

        server.route("getAnalyzerTestList", this::testList);
        server.route("getAnalyzerSyllabus", this::syllabus);
        server.route("getAnalyzerQuestions", this::questions);
        server.route("storeAnalyzer2", this::store);
        server.route("getAnalyzerAnalysis", this::analysis);
        server.route("getAnalyzerSolution", this::solution);
        // The app's one report endpoint: JEE Shikhar, Medishikhar and test-series reports carry
        // their own test id keys (TestFamily); the rest are Analyser reports.
        server.route("updateAnalyzerTestQuestionReport", r -> {
            JsonObject reply = TestFamily.report(store, r);
            return reply != null ? reply : report(r);
        });
    }

    /**
     * {student_id, class_id} -> records[test_name, analyzer_test_id (or jeeshikhar_test_id),
     * subscribed, total_questions, membership_type, time_duration, start_date, end_date,
     * current_date, taken].
     */
    private JsonObject testList(Request r) {
        JsonObject student = ChapterTests.student(store, r.str("student_id"));
        if (student == null) {
            return Json.no("Student not found");
        }
        LocalDateTime now = LocalDateTime.now();
        TestFamily.placeWindows(store.table(TESTS).rows(), now);
        String classId = r.str("class_id").isEmpty() ? Json.str(student, "class_id") : r.str("class_id");
        String subscribed = ChapterTests.paid(student) ? "yes" : "no";
        JsonArray records = new JsonArray();
        listFamily(records, TESTS, QUESTIONS, RESULTS, "analyzer_test_id", classId, student, subscribed, now);
        listFamily(records, "jeeshikhar_tests", "jeeshikhar_questions", "jeeshikhar_results", "jeeshikhar_test_id",
                classId, student, subscribed, now);
        return records.isEmpty() ? Json.no("No test found") : Json.ok("Analyser test list", records);
    }

    private void listFamily(JsonArray records, String tests, String questions, String results, String testKey,
                            String classId, JsonObject student, String subscribed, LocalDateTime now) {
        String studentId = Json.str(student, "student_id");
        for (JsonObject test : store.table(tests).where("class_id", classId)) {
            if (!dated(test, "start_date") || !dated(test, "end_date")) {
                continue;
            }
            String testId = Json.str(test, testKey);
            JsonObject item = Json.pick(test, "test_name", testKey, "membership_type", "time_duration", "start_date", "end_date");
            item.addProperty("subscribed", subscribed);
            item.addProperty("total_questions", String.valueOf(store.table(questions).where(testKey, testId).size()));
            item.addProperty("current_date", now.format(SERVER_DATE));
            item.addProperty("taken", ChapterTests.newest(store, results, studentId, testKey, testId) != null ? "yes" : "no");
            records.add(item);
        }
    }

    static boolean dated(JsonObject row, String key) {
        try {
            LocalDateTime.parse(Json.str(row, key), ChapterTests.TIME);
            return true;
        } catch (DateTimeParseException e) {
            return false;
        }
    }

    /** {analyzer_test_id} -> records.syllabus[subject_name, sub_subject_name, chapter_name], one per chapter. */
    private JsonObject syllabus(Request r) {
        JsonObject test = store.table(TESTS).get(r.str("analyzer_test_id"));
        if (test == null) {
            return Json.no("Test not found");
        }
        Map<String, JsonObject> chapters = new LinkedHashMap<>();
        for (JsonObject q : questions(Json.str(test, "analyzer_test_id"))) {
            JsonObject row = new JsonObject();
            row.addProperty("subject_name", Json.str(q, "section"));
            row.addProperty("sub_subject_name", Json.str(q, "sub_subject_name"));
            row.addProperty("chapter_name", Json.str(q, "chapter_name"));
            chapters.putIfAbsent(row.toString(), row);
        }
        JsonArray syllabus = new JsonArray();
        chapters.values().forEach(syllabus::add);
        JsonObject records = new JsonObject();
        records.add("syllabus", syllabus);
        return Json.ok("Syllabus", records);
    }

    /**
     * {analyzer_test_id, student_id} -> records{analyzer{instructions, time_duration, test_name,
     * total_questions}, questions[...]} in subject order, so that the numbers the app gives them
     * run through the subjects in turn. A paid test needs a paid student.
     */
    private JsonObject questions(Request r) {
        JsonObject test = store.table(TESTS).get(r.str("analyzer_test_id"));
        if (test == null) {
            return Json.no("Test not found");
        }
        JsonObject student = ChapterTests.student(store, r.str("student_id"));
        if (student == null) {
            return Json.no("Student not found");
        }
        if (!ChapterTests.open(test, student)) {
            return Json.no("This test is for subscribed students");
        }
        List<JsonObject> questions = questions(Json.str(test, "analyzer_test_id"));
        JsonObject head = Json.pick(test, "instructions", "time_duration", "test_name");
        head.addProperty("total_questions", String.valueOf(questions.size()));
        JsonArray list = ChapterTests.questionArray(questions, "analyzer_question_id", "analyzer_test_id", "subject_id",
                "section", "sub_subject_id", "sub_subject_name", "chapter_id");
        JsonObject records = new JsonObject();
        records.add("analyzer", head);
        records.add("questions", list);
        return Json.ok("Analyser questions", records);
    }

    /** {analyzer_test_id, student_id, section, times, answerList}: one stored submission. */
    private JsonObject store(Request r) {
        if (store.table(TESTS).get(r.str("analyzer_test_id")) == null) {
            return Json.no("Test not found");
        }
        if (ChapterTests.student(store, r.str("student_id")) == null) {
            return Json.no("Student not found");
        }
        if (!r.has("answerList")) {
            return Json.no("answerList required");
        }
        store.table(RESULTS).insert(ChapterTests.submission(r, "analyzer_test_id"));
        return Json.reply("Y", "Test submitted successfully");
    }

    /** {analyzer_test_id, student_id} -> the newest submission counted by chapter and subject. */
    private JsonObject analysis(Request r) {
        String testId = r.str("analyzer_test_id");
        if (store.table(TESTS).get(testId) == null) {
            return Json.no("Test not found");
        }
        JsonObject result = ChapterTests.newest(store, RESULTS, r.str("student_id"), "analyzer_test_id", testId);
        if (result == null) {
            return Json.no("Test not attempted yet");
        }
        return Json.ok("Analyser analysis", ChapterTests.analysis(questions(testId), "analyzer_question_id",
                ChapterTests.answers(result), Json.str(result, "total_time_spent"),
                q -> group(q, "topic_id", "topic_name"),
                q -> group(q, "chapter_id", "chapter_name"),
                q -> group(q, "subject_id", "section")));
    }

    /**
     * {analyzer_test_id, student_id} -> records{analyzer_result_id, my_analyzer_answer[...],
     * questions[...]}; a reported question carries the newest report of the student.
     */
    private JsonObject solution(Request r) {
        String testId = r.str("analyzer_test_id");
        if (store.table(TESTS).get(testId) == null) {
            return Json.no("Test not found");
        }
        JsonObject result = ChapterTests.newest(store, RESULTS, r.str("student_id"), "analyzer_test_id", testId);
        if (result == null) {
            return Json.no("Test not attempted yet");
        }
        List<JsonObject> questions = questions(testId);
        Map<String, JsonObject> answers = ChapterTests.answers(result);
        String resultId = Json.str(result, "analyzer_result_id");
        JsonArray mine = new JsonArray();
        for (JsonObject q : questions) {
            JsonObject answer = ChapterTests.myAnswer(q, "analyzer_question_id", answers, "analyzer_test_id", testId);
            JsonObject report = null;
            for (JsonObject row : store.table(REPORTS).where("analyzer_student_results", resultId)) {
                if (Json.str(row, "question_id").equals(Json.str(q, "analyzer_question_id"))) {
                    report = row;
                }
            }
            if (report != null) {
                answer.addProperty("report_an_issue", Json.str(report, "report_an_issue"));
                answer.addProperty("report_description", Json.str(report, "report_description"));
            }
            mine.add(answer);
        }
        JsonObject records = new JsonObject();
        records.addProperty("analyzer_result_id", resultId);
        records.add("my_analyzer_answer", mine);
        records.add("questions", ChapterTests.questionArray(questions, "analyzer_question_id"));
        return Json.ok("Analyser solution", records);
    }

    /**
     * {analyzer_test_id, question_id, analyzer_student_results, report_an_issue ("Y" reports, "N"
     * withdraws), report_description, student_id}: the report is kept.
     */
    private JsonObject report(Request r) {
        if (r.str("question_id").isEmpty() || r.str("report_an_issue").isEmpty()) {
            return Json.no("question_id and report_an_issue required");
        }
        if (ChapterTests.student(store, r.str("student_id")) == null) {
            return Json.no("Student not found");
        }
        JsonObject row = Json.pick(r.params, "analyzer_test_id", "student_id", "question_id", "analyzer_student_results",
                "report_an_issue", "report_description");
        row.addProperty("reported_at", LocalDateTime.now().format(ChapterTests.TIME));
        store.table(REPORTS).insert(row);
        return Json.reply("Y", r.str("report_an_issue").equalsIgnoreCase("Y") ? "Issue reported" : "Report withdrawn");
    }

    private List<JsonObject> questions(String testId) {
        return ChapterTests.sorted(store.table(QUESTIONS).where("analyzer_test_id", testId));
    }

    private static String[] group(JsonObject q, String idKey, String nameKey) {
        return new String[]{Json.str(q, idKey), Json.str(q, nameKey)};
    }
}
