/*
 * Names one subject, sub-subject and chapter as strings; each setter only assigns, just like
 * writing the public field.
 */
package model;

/**
 * One syllabus row of a test.
 */
public class SyllabusItem {
    public String subjectName;
    public String subSubjectName;
    public String chapterName;

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setSubSubjectName(String subSubjectName) {
        this.subSubjectName = subSubjectName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }
}
