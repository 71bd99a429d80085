// Stand-in for the SDK's language-name helper (missing from the tree), written from its callers:
// the English name of a track's language code, or the fallback when the code is missing or
// unknown. The caption code compares it with the device language's English name.
package locale;

import java.util.Locale;

public final class LanguageUtils {
    private LanguageUtils() {
    }

    public static String getDisplayName(String language, String fallback) {
        if (language == null || language.isEmpty()) {
            return fallback;
        }
        String name = Locale.forLanguageTag(language).getDisplayLanguage(Locale.ENGLISH);
        return name == null || name.isEmpty() ? fallback : name;
    }
}
