/*
 * Reads a Long-typed flag from JSON, a Bundle or SharedPreferences, and in each source falls back
 * to the default when the flag is absent.
 */
package app.keyset;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

/** A flag represented by a Long value. */
public final class LongFlag extends TypedFlag {
  public LongFlag(String flag, Long defaultValue) {
    super(1,flag, defaultValue);
  }

  @Override
  public final Object readJson(JSONObject json) {
    return json.optLong(name, (Long) defaultValue);
  }

  @Override
  public final Object readBundle(Bundle bundle) {
    final String key = "com.google.android.gms.ads.flag.".concat(name);
    // Bundle keys are the fixed prefix followed by the flag name. containsKey is checked first
    // because getLong returns 0 for a missing key instead of the default.
    if (bundle.containsKey(key)) {
      return Long.valueOf(bundle.getLong(key));
    }
    return (Long) defaultValue;
  }

  @Override
  public final Object readPrefs(SharedPreferences p) {
    return Long.valueOf(p.getLong(name, (Long) defaultValue));
  }
}
