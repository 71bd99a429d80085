/*
 * A plan content row; the video, study material and test flags are strings.
 */
package model;

/**
 * One content row (subject, sub-subject, chapter) of a purchased plan, with its flags.
 */
public class PlanItem {
    public String subjectName;
    public String subSubjectName;
    public String chapterName;
    public String video;
    public String studyMaterial;
    public String test;
}
