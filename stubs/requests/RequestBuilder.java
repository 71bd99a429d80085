// Stand-in for a Play services internal bundled with the SDK's Cast code (package requests): request
// data by key; copy gives a builder with the same entries that changes on its own.
package requests;

import java.util.HashMap;

public class RequestBuilder {
    public final HashMap<String, RequestData> entries = new HashMap<>();

    public RequestBuilder copy() {
        RequestBuilder copy = new RequestBuilder();
        copy.entries.putAll(entries);
        return copy;
    }

    public void set(String key, RequestData data) {
        entries.put(key, data);
    }
}
