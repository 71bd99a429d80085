// Stand-in for the SDK's asset data source factory (missing from the tree), written from its
// callers: ExoPlaybackController reads "asset:///" addresses through it.
package source;

import android.content.Context;

import androidx.media3.datasource.AssetDataSource;
import androidx.media3.datasource.DataSource;

public final class AssetDataSourceFactory implements DataSource.Factory {
    public final Context context;

    public AssetDataSourceFactory(Context context) {
        this.context = context;
    }

    @Override
    public DataSource createDataSource() {
        return new AssetDataSource(this.context);
    }
}
