/*
 * Carries a SocialLinks across an Android Parcel as an int handle and, for an instance not yet
 * registered in the IdentityCollection, its three link strings and its long id. read reverses
 * these steps in the same order. It returns the already known instance for a repeated handle and
 * builds a new one otherwise.
 */
package com.ralderel.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.ParcelWrapper;
import org.parceler.IdentityCollection;

public class SocialLinks$$Parcelable implements Parcelable, ParcelWrapper<SocialLinks> {
    private SocialLinks socialLinks;

    @SuppressWarnings("UnusedDeclaration")
    public static final Parcelable.Creator<SocialLinks$$Parcelable> CREATOR = new Parcelable.Creator<SocialLinks$$Parcelable>() {
        @Override
        public SocialLinks$$Parcelable createFromParcel(Parcel parcel) {
            return new SocialLinks$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public SocialLinks$$Parcelable[] newArray(int size) {
            return new SocialLinks$$Parcelable[size];
        }
    };

    @Override
    public SocialLinks getParcel() {
        return this.socialLinks;
    }

    public SocialLinks$$Parcelable(SocialLinks socialLinks) {
        this.socialLinks = socialLinks;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Each top-level write uses a new IdentityCollection, so handle numbering restarts for
        // every parcel.
        write(this.socialLinks, parcel, flags, new IdentityCollection());
    }

    public static void write(SocialLinks socialLinks, Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 marks an instance that has no handle in this parcel yet, so its fields must follow.
        int handle = identityMap.getKey(socialLinks);
        if (handle != -1) {
            parcel.writeInt(handle);
        } else {
            int newHandle = identityMap.put(socialLinks);
            parcel.writeInt(newHandle);
            // The strings go through writeString, so a null URL is read back as null. The id goes
            // last as a long, and read takes it in that position.
            parcel.writeString(socialLinks.getFacebookURL());
            parcel.writeString(socialLinks.getTwitterURL());
            parcel.writeString(socialLinks.getInstagramURL());
            parcel.writeLong(socialLinks.getId());
        }
    }

    public static SocialLinks read(Parcel parcel, IdentityCollection identityMap) {
        int id = parcel.readInt();
        if (identityMap.containsKey(id)) {
            // A reserved handle here belongs to an instance still being filled, so read throws
            // rather than return it.
            if (identityMap.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (SocialLinks) identityMap.get(id);
        } else {
            int reservedId = identityMap.reserve();
            SocialLinks socialLinks = new SocialLinks();
            identityMap.put(reservedId, socialLinks);
            socialLinks.setFacebookURL(parcel.readString());
            socialLinks.setTwitterURL(parcel.readString());
            socialLinks.setInstagramURL(parcel.readString());
            // setId restores the id value as written, so the rebuilt object keeps the same table
            // key.
            socialLinks.setId(parcel.readLong());
            identityMap.put(id, socialLinks);
            return socialLinks;
        }
    }
}
