/*
 * Writes and reads a Consent to an Android Parcel in Parceler's format. Both directions share an
 * IdentityCollection, so an instance met twice is written once and read back as the same object.
 * CREATOR and writeToParcel each start a fresh collection. The static write and read let an
 * enclosing wrapper pass in its own collection. The field order in write must match the order read
 * consumes.
 */
package com.ralderel.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper of Consent (used by GetSyncDataResponse$$Parcelable).
 * Parceler layout: the instance id (an earlier id or a null reference carries nothing more), then
 * the fields in the order write emits them.
 */
public class Consent$$Parcelable implements Parcelable, ParcelWrapper<Consent> {

    private final Consent consent$$0;

    public static final Creator<Consent$$Parcelable> CREATOR = new Creator<Consent$$Parcelable>() {
        @Override
        public Consent$$Parcelable createFromParcel(Parcel parcel) {
            return new Consent$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Consent$$Parcelable[] newArray(int size) {
            return new Consent$$Parcelable[size];
        }
    };

    public Consent$$Parcelable(Consent consent) {
        consent$$0 = consent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(consent$$0, parcel, flags, new IdentityCollection());
    }

    @Override
    public Consent getParcel() {
        return consent$$0;
    }

    public static void write(Consent consent, Parcel parcel, int flags, IdentityCollection identityMap) {
        // A result of -1 means this instance has not been written yet; otherwise only its earlier
        // id goes into the parcel.
        int identity = identityMap.getKey(consent);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        // put assigns a new id, which is written before the fields so read can register the
        // instance under it.
        parcel.writeInt(identityMap.put(consent));
        { int v = consent.getId(); parcel.writeInt(v); }
        { String v = consent.getText(); parcel.writeString(v); }
        { boolean v = consent.isRequired(); parcel.writeInt(v ? 1 : 0); }
        { boolean v = consent.isActive(); parcel.writeInt(v ? 1 : 0); }
    }

    public static Consent read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A known id is either still reserved, meaning it is being built, which is a reference
        // loop, or finished, in which case the shared instance is returned.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Consent) identityMap.get(identity);
        }
        // The id is reserved before the fields are read, so a nested reference back to this object
        // is caught as a loop.
        int reserved = identityMap.reserve();
        Consent consent = new Consent();
        identityMap.put(reserved, consent);
        consent.setId(parcel.readInt());
        consent.setText(parcel.readString());
        // Booleans travel as ints; any value other than 1 reads as false.
        consent.setRequired(parcel.readInt() == 1);
        consent.setActive(parcel.readInt() == 1);
        // Stored under the id taken from the parcel, so later references carrying that id resolve
        // to this same object.
        identityMap.put(identity, consent);
        return consent;
    }
}
