// Stand-in for androidx.media3.exoplayer.hls.HlsTrackMetadataEntry (media3-exoplayer-hls is not
// served): the HLS variant and rendition-group data attached to a track's Format.metadata. Nothing
// here builds one, as no HLS playlist is parsed without the real module.
package androidx.media3.exoplayer.hls;

import androidx.media3.common.Metadata;

import java.util.List;

public abstract class HlsTrackMetadataEntry implements Metadata.Entry {
    public final String groupId;
    public final List<VariantInfo> variantInfos;

    protected HlsTrackMetadataEntry(String groupId, List<VariantInfo> variantInfos) {
        this.groupId = groupId;
        this.variantInfos = variantInfos;
    }

    public static final class VariantInfo {
        /**
         * Media3's VariantInfo also carries bitrates and video, subtitle and caption group ids.
         */
        public final String audioGroupId;

        public VariantInfo(String audioGroupId) {
            this.audioGroupId = audioGroupId;
        }
    }
}
