/*
 * Immutable description of one media variant: id, URL, bitrate, codecs, label, group id, and
 * default, live and encrypted flags. It crosses a Parcel as one JSON string. writeToParcel
 * converts through AdScheduleParser.mediaMetaToJson and createFromParcel converts back through
 * AdScheduleParser.parseMediaMeta, so the two conversions must stay in step for a round trip.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import schedule.AdScheduleParser;

import org.json.JSONException;
import org.json.JSONObject;

public final class MediaMeta
implements Parcelable
{
    public static final Parcelable.Creator<MediaMeta> CREATOR =
    new Parcelable.Creator<MediaMeta>()
    {

        @Override
        public MediaMeta createFromParcel( Parcel src )
        {
            try {
                // A JSONException, whether from the JSONObject constructor or from parseMediaMeta,
                // is printed and turns into a null result.
                return AdScheduleParser.parseMediaMeta( new JSONObject( src.readString() ));
            }
            catch( JSONException err ) {
                err.printStackTrace();
                return null;
            }
        }

        @Override
        public MediaMeta[] newArray( int size ) {
            return new MediaMeta[ size ];
        }
    };

    public final String codecs;
    public final String groupId;
    public final String label;
    public final String id;
    public final String url;

    /**
     * bitrate is a primitive int, so a value of zero cannot be told apart from one that was never
     * given.
     */
    public final int bitrate;

    public final boolean isDefault;
    public final boolean isLive;
    public final boolean isEncrypted;

    public MediaMeta(
        String id,
        String url,
        int bitrate,
        String codecs,
        boolean isDefault,
        String label,
        String groupId,
        boolean isLive,
        boolean isEncrypted
    ) {
        // The parameters come in a different order from the field declarations; callers must
        // follow the parameter list.
        this.id = id;
        this.url = url;
        this.bitrate = bitrate;
        this.codecs = codecs;
        this.isDefault = isDefault;
        this.label = label;
        this.groupId = groupId;
        this.isLive = isLive;
        this.isEncrypted = isEncrypted;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel( Parcel dst, int flags ) {
        dst.writeString( AdScheduleParser.mediaMetaToJson( this ).toString() );
    }
}
