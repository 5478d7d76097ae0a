package com.ralderel.model;

import android.os.Parcel;
import android.os.Parcelable;

import sk.BaseDialogFragment;
import sk.GalleryRoller;
import sk.ParcelHandles;

/**
 * Wraps SocialLinks for Parcel transfer. An object's first write is its handle, then three URLs
 * and the id. Later writes of the same object in one parcel are the handle alone.
 */
public class SocialLinks$$Parcelable implements Parcelable, GalleryRoller<SocialLinks> {
    private SocialLinks socialLinks;

    @SuppressWarnings("UnusedDeclaration")
    public static final Parcelable.Creator<SocialLinks$$Parcelable> CREATOR = new Parcelable.Creator<SocialLinks$$Parcelable>() {
        @Override
        public SocialLinks$$Parcelable createFromParcel(Parcel parcel) {
            return new SocialLinks$$Parcelable(read(parcel, new ParcelHandles()));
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
        write(this.socialLinks, parcel, flags, new ParcelHandles());
    }

    public static void write(SocialLinks socialLinks, Parcel parcel, int flags, ParcelHandles identityMap) {
        int handle = identityMap.getId(socialLinks);
        if (handle != -1) {
            parcel.writeInt(handle);
        } else {
            int newHandle = identityMap.assignId(socialLinks);
            parcel.writeInt(newHandle);
            // Order is Facebook, Twitter, Instagram, then id, and it must match read. Null URLs
            // pass through as null strings.
            parcel.writeString(socialLinks.getFacebookURL());
            parcel.writeString(socialLinks.getTwitterURL());
            parcel.writeString(socialLinks.getInstagramURL());
            parcel.writeLong(socialLinks.getId());
        }
    }

    public static SocialLinks read(Parcel parcel, ParcelHandles identityMap) {
        // An unknown handle creates and registers a new SocialLinks before its fields are read. A
        // known handle still marked in progress means a reference loop and throws.
        int id = parcel.readInt();
        if (identityMap.contains(id)) {
            if (identityMap.isInProgress(id)) {
                throw new BaseDialogFragment("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (SocialLinks) identityMap.getInstance(id);
        } else {
            int reservedId = identityMap.reserveId();
            SocialLinks socialLinks = new SocialLinks();
            identityMap.putInstance(reservedId, socialLinks);
            socialLinks.setFacebookURL(parcel.readString());
            socialLinks.setTwitterURL(parcel.readString());
            socialLinks.setInstagramURL(parcel.readString());
            socialLinks.setId(parcel.readLong());
            // Registering under the parcel handle makes later occurrences of it resolve to this
            // same object.
            identityMap.putInstance(id, socialLinks);
            return socialLinks;
        }
    }
}
