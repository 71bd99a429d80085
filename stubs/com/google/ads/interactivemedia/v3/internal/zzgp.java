// Stand-in for an internal class of the Google IMA SDK (not served): the checksum listener an R8
// holder class passes to PackageManager.requestChecksums.
package com.google.ads.interactivemedia.v3.internal;

import android.content.pm.PackageManager;

public abstract class zzgp implements PackageManager.OnChecksumsReadyListener {
}
