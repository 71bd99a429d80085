/*
 * Static helpers for the network layer. One builds a 304 Not Modified response that merges fresh
 * headers with a cached entry's headers. Another reads a stream into a byte array using pooled
 * buffers, and a third logs slow or debug-mode responses.
 */
package net.norvivia;

import com.android.volley.toolbox.ByteArrayPool;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import com.android.volley.VolleyError;
import com.android.volley.NetworkResponse;
import com.android.volley.Cache;
import com.android.volley.Request;
import com.android.volley.VolleyLog;
import com.android.volley.Header;

public final class HttpUtils {
    public static NetworkResponse parseCacheHeaders(Request<?> request, long requestLifetime, List<Header> responseHeaders) {
        Cache.Entry entry = request.getCacheEntry();
        if (entry == null) {
            // With no cache entry the 304 carries null data and only the headers just received.
            return new NetworkResponse(304, null, true, requestLifetime, responseHeaders);
        }
        // Case-insensitive, so "ETag" and "etag" count as the same header and the fresh one wins.
        // Example: fresh "ETag" plus cached "etag" and "Date" gives the fresh ETag and the cached
        // Date.
        Set<String> headerNames = new TreeSet(String.CASE_INSENSITIVE_ORDER);
        if (!responseHeaders.isEmpty()) {
            for (Header header : responseHeaders) {
                headerNames.add(header.getName());
            }
        }
        // A copy, so the caller's list is not changed when cached headers are appended.
        List<Header> headers = new ArrayList(responseHeaders);
        List<Header> cacheHeaders = entry.allResponseHeaders;
        if (cacheHeaders != null) {
            if (!cacheHeaders.isEmpty()) {
                for (Header header2 : entry.allResponseHeaders) {
                    if (!headerNames.contains(header2.getName())) {
                        headers.add(header2);
                    }
                }
            }
        } else if (!entry.responseHeaders.isEmpty()) {
            for (Map.Entry<String, String> entry2 : entry.responseHeaders.entrySet()) {
                if (!headerNames.contains(entry2.getKey())) {
                    headers.add(new Header(entry2.getKey(), entry2.getValue()));
                }
            }
        }
        // The true flag marks the response as not modified, and the body comes from the cache
        // entry.
        return new NetworkResponse(304, entry.data, true, requestLifetime, headers);
    }

    public static final class NamedEntry {
        public final String name;
        public final VolleyError value;

        public NamedEntry(String name, VolleyError value) {
            this.name = name;
            this.value = value;
        }
    }

    /**
     * length only sizes the output stream's first buffer. Data is read in chunks of the pooled
     * buffer until read returns -1.
     */
    public static byte[] streamToBytes(InputStream in, int length, ByteArrayPool poolProvider) {
        try {
            PooledByteArrayOutputStream bytes = new PooledByteArrayOutputStream(poolProvider, length);
            byte[] buf = null;
            int count;
            try {
                buf = poolProvider.getBuf(1024);
                while (true) {
                    count = in.read(buf);
                    if (count == -1) {
                        // toByteArray copies the data before the finally block closes bytes and
                        // returns its buffer to the pool, so the result is unaffected.
                        return bytes.toByteArray();
                    }
                    bytes.write(buf, 0, count);
                }
            } finally {
                try {
                    in.close();
                } catch (IOException e) {
                    VolleyLog.d("Error occurred when closing InputStream", new Object[0]);
                }
                // The chunk buffer goes back to the pool even when read throws.
                poolProvider.returnBuf(buf);
                bytes.close();
            }
        } catch (IOException e) {
            // An IOException leaves this method unchanged but undeclared, through rethrow.
            throw rethrow(e);
        }
    }

    public static void logResponse(long requestLifetime, Request<?> request, byte[] responseContent, int statusCode) {
        // Logs when debug logging is on or the lifetime is above 3000. Example: 3500 logs with
        // debug off, and 3000 does not.
        if (VolleyLog.DEBUG || requestLifetime > 3000) {
            VolleyLog.d("HTTP response for request=<%s> [lifetime=%d], [size=%s], " + "[rc=%d], [retryCount=%s]", new Object[]{request, Long.valueOf(requestLifetime), responseContent != null ? Integer.valueOf(responseContent.length) : "null", Integer.valueOf(statusCode), request.getRetryPolicy().getCurrentRetryCount()});
        }
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the same throwable object is thrown. The declared
        // return type lets callers write "throw rethrow(e)".
        throw (T) thrown;
    }
}
