/*
 * Turns the JSON payload of one ad event into an AdEvent2 object by switching on the ordinal of
 * the AdEventType it receives. Each case reads keys with org.json getters and then builds one
 * event with the inherited context cast to AdContext. get-style calls throw JSONException when a
 * key is absent or of the wrong type, while opt-style calls return a fallback. Nested arrays go to
 * NetworkUtils, and schedule objects go to AdScheduleParser. An ordinal with no case yields null.
 */
package ad.parser;

import androidx.activity.k_2;

import ads.AdCode;
import ads.AdCount;
import ads.AdBase;
import ads.AdPlain;
import ads.BdItemList;
import ads.AdLevel;
import ads.AdToken;
import ads.AdTail;
import ads.AdDetail;
import ads.AdCue;
import ads.AdOffset;
import ads.AdOrdinal;
import ads.AdRef;
import ads.AdPriority;
import ads.AdTrace;
import ads.AdRecords;
import ads.AdText;
import ads.AdSpare;
import ads.AdSpan;
import ads.AdScheduleLoader;
import ads.AdBurst;
import ads.AdWindow;

import compat.IntCompat;

import core.AdContext;

import events.AdEventType;

import events.AdEvent2;

import common.EventParser;

import reason.TextColorHelper;

import schedule.AdScheduleParser;

import util.NetworkUtils;

import vendor.VendorEntry;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Declares no fields of its own. When a required read fails, the JSONException leaves parse before
 * any constructor runs, so the caller never receives a partly filled event.
 */
public final class AdEventParser extends EventParser {

    static {
        // the instance is not kept
        new AdScheduleParser();
    }

    /**
     * Returns the event for eventType, or null for an ordinal with no case. eventType must be an
     * AdEventType, or the cast below throws ClassCastException.
     */
    @Override
    public final AdEvent2 parse(Enum eventType, JSONObject eventData) throws JSONException {
        AdEventType adType = (AdEventType) eventType;
        JSONObject data = eventData;

        // cases are ordinals of AdEventType; many fields are read only so that missing required keys throw
        switch (adType.ordinal()) {
            // Cases 0 to 2 call readPosition and then readCount in the same order. The count goes
            // into AdCode here and into AdCount in case 1.
            case 0:
                NetworkUtils.readPosition(data);
                int loadedSessionId = NetworkUtils.readCount(data);
                return new AdCode((AdContext) this.context, loadedSessionId);

            case 1:
                NetworkUtils.readPosition(data);
                int startedSessionId = NetworkUtils.readCount(data);
                return new AdCount((AdContext) this.context, startedSessionId);

            case 2:
                NetworkUtils.readPosition(data);
                int impressionSessionId = NetworkUtils.readCount(data);
                return new AdBase((AdContext) this.context);

            // tag and creativetype are both read with getString here, so a payload lacking either
            // throws before AdPlain is built.
            case 3:
                int clickedSessionId = NetworkUtils.readCount(data);
                String itemTag = data.getString("tag");
                String creativeType = data.getString("creativetype");
                return new AdPlain((AdContext) this.context);

            // tag and companions are required. Each companions element must be an object, or
            // getJSONObject throws. Elements are parsed by NetworkUtils.parse and added in array
            // order, so an empty array gives an empty list.
            case 4:
                String clickthruUrl = data.getString("tag");
                JSONArray companionsArray = data.getJSONArray("companions");

                ArrayList companionAds = new ArrayList<>();
                for (int i = 0; i < companionsArray.length(); i++) {
                    JSONObject companionJson = companionsArray.getJSONObject(i);
                    Object companion = NetworkUtils.parse(companionJson);
                    companionAds.add(companion);
                }

                return new BdItemList((AdContext) this.context, companionAds);

            // tag and creativetype use optString with empty-string fallbacks here, unlike case 3,
            // so their absence never throws. The value from readCount is what AdLevel receives.
            case 5:
                int completeSessionId = NetworkUtils.readCount(data);
                String completeUrl = data.optString("tag", "");
                String completeAdId = data.optString("creativetype", "");
                return new AdLevel((AdContext) this.context, completeSessionId);

            case 6:
                // The inner optString runs first and becomes the fallback, so tag falls back to
                // vmap and then to "unknown". For example, {"vmap":"x"} yields x and {} yields
                // unknown.
                String vastTagUrl = data.optString("tag", data.optString("vmap", "unknown"));
                String errorMessage = data.optString("message", "unknown");
                // Missing error codes read as -1. Every read in this case is opt-style, so AdToken
                // is built for any payload.
                int adError = data.optInt("adErrorCode", -1);
                int adErrorType = data.optInt("code", -1);
                return new AdToken((AdContext) this.context);

            // Reads the keys of case 6 except tag, with the same fallbacks, so it never throws
            // either and ends in AdTail.
            case 7:
                String vastVersion = data.optString("vmap", "unknown");
                String wrapper = data.optString("message", "unknown");
                int adPodCount = data.optInt("adErrorCode", -1);
                int adPodIndex = data.optInt("code", -1);
                return new AdTail((AdContext) this.context);

            // AdDetail receives the position, clickThroughUrl, count, creativetype, tag, podcount,
            // sequence, the verification list and skipoffset, in that order. Among the top-level
            // keys, only tag is read with getString. Other typed reads run only when vmap or a has
            // check is present.
            case 8:
                int adIndex = NetworkUtils.readPosition(data);
                // A null fallback makes absent strings come back as null rather than empty, in
                // contrast to cases 5 and 6.
                String rationale = data.optString("adsystem", null);
                String linearAd = data.optString("adtitle", null);
                String adId = data.optString("adId", null);
                String afvUrl = data.optString("clickThroughUrl", null);
                int creativeAdId = NetworkUtils.readCount(data);
                String customTrackingVmap = data.optString("creativetype", null);
                String sequence = data.optString("linear", null);
                // mediafile is optional. When it is present but has no file, optString without a
                // fallback gives an empty string, and when it is absent companionData stays null.
                JSONObject creativeId = data.optJSONObject("mediafile");
                String companionData = null;
                if (creativeId != null) {
                    companionData = creativeId.optString("file");
                }
                // tag is the only required top-level string in this case, and a payload without it
                // throws JSONException.
                String companions = data.getString("tag");
                String companionNoLoad = data.optString("vastversion", null);
                String clientData = data.optString("wrapper", null);
                String datetime = data.optString("creativeId", null);
                String events = data.optString("creativeAdId", null);
                // -1 marks podcount and sequence as absent, and these are the values handed to
                // AdDetail.
                int eventsNoLoad = data.optInt("podcount", -1);
                int priority = data.optInt("sequence", -1);

                // When vmap is present, it must be an object holding breakid and timeoffset, or
                // the whole event fails. item falls back to 0 only when the key is absent.
                if (data.has("vmap")) {
                    JSONObject vmapObject = data.getJSONObject("vmap");
                    String id = vmapObject.optString("id", null);
                    int item = (vmapObject.has("item")) ? vmapObject.getInt("item") : 0;
                    String breakid = vmapObject.getString("breakid");
                    String timeoffset = vmapObject.getString("timeoffset");
                }

                String universalAdIdRegistry = data.optString("universalAdIdRegistry", null);
                String universalAdIdValue = data.optString("universalAdIdValue", null);

                // getBoolean runs only after has succeeds, so the key is optional, but a value
                // that cannot be read as a boolean still throws.
                if (data.has("conditionalAdOptOut")) {
                    boolean conditionalAdOptOut = data.getBoolean("conditionalAdOptOut");
                }

                // An absent key skips the loop, and an empty array gives a zero-length array.
                JSONArray categoriesJson = data.optJSONArray("categories");
                if (categoriesJson != null) {
                    String[] categories = new String[categoriesJson.length()];
                    for (int i = 0; i < categoriesJson.length(); i++) {
                        categories[i] = categoriesJson.getString(i);
                    }
                }

                if (data.has("mediaFileCompliance")) {
                    boolean mediaFileCompliance = data.getBoolean("mediaFileCompliance");
                }

                JSONArray nonComplianceReasonsJson = data.optJSONArray("nonComplianceReasons");
                if (nonComplianceReasonsJson != null) {
                    String[] nonComplianceReasons = new String[nonComplianceReasonsJson.length()];
                    for (int i = 0; i < nonComplianceReasonsJson.length(); i++) {
                        nonComplianceReasons[i] = nonComplianceReasonsJson.getString(i);
                    }
                }

                // skipOffset stays null when skipoffset is absent, so AdDetail can tell no offset
                // apart from an offset of 0.
                Integer skipOffset = null;
                if (data.has("skipoffset")) {
                    skipOffset = data.getInt("skipoffset");
                }

                // clickThrough stays null without adVerifications and becomes a list, possibly
                // empty, when the key exists. AdDetail can therefore tell the two cases apart.
                ArrayList<VendorEntry> clickThrough = null;
                JSONArray adVerificationsJson = data.optJSONArray("adVerifications");
                if (adVerificationsJson != null) {
                    ArrayList<VendorEntry> adVerifications = new ArrayList<>();
                    for (int k = 0; k < adVerificationsJson.length(); k++) {
                        // Each element is cast to JSONObject, so an element that is not an object
                        // throws ClassCastException, which the JSONException handler below does
                        // not catch.
                        JSONObject vendorJson = (JSONObject) adVerificationsJson.get(k);
                        VendorEntry vendorEntry = null;
                        if (vendorJson != null) {
                            ArrayList<String> notExecutedTrackers = new ArrayList<>();
                            // An entry needs vendor, verificationParameters,
                            // trackers.verificationNotExecuted and javaScriptResource.url. If any
                            // is missing, the catch leaves the entry null and the check below
                            // drops it.
                            try {
                                String vendor = vendorJson.getString("vendor");
                                String verificationParameters = vendorJson.getString("verificationParameters");
                                JSONArray notExecutedJson = vendorJson.getJSONObject("trackers")
                                        .getJSONArray("verificationNotExecuted");
                                for (int m = 0; m < notExecutedJson.length(); m++) {
                                    // Each tracker element is cast to String, so tracker entries
                                    // must be JSON strings.
                                    notExecutedTrackers.add((String) notExecutedJson.get(m));
                                }
                                String scriptUrl = vendorJson.getJSONObject("javaScriptResource").getString("url");
                                // The constructor takes vendor, script URL, parameters and then
                                // trackers, which is not the order the keys are read.
                                vendorEntry = new VendorEntry(vendor, scriptUrl, verificationParameters, notExecutedTrackers);
                            } catch (JSONException e) {
                                // incomplete verification entries are skipped
                                vendorEntry = null;
                            }
                        }
                        if (vendorEntry != null) {
                            adVerifications.add(vendorEntry);
                        }
                    }
                    clickThrough = adVerifications;
                }

                return new AdDetail((AdContext) this.context, adIndex, afvUrl, creativeAdId,
                        customTrackingVmap, companions, eventsNoLoad, priority, clickThrough,
                        skipOffset
                );

            // Required keys here are adBreakId, adPlayId, viewable and type. Only skipoffset
            // reaches AdOrdinal, and it defaults to -1.
            case 11:
                // Reads run in this order, so the first failing required read decides which
                // exception ends the event. readCount comes before adBreakId and adPlayId.
                NetworkUtils.readCount(data);
                data.getString("adBreakId");
                data.getString("adPlayId");
                data.optString("offset", "");
                data.optString("id", null);
                data.optString("tag", null);
                NetworkUtils.readPosition(data);
                data.optInt("sequence", -1);
                data.optInt("witem", -1);
                data.optInt("wcount", -1);
                data.optString("adsystem", null);
                int cueSkipOffset = data.optInt("skipoffset", -1);
                // The schedule is copied by reparsing its string form and is unwrapped once if it
                // nests another adSchedule. For example, {"adSchedule":{"adSchedule":{...}}}
                // resolves to the inner object.
                JSONObject cueScheduleJson = data.optJSONObject("adSchedule");
                if (cueScheduleJson != null) {
                    String cueScheduleString = cueScheduleJson.toString();
                    try {
                        JSONObject cueSchedule = new JSONObject(cueScheduleString);
                        if (cueSchedule.has("adSchedule")) {
                            cueSchedule = cueSchedule.getJSONObject("adSchedule");
                        }
                        // item, breakid, offset and tags are required inside the schedule. A
                        // failure there is caught and printed, so it never fails the event.
                        cueSchedule.getInt("item");
                        cueSchedule.getString("breakid");
                        cueSchedule.getString("offset");
                        JSONArray cueTagsJson = cueSchedule.getJSONArray("tags");
                        ArrayList<String> cueTags = new ArrayList<>();
                        for (int i = 0; i < cueTagsJson.length(); i++) {
                            cueTags.add(cueTagsJson.getString(i));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                data.optString("adtitle", null);
                data.optString("description", null);
                data.optString("adId", null);
                data.optString("creativeId", null);
                data.optString("creativeAdId", null);
                if (data.has("conditionalAdOptOut")) {
                    data.getBoolean("conditionalAdOptOut");
                }
                // vastversion is read as an int defaulting to -1 here, whereas case 8 reads it as
                // a string.
                data.optInt("vastversion", -1);
                data.optString("clickThroughUrl", null);
                data.optString("linear", null);
                if (data.has("mediaFileCompliance")) {
                    data.getBoolean("mediaFileCompliance");
                }
                JSONArray cueNonComplianceJson = data.optJSONArray("nonComplianceReasons");
                if (cueNonComplianceJson != null) {
                    String[] cueNonComplianceReasons = new String[cueNonComplianceJson.length()];
                    for (int i = 0; i < cueNonComplianceJson.length(); i++) {
                        cueNonComplianceReasons[i] = cueNonComplianceJson.getString(i);
                    }
                }
                JSONObject cueMediaFile = data.optJSONObject("mediafile");
                if (cueMediaFile != null) {
                    cueMediaFile.optString("file");
                }
                // viewable is required, and a missing or non-integer value throws here after all
                // the optional reads above have run.
                data.getInt("viewable");
                data.optString("creativetype", null);
                data.optString("adMessage", null);
                // Unlike case 4, companions is optional here. Present elements must still be
                // objects for NetworkUtils.parse.
                JSONArray cueCompanionsJson = data.optJSONArray("companions");
                if (cueCompanionsJson != null) {
                    ArrayList cueCompanions = new ArrayList<>();
                    for (int i = 0; i < cueCompanionsJson.length(); i++) {
                        cueCompanions.add(NetworkUtils.parse(cueCompanionsJson.getJSONObject(i)));
                    }
                }
                data.optString("skipMessage", null);
                data.optString("skipText", null);
                data.getString("type");
                data.optString("universalAdIdRegistry", null);
                data.optString("universalAdIdValue", null);
                JSONArray cueCategoriesJson = data.optJSONArray("categories");
                if (cueCategoriesJson != null) {
                    String[] cueCategories = new String[cueCategoriesJson.length()];
                    for (int i = 0; i < cueCategoriesJson.length(); i++) {
                        cueCategories[i] = cueCategoriesJson.getString(i);
                    }
                }
                return new AdOrdinal((AdContext) this.context, cueSkipOffset);

            // Pause event: creativetype, newstate, oldstate and tag are required. Both states are
            // upper-cased with Locale.US, so the result does not depend on the device locale, such
            // as one where i upper-cases to a dotted capital I.
            case 12:
                data.getString("creativetype");
                String pauseNewState = data.getString("newstate");
                Locale pauseLocale = Locale.US;
                android.support.v4.media.a_2.p(pauseNewState.toUpperCase(pauseLocale));
                android.support.v4.media.a_2.p(data.getString("oldstate").toUpperCase(pauseLocale));
                data.getString("tag");
                // An absent or empty pauseReason skips the lookup entirely.
                String pauseReason = data.optString("pauseReason", "");
                if (pauseReason != null && !pauseReason.isEmpty()) {
                    try {
                        // reasons are matched by name without underscores
                        String pauseReasonKey = pauseReason.replace("_", "");
                        boolean pauseReasonKnown = false;
                        // For example, a reason foo_bar is compared as foobar against each
                        // TextColorHelper.nameOf result. Only when nothing matches is
                        // TextColorHelper.valueOf tried with the original string. An
                        // IllegalArgumentException from either step is printed, not rethrown, so
                        // an unknown reason never fails the event.
                        for (int reasonValue : IntCompat.values(5)) {
                            if (TextColorHelper.nameOf(reasonValue).equals(pauseReasonKey)) {
                                pauseReasonKnown = true;
                                break;
                            }
                        }
                        if (!pauseReasonKnown) {
                            TextColorHelper.valueOf(pauseReason);
                        }
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                }
                return new AdRef((AdContext) this.context);

            // Play event: the required keys and their order match case 12, with playReason checked
            // the same way over IntCompat.values(6). The value computed from oldstate is the one
            // argument AdPriority gets beyond the context.
            case 13:
                data.getString("creativetype");
                String playNewState = data.getString("newstate");
                Locale playLocale = Locale.US;
                android.support.v4.media.a_2.p(playNewState.toUpperCase(playLocale));
                // Only the oldstate result is passed on to AdPriority.
                int oldState = android.support.v4.media.a_2.p(data.getString("oldstate").toUpperCase(playLocale));
                data.getString("tag");
                String playReason = data.optString("playReason", "");
                if (playReason != null && !playReason.isEmpty()) {
                    try {
                        // reasons are matched by name without underscores
                        String playReasonKey = playReason.replace("_", "");
                        boolean playReasonKnown = false;
                        for (int reasonValue : IntCompat.values(6)) {
                            if (k_2.a(reasonValue).equals(playReasonKey)) {
                                playReasonKnown = true;
                                break;
                            }
                        }
                        if (!playReasonKnown) {
                            k_2.g(playReason);
                        }
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                }
                // When adschedule is present it is passed to AdScheduleParser.parse first. The
                // same AdPriority is returned either way.
                if (data.has("adschedule")) {
                    // getJSONObject throws when adschedule is present but not an object, which
                    // fails the event before AdScheduleParser.parse runs.
                    JSONObject playSchedule = data.getJSONObject("adschedule");
                    AdContext playContext = (AdContext) this.context;
                    AdScheduleParser.parse(playSchedule);
                    return new AdPriority(playContext, oldState);
                }
                return new AdPriority((AdContext) this.context, oldState);

            // position and count are read first. offset defaults to empty, and tag is the only
            // required key. Like case 12, this case yields AdRef.
            case 14:
                NetworkUtils.readPosition(data);
                NetworkUtils.readCount(data);
                data.optString("offset", "");
                data.getString("tag");
                return new AdRef((AdContext) this.context);

            // tag and adbreaks are required, but each break is parsed on its own. A break that
            // throws is printed and left out, so three breaks with one bad one give a list of two.
            case 15:
                data.getString("tag");
                NetworkUtils.readCount(data);
                JSONArray adBreaksJson = data.getJSONArray("adbreaks");
                ArrayList adBreaks = new ArrayList<>();
                for (int i = 0; i < adBreaksJson.length(); i++) {
                    try {
                        adBreaks.add(NetworkUtils.parseAdBreak(adBreaksJson.getJSONObject(i)));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                return new AdRecords((AdContext) this.context, adBreaks);

            // creativetype and tag are required, and creativetype is the value AdText carries.
            case 16:
                NetworkUtils.readCount(data);
                String traceCreativeType = data.getString("creativetype");
                data.getString("tag");
                return new AdText((AdContext) this.context, traceCreativeType);

            // Only tag and creativetype are read, both required, before AdTrace is built.
            case 17:
                data.getString("tag");
                data.getString("creativetype");
                return new AdTrace((AdContext) this.context);

            // duration and position are required doubles passed to AdSpan in that order.
            // creativetype and sequence are optional.
            case 18:
                NetworkUtils.readCount(data);
                data.optString("creativetype", null);
                double duration = data.getDouble("duration");
                double position = data.getDouble("position");
                data.optInt("sequence", -1);
                data.getString("tag");
                return new AdSpan((AdContext) this.context, duration, position);

            // Cases 19 and 20 read nothing, so any payload, even an empty one, yields AdSpare or
            // AdCue.
            case 19:
                return new AdSpare((AdContext) this.context);

            case 20:
                return new AdCue((AdContext) this.context);

            case 21:
                // adschedule reaches AdScheduleLoader as null when absent, and a present value
                // that is not an object throws. skipoffset is read with getInt only when present.
                JSONObject loaderSchedule = data.has("adschedule") ? data.getJSONObject("adschedule") : null;
                if (data.has("skipoffset")) {
                    data.getInt("skipoffset");
                }
                data.optString("id", null);
                data.optString("tag", null);
                NetworkUtils.readCount(data);
                NetworkUtils.readPosition(data);
                data.optString("offset", null);
                data.optInt("witem", 0);
                data.optInt("wcount", 0);
                data.optString("adBreakId", null);
                data.optString("adPlayId", null);
                // viewable defaults to 1 here, and witem and wcount default to 0, while case 11
                // uses -1 for witem and wcount.
                data.optInt("viewable", 1);
                data.optString("creativetype", null);
                data.optString("type", null);
                return new AdScheduleLoader((AdContext) this.context, loaderSchedule);

            // Cases 10 and 9 sit last in the switch although their ordinals are lower, and switch
            // order does not change matching. tag is required here, while type and xml are
            // optional.
            case 10:
                NetworkUtils.readCount(data);
                data.getString("tag");
                data.optString("type", null);
                data.optString("xml", "");
                return new AdBurst((AdContext) this.context);

            // When adschedule is present it goes to AdScheduleParser.parse. timeLoading, read as
            // an int, and type are required after it, so a payload missing them fails even after
            // the schedule was parsed.
            case 9:
                NetworkUtils.readCount(data);
                data.optString("adBreakId", null);
                data.optString("adPlayId", null);
                data.optString("offset", "");
                data.optString("id", null);
                data.getString("tag");
                NetworkUtils.readPosition(data);
                data.optInt("sequence", -1);
                data.optInt("witem", 0);
                data.optInt("wcount", 0);
                data.optString("adsystem", null);
                if (data.has("adschedule")) {
                    AdScheduleParser.parse(data.getJSONObject("adschedule"));
                }
                data.getInt("timeLoading");
                data.getString("type");
                return new AdWindow((AdContext) this.context);

            // Ordinals without a case return null, so callers must handle a null event.
            default:
                adType.name();
                return null;
        }
    }
}
