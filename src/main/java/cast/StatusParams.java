/*
 * An immutable value of a level and two flags, compared and hashed by all three and written in a
 * field-tagged parcel layout.
 */
package cast;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.ParcelWriter;

import java.util.Arrays;

import parcel.AbstractParcelable;

public final class StatusParams extends AbstractParcelable
{
	public static final Parcelable.Creator<StatusParams> CREATOR = new StatusParamsCreator();
	public final int level;
	public final boolean enabled;
	public final boolean active;

	public StatusParams(int level, boolean enabled, boolean active)
	{
		this.level = level;
		this.enabled = enabled;
		this.active = active;
	}

	@Override
	public final boolean equals(Object other)
	{
		if(other == this)
			return true;
		
		if(other instanceof StatusParams)
		{
			StatusParams params = (StatusParams) other;
			// Equality needs the same level and the same two flags, so a subclass never matches
			// because the class is final.
			return level == params.level && enabled == params.enabled && active == params.active;
		}

		return false;
	}

	@Override
	public final int hashCode()
	{
		// The same three fields are hashed, so equal objects always share a hash code.
		return Arrays.hashCode(new Object[]{Integer.valueOf(level), Boolean.valueOf(enabled), Boolean.valueOf(active)});
	}

	@Override
	 public final void writeToParcel(Parcel dest, int flags) 
	 { 
		 // Fields carry ids 2, 3 and 4. endObject takes the header returned by beginObject to
		 // close the object.
		 int header = ParcelWriter.beginObject(20293, dest);
		 ParcelWriter.writeInt(dest, 2, level); 
		 ParcelWriter.writeBoolean(dest, 3, enabled); 
		 ParcelWriter.writeBoolean(dest, 4, active); 
		 ParcelWriter.endObject(header, dest); 
	 }
}
