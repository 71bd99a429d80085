// Stand-in for the app's backend, written from the app's requests and the keys its listeners
// read: the test series (paper types, their years, the papers of a type and year, syllabus,
// questions, submissions, analysis, solutions). Nothing here is the real service's logic.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.TreeSet;

/**
 * Tables: "testseries_types" (id, name, class_id) and "testseries_tests" (testseries_id, with the
 * paper's type_id and year), "testseries_questions" and "testseries_results", as
 * {@link TestFamily} describes them. The years of a type are those of its papers in the class.
 */
final class TestSeries {
    static final String TYPES = "testseries_types";

    private final Store store;
    private final TestFamily series;

    TestSeries(StubServer server) {
        store = server.store();
        store.table(TYPES, "id");
        series = new TestFamily(store, "testseries", "testseries_id", false);
        server.route("getTestSeriesTypes", this::types);
        server.route("getTestSeriesYears", this::years);
        server.route("getTestseriesList", r -> series.list(r, test -> Json.str(test, "type_id").equals(r.str("type_id"))
                && Json.str(test, "year").equals(r.str("year"))));
        server.route("getTestseriesSyllabus", series::syllabus);
        server.route("getTestseriesQuestions", r -> series.questionsReply(r, "testseries"));
        server.route("storeTestseries", series::storeSubmission);
        server.route("getTestseriesAnalysis", series::analysis);
        server.route("getTestseriesSolution", series::solution);
    }

    /** {student_id, class_id} -> records[id, name] of the class's paper types. */
    private JsonObject types(Request r) {
        JsonObject student = ChapterTests.student(store, r.str("student_id"));
        if (student == null) {
            return Json.no("Student not found");
        }
        String classId = r.str("class_id").isEmpty() ? Json.str(student, "class_id") : r.str("class_id");
        JsonArray records = new JsonArray();
        for (JsonObject type : store.table(TYPES).where("class_id", classId)) {
            records.add(Json.pick(type, "id", "name"));
        }
        return records.isEmpty() ? Json.no("No paper type found") : Json.ok("Paper types", records);
    }

    /** {student_id, class_id, type_id} -> records[year, ...], newest first. */
    private JsonObject years(Request r) {
        JsonObject student = ChapterTests.student(store, r.str("student_id"));
        if (student == null) {
            return Json.no("Student not found");
        }
        String classId = r.str("class_id").isEmpty() ? Json.str(student, "class_id") : r.str("class_id");
        TreeSet<String> years = new TreeSet<>();
        for (JsonObject test : store.table(series.tests()).where("class_id", classId)) {
            if (Json.str(test, "type_id").equals(r.str("type_id")) && !Json.str(test, "year").isEmpty()) {
                years.add(Json.str(test, "year"));
            }
        }
        JsonArray records = new JsonArray();
        years.descendingSet().forEach(records::add);
        return records.isEmpty() ? Json.no("No year found") : Json.ok("Years", records);
    }
}
