/*
 * The parent's id and names; SessionManager turns the whole object into JSON with Gson, so each
 * field name becomes a key of the saved session value.
 */
package model;

/**
 * The logged-in parent, kept in the session as JSON (see session.SessionManager).
 */
public class ParentRecord {
    public String parentId;
    public String firstName;
    public String lastName;

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }
}
