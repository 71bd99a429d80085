/*
 * Holds one solved question as public strings: its number, type, title, paragraph, up to five
 * options, correct answer and solution, beside the student's answer, time, result code and
 * attempted flag. Nothing here checks or converts values, so numbers such as the time stay text
 * until a caller parses them. Each setter only assigns its field, so setting a field directly has
 * the same effect. imageUrlRoot and imageUrlPath are the only fields without setters.
 */
package model;

/**
 * One answered question of a submitted test, as shown on the solution screens. The listeners build it
 * from the solution reply: the question record joined with the student's answer record.
 */
public class Question {
    public String questionId;
    public String questionNumber;
    public String questionType;
    public String questionTitle;
    public String paragraph;
    /**
     * The options are separate fields rather than a list, so an unused slot stays null.
     */
    public String option1;
    public String option2;
    public String option3;
    public String option4;
    public String option5;
    public String correctAnswer;
    public String solution;
    public String userAnswer;
    public String questionTime;
    public String resultCode;
    public String attempted;
    public String bonus;
    public String pvt;
    public String nvt;
    public String reportAnIssue;
    public String reportDescription;
    /**
     * Two separate parts with no setters; this class never joins them, so a caller that needs one
     * URL has to combine them itself.
     */
    public String imageUrlRoot;
    public String imageUrlPath;

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setQuestionNumber(String questionNumber) {
        this.questionNumber = questionNumber;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public void setQuestionTitle(String questionTitle) {
        this.questionTitle = questionTitle;
    }

    public void setParagraph(String paragraph) {
        this.paragraph = paragraph;
    }

    public void setOption1(String option1) {
        this.option1 = option1;
    }

    public void setOption2(String option2) {
        this.option2 = option2;
    }

    public void setOption3(String option3) {
        this.option3 = option3;
    }

    public void setOption4(String option4) {
        this.option4 = option4;
    }

    public void setOption5(String option5) {
        this.option5 = option5;
    }

    public void setCorrectAnswer(String correctAnswer) {
        this.correctAnswer = correctAnswer;
    }

    public void setSolution(String solution) {
        this.solution = solution;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }

    public void setQuestionTime(String questionTime) {
        this.questionTime = questionTime;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setAttempted(String attempted) {
        this.attempted = attempted;
    }

    public void setBonus(String bonus) {
        this.bonus = bonus;
    }

    public void setPvt(String pvt) {
        this.pvt = pvt;
    }

    public void setNvt(String nvt) {
        this.nvt = nvt;
    }

    public void setReportAnIssue(String reportAnIssue) {
        this.reportAnIssue = reportAnIssue;
    }

    public void setReportDescription(String reportDescription) {
        this.reportDescription = reportDescription;
    }
}
