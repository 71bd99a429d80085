/*
 * A city's id and name as public strings, with no logic.
 */
package model;

/**
 * A city.
 */
public class CityItem {
    public String id;
    public String name;
}
