// Stand-in for the app's backend, written from the app's requests and the keys its listeners
// read: the Medishikhar tests of a class (list with time windows, syllabus, sectioned questions,
// submissions, analysis, solutions). Nothing here is the real service's logic.
package server;

/**
 * Tables: "medishikhar_tests", "medishikhar_questions" and "medishikhar_results", as
 * {@link TestFamily} describes them. A question's "part" is its section within the subject (the
 * test screen's section tabs, A, B ...); its section is the subject (for "Biology" the screen
 * shows the sub_subject_name instead).
 */
final class Medishikhar {
    Medishikhar(StubServer server) {
        TestFamily medi = new TestFamily(server.store(), "medishikhar", "medishikhar_test_id", false);
        server.route("getMedishikharTestList", r -> medi.list(r, test -> true));
        server.route("getMedishikharSyllabus", medi::syllabus);
        server.route("getMedishikharQuestions", r -> medi.questionsReply(r, "medishikhar", "part"));
        server.route("storeMedishikhar2", medi::storeSubmission);
        server.route("getMedishikharAnalysis", medi::analysis);
        server.route("getMedishikharSolution", medi::solution);
    }
}
