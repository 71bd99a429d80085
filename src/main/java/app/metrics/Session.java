/*
 * Named holder for a string-keyed attribute map that starts empty on construction.
 */
package app.metrics;

import java.util.HashMap;

public class Session {
    public HashMap attributes;
    public String name;

    public Session(String name) {
        this.name = name;
        this.attributes = new HashMap();
    }
}
