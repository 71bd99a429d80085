// Stand-in for the app's backend, written from the app's requests and the keys its listeners
// read: the student dashboard (subjects, mentor videos, recently watched videos, recent study
// material, watch-time chart), the drawer menu, class switch subjects, subscription reminder,
// offers, notice board, notifications, contact info and support queries. Nothing here is the real
// service's logic.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Seeded here: "subjects" (per class; the study area's sub-subjects and chapters hang on their ids),
 * "app_menu", "offers", "notifications" and "contact_info". Read from the study area: "videos"
 * (mentor videos have type "mentors_corner" and no chapter; the app asks for chapter "-1"),
 * "video_activity" (watch periods), "study_topics", "study_materials" (pdf_pages or sm_text) and
 * "study_view_status" (type "sm": the topics a student opened); from the parent area's seed:
 * "notices". Written here: "notification_reads", "notification_activity" and "contact_queries". A
 * value "pdf:N" or "image" in a notice, offer, notification, subject or menu row is an attachment
 * made here (a PDF of N pages, a picture), served under /files/ and answered as its address. A
 * student's subscription ends on membership_end (set by StubServer.markPaid).
 */
final class Dashboard {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** A 1x1 PNG, the picture served for every icon, thumbnail and image attachment. */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAQAAAC1HAwCAAAAC0lEQVR42mNkYAAAAAYAAjCB0C8AAAAASUVORK5CYII=";
    private static final int RECENT = 10;

    private final StubServer server;
    private final Store store;
    /** Made attachments by what they show ("pdf:3", "image"), so each is stored once. */
    private final Map<String, String> files = new HashMap<>();

    Dashboard(StubServer server) {
        this.server = server;
        this.store = server.store();
        store.table("subjects", "subject_id");
        store.table("offers", "offer_id");
        store.table("notifications", "notification_id");
        store.table("notification_reads", "read_id");
        store.table("notification_activity", "activity_id");
        store.table("contact_queries", "query_id");

        server.route("getDashboard", this::dashboard);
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
     * that type and chapter, "-1" meaning none), vidoes (the student's recently watched, newest
     * first), study_material (the PDFs of the shown class the student opened, newest first)}.
     */
    private JsonObject dashboard(Request r) {
        JsonObject student = store.table(SignIn.STUDENTS).get(r.str("student_id"));
        if (student == null) {
            return Json.no("Student not found");
        }
        String studentId = Json.str(student, "student_id");
        String classId = r.str("class_id");
        String chapterId = r.str("chapter_id").equals("-1") ? "" : r.str("chapter_id");
        JsonObject records = new JsonObject();
        records.add("subjects", subjects(classId));

        JsonArray eyeOpeners = new JsonArray();
        String subscribed = paid(student) ? "yes" : "no";
        for (JsonObject v : store.table(Study.VIDEOS).find(v -> Json.str(v, "type").equals(r.str("type"))
                && Json.str(v, "chapter_id").equals(chapterId))) {
            JsonObject item = Json.pick(v, "video_id", "video_title", "faculty_id", "faculty_name", "student_type");
            item.addProperty("video_thumb", attachment("image"));
            item.addProperty("media_id", manifest(v));
            item.addProperty("subscribed", subscribed);
            eyeOpeners.add(item);
        }
        records.add("eye_openers", eyeOpeners);

        JsonArray recent = new JsonArray();
        for (JsonObject v : recentVideos(studentId)) {
            JsonObject item = Json.pick(v, "video_id", "video_title", "video_description");
            item.addProperty("video_thumb", attachment("image"));
            item.addProperty("media_id", manifest(v));
            recent.add(item);
        }
        records.add("vidoes", recent);
        records.add("study_material", recentMaterials(studentId, classId));

        JsonObject reply = Json.ok("Dashboard", records);
        reply.addProperty("class_id", Json.str(student, "class_id"));
        reply.addProperty("notification_count", unread(studentId, classId));
        return reply;
    }

    /** The videos the student watched, each once, the latest watch period first. */
    private List<JsonObject> recentVideos(String studentId) {
        List<JsonObject> periods = store.table(Study.VIDEO_ACTIVITY).where("student_id", studentId);
        periods.sort(Comparator.comparing((JsonObject w) -> Json.str(w, "end_time")).reversed());
        Set<String> seen = new LinkedHashSet<>();
        List<JsonObject> videos = new ArrayList<>();
        for (JsonObject w : periods) {
            JsonObject video = store.table(Study.VIDEOS).first("video_id", Json.str(w, "video_id"));
            if (video != null && seen.add(Json.str(video, "video_id")) && videos.size() < RECENT) {
                videos.add(video);
            }
        }
        return videos;
    }

    /** records[topic_id, topic_name, sm_data (the PDF's address)] of the class's PDF topics the student opened. */
    private JsonArray recentMaterials(String studentId, String classId) {
        List<JsonObject> opened = store.table(Study.VIEW_STATUS).find(v -> Json.str(v, "student_id").equals(studentId)
                && Json.str(v, "type").equals("sm"));
        opened.sort(Comparator.comparing((JsonObject v) -> Json.str(v, "viewed_at")).reversed());
        JsonArray pdfs = new JsonArray();
        for (JsonObject view : opened) {
            JsonObject topic = store.table(Study.TOPICS).first("topic_id", Json.str(view, "type_id"));
            JsonObject material = store.table(Study.MATERIALS).first("topic_id", Json.str(view, "type_id"));
            if (topic == null || material == null || Json.str(material, "pdf_pages").isEmpty() || pdfs.size() >= RECENT) {
                continue;
            }
            JsonObject chapter = store.table(Study.CHAPTERS).first("chapter_id", Json.str(topic, "chapter_id"));
            JsonObject subject = chapter == null ? null : store.table("subjects").first("subject_id", Json.str(chapter, "subject_id"));
            if (subject != null && Json.str(subject, "class_id").equals(classId)) {
                JsonObject item = Json.pick(topic, "topic_id", "topic_name");
                item.addProperty("sm_data", attachment("pdf:" + Json.str(material, "pdf_pages")));
                pdfs.add(item);
            }
        }
        return pdfs;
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
            records.add(resolved(Json.pick(m, "name", "display_name", "icon", "status"), "icon"));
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
            subjects.add(resolved(Json.pick(s, "subject_id", "subject_name", "display_name", "icon"), "icon"));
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
            records.add(resolved(Json.pick(offers.get(i), "offer_id", "type", "link_data", "title", "video_thumb"), "link_data", "video_thumb"));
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
            records.add(resolved(Json.pick(n, "notice_board_id", "class_id", "notice_date", "title", "description", "link", "image"), "link", "image"));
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
            JsonObject item = resolved(Json.pick(n, "notification_id", "title", "description", "image", "url", "type"), "image");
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

    /** The row with the attachment values ("pdf:N", "image") under those keys turned into the addresses they are served at. */
    private JsonObject resolved(JsonObject row, String... keys) {
        for (String key : keys) {
            row.addProperty(key, attachment(Json.str(row, key)));
        }
        return row;
    }

    /** The address of the attachment a value names ("pdf:N", "image"); any other value as it is. */
    private String attachment(String value) {
        byte[] bytes;
        String name;
        String type;
        if (value.equals("image")) {
            bytes = Base64.getDecoder().decode(PNG);
            name = "image.png";
            type = "image/png";
        } else if (value.matches("pdf:[1-9][0-9]*")) {
            bytes = Study.pdf(Integer.parseInt(value.substring(4)));
            name = "attachment-" + value.substring(4) + ".pdf";
            type = "application/pdf";
        } else {
            return value;
        }
        return files.computeIfAbsent(value, k -> {
            FileData file = new FileData(name, type, bytes);
            return server.fileUrl(store.putFile(file), file);
        });
    }

    /** Where a video's stream is, as the study area answers it. */
    private String manifest(JsonObject video) {
        return server.baseUrl() + "/manifests/" + Json.str(video, "media") + ".m3u8";
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }
}
