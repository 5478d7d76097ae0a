/*
 * Moves an EmployeeProject through an Android Parcel for Parceler. write first emits an integer
 * identity. Only for an instance not yet seen in the same operation does it also write logoGuid,
 * name, id and employeeRole. read consumes the same sequence, returns an already-built instance
 * when an identity repeats, and throws when an identity is still only reserved. This layout
 * differs from EmployeeProject's own writeToParcel, so a parcel must be read by the same path that
 * wrote it.
 */
package com.ralderel.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class EmployeeProject$$Parcelable implements Parcelable, ParcelWrapper<EmployeeProject> {

  public static final Parcelable.Creator<EmployeeProject$$Parcelable> CREATOR = new Parcelable.Creator<EmployeeProject$$Parcelable>() {
    @Override
    public EmployeeProject$$Parcelable createFromParcel(Parcel parcel) {
      // Each unparcel starts with a fresh IdentityCollection, so identities are only meaningful
      // within one parcel.
      return new EmployeeProject$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public EmployeeProject$$Parcelable[] newArray(int size) {
      return new EmployeeProject$$Parcelable[size];
    }
  };
  private EmployeeProject employeeProject;

  public EmployeeProject$$Parcelable(EmployeeProject employeeProject) {
    this.employeeProject = employeeProject;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    write(employeeProject, parcel, flags, new IdentityCollection());
  }

  public static void write(EmployeeProject employeeProject, android.os.Parcel parcel, int flags, IdentityCollection identityRegistry) {
    // getKey gives -1 for an instance not yet registered in this write.
    int identity = identityRegistry.getKey(employeeProject);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      identity = identityRegistry.put(employeeProject);
      parcel.writeInt(identity);
      // These four writes must stay in the same order and types as the setter reads in read.
      parcel.writeString(employeeProject.getLogoGuid());
      parcel.writeString(employeeProject.getName());
      parcel.writeLong(employeeProject.getId());
      parcel.writeString(employeeProject.getEmployeeRole());
    }
  }

  public static EmployeeProject read(android.os.Parcel parcel, IdentityCollection identityRegistry) {
    int identity = parcel.readInt();
    // A known identity is either a finished instance, which is returned shared, or one still being
    // built, which means a cycle.
    if (identityRegistry.containsKey(identity)) {
      if (identityRegistry.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return ((EmployeeProject) identityRegistry.get(identity));
      }
    } else {
      // The key is reserved and filled before the fields are read, so a nested reference to an
      // unfinished instance can be detected.
      int key = identityRegistry.reserve();
      EmployeeProject employeeProject_;
      employeeProject_ = new EmployeeProject();
      identityRegistry.put(key, employeeProject_);
      employeeProject_.setLogoGuid(parcel.readString());
      employeeProject_.setName(parcel.readString());
      employeeProject_.setId(parcel.readLong());
      employeeProject_.setEmployeeRole(parcel.readString());
      EmployeeProject employeeProject__;
      employeeProject__ = employeeProject_;
      // Also files the instance under the identity read from the parcel, so later references to
      // that number resolve to this object.
      identityRegistry.put(identity, employeeProject__);
      return employeeProject__;
    }
  }

  @Override
  public EmployeeProject getParcel() {
    return employeeProject;
  }

}
