// Stand-in for the app's backend, written from the app's requests and the keys its listeners
// read: the student dashboard (subjects, mentor videos, recently watched videos, recent study
// material, watch-time chart), the drawer menu, class switch subjects, subscription reminder,
// offers, notice board, notifications, contact info and support queries. Nothing here is the real
// service's logic.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Seeded tables: "subjects" (per class), "videos" (chapter videos and the mentor's corner ones,
 * chapter_id "-1", type "mentors_corner"), "video_activity" (one row per watch, as the app's
 * storeVideoActivity request sends it: student_id, video_id, start_time, end_time), "study_materials"
 * (per class, with the PDF in sm_data), "app_menu", "offers", "notices", "notifications",
 * "contact_info" and "seed_files" (content served under /files/: a value "file:NAME" in any row
 * becomes that file's address). Written here: "notification_reads", "notification_activity" and
 * "contact_queries". A student's subscription ends on membership_end (set by StubServer.markPaid).
 */
final class Dashboard {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final int RECENT = 10;
    private static final int CHART_DAYS = 7;

    private final StubServer server;
    private final Store store;
    /** Seed file name -> its id in the store's files. */
    private final Map<String, String> seedFiles = new HashMap<>();

    Dashboard(StubServer server) {
        this.server = server;
        this.store = server.store();
        store.table("subjects", "subject_id");
        store.table("videos", "video_id");
        store.table("video_activity", "activity_id");
        store.table("study_materials", "topic_id");
        store.table("offers", "offer_id");
        store.table("notices", "notice_board_id");
        store.table("notifications", "notification_id");
        store.table("notification_reads", "read_id");
        store.table("notification_activity", "activity_id");
        store.table("contact_queries", "query_id");
        for (JsonObject f : store.table("seed_files").rows()) {
            String name = Json.str(f, "name");
            byte[] bytes = f.has("base64") ? Base64.getDecoder().decode(Json.str(f, "base64"))
                    : Json.str(f, "text").getBytes(StandardCharsets.ISO_8859_1);
            seedFiles.put(name, store.putFile(new FileData(name, Json.str(f, "content_type"), bytes)));
        }

        server.route("getDashboard", this::dashboard);
        server.route("getParentVideoProgress", this::videoProgress);
        server.route("getAppMenu", this::appMenu);
        server.route("getSubjectList", this::subjectList);
        server.route("checkSubscriptionValidity", this::subscriptionValidity);
        server.route("getOffers", this::offers);
        server.route("storeStudentNotificationActivity", this::notificationActivity);
        server.route("getNoticBoard", this::noticeBoard);
        server.route("getNotifications", this::notifications);
        server.route("updateNotificationStatus", this::notificationRead);
        server.route("getContactInfo", this::contactInfo);
        server.route("storeContact", this::storeContact);
    }

    // ---- dashboard ----

    /**
     * {student_id, class_id, chapter_id, type, device_id} -> class_id (the student's own class),
     * notification_count (unread, of the shown class) and records {subjects, eye_openers (videos of
     * that chapter and type), vidoes (the student's recently watched, newest first), study_material
     * (the class's newest)}.
     */
    private JsonObject dashboard(Request r) {
        JsonObject student = store.table(SignIn.STUDENTS).get(r.str("student_id"));
        if (student == null) {
            return Json.no("Student not found");
        }
        String classId = r.str("class_id");
        JsonObject records = new JsonObject();
        records.add("subjects", subjects(classId));

        JsonArray eyeOpeners = new JsonArray();
        String subscribed = paid(student) ? "yes" : "no";
        for (JsonObject v : store.table("videos").find(v -> Json.str(v, "class_id").equals(classId)
                && Json.str(v, "chapter_id").equals(r.str("chapter_id")) && Json.str(v, "type").equals(r.str("type")))) {
            JsonObject item = resolved(Json.pick(v, "video_id", "video_title", "video_thumb", "faculty_id", "faculty_name",
                    "media_id", "student_type"));
            item.addProperty("subscribed", subscribed);
            eyeOpeners.add(item);
        }
        records.add("eye_openers", eyeOpeners);

        JsonArray recent = new JsonArray();
        for (JsonObject v : recentVideos(Json.str(student, "student_id"))) {
            recent.add(resolved(Json.pick(v, "video_id", "video_title", "video_thumb", "media_id", "video_description")));
        }
        records.add("vidoes", recent);

        List<JsonObject> materials = store.table("study_materials").where("class_id", classId);
        materials.sort(Comparator.comparing((JsonObject m) -> Json.str(m, "added_at")).reversed());
        JsonArray pdfs = new JsonArray();
        for (JsonObject m : materials.subList(0, Math.min(RECENT, materials.size()))) {
            pdfs.add(resolved(Json.pick(m, "topic_id", "topic_name", "sm_data")));
        }
        records.add("study_material", pdfs);

        JsonObject reply = Json.ok("Dashboard", records);
        reply.addProperty("class_id", Json.str(student, "class_id"));
        reply.addProperty("notification_count", unread(Json.str(student, "student_id"), classId));
        return reply;
    }

    /** The videos the student watched, each once, the latest watch first. */
    private List<JsonObject> recentVideos(String studentId) {
        List<JsonObject> watches = store.table("video_activity").where("student_id", studentId);
        watches.sort(Comparator.comparing((JsonObject w) -> Json.str(w, "end_time")).reversed());
        Set<String> seen = new LinkedHashSet<>();
        List<JsonObject> videos = new ArrayList<>();
        for (JsonObject w : watches) {
            JsonObject video = store.table("videos").get(Json.str(w, "video_id"));
            if (video != null && seen.add(Json.str(video, "video_id")) && videos.size() < RECENT) {
                videos.add(video);
            }
        }
        return videos;
    }

    /**
     * {student_id, type student|parent (then parent_id, the ward's parent), device_id} ->
     * records[dt, total]: minutes watched per day over the last days the student watched, oldest
     * first.
     */
    private JsonObject videoProgress(Request r) {
        String studentId = r.str("student_id");
        if (store.table(SignIn.STUDENTS).get(studentId) == null) {
            return Json.no("Student not found");
        }
        if (r.str("type").equals("parent")) {
            JsonObject parent = store.table(SignIn.PARENTS).get(r.str("parent_id"));
            if (parent == null || !Json.str(parent, "student_id").equals(studentId)) {
                return Json.no("Not your ward");
            }
        }
        Map<String, Double> minutes = new LinkedHashMap<>();
        for (JsonObject w : store.table("video_activity").where("student_id", studentId)) {
            try {
                LocalDateTime start = LocalDateTime.parse(Json.str(w, "start_time"), TIME);
                LocalDateTime end = LocalDateTime.parse(Json.str(w, "end_time"), TIME);
                if (end.isAfter(start)) {
                    minutes.merge(start.toLocalDate().toString(), Duration.between(start, end).getSeconds() / 60.0, Double::sum);
                }
            } catch (DateTimeParseException ignored) {
                // a watch without readable times takes no part in the chart
            }
        }
        if (minutes.isEmpty()) {
            return Json.no("No record found");
        }
        List<String> days = new ArrayList<>(minutes.keySet());
        days.sort(null);
        JsonArray records = new JsonArray();
        for (String day : days.subList(Math.max(0, days.size() - CHART_DAYS), days.size())) {
            JsonObject row = new JsonObject();
            row.addProperty("dt", day);
            row.addProperty("total", String.format(java.util.Locale.ROOT, "%.2f", minutes.get(day)));
            records.add(row);
        }
        return Json.ok("Video progress", records);
    }

    // ---- drawer, class switch, subscription, offers ----

    /** {student_id, class_id, device_id} -> class_id (the student's own) and records[name, display_name, icon, status]. */
    private JsonObject appMenu(Request r) {
        JsonObject student = store.table(SignIn.STUDENTS).get(r.str("student_id"));
        if (student == null) {
            return Json.no("Student not found");
        }
        List<JsonObject> menu = store.table("app_menu").rows();
        if (menu.isEmpty()) {
            return Json.no("No menu found");
        }
        JsonArray records = new JsonArray();
        for (JsonObject m : menu) {
            records.add(resolved(Json.pick(m, "name", "display_name", "icon", "status")));
        }
        JsonObject reply = Json.ok("Menu", records);
        reply.addProperty("class_id", Json.str(student, "class_id"));
        return reply;
    }

    /** {student_id, class_id, device_id} -> records[subject_id, subject_name, display_name, icon]. */
    private JsonObject subjectList(Request r) {
        JsonArray subjects = subjects(r.str("class_id"));
        return subjects.isEmpty() ? Json.no("No subject found") : Json.ok("Subjects", subjects);
    }

    private JsonArray subjects(String classId) {
        JsonArray subjects = new JsonArray();
        for (JsonObject s : store.table("subjects").where("class_id", classId)) {
            subjects.add(resolved(Json.pick(s, "subject_id", "subject_name", "display_name", "icon")));
        }
        return subjects;
    }

    /** {student_id, class_id, device_id} -> records {remaing_days, top_msg} for a paid student's running subscription. */
    private JsonObject subscriptionValidity(Request r) {
        JsonObject student = store.table(SignIn.STUDENTS).get(r.str("student_id"));
        if (student == null) {
            return Json.no("Student not found");
        }
        if (!paid(student) || Json.str(student, "membership_end").isEmpty()) {
            return Json.no("No active subscription");
        }
        LocalDate end = LocalDate.parse(Json.str(student, "membership_end"));
        long days = ChronoUnit.DAYS.between(LocalDate.now(), end);
        if (days < 0) {
            return Json.no("Your subscription has ended");
        }
        JsonObject records = new JsonObject();
        records.addProperty("remaing_days", days + " days left in your subscription");
        records.addProperty("top_msg", "Your subscription ends on " + end + " (" + days + " days left)");
        return Json.ok("Subscription", records);
    }

    /** {student_id, class_id, device_id} -> records[type image|video|text, link_data, title, video_thumb], newest first. */
    private JsonObject offers(Request r) {
        List<JsonObject> offers = store.table("offers").find(o -> Json.str(o, "class_id").equals(r.str("class_id"))
                && Json.str(o, "status").equals("1"));
        if (offers.isEmpty()) {
            return Json.no("No offer");
        }
        JsonArray records = new JsonArray();
        for (int i = offers.size() - 1; i >= 0; i--) {
            records.add(resolved(Json.pick(offers.get(i), "offer_id", "type", "link_data", "title", "video_thumb")));
        }
        return Json.ok("Offers", records);
    }

    /** {title, student_id, type Offer|notification, start_time, end_time, ip_address, user_agent}: a viewing record. */
    private JsonObject notificationActivity(Request r) {
        if (store.table(SignIn.STUDENTS).get(r.str("student_id")) == null) {
            return Json.no("Student not found");
        }
        JsonObject row = r.params.deepCopy();
        row.addProperty("received_at", now());
        store.table("notification_activity").insert(row);
        return Json.reply("Y", "Activity stored");
    }

    // ---- notices and notifications ----

    /** {student_id, class_id, device_id} -> records[notice_board_id, class_id, notice_date, title, description, link, image], newest first. */
    private JsonObject noticeBoard(Request r) {
        List<JsonObject> notices = store.table("notices").where("class_id", r.str("class_id"));
        if (notices.isEmpty()) {
            return Json.no("No notice found");
        }
        notices.sort(Comparator.comparing((JsonObject n) -> Json.str(n, "notice_date")).reversed());
        JsonArray records = new JsonArray();
        for (JsonObject n : notices) {
            records.add(resolved(Json.pick(n, "notice_board_id", "class_id", "notice_date", "title", "description", "link", "image")));
        }
        return Json.ok("Notices", records);
    }

    /**
     * {student_id, class_id, device_id} -> records[notification_id, title, description, image,
     * url, type, msg_status ("1" once this student opened it, else "0")], newest first.
     */
    private JsonObject notifications(Request r) {
        String studentId = r.str("student_id");
        if (store.table(SignIn.STUDENTS).get(studentId) == null) {
            return Json.no("Student not found");
        }
        List<JsonObject> list = store.table("notifications").where("class_id", r.str("class_id"));
        if (list.isEmpty()) {
            return Json.no("No notification found");
        }
        JsonArray records = new JsonArray();
        for (int i = list.size() - 1; i >= 0; i--) {
            JsonObject n = list.get(i);
            JsonObject item = resolved(Json.pick(n, "notification_id", "title", "description", "image", "url", "type"));
            item.addProperty("msg_status", read(studentId, Json.str(n, "notification_id")) ? "1" : "0");
            records.add(item);
        }
        return Json.ok("Notifications", records);
    }

    /** {student_id, class_id, notification_id, device_id}: marks it opened by the student. */
    private JsonObject notificationRead(Request r) {
        String studentId = r.str("student_id");
        if (store.table(SignIn.STUDENTS).get(studentId) == null) {
            return Json.no("Student not found");
        }
        if (store.table("notifications").get(r.str("notification_id")) == null) {
            return Json.no("Notification not found");
        }
        if (!read(studentId, r.str("notification_id"))) {
            JsonObject row = new JsonObject();
            row.addProperty("student_id", studentId);
            row.addProperty("notification_id", r.str("notification_id"));
            row.addProperty("read_at", now());
            store.table("notification_reads").insert(row);
        }
        return Json.reply("Y", "Notification read");
    }

    private boolean read(String studentId, String notificationId) {
        return !store.table("notification_reads").find(x -> Json.str(x, "student_id").equals(studentId)
                && Json.str(x, "notification_id").equals(notificationId)).isEmpty();
    }

    private int unread(String studentId, String classId) {
        int count = 0;
        for (JsonObject n : store.table("notifications").where("class_id", classId)) {
            if (!read(studentId, Json.str(n, "notification_id"))) {
                count++;
            }
        }
        return count;
    }

    // ---- contact ----

    /** {} -> records {heading, the support numbers, times and emails}. */
    private JsonObject contactInfo(Request r) {
        List<JsonObject> info = store.table("contact_info").rows();
        if (info.isEmpty()) {
            return Json.no("No contact information");
        }
        return Json.ok("Contact information", Json.pick(info.get(info.size() - 1), "heading", "subscription_support_no",
                "subscription_support_email", "academic_support_no", "academic_support_time", "academic_support_email",
                "technical_support_no", "technical_support_time", "tech_support_email", "general_query_email"));
    }

    /** Multipart {type, subject, description, student_id, device_id, file (may be empty)}: a support query. */
    private JsonObject storeContact(Request r) {
        if (store.table(SignIn.STUDENTS).get(r.str("student_id")) == null) {
            return Json.no("Student not found");
        }
        if (r.str("type").isEmpty() || r.str("subject").isEmpty() || r.str("description").isEmpty()) {
            return Json.no("Query type, subject and description required");
        }
        JsonObject row = Json.pick(r.params, "student_id", "type", "subject", "description", "device_id");
        FileData file = r.files.get("file");
        row.addProperty("attachment", file == null || file.bytes.length == 0 ? "" : server.fileUrl(store.putFile(file), file));
        row.addProperty("received_at", now());
        store.table("contact_queries").insert(row);
        return Json.reply("Y", "Your query has been submitted");
    }

    // ---- helpers ----

    private static boolean paid(JsonObject student) {
        return Json.str(student, "membership_type").equalsIgnoreCase("paid");
    }

    /** The copy with every "file:NAME" value turned into the address the seed file is served at. */
    private JsonObject resolved(JsonObject row) {
        for (String key : new ArrayList<>(row.keySet())) {
            String value = Json.str(row, key);
            String id = value.startsWith("file:") ? seedFiles.get(value.substring(5)) : null;
            if (id != null) {
                row.addProperty(key, server.fileUrl(id, store.file(id)));
            }
        }
        return row;
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }
}
