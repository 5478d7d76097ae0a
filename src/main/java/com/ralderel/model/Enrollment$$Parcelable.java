/*
 * Moves an Enrollment through an Android Parcel for Parceler. Each instance is tagged with an
 * integer identity, so a repeated reference is written once and rebuilt as the same object. The
 * fields go out as date, then id, then startingPoints. id is private in the model, so it is read
 * and set by reflection through InjectionUtil. startingPoints is nullable and uses a marker int.
 */
package com.ralderel.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Enrollment$$Parcelable implements Parcelable, ParcelWrapper<Enrollment> {

  public static final Parcelable.Creator<Enrollment$$Parcelable> CREATOR = new Parcelable.Creator<Enrollment$$Parcelable>() {
    @Override
    public Enrollment$$Parcelable createFromParcel(Parcel parcel) {
      return new Enrollment$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public Enrollment$$Parcelable[] newArray(int size) {
      return new Enrollment$$Parcelable[size];
    }
  };
  private Enrollment enrollment;

  public Enrollment$$Parcelable(Enrollment enrollment) {
    this.enrollment = enrollment;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    write(enrollment, parcel, flags, new IdentityCollection());
  }

  public static void write(Enrollment enrollment, android.os.Parcel parcel, int flags, IdentityCollection identityRegistry) {
    // -1 means the instance has not been seen in this write, so a new identity and the fields go
    // out. Otherwise only its existing identity is written.
    int identity = identityRegistry.getKey(enrollment);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      identity = identityRegistry.put(enrollment);
      parcel.writeInt(identity);
      parcel.writeString(enrollment.date);
      // id is private to the model; Parceler reaches such a field through InjectionUtil.
      parcel.writeLong(InjectionUtil.getField(long.class, Enrollment.class, enrollment, "id"));
      // A null Integer is sent as the single int -1. A value is sent as 1 followed by the value,
      // so 7 becomes the ints 1, 7.
      if (enrollment.startingPoints == null) { parcel.writeInt(-1); } else { parcel.writeInt(1); parcel.writeInt(enrollment.startingPoints); }
    }
  }

  public static Enrollment read(android.os.Parcel parcel, IdentityCollection identityRegistry) {
    int identity = parcel.readInt();
    // A repeated identity returns the instance already built. A reserved one means the instance is
    // still being built, and a cycle is reported.
    if (identityRegistry.containsKey(identity)) {
      if (identityRegistry.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return ((Enrollment) identityRegistry.get(identity));
      }
    } else {
      // Reserving first marks the instance as under construction while its fields are read.
      int key = identityRegistry.reserve();
      Enrollment enrollment_;
      enrollment_ = new Enrollment();
      identityRegistry.put(key, enrollment_);
      enrollment_.date = parcel.readString();
      // Must come right after date and before the startingPoints marker, matching the write order.
      InjectionUtil.setField(Enrollment.class, enrollment_, "id", parcel.readLong());
      // The condition's readInt consumes the marker before the value is read. The ints -1 give
      // null, while 1, 7 give 7.
      enrollment_.startingPoints = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
      Enrollment enrollment__;
      enrollment__ = enrollment_;
      // Registers the finished object under the parcel's own identity for later back-references.
      identityRegistry.put(identity, enrollment__);
      return enrollment__;
    }
  }

  @Override
  public Enrollment getParcel() {
    return enrollment;
  }

}
