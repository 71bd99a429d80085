// Stand-in for the Google IMA SDK (not served by any registry): the checksum listener type that
// androidx/media3/exoplayer/drm/p_2 passes to PackageManager.requestChecksums.
package com.google.ads.interactivemedia.v3.internal;

import android.content.pm.PackageManager;

public interface zzgp extends PackageManager.OnChecksumsReadyListener {
}
