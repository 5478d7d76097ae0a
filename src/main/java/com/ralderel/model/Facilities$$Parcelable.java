/*
 * Moves a Facilities instance through an Android Parcel for Parceler. write emits only an integer
 * identity and no Facilities fields. read therefore always yields a Facilities whose id,
 * isDeleted, name and orderNo are all null, or the instance already created for a repeated
 * identity in the same parcel.
 */
package com.ralderel.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Facilities$$Parcelable implements Parcelable, ParcelWrapper<Facilities> {

  public static final Parcelable.Creator<Facilities$$Parcelable> CREATOR = new Parcelable.Creator<Facilities$$Parcelable>() {
    @Override
    public Facilities$$Parcelable createFromParcel(Parcel parcel) {
      return new Facilities$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public Facilities$$Parcelable[] newArray(int size) {
      return new Facilities$$Parcelable[size];
    }
  };
  private Facilities facilities;

  public Facilities$$Parcelable(Facilities facilities) {
    this.facilities = facilities;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    write(facilities, parcel, flags, new IdentityCollection());
  }

  public static void write(Facilities facilities, android.os.Parcel parcel, int flags, IdentityCollection identityRegistry) {
    // -1 means this instance has not been written yet in the current operation.
    int identity = identityRegistry.getKey(facilities);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // Only the new identity goes out; no field values follow it.
      identity = identityRegistry.put(facilities);
      parcel.writeInt(identity);
    }
  }

  public static Facilities read(android.os.Parcel parcel, IdentityCollection identityRegistry) {
    int identity = parcel.readInt();
    if (identityRegistry.containsKey(identity)) {
      // A reserved identity is one still being built, so seeing it again means a loop.
      if (identityRegistry.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return ((Facilities) identityRegistry.get(identity));
      }
    } else {
      int key = identityRegistry.reserve();
      Facilities facilities_;
      // Built with no field reads, since the parcel holds nothing beyond the identity.
      facilities_ = new Facilities();
      identityRegistry.put(key, facilities_);
      Facilities facilities__;
      facilities__ = facilities_;
      // Links the parcel's identity to this instance so repeats resolve to the same object.
      identityRegistry.put(identity, facilities__);
      return facilities__;
    }
  }

  @Override
  public Facilities getParcel() {
    return facilities;
  }

}
