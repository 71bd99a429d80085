/*
 * A state's id and name as plain public strings, with no logic.
 */
package model;

/**
 * A state.
 */
public class StateItem {
    public String id;
    public String name;
}
