// Stand-in for the app's backend (a stub server written from the app's requests): the in-memory
// store every answer is computed from, seeded from a plain JSON file.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Named tables of JSON objects plus the uploaded files. The seed file is one JSON object whose
 * keys name tables and whose values are arrays of row objects; keys starting with "_" are notes.
 * The store object is also the lock every request runs under.
 */
public final class Store {
    private final Map<String, Table> tables = new LinkedHashMap<>();
    private final Map<String, FileData> files = new LinkedHashMap<>();

    /** The table of that name, made empty on first use. */
    public Table table(String name) {
        synchronized (this) {
            return tables.computeIfAbsent(name, n -> new Table(this, n));
        }
    }

    /** The table of that name, numbering new rows under idKey (a table's first id key stays). */
    public Table table(String name, String idKey) {
        Table t = table(name);
        t.idKey(idKey);
        return t;
    }

    /** Keeps an uploaded file and returns its id. */
    public String putFile(FileData file) {
        synchronized (this) {
            String id = String.valueOf(files.size() + 1);
            files.put(id, file);
            return id;
        }
    }

    public FileData file(String id) {
        synchronized (this) {
            return files.get(id);
        }
    }

    void load(Path seed) throws IOException {
        JsonObject root = JsonParser.parseString(Files.readString(seed, StandardCharsets.UTF_8)).getAsJsonObject();
        synchronized (this) {
            for (Map.Entry<String, JsonElement> e : root.entrySet()) {
                if (e.getKey().startsWith("_")) {
                    continue;
                }
                Table t = table(e.getKey());
                for (JsonElement row : e.getValue().getAsJsonArray()) {
                    t.insert(row.getAsJsonObject());
                }
            }
        }
    }
}
