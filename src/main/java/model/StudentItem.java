/*
 * A child's id, name, class, roll number and profile picture, all as strings.
 */
package model;

/**
 * A child of the logged-in parent.
 */
public class StudentItem {
    public String studentId;
    public String name;
    public String classId;
    public String className;
    public String rollNumber;
    public String profilePic;
}
