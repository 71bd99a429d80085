/*
 * One breakdown row: a name with total, attempted and correct counts and a percentage, all as
 * strings. The setters only assign, so the counts are never checked against each other here; for
 * example, attempted may exceed totalQuestions without error.
 */
package model;

/**
 * One row of a chapter, subject or topic breakdown on an analysis screen.
 */
public class TopicAnalysisItem {
    public String name;
    public String totalQuestions;
    public String attempted;
    public String correct;
    public String percentage;

    public void setName(String name) {
        this.name = name;
    }

    public void setTotalQuestions(String totalQuestions) {
        this.totalQuestions = totalQuestions;
    }

    public void setAttempted(String attempted) {
        this.attempted = attempted;
    }

    public void setCorrect(String correct) {
        this.correct = correct;
    }

    public void setPercentage(String percentage) {
        this.percentage = percentage;
    }
}
