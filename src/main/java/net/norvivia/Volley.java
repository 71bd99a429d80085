/*
 * Builds and starts a RequestQueue that sends requests through HurlStack. Its disk cache lives in
 * the "volley" folder of the app cache directory.
 */
package net.norvivia;

import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.BasicNetwork;
import android.content.Context;
import com.android.volley.RequestQueue;


public final class Volley {
    public static RequestQueue newRequestQueue(Context context) {
        BasicNetwork basicNetwork = new BasicNetwork(new HurlStack());
        // The application context is stored instead of the passed one, so the queue does not keep
        // a short-lived context such as an Activity alive.
        Context applicationContext = context.getApplicationContext();
        CacheDirProvider cacheDirProvider = new CacheDirProvider(applicationContext);
        RequestQueue requestQueue = new RequestQueue(new DiskBasedCache(cacheDirProvider), basicNetwork);
        // Starts the queue's worker threads. Requests added before this call are not processed.
        requestQueue.start();
        return requestQueue;
    }
}
