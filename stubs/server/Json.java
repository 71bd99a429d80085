// Stand-in for the app's backend (a stub server written from the app's requests): small JSON
// helpers shared by the feature areas.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Collection;

final class Json {
    private Json() {
    }

    /** A value as text; "" for a missing key or JSON null (the app reads every key as a string). */
    static String str(JsonObject o, String key) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) {
            return "";
        }
        JsonElement e = o.get(key);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** The reply frame every caller reads first: {"flag": ..., "message": ...}. */
    static JsonObject reply(String flag, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("flag", flag);
        o.addProperty("message", message);
        return o;
    }

    /** A flag "Y" reply carrying records. */
    static JsonObject ok(String message, JsonElement records) {
        JsonObject o = reply("Y", message);
        o.add("records", records);
        return o;
    }

    /** A refusal; the callers show its message. */
    static JsonObject no(String message) {
        return reply("N", message);
    }

    /** A copy holding just the given keys, each as a string ("" where the row has none). */
    static JsonObject pick(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String key : keys) {
            o.addProperty(key, str(from, key));
        }
        return o;
    }

    static JsonArray copies(Collection<JsonObject> rows) {
        JsonArray a = new JsonArray();
        rows.forEach(r -> a.add(r.deepCopy()));
        return a;
    }
}
