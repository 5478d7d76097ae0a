/*
 * Moves a Language through a Parcel with Parceler. write emits the id as a long and the name and
 * ISO code as strings, and read takes them in that same order into a new Language. A shared
 * IdentityCollection means a Language referenced more than once in one parcel is written once and
 * comes back as one object.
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
 * Parcelable wrapper of Language (used by Configuration$$Parcelable).
 * Parceler layout: the instance id (an earlier id or a null reference carries nothing more), then
 * the fields in the order write emits them.
 */
public class Language$$Parcelable implements Parcelable, ParcelWrapper<Language> {

    private final Language language$$0;

    public static final Creator<Language$$Parcelable> CREATOR = new Creator<Language$$Parcelable>() {
        @Override
        public Language$$Parcelable createFromParcel(Parcel parcel) {
            return new Language$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Language$$Parcelable[] newArray(int size) {
            return new Language$$Parcelable[size];
        }
    };

    public Language$$Parcelable(Language language) {
        language$$0 = language;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(language$$0, parcel, flags, new IdentityCollection());
    }

    @Override
    public Language getParcel() {
        return language$$0;
    }

    public static void write(Language language, Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 means this Language is new to the parcel. For a repeat, the existing id is all that
        // is written.
        int identity = identityMap.getKey(language);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(identityMap.put(language));
        { long v = language.getId(); parcel.writeLong(v); }
        { String v = language.getName(); parcel.writeString(v); }
        { String v = language.getIsoCode(); parcel.writeString(v); }
    }

    public static Language read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved id seen again means a reference loop during reading, which can't be
            // completed, so an exception is thrown.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Language) identityMap.get(identity);
        }
        // Claims an id and registers the empty Language first, keeping id numbering in step with
        // the writing side.
        int reserved = identityMap.reserve();
        Language language = new Language();
        identityMap.put(reserved, language);
        // Order must match write: the long id, then the name, then the ISO code. Reading them in
        // any other order would shift every later value in the parcel.
        language.setId(parcel.readLong());
        language.setName(parcel.readString());
        language.setIsoCode(parcel.readString());
        // Stores the finished object under the id read from the parcel, so later references return
        // this instance.
        identityMap.put(identity, language);
        return language;
    }
}
