/*
 * Wraps an Asset so it can travel in an Android Parcel using Parceler's identity scheme. Write
 * puts an int handle first and then each field, or only the handle when the instance was already
 * written through the same IdentityCollection; read mirrors this. Nullable numbers and flags are
 * written as -1 for null, or as 1 followed by the value, with Booleans stored as 1 or 0. Read and
 * write must keep exactly the same field order, because the parcel carries no names.
 */
package com.ralderel.model

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `Asset$$Parcelable`(private val asset: Asset) : Parcelable, ParcelWrapper<Asset> {

  companion object {

    @JvmField
    val CREATOR = object : Parcelable.Creator<`Asset$$Parcelable`> {
      // Each unparcel starts with an empty IdentityCollection, so handles resolve only within this
      // one parcel.
      override fun createFromParcel(parcel: Parcel) = `Asset$$Parcelable`(read(parcel, IdentityCollection()))
      override fun newArray(size: Int) = arrayOfNulls<`Asset$$Parcelable`>(size)
    }

    fun read(parcel: Parcel, identityMap: IdentityCollection): Asset {
      val id = parcel.readInt()
      // A known identity refers to an instance already read from this parcel
      if (identityMap.containsKey(id)) {
        // A reserved id belongs to an instance that is still being built, so referring back to it
        // would need an unfinished object, and reading stops.
        if (identityMap.isReserved(id)) {
          throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
        }
        return identityMap[id]
      }

      val reservation = identityMap.reserve()
      val asset = Asset()
      identityMap.put(reservation, asset)
      asset.departmentName = parcel.readString()
      // Example: a null shelfID was written as -1 alone, so this test yields null and no value is
      // read. A shelfID of 42 was written as 1 then 42, so the second readInt returns 42.
      asset.shelfID = if (parcel.readInt() < 0) null else parcel.readInt()
      asset.facilityID = if (parcel.readInt() < 0) null else parcel.readInt()
      asset.modelID = if (parcel.readInt() < 0) null else parcel.readInt()
      asset.departmentID = if (parcel.readInt() < 0) null else parcel.readInt()
      asset.shelfName = parcel.readString()
      // assetNumber is non-null in Asset, so a null string read here throws a
      // NullPointerException.
      asset.assetNumber = parcel.readString()!!
      asset.statusDateUTC = parcel.readString()
      // Example: isDeleted false was written as 1 then 0, so the value compares unequal to 1 and
      // becomes false.
      asset.isDeleted = if (parcel.readInt() < 0) null else parcel.readInt() == 1
      asset.calibrationDueDate = parcel.readString()
      asset.couldBeClaimed = if (parcel.readInt() < 0) null else parcel.readInt() == 1
      asset.daysInStatus = if (parcel.readInt() < 0) null else parcel.readInt()
      asset.id = parcel.readInt()
      asset.facilityName = parcel.readString()
      asset.hasActiveAlert = if (parcel.readInt() < 0) null else parcel.readInt() == 1
      asset.status = parcel.readString()

      // Stores the finished instance under the handle read from the parcel, so a later bare handle
      // returns this same object.
      identityMap.put(id, asset)
      return asset
    }

    fun write(asset: Asset, parcel: Parcel, flags: Int, identityMap: IdentityCollection) {
      // getKey returns -1 for an instance not yet in this collection. Any other value is an
      // earlier handle, which is written alone.
      val id = identityMap.getKey(asset)
      // Instances already written are referenced by their identity
      if (id != -1) {
        parcel.writeInt(id)
        return
      }

      var handle = identityMap.put(asset)
      parcel.writeInt(handle)
      parcel.writeString(asset.departmentName)
      if (asset.shelfID == null)
        parcel.writeInt(-1)
      else {
        parcel.writeInt(1)
        parcel.writeInt(asset.shelfID!!)
      }
      if (asset.facilityID == null)
        parcel.writeInt(-1)
      else {
        parcel.writeInt(1)
        parcel.writeInt(asset.facilityID!!)
      }
      if (asset.modelID == null)
        parcel.writeInt(-1)
      else {
        parcel.writeInt(1)
        parcel.writeInt(asset.modelID!!)
      }
      if (asset.departmentID == null)
        parcel.writeInt(-1)
      else {
        parcel.writeInt(1)
        parcel.writeInt(asset.departmentID!!)
      }
      parcel.writeString(asset.shelfName)
      parcel.writeString(asset.assetNumber)
      parcel.writeString(asset.statusDateUTC)
      if (asset.isDeleted == null)
        parcel.writeInt(-1)
      else {
        parcel.writeInt(1)
        parcel.writeInt(if (asset.isDeleted!!) 1 else 0)
      }
      parcel.writeString(asset.calibrationDueDate)
      if (asset.couldBeClaimed == null)
        parcel.writeInt(-1)
      else {
        parcel.writeInt(1)
        parcel.writeInt(if (asset.couldBeClaimed!!) 1 else 0)
      }
      if (asset.daysInStatus == null)
        parcel.writeInt(-1)
      else {
        parcel.writeInt(1)
        parcel.writeInt(asset.daysInStatus!!)
      }
      // id is a plain Int with no null marker, unlike the nullable fields around it.
      parcel.writeInt(asset.id)
      parcel.writeString(asset.facilityName)
      if (asset.hasActiveAlert == null)
        parcel.writeInt(-1)
      else {
        parcel.writeInt(1)
        parcel.writeInt(if (asset.hasActiveAlert!!) 1 else 0)
      }
      parcel.writeString(asset.status)
      return
    }
  }

  override fun getParcel(): Asset = asset

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    write(asset, parcel, flags, IdentityCollection())
  }
}
