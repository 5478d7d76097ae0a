/*
 * Moves a Favourites through an Android Parcel for Parceler. write tags each instance with an
 * integer identity. For a first occurrence it writes elementId, sectionName, buttonFileGuid,
 * itemName, description, id and sectionType. read uses the no-arg constructor and the setters in
 * the same order. isSection is not part of the parcel, so an unparcelled Favourites always has
 * isSection false.
 */
package com.ralderel.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Favourites$$Parcelable implements Parcelable, ParcelWrapper<Favourites> {

  public static final Parcelable.Creator<Favourites$$Parcelable> CREATOR = new Parcelable.Creator<Favourites$$Parcelable>() {
    @Override
    public Favourites$$Parcelable createFromParcel(Parcel parcel) {
      // A fresh IdentityCollection per read scopes identities to this one parcel.
      return new Favourites$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public Favourites$$Parcelable[] newArray(int size) {
      return new Favourites$$Parcelable[size];
    }
  };
  private Favourites favourites;

  public Favourites$$Parcelable(Favourites favourites) {
    this.favourites = favourites;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    write(favourites, parcel, flags, new IdentityCollection());
  }

  public static void write(Favourites favourites, android.os.Parcel parcel, int flags, IdentityCollection identityRegistry) {
    // getKey returns -1 when this instance has not been written yet in this operation.
    int identity = identityRegistry.getKey(favourites);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      identity = identityRegistry.put(favourites);
      parcel.writeInt(identity);
      // The sequence int, four strings, int, int must match the setter calls in read one for one.
      parcel.writeInt(favourites.getElementId());
      parcel.writeString(favourites.getSectionName());
      parcel.writeString(favourites.getButtonFileGuid());
      parcel.writeString(favourites.getItemName());
      parcel.writeString(favourites.getDescription());
      parcel.writeInt(favourites.getId());
      parcel.writeInt(favourites.getSectionType());
    }
  }

  public static Favourites read(android.os.Parcel parcel, IdentityCollection identityRegistry) {
    int identity = parcel.readInt();
    if (identityRegistry.containsKey(identity)) {
      // An identity that is only reserved means its object is still being built, so
      // deserialization stops.
      if (identityRegistry.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return ((Favourites) identityRegistry.get(identity));
      }
    } else {
      // The key is reserved before the setters run so a self-reference can be detected.
      int key = identityRegistry.reserve();
      Favourites favourites_;
      favourites_ = new Favourites();
      identityRegistry.put(key, favourites_);
      // Reads follow the write order exactly; swapping two strings would silently swap the values.
      favourites_.setElementId(parcel.readInt());
      favourites_.setSectionName(parcel.readString());
      favourites_.setButtonFileGuid(parcel.readString());
      favourites_.setItemName(parcel.readString());
      favourites_.setDescription(parcel.readString());
      favourites_.setId(parcel.readInt());
      favourites_.setSectionType(parcel.readInt());
      Favourites favourites__;
      favourites__ = favourites_;
      // Stores the finished object under the parcel identity for later repeats.
      identityRegistry.put(identity, favourites__);
      return favourites__;
    }
  }

  @Override
  public Favourites getParcel() {
    return favourites;
  }

}
