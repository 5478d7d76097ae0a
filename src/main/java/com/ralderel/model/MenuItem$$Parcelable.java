/*
 * Serializes a MenuItem into an Android Parcel and back, field by field, using Parceler's
 * IdentityCollection so that an instance met twice in one pass is written once and then referenced
 * by its int key. write and read list the fields in the same fixed order. Any change to one must
 * be mirrored in the other, or every later value is read from the wrong slot. Booleans travel as
 * int 1 or 0 and are read back as true only for 1, and nullable Integer fields carry a leading
 * marker int.
 */
package com.ralderel.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class MenuItem$$Parcelable
    implements Parcelable, ParcelWrapper<MenuItem>
{

    private MenuItem menuItem$$0;
    public final static Parcelable.Creator<MenuItem$$Parcelable> CREATOR = new Parcelable.Creator<MenuItem$$Parcelable>() {


        public MenuItem$$Parcelable createFromParcel(Parcel parcel) {
            return new MenuItem$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public MenuItem$$Parcelable[] newArray(int size) {
            return new MenuItem$$Parcelable[size] ;
        }

    }
    ;


    public MenuItem$$Parcelable(MenuItem menuItem$$2) {
        menuItem$$0 = menuItem$$2;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(menuItem$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(MenuItem menuItem$$1, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(menuItem$$1);
        // An instance already keyed in this pass is written as that key alone, with no fields.
        if (identity != (-1)) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(menuItem$$1));
            parcel.writeString(menuItem$$1.getLogoFileGuid());
            parcel.writeInt(menuItem$$1.getOrderNo());
            parcel.writeInt(menuItem$$1.isVisible() ? 1 : 0);
            // Nullable Integer encoding: null writes -1, otherwise 1 followed by the value. For
            // example, a documentTemplateId of 42 writes 1 then 42.
            if (menuItem$$1.getDocumentTemplateId() == null) {
                parcel.writeInt((-1));
            } else {
                parcel.writeInt(1);
                parcel.writeInt(menuItem$$1.getDocumentTemplateId());
            }
            if (menuItem$$1.getDocumentTemplateContentType() == null) {
                parcel.writeInt((-1));
            } else {
                parcel.writeInt(1);
                parcel.writeInt(menuItem$$1.getDocumentTemplateContentType());
            }

            parcel.writeInt(menuItem$$1.isMultiple() ? 1 : 0);
            parcel.writeInt(menuItem$$1.getType());
            parcel.writeInt(menuItem$$1.getMenuSetId());
            parcel.writeInt(menuItem$$1.isDefault() ? 1 : 0);
            parcel.writeInt(menuItem$$1.isBottomMenuItem() ? 1 : 0);
            parcel.writeString(menuItem$$1.getName());
            parcel.writeInt(menuItem$$1.isUseLeadingButton() ? 1 : 0);
            if (menuItem$$1.getiNFWalletCategoryTypeId() == null) {
                parcel.writeInt((-1));
            } else {
                parcel.writeInt(1);
                parcel.writeInt(menuItem$$1.getiNFWalletCategoryTypeId());
            }

            // getId returns the id of the WalletMenuType matching the item's type. That value, not
            // the stored id field, is what gets written here.
            parcel.writeInt(menuItem$$1.getId());
        }
    }

    public static MenuItem read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A key seen before returns the earlier instance, or throws if that instance is still
        // reserved and being built.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((MenuItem) identityMap.get(identity));
        }
        // Reserving a token before reading fields marks the item as under construction. The parcel
        // key is mapped only once every field is set.
        int token = identityMap.reserve();
        MenuItem menuItem$$1 = new MenuItem();
        identityMap.put(token, menuItem$$1);
        menuItem$$1.setLogoFileGuid(parcel.readString());
        menuItem$$1.setOrderNo(parcel.readInt());
        menuItem$$1.setVisible((parcel.readInt()== 1));
        // Any negative marker restores null and reads nothing more. Otherwise the value int
        // follows.
        if (parcel.readInt()< 0) {
            menuItem$$1.setDocumentTemplateId(null);
        } else {
            menuItem$$1.setDocumentTemplateId(parcel.readInt());
        }

        if (parcel.readInt()< 0) {
            menuItem$$1.setDocumentTemplateContentType(null);
        } else {
            menuItem$$1.setDocumentTemplateContentType(parcel.readInt());
        }
        menuItem$$1.setMultiple((parcel.readInt()== 1));
        menuItem$$1.setType(parcel.readInt());
        menuItem$$1.setMenuSetId(parcel.readInt());
        menuItem$$1.setDefault((parcel.readInt()== 1));
        menuItem$$1.setBottomMenuItem((parcel.readInt()== 1));
        menuItem$$1.setName(parcel.readString());
        menuItem$$1.setUseLeadingButton((parcel.readInt()== 1));
        if (parcel.readInt()< 0) {
            menuItem$$1.setiNFWalletCategoryTypeId(null);
        } else {
            menuItem$$1.setiNFWalletCategoryTypeId(parcel.readInt());
        }

        // setId stores the WalletMenuType id that write took from getId into the id field.
        menuItem$$1.setId(parcel.readInt());
        identityMap.put(identity, menuItem$$1);
        return menuItem$$1;
    }

    public MenuItem getParcel() {
        return menuItem$$0;
    }

}
