/*
 * Packs a TierChange into a Parcel and restores it, with write and read walking eight fields in
 * one fixed order. The order is: long id, message, isMoveDown as an int, currencyCode,
 * statusChangeDateUTC, int points, float value and the inherited date. writeToParcel and CREATOR
 * each open a new IdentityCollection. Identities are therefore shared only within one call chain
 * that passes the same collection to the static methods.
 */
package com.ralderel.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel wrapper for TierChange; instances are written as identities, the first one followed by
 * its fields, so a shared reference is rebuilt once.
 */
public class TierChange$$Parcelable implements Parcelable, ParcelWrapper<TierChange> {
    private TierChange tierChange;
    public static final Parcelable.Creator<TierChange$$Parcelable> CREATOR
            = new Parcelable.Creator<TierChange$$Parcelable>() {
        @Override
        public TierChange$$Parcelable createFromParcel(Parcel parcel) {
            return new TierChange$$Parcelable(TierChange$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public TierChange$$Parcelable[] newArray(int size) {
            return new TierChange$$Parcelable[size];
        }
    };

    @Override
    public TierChange getParcel() {
        return tierChange;
    }

    public TierChange$$Parcelable(TierChange tierChange) {
        this.tierChange = tierChange;
    }

    public static TierChange read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // An already known identity is either finished (reuse it) or still being built (a cycle)
        if (identityMap.containsKey(identity)) {
            // A reserved key marks a TierChange still under construction. Seeing it again is a
            // loop, which read refuses with an exception.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (TierChange) identityMap.get(identity);
        }
        TierChange tierChange = new TierChange();
        // The empty TierChange is stored under a reserved key first. The parcel identity is bound
        // only after all eight fields are set.
        int reservedIdentity = identityMap.reserve();
        identityMap.put(reservedIdentity, tierChange);
        tierChange.id = parcel.readLong();
        tierChange.message = parcel.readString();
        // write stores true as 1 and false as 0, and any int other than 1 reads back as false. For
        // example, true is written as 1, which equals 1 here and restores true.
        tierChange.isMoveDown = parcel.readInt() == 1;
        tierChange.currencyCode = parcel.readString();
        tierChange.statusChangeDateUTC = parcel.readString();
        tierChange.points = parcel.readInt();
        tierChange.value = parcel.readFloat();
        tierChange.date = parcel.readString();
        identityMap.put(identity, tierChange);
        return tierChange;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(tierChange, parcel, flags, new IdentityCollection());
    }

    public static void write(TierChange tierChange, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(tierChange);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(tierChange));
            parcel.writeLong(tierChange.id);
            parcel.writeString(tierChange.message);
            parcel.writeInt(tierChange.isMoveDown ? 1 : 0);
            parcel.writeString(tierChange.currencyCode);
            parcel.writeString(tierChange.statusChangeDateUTC);
            parcel.writeInt(tierChange.points);
            // Moving or retyping any of these writes without changing read in the same way makes
            // every later field read the wrong bytes.
            parcel.writeFloat(tierChange.value);
            parcel.writeString(tierChange.date);
        }
    }
}
