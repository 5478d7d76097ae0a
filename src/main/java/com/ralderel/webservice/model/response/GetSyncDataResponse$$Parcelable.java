/*
 * Flattens a GetSyncDataResponse into an Android Parcel and rebuilds it. Parceler's
 * IdentityCollection makes an object reached twice get written once and read back as the same
 * instance. writeToParcel and CREATOR each start a fresh registry and hand off to the static write
 * and read. These walk the response's fields in one fixed sequence and pass each nested model,
 * with the same registry, to its own $$Parcelable class. Lists are framed by a length where -1
 * stands for null, and the nullable accessibility mode carries a presence flag; since the parcel
 * holds no field names, both methods must keep the same field order.
 */
package com.ralderel.webservice.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralderel.model.Brand;
import com.ralderel.model.Brand$$Parcelable;
import com.ralderel.model.Configuration$$Parcelable;
import com.ralderel.model.Consent;
import com.ralderel.model.Consent$$Parcelable;
import com.ralderel.model.Guest$$Parcelable;
import com.ralderel.model.History$$Parcelable;
import com.ralderel.model.Location;
import com.ralderel.model.Location$$Parcelable;
import com.ralderel.model.MenuItem;
import com.ralderel.model.MenuItem$$Parcelable;
import com.ralderel.model.MenuSet;
import com.ralderel.model.MenuSet$$Parcelable;
import com.ralderel.model.News;
import com.ralderel.model.News$$Parcelable;
import com.ralderel.model.Prize;
import com.ralderel.model.Prize$$Parcelable;
import com.ralderel.model.SocialLinks$$Parcelable;
import com.ralderel.model.Style$$Parcelable;
import com.ralderel.model.Voucher;
import com.ralderel.model.Voucher$$Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wrapper that lets a plain GetSyncDataResponse travel as a Parcelable; getParcel hands back the
 * instance passed to the constructor, or the one rebuilt by CREATOR.
 */
public class GetSyncDataResponse$$Parcelable implements Parcelable, ParcelWrapper<GetSyncDataResponse> {
    /**
     * Rebuilds wrappers on the receiving side; each createFromParcel call starts its own empty
     * registry, so shared identities are only resolved within one parcelled response.
     */
    public static final Parcelable.Creator<GetSyncDataResponse$$Parcelable> CREATOR = new Parcelable.Creator<GetSyncDataResponse$$Parcelable>() {
        @Override
        public GetSyncDataResponse$$Parcelable createFromParcel(Parcel parcel) {
            return new GetSyncDataResponse$$Parcelable(GetSyncDataResponse$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public GetSyncDataResponse$$Parcelable[] newArray(int size) {
            return new GetSyncDataResponse$$Parcelable[size];
        }
    };
    /**
     * Set only by the constructor and never replaced afterwards.
     */
    private GetSyncDataResponse syncDataResponse;

    /**
     * Returns 0 because nothing written into the parcel is a file descriptor.
     */
    public int describeContents() {
        return 0;
    }

    public GetSyncDataResponse$$Parcelable(GetSyncDataResponse syncDataResponse) {
        this.syncDataResponse = syncDataResponse;
    }

    public GetSyncDataResponse getParcel() {
        return this.syncDataResponse;
    }

    /**
     * The flags are forwarded to every nested write; the new registry means identity tracking
     * starts afresh for each write to a parcel.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        write(this.syncDataResponse, parcel, flags, new IdentityCollection());
    }

    /**
     * The leading int is the object's id: if the registry already knows it, the writer emitted
     * only a back-reference and no field data follows.
     */
    public static GetSyncDataResponse read(Parcel parcel, IdentityCollection registry) {
        int id = parcel.readInt();
        // A filled entry is returned as the shared instance; a reserved entry means the object is
        // still being built, so reaching it again is a loop that read cannot resolve, and it
        // throws.
        if (registry.containsKey(id)) {
            if (!registry.isReserved(id)) {
                return (GetSyncDataResponse) registry.get(id);
            }
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        } else {
            // The empty response is registered before any field is read, so the registry holds it
            // while nested objects are being read.
            int newId = registry.reserve();
            GetSyncDataResponse response = new GetSyncDataResponse();
            registry.put(newId, response);
            ArrayList<News> arrayList = null;
            // Length prefix for the list: negative gives null, 0 gives an empty list rather than
            // null; for example 2 means two News records follow directly.
            int readInt = parcel.readInt();
            if (readInt < 0) {
                arrayList = null;
            } else {
                arrayList = new ArrayList<>(readInt);
                for (int i = 0; i < readInt; i++) {
                    arrayList.add(News$$Parcelable.read(parcel, registry));
                }
            }
            response.setNews(arrayList);
            // Single nested objects take no length prefix here; their own class reads them with
            // the shared registry from the position write put them in.
            response.setSocialLinks(SocialLinks$$Parcelable.read(parcel, registry));
            int readInt2 = parcel.readInt();
            ArrayList<Brand> arrayList2 = null;
            if (readInt2 < 0) {
                arrayList2 = null;
            } else {
                arrayList2 = new ArrayList<>(readInt2);
                for (int i2 = 0; i2 < readInt2; i2++) {
                    arrayList2.add(Brand$$Parcelable.read(parcel, registry));
                }
            }
            response.setBrands(arrayList2);
            response.setConfiguration(Configuration$$Parcelable.read(parcel, registry));
            // Strings are read directly in write's order; a null string written by writeString
            // comes back as null.
            response.setPrivacyPolicy(parcel.readString());
            int readInt3 = parcel.readInt();
            ArrayList<MenuItem> arrayList3 = null;
            if (readInt3 < 0) {
                arrayList3 = null;
            } else {
                arrayList3 = new ArrayList<>(readInt3);
                for (int i3 = 0; i3 < readInt3; i3++) {
                    arrayList3.add(MenuItem$$Parcelable.read(parcel, registry));
                }
            }
            response.setMenuItems(arrayList3);
            response.setHistory(History$$Parcelable.read(parcel, registry));
            int readInt4 = parcel.readInt();
            ArrayList<Voucher> arrayList4 = null;
            if (readInt4 < 0) {
                arrayList4 = null;
            } else {
                arrayList4 = new ArrayList<>(readInt4);
                for (int i4 = 0; i4 < readInt4; i4++) {
                    arrayList4.add(Voucher$$Parcelable.read(parcel, registry));
                }
            }
            response.setVouchers(arrayList4);
            response.setTermsAndConditions(parcel.readString());
            int readInt5 = parcel.readInt();
            ArrayList<MenuSet> arrayList5 = null;
            if (readInt5 < 0) {
                arrayList5 = null;
            } else {
                arrayList5 = new ArrayList<>(readInt5);
                for (int i5 = 0; i5 < readInt5; i5++) {
                    arrayList5.add(MenuSet$$Parcelable.read(parcel, registry));
                }
            }
            response.setMenuSets(arrayList5);
            response.setLocationServicesTermsAndConditions(parcel.readString());
            // Two ints encode the nullable Integer: a negative flag means null and nothing else
            // follows, otherwise the next int is the value (written as -1, or as 1 then the
            // value).
            response.setAccessibilityModeType(parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt()));
            int readInt6 = parcel.readInt();
            ArrayList<Prize> arrayList6 = null;
            if (readInt6 < 0) {
                arrayList6 = null;
            } else {
                arrayList6 = new ArrayList<>(readInt6);
                for (int i6 = 0; i6 < readInt6; i6++) {
                    arrayList6.add(Prize$$Parcelable.read(parcel, registry));
                }
            }
            response.setPrizes(arrayList6);
            int readInt7 = parcel.readInt();
            ArrayList<Consent> arrayList7 = null;
            if (readInt7 < 0) {
                arrayList7 = null;
            } else {
                arrayList7 = new ArrayList<>(readInt7);
                for (int i7 = 0; i7 < readInt7; i7++) {
                    arrayList7.add(Consent$$Parcelable.read(parcel, registry));
                }
            }
            response.setConsents(arrayList7);
            response.setStyle(Style$$Parcelable.read(parcel, registry));
            int readInt8 = parcel.readInt();
            ArrayList<Location> arrayList8 = null;
            if (readInt8 < 0) {
                arrayList8 = null;
            } else {
                arrayList8 = new ArrayList<>(readInt8);
                for (int i8 = 0; i8 < readInt8; i8++) {
                    arrayList8.add(Location$$Parcelable.read(parcel, registry));
                }
            }
            response.setLocations(arrayList8);
            response.setGuest(Guest$$Parcelable.read(parcel, registry));
            // The timestamp is the last value in the record, so anything read after this belongs
            // to the enclosing data.
            response.setTimestamp(parcel.readLong());
            // The finished response is also stored under the id read from the parcel, so later
            // back-references carrying that id resolve to this instance.
            registry.put(id, response);
            return response;
        }
    }

    /**
     * The order of fields here is the contract read depends on; adding or moving a field in one
     * method without the other shifts every later value.
     */
    public static void write(GetSyncDataResponse synchGetResponse, Parcel parcel, int flags, IdentityCollection registry) {
        // A response already written to this parcel (getKey not -1) is emitted as its id alone,
        // and read then returns the stored instance instead of a copy.
        int id = registry.getKey(synchGetResponse);
        if (id != -1) {
            parcel.writeInt(id);
            return;
        }
        // put assigns the id, which goes out before the fields so the reader can register the
        // instance under it.
        parcel.writeInt(registry.put(synchGetResponse));
        // A null list writes only -1; otherwise the size comes first, so a news list of three
        // items writes 3 followed by three News records.
        if (synchGetResponse.getNews() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(synchGetResponse.getNews().size());
            for (News news : synchGetResponse.getNews()) {
                News$$Parcelable.write(news, parcel, flags, registry);
            }
        }
        // Nested single objects are delegated with the same registry, so an object shared between
        // fields is written in full only once.
        SocialLinks$$Parcelable.write(synchGetResponse.getSocialLinks(), parcel, flags, registry);
        if (synchGetResponse.getBrands() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(synchGetResponse.getBrands().size());
            for (Brand brand : synchGetResponse.getBrands()) {
                Brand$$Parcelable.write(brand, parcel, flags, registry);
            }
        }
        Configuration$$Parcelable.write(synchGetResponse.getConfiguration(), parcel, flags, registry);
        // Parcel.writeString accepts null, so these strings need no separate presence marker.
        parcel.writeString(synchGetResponse.getPrivacyPolicy());
        if (synchGetResponse.getMenuItems() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(synchGetResponse.getMenuItems().size());
            for (MenuItem menuItem : synchGetResponse.getMenuItems()) {
                MenuItem$$Parcelable.write(menuItem, parcel, flags, registry);
            }
        }
        History$$Parcelable.write(synchGetResponse.getHistory(), parcel, flags, registry);
        if (synchGetResponse.getVouchers() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(synchGetResponse.getVouchers().size());
            for (Voucher voucher : synchGetResponse.getVouchers()) {
                Voucher$$Parcelable.write(voucher, parcel, flags, registry);
            }
        }
        parcel.writeString(synchGetResponse.getTermsAndConditions());
        if (synchGetResponse.getMenuSets() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(synchGetResponse.getMenuSets().size());
            for (MenuSet menuSet : synchGetResponse.getMenuSets()) {
                MenuSet$$Parcelable.write(menuSet, parcel, flags, registry);
            }
        }
        parcel.writeString(synchGetResponse.getLocationServicesTermsAndConditions());
        // Mirrors the two-int read: -1 alone for null, or 1 and then the int value.
        if (synchGetResponse.getAccessibilityModeType() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(synchGetResponse.getAccessibilityModeType().intValue());
        }
        if (synchGetResponse.getPrizes() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(synchGetResponse.getPrizes().size());
            for (Prize prize : synchGetResponse.getPrizes()) {
                Prize$$Parcelable.write(prize, parcel, flags, registry);
            }
        }
        if (synchGetResponse.getConsents() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(synchGetResponse.getConsents().size());
            for (Consent consent : synchGetResponse.getConsents()) {
                Consent$$Parcelable.write(consent, parcel, flags, registry);
            }
        }
        Style$$Parcelable.write(synchGetResponse.getStyle(), parcel, flags, registry);
        if (synchGetResponse.getLocations() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(synchGetResponse.getLocations().size());
            for (Location location : synchGetResponse.getLocations()) {
                Location$$Parcelable.write(location, parcel, flags, registry);
            }
        }
        Guest$$Parcelable.write(synchGetResponse.getGuest(), parcel, flags, registry);
        // Written as a primitive long in every case, matching the unconditional readLong at the
        // end of read.
        parcel.writeLong(synchGetResponse.getTimestamp());
    }
}
