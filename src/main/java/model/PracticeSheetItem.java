/*
 * A practice sheet's id, name, question count, membership type and subscribed flag, all as
 * strings.
 */
package model;

/**
 * A practice sheet of a chapter.
 */
public class PracticeSheetItem {
    public String psId;
    public String psName;
    public String totalQuestions;
    public String membershipType;
    public String subscribed;
}
