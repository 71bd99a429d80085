// Stand-in for a class of Google's data transport runtime copied into the SDK under this name (no
// registry serves the copy): the static an R8 holder reads and the function type it implements.
package storage;

import listeners.AdListener;

public final class VolumeEventType {
    public static AdListener adListener;

    private VolumeEventType() {
    }

    public interface Function {
        Object apply(Object input);
    }
}
