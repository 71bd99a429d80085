/*
 * Keeps a list of ID3 frames but always reports an offset of -1, whatever the list holds, even
 * when it is empty.
 */
package app.playback.meta;

import androidx.media3.extractor.metadata.id3.Id3Frame;

import java.util.ArrayList;
import java.util.List;

public final class ChapterListOffset implements OffsetProvider {
    public final List<Id3Frame> chapters;

    public ChapterListOffset(ArrayList arrayList) {
        this.chapters = arrayList;
    }

    @Override // app.playback.meta.OffsetProvider
    public final double getOffset() {
        return -1.0d;
    }
}
