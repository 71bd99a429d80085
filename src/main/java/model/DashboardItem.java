/*
 * A drawer entry's name and url, plus two flags for grouping and children, with no logic.
 */
package model;

/**
 * An entry of the navigation drawer.
 */
public class DashboardItem {
    public String name;
    public String url;
    public boolean isGroup;
    public boolean hasChildren;
}
