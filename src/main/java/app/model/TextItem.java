/*
 * A BaseItem that adds a text string. It crosses a Parcel as one JSON string through the
 * advertising mapper and is built by a Builder whose type is 2.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import advertising.AdvertisingConfig;
import metadata.ExternalMetadataHelper;

import org.json.JSONException;

public final class TextItem
extends BaseItem
implements Parcelable
{
    public static final Parcelable.Creator<TextItem> CREATOR =
    new Parcelable.Creator<TextItem>()
    {

        @Override
        public TextItem createFromParcel( Parcel src )
        {
            try {
                // A JSONException prints its trace and returns null. JSON that maps to another
                // item kind fails the TextItem cast with ClassCastException.
                return (TextItem) ExternalMetadataHelper.getAdvertisingMapper().fromJson( src.readString() );
            }
            catch( JSONException err ) {
                err.printStackTrace();
                return null;
            }
        }

        @Override
        public TextItem[] newArray( int size )
        {
            return new TextItem[ size ];
        }
    };

    public final String text;

    public TextItem( Builder builder ) {
        super( builder );
        // BaseItem's constructor has already set info by the time text is copied from the builder.
        this.text = builder.text;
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
        public String text;

        public Builder() {
            // BaseItem.Builder's constructor runs first and already sets 2, so this assignment
            // leaves the value unchanged.
            this.type = 2;
        }

        @Override
        public final AdvertisingConfig build()
        {
            return new TextItem( this );
        }
    }
}
