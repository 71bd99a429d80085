/*
 * Title, start date and image of a live class, all as plain strings.
 */
package model;

/**
 * A live class.
 */
public class LiveClassModel {
    public String title;
    public String startDate;
    public String image;
}
