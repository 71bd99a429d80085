/*
 * Maps nine playback event kinds, by PlaybackEventType ordinal 0 to 8, to event objects. Several
 * kinds first read and uppercase state strings from the payload. Required keys are read with
 * getString, getDouble or getJSONObject and throw JSONException when missing. Optional keys use
 * opt methods with defaults, so they never throw. Any other ordinal returns null.
 */
package ad.parser;

import androidx.fragment.app.u0_2;
import androidx.fragment.app.v0;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import ads.AdChunk;
import ads.AdDelay;
import ads.AdErrorSimple;
import ads.AdHint;
import ads.AdMarker;
import ads.AdNote;
import ads.AdMarkerB;
import ads.AdSeed;
import common.EventParser;
import events.PlaybackEventType;
import events.ValueEvent;

public final class PlaybackStateMapper extends EventParser {
    @Override
    public final events.AdEvent2 parse(final Enum e, final JSONObject jsonObject) throws JSONException {
        switch (((PlaybackEventType) e).ordinal()) {
            default: {
                return null;
            }
            case 0: {
                // A missing oldstate throws before any event is built. Uppercasing with Locale.US
                // keeps the result independent of the device's default locale, where for example
                // Turkish rules would turn i into a dotted capital.
                android.support.v4.media.a_2.p(jsonObject.getString("oldstate").toUpperCase(Locale.US));
                // The matched reason is looked up but not used.
                for (final int v : v0._values()) {
                    // The has check comes first so getString cannot throw when playReason is
                    // absent; without it a payload lacking the key would fail on the first
                    // iteration.
                    if (jsonObject.has("playReason") && v0.d(v).equals(jsonObject.getString("playReason"))) {
                        break;
                    }
                }
                return new AdChunk((core.AdContext) super.context);
            }
            case 1: {
                android.support.v4.media.a_2.p(jsonObject.getString("oldstate").toUpperCase(Locale.US));
                for (final int v2 : u0_2._values$1()) {
                    if (jsonObject.has("pauseReason") && u0_2.d(v2).equals(jsonObject.getString("pauseReason"))) {
                        break;
                    }
                }
                return new AdMarkerB((core.AdContext) super.context);
            }
            case 2: {
                android.support.v4.media.a_2.p(jsonObject.getString("oldstate").toUpperCase(Locale.US));
                // This kind also requires a reason key, uppercased the same way.
                v0.o(jsonObject.getString("reason").toUpperCase(Locale.US));
                return new AdSeed((core.AdContext) super.context);
            }
            case 3: {
                android.support.v4.media.a_2.p(jsonObject.getString("oldstate").toUpperCase(Locale.US));
                return new AdNote((core.AdContext) super.context);
            }
            case 4: {
                return new AdMarker((core.AdContext) super.context);
            }
            case 5: {
                jsonObject.optDouble("loadTime", 0.0);
                return new AdHint((core.AdContext) super.context);
            }
            case 6: {
                // Missing fields fall back to an empty message and -1 for both numeric codes, so a
                // bare payload still yields an event.
                return new ValueEvent((core.AdContext) super.context, jsonObject.optString("message", ""), jsonObject.optInt("exceptionIdentifier", -1), jsonObject.optInt("code", -1));
            }
            case 7: {
                return new AdErrorSimple((core.AdContext) super.context, jsonObject.optString("message", ""), jsonObject.optInt("code", -1));
            }
            case 8: {
                // getDouble throws JSONException when playbackRate is absent or not numeric.
                return new AdDelay((core.AdContext) super.context, jsonObject.getDouble("playbackRate"));
            }
        }
    }
}
