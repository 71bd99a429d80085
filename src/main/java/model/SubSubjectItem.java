/*
 * A sub-subject's id, name and icon, held as plain strings.
 */
package model;

/**
 * A sub-subject of a main subject.
 */
public class SubSubjectItem {
    public String subSubjectId;
    public String subSubjectName;
    public String icon;
}
