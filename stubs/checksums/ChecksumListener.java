// Stand-in for the checksum listener of a library copied into the SDK under this name (no registry
// serves the copy): the platform's checksum callback type.
package checksums;

import android.content.pm.PackageManager;

public interface ChecksumListener extends PackageManager.OnChecksumsReadyListener {
}
