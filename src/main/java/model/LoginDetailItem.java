/*
 * A single login's title and time as strings; the setters only assign the fields.
 */
package model;

/**
 * One login of a day.
 */
public class LoginDetailItem {
    public String title;
    public String time;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
