package com.ralderel.model

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `BalanceChange$$Parcelable`(private val balanceChange: BalanceChange) : Parcelable, ParcelWrapper<BalanceChange> {

  companion object {

    @JvmField
    val CREATOR = object : Parcelable.Creator<`BalanceChange$$Parcelable`> {
      // A fresh IdentityCollection per call means two parcels never share instances.
      override fun createFromParcel(parcel: Parcel) = `BalanceChange$$Parcelable`(read(parcel, IdentityCollection()))
      override fun newArray(size: Int) = arrayOfNulls<`BalanceChange$$Parcelable`>(size)
    }

    /**
     * Only the identity handle is in the parcel, so a read returns a new BalanceChange with
     * default values: id 0, value 0, transactionType 0 and null strings.
     */
    fun read(parcel: Parcel, identityMap: IdentityCollection): BalanceChange {
      val id = parcel.readInt()
      // A known identity refers to an instance already read from this parcel
      if (identityMap.containsKey(id)) {
        if (identityMap.isReserved(id)) {
          throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
        }
        return identityMap[id]
      }

      val reservation = identityMap.reserve()
      val change = BalanceChange()
      identityMap.put(reservation, change)
      identityMap.put(id, change)
      return change
    }

    /**
     * No field is written after the handle. read depends on that, since it consumes exactly one
     * int per instance.
     */
    fun write(change: BalanceChange, parcel: Parcel, flags: Int, identityMap: IdentityCollection) {
      val id = identityMap.getKey(change)
      // Instances already written are referenced by their identity
      if (id != -1) {
        parcel.writeInt(id)
        return
      }

      var handle = identityMap.put(change)
      parcel.writeInt(handle)
      return
    }
  }

  override fun getParcel(): BalanceChange = balanceChange

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    write(balanceChange, parcel, flags, IdentityCollection())
  }

}
