/*
 * Holds one test list entry as strings: ids and names, counts, duration, access flags, dates and
 * the student's result. The setters only assign, and every field has one except startDate and
 * endDate, which are written directly.
 */
package model;

/**
 * One test of a test list (chapter tests, Analyser, JEE, Medishikhar, test series). testSource tells
 * where a mixed list entry comes from ("JEE", "ANA", "series", "medishikhar").
 */
public class TestItem {
    public String testId;
    public String testName;
    /**
     * testSource lets one mixed list hold entries of several kinds; an item that is never given
     * one keeps it null.
     */
    public String testSource;
    public String totalQuestions;
    public String timeDuration;
    public String membershipType;
    public String subscribed;
    public String startDate;
    public String endDate;
    /**
     * taken, marks and accuracy are text like the rest, so they must be parsed before any
     * arithmetic.
     */
    public String taken;
    public String marks;
    public String accuracy;

    public void setTestId(String testId) {
        this.testId = testId;
    }

    public void setTestName(String testName) {
        this.testName = testName;
    }

    public void setTestSource(String testSource) {
        this.testSource = testSource;
    }

    public void setTotalQuestions(String totalQuestions) {
        this.totalQuestions = totalQuestions;
    }

    public void setTimeDuration(String timeDuration) {
        this.timeDuration = timeDuration;
    }

    public void setMembershipType(String membershipType) {
        this.membershipType = membershipType;
    }

    public void setSubscribed(String subscribed) {
        this.subscribed = subscribed;
    }

    public void setTaken(String taken) {
        this.taken = taken;
    }

    public void setMarks(String marks) {
        this.marks = marks;
    }

    public void setAccuracy(String accuracy) {
        this.accuracy = accuracy;
    }
}
