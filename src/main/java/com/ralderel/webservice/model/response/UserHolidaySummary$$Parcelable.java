/*
 * Parcels a UserHolidaySummary through static read and write methods that share an
 * IdentityCollection, so an object met twice in one pass is stored once and afterwards referred to
 * by its id. The five counts go out in the fixed order all, used, toUse, planned, toPlan, and read
 * must take them in that same order. This int-marker format differs from the byte-marker format of
 * UserHolidaySummary's own writeToParcel, so bytes from one cannot be read by the other.
 */
package com.ralderel.webservice.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;

public class UserHolidaySummary$$Parcelable
    implements Parcelable, ParcelWrapper<com.ralderel.webservice.model.response.UserHolidaySummary>
{
    /**
     * Each unparcel starts with an empty identity map, so ids only resolve within one parcel.
     */
    public static final Parcelable.Creator<UserHolidaySummary$$Parcelable> CREATOR = new Creator<UserHolidaySummary$$Parcelable>()
    {

        @Override
        public UserHolidaySummary$$Parcelable createFromParcel(Parcel parcel)
        {
            return new UserHolidaySummary$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public UserHolidaySummary$$Parcelable[] newArray(int i)
        {
            return new UserHolidaySummary$$Parcelable[i];
        }
    };

    /**
     * The summary that writeToParcel hands to write and that getParcel returns.
     */
    private UserHolidaySummary userHolidaySummary;
    @Override public UserHolidaySummary getParcel(){
        return userHolidaySummary;
    }

    public UserHolidaySummary$$Parcelable(UserHolidaySummary
                                                  summary)
    {
        userHolidaySummary = summary;
    }

    /**
     * Reads the identity int. A known identity returns the instance already built instead of a new
     * one; a new one reads its counts in write order.
     */
    public static UserHolidaySummary read(Parcel
                                                  parcel, IdentityCollection
                                                  identityMap)
    {
        int identity = parcel.readInt();
        // an instance with this id was already read (or is still being read)
        if(identityMap.containsKey(identity)){
            // A reserved id means that instance is still being built further up the same read, so
            // handing it back would expose a half-filled object; the read is aborted instead.
            if(identityMap.isReserved(identity)){
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (UserHolidaySummary) identityMap.get(identity);
        }int reservedId = identityMap.reserve();
        UserHolidaySummary summary = new UserHolidaySummary();
        identityMap.put(reservedId, summary);
        // Java evaluates the condition first, so the marker is read before the value. For example,
        // markers 1 then 7 give all = 7, while a single -1 gives null and consumes no value int.
        summary.all = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
        summary.used = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
        summary.toUse = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
        summary.planned = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
        summary.toPlan = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
        identityMap.put(identity, summary);
        return summary;
    }

    public static void write(UserHolidaySummary
                                     summary, Parcel parcel, int
                                     flags, IdentityCollection
                                     identityMap)
    {
        // -1 means not yet written under this map, so a new id is assigned and the counts follow
        // it (-1 for a null count, else 1 then the count). A repeat writes only the identity int.
        int identity = identityMap.getKey(summary);
        if(identity != (-1)){
            parcel.writeInt(identity);
        } else{
            identity = identityMap.put(summary);
            parcel.writeInt(identity);
            if(summary.all == null){ parcel.writeInt(-1); } else{ parcel.writeInt(1); parcel.writeInt(summary.all); }
            if(summary.used == null){ parcel.writeInt(-1); } else{ parcel.writeInt(1); parcel.writeInt(summary.used); }
            if(summary.toUse == null){ parcel.writeInt(-1); } else{ parcel.writeInt(1); parcel.writeInt(summary.toUse); }
            if(summary.planned == null){ parcel.writeInt(-1); } else{ parcel.writeInt(1); parcel.writeInt(summary.planned); }
            if(summary.toPlan == null){ parcel.writeInt(-1); } else{ parcel.writeInt(1); parcel.writeInt(summary.toPlan); }
        }
    }

    @Override public int describeContents(){
        return 0;
    }

    @Override public void writeToParcel(Parcel
                                                parcel, int flags)
    {
        // Writing always starts from an empty map, so the first write of the summary emits its
        // identity followed by all five counts.
        write(userHolidaySummary, parcel, flags, new IdentityCollection());
    }
}
