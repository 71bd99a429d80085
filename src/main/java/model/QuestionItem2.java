/*
 * A list question's id, number, attempt flags, answer and status, all kept as strings.
 */
package model;

/**
 * A question of the question list screen, ticked or not.
 */
public class QuestionItem2 {
    public String id;
    public String questionNo;
    public String isAttempt;
    public String attemptState;
    public String answer;
    public String status;
}
