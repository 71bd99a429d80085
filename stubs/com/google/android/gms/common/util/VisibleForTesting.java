// Stand-in for Play services' VisibleForTesting annotation (not served): marks a member made visible
// for tests.
package com.google.android.gms.common.util;

public @interface VisibleForTesting {
}
