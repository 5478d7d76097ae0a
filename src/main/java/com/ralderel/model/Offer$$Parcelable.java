/*
 * Packs an Offer into an Android Parcel and rebuilds it, field by field in one fixed order.
 * writeToParcel and CREATOR each start a fresh IdentityCollection and call the static write or
 * read; callers can also pass in their own collection. Each instance is given a key in that
 * collection, so an instance met again is written as its key only and read back as the same
 * object. read must consume values in exactly the order and types that write produces them,
 * including the int markers placed before nullable values and the location list.
 */
package com.ralderel.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Offer$$Parcelable
implements Parcelable,
ParcelWrapper<Offer> {
    /**
     * The wrapped Offer, stored as given to the constructor and returned by getParcel.
     */
    private Offer offer$$0;
    public static final Parcelable.Creator<Offer$$Parcelable> CREATOR = new Parcelable.Creator<Offer$$Parcelable>(){

        @Override
        public Offer$$Parcelable createFromParcel(Parcel parcel) {
            // Each parcel is decoded with a new IdentityCollection, so keys from one parcel never
            // resolve against another.
            return new Offer$$Parcelable(Offer$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public Offer$$Parcelable[] newArray(int size) {
            return new Offer$$Parcelable[size];
        }
    };

    public Offer$$Parcelable(Offer offer) {
        this.offer$$0 = offer;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Every top-level write starts with an empty collection, so its first instance always gets
        // a new key and is written in full.
        Offer$$Parcelable.write(this.offer$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(Offer offer, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // An already written instance is stored only as a reference to its key
        int key = identityCollection.getKey(offer);
        if (key != -1) {
            parcel.writeInt(key);
            return;
        }
        // put assigns a new key, and it is written before the fields so that read can register the
        // rebuilt Offer under the same key.
        parcel.writeInt(identityCollection.put(offer));
        parcel.writeString(offer.getLongDescription());
        parcel.writeString(offer.getModDate());
        parcel.writeString(offer.getCode());
        parcel.writeString(offer.getSendDate());
        parcel.writeString(offer.getDescription());
        parcel.writeString(offer.getTitle());
        // Nullable Long fields use a marker: -1 means null and nothing follows, 1 means a long
        // follows. A null newsGroupId writes just -1, while 42 writes 1 and then 42.
        if (offer.getNewsGroupId() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeLong(offer.getNewsGroupId());
        }
        parcel.writeString(offer.getHtmlContent());
        if (offer.getVoucherConfigId() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeLong(offer.getVoucherConfigId());
        }
        if (offer.getContentVoucherConfigId() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeLong(offer.getContentVoucherConfigId());
        }
        // Booleans are written as 1 or 0, and read treats only 1 as true.
        parcel.writeInt(offer.isShowDescription() ? 1 : 0);
        parcel.writeInt(offer.isExpired() ? 1 : 0);
        parcel.writeString(offer.getVoucherItemExpirationDateFrom());
        parcel.writeInt(offer.getValueType());
        parcel.writeString(offer.getContentLink());
        parcel.writeInt(offer.getVideoDisplayTime());
        parcel.writeString(offer.getUsedDate());
        // The id is written as a plain long with no null marker, so read takes the long directly.
        parcel.writeLong(offer.getId());
        if (offer.getValue() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            // The Double is written through doubleValue and boxed again by read.
            parcel.writeDouble(offer.getValue().doubleValue());
        }
        parcel.writeInt(offer.getContentType());
        parcel.writeString(offer.getExpirationDate());
        parcel.writeString(offer.getBackgroundColor());
        parcel.writeString(offer.getVoucherItemExpirationDateTo());
        parcel.writeInt(offer.getRedemptionType());
        if (offer.getRemainingValue() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeDouble(offer.getRemainingValue().doubleValue());
        }
        // The list writes -1 when it is null, otherwise its size followed by a marker and value
        // for each element. For example, [5, null] becomes 2, 1, 5, -1.
        if (offer.getLocationIds() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(offer.getLocationIds().size());
            for (Integer locationId : offer.getLocationIds()) {
                if (locationId == null) {
                    parcel.writeInt(-1);
                    continue;
                }
                parcel.writeInt(1);
                parcel.writeInt(locationId);
            }
        }
        parcel.writeInt(offer.isPictureOnly() ? 1 : 0);
        parcel.writeInt(offer.getPointsCharged());
        parcel.writeInt(offer.isReserveTable() ? 1 : 0);
        if (offer.getContentRewardId() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeLong(offer.getContentRewardId());
        }
        parcel.writeInt(offer.isDeleted() ? 1 : 0);
        parcel.writeInt(offer.getListOrder());
        parcel.writeString(offer.getName());
        parcel.writeString(offer.getPictureGuid());
        parcel.writeString(offer.getVideoLink());
        parcel.writeString(offer.getFontColor());
        // Status is the last value written and must stay the last value read.
        parcel.writeInt(offer.getStatus());
    }

    @Override
    public int describeContents() {
        // Returns 0 because only strings and primitives are written and no file descriptors are
        // involved.
        return 0;
    }

    @Override
    public Offer getParcel() {
        return this.offer$$0;
    }

    public static Offer read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        // A known key means the instance was already read from this parcel. A key that is still
        // reserved belongs to an Offer whose read has not finished, so it is refused rather than
        // returned half built.
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Offer)identityCollection.get(identity);
        }
        // The new Offer is put under a reserved key before any field is read, and stays there
        // until the identity key is stored at the end.
        int reservedKey = identityCollection.reserve();
        Offer offer = new Offer();
        identityCollection.put(reservedKey, offer);
        offer.setLongDescription(parcel.readString());
        offer.setModDate(parcel.readString());
        offer.setCode(parcel.readString());
        offer.setSendDate(parcel.readString());
        offer.setDescription(parcel.readString());
        offer.setTitle(parcel.readString());
        // Any negative marker gives null and skips the payload, and any other value reads the long
        // that follows.
        offer.setNewsGroupId(parcel.readInt() < 0 ? null : Long.valueOf(parcel.readLong()));
        offer.setHtmlContent(parcel.readString());
        offer.setVoucherConfigId(parcel.readInt() < 0 ? null : parcel.readLong());
        offer.setContentVoucherConfigId(parcel.readInt() < 0 ? null : parcel.readLong());
        // Any value other than 1 gives false.
        boolean showDescription = parcel.readInt() == 1;
        offer.setShowDescription(showDescription);
        boolean expired = parcel.readInt() == 1;
        offer.setExpired(expired);
        offer.setVoucherItemExpirationDateFrom(parcel.readString());
        offer.setValueType(parcel.readInt());
        offer.setContentLink(parcel.readString());
        offer.setVideoDisplayTime(parcel.readInt());
        offer.setUsedDate(parcel.readString());
        offer.setId(parcel.readLong());
        offer.setValue(parcel.readInt() < 0 ? null : Double.valueOf(parcel.readDouble()));
        offer.setContentType(parcel.readInt());
        offer.setExpirationDate(parcel.readString());
        offer.setBackgroundColor(parcel.readString());
        offer.setVoucherItemExpirationDateTo(parcel.readString());
        offer.setRedemptionType(parcel.readInt());
        offer.setRemainingValue(parcel.readInt() < 0 ? null : Double.valueOf(parcel.readDouble()));
        int locationCount = parcel.readInt();
        // A negative count gives a null list and the loop does not run, while a count of 0 gives
        // an empty list.
        ArrayList<Integer> arrayList = locationCount < 0 ? null : new ArrayList<Integer>(locationCount);
        for (int i = 0; i < locationCount; ++i) {
            // Each element has its own marker, so null entries come back as null in the same
            // position.
            arrayList.add(parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt()));
        }
        offer.setLocationIds(arrayList);
        boolean pictureOnly = parcel.readInt() == 1;
        offer.setPictureOnly(pictureOnly);
        offer.setPointsCharged(parcel.readInt());
        boolean reserveTable = parcel.readInt() == 1;
        offer.setReserveTable(reserveTable);
        offer.setContentRewardId(parcel.readInt() < 0 ? null : Long.valueOf(parcel.readLong()));
        boolean deleted = parcel.readInt() == 1;
        offer.setDeleted(deleted);
        offer.setListOrder(parcel.readInt());
        offer.setName(parcel.readString());
        offer.setPictureGuid(parcel.readString());
        offer.setVideoLink(parcel.readString());
        offer.setFontColor(parcel.readString());
        offer.setStatus(parcel.readInt());
        // The finished Offer is stored under the key that was written, so a later reference to
        // that key in this parcel returns this same object.
        identityCollection.put(identity, offer);
        return offer;
    }

}
