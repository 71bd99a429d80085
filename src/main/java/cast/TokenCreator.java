/*
 * Reads a TokenResult from a field-tagged parcel by walking fields up to the end found in the
 * header. Field 2 is the token string and all other fields are skipped.
 */
package cast;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;

public final class TokenCreator implements Parcelable.Creator 
{
	 @Override
     public Object createFromParcel(Parcel parcel) 
	 {
		String token = null;
        int end = ParcelReader.readHeader(parcel);

        while (parcel.dataPosition() < end) 
		{
            int header = parcel.readInt();

            // The low 16 bits of the header give the field id. If field 2 is absent, the token
            // stays null.
            switch((char)header)  
			{
                case 2:
                    token = ParcelReader.readString(header, parcel);
                    break;

                default:
                    ParcelReader.skipField(header, parcel);
                    break;
            }

        }

        // Checks that reading stopped exactly at the end position.
        ParcelReader.checkEnd(end, parcel);

        return new TokenResult(token);
     }

	 @Override
     public Object[] newArray(int size) 
	 { 
		return new TokenResult[size]; 
	}
}
