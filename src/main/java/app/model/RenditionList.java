/*
 * A BaseItem that adds a list of MediaItem renditions. It crosses a Parcel as a JSON string that
 * the mapper from ExternalMetadataHelper.getAdvertisingMapper both writes and parses. Its Builder
 * keeps type at 2, and build returns a new RenditionList.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import advertising.AdvertisingConfig;
import app.media.model.MediaItem;
import metadata.ExternalMetadataHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public final class RenditionList extends BaseItem
implements Parcelable
{
    public static final Parcelable.Creator<RenditionList> CREATOR =
    new Parcelable.Creator<RenditionList>()
    {

        @Override
        public RenditionList createFromParcel( Parcel src )
        {
            try {
                // The mapper's result is cast to RenditionList, so JSON that maps to another
                // AdvertisingConfig kind throws ClassCastException. A JSONException is printed and
                // gives null.
                return (RenditionList) ExternalMetadataHelper.getAdvertisingMapper().fromJson( src.readString() );
            }
            catch( JSONException err ) {
                err.printStackTrace();
                return null;
            }
        }

        @Override
        public RenditionList[] newArray( int size )
        {
            return new RenditionList[ size ];
        }
    };

    public final List<MediaItem> renditions;

    public RenditionList( Builder builder ) {
        super( builder );
        // The builder's list reference is kept as is, not copied, so later changes made through
        // the builder's list show up here.
        this.renditions = builder.renditions;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel( Parcel dst, int flags ) {
        dst.writeString( ExternalMetadataHelper.getAdvertisingMapper().toJson( this ).toString() );
    }

    public static final class Builder extends BaseItem.Builder
    {
        public ArrayList renditions;

        public Builder() {
            // Sets the same type value of 2 that BaseItem.Builder's constructor, which runs first,
            // already set.
            this.type = 2;
        }

        @Override
        public final AdvertisingConfig build()
        {
            return new RenditionList( this );
        }
    }
}
