/*
 * Moves a GuestProfileField through an Android Parcel using Parceler's identity scheme. CREATOR
 * rebuilds a wrapper by calling read with a fresh IdentityCollection, and writeToParcel calls
 * write with another fresh one. The parcel carries no field names, so read must take ints and
 * strings in exactly the order write produced them; a new or reordered field has to change both
 * methods in the same way. The shared collection makes an object met twice in one parcel travel
 * once and come back as a single instance.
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
 * Parcelable wrapper of GuestProfileField (used by Configuration$$Parcelable).
 * Parceler layout: the instance id (an earlier id or a null reference carries nothing more), then
 * the fields in the order write emits them.
 */
public class GuestProfileField$$Parcelable implements Parcelable, ParcelWrapper<GuestProfileField> {

    /**
     * The object getParcel hands out: either the one given to the constructor or the one rebuilt
     * by read.
     */
    private final GuestProfileField guestProfileField$$0;

    public static final Creator<GuestProfileField$$Parcelable> CREATOR = new Creator<GuestProfileField$$Parcelable>() {
        @Override
        public GuestProfileField$$Parcelable createFromParcel(Parcel parcel) {
            return new GuestProfileField$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public GuestProfileField$$Parcelable[] newArray(int size) {
            return new GuestProfileField$$Parcelable[size];
        }
    };

    public GuestProfileField$$Parcelable(GuestProfileField guestProfileField) {
        guestProfileField$$0 = guestProfileField;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(guestProfileField$$0, parcel, flags, new IdentityCollection());
    }

    @Override
    public GuestProfileField getParcel() {
        return guestProfileField$$0;
    }

    public static void write(GuestProfileField guestProfileField, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey gives -1 for an object not yet written to this parcel. Any other value means it
        // was already written, so only its id goes out and the reader returns the instance it
        // already built.
        int identity = identityMap.getKey(guestProfileField);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        // put assigns the next id, and that id is written before any field. Nullable Integer and
        // Boolean fields go out as a flag and then a value: a null dbId writes only -1, while a
        // dbId of 5 writes 1 then 5. name relies on writeString's own null handling, and
        // isRequired becomes 1 or 0.
        parcel.writeInt(identityMap.put(guestProfileField));
        { Integer v = guestProfileField.getDbId(); if (v == null) { parcel.writeInt(-1); } else { parcel.writeInt(1); parcel.writeInt(v); } }
        { Integer v = guestProfileField.getType(); if (v == null) { parcel.writeInt(-1); } else { parcel.writeInt(1); parcel.writeInt(v); } }
        { String v = guestProfileField.getName(); parcel.writeString(v); }
        { boolean v = guestProfileField.isRequired(); parcel.writeInt(v ? 1 : 0); }
        { int v = guestProfileField.getGuiType(); parcel.writeInt(v); }
        { Boolean v = guestProfileField.getIsVisibleInRegistration(); if (v == null) { parcel.writeInt(-1); } else { parcel.writeInt(1); parcel.writeInt(v ? 1 : 0); } }
    }

    public static GuestProfileField read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // An id that is still reserved means the object is referenced while it is being read.
            // That cycle can't be resolved here, so reading stops with an exception.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (GuestProfileField) identityMap.get(identity);
        }
        // Registers the new, still empty object before its fields are read, so ids handed out
        // during nested reads keep the order the writer used.
        int reserved = identityMap.reserve();
        GuestProfileField guestProfileField = new GuestProfileField();
        identityMap.put(reserved, guestProfileField);
        // Each ternary reads the flag first and reads a value only when the flag is not negative.
        // This mirrors write, where the -1 written for null has nothing after it.
        guestProfileField.setDbId(parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt()));
        guestProfileField.setType(parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt()));
        guestProfileField.setName(parcel.readString());
        // Only 1 means true, and write emits only 1 or 0 for this field.
        guestProfileField.setRequired(parcel.readInt() == 1);
        guestProfileField.setGuiType(parcel.readInt());
        guestProfileField.setIsVisibleInRegistration(parcel.readInt() < 0 ? null : Boolean.valueOf(parcel.readInt() == 1));
        // Also records the object under the id the parcel carried, so later references to that id
        // return this instance.
        identityMap.put(identity, guestProfileField);
        return guestProfileField;
    }
}
