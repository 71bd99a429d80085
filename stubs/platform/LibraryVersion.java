// Stand-in for Firebase's library version component, copied into the SDK under this name (no
// registry serves the copy): the extractor type an R8 holder class implements.
package platform;

import android.content.Context;

public final class LibraryVersion {
    private LibraryVersion() {
    }

    public interface Extractor {
        String extract(Context context);
    }
}
