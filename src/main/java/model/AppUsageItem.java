/*
 * Plain holder of four strings, filled and read through its public fields.
 */
package model;

/**
 * One app usage entry of a child.
 */
public class AppUsageItem {
    public String title;
    public String source;
    public String dateTime;
    public String duration;
}
