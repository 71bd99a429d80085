/*
 * Holds only the isAttempt flag, as a string, for the question list.
 */
package model;

/**
 * Whether a question of the question list screen was already attempted.
 */
public class QuestionAnswer {
    public String isAttempt;
}
