// Stand-in for the app's backend (a stub server written from the app's requests): one named
// table of the in-memory store.
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * Rows are Gson JsonObjects, live: a handler changes a row by changing the object. Values are
 * compared as strings. All access holds the store's lock, which each request holds too.
 */
public final class Table {
    private final Object lock;
    private final String name;
    private final List<JsonObject> rows = new ArrayList<>();
    private String idKey;

    Table(Object lock, String name) {
        this.lock = lock;
        this.name = name;
    }

    public String name() {
        return name;
    }

    /** The key under which {@link #insert} numbers new rows (e.g. "student_id"); null for none. */
    public String idKey() {
        synchronized (lock) {
            return idKey;
        }
    }

    void idKey(String key) {
        synchronized (lock) {
            if (idKey == null) {
                idKey = key;
            }
        }
    }

    /** Adds the row; without a value under the id key it gets the next number (as a string). */
    public JsonObject insert(JsonObject row) {
        synchronized (lock) {
            if (idKey != null && Json.str(row, idKey).isEmpty()) {
                long max = 0;
                for (JsonObject r : rows) {
                    try {
                        max = Math.max(max, Long.parseLong(Json.str(r, idKey)));
                    } catch (NumberFormatException ignored) {
                        // ids that are not numbers take no part in the numbering
                    }
                }
                row.addProperty(idKey, String.valueOf(max + 1));
            }
            rows.add(row);
            return row;
        }
    }

    /** A snapshot list of the (live) rows, oldest first. */
    public List<JsonObject> rows() {
        synchronized (lock) {
            return new ArrayList<>(rows);
        }
    }

    public List<JsonObject> find(Predicate<JsonObject> test) {
        synchronized (lock) {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject r : rows) {
                if (test.test(r)) {
                    found.add(r);
                }
            }
            return found;
        }
    }

    public List<JsonObject> where(String key, String value) {
        return find(r -> Json.str(r, key).equals(value));
    }

    /** The oldest row with that value, or null. */
    public JsonObject first(String key, String value) {
        List<JsonObject> found = where(key, value);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The newest row with that value, or null. */
    public JsonObject last(String key, String value) {
        List<JsonObject> found = where(key, value);
        return found.isEmpty() ? null : found.get(found.size() - 1);
    }

    /** The row with that id under the id key, or null. */
    public JsonObject get(String id) {
        synchronized (lock) {
            return idKey == null ? null : first(idKey, id);
        }
    }

    public int size() {
        synchronized (lock) {
            return rows.size();
        }
    }
}
