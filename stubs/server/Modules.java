// Stand-in for the app's backend, written from the app's requests and the keys its listeners
// read: module completion (the subject list, the completion dashboard report, module, chapter and
// exercise lists with attempt counts, an exercise's questions and the submit of the questions a
// student ticked as attempted). Nothing here is the real service's logic.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Tables: "module_subjects" (subject_id; class_id, subject_name, display_name, report_key: which
 * card of the report shows it, "physics", "chemistry" or "mathmetics"), "modules" (id;
 * subject_id, module_name), "module_chapters" (id; module_id, chapter_name), "module_exercises"
 * (id; chapter_id, exercise_name), "module_questions" (id; exercise_id, question_no), and what
 * students submit: "module_attempts" (one row per question a student ticked: student_id,
 * question_id, exercise_id, attempt_id, attempted_at) and "student_modules" (id; one per student
 * and exercise: attempt_id of the last submit, attempt_status "Y" once every question is ticked).
 * Every count and percentage is computed from the stored attempts. Droppers send the class of
 * their tab ("1" XI, "2" XII) as class_id with drop_id "3".
 */
final class Modules {
    static final String SUBJECTS = "module_subjects";
    static final String MODULES = "modules";
    static final String CHAPTERS = "module_chapters";
    static final String EXERCISES = "module_exercises";
    static final String QUESTIONS = "module_questions";
    static final String ATTEMPTS = "module_attempts";
    static final String STUDENT_MODULES = "student_modules";

    /** The report's subject cards: the id key of the reply and the prefix of its record keys. */
    private static final String[][] REPORT_CARDS = {{"physics", "physics"}, {"chemistry", "chemistry"}, {"mathmetics", "math"}};
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final Store store;

    Modules(StubServer server) {
        this.store = server.store();
        store.table(SUBJECTS, "subject_id");
        store.table(MODULES, "id");
        store.table(CHAPTERS, "id");
        store.table(EXERCISES, "id");
        store.table(QUESTIONS, "id");
        store.table(ATTEMPTS, "id");
        store.table(STUDENT_MODULES, "id");

        server.route("getNewModuleSubjectList", this::subjectList);
        server.route("getCompletionDashboardReport", this::report);
        server.route("getModuleList", this::moduleList);
        server.route("getChapterList", this::chapterList);
        server.route("getExerciseList", this::exerciseList);
        server.route("getQuestionModule", this::questionModule);
        server.route("getAttemptedQuestion", this::attemptedQuestion);
    }

    /** {student_id, class_id, device_id} -> records[subject_id, subject_name, display_name]. */
    private JsonObject subjectList(Request r) {
        List<JsonObject> subjects = store.table(SUBJECTS).where("class_id", r.str("class_id"));
        if (subjects.isEmpty()) {
            return Json.no("No subject found");
        }
        JsonArray records = new JsonArray();
        subjects.forEach(s -> records.add(Json.pick(s, "subject_id", "subject_name", "display_name")));
        return Json.ok("Subject list", records);
    }

    /**
     * {student_id, class_id, drop_id, device_id} -> the class's subject ids (physics, chemistry,
     * mathmetics), the class ids of the dropper tabs (class_xi, class_xii) and records:
     * overAllReport and, for each subject card, &lt;card&gt;OverAll and &lt;card&gt;Weekly
     * {totalAttempts, totalQuestions}. Weekly counts the questions ticked in the last 7 days.
     */
    private JsonObject report(Request r) {
        if (store.table(SignIn.STUDENTS).get(r.str("student_id")) == null) {
            return Json.no("Student not found");
        }
        String student = r.str("student_id");
        String weekAgo = LocalDateTime.now().minusDays(7).format(TIME);
        JsonObject reply = Json.reply("Y", "Completion report");
        JsonObject records = new JsonObject();
        Set<String> allQuestions = new LinkedHashSet<>();
        for (String[] card : REPORT_CARDS) {
            JsonObject subject = null;
            for (JsonObject s : store.table(SUBJECTS).where("class_id", r.str("class_id"))) {
                if (Json.str(s, "report_key").equals(card[0])) {
                    subject = s;
                }
            }
            reply.addProperty(card[0], subject == null ? "" : Json.str(subject, "subject_id"));
            if (subject == null) {
                continue;
            }
            Set<String> questions = subjectQuestions(Json.str(subject, "subject_id"));
            allQuestions.addAll(questions);
            records.add(card[1] + "OverAll", counts(attempted(student, questions, ""), questions.size()));
            records.add(card[1] + "Weekly", counts(attempted(student, questions, weekAgo), questions.size()));
        }
        records.add("overAllReport", counts(attempted(student, allQuestions, ""), allQuestions.size()));
        reply.addProperty("class_xi", "1");
        reply.addProperty("class_xii", "2");
        reply.add("records", records);
        return reply;
    }

    /** {student_id, subject_id, class_id, drop_id, device_id} -> records[id, module_name, percentage, totalAttempts, total_questions]. */
    private JsonObject moduleList(Request r) {
        JsonArray records = new JsonArray();
        for (JsonObject module : store.table(MODULES).where("subject_id", r.str("subject_id"))) {
            Set<String> questions = moduleQuestions(Json.str(module, "id"));
            records.add(row(module, "module_name", "totalAttempts", questions, r.str("student_id")));
        }
        return records.isEmpty() ? Json.no("No module found") : Json.ok("Module list", records);
    }

    /** {..., module_id} -> records[id, chapter_name, percentage, total_attempt, total_questions]. */
    private JsonObject chapterList(Request r) {
        JsonArray records = new JsonArray();
        for (JsonObject chapter : store.table(CHAPTERS).where("module_id", r.str("module_id"))) {
            Set<String> questions = chapterQuestions(Json.str(chapter, "id"));
            records.add(row(chapter, "chapter_name", "total_attempt", questions, r.str("student_id")));
        }
        return records.isEmpty() ? Json.no("No chapter found") : Json.ok("Chapter list", records);
    }

    /** {..., chapter_id} -> records[id, exercise_name, percentage, total_attempt, total_questions]. */
    private JsonObject exerciseList(Request r) {
        JsonArray records = new JsonArray();
        for (JsonObject exercise : store.table(EXERCISES).where("chapter_id", r.str("chapter_id"))) {
            Set<String> questions = exerciseQuestions(Json.str(exercise, "id"));
            records.add(row(exercise, "exercise_name", "total_attempt", questions, r.str("student_id")));
        }
        return records.isEmpty() ? Json.no("No exercise found") : Json.ok("Exercise list", records);
    }

    /**
     * {..., exercise_id} -> records{id (the student's row for this exercise, "" before the first
     * submit), exercise_name, total_questions, total_attempt, attempt_questions (ticked ids, comma
     * separated), attempt_id, attempt_status, question_numbers[id, question_no, is_attempt]}.
     */
    private JsonObject questionModule(Request r) {
        JsonObject exercise = store.table(EXERCISES).get(r.str("exercise_id"));
        if (exercise == null) {
            return Json.no("Exercise not found");
        }
        String student = r.str("student_id");
        List<JsonObject> questions = store.table(QUESTIONS).where("exercise_id", Json.str(exercise, "id"));
        Set<String> done = attemptedIds(student, Json.str(exercise, "id"));
        JsonObject own = studentModule(student, Json.str(exercise, "id"));
        JsonObject records = new JsonObject();
        records.addProperty("id", own == null ? "" : Json.str(own, "id"));
        records.addProperty("exercise_name", Json.str(exercise, "exercise_name"));
        records.addProperty("total_questions", String.valueOf(questions.size()));
        records.addProperty("total_attempt", String.valueOf(done.size()));
        records.addProperty("attempt_questions", String.join(",", done));
        records.addProperty("attempt_id", own == null ? "" : Json.str(own, "attempt_id"));
        records.addProperty("attempt_status", !questions.isEmpty() && done.size() == questions.size() ? "Y" : "N");
        JsonArray numbers = new JsonArray();
        for (JsonObject q : questions) {
            JsonObject n = Json.pick(q, "id", "question_no");
            n.addProperty("is_attempt", done.contains(Json.str(q, "id")) ? "Y" : "N");
            numbers.add(n);
        }
        records.add("question_numbers", numbers);
        return Json.ok("Question list", records);
    }

    /**
     * {student_id, subject_id, module_id, chapter_id, exercise_id, questions_id[], student_module_id,
     * attempt_id, total_questions, total_attempt, old_attempt_questions, class_id, drop_id}: stores
     * the ticked questions of the exercise not ticked before -> total_attempt, the new count.
     */
    private JsonObject attemptedQuestion(Request r) {
        String student = r.str("student_id");
        JsonObject exercise = store.table(EXERCISES).get(r.str("exercise_id"));
        if (store.table(SignIn.STUDENTS).get(student) == null) {
            return Json.no("Student not found");
        }
        if (exercise == null) {
            return Json.no("Exercise not found");
        }
        String exerciseId = Json.str(exercise, "id");
        Set<String> questions = exerciseQuestions(exerciseId);
        Set<String> done = attemptedIds(student, exerciseId);
        List<String> ticked = new ArrayList<>();
        JsonElement sent = r.params.get("questions_id");
        if (sent != null && sent.isJsonArray()) {
            for (JsonElement id : sent.getAsJsonArray()) {
                String q = id.getAsString();
                if (questions.contains(q) && !done.contains(q) && !ticked.contains(q)) {
                    ticked.add(q);
                }
            }
        }
        if (ticked.isEmpty()) {
            return Json.no("No new question selected");
        }
        JsonObject own = studentModule(student, exerciseId);
        if (own == null) {
            own = new JsonObject();
            own.addProperty("student_id", student);
            own.addProperty("exercise_id", exerciseId);
            own.addProperty("attempt_id", "0");
            store.table(STUDENT_MODULES).insert(own);
        }
        String attemptId = String.valueOf(Long.parseLong(Json.str(own, "attempt_id")) + 1);
        String now = LocalDateTime.now().format(TIME);
        for (String q : ticked) {
            JsonObject attempt = new JsonObject();
            attempt.addProperty("student_id", student);
            attempt.addProperty("exercise_id", exerciseId);
            attempt.addProperty("question_id", q);
            attempt.addProperty("attempt_id", attemptId);
            attempt.addProperty("attempted_at", now);
            store.table(ATTEMPTS).insert(attempt);
        }
        int total = done.size() + ticked.size();
        own.addProperty("attempt_id", attemptId);
        own.addProperty("attempt_status", total == questions.size() ? "Y" : "N");
        JsonObject reply = Json.reply("Y", ticked.size() + " questions marked as attempted");
        reply.addProperty("total_attempt", String.valueOf(total));
        return reply;
    }

    // ---- counting ----

    /** One list row: id, its name, percentage (whole number), the attempt count under attemptKey, total_questions. */
    private JsonObject row(JsonObject from, String nameKey, String attemptKey, Set<String> questions, String student) {
        int attempted = attempted(student, questions, "");
        JsonObject row = Json.pick(from, "id", nameKey);
        row.addProperty("percentage", String.valueOf(questions.isEmpty() ? 0 : attempted * 100 / questions.size()));
        row.addProperty(attemptKey, String.valueOf(attempted));
        row.addProperty("total_questions", String.valueOf(questions.size()));
        return row;
    }

    private static JsonObject counts(int attempts, int questions) {
        JsonObject o = new JsonObject();
        o.addProperty("totalAttempts", String.valueOf(attempts));
        o.addProperty("totalQuestions", String.valueOf(questions));
        return o;
    }

    /** How many of these questions the student ticked (at or after since; "" for ever). */
    private int attempted(String student, Set<String> questions, String since) {
        Set<String> ids = new LinkedHashSet<>();
        for (JsonObject a : store.table(ATTEMPTS).where("student_id", student)) {
            if (questions.contains(Json.str(a, "question_id")) && Json.str(a, "attempted_at").compareTo(since) >= 0) {
                ids.add(Json.str(a, "question_id"));
            }
        }
        return ids.size();
    }

    private Set<String> attemptedIds(String student, String exerciseId) {
        Set<String> ids = new LinkedHashSet<>();
        for (JsonObject a : store.table(ATTEMPTS).where("student_id", student)) {
            if (Json.str(a, "exercise_id").equals(exerciseId)) {
                ids.add(Json.str(a, "question_id"));
            }
        }
        return ids;
    }

    private JsonObject studentModule(String student, String exerciseId) {
        for (JsonObject m : store.table(STUDENT_MODULES).where("student_id", student)) {
            if (Json.str(m, "exercise_id").equals(exerciseId)) {
                return m;
            }
        }
        return null;
    }

    private Set<String> exerciseQuestions(String exerciseId) {
        Set<String> ids = new LinkedHashSet<>();
        store.table(QUESTIONS).where("exercise_id", exerciseId).forEach(q -> ids.add(Json.str(q, "id")));
        return ids;
    }

    private Set<String> chapterQuestions(String chapterId) {
        Set<String> ids = new LinkedHashSet<>();
        store.table(EXERCISES).where("chapter_id", chapterId).forEach(e -> ids.addAll(exerciseQuestions(Json.str(e, "id"))));
        return ids;
    }

    private Set<String> moduleQuestions(String moduleId) {
        Set<String> ids = new LinkedHashSet<>();
        store.table(CHAPTERS).where("module_id", moduleId).forEach(c -> ids.addAll(chapterQuestions(Json.str(c, "id"))));
        return ids;
    }

    private Set<String> subjectQuestions(String subjectId) {
        Set<String> ids = new LinkedHashSet<>();
        store.table(MODULES).where("subject_id", subjectId).forEach(m -> ids.addAll(moduleQuestions(Json.str(m, "id"))));
        return ids;
    }
}
