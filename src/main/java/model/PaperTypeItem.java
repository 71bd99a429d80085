/*
 * A paper type's id and name, as plain public strings.
 */
package model;

/**
 * A practice paper type.
 */
public class PaperTypeItem {
    public String id;
    public String name;
}
