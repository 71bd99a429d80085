/*
 * Public string fields with no logic; even percent is kept as text rather than a number.
 */
package model;

/**
 * A chapter of a subject, with its completion percent.
 */
public class ChapterItem2 {
    public String chapterId;
    public String chapterName;
    public String thumbUrl;
    public String percent;
    public String type;
}
