package app.playback.meta;

import frames.MetadataFrame;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds metadata frames but has no single offset.
 */
public final class ChapterListOffset implements OffsetProvider {
    public final List<MetadataFrame> chapters;

    public ChapterListOffset(ArrayList arrayList) {
        this.chapters = arrayList;
    }

    @Override // app.playback.meta.OffsetProvider
    public final double getOffset() {
        // Always -1.0, whatever the list holds, including when it is empty.
        return -1.0d;
    }
}
