/*
 * A class's id and name; the setters only assign, so the fields can also be set directly.
 */
package model;

/**
 * A class the student can be in.
 */
public class ClassItem {
    public String classId;
    public String className;

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setClassName(String className) {
        this.className = className;
    }
}
