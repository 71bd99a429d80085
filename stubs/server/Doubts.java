// Stand-in for the app's backend, written from the app's requests and the keys its listeners
// read: the doubt endpoints (a student's doubt list, asking a doubt with an attached file, the
// reply thread of a doubt and replying to it with a file). Nothing here is the real service's logic.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Comparator;
import java.util.List;

/**
 * Tables: "doubts" (doubt_id; student_id, question, subject_id, sub_subject_id, chapter_id, file,
 * question_date) and "doubt_replies" (reply_id; doubt_id, student_id, faculty_id, answer, file,
 * answer_date). A faculty reply has faculty_id "1" and student_id "0"; a student's own reply has
 * faculty_id "0". Uploaded files are kept in the store and served back under /files/.
 */
final class Doubts {
    static final String DOUBTS = "doubts";
    static final String REPLIES = "doubt_replies";

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final StubServer server;
    private final Store store;

    Doubts(StubServer server) {
        this.server = server;
        this.store = server.store();
        store.table(DOUBTS, "doubt_id");
        store.table(REPLIES, "reply_id");

        server.route("getDoubtList", this::doubtList);
        server.route("storeDoubt", this::storeDoubt);
        server.route("getDoubtReply", this::doubtReply);
        server.route("storeDoubtReply", this::storeDoubtReply);
    }

    /** {student_id, device_id} -> records[doubt_id, question, question_date, answer_date], newest first. */
    private JsonObject doubtList(Request r) {
        if (student(r) == null) {
            return Json.no("Student not found");
        }
        List<JsonObject> doubts = store.table(DOUBTS).where("student_id", r.str("student_id"));
        if (doubts.isEmpty()) {
            return Json.no("No doubt found");
        }
        doubts.sort(Comparator.comparing((JsonObject d) -> Json.str(d, "question_date"))
                .thenComparingLong(d -> Long.parseLong(Json.str(d, "doubt_id"))).reversed());
        JsonArray records = new JsonArray();
        for (JsonObject d : doubts) {
            JsonObject rec = Json.pick(d, "doubt_id", "question", "question_date");
            // The date of the newest faculty reply; "" while the doubt is unanswered.
            rec.addProperty("answer_date", lastFacultyReply(Json.str(d, "doubt_id")));
            records.add(rec);
        }
        return Json.ok("Doubt list", records);
    }

    /** Multipart {student_id, question, subject_id, sub_subject_id, chapter_id, from "doubt", device_id, file}. */
    private JsonObject storeDoubt(Request r) {
        if (student(r) == null) {
            return Json.no("Student not found");
        }
        if (!selected(r.str("subject_id"))) {
            return Json.no("Please select Subject");
        }
        if (!selected(r.str("sub_subject_id"))) {
            return Json.no("Please select Sub-Subject");
        }
        if (!selected(r.str("chapter_id"))) {
            return Json.no("Please select Chapter");
        }
        if (r.str("question").isEmpty()) {
            return Json.no("Please write your query");
        }
        JsonObject doubt = new JsonObject();
        for (String key : new String[]{"student_id", "question", "subject_id", "sub_subject_id", "chapter_id"}) {
            doubt.addProperty(key, r.str(key));
        }
        doubt.addProperty("file", fileUrl(r));
        doubt.addProperty("question_date", now());
        store.table(DOUBTS).insert(doubt);
        return Json.reply("Y", "Your doubt has been submitted");
    }

    /**
     * {student_id, doubt_id, device_id} -> the thread: the question itself first, then every
     * reply in order, each as records[doubt_id, student_id, faculty_id, file, answer, answer_date].
     */
    private JsonObject doubtReply(Request r) {
        JsonObject doubt = ownDoubt(r);
        if (doubt == null) {
            return Json.no("Doubt not found");
        }
        JsonArray records = new JsonArray();
        JsonObject question = new JsonObject();
        question.addProperty("doubt_id", Json.str(doubt, "doubt_id"));
        question.addProperty("student_id", Json.str(doubt, "student_id"));
        question.addProperty("faculty_id", "0");
        question.addProperty("file", Json.str(doubt, "file"));
        question.addProperty("answer", Json.str(doubt, "question"));
        question.addProperty("answer_date", Json.str(doubt, "question_date"));
        records.add(question);
        for (JsonObject reply : store.table(REPLIES).where("doubt_id", Json.str(doubt, "doubt_id"))) {
            records.add(Json.pick(reply, "doubt_id", "student_id", "faculty_id", "file", "answer", "answer_date"));
        }
        return Json.ok("Doubt replies", records);
    }

    /** Multipart {student_id, doubt_id, reply, from "doubtR", device_id, file}. */
    private JsonObject storeDoubtReply(Request r) {
        JsonObject doubt = ownDoubt(r);
        if (doubt == null) {
            return Json.no("Doubt not found");
        }
        if (r.str("reply").isEmpty()) {
            return Json.no("Please write your query");
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("doubt_id", Json.str(doubt, "doubt_id"));
        reply.addProperty("student_id", r.str("student_id"));
        reply.addProperty("faculty_id", "0");
        reply.addProperty("answer", r.params.get("reply").getAsString());
        reply.addProperty("file", fileUrl(r));
        reply.addProperty("answer_date", now());
        store.table(REPLIES).insert(reply);
        return Json.reply("Y", "Your reply has been sent");
    }

    private JsonObject student(Request r) {
        return store.table(SignIn.STUDENTS).get(r.str("student_id"));
    }

    /** The doubt named in the request, if it is the requesting student's. */
    private JsonObject ownDoubt(Request r) {
        JsonObject doubt = store.table(DOUBTS).get(r.str("doubt_id"));
        if (doubt == null || student(r) == null || !Json.str(doubt, "student_id").equals(r.str("student_id"))) {
            return null;
        }
        return doubt;
    }

    private String lastFacultyReply(String doubtId) {
        String last = "";
        for (JsonObject reply : store.table(REPLIES).where("doubt_id", doubtId)) {
            if (Json.str(reply, "faculty_id").equals("1") && Json.str(reply, "answer_date").compareTo(last) > 0) {
                last = Json.str(reply, "answer_date");
            }
        }
        return last;
    }

    /**
     * The served address of the uploaded "file" part; "" when the request carried none (the app
     * always adds the part, but without a picked file its body ends before the part's content).
     */
    private String fileUrl(Request r) {
        FileData file = r.files.get("file");
        if (file == null || file.bytes.length == 0) {
            return "";
        }
        return server.fileUrl(store.putFile(file), file);
    }

    /** The pickers put id "0" on their "Select ..." placeholder row. */
    private static boolean selected(String id) {
        return !id.isEmpty() && !id.equals("0");
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }
}
