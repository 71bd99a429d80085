package model;

/**
 * A class entry of the class list reply.
 */
public class ClassParameters {
    public String classId;
    public String className;

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setClassName(String className) {
        this.className = className;
    }
}
