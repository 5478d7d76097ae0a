/*
 * Carries an UnreadMessagesLocations through a Parcel. Every field of the model is private, so
 * write pulls name, unread count and id through the getters. read pushes them back through the
 * setters in the same order: string, string, int. writeToParcel and CREATOR each begin with a new
 * IdentityCollection. The static read and write accept one, so a caller that shares it writes a
 * repeated instance once and gets one object back.
 */
package com.ralderel.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class UnreadMessagesLocations$$Parcelable implements Parcelable, ParcelWrapper<UnreadMessagesLocations> {
    private UnreadMessagesLocations unreadMessagesLocations;
    public static final Parcelable.Creator<UnreadMessagesLocations$$Parcelable> CREATOR
            = new Parcelable.Creator<UnreadMessagesLocations$$Parcelable>() {
        @Override
        public UnreadMessagesLocations$$Parcelable createFromParcel(Parcel parcel) {
            return new UnreadMessagesLocations$$Parcelable(UnreadMessagesLocations$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public UnreadMessagesLocations$$Parcelable[] newArray(int size) {
            return new UnreadMessagesLocations$$Parcelable[size];
        }
    };

    @Override
    public UnreadMessagesLocations getParcel() {
        return unreadMessagesLocations;
    }

    public UnreadMessagesLocations$$Parcelable(UnreadMessagesLocations unreadMessagesLocations) {
        this.unreadMessagesLocations = unreadMessagesLocations;
    }

    public static UnreadMessagesLocations read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // An already known identity is either finished (reuse it) or still being built (a cycle)
        if (identityMap.containsKey(identity)) {
            // A reserved key means this object is mid-construction. A second reference to it
            // cannot be resolved, so read throws.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (UnreadMessagesLocations) identityMap.get(identity);
        }
        UnreadMessagesLocations unreadMessagesLocations = new UnreadMessagesLocations();
        // The fresh object is registered under a reserved key before the setters run. It is
        // registered under the parcel identity only once all three values are set.
        int reservedIdentity = identityMap.reserve();
        identityMap.put(reservedIdentity, unreadMessagesLocations);
        unreadMessagesLocations.setName(parcel.readString());
        // The unread count is a String in the model, so it travels with readString and
        // writeString, not as an int.
        unreadMessagesLocations.setUnreadChatMessagesCount(parcel.readString());
        unreadMessagesLocations.setId(parcel.readInt());
        identityMap.put(identity, unreadMessagesLocations);
        return unreadMessagesLocations;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(unreadMessagesLocations, parcel, flags, new IdentityCollection());
    }

    public static void write(UnreadMessagesLocations unreadMessagesLocations, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(unreadMessagesLocations);
        // A known instance, where getKey does not return -1, is written as its number only.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(unreadMessagesLocations));
            parcel.writeString(unreadMessagesLocations.getName());
            parcel.writeString(unreadMessagesLocations.getUnreadChatMessagesCount());
            parcel.writeInt(unreadMessagesLocations.getId());
        }
    }
}
