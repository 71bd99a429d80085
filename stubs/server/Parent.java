// Stand-in for the app's backend, written from the parent screens' requests and the keys their
// listeners read: a parent's children, the child's tests of each family (lists, syllabus, analysis
// and solutions computed from the stored answers), the child's logins, watched videos, app usage
// and video progress, the notices of the child's class, the parent's name, logout and page logs,
// and the attendance host's push_notification form post. Nothing here is the real service's logic.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Tables read: "parents", "students", "classes", "devices" and "user_activity" (the sign-in area's;
 * logins are its "login" / "Login Device Check" page logs, app usage its logs with a start and end
 * time), "video_activity" (storeVideoActivity's rows: student_id, video_id, start_time, end_time;
 * title and thumb from the row or from "videos"), "notices" (class_id, notice_board_id, notice_date,
 * title, description, link, image; a link "pdf:N" or an image "image" is an attachment, served
 * as the Dashboard area serves the student notice board's) and, per test family x (analyzer, jeeshikhar, medishikhar,
 * testseries): "x_tests" (id key x_test_id, testseries_id for the test series; class_id, test_name,
 * membership_type, time_duration, start_date, end_date), "x_questions" (x_question_id, the test id,
 * question fields, pvt, nvt, subject_id/subject_name, chapter_id/chapter_name) and "x_results" (the
 * stored submissions: x_result_id, student_id, the test id, total_time_spent and "answers", the
 * submitted answerList items {question_id, question_type, question_time, option, report_an_issue,
 * report_description}). A table that is not there reads as empty. Written here: "parent_children"
 * (parent_id, student_id: a parent's children beside the one on the parent row), "parent_activity"
 * (the parent page logs), "attendance" (admission_id = the child's roll number, datetime, message,
 * attendance_type) and the parents' names and device log-ins.
 */
final class Parent {
    static final String PARENT_CHILDREN = "parent_children";
    static final String PARENT_ACTIVITY = "parent_activity";
    static final String VIDEO_ACTIVITY = "video_activity";
    static final String NOTICES = "notices";
    static final String ATTENDANCE = "attendance";

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter SERVER_DATE = DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm:ss");
    private static final DateTimeFormatter CHART_DAY = DateTimeFormatter.ofPattern("dd MMM", Locale.ENGLISH);

    /** One test family: its table and key prefix and how its analysis keys the subjects. */
    private record Family(String prefix, String testKey, boolean subjectsByName) {
        String tests() {
            return prefix + "_tests";
        }

        String questions() {
            return prefix + "_questions";
        }

        String results() {
            return prefix + "_results";
        }

        String questionKey() {
            return prefix + "_question_id";
        }

        String resultKey() {
            return prefix + "_result_id";
        }
    }

    private static final Family ANALYZER = new Family("analyzer", "analyzer_test_id", false);
    private static final Family JEE = new Family("jeeshikhar", "jeeshikhar_test_id", true);
    private static final Family MEDISHIKHAR = new Family("medishikhar", "medishikhar_test_id", false);
    private static final Family TEST_SERIES = new Family("testseries", "testseries_id", true);

    /** A 1x1 PNG, the picture served for an image attachment. */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAQAAAC1HAwCAAAAC0lEQVR42mNkYAAAAAYAAjCB0C8AAAAASUVORK5CYII=";

    private final StubServer server;
    private final Store store;
    /** Made attachments by what they show ("pdf:3", "image"), so each is stored once. */
    private final Map<String, String> files = new HashMap<>();

    Parent(StubServer server) {
        this.server = server;
        this.store = server.store();
        store.table(PARENT_CHILDREN);
        store.table(PARENT_ACTIVITY, "activity_id");
        store.table(ATTENDANCE, "id");

        server.route("getParentStudents", this::children);
        server.route("parentActivity", this::log);
        server.route("updateParentName", this::updateName);
        server.route("parentLogout", this::logout);
        server.route("getParentVideoProgress", this::videoProgress);
        server.route("getParentStudentsWatchedVideo", this::watchedVideos);
        server.route("getStudentsLastLogins", this::lastLogins);
        server.route("getParentStudentsActivities", this::appUsage);
        server.route("getParentNoticBoard", this::notices);
        server.route("push_notification", this::attendance);

        server.route("getParentAnalyzerTestList", r -> testList(r, ANALYZER, JEE));
        server.route("getParentJeeshikharTestList", r -> testList(r, JEE));
        server.route("getParentTestseriesList", r -> testList(r, TEST_SERIES));
        server.route("getParentAnalyzerSyllabus", r -> syllabus(r, ANALYZER));
        server.route("getParentJeeshikharSyllabus", r -> syllabus(r, JEE));
        server.route("getParentMedishikharSyllabus", r -> syllabus(r, MEDISHIKHAR));
        server.route("getParentTestseriesSyllabus", r -> syllabus(r, TEST_SERIES));
        server.route("getParentAnalyzerAnalysis_2", r -> analysis(r, ANALYZER));
        server.route("getParentJeeshikharAnalysis", r -> analysis(r, JEE));
        server.route("getParentMedishikharAnalysis", r -> analysis(r, MEDISHIKHAR));
        server.route("getParentTestseriesAnalysis", r -> analysis(r, TEST_SERIES));
        server.route("getParentAnalyzerSolution", r -> solution(r, ANALYZER));
        server.route("getParentJeeshikharSolution", r -> solution(r, JEE));
        server.route("getParentMedishikharSolution", r -> solution(r, MEDISHIKHAR));
        server.route("getParentTestseriesSolution", r -> solution(r, TEST_SERIES));
    }

    // ---- the parent ----

    /** {parent_id, device_id} -> records[student_id, first_name, last_name, profile_pic, class_id, class_name, roll_number]. */
    private JsonObject children(Request r) {
        JsonObject parent = store.table(SignIn.PARENTS).get(r.str("parent_id"));
        if (parent == null) {
            return Json.no("Parent not found");
        }
        Set<String> ids = new LinkedHashSet<>();
        if (!Json.str(parent, "student_id").isEmpty()) {
            ids.add(Json.str(parent, "student_id"));
        }
        for (JsonObject link : store.table(PARENT_CHILDREN).where("parent_id", r.str("parent_id"))) {
            ids.add(Json.str(link, "student_id"));
        }
        JsonArray records = new JsonArray();
        for (String id : ids) {
            JsonObject student = store.table(SignIn.STUDENTS).get(id);
            if (student == null) {
                continue;
            }
            JsonObject child = Json.pick(student, "student_id", "first_name", "last_name", "profile_pic", "class_id", "roll_number");
            child.addProperty("class_name", Json.str(store.table("classes").first("class_id", Json.str(student, "class_id")), "class_name"));
            records.add(child);
        }
        return records.isEmpty() ? Json.no("No student found") : Json.ok("Student list", records);
    }

    /** The parent screens' page logs (parent_id, title, page_name, page_link, status ...). */
    private JsonObject log(Request r) {
        JsonObject row = r.params.deepCopy();
        row.addProperty("received_at", now());
        store.table(PARENT_ACTIVITY).insert(row);
        return Json.reply("Y", "Activity stored");
    }

    /** {parent_id, device_id, first_name, last_name} -> the parent record with the new name. */
    private JsonObject updateName(Request r) {
        JsonObject parent = store.table(SignIn.PARENTS).get(r.str("parent_id"));
        if (parent == null) {
            return Json.no("Parent not found");
        }
        if (r.str("first_name").isEmpty() || r.str("last_name").isEmpty()) {
            return Json.no("First and last name required");
        }
        parent.addProperty("first_name", r.str("first_name"));
        parent.addProperty("last_name", r.str("last_name"));
        return Json.ok("Name updated successfully", Json.pick(parent, SignIn.PARENT_KEYS));
    }

    /** {parent_id, device_id}: ends the parent's log-in on that device. */
    private JsonObject logout(Request r) {
        if (store.table(SignIn.PARENTS).get(r.str("parent_id")) == null) {
            return Json.no("Parent not found");
        }
        for (JsonObject d : store.table(SignIn.DEVICES).where("user_id", r.str("parent_id"))) {
            if (Json.str(d, "type").equals("parent") && Json.str(d, "device_id").equals(r.str("device_id"))
                    && Json.str(d, "is_login").equals("yes")) {
                d.addProperty("is_login", "no");
                d.addProperty("logout_time", now());
            }
        }
        return Json.reply("Y", "Logout successfully");
    }

    // ---- the child's activity ----

    /** {student_id, type parent|student, ...} -> records[dt, total]: minutes of video watched on each of the last 7 days with any. */
    private JsonObject videoProgress(Request r) {
        Map<LocalDate, Long> seconds = new TreeMap<>();
        for (JsonObject play : store.table(VIDEO_ACTIVITY).where("student_id", r.str("student_id"))) {
            LocalDateTime start = time(Json.str(play, "start_time"));
            LocalDateTime end = time(Json.str(play, "end_time"));
            if (start != null && end != null && !end.isBefore(start)) {
                seconds.merge(start.toLocalDate(), Duration.between(start, end).getSeconds(), Long::sum);
            }
        }
        if (seconds.isEmpty()) {
            return Json.no("No video watched yet");
        }
        List<LocalDate> days = new ArrayList<>(seconds.keySet());
        JsonArray records = new JsonArray();
        for (LocalDate day : days.subList(Math.max(0, days.size() - 7), days.size())) {
            JsonObject point = new JsonObject();
            point.addProperty("dt", day.format(CHART_DAY));
            point.addProperty("total", String.format(Locale.ROOT, "%.2f", seconds.get(day) / 60.0));
            records.add(point);
        }
        return Json.ok("Video progress", records);
    }

    /** {student_id, type, start_date, end_date} -> records[{"yyyy-MM-dd": [video_id, video_title, video_thumb, diff]}], newest day first. */
    private JsonObject watchedVideos(Request r) {
        LocalDate[] range = range(r);
        if (range == null) {
            return Json.no("Select a valid date range");
        }
        Map<LocalDate, JsonArray> days = new TreeMap<>(Comparator.reverseOrder());
        List<JsonObject> plays = store.table(VIDEO_ACTIVITY).where("student_id", r.str("student_id"));
        plays.sort(Comparator.comparing(p -> Json.str(p, "start_time")));
        for (JsonObject play : plays) {
            LocalDateTime start = time(Json.str(play, "start_time"));
            LocalDateTime end = time(Json.str(play, "end_time"));
            if (start == null || end == null || end.isBefore(start) || !within(start.toLocalDate(), range)) {
                continue;
            }
            JsonObject video = store.table("videos").first("video_id", Json.str(play, "video_id"));
            JsonObject item = new JsonObject();
            item.addProperty("video_id", Json.str(play, "video_id"));
            item.addProperty("video_title", either(play, video, "video_title"));
            item.addProperty("video_thumb", either(play, video, "video_thumb"));
            item.addProperty("diff", hms(Duration.between(start, end).getSeconds()));
            days.computeIfAbsent(start.toLocalDate(), d -> new JsonArray()).add(item);
        }
        if (days.isEmpty()) {
            return Json.no("No video watched in this period");
        }
        return Json.ok("Watched videos", byDay(days));
    }

    /** {student_id, type, start_date, end_date} -> records[{"yyyy-MM-dd": [title, login_datetime]}], newest day first. */
    private JsonObject lastLogins(Request r) {
        LocalDate[] range = range(r);
        if (range == null) {
            return Json.no("Select a valid date range");
        }
        Map<LocalDate, JsonArray> days = new TreeMap<>(Comparator.reverseOrder());
        for (JsonObject entry : activities(r.str("student_id"))) {
            String title = Json.str(entry, "title");
            LocalDateTime at = time(Json.str(entry, "date_time"));
            if (at == null || !within(at.toLocalDate(), range)
                    || !(title.equalsIgnoreCase("login") || title.equalsIgnoreCase("Login Device Check"))) {
                continue;
            }
            JsonObject login = new JsonObject();
            login.addProperty("title", title);
            login.addProperty("login_datetime", Json.str(entry, "date_time"));
            days.computeIfAbsent(at.toLocalDate(), d -> new JsonArray()).add(login);
        }
        if (days.isEmpty()) {
            return Json.no("No login in this period");
        }
        return Json.ok("Last logins", byDay(days));
    }

    /** {student_id, type, start_date, end_date} -> records[title, user_agent, date_time, start_time, end_time]: the timed page visits. */
    private JsonObject appUsage(Request r) {
        LocalDate[] range = range(r);
        if (range == null) {
            return Json.no("Select a valid date range");
        }
        JsonArray records = new JsonArray();
        for (JsonObject entry : activities(r.str("student_id"))) {
            LocalDateTime start = time(Json.str(entry, "start_time"));
            LocalDateTime end = time(Json.str(entry, "end_time"));
            if (start == null || end == null || time(Json.str(entry, "date_time")) == null || !within(start.toLocalDate(), range)) {
                continue;
            }
            records.add(Json.pick(entry, "title", "user_agent", "date_time", "start_time", "end_time"));
        }
        return records.isEmpty() ? Json.no("No app usage in this period") : Json.ok("App usage", records);
    }

    /** {student_id, class_id, device_id, parent_id} -> the notices of the child's class, newest first. */
    private JsonObject notices(Request r) {
        JsonObject student = store.table(SignIn.STUDENTS).get(r.str("student_id"));
        String classId = student != null ? Json.str(student, "class_id") : r.str("class_id");
        List<JsonObject> rows = store.table(NOTICES).where("class_id", classId);
        rows.sort(Comparator.comparing((JsonObject n) -> Json.str(n, "notice_date")).reversed());
        JsonArray records = new JsonArray();
        for (JsonObject n : rows) {
            JsonObject notice = Json.pick(n, "notice_board_id", "class_id", "notice_date", "title", "description", "link", "image");
            notice.addProperty("link", attachment(Json.str(n, "link")));
            notice.addProperty("image", attachment(Json.str(n, "image")));
            records.add(notice);
        }
        return records.isEmpty() ? Json.no("No notice found") : Json.ok("Notice board", records);
    }

    /** The address of the attachment a value names ("pdf:N", "image"); any other value as it is. */
    private String attachment(String value) {
        FileData file;
        if (value.equals("image")) {
            file = new FileData("image.png", "image/png", Base64.getDecoder().decode(PNG));
        } else if (value.matches("pdf:[1-9][0-9]*")) {
            file = new FileData("attachment-" + value.substring(4) + ".pdf", "application/pdf", Study.pdf(Integer.parseInt(value.substring(4))));
        } else {
            return value;
        }
        return files.computeIfAbsent(value, k -> server.fileUrl(store.putFile(file), file));
    }

    /**
     * The attendance host: a form post {admission_id (the roll number), attendance_value, value,
     * llimit, ulimit} -> {status "1", data[id, datetime, message, attendance_type]} newest first,
     * rows llimit to ulimit; status "0" with msg when there are none.
     */
    private JsonObject attendance(Request r) {
        List<JsonObject> rows = store.table(ATTENDANCE).where("admission_id", r.str("admission_id"));
        rows.sort(Comparator.comparing((JsonObject a) -> Json.str(a, "datetime")).reversed());
        int from = Math.max(0, number(r.str("llimit"), 0));
        int to = Math.min(rows.size(), number(r.str("ulimit"), rows.size()));
        JsonObject reply = new JsonObject();
        if (r.str("admission_id").isEmpty() || from >= to) {
            reply.addProperty("status", "0");
            reply.addProperty("msg", "No attendance found");
            return reply;
        }
        JsonArray data = new JsonArray();
        for (JsonObject a : rows.subList(from, to)) {
            data.add(Json.pick(a, "id", "datetime", "message", "attendance_type"));
        }
        reply.addProperty("status", "1");
        reply.addProperty("msg", "Attendance");
        reply.add("data", data);
        return reply;
    }

    // ---- the child's tests ----

    /** {student_id, class_id, ...} -> the class's tests of the families, each with taken yes|no and the server's current_date. */
    private JsonObject testList(Request r, Family... families) {
        JsonObject student = store.table(SignIn.STUDENTS).get(r.str("student_id"));
        if (student == null) {
            return Json.no("Student not found");
        }
        String classId = r.str("class_id").isEmpty() ? Json.str(student, "class_id") : r.str("class_id");
        String subscribed = Json.str(student, "membership_type").equals("paid") ? "yes" : "no";
        JsonArray records = new JsonArray();
        for (Family family : families) {
            for (JsonObject test : store.table(family.tests()).where("class_id", classId)) {
                String testId = Json.str(test, family.testKey());
                JsonObject item = Json.pick(test, "test_name", family.testKey(), "membership_type", "time_duration", "start_date", "end_date");
                item.addProperty("subscribed", subscribed);
                item.addProperty("total_questions", String.valueOf(questions(family, testId).size()));
                item.addProperty("current_date", LocalDateTime.now().format(SERVER_DATE));
                item.addProperty("taken", result(family, r.str("student_id"), testId) != null ? "yes" : "no");
                records.add(item);
            }
        }
        return records.isEmpty() ? Json.no("No test found") : Json.ok("Test list", records);
    }

    /** {the test id} -> records.syllabus[subject_name, sub_subject_name, chapter_name]: the chapters its questions come from. */
    private JsonObject syllabus(Request r, Family family) {
        if (test(family, r.str(family.testKey())) == null) {
            return Json.no("Test not found");
        }
        Map<String, JsonObject> chapters = new LinkedHashMap<>();
        for (JsonObject q : questions(family, r.str(family.testKey()))) {
            JsonObject row = new JsonObject();
            row.addProperty("subject_name", subjectName(q));
            row.addProperty("sub_subject_name", Json.str(q, "sub_subject_name"));
            row.addProperty("chapter_name", chapterName(q));
            chapters.putIfAbsent(row.toString(), row);
        }
        JsonObject records = new JsonObject();
        JsonArray syllabus = new JsonArray();
        chapters.values().forEach(syllabus::add);
        records.add("syllabus", syllabus);
        return Json.ok("Syllabus", records);
    }

    /** {the test id, student_id} -> the child's result counted against the correct options and the bonus rule, by chapter and subject. */
    private JsonObject analysis(Request r, Family family) {
        String testId = r.str(family.testKey());
        JsonObject result = result(family, r.str("student_id"), testId);
        if (result == null) {
            return Json.no("Test not attempted yet");
        }
        JsonObject records = ChapterTests.analysis(questions(family, testId), family.questionKey(), TestFamily.answers(result),
                Json.str(result, "total_time_spent"), q -> new String[]{Json.str(q, "topic_id"), Json.str(q, "topic_id")},
                q -> new String[]{Json.str(q, "chapter_id"), chapterName(q)},
                q -> new String[]{family.subjectsByName() ? subjectName(q) : Json.str(q, "subject_id"), subjectName(q)});
        return Json.ok("Test analysis", records);
    }

    /** {the test id, student_id} -> records{x_result_id, my_x_answer[...], questions[...]}. */
    private JsonObject solution(Request r, Family family) {
        String testId = r.str(family.testKey());
        JsonObject result = result(family, r.str("student_id"), testId);
        if (result == null) {
            return Json.no("Test not attempted yet");
        }
        Map<String, JsonObject> answers = TestFamily.answers(result);
        JsonArray mine = new JsonArray();
        JsonArray questions = new JsonArray();
        for (JsonObject q : questions(family, testId)) {
            mine.add(ChapterTests.myAnswer(q, family.questionKey(), answers, family.testKey(), testId));
            JsonObject question = Json.pick(q, family.questionKey(), "test_type", "question_title", "question_type", "paragraph",
                    "topic_id", "nvt", "pvt", "difficulty", "answer_option", "solution", "key_takeaway", "linked_video",
                    "is_proof_reading", "status");
            question.add("options", ChapterTests.options(q));
            questions.add(question);
        }
        JsonObject records = new JsonObject();
        records.addProperty(family.resultKey(), Json.str(result, family.resultKey()));
        records.add("my_" + family.prefix() + "_answer", mine);
        records.add("questions", questions);
        return Json.ok("Test solution", records);
    }

    // ---- helpers ----

    private JsonObject test(Family family, String testId) {
        return testId.isEmpty() ? null : store.table(family.tests()).first(family.testKey(), testId);
    }

    private List<JsonObject> questions(Family family, String testId) {
        return ChapterTests.sorted(store.table(family.questions()).where(family.testKey(), testId));
    }

    /** The child's newest stored submission of the test, or null. */
    private JsonObject result(Family family, String studentId, String testId) {
        return testId.isEmpty() ? null : ChapterTests.newest(store, family.results(), studentId, family.testKey(), testId);
    }

    private String subjectName(JsonObject q) {
        if (!Json.str(q, "subject_name").isEmpty()) {
            return Json.str(q, "subject_name");
        }
        JsonObject subject = store.table("subjects").first("subject_id", Json.str(q, "subject_id"));
        return subject != null ? Json.str(subject, "display_name") : Json.str(q, "subject_id");
    }

    private String chapterName(JsonObject q) {
        if (!Json.str(q, "chapter_name").isEmpty()) {
            return Json.str(q, "chapter_name");
        }
        JsonObject chapter = store.table("chapters").first("chapter_id", Json.str(q, "chapter_id"));
        return chapter != null ? Json.str(chapter, "chapter_name") : Json.str(q, "chapter_id");
    }

    /** The student's page logs from the sign-in area's log table, oldest first. */
    private List<JsonObject> activities(String studentId) {
        List<JsonObject> rows = store.table("user_activity").where("student_id", studentId);
        rows.sort(Comparator.comparing(e -> Json.str(e, "date_time")));
        return rows;
    }

    /** The days a period type names: today, yesterday, week (the last 7 days) or custom (start_date..end_date). */
    private static LocalDate[] range(Request r) {
        LocalDate today = LocalDate.now();
        switch (r.str("type")) {
            case "today":
                return new LocalDate[]{today, today};
            case "yesterday":
                return new LocalDate[]{today.minusDays(1), today.minusDays(1)};
            case "week":
                return new LocalDate[]{today.minusDays(6), today};
            case "custom":
                try {
                    LocalDate from = LocalDate.parse(r.str("start_date").substring(0, Math.min(10, r.str("start_date").length())));
                    LocalDate to = LocalDate.parse(r.str("end_date").substring(0, Math.min(10, r.str("end_date").length())));
                    return from.isAfter(to) ? null : new LocalDate[]{from, to};
                } catch (DateTimeParseException e) {
                    return null;
                }
            default:
                return null;
        }
    }

    private static boolean within(LocalDate day, LocalDate[] range) {
        return !day.isBefore(range[0]) && !day.isAfter(range[1]);
    }

    private static JsonArray byDay(Map<LocalDate, JsonArray> days) {
        JsonArray records = new JsonArray();
        days.forEach((day, items) -> {
            JsonObject record = new JsonObject();
            record.add(day.toString(), items);
            records.add(record);
        });
        return records;
    }

    private static String either(JsonObject first, JsonObject second, String key) {
        return Json.str(first, key).isEmpty() ? Json.str(second, key) : Json.str(first, key);
    }

    private static LocalDateTime time(String text) {
        try {
            return LocalDateTime.parse(text, TIME);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    private static String hms(long seconds) {
        return String.format(Locale.ROOT, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    private static int number(String text, int fallback) {
        try {
            return (int) Float.parseFloat(text);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }
}
