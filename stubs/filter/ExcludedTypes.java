// Stand-in for the video-player SDK's set of UI parts that are built but not attached (missing from
// the tree). None is excluded here.
package filter;

import java.util.EnumSet;
import java.util.Set;

import ui.MediaId;

public final class ExcludedTypes {
    public static final Set<MediaId> types = EnumSet.noneOf(MediaId.class);

    private ExcludedTypes() {
    }
}
