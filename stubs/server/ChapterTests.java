// Stand-in for the app's backend, written from the app's requests and the keys its listeners
// read: a chapter's tests and practice sheets (questions with their correct options, submitted
// answers, analysis and solutions counted from those answers). Nothing here is the real service's
// logic.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

/**
 * Tables: "chapter_tests" (test_id; per chapter_id and type, listed by the Study area, plus
 * instructions) and "practice_sheets" (ps_id, the same for sheets); "chapter_questions"
 * (question_id, one table for both, as the app keeps them in one local table: test_type "test"
 * with the test's id or "ps" with the sheet's id in test_id); the submissions "chapter_test_results"
 * (test_result_id) and "ps_results" (ps_result_id), each holding the answerList the app posted. A
 * stored test also counts as viewed in the Study area's "study_view_status", which its lists read as
 * taken. The counting helpers here serve the Analyser area too.
 */
final class ChapterTests {
    static final String TESTS = "chapter_tests";
    static final String SHEETS = "practice_sheets";
    static final String QUESTIONS = "chapter_questions";
    static final String TEST_RESULTS = "chapter_test_results";
    static final String SHEET_RESULTS = "ps_results";
    static final String VIEW_STATUS = "study_view_status";

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** The question keys the app's listeners read besides the id keys and the options. */
    static final String[] QUESTION_KEYS = {"test_type", "question_title", "question_type", "paragraph", "topic_id",
            "pvt", "nvt", "difficulty", "answer_option", "solution", "key_takeaway", "linked_video", "ideal_time",
            "is_proof_reading", "status", "sort", "created_by", "created_at", "updated_by", "updated_at"};

    private final Store store;

    ChapterTests(StubServer server) {
        this.store = server.store();
        store.table(TESTS, "test_id");
        store.table(SHEETS, "ps_id");
        store.table(QUESTIONS, "question_id");
        store.table(TEST_RESULTS, "test_result_id");
        store.table(SHEET_RESULTS, "ps_result_id");

        server.route("getTestQuestions", this::testQuestions);
        server.route("storeTest2", this::storeTest);
        server.route("getTestAnalysis", this::testAnalysis);
        server.route("getTestSolution", this::testSolution);
        server.route("getPSQuestions", this::sheetQuestions);
        server.route("storePS", this::storeSheet);
        server.route("getPSAnalysis", this::sheetAnalysis);
    }

    // ---- chapter tests ----

    /** {test_id, type, student_id} -> records{test{instructions, time_duration, test_name, total_questions}, questions[...]}. */
    private JsonObject testQuestions(Request r) {
        JsonObject test = store.table(TESTS).get(r.str("test_id"));
        if (test == null) {
            return Json.no("Test not found");
        }
        JsonObject student = student(store, r.str("student_id"));
        if (student == null) {
            return Json.no("Student not found");
        }
        if (!open(test, student)) {
            return Json.no("This test is for subscribed students");
        }
        List<JsonObject> questions = questions("test", Json.str(test, "test_id"));
        JsonObject head = Json.pick(test, "instructions", "time_duration", "test_name");
        head.addProperty("total_questions", String.valueOf(questions.size()));
        JsonObject records = new JsonObject();
        records.add("test", head);
        records.add("questions", questionArray(questions, "question_id", "test_id"));
        return Json.ok("Test questions", records);
    }

    /** {test_id, student_id, section, total_time_left, total_duration, total_time_spent, answerList naming the test's questions}. */
    private JsonObject storeTest(Request r) {
        JsonObject test = store.table(TESTS).get(r.str("test_id"));
        if (test == null) {
            return Json.no("Test not found");
        }
        if (student(store, r.str("student_id")) == null) {
            return Json.no("Student not found");
        }
        if (!r.has("answerList")) {
            return Json.no("answerList required");
        }
        JsonObject row = submission(r, "test_id");
        // A sheet naming none of this test's questions is the sheet of another test (a family's
        // queued test of the same id, resent by the connectivity receiver).
        Map<String, JsonObject> answers = answers(row);
        if (questions("test", Json.str(test, "test_id")).stream().noneMatch(q -> answers.containsKey(Json.str(q, "question_id")))) {
            return Json.no("Answers are not of this test");
        }
        store.table(TEST_RESULTS).insert(row);
        markViewed(r.str("student_id"), "test", r.str("test_id"));
        return Json.reply("Y", "Test submitted successfully");
    }

    /** {test_id, student_id} -> the newest submission counted against the correct options, by topic. */
    private JsonObject testAnalysis(Request r) {
        JsonObject test = store.table(TESTS).get(r.str("test_id"));
        if (test == null) {
            return Json.no("Test not found");
        }
        JsonObject result = newest(store, TEST_RESULTS, r.str("student_id"), "test_id", r.str("test_id"));
        if (result == null) {
            return Json.no("Test not attempted yet");
        }
        return Json.ok("Test analysis", analysis(questions("test", Json.str(test, "test_id")), "question_id",
                answers(result), Json.str(result, "total_time_spent"), this::topic, chapterOf(test), subjectOf(test)));
    }

    /** {test_id, student_id} -> records{test{time_duration, test_name}, my_test_answer[...], questions[...]}. */
    private JsonObject testSolution(Request r) {
        JsonObject test = store.table(TESTS).get(r.str("test_id"));
        if (test == null) {
            return Json.no("Test not found");
        }
        JsonObject result = newest(store, TEST_RESULTS, r.str("student_id"), "test_id", r.str("test_id"));
        if (result == null) {
            return Json.no("Test not attempted yet");
        }
        List<JsonObject> questions = questions("test", Json.str(test, "test_id"));
        Map<String, JsonObject> answers = answers(result);
        JsonArray mine = new JsonArray();
        for (JsonObject q : questions) {
            mine.add(myAnswer(q, "question_id", answers, "test_id", Json.str(test, "test_id")));
        }
        JsonObject records = new JsonObject();
        records.add("test", Json.pick(test, "time_duration", "test_name"));
        records.add("my_test_answer", mine);
        records.add("questions", questionArray(questions, "question_id", "test_id"));
        return Json.ok("Test solution", records);
    }

    // ---- practice sheets ----

    /** {ps_id, student_id} -> records{questions[...]} with test_type "ps". */
    private JsonObject sheetQuestions(Request r) {
        JsonObject sheet = store.table(SHEETS).get(r.str("ps_id"));
        if (sheet == null) {
            return Json.no("Practice sheet not found");
        }
        JsonObject student = student(store, r.str("student_id"));
        if (student == null) {
            return Json.no("Student not found");
        }
        if (!open(sheet, student)) {
            return Json.no("This practice sheet is for subscribed students");
        }
        JsonObject records = new JsonObject();
        records.add("questions", questionArray(questions("ps", Json.str(sheet, "ps_id")), "question_id", "test_id"));
        return Json.ok("Practice sheet questions", records);
    }

    /** {ps_id, student_id, section, times, answerList} -> ps_result_id of the stored submission. */
    private JsonObject storeSheet(Request r) {
        if (store.table(SHEETS).get(r.str("ps_id")) == null) {
            return Json.no("Practice sheet not found");
        }
        if (student(store, r.str("student_id")) == null) {
            return Json.no("Student not found");
        }
        if (!r.has("answerList")) {
            return Json.no("answerList required");
        }
        JsonObject row = store.table(SHEET_RESULTS).insert(submission(r, "ps_id"));
        JsonObject reply = Json.reply("Y", "Practice sheet submitted successfully");
        reply.addProperty("ps_result_id", Json.str(row, "ps_result_id"));
        return reply;
    }

    /** {ps_id, ps_result_id, student_id} -> that submission (or the newest) counted by topic. */
    private JsonObject sheetAnalysis(Request r) {
        JsonObject sheet = store.table(SHEETS).get(r.str("ps_id"));
        if (sheet == null) {
            return Json.no("Practice sheet not found");
        }
        JsonObject result = store.table(SHEET_RESULTS).get(r.str("ps_result_id"));
        if (result == null || !Json.str(result, "student_id").equals(r.str("student_id"))
                || !Json.str(result, "ps_id").equals(r.str("ps_id"))) {
            result = newest(store, SHEET_RESULTS, r.str("student_id"), "ps_id", r.str("ps_id"));
        }
        if (result == null) {
            return Json.no("Practice sheet not attempted yet");
        }
        return Json.ok("Practice sheet analysis", analysis(questions("ps", Json.str(sheet, "ps_id")), "question_id",
                answers(result), Json.str(result, "total_time_spent"), this::topic, chapterOf(sheet), subjectOf(sheet)));
    }

    // ---- this area's helpers ----

    private List<JsonObject> questions(String type, String testId) {
        List<JsonObject> rows = store.table(QUESTIONS).find(q -> Json.str(q, "test_type").equals(type)
                && Json.str(q, "test_id").equals(testId));
        rows.sort(Comparator.comparingInt(q -> number(Json.str(q, "sort"))));
        return rows;
    }

    private String[] topic(JsonObject q) {
        String name = Json.str(q, "topic_name");
        return new String[]{Json.str(q, "topic_id"), name.isEmpty() ? "Topic " + Json.str(q, "topic_id") : name};
    }

    /** The chapter a test or sheet belongs to, named from the Study area's "chapters" when it has it. */
    private Function<JsonObject, String[]> chapterOf(JsonObject test) {
        String id = Json.str(test, "chapter_id");
        JsonObject chapter = store.table("chapters").first("chapter_id", id);
        String name = chapter != null ? Json.str(chapter, "chapter_name") : "Chapter " + id;
        return q -> new String[]{id, name};
    }

    private Function<JsonObject, String[]> subjectOf(JsonObject test) {
        JsonObject chapter = store.table("chapters").first("chapter_id", Json.str(test, "chapter_id"));
        String id = chapter != null ? Json.str(chapter, "subject_id") : "";
        JsonObject subject = store.table("subjects").first("subject_id", id);
        String name = subject == null ? "Subject " + id
                : !Json.str(subject, "subject_name").isEmpty() ? Json.str(subject, "subject_name") : Json.str(subject, "display_name");
        return q -> new String[]{id, name};
    }

    private void markViewed(String studentId, String type, String typeId) {
        boolean seen = !store.table(VIEW_STATUS).find(v -> Json.str(v, "student_id").equals(studentId)
                && Json.str(v, "type").equals(type) && Json.str(v, "type_id").equals(typeId)).isEmpty();
        if (!seen) {
            JsonObject row = new JsonObject();
            row.addProperty("student_id", studentId);
            row.addProperty("type", type);
            row.addProperty("type_id", typeId);
            row.addProperty("viewed_at", LocalDateTime.now().format(TIME));
            store.table(VIEW_STATUS).insert(row);
        }
    }

    // ---- helpers shared with the Analyser area ----

    static JsonObject student(Store store, String studentId) {
        return studentId.isEmpty() ? null : store.table(SignIn.STUDENTS).get(studentId);
    }

    static boolean paid(JsonObject student) {
        return Json.str(student, "membership_type").equals("paid");
    }

    /** A free item is open to everyone; a paid one only to a paid student. */
    static boolean open(JsonObject item, JsonObject student) {
        return !Json.str(item, "membership_type").equals("paid") || paid(student);
    }

    /** The stored submission: the request's fields as sent (answerList kept as the app's string) and the time. */
    static JsonObject submission(Request r, String testKey) {
        JsonObject row = Json.pick(r.params, "student_id", testKey, "section", "total_time_left", "total_duration",
                "total_time_spent", "device_id");
        JsonElement list = r.params.get("answerList");
        row.addProperty("answerList", list.isJsonPrimitive() ? list.getAsString() : list.toString());
        row.addProperty("submitted_at", LocalDateTime.now().format(TIME));
        return row;
    }

    /** The student's newest submission of that test, or null. */
    static JsonObject newest(Store store, String table, String studentId, String testKey, String testId) {
        JsonObject found = null;
        for (JsonObject row : store.table(table).where("student_id", studentId)) {
            if (Json.str(row, testKey).equals(testId)) {
                found = row;
            }
        }
        return found;
    }

    /** A submission's answers by question id, parsed from the answerList string the app posted. */
    static Map<String, JsonObject> answers(JsonObject result) {
        Map<String, JsonObject> byId = new LinkedHashMap<>();
        String text = Json.str(result, "answerList");
        if (text.isEmpty()) {
            return byId;
        }
        JsonElement list = JsonParser.parseString(text);
        if (list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                if (e.isJsonObject()) {
                    byId.put(Json.str(e.getAsJsonObject(), "question_id"), e.getAsJsonObject());
                }
            }
        }
        return byId;
    }

    static int number(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The questions as the app reads them: the id keys, the listed keys and options{option_1..5}. */
    static JsonArray questionArray(List<JsonObject> questions, String... idKeys) {
        JsonArray a = new JsonArray();
        for (JsonObject q : questions) {
            JsonObject o = Json.pick(q, idKeys);
            for (String key : QUESTION_KEYS) {
                o.addProperty(key, Json.str(q, key));
            }
            o.add("options", options(q));
            a.add(o);
        }
        return a;
    }

    static JsonObject options(JsonObject q) {
        JsonObject from = q.has("options") && q.get("options").isJsonObject() ? q.getAsJsonObject("options") : q;
        return Json.pick(from, "option_1", "option_2", "option_3", "option_4", "option_5");
    }

    /** One entry of my_<x>_answer: the student's option (or "") for that question. */
    static JsonObject myAnswer(JsonObject q, String idKey, Map<String, JsonObject> answers, String testKey, String testId) {
        String qid = Json.str(q, idKey);
        JsonObject given = answers.get(qid);
        JsonObject o = new JsonObject();
        o.addProperty("question_id", qid);
        o.addProperty("question_type", Json.str(q, "question_type"));
        o.addProperty("ans_option", Json.str(given, "option"));
        o.addProperty(testKey, testId);
        String time = Json.str(given, "question_time");
        o.addProperty("question_time", time.isEmpty() ? "00:00:00" : time);
        String report = Json.str(given, "report_an_issue");
        o.addProperty("report_an_issue", report.isEmpty() ? "N" : report);
        o.addProperty("report_description", Json.str(given, "report_description"));
        o.addProperty("bonus", Json.str(q, "bonus"));
        return o;
    }

    /**
     * R (right), W (wrong) or B (blank), by the rules of the app's solution screens: single equal
     * to the key (or one of several listed keys), integer equal to the key or within "low##high",
     * multiple right when every chosen option is a key.
     */
    static String verdict(JsonObject q, String given) {
        String key = Json.str(q, "answer_option");
        if (given.isEmpty()) {
            return "B";
        }
        switch (Json.str(q, "question_type").toLowerCase(Locale.ROOT)) {
            case "multiple": {
                List<String> keys = List.of(key.split(","));
                for (String option : given.split(",")) {
                    if (!keys.contains(option)) {
                        return "W";
                    }
                }
                return "R";
            }
            case "integer":
            case "numerical":
                if (key.contains("##")) {
                    try {
                        String[] range = key.split("##");
                        float entered = Float.parseFloat(given);
                        return entered >= Float.parseFloat(range[0]) && entered <= Float.parseFloat(range[1]) ? "R" : "W";
                    } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                        return "W";
                    }
                }
                return key.equalsIgnoreCase(given) ? "R" : "W";
            default:
                if (key.contains(",")) {
                    return List.of(key.split(",")).contains(given) ? "R" : "W";
                }
                return key.equalsIgnoreCase(given) ? "R" : "W";
        }
    }

    /** Whether the question's bonus credits this answer: "all" always, "attempted" when answered. */
    static boolean bonus(JsonObject q, String given) {
        String bonus = Json.str(q, "bonus");
        return bonus.equalsIgnoreCase("all") || (bonus.equalsIgnoreCase("attempted") && !given.isEmpty());
    }

    /** One breakdown (topic, chapter or subject): its rows and, per id, its question ids. */
    private static final class Breakdown {
        final Map<String, JsonObject> rows = new LinkedHashMap<>();
        final JsonObject ids = new JsonObject();

        void add(String[] group, String qid, int pvt, int marks, boolean attempted, boolean correct) {
            JsonObject row = rows.computeIfAbsent(group[0], id -> {
                JsonObject o = new JsonObject();
                o.addProperty("id", id);
                o.addProperty("name", group[1]);
                o.addProperty("total_marks", "0");
                o.addProperty("marks", "0");
                o.addProperty("attemped", "0");
                o.addProperty("correct_ques", "0");
                ids.add(id, new JsonArray());
                return o;
            });
            ids.getAsJsonArray(group[0]).add(qid);
            bump(row, "total_marks", pvt);
            bump(row, "marks", marks);
            bump(row, "attemped", attempted ? 1 : 0);
            bump(row, "correct_ques", correct ? 1 : 0);
        }

        JsonArray names() {
            JsonArray a = new JsonArray();
            rows.values().forEach(a::add);
            return a;
        }

        private static void bump(JsonObject row, String key, int by) {
            row.addProperty(key, String.valueOf(number(Json.str(row, key)) + by));
        }
    }

    /**
     * The analysis every test family's listeners read: per-question verdicts in total_correct_ques,
     * total_incorrect_ques, total_not_attempt and total_bonus_ans (each [{question_id: option}] or
     * []), the counts and marks, and the topic, chapter and subject breakdowns (name arrays plus
     * the question ids under each id).
     */
    static JsonObject analysis(List<JsonObject> questions, String idKey, Map<String, JsonObject> answers, String timeSpent,
                               Function<JsonObject, String[]> topicOf, Function<JsonObject, String[]> chapterOf,
                               Function<JsonObject, String[]> subjectOf) {
        JsonObject correct = new JsonObject();
        JsonObject incorrect = new JsonObject();
        JsonObject blank = new JsonObject();
        JsonObject bonusAnswers = new JsonObject();
        Breakdown topics = new Breakdown();
        Breakdown chapters = new Breakdown();
        Breakdown subjects = new Breakdown();
        int attempted = 0;
        int testMarks = 0;
        int positive = 0;
        int negative = 0;
        int bonusMarks = 0;
        for (JsonObject q : questions) {
            String qid = Json.str(q, idKey);
            String given = Json.str(answers.get(qid), "option");
            int pvt = number(Json.str(q, "pvt"));
            int nvt = number(Json.str(q, "nvt"));
            testMarks += pvt;
            String verdict = verdict(q, given);
            int marks;
            if (bonus(q, given)) {
                bonusAnswers.addProperty(qid, given);
                bonusMarks += pvt;
                marks = pvt;
            } else if (verdict.equals("R")) {
                correct.addProperty(qid, given);
                positive += pvt;
                marks = pvt;
            } else if (verdict.equals("W")) {
                incorrect.addProperty(qid, given);
                negative += nvt;
                marks = -nvt;
            } else {
                blank.addProperty(qid, "");
                marks = 0;
            }
            boolean answered = !given.isEmpty();
            if (answered) {
                attempted++;
            }
            boolean right = verdict.equals("R") && !bonus(q, given);
            topics.add(topicOf.apply(q), qid, pvt, marks, answered, right);
            chapters.add(chapterOf.apply(q), qid, pvt, marks, answered, right);
            subjects.add(subjectOf.apply(q), qid, pvt, marks, answered, right);
        }
        JsonObject o = new JsonObject();
        o.add("total_correct_ques", wrap(correct));
        o.add("total_incorrect_ques", wrap(incorrect));
        o.add("total_not_attempt", wrap(blank));
        o.add("total_bonus_ans", wrap(bonusAnswers));
        o.addProperty("total_questions", String.valueOf(questions.size()));
        o.addProperty("total_attempted_ques", String.valueOf(attempted));
        o.addProperty("total_accuracy", String.format(Locale.ROOT, "%.2f",
                attempted == 0 ? 0.0 : 100.0 * correct.size() / attempted));
        o.addProperty("total_time_spent", timeSpent.matches("-?\\d+:\\d+:\\d+") ? timeSpent : "00:00:00");
        o.addProperty("total_test_marks", String.valueOf(testMarks));
        o.addProperty("total_pvt_marks", String.valueOf(positive));
        o.addProperty("total_nvt_marks", String.valueOf(negative));
        o.addProperty("total_bonus_marks", String.valueOf(bonusMarks));
        o.addProperty("total_obtained_marks", String.valueOf(positive - negative + bonusMarks));
        o.add("topic_name", topics.names());
        o.add("topics", topics.ids);
        o.add("chapter_name", chapters.names());
        o.add("chapters", chapters.ids);
        o.add("subject_name", subjects.names());
        o.add("subjects", subjects.ids);
        return o;
    }

    private static JsonArray wrap(JsonObject byId) {
        JsonArray a = new JsonArray();
        if (byId.size() > 0) {
            a.add(byId);
        }
        return a;
    }

    static List<JsonObject> sorted(List<JsonObject> rows) {
        List<JsonObject> copy = new ArrayList<>(rows);
        copy.sort(Comparator.comparingInt(q -> number(Json.str(q, "sort"))));
        return copy;
    }
}
