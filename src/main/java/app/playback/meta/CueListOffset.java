/*
 * Keeps a list of emsg event messages but always reports an offset of -1, whatever the list's
 * contents or length.
 */
package app.playback.meta;

import androidx.media3.extractor.metadata.emsg.EventMessage;

import java.util.ArrayList;
import java.util.List;

public final class CueListOffset implements OffsetProvider {
    public final List<EventMessage> cues;

    public CueListOffset(ArrayList arrayList) {
        this.cues = arrayList;
    }

    @Override // app.playback.meta.OffsetProvider
    public final double getOffset() {
        return -1.0d;
    }
}
