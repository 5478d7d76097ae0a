package com.ralderel.model;

import android.os.Parcel;
import android.os.Parcelable;

import sk.a_2;
import sk.c_2;
import sk.d_2;

/**
 * This record differs from AssetListModel.writeToParcel. It holds an identity int, then
 * belongToMe, sectionType and manufacturer. No other field is carried, so the others read back
 * null.
 */
public class AssetListModel$$Parcelable
    implements Parcelable, c_2<AssetListModel>
{

    private AssetListModel assetListModel$$0;
    public final static Creator<AssetListModel$$Parcelable> CREATOR = new Creator<AssetListModel$$Parcelable>() {


        public AssetListModel$$Parcelable createFromParcel(Parcel parcel) {
            return new AssetListModel$$Parcelable(AssetListModel$$Parcelable.read(parcel, new a_2()));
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
        write(assetListModel$$0, parcel, flags, new a_2());
    }

    public static void write(AssetListModel assetListModel$$1, Parcel parcel, int flags, a_2 identityMap) {
        int identity = identityMap.c(assetListModel$$1);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.e(assetListModel$$1));
            // A null value is written as -1. Otherwise 1 is written, followed by 1 for true or 0
            // for false.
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

    public static AssetListModel read(Parcel parcel, a_2 identityMap) {
        int identity = parcel.readInt();
        // This branch reads no fields, matching the branch of write that emits only the int.
        if (identityMap.a(identity)) {
            if (identityMap.d(identity)) {
                throw new d_2("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((AssetListModel) identityMap.b(identity));
        } else {
            AssetListModel assetListModel$$2 = new AssetListModel();
            int identity0 = identityMap.g();
            identityMap.f(identity0, assetListModel$$2);
            // The second readInt runs only when the first is non-negative. These three reads must
            // keep the order used in write.
            assetListModel$$2.setBelongToMe(((((parcel.readInt())<0)?null:((((parcel.readInt())==1)?true:false)))));
            assetListModel$$2.setSectionType(parcel.readInt());
            assetListModel$$2.setManufacturer(parcel.readString());
            identityMap.f(identity, assetListModel$$2);
            return assetListModel$$2;
        }
    }

}
