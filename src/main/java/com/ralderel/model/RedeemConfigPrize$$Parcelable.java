/*
 * Moves a RedeemConfigPrize across an Android Parcel by writing and reading only an integer
 * identity, with no field values. Android calls CREATOR to rebuild a wrapper and writeToParcel to
 * flatten one. Both hand off to the static read and write, and each starts a fresh
 * IdentityCollection, so an identity number only means something within one parcel pass. On
 * reading, an identity that is already mapped returns the same instance; otherwise a new
 * RedeemConfigPrize is constructed and registered.
 */
package com.ralderel.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RedeemConfigPrize$$Parcelable
    implements Parcelable, ParcelWrapper<com.ralderel.model.RedeemConfigPrize> {
    /**
     * The wrapped model, set by the constructor and handed back as-is by getParcel.
     */
    private com.ralderel.model.RedeemConfigPrize redeemConfigPrize;
    public static final Parcelable.Creator<RedeemConfigPrize$$Parcelable> CREATOR
            = new Parcelable.Creator<RedeemConfigPrize$$Parcelable>() {
        @Override
        public RedeemConfigPrize$$Parcelable createFromParcel(Parcel parcel) {
            // A new IdentityCollection for each top-level read keeps identities from any other
            // parcel out of this lookup.
            return new RedeemConfigPrize$$Parcelable(RedeemConfigPrize$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public RedeemConfigPrize$$Parcelable[] newArray(int size) {
            return new RedeemConfigPrize$$Parcelable[size];
        }
    };

    @Override
    public com.ralderel.model.RedeemConfigPrize getParcel() {
        return redeemConfigPrize;
    }

    public RedeemConfigPrize$$Parcelable(com.ralderel.model.RedeemConfigPrize redeemConfigPrize) {
        this.redeemConfigPrize = redeemConfigPrize;
    }

    public static com.ralderel.model.RedeemConfigPrize read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // An already known identity is either finished (reuse it) or still being built (a cycle)
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.ralderel.model.RedeemConfigPrize) identityMap.get(identity);
        }
        com.ralderel.model.RedeemConfigPrize redeemConfigPrize = new com.ralderel.model.RedeemConfigPrize();
        // Registering under a reserved key first follows the same order as the wrappers that read
        // fields; no fields follow here, so the parcel identity is mapped straight after.
        int reservedIdentity = identityMap.reserve();
        identityMap.put(reservedIdentity, redeemConfigPrize);
        identityMap.put(identity, redeemConfigPrize);
        return redeemConfigPrize;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(redeemConfigPrize, parcel, flags, new IdentityCollection());
    }

    public static void write(com.ralderel.model.RedeemConfigPrize redeemConfigPrize, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(redeemConfigPrize);
        // getKey returns -1 for an instance not yet seen in this collection. A seen instance is
        // written as its existing number, so read returns that same object.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(redeemConfigPrize));
        }
    }
}
