/*
 * Each field mirrors one column of a stored row; the time values are kept as strings, not numbers.
 */
package model;

/**
 * A test whose submission waits for the network: one row of the test table of QuizDatabase, resent by
 * NetworkChangeReceiver.
 */
public class PendingSubmission {
    public String testId;
    public String testTimeSpent;
    public String testTimeLeft;
    public String testTime;
    public String subjectName;
    public String studentId;
}
