/*
 * All fields are public strings, null until assigned; the same shape serves a list row and a
 * single conversation message.
 */
package model;

/**
 * A doubt in the doubt list, or one message of a doubt's conversation.
 */
public class DoubtItem {
    public String doubtId;
    public String question;
    public String questionDate;
    public String answer;
    public String answerDate;
    public String studentId;
    public String facultyId;
    public String file;
}
