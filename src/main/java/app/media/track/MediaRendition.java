/*
 * Holds one media rendition's name, language, group id and default and auto-select flags, and
 * moves it across a Parcel as a single JSON string. writeToParcel builds the JSON with fixed keys
 * and createFromParcel reads the same keys back, so the two must change together.
 */
package app.media.track;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public final class MediaRendition
implements Parcelable
{
    public static final Parcelable.Creator<MediaRendition> CREATOR =
    new Parcelable.Creator<MediaRendition>()
    {

        @Override
        public MediaRendition createFromParcel( Parcel src )
        {
            final String buffer = src.readString();
            // This object holds null strings and false flags, and it is returned when the string
            // is not valid JSON.
            MediaRendition track = new MediaRendition( null, null, null, false, false );

            // A null string in the parcel gives null rather than a rendition.
            if( buffer == null ) return null;

            try {
                final JSONObject json = new JSONObject( buffer );
                // optString returns a non-null default for a missing key, so a name, language or
                // group id that was null before parcelling does not come back as null.
                String name = json.optString( "name" );
                String language = json.optString( "language" );
                String groupId = json.optString( "groupid" );
                // A missing flag reads as false.
                boolean isDefaultTrack = json.optBoolean( "defaulttrack", false );
                boolean isAutoSelect = json.optBoolean( "autoselect", false );

                track = new MediaRendition( name, language, groupId, isDefaultTrack, isAutoSelect );
            }
            catch( JSONException err ) {
                err.printStackTrace();
            }

            return track;
        }

        @Override
        public MediaRendition[] newArray( int size ) {
            return new MediaRendition[ size ];
        }
    };

    public final boolean isDefaultTrack;
    public final boolean isAutoSelect;

    public final String name;
    public final String groupId;
    public final String language;

    public MediaRendition(
        String name,
        String language,
        String groupId,
        boolean isDefaultTrack,
        boolean isAutoSelect
    ) {
        this.name = name;
        this.language = language;
        this.groupId = groupId;
        this.isDefaultTrack = isDefaultTrack;
        this.isAutoSelect = isAutoSelect;
    }

    @Override
    public final int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public final void writeToParcel( Parcel dst, int flags )
    {
        final JSONObject json = new JSONObject();

        try {
            // putOpt skips null values, so a null field is left out of the JSON instead of being
            // written as null.
            json.putOpt( "name", name );
            json.putOpt( "language", language );
            json.putOpt( "groupid", groupId );
            json.putOpt( "defaulttrack", isDefaultTrack );
            json.putOpt( "autoselect", isAutoSelect );
        }
        catch( JSONException err ) {
            err.printStackTrace();
        }

        // The whole object crosses the Parcel as this single string, which createFromParcel reads
        // back with one readString.
        dst.writeString( json.toString() );
    }
}
