/*
 * A subject's id, display name and icon, held as plain strings.
 */
package model;

/**
 * A main subject.
 */
public class SubjectItem {
    public String subjectId;
    public String displayName;
    public String icon;
}
