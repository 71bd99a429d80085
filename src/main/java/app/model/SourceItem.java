/*
 * An AdvertisingConfig that carries a MediaSource2 and a MediaMeta. It is built through its own
 * Builder, which sets type to 3, and it crosses a Parcel as one JSON string through the
 * advertising mapper.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import advertising.AdvertisingConfig;
import metadata.ExternalMetadataHelper;
import media.stream.MediaSource2;

import org.json.JSONException;

/**
 * It extends AdvertisingConfig directly rather than BaseItem, so info is declared here as its own
 * field.
 */
public final class SourceItem
extends AdvertisingConfig
implements Parcelable
{
    public static final Parcelable.Creator<SourceItem> CREATOR =
    new Parcelable.Creator<SourceItem>()
    {

        @Override
        public SourceItem createFromParcel( Parcel src )
        {
            try {
                // If the mapper reads the JSON as another AdvertisingConfig subtype, the
                // SourceItem cast throws ClassCastException. A JSONException is printed and yields
                // null.
                return (SourceItem) ExternalMetadataHelper.getAdvertisingMapper().fromJson( src.readString() );
            }
            catch( JSONException err ) {
                err.printStackTrace();
                return null;
            }
        }

        @Override
        public SourceItem[] newArray( int size )
        {
            return new SourceItem[ size ];
        }
    };

    public final MediaMeta info;
    public final MediaSource2 source;

    public SourceItem( Builder builder ) {
        super( builder );
        this.source = builder.source;
        this.info = builder.info;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel( Parcel dst, int flags ) {
        // The same mapper serves CREATOR, so the string written here is what fromJson reads back.
        dst.writeString( ExternalMetadataHelper.getAdvertisingMapper().toJson( this ).toString() );
    }

    public static final class Builder extends AdvertisingConfig.BaseBuilder
    {
        public MediaSource2 source;
        public MediaMeta info;

        public Builder() {
            // Type 3 here, unlike the builders derived from BaseItem.Builder, which use 2.
            this.type = 3;
        }

        @Override
        public final AdvertisingConfig build()
        {
            return new SourceItem( this );
        }
    }
}
