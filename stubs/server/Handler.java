// Stand-in for the app's backend (a stub server written from the app's requests): one endpoint's
// answer, computed from the store and the request.
package server;

import com.google.gson.JsonObject;

/** Answers one request with the JSON object the app reads (flag, message, records ...). */
@FunctionalInterface
public interface Handler {
    JsonObject handle(Request request);
}
