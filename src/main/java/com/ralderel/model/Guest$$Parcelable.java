/*
 * Moves a Guest through an Android Parcel. writeToParcel and CREATOR each start a fresh
 * IdentityCollection and call the static write or read, which emit and consume the scalar fields
 * and then three lists. Tier and GuestProfileField items go to their own wrappers with the same
 * IdentityCollection, so an instance met twice in the tree is sent once and comes back as one
 * shared object. The parcel holds values only, so read must take them in exactly the order write
 * puts them, and a new field has to be added to both at the same position.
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
 * Parcelable wrapper of Guest (used by GetSyncDataResponse$$Parcelable).
 * Parceler layout: the instance id (an earlier id or a null reference carries nothing more), then
 * the fields in the order write emits them.
 */
public class Guest$$Parcelable implements Parcelable, ParcelWrapper<Guest> {

    /**
     * The Guest given to the constructor or rebuilt by CREATOR; getParcel returns it unchanged.
     */
    private final Guest guest$$0;

    /**
     * The new IdentityCollection handed to read is also used by the Tier and GuestProfileField
     * readers it calls.
     */
    public static final Creator<Guest$$Parcelable> CREATOR = new Creator<Guest$$Parcelable>() {
        @Override
        public Guest$$Parcelable createFromParcel(Parcel parcel) {
            return new Guest$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Guest$$Parcelable[] newArray(int size) {
            return new Guest$$Parcelable[size];
        }
    };

    public Guest$$Parcelable(Guest guest) {
        guest$$0 = guest;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Numbering starts from scratch for each writeToParcel call, because each call gets a new
        // IdentityCollection.
        write(guest$$0, parcel, flags, new IdentityCollection());
    }

    @Override
    public Guest getParcel() {
        return guest$$0;
    }

    public static void write(Guest guest, Parcel parcel, int flags, IdentityCollection identityMap) {
        // A key other than -1 means this Guest is already in the parcel, so only the key is
        // written and none of the fields.
        int identity = identityMap.getKey(guest);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        // userId, rewardPointsRequired and iaRoleIdList are not written, so a Guest read back has
        // them null. Nullable Integer and Long fields go out as an int flag (-1 null, 1 present)
        // followed by the value, while writeString carries a null string by itself.
        parcel.writeInt(identityMap.put(guest));
        { long v = guest.getId(); parcel.writeLong(v); }
        { String v = guest.getFirstName(); parcel.writeString(v); }
        { String v = guest.getLastName(); parcel.writeString(v); }
        { String v = guest.getFullName(); parcel.writeString(v); }
        { String v = guest.getMail(); parcel.writeString(v); }
        { String v = guest.getPhoneNo(); parcel.writeString(v); }
        { String v = guest.getPhoneNoCountryCode(); parcel.writeString(v); }
        { String v = guest.getLogin(); parcel.writeString(v); }
        { Integer v = guest.getGender(); if (v == null) { parcel.writeInt(-1); } else { parcel.writeInt(1); parcel.writeInt(v); } }
        { String v = guest.getNationality(); parcel.writeString(v); }
        { String v = guest.getAddress(); parcel.writeString(v); }
        { String v = guest.getRegion(); parcel.writeString(v); }
        { String v = guest.getCountry(); parcel.writeString(v); }
        { String v = guest.getBirthday(); parcel.writeString(v); }
        { Integer v = guest.getDayOfBirth(); if (v == null) { parcel.writeInt(-1); } else { parcel.writeInt(1); parcel.writeInt(v); } }
        { Integer v = guest.getMonthOfBirth(); if (v == null) { parcel.writeInt(-1); } else { parcel.writeInt(1); parcel.writeInt(v); } }
        { Integer v = guest.getYearOfBirth(); if (v == null) { parcel.writeInt(-1); } else { parcel.writeInt(1); parcel.writeInt(v); } }
        { Long v = guest.getPrefferedLangId(); if (v == null) { parcel.writeInt(-1); } else { parcel.writeInt(1); parcel.writeLong(v); } }
        { String v = guest.getSkype(); parcel.writeString(v); }
        { String v = guest.getTeams(); parcel.writeString(v); }
        { String v = guest.getUserDefinedField1(); parcel.writeString(v); }
        { String v = guest.getUserDefinedField2(); parcel.writeString(v); }
        { String v = guest.getUserDefinedField3(); parcel.writeString(v); }
        { String v = guest.getUserDefinedField4(); parcel.writeString(v); }
        { String v = guest.getUserDefinedField5(); parcel.writeString(v); }
        { String v = guest.getUserDefinedField6(); parcel.writeString(v); }
        { String v = guest.getUserDefinedField7(); parcel.writeString(v); }
        { String v = guest.getUserDefinedField8(); parcel.writeString(v); }
        { String v = guest.getUserDefinedField9(); parcel.writeString(v); }
        { String v = guest.getUserDefinedField10(); parcel.writeString(v); }
        { String v = guest.getLogoGuid(); parcel.writeString(v); }
        { String v = guest.getEnrollmentDate(); parcel.writeString(v); }
        { int v = guest.getCurrentLevelValue(); parcel.writeInt(v); }
        { Integer v = guest.getNextLevelValue(); if (v == null) { parcel.writeInt(-1); } else { parcel.writeInt(1); parcel.writeInt(v); } }
        { String v = guest.getCurrentLevelName(); parcel.writeString(v); }
        { String v = guest.getNextLevelName(); parcel.writeString(v); }
        { String v = guest.getCurrentLevelLogoFileGuid(); parcel.writeString(v); }
        { String v = guest.getDefaultCurrencyCode(); parcel.writeString(v); }
        { Long v = guest.getDefaultLocationId(); if (v == null) { parcel.writeInt(-1); } else { parcel.writeInt(1); parcel.writeLong(v); } }
        { String v = guest.getDefaultLocationName(); parcel.writeString(v); }
        { String v = guest.getProgramName(); parcel.writeString(v); }
        { Integer v = guest.getPointsType(); if (v == null) { parcel.writeInt(-1); } else { parcel.writeInt(1); parcel.writeInt(v); } }
        { Integer v = guest.getPointsInMembershipYear(); if (v == null) { parcel.writeInt(-1); } else { parcel.writeInt(1); parcel.writeInt(v); } }
        { Integer v = guest.getPointsCollected(); if (v == null) { parcel.writeInt(-1); } else { parcel.writeInt(1); parcel.writeInt(v); } }
        { boolean v = guest.getSendEmailWithVoucher(); parcel.writeInt(v ? 1 : 0); }
        { String v = guest.getIndividualTwitterName(); parcel.writeString(v); }
        { String v = guest.getIndividualTwitterUrl(); parcel.writeString(v); }
        { String v = guest.getLoyaltyRedemptionPopupCommentText(); parcel.writeString(v); }
        // A null list is marked with size -1 and an empty one with 0, so read can tell them apart.
        // For example, agreedConsentIds [4, null] is written as 2, 1, 4, -1; the tier and profile
        // field lists use the same size header.
        if (guest.getAgreedConsentIds() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(guest.getAgreedConsentIds().size());
            for (Integer x : guest.getAgreedConsentIds()) {
                if (x == null) { parcel.writeInt(-1); } else { parcel.writeInt(1); parcel.writeInt(x); }
            }
        }
        if (guest.getTierList() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(guest.getTierList().size());
            for (Tier x : guest.getTierList()) {
                // Sharing identityMap means a Tier instance listed twice is written in full once
                // and as its key the second time.
                Tier$$Parcelable.write(x, parcel, flags, identityMap);
            }
        }
        if (guest.getGuestProfileFields() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(guest.getGuestProfileFields().size());
            for (GuestProfileField x : guest.getGuestProfileFields()) {
                GuestProfileField$$Parcelable.write(x, parcel, flags, identityMap);
            }
        }
    }

    public static Guest read(Parcel parcel, IdentityCollection identityMap) {
        // The first int is the key that write assigned or repeated.
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved key belongs to an object whose read has not finished, so Parceler throws
            // rather than hand out a half-built instance.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Guest) identityMap.get(identity);
        }
        // The new Guest is registered under a reserved key before any field is read.
        int reserved = identityMap.reserve();
        Guest guest = new Guest();
        identityMap.put(reserved, guest);
        // Fields are read in write's order. Each nullable number reads a flag first and its value
        // only when the flag is not negative, with the two reads running left to right.
        guest.setId(parcel.readLong());
        guest.setFirstName(parcel.readString());
        guest.setLastName(parcel.readString());
        guest.setFullName(parcel.readString());
        guest.setMail(parcel.readString());
        guest.setPhoneNo(parcel.readString());
        guest.setPhoneNoCountryCode(parcel.readString());
        guest.setLogin(parcel.readString());
        guest.setGender(parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt()));
        guest.setNationality(parcel.readString());
        guest.setAddress(parcel.readString());
        guest.setRegion(parcel.readString());
        guest.setCountry(parcel.readString());
        guest.setBirthday(parcel.readString());
        guest.setDayOfBirth(parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt()));
        guest.setMonthOfBirth(parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt()));
        guest.setYearOfBirth(parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt()));
        // Same flag as the Integer fields, but the value is read as a long to match writeLong.
        guest.setPrefferedLangId(parcel.readInt() < 0 ? null : Long.valueOf(parcel.readLong()));
        guest.setSkype(parcel.readString());
        guest.setTeams(parcel.readString());
        guest.setUserDefinedField1(parcel.readString());
        guest.setUserDefinedField2(parcel.readString());
        guest.setUserDefinedField3(parcel.readString());
        guest.setUserDefinedField4(parcel.readString());
        guest.setUserDefinedField5(parcel.readString());
        guest.setUserDefinedField6(parcel.readString());
        guest.setUserDefinedField7(parcel.readString());
        guest.setUserDefinedField8(parcel.readString());
        guest.setUserDefinedField9(parcel.readString());
        guest.setUserDefinedField10(parcel.readString());
        guest.setLogoGuid(parcel.readString());
        guest.setEnrollmentDate(parcel.readString());
        // A plain int with no flag, matching the primitive field.
        guest.setCurrentLevelValue(parcel.readInt());
        guest.setNextLevelValue(parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt()));
        guest.setCurrentLevelName(parcel.readString());
        guest.setNextLevelName(parcel.readString());
        guest.setCurrentLevelLogoFileGuid(parcel.readString());
        guest.setDefaultCurrencyCode(parcel.readString());
        guest.setDefaultLocationId(parcel.readInt() < 0 ? null : Long.valueOf(parcel.readLong()));
        guest.setDefaultLocationName(parcel.readString());
        guest.setProgramName(parcel.readString());
        guest.setPointsType(parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt()));
        guest.setPointsInMembershipYear(parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt()));
        guest.setPointsCollected(parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt()));
        // The boolean was written as 1 or 0, and any value other than 1 reads as false.
        guest.setSendEmailWithVoucher(parcel.readInt() == 1);
        guest.setIndividualTwitterName(parcel.readString());
        guest.setIndividualTwitterUrl(parcel.readString());
        guest.setLoyaltyRedemptionPopupCommentText(parcel.readString());
        int agreedConsentIdsSize = parcel.readInt();
        // Size -1 skips the setter, so the list keeps the Guest default of null; size 0 sets an
        // empty list.
        if (agreedConsentIdsSize >= 0) {
            List<Integer> list = new ArrayList<>(agreedConsentIdsSize);
            for (int i = 0; i < agreedConsentIdsSize; i++) {
                // Elements may be null, so each one reads its own flag.
                list.add(parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt()));
            }
            guest.setAgreedConsentIds(list);
        }
        int tierListSize = parcel.readInt();
        if (tierListSize >= 0) {
            List<Tier> list = new ArrayList<>(tierListSize);
            for (int i = 0; i < tierListSize; i++) {
                // Each item is either a full Tier record or only the key of a Tier read earlier,
                // which comes back as that same object.
                list.add(Tier$$Parcelable.read(parcel, identityMap));
            }
            guest.setTierList(list);
        }
        int guestProfileFieldsSize = parcel.readInt();
        if (guestProfileFieldsSize >= 0) {
            List<GuestProfileField> list = new ArrayList<>(guestProfileFieldsSize);
            for (int i = 0; i < guestProfileFieldsSize; i++) {
                // Profile fields share the identityMap with the tiers, so keys are counted across
                // both lists.
                list.add(GuestProfileField$$Parcelable.read(parcel, identityMap));
            }
            guest.setGuestProfileFields(list);
        }
        // Also registers the Guest under the key read from the parcel, so a later reference to
        // that key returns this instance.
        identityMap.put(identity, guest);
        return guest;
    }
}
