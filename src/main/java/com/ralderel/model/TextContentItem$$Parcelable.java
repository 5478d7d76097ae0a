/*
 * Serialises a TextContentItem into a Parcel as an identity followed by id, type and text, and
 * rebuilds it in that same order. Because id is private, both directions reach it through
 * Parceler's InjectionUtil reflection helpers, while type and text are accessed directly.
 * writeToParcel and CREATOR start fresh IdentityCollections. The static read and write take one as
 * a parameter, so a shared collection lets a repeated item be written and rebuilt only once.
 */
package com.ralderel.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wrapper that lets a TextContentItem travel in a Parcel as an identity number followed by its
 * fields, with repeat references collapsing to one instance.
 */
public class TextContentItem$$Parcelable implements Parcelable, ParcelWrapper<TextContentItem> {
    private TextContentItem textContentItem;
    public static final Parcelable.Creator<TextContentItem$$Parcelable> CREATOR
            = new Parcelable.Creator<TextContentItem$$Parcelable>() {
        @Override
        public TextContentItem$$Parcelable createFromParcel(Parcel parcel) {
            return new TextContentItem$$Parcelable(TextContentItem$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public TextContentItem$$Parcelable[] newArray(int size) {
            return new TextContentItem$$Parcelable[size];
        }
    };

    @Override
    public TextContentItem getParcel() {
        return textContentItem;
    }

    public TextContentItem$$Parcelable(TextContentItem textContentItem) {
        this.textContentItem = textContentItem;
    }

    public static TextContentItem read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // An already known identity is either finished (reuse it) or still being built (a cycle)
        if (identityMap.containsKey(identity)) {
            // A key that is still reserved belongs to an item whose fields are being read.
            // Returning it would hand out a half-built object, so the read aborts.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (TextContentItem) identityMap.get(identity);
        }
        TextContentItem textContentItem = new TextContentItem();
        // The new item takes a reserved slot before any field is read. The parcel identity is
        // bound to it only after id, type and text are set.
        int reservedIdentity = identityMap.reserve();
        identityMap.put(reservedIdentity, textContentItem);
        // setField writes the private id by its name, so renaming that field in TextContentItem
        // breaks this at runtime, not at compile time.
        InjectionUtil.setField(TextContentItem.class, textContentItem, "id", parcel.readLong());
        textContentItem.type = parcel.readInt();
        textContentItem.text = parcel.readString();
        identityMap.put(identity, textContentItem);
        return textContentItem;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(textContentItem, parcel, flags, new IdentityCollection());
    }

    public static void write(TextContentItem textContentItem, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(textContentItem);
        // A result of -1 from getKey means not yet written; otherwise only the existing number
        // goes out.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(textContentItem));
            // id is private to the model; Parceler reaches such a field through InjectionUtil.
            parcel.writeLong(InjectionUtil.getField(long.class, TextContentItem.class, textContentItem, "id"));
            parcel.writeInt(textContentItem.type);
            parcel.writeString(textContentItem.text);
        }
    }
}
