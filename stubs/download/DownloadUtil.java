// Stand-in for the SDK's shared offline-download objects (missing from the tree), written from its
// callers: one database provider, one download cache in the app's files, one HTTP data source
// factory and one read-only cache data source factory for the process.
package download;

import android.content.Context;

import androidx.media3.database.StandaloneDatabaseProvider;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.cache.Cache;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.datasource.cache.NoOpCacheEvictor;
import androidx.media3.datasource.cache.SimpleCache;

import java.io.File;

public final class DownloadUtil {
    public static StandaloneDatabaseProvider databaseProvider;
    public static CacheDataSource.Factory cacheDataSourceFactory;
    private static Cache downloadCache;
    private static DataSource.Factory httpDataSourceFactory;

    private DownloadUtil() {
    }

    public static synchronized Cache getDownloadCache(Context context) {
        if (downloadCache == null) {
            if (databaseProvider == null) {
                databaseProvider = new StandaloneDatabaseProvider(context);
            }
            File directory = new File(context.getFilesDir(), "downloads");
            downloadCache = new SimpleCache(directory, new NoOpCacheEvictor(), databaseProvider);
        }
        return downloadCache;
    }

    public static synchronized DataSource.Factory getHttpDataSourceFactory() {
        if (httpDataSourceFactory == null) {
            httpDataSourceFactory = new DefaultHttpDataSource.Factory();
        }
        return httpDataSourceFactory;
    }
}
