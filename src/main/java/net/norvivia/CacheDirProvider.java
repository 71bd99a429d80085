/*
 * Supplies Volley's disk cache directory. It is the "volley" folder under the context's cache dir,
 * built on the first get() and reused by later calls.
 */
package net.norvivia;

import com.android.volley.toolbox.DiskBasedCache;
import android.content.Context;

import java.io.File;

public final class CacheDirProvider implements DiskBasedCache.FileSupplier {
    public final Context context;
    public File cacheDir;

    public CacheDirProvider(Context context) {
        this.context = context;
        cacheDir = null;
    }

    @Override
    public final File get() {
        if (cacheDir == null) {
            cacheDir = new File(context.getCacheDir(), "volley");
        }
        return cacheDir;
    }
}
