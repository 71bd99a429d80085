/*
 * Holds one type list entry's name and its subscribed flag, both as strings.
 */
package model;

/**
 * A named entry of a type list (video types, test types, study material).
 */
public class ChapterItem {
    public String name;
    public String subscribed;
}
