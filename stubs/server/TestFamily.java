// Stand-in for the app's backend, written from the app's requests and the keys its listeners
// read: what the JEE Shikhar, Medishikhar and test series areas share (a family's tests with their
// time windows, syllabus, questions with the correct options, stored submissions, the analysis and
// solutions counted from the stored answers, question reports). Nothing here is the real service's
// logic.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * One test family x ("jeeshikhar", "medishikhar", "testseries") and its tables, the same the
 * Parent area reads: "x_tests" (the test id key; class_id, test_name, membership_type free|paid,
 * time_duration "HH:MM:SS", instructions, start_date, end_date, or "window" instead of the dates),
 * "x_questions" (x_question_id, the test id, sort, test_type "test", subject_id, subject_name, an
 * optional section, sub_subject_id/name, chapter_id/name, topic_id, question_type
 * single|multiple|integer|numerical, options{option_1..5}, answer_option, pvt, nvt, bonus
 * ""|all|attempted, ...) and "x_results" (x_result_id, student_id, the test id, the times and
 * "answers": the answerList items the app posted). A test seeded with "window" open (today, the
 * whole day), upcoming (in two days), missed (three days ago) or past (two days ago) gets its
 * start_date and end_date from the server's clock, so that the lists' tabs fill on any day.
 */
final class TestFamily {
    /** The question keys the instruction listeners read besides the id keys, section and options. */
    private static final String[] QUESTION_KEYS = {"test_type", "subject_id", "sub_subject_id", "sub_subject_name",
            "chapter_id", "question_title", "question_type", "paragraph", "topic_id", "pvt", "nvt", "difficulty",
            "answer_option", "solution", "key_takeaway", "linked_video", "ideal_time", "is_proof_reading", "status",
            "sort", "created_by", "created_at", "updated_by", "updated_at"};
    /** The question keys the solution listeners read besides the id key and options. */
    private static final String[] SOLUTION_KEYS = {"test_type", "question_title", "question_type", "paragraph",
            "topic_id", "nvt", "pvt", "difficulty", "answer_option", "solution", "key_takeaway", "linked_video",
            "is_proof_reading", "status"};

    final Store store;
    final String prefix;
    final String testKey;
    final String questionKey;
    final String resultKey;
    /** Whether the analysis lists the subjects under their names (JEE Shikhar's listener looks them up by name). */
    final boolean subjectsByName;

    TestFamily(Store store, String prefix, String testKey, boolean subjectsByName) {
        this.store = store;
        this.prefix = prefix;
        this.testKey = testKey;
        this.questionKey = prefix + "_question_id";
        this.resultKey = prefix + "_result_id";
        this.subjectsByName = subjectsByName;
        store.table(tests(), testKey);
        store.table(questions(), questionKey);
        store.table(results(), resultKey);
        placeWindows(store.table(tests()).rows(), LocalDateTime.now());
    }

    String tests() {
        return prefix + "_tests";
    }

    String questions() {
        return prefix + "_questions";
    }

    String results() {
        return prefix + "_results";
    }

    JsonObject test(String testId) {
        return testId.isEmpty() ? null : store.table(tests()).get(testId);
    }

    List<JsonObject> questions(String testId) {
        return ChapterTests.sorted(store.table(questions()).where(testKey, testId));
    }

    /** The student's newest submission of that test, or null. */
    JsonObject newest(String studentId, String testId) {
        return ChapterTests.newest(store, results(), studentId, testKey, testId);
    }

    /** Sets start_date and end_date of the tests seeded with a window, around that time. */
    static void placeWindows(List<JsonObject> tests, LocalDateTime now) {
        LocalDate today = now.toLocalDate();
        for (JsonObject test : tests) {
            LocalDateTime start;
            LocalDateTime end;
            switch (Json.str(test, "window")) {
                case "open":
                    start = today.atStartOfDay();
                    end = today.atTime(23, 59, 59);
                    break;
                case "upcoming":
                    start = today.plusDays(2).atTime(10, 0);
                    end = today.plusDays(2).atTime(13, 0);
                    break;
                case "missed":
                    start = today.minusDays(3).atTime(10, 0);
                    end = today.minusDays(3).atTime(13, 0);
                    break;
                case "past":
                    start = today.minusDays(2).atTime(10, 0);
                    end = today.minusDays(2).atTime(13, 0);
                    break;
                default:
                    continue;
            }
            test.addProperty("start_date", start.format(ChapterTests.TIME));
            test.addProperty("end_date", end.format(ChapterTests.TIME));
        }
    }

    // ---- endpoints ----

    /**
     * {student_id, class_id} -> records[test_name, the test id, subscribed, total_questions,
     * membership_type, time_duration, start_date, end_date, current_date, taken] of the class's
     * tests that pass the filter and carry both dates (the list listeners parse them).
     */
    JsonObject list(Request r, Predicate<JsonObject> filter) {
        JsonObject student = ChapterTests.student(store, r.str("student_id"));
        if (student == null) {
            return Json.no("Student not found");
        }
        LocalDateTime now = LocalDateTime.now();
        placeWindows(store.table(tests()).rows(), now);
        String classId = r.str("class_id").isEmpty() ? Json.str(student, "class_id") : r.str("class_id");
        JsonArray records = new JsonArray();
        for (JsonObject test : store.table(tests()).where("class_id", classId)) {
            if (!filter.test(test) || !Analyser.dated(test, "start_date") || !Analyser.dated(test, "end_date")) {
                continue;
            }
            String testId = Json.str(test, testKey);
            JsonObject item = Json.pick(test, "test_name", testKey, "membership_type", "time_duration", "start_date", "end_date");
            item.addProperty("subscribed", ChapterTests.paid(student) ? "yes" : "no");
            item.addProperty("total_questions", String.valueOf(questions(testId).size()));
            item.addProperty("current_date", now.format(Analyser.SERVER_DATE));
            item.addProperty("taken", newest(Json.str(student, "student_id"), testId) != null ? "yes" : "no");
            records.add(item);
        }
        return records.isEmpty() ? Json.no("No test found") : Json.ok("Test list", records);
    }

    /** {the test id} -> records.syllabus[subject_name, sub_subject_name, chapter_name], one per chapter. */
    JsonObject syllabus(Request r) {
        JsonObject test = test(r.str(testKey));
        if (test == null) {
            return Json.no("Test not found");
        }
        Map<String, JsonObject> chapters = new LinkedHashMap<>();
        for (JsonObject q : questions(Json.str(test, testKey))) {
            JsonObject row = new JsonObject();
            row.addProperty("subject_name", Json.str(q, "subject_name"));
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
     * {the test id, student_id} -> records{head{instructions, time_duration, test_name,
     * total_questions}, questions[...]} in their sort order, which is the order the app numbers
     * them in. section is the question's own or its subject's name. A paid test needs a paid
     * student.
     */
    JsonObject questionsReply(Request r, String head, String... extraKeys) {
        JsonObject test = test(r.str(testKey));
        if (test == null) {
            return Json.no("Test not found");
        }
        JsonObject student = ChapterTests.student(store, r.str("student_id"));
        if (student == null) {
            return Json.no("Student not found");
        }
        if (Json.str(test, "membership_type").equals("paid") && !ChapterTests.paid(student)) {
            return Json.no("This test is for subscribed students");
        }
        List<JsonObject> questions = questions(Json.str(test, testKey));
        JsonObject about = Json.pick(test, "instructions", "time_duration", "test_name");
        about.addProperty("total_questions", String.valueOf(questions.size()));
        JsonArray list = new JsonArray();
        for (JsonObject q : questions) {
            JsonObject o = Json.pick(q, questionKey, testKey);
            for (String key : QUESTION_KEYS) {
                o.addProperty(key, Json.str(q, key));
            }
            for (String key : extraKeys) {
                o.addProperty(key, Json.str(q, key));
            }
            o.addProperty("section", section(q));
            o.add("options", ChapterTests.options(q));
            list.add(o);
        }
        JsonObject records = new JsonObject();
        records.add(head, about);
        records.add("questions", list);
        return Json.ok("Test questions", records);
    }

    /** {the test id, student_id, section, the three times, answerList}: one stored submission. */
    JsonObject storeSubmission(Request r) {
        if (test(r.str(testKey)) == null) {
            return Json.no("Test not found");
        }
        if (ChapterTests.student(store, r.str("student_id")) == null) {
            return Json.no("Student not found");
        }
        if (!r.has("answerList")) {
            return Json.no("answerList required");
        }
        JsonObject row = Json.pick(r.params, "student_id", testKey, "section", "total_time_left", "total_duration",
                "total_time_spent", "device_id");
        JsonElement list = r.params.get("answerList");
        JsonElement answers = list.isJsonPrimitive() ? JsonParser.parseString(list.getAsString()) : list;
        row.add("answers", answers.isJsonArray() ? answers : new JsonArray());
        row.addProperty("submitted_at", LocalDateTime.now().format(ChapterTests.TIME));
        store.table(results()).insert(row);
        return Json.reply("Y", "Test submitted successfully");
    }

    /**
     * {the test id, student_id} -> the newest submission counted against the correct options:
     * total_correct_ques, total_incorrect_ques, total_not_attempt and total_bonus_ans (each
     * [{question_id: option}] or []), counts, marks, and the chapter and subject breakdowns.
     */
    JsonObject analysis(Request r) {
        String testId = r.str(testKey);
        if (test(testId) == null) {
            return Json.no("Test not found");
        }
        JsonObject result = newest(r.str("student_id"), testId);
        if (result == null) {
            return Json.no("Test not attempted yet");
        }
        JsonObject o = ChapterTests.analysis(questions(testId), questionKey, answers(result),
                Json.str(result, "total_time_spent"), q -> group(Json.str(q, "topic_id"), ""),
                q -> group(Json.str(q, "chapter_id"), Json.str(q, "chapter_name")),
                q -> group(Json.str(q, subjectsByName ? "subject_name" : "subject_id"), Json.str(q, "subject_name")));
        return Json.ok("Test analysis", o);
    }

    /**
     * {the test id, student_id} -> records{x_result_id, my_x_answer[question_id, question_type,
     * ans_option, the test id, question_time, bonus, report_an_issue, report_description],
     * questions[...]} of the newest submission; a report made since shows in its answer.
     */
    JsonObject solution(Request r) {
        String testId = r.str(testKey);
        if (test(testId) == null) {
            return Json.no("Test not found");
        }
        JsonObject result = newest(r.str("student_id"), testId);
        if (result == null) {
            return Json.no("Test not attempted yet");
        }
        Map<String, JsonObject> answers = answers(result);
        JsonArray mine = new JsonArray();
        JsonArray questions = new JsonArray();
        for (JsonObject q : questions(testId)) {
            mine.add(ChapterTests.myAnswer(q, questionKey, answers, testKey, testId));
            JsonObject question = Json.pick(q, questionKey);
            for (String key : SOLUTION_KEYS) {
                question.addProperty(key, Json.str(q, key));
            }
            question.add("options", ChapterTests.options(q));
            questions.add(question);
        }
        JsonObject records = new JsonObject();
        records.addProperty(resultKey, Json.str(result, resultKey));
        records.add("my_" + prefix + "_answer", mine);
        records.add("questions", questions);
        return Json.ok("Test solution", records);
    }

    /**
     * A question report of one of these families, told apart by its test id key (jeeshikhar_test_id,
     * medishikhar_test_id or testseries_id) with the matching x_student_results (the result id its
     * solution screen got), question_id, report_an_issue ("Y" reports, "N" withdraws),
     * report_description and student_id. The report is kept on that answer of the stored submission,
     * where the solutions and the parent screens read it. Null for a report of no such family.
     */
    static JsonObject report(Store store, Request r) {
        String[][] families = {{"jeeshikhar", "jeeshikhar_test_id"}, {"medishikhar", "medishikhar_test_id"},
                {"testseries", "testseries_id"}};
        for (String[] f : families) {
            if (!r.str(f[1]).isEmpty()) {
                return report(store, r, f[0], f[1]);
            }
        }
        return null;
    }

    private static JsonObject report(Store store, Request r, String prefix, String testKey) {
        if (r.str("question_id").isEmpty() || r.str("report_an_issue").isEmpty()) {
            return Json.no("question_id and report_an_issue required");
        }
        JsonObject result = store.table(prefix + "_results").get(r.str(prefix + "_student_results"));
        if (result == null || !Json.str(result, "student_id").equals(r.str("student_id"))
                || !Json.str(result, testKey).equals(r.str(testKey))) {
            return Json.no("Result not found");
        }
        if (!result.has("answers") || !result.get("answers").isJsonArray()) {
            result.add("answers", new JsonArray());
        }
        JsonObject answer = null;
        for (JsonElement e : result.getAsJsonArray("answers")) {
            if (e.isJsonObject() && Json.str(e.getAsJsonObject(), "question_id").equals(r.str("question_id"))) {
                answer = e.getAsJsonObject();
            }
        }
        if (answer == null) {
            answer = new JsonObject();
            answer.addProperty("question_id", r.str("question_id"));
            answer.addProperty("question_time", "00:00:00");
            answer.addProperty("option", "");
            result.getAsJsonArray("answers").add(answer);
        }
        answer.addProperty("report_an_issue", r.str("report_an_issue"));
        answer.addProperty("report_description", r.str("report_description"));
        return Json.reply("Y", r.str("report_an_issue").equalsIgnoreCase("Y") ? "Issue reported" : "Report withdrawn");
    }

    // ---- helpers ----

    /** The question's own section, or its subject's name (the subject tabs of the test screens). */
    private static String section(JsonObject q) {
        String section = Json.str(q, "section");
        return section.isEmpty() ? Json.str(q, "subject_name") : section;
    }

    /** A submission's answers by question id (its "answers" array, or an answerList string). */
    static Map<String, JsonObject> answers(JsonObject result) {
        JsonElement list = result.has("answers") ? result.get("answers") : result.get("answerList");
        if (list != null && list.isJsonPrimitive()) {
            list = JsonParser.parseString(list.getAsString());
        }
        Map<String, JsonObject> byId = new LinkedHashMap<>();
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                if (e.isJsonObject()) {
                    byId.put(Json.str(e.getAsJsonObject(), "question_id"), e.getAsJsonObject());
                }
            }
        }
        return byId;
    }

    /** A breakdown's id and name; a nameless one goes by its id. */
    private static String[] group(String id, String name) {
        return new String[]{id, name.isEmpty() ? id : name};
    }
}
