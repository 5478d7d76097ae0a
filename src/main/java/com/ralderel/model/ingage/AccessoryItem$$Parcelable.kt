/*
 * Moves an AccessoryItem through an Android Parcel. write records each instance in an
 * IdentityCollection and emits only its id when the same instance comes up again; read rebuilds
 * the fields in exactly the order they were written. That order is the identity id,
 * iNGAccessoryID, quantity, orderNo, name, iNGAccessoryGroupItemID, then isChecked. The nullable
 * Ints and the Boolean go as a -1 marker, or as 1 plus the value. Changing one side without the
 * other shifts every later read.
 */
package com.ralderel.model.ingage

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `AccessoryItem$$Parcelable`(private val accessoryItem: AccessoryItem) : Parcelable, ParcelWrapper<AccessoryItem> {

    override fun getParcel(): AccessoryItem = accessoryItem

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        Companion.write(accessoryItem, dest, flags, IdentityCollection())
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<`AccessoryItem$$Parcelable`> {
            override fun createFromParcel(source: Parcel) = `AccessoryItem$$Parcelable`(read(source, IdentityCollection()))

            override fun newArray(size: Int): Array<`AccessoryItem$$Parcelable`?> = arrayOfNulls(size)
        }

        @JvmStatic
        fun write(`object`: AccessoryItem, dest: Parcel, flags: Int, identityMap: IdentityCollection) {
            val id = identityMap.getKey(`object`)
            if (id != -1) {
                dest.writeInt(id)
                return
            } else {
                dest.writeInt(identityMap.put(`object`))
                // Null becomes a single -1, a value becomes 1 followed by the int. An ID that is
                // itself -1 still round-trips, because read tests the marker, not the value.
                if (`object`.iNGAccessoryID == null) {
                    dest.writeInt(-1)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(`object`.iNGAccessoryID!!)
                }
                dest.writeInt(`object`.quantity)
                if (`object`.orderNo == null) {
                    dest.writeInt(-1)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(`object`.orderNo!!)
                }
                // name is non-null on AccessoryItem, so a string is always written here, and read
                // depends on that through its !!.
                dest.writeString(`object`.name)
                if (`object`.iNGAccessoryGroupItemID == null) {
                    dest.writeInt(-1)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(`object`.iNGAccessoryGroupItemID!!)
                }
                if (`object`.isChecked == null) {
                    dest.writeInt(-1)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(if (`object`.isChecked!!) 1 else 0)
                }

            }
        }

        @JvmStatic
        fun read(source: Parcel, identityMap: IdentityCollection): AccessoryItem {
            val id = source.readInt()
            if (identityMap.containsKey(id)) {
                if (identityMap.isReserved(id)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identityMap.get(id) as AccessoryItem
            } else {
                val tempId = identityMap.reserve()
                val `object` = AccessoryItem()
                identityMap.put(tempId, `object`)
                // Each of these reads the marker first and the value only when the marker is
                // non-negative, consuming exactly the ints write produced for that field.
                `object`.iNGAccessoryID = if (source.readInt() < 0) null else source.readInt()
                `object`.quantity = source.readInt()
                `object`.orderNo = if (source.readInt() < 0) null else source.readInt()
                `object`.name = source.readString()!!
                `object`.iNGAccessoryGroupItemID = if (source.readInt() < 0) null else source.readInt()
                // A new AccessoryItem starts with isChecked false, yet a -1 marker still restores
                // null here.
                `object`.isChecked = if (source.readInt() >= 0) {
                    source.readInt() == 1
                } else {
                    null
                }

                identityMap.put(id, `object`)
                return `object`
            }
        }
    }

}
