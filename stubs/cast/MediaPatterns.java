// Stand-in for a Play services internal bundled with the SDK's Cast code (package cast): the pattern
// of a Cast message namespace.
package cast;

import java.util.regex.Pattern;

public final class MediaPatterns {
    public static final Pattern pattern = Pattern.compile("urn:x-cast:[-A-Za-z0-9_]+(\\.[-A-Za-z0-9_]+)*");
}
