// Stand-in for the SDK's loader of local caption files (missing from the tree), written from its
// caller CueTrackManager: the kind of a caption address (3 remote, 2 a local file, 1 an app asset)
// and the context whose assets it reads.
package sources;

import android.content.Context;

public final class SourceLoader {
    public final Context context;

    public SourceLoader(Context context) {
        this.context = context;
    }

    public static int getSourceType(String address) {
        if (address.startsWith("http://") || address.startsWith("https://") || address.startsWith("//")) {
            return 3;
        }
        if (address.startsWith("file://") || address.startsWith("/")) {
            return 2;
        }
        return 1;
    }
}
