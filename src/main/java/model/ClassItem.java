package model;

/**
 * A class the student can be in.
 */
public class ClassItem {
    public String classId;
    public String className;
}
