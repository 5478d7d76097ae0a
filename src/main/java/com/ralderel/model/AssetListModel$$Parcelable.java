/*
 * Moves an AssetListModel through an Android Parcel by wrapping it. writeToParcel and CREATOR each
 * open a fresh IdentityCollection and hand off to the static write and read, which must visit
 * fields in the same order. Only belongToMe, sectionType and manufacturer are carried. Every other
 * field comes back with the default it gets from the no-argument constructor.
 */
package com.ralderel.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AssetListModel$$Parcelable
    implements Parcelable, ParcelWrapper<AssetListModel>
{

    /**
     * The wrapped model, which getParcel hands back after unwrapping.
     */
    private AssetListModel assetListModel$$0;
    public final static Creator<AssetListModel$$Parcelable> CREATOR = new Creator<AssetListModel$$Parcelable>() {


        public AssetListModel$$Parcelable createFromParcel(Parcel parcel) {
            return new AssetListModel$$Parcelable(AssetListModel$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public AssetListModel$$Parcelable[] newArray(int size) {
            return new AssetListModel$$Parcelable[size] ;
        }

    }
    ;

    public AssetListModel$$Parcelable(AssetListModel assetListModel$$2) {
        assetListModel$$0 = assetListModel$$2;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(assetListModel$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * The identity key goes first. An instance already in identityMap costs just that int, while a
     * new one gets the key assigned by put, followed by its three fields.
     */
    public static void write(AssetListModel assetListModel$$1, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(assetListModel$$1);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(assetListModel$$1));
            // A nullable Boolean takes two ints: -1 alone for null, otherwise 1 and then 1 or 0,
            // so false becomes 1, 0.
            if (assetListModel$$1.getBelongToMe() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(((assetListModel$$1.getBelongToMe()).booleanValue()==true?1:0));
            }
            parcel.writeInt(assetListModel$$1.getSectionType());
            parcel.writeString(assetListModel$$1.getManufacturer());
        }
    }

    public AssetListModel getParcel() {
        return assetListModel$$0;
    }

    /**
     * Consumes the parcel exactly as write laid it out. A known key returns the instance already
     * built, and a key still marked reserved means that object is mid-build, so it throws.
     */
    public static AssetListModel read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((AssetListModel) identityMap.get(identity));
        } else {
            AssetListModel assetListModel$$2 = new AssetListModel();
            int identity0 = identityMap.reserve();
            // The empty instance is registered before its fields are read, then filed under the
            // key from the parcel once it is filled.
            identityMap.put(identity0, assetListModel$$2);
            // The second readInt runs only when the first is not negative, so null consumes one
            // int and TRUE (1, 1) consumes two.
            assetListModel$$2.setBelongToMe(((((parcel.readInt())<0)?null:((((parcel.readInt())==1)?true:false)))));
            assetListModel$$2.setSectionType(parcel.readInt());
            assetListModel$$2.setManufacturer(parcel.readString());
            identityMap.put(identity, assetListModel$$2);
            return assetListModel$$2;
        }
    }

}
