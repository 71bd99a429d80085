// Stand-in for the app's backend, written from the app's requests and the keys its listeners
// read: the JEE Shikhar tests of a class (list with time windows, syllabus, questions with
// integer answers, submissions, analysis, solutions) and the one question report endpoint the
// app's solution screens share. Nothing here is the real service's logic.
package server;


/**
 * Tables: "jeeshikhar_tests", "jeeshikhar_questions" (subject_name is the subject tab the test
 * screen shows) and "jeeshikhar_results", as {@link TestFamily} describes them.
 */
final class JeeShikhar {
    JeeShikhar(StubServer server) {
        Store store = server.store();
        TestFamily jee = new TestFamily(store, "jeeshikhar", "jeeshikhar_test_id", true);
        server.route("getJeeshikharTestList", r -> jee.list(r, test -> true));
        server.route("getJeeshikharSyllabus", jee::syllabus);
        server.route("getJeeshikharQuestions", r -> jee.questionsReply(r, "jeeshikhar"));
        server.route("storeJeeshikhar2", jee::storeSubmission);
        server.route("getJeeshikharAnalysis", jee::analysis);
        server.route("getJeeshikharSolution", jee::solution);
    }
}
