/*
 * Flattens a Reservation into a Parcel and rebuilds it. writeToParcel and CREATOR each start a
 * fresh IdentityCollection and hand off to the static write and read. Those take the collection as
 * a parameter, so a caller that passes one collection throughout gets a twice-referenced
 * Reservation rebuilt once. The sequence in write is the wire format: read must consume the same
 * types in the same order (long, string, string, int, string), or every later value shifts.
 */
package com.ralderel.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for Reservation; each instance becomes an integer identity that repeated
 * references reuse, and its first write is followed by its fields.
 */
public class Reservation$$Parcelable implements Parcelable, ParcelWrapper<Reservation> {
    private Reservation reservation;
    public static final Parcelable.Creator<Reservation$$Parcelable> CREATOR
            = new Parcelable.Creator<Reservation$$Parcelable>() {
        @Override
        public Reservation$$Parcelable createFromParcel(Parcel parcel) {
            return new Reservation$$Parcelable(Reservation$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public Reservation$$Parcelable[] newArray(int size) {
            return new Reservation$$Parcelable[size];
        }
    };

    @Override
    public Reservation getParcel() {
        return reservation;
    }

    public Reservation$$Parcelable(Reservation reservation) {
        this.reservation = reservation;
    }

    public static Reservation read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // An already known identity is either finished (reuse it) or still being built (a cycle)
        if (identityMap.containsKey(identity)) {
            // A reserved identity belongs to a Reservation whose fields are still being read.
            // Meeting it again would require the unfinished object, so reading stops with an
            // exception.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Reservation) identityMap.get(identity);
        }
        Reservation reservation = new Reservation();
        // The empty Reservation is stored under a reserved key before its fields are read. The
        // parcel identity is mapped only after all five fields are set.
        int reservedIdentity = identityMap.reserve();
        identityMap.put(reservedIdentity, reservation);
        reservation.id = parcel.readLong();
        reservation.locationName = parcel.readString();
        reservation.message = parcel.readString();
        reservation.status = parcel.readInt();
        // date is inherited from DateObject and travels as a string, last in the sequence,
        // matching write.
        reservation.date = parcel.readString();
        identityMap.put(identity, reservation);
        return reservation;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(reservation, parcel, flags, new IdentityCollection());
    }

    public static void write(Reservation reservation, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(reservation);
        // An instance already in the collection, such as a second reference to the same
        // Reservation, is written as its number alone, with no fields.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(reservation));
            parcel.writeLong(reservation.id);
            parcel.writeString(reservation.locationName);
            parcel.writeString(reservation.message);
            parcel.writeInt(reservation.status);
            parcel.writeString(reservation.date);
        }
    }
}
