// Stand-in for the app's backend (a stub server written from the app's requests): one request
// as the handlers see it, whatever shape the app sent it in.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The app sends JSON bodies (Volley JSON requests, POST even where the class name says GET),
 * form-urlencoded fields (the attendance request), multipart parts (file uploads) and plain GETs.
 * All their fields end up in {@link #params}; uploaded files in {@link #files}.
 */
public final class Request {
    public final String method;
    public final String path;
    /** The last path segment, the name the router dispatches on. */
    public final String segment;
    public final JsonObject params = new JsonObject();
    public final Map<String, FileData> files = new LinkedHashMap<>();
    /** The address the request came from (the app's device, as far as this server can tell). */
    public final String remoteAddress;

    Request(String method, String path, String query, String contentType, byte[] body, String remoteAddress) {
        this.method = method;
        this.remoteAddress = remoteAddress;
        this.path = path;
        String trimmed = path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
        this.segment = trimmed.substring(trimmed.lastIndexOf('/') + 1);
        if (query != null) {
            parseForm(query, params);
        }
        String type = contentType == null ? "" : contentType.toLowerCase();
        if (body.length == 0) {
            return;
        }
        if (type.startsWith("multipart/")) {
            Multipart.parse(body, Multipart.boundary(contentType), params, files);
            return;
        }
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (type.contains("json") || text.startsWith("{")) {
            JsonElement json = JsonParser.parseString(text);
            if (json.isJsonObject()) {
                json.getAsJsonObject().entrySet().forEach(e -> params.add(e.getKey(), e.getValue()));
            }
        } else {
            parseForm(text, params);
        }
    }

    /** A field as a trimmed string; "" when the app did not send it (or sent null). */
    public String str(String key) {
        return Json.str(params, key).trim();
    }

    public boolean has(String key) {
        return params.has(key) && !params.get(key).isJsonNull();
    }

    private static void parseForm(String form, JsonObject into) {
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.addProperty(URLDecoder.decode(key, StandardCharsets.UTF_8),
                    URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }
}
