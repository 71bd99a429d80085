/*
 * Parcelable value object whose fields are copied from a Builder. It crosses a Parcel as a single
 * JSON string written by VastAdJson.toJson, and VastAdJson.parseAd reads it back. Equality and
 * hashing use only the type, read through `getType`, and the tags.
 */
package app.media.model;

import android.os.Parcel;
import android.os.Parcelable;

import ad.json.VastAdJson;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class MediaItem implements Parcelable {
    
	public final Map<String, String> params;
	public final List<String> tags;
	public final int priority;
    public final String type;
	public final Integer level;

    public MediaItem(Builder builder) {
        tags = builder.tags;
        type = builder.type;
        // `priority` takes `builder.level`, which defaults to 1, and `level` takes
        // `builder.index`.
        priority = builder.level;
        params = builder.params;
        level = builder.index;
    }

    public final String getType() {
        // A null type reads as "pre", so `equals` and `hashCode` treat null and "pre" the same.
        return type != null ? type : "pre";
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) return false;
        if (obj.getClass() != MediaItem.class) return false;
        MediaItem item = (MediaItem) obj;
        if (getType() != null && !getType().equals(item.getType())) return false;
        // Tag order is ignored: [x, y] and [y, x] compare equal, since only the sizes and
        // membership are checked.
        if (tags.size() != item.tags.size()) return false;
        for (String tag : tags) {
            if (!item.tags.contains(tag)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes the tag count rather than the tag contents, so two items whose tags differ only
        // in order hash alike, as `equals` requires.
        return getType().hashCode() * 31 + (tags != null ? tags.size() : 0);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(VastAdJson.toJson(this).toString());
    }
    
    public static final Parcelable.Creator<MediaItem> CREATOR = new Parcelable.Creator<MediaItem>() {
        @Override // android.os.Parcelable.Creator
        public final MediaItem createFromParcel(Parcel source) {
            // A null string yields a null item. Malformed JSON is printed, and the item built from
            // an empty Builder is returned instead.
            String readString = source.readString();
            MediaItem mediaItem = new MediaItem(new Builder());
            if (readString == null) {
                mediaItem = null;
            } else {
                try {
                    mediaItem = VastAdJson.parseAd(new JSONObject(readString));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return mediaItem;
        }

        @Override // android.os.Parcelable.Creator
        public final MediaItem[] newArray(int size) {
            return new MediaItem[size];
        }
    };

	public static final class Builder {
		public Map<String, String> params;
        public List<String> tags;
		public Integer index;
		public String type;
        public int level = 1;

        public Builder() { }
    }
}
