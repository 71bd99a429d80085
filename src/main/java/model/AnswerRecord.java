/*
 * Plain data holder with public fields and no logic.
 */
package model;

/**
 * A stored answer, one row of an answers table of QuizDatabase (answers, answers_aits, ...). The
 * fields follow the columns; answerType is "save", "review" or "skip" ("right"/"wrong" for practice
 * sheets), type the test type the row belongs to.
 */
public class AnswerRecord {
    /**
     * Every column is held as a string, ids and idealTime included, so any numeric use must parse
     * it first.
     */
    public String questionId;
    public String testId;
    public String type;
    public String optionValue;
    public String idealTime;
    public String questionType;
    public String answerType;
    public String errorType;
    public String errorDescription;
    public String section;
}
