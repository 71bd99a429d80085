// Stand-in for the app's backend, written from the app's requests and the keys its listeners
// read: the study content and video endpoints (sub-subjects, chapters with their completion, the
// chapter hub's type chips and lists, study material topics and details, video details, watch time,
// view status, ratings, video download by media id, recently watched videos, YouTube live lectures
// and the live-class list). Nothing here is the real service's logic.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/**
 * Seeded tables: "sub_subjects" (subject_id, sub_subject_id, sub_subject_name), "chapters"
 * (subject_id, sub_subject_id, chapter_id, chapter_name), "videos" (video_id, chapter_id, type,
 * video_title, video_description, media (the media id), student_type free|paid, faculty_id,
 * faculty_name; mentor videos have type "mentors_corner" and no chapter), "study_topics" (topic_id,
 * chapter_id, type, topic_name, membership_type), "study_materials" (sm_id, topic_id and either
 * pdf_pages or sm_text), "study_chapter_materials" (chapter_id, type, pdf_pages or sm_text),
 * "study_live_lectures" (live_id, youtube_code, title) and "study_live_classes" (id, class_id,
 * title, day_offset from today, time, zoom_id, password). Written here: "video_activity" (watch
 * periods), "study_view_status" (what a student has viewed or taken: type video|sm|test|ps and
 * type_id) and "study_ratings". Read only: the chapter tests ("chapter_tests": test_id, chapter_id,
 * type, test_name, total_questions, membership_type, time_duration) and practice sheets
 * ("practice_sheets": ps_id, chapter_id, type, ps_name, total_questions, membership_type,
 * time_duration) that the chapter-test area seeds; without them those lists are empty.
 *
 * <p>Content marked paid is open to paid students only; a student is paid when SignIn's student
 * row says so (see StubServer.markPaid). PDFs, the downloadable video files and the images are
 * made here and served back from /files/.
 */
final class Study {
    static final String SUB_SUBJECTS = "sub_subjects";
    static final String CHAPTERS = "chapters";
    static final String VIDEOS = "videos";
    static final String TOPICS = "study_topics";
    static final String MATERIALS = "study_materials";
    static final String CHAPTER_MATERIALS = "study_chapter_materials";
    static final String VIDEO_ACTIVITY = "video_activity";
    static final String VIEW_STATUS = "study_view_status";
    static final String RATINGS = "study_ratings";
    static final String LIVE_LECTURES = "study_live_lectures";
    static final String LIVE_CLASSES = "study_live_classes";
    static final String CHAPTER_TESTS = "chapter_tests";
    static final String PRACTICE_SHEETS = "practice_sheets";
    static final String MENTORS_CORNER = "mentors_corner";

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** A 1x1 PNG, the picture served for every icon and thumbnail. */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAQAAAC1HAwCAAAAC0lEQVR42mNkYAAAAAYAAjCB0C8AAAAASUVORK5CYII=";

    private final StubServer server;
    private final Store store;
    /** Generated files by what they show ("pdf:sm:3"), so each is made and stored once. */
    private final Map<String, String> fileUrls = new HashMap<>();

    Study(StubServer server) {
        this.server = server;
        this.store = server.store();
        store.table(VIDEO_ACTIVITY, "activity_id");
        store.table(VIEW_STATUS, "status_id");
        store.table(RATINGS, "rating_id");

        server.route("getSubSubjectList", this::subSubjects);
        server.route("getChapters", this::chapters);
        server.route("getVideoLectureTypes", r -> types(videos(r.str("chapter_id")), "No video found"));
        server.route("getVideoList", this::videoList);
        server.route("getSMLectureTypes", this::studyTypes);
        server.route("getSMTopics", this::studyTopics);
        server.route("getSMDetails", this::studyDetails);
        server.route("getTestTypes", r -> types(chapterRows(CHAPTER_TESTS, r.str("chapter_id")), "No test found"));
        server.route("getTestList", this::testList);
        server.route("getPSTypes", r -> types(chapterRows(PRACTICE_SHEETS, r.str("chapter_id")), "No practice sheet found"));
        server.route("getPSList", this::practiceSheetList);
        server.route("getVideoDetails", this::videoDetails);
        server.route("storeVideoActivity", this::storeVideoActivity);
        server.route("changeViewStatus", this::changeViewStatus);
        server.route("storeRating", this::storeRating);
        server.route("getVideoByMedia", this::videoByMedia);
        server.route("getLatestWatchedVideo", this::latestWatched);
        server.route("getYoutubeLive", this::youtubeLive);
        server.route("getZoomList", this::liveClasses);
    }

    // ---- subjects and chapters ----

    /** {subject_id} -> records[sub_subject_id, sub_subject_name, icon]. */
    private JsonObject subSubjects(Request r) {
        JsonArray records = new JsonArray();
        for (JsonObject row : store.table(SUB_SUBJECTS).where("subject_id", r.str("subject_id"))) {
            JsonObject o = Json.pick(row, "sub_subject_id", "sub_subject_name");
            o.addProperty("icon", image());
            records.add(o);
        }
        return records.isEmpty() ? Json.no("No sub subject found") : Json.ok("Sub subject list", records);
    }

    /**
     * {subject_id, sub_subject_id, student_id} -> records[chapter_id, chapter_name, thumb_url, vflag,
     * tflag, smflag, subscribed] and, at the same index, percent[{percent}]: the share of the
     * chapter's videos, topics, tests and practice sheets the student has viewed or taken. A flag is
     * "1" when the chapter has free content of that kind; subscribed is "yes" for paid students.
     */
    private JsonObject chapters(Request r) {
        boolean paid = paid(r.str("student_id"));
        JsonArray records = new JsonArray();
        JsonArray percents = new JsonArray();
        for (JsonObject row : store.table(CHAPTERS).find(c -> Json.str(c, "subject_id").equals(r.str("subject_id"))
                && Json.str(c, "sub_subject_id").equals(r.str("sub_subject_id")))) {
            String chapterId = Json.str(row, "chapter_id");
            List<JsonObject> videos = videos(chapterId);
            List<JsonObject> topics = chapterRows(TOPICS, chapterId);
            List<JsonObject> tests = chapterRows(CHAPTER_TESTS, chapterId);
            List<JsonObject> sheets = chapterRows(PRACTICE_SHEETS, chapterId);
            JsonObject o = Json.pick(row, "chapter_id", "chapter_name");
            o.addProperty("thumb_url", image());
            o.addProperty("vflag", anyFree(videos, "student_type") ? "1" : "0");
            o.addProperty("tflag", anyFree(tests, "membership_type") ? "1" : "0");
            o.addProperty("smflag", anyFree(topics, "membership_type") ? "1" : "0");
            o.addProperty("subscribed", paid ? "yes" : "no");
            records.add(o);

            String student = r.str("student_id");
            int total = videos.size() + topics.size() + tests.size() + sheets.size();
            int done = viewed(student, "video", videos, "video_id") + viewed(student, "sm", topics, "topic_id")
                    + viewed(student, "test", tests, "test_id") + viewed(student, "ps", sheets, "ps_id");
            JsonObject percent = new JsonObject();
            percent.addProperty("percent", String.valueOf(total == 0 ? 0.0 : 100.0 * done / total));
            percents.add(percent);
        }
        if (records.isEmpty()) {
            return Json.no("No chapter found");
        }
        JsonObject reply = Json.ok("Chapter list", records);
        reply.add("percent", percents);
        return reply;
    }

    // ---- chapter hub ----

    /** The distinct types of the rows, in order, as the plain strings the type chips read. */
    private JsonObject types(List<JsonObject> rows, String none) {
        Set<String> types = new LinkedHashSet<>();
        rows.forEach(row -> types.add(Json.str(row, "type")));
        JsonArray records = new JsonArray();
        types.forEach(records::add);
        return records.isEmpty() ? Json.no(none) : Json.ok("Type list", records);
    }

    /** {chapter_id, type, student_id} -> records.videos[video_id, video_title, video_thumb, faculty_id, faculty_name, student_type, subscribed]. */
    private JsonObject videoList(Request r) {
        String subscribed = paid(r.str("student_id")) ? "yes" : "no";
        JsonArray list = new JsonArray();
        for (JsonObject row : videos(r.str("chapter_id"))) {
            if (Json.str(row, "type").equals(r.str("type"))) {
                JsonObject o = Json.pick(row, "video_id", "video_title", "faculty_id", "faculty_name", "student_type");
                o.addProperty("video_thumb", image());
                o.addProperty("subscribed", subscribed);
                list.add(o);
            }
        }
        if (list.isEmpty()) {
            return Json.no("No video found");
        }
        JsonObject records = new JsonObject();
        records.add("videos", list);
        return Json.ok("Video list", records);
    }

    /** {chapter_id, student_id} -> records[name, subscribed]: the study material types of the chapter. */
    private JsonObject studyTypes(Request r) {
        Set<String> types = new LinkedHashSet<>();
        chapterRows(TOPICS, r.str("chapter_id")).forEach(row -> types.add(Json.str(row, "type")));
        chapterRows(CHAPTER_MATERIALS, r.str("chapter_id")).forEach(row -> types.add(Json.str(row, "type")));
        String subscribed = paid(r.str("student_id")) ? "yes" : "no";
        JsonArray records = new JsonArray();
        for (String type : types) {
            JsonObject o = new JsonObject();
            o.addProperty("name", type);
            o.addProperty("subscribed", subscribed);
            records.add(o);
        }
        return records.isEmpty() ? Json.no("No study material found") : Json.ok("Study material types", records);
    }

    /**
     * {chapter_id, type} -> records{topics[topic_id, topic_name, membership_type], study_materials[type,
     * sm_data]}: the type's topics, and its chapter-level material (shown when it has no topics).
     */
    private JsonObject studyTopics(Request r) {
        String chapterId = r.str("chapter_id");
        String type = r.str("type");
        JsonArray topics = new JsonArray();
        for (JsonObject row : chapterRows(TOPICS, chapterId)) {
            if (Json.str(row, "type").equals(type)) {
                topics.add(Json.pick(row, "topic_id", "topic_name", "membership_type"));
            }
        }
        JsonArray materials = new JsonArray();
        for (JsonObject row : chapterRows(CHAPTER_MATERIALS, chapterId)) {
            if (Json.str(row, "type").equals(type)) {
                JsonObject o = new JsonObject();
                o.addProperty("type", type);
                o.addProperty("sm_data", materialData(row, "chapter:" + chapterId + ":" + type));
                materials.add(o);
            }
        }
        if (topics.isEmpty() && materials.isEmpty()) {
            return Json.no("No study material found");
        }
        JsonObject records = new JsonObject();
        records.add("topics", topics);
        records.add("study_materials", materials);
        return Json.ok("Study material", records);
    }

    /**
     * {topic_id, type, student_id} -> records{topic, topics[topic_id, topic_name, membership_type] (the
     * chapter's topics of that type, for the side list), sm_details{sm_id, sm_data}}. A paid topic
     * needs a paid student.
     */
    private JsonObject studyDetails(Request r) {
        JsonObject topic = store.table(TOPICS).first("topic_id", r.str("topic_id"));
        if (topic == null) {
            return Json.no("Topic not found");
        }
        if (Json.str(topic, "membership_type").equals("paid") && !paid(r.str("student_id"))) {
            return Json.no("This topic is for subscribed students");
        }
        JsonObject material = store.table(MATERIALS).first("topic_id", Json.str(topic, "topic_id"));
        if (material == null) {
            return Json.no("No study material for this topic");
        }
        JsonArray topics = new JsonArray();
        for (JsonObject row : chapterRows(TOPICS, Json.str(topic, "chapter_id"))) {
            if (Json.str(row, "type").equals(Json.str(topic, "type"))) {
                topics.add(Json.pick(row, "topic_id", "topic_name", "membership_type"));
            }
        }
        JsonObject details = new JsonObject();
        details.addProperty("sm_id", Json.str(material, "sm_id"));
        details.addProperty("sm_data", materialData(material, "sm:" + Json.str(material, "sm_id")));
        JsonObject records = new JsonObject();
        records.addProperty("topic", Json.str(topic, "topic_name"));
        records.add("topics", topics);
        records.add("sm_details", details);
        return Json.ok("Study material details", records);
    }

    /** {type, chapter_id, student_id} -> records[test_id, test_name, total_questions, membership_type, time_duration, taken, subscribed]. */
    private JsonObject testList(Request r) {
        String student = r.str("student_id");
        String subscribed = paid(student) ? "yes" : "no";
        JsonArray records = new JsonArray();
        for (JsonObject row : chapterRows(CHAPTER_TESTS, r.str("chapter_id"))) {
            if (Json.str(row, "type").equals(r.str("type"))) {
                JsonObject o = Json.pick(row, "test_id", "test_name", "total_questions", "membership_type", "time_duration");
                o.addProperty("taken", hasViewed(student, "test", Json.str(row, "test_id")) ? "yes" : "no");
                o.addProperty("subscribed", subscribed);
                records.add(o);
            }
        }
        return records.isEmpty() ? Json.no("No test found") : Json.ok("Test list", records);
    }

    /** {type, chapter_id, student_id} -> records[ps_id, ps_name, total_questions, membership_type, time_duration, taken]. */
    private JsonObject practiceSheetList(Request r) {
        String student = r.str("student_id");
        JsonArray records = new JsonArray();
        for (JsonObject row : chapterRows(PRACTICE_SHEETS, r.str("chapter_id"))) {
            if (Json.str(row, "type").equals(r.str("type"))) {
                JsonObject o = Json.pick(row, "ps_id", "ps_name", "total_questions", "membership_type", "time_duration");
                o.addProperty("taken", hasViewed(student, "ps", Json.str(row, "ps_id")) ? "yes" : "no");
                records.add(o);
            }
        }
        return records.isEmpty() ? Json.no("No practice sheet found") : Json.ok("Practice sheet list", records);
    }

    // ---- videos ----

    /**
     * {video_id, type, student_id} -> records{video_title, media_id (its manifest address), video_description,
     * video_url, signed_url, related_videos[video_id, video_title, student_type, faculty_id, video_thumb]}.
     * Related are the videos of the same chapter and type (for "mentors_corner": the mentor videos),
     * the asked one among them. A paid video needs a paid student.
     */
    private JsonObject videoDetails(Request r) {
        JsonObject video = store.table(VIDEOS).first("video_id", r.str("video_id"));
        if (video == null) {
            return Json.no("Video not found");
        }
        String student = r.str("student_id");
        if (Json.str(video, "student_type").equals("paid") && !paid(student)) {
            return Json.no("This video is for subscribed students");
        }
        Predicate<JsonObject> related = Json.str(video, "type").equals(MENTORS_CORNER)
                ? v -> Json.str(v, "type").equals(MENTORS_CORNER)
                : v -> Json.str(v, "chapter_id").equals(Json.str(video, "chapter_id"))
                        && Json.str(v, "type").equals(Json.str(video, "type"));
        JsonArray relatedVideos = new JsonArray();
        for (JsonObject v : store.table(VIDEOS).find(related)) {
            JsonObject o = Json.pick(v, "video_id", "video_title", "student_type", "faculty_id");
            o.addProperty("video_thumb", image());
            relatedVideos.add(o);
        }
        JsonObject records = Json.pick(video, "video_title", "video_description");
        records.addProperty("media_id", manifest(video));
        records.addProperty("video_url", download(video));
        records.addProperty("signed_url", manifest(video) + "?student_id=" + student);
        records.add("related_videos", relatedVideos);
        return Json.ok("Video details", records);
    }

    /** {video_id, student_id, start_time, end_time}: one watch period. */
    private JsonObject storeVideoActivity(Request r) {
        if (store.table(VIDEOS).first("video_id", r.str("video_id")) == null) {
            return Json.no("Video not found");
        }
        JsonObject row = Json.pick(r.params, "video_id", "student_id", "start_time", "end_time", "device_id");
        row.addProperty("received_at", now());
        store.table(VIDEO_ACTIVITY).insert(row);
        return Json.reply("Y", "Video activity stored");
    }

    /** {student_id, type (video, sm, test, ps), type_id}: marks the item viewed (once). */
    private JsonObject changeViewStatus(Request r) {
        String student = r.str("student_id");
        if (student.isEmpty() || r.str("type").isEmpty() || r.str("type_id").isEmpty()) {
            return Json.no("student_id, type and type_id required");
        }
        if (!hasViewed(student, r.str("type"), r.str("type_id"))) {
            JsonObject row = Json.pick(r.params, "student_id", "type", "type_id");
            row.addProperty("viewed_at", now());
            store.table(VIEW_STATUS).insert(row);
        }
        return Json.reply("Y", "View status updated");
    }

    /** {type_id, student_id, type (video or sm), rating, description}. */
    private JsonObject storeRating(Request r) {
        if (!r.str("type").equals("video") && !r.str("type").equals("sm")) {
            return Json.no("Unknown rating type");
        }
        double rating;
        try {
            rating = Double.parseDouble(r.str("rating"));
        } catch (NumberFormatException e) {
            return Json.no("Please set Rating");
        }
        if (rating < 1 || rating > 5) {
            return Json.no("Please set Rating");
        }
        if (r.str("description").isEmpty()) {
            return Json.no("Please write something");
        }
        JsonObject row = Json.pick(r.params, "type", "type_id", "student_id", "rating", "description");
        row.addProperty("received_at", now());
        store.table(RATINGS).insert(row);
        return Json.reply("Y", "Thank you for your feedback");
    }

    /**
     * {exp_time, token, student_id, media_id, device_id} -> records{video_url}: the address of the
     * video file to download. The token is the app's MD5 hex of the expiry and its signature hash,
     * which this server cannot rebuild, so it checks its form and the expiry (seconds) only.
     */
    private JsonObject videoByMedia(Request r) {
        long expiry;
        try {
            expiry = Long.parseLong(r.str("exp_time"));
        } catch (NumberFormatException e) {
            return Json.no("Link expired");
        }
        if (expiry < System.currentTimeMillis() / 1000L) {
            return Json.no("Link expired");
        }
        if (!r.str("token").matches("[0-9a-f]{32}")) {
            return Json.no("Invalid token");
        }
        JsonObject video = store.table(VIDEOS).first("media", r.str("media_id"));
        if (video == null) {
            return Json.no("Video not found");
        }
        if (Json.str(video, "student_type").equals("paid") && !paid(r.str("student_id"))) {
            return Json.no("This video is for subscribed students");
        }
        JsonObject records = new JsonObject();
        records.addProperty("video_url", download(video));
        return Json.ok("Video", records);
    }

    /** {student_id} -> records[video_id, video_title, video_thumb, media_id, video_description]: the student's watched videos, newest first. */
    private JsonObject latestWatched(Request r) {
        List<JsonObject> periods = store.table(VIDEO_ACTIVITY).where("student_id", r.str("student_id"));
        Set<String> ids = new LinkedHashSet<>();
        for (int i = periods.size() - 1; i >= 0; i--) {
            ids.add(Json.str(periods.get(i), "video_id"));
        }
        JsonArray records = new JsonArray();
        for (String id : ids) {
            JsonObject video = store.table(VIDEOS).first("video_id", id);
            if (video != null) {
                JsonObject o = Json.pick(video, "video_id", "video_title", "video_description");
                o.addProperty("video_thumb", image());
                o.addProperty("media_id", manifest(video));
                records.add(o);
            }
        }
        return records.isEmpty() ? Json.no("No video watched yet") : Json.ok("Latest watched videos", records);
    }

    // ---- live ----

    /** {live_id, student_id} -> youtube_code (beside flag and message). */
    private JsonObject youtubeLive(Request r) {
        JsonObject live = store.table(LIVE_LECTURES).first("live_id", r.str("live_id"));
        if (live == null) {
            return Json.no("Live lecture not found");
        }
        JsonObject reply = Json.reply("Y", "Live lecture");
        reply.addProperty("youtube_code", Json.str(live, "youtube_code"));
        return reply;
    }

    /**
     * {class_id, student_id, type today|upcoming|past} -> records[id, title, start_date, zoom_id,
     * password, image]: the class's live classes of that day range. A class starts day_offset days
     * from the server's today at its time.
     */
    private JsonObject liveClasses(Request r) {
        String type = r.str("type");
        JsonArray records = new JsonArray();
        for (JsonObject row : store.table(LIVE_CLASSES).where("class_id", r.str("class_id"))) {
            long offset = Long.parseLong(Json.str(row, "day_offset"));
            boolean match = type.equals("today") ? offset == 0 : type.equals("upcoming") ? offset > 0 : type.equals("past") && offset < 0;
            if (match) {
                JsonObject o = Json.pick(row, "id", "title", "zoom_id", "password");
                o.addProperty("start_date", LocalDate.now().plusDays(offset) + " " + Json.str(row, "time"));
                o.addProperty("image", image());
                records.add(o);
            }
        }
        return records.isEmpty() ? Json.no("No live class found") : Json.ok("Live classes", records);
    }

    // ---- helpers ----

    private boolean paid(String studentId) {
        JsonObject student = studentId.isEmpty() ? null : store.table(SignIn.STUDENTS).get(studentId);
        return student != null && Json.str(student, "membership_type").equals("paid");
    }

    /** The chapter's own videos (mentor videos belong to no chapter). */
    private List<JsonObject> videos(String chapterId) {
        return store.table(VIDEOS).find(v -> !chapterId.isEmpty() && Json.str(v, "chapter_id").equals(chapterId));
    }

    private List<JsonObject> chapterRows(String table, String chapterId) {
        return chapterId.isEmpty() ? new ArrayList<>() : store.table(table).where("chapter_id", chapterId);
    }

    private static boolean anyFree(List<JsonObject> rows, String key) {
        return rows.stream().anyMatch(row -> Json.str(row, key).equals("free"));
    }

    private boolean hasViewed(String student, String type, String typeId) {
        return !store.table(VIEW_STATUS).find(s -> Json.str(s, "student_id").equals(student)
                && Json.str(s, "type").equals(type) && Json.str(s, "type_id").equals(typeId)).isEmpty();
    }

    private int viewed(String student, String type, List<JsonObject> rows, String idKey) {
        int n = 0;
        for (JsonObject row : rows) {
            if (hasViewed(student, type, Json.str(row, idKey))) {
                n++;
            }
        }
        return n;
    }

    /** Where the video's stream is: its manifest address, from which the app cuts the media id. */
    private String manifest(JsonObject video) {
        return server.baseUrl() + "/manifests/" + Json.str(video, "media") + ".m3u8";
    }

    /** A study material's data: the address of its PDF (pdf_pages pages) or its text. */
    private String materialData(JsonObject row, String key) {
        if (Json.str(row, "pdf_pages").isEmpty()) {
            return Json.str(row, "sm_text");
        }
        int pages = Integer.parseInt(Json.str(row, "pdf_pages"));
        return fileUrl("pdf:" + key + ":" + pages, () -> new FileData(key.replace(':', '-') + ".pdf", "application/pdf", pdf(pages)));
    }

    /** The address of the video's downloadable file. */
    private String download(JsonObject video) {
        String media = Json.str(video, "media");
        return fileUrl("mp4:" + media, () -> new FileData(media + ".mp4", "video/mp4", mp4(media)));
    }

    private String image() {
        return fileUrl("png", () -> new FileData("image.png", "image/png", Base64.getDecoder().decode(PNG)));
    }

    private String fileUrl(String key, java.util.function.Supplier<FileData> make) {
        return fileUrls.computeIfAbsent(key, k -> {
            FileData file = make.get();
            return server.fileUrl(store.putFile(file), file);
        });
    }

    /** A PDF of that many pages, each page object counted by a viewer. */
    static byte[] pdf(int pages) {
        List<String> objects = new ArrayList<>();
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < pages; i++) {
            kids.append(4 + 2 * i).append(" 0 R ");
        }
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        objects.add("<< /Type /Pages /Kids [" + kids.toString().trim() + "] /Count " + pages + " >>");
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
        for (int i = 0; i < pages; i++) {
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R >> >> /Contents " + (5 + 2 * i) + " 0 R >>");
            String text = "BT /F1 24 Tf 72 760 Td (Page " + (i + 1) + ") Tj ET";
            objects.add("<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream");
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.size(); i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.size() + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format("%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        out.writeBytes(pdf.toString().getBytes(StandardCharsets.ISO_8859_1));
        return out.toByteArray();
    }

    /** The bytes of a video file: an MP4 file-type box and a media box naming the media id (no frames). */
    static byte[] mp4(String media) {
        byte[] payload = ("media " + media).getBytes(StandardCharsets.US_ASCII);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        box(out, "ftyp", "isom\0\0\2\0isomiso2mp41".getBytes(StandardCharsets.US_ASCII));
        box(out, "mdat", payload);
        return out.toByteArray();
    }

    private static void box(ByteArrayOutputStream out, String type, byte[] body) {
        int size = 8 + body.length;
        out.write(size >>> 24);
        out.write(size >>> 16);
        out.write(size >>> 8);
        out.write(size);
        out.writeBytes(type.getBytes(StandardCharsets.US_ASCII));
        out.writeBytes(body);
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }
}
