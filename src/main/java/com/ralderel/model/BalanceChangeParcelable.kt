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
     * Reads the identity handle and, for an instance not read before, its fields in write order.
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
      change.id = parcel.readLong()
      change.value = parcel.readInt()
      change.message = parcel.readString()
      change.voucherConfigPrizeName = parcel.readString()
      change.transactionType = parcel.readInt()
      change.locationName = parcel.readString()
      change.date = parcel.readString()
      identityMap.put(id, change)
      return change
    }

    /**
     * The fields follow the handle of an instance not written before; read consumes them in the
     * same order.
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
      parcel.writeLong(change.id)
      parcel.writeInt(change.value)
      parcel.writeString(change.message)
      parcel.writeString(change.voucherConfigPrizeName)
      parcel.writeInt(change.transactionType)
      parcel.writeString(change.locationName)
      parcel.writeString(change.date)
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
