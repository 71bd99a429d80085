/*
 * Holds only a subject name read back from the stored questions.
 */
package model;

/**
 * A subject of a test, read from the question tables of QuizDatabase.
 */
public class TestSubject {
    public String subjectName;
}
