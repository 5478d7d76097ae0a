/*
 * Copies a Shelf into and out of an Android Parcel through the static write and read, with
 * writeToParcel and CREATOR each starting a fresh IdentityCollection. read builds a Shelf with the
 * no-argument constructor and registers it. It then assigns the nine values in exactly the order
 * write emitted them, so changing either list without the other shifts every later value.
 */
package com.ralderel.model

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `Shelf$$Parcelable`(private val shelf: Shelf) : Parcelable, ParcelWrapper<Shelf> {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<`Shelf$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel) = `Shelf$$Parcelable`(read(parcel, IdentityCollection()))
            override fun newArray(size: Int) = arrayOfNulls<`Shelf$$Parcelable`>(size)
        }

        @JvmStatic
        fun read(`in` : Parcel, registry: IdentityCollection) : Shelf {
            // The leading int is the instance key from write(); a key seen before means no fields
            // follow.
            val temp = `in`.readInt()
            if (registry.containsKey(temp)) {
                if (registry.isReserved(temp)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return registry.get(temp) as Shelf
            }
            val id = registry.reserve()
            val obj = Shelf()

            registry.put(id, obj)

            obj.number = `in`.readInt()
            obj.isDeleted = `in`.readInt() == 1
            obj.departmentID = `in`.readInt()
            // write always sends a non-null name because Shelf.name is non-nullable, so the !!
            // holds for parcels produced by write.
            obj.name = `in`.readString()!!
            obj.iNGFacilityID = `in`.readInt()
            // The value read here lands in the backing field, but Shelf.nameUpper's getter ignores
            // that field and derives its text from name, so this assignment has no visible effect.
            obj.nameUpper = `in`.readString()
            obj.id = `in`.readInt()
            obj.irUserID = `in`.readInt()
            obj.email = `in`.readString()

            registry.put(temp, obj)
            return obj
        }

        @JvmStatic
        fun write(obj : Shelf, dest: Parcel, flags : Int, registry : IdentityCollection) {
            val temp = registry.getKey(obj)
            if (temp != -1) {
                dest.writeInt(temp)
                return
            }
            dest.writeInt(registry.put(obj))

            dest.writeInt(obj.number)
            dest.writeInt(if (obj.isDeleted) 1 else 0)
            dest.writeInt(obj.departmentID)
            dest.writeString(obj.name)
            dest.writeInt(obj.iNGFacilityID)
            dest.writeString(obj.nameUpper)
            dest.writeInt(obj.id)
            dest.writeInt(obj.irUserID)
            dest.writeString(obj.email)
        }
    }

    override fun getParcel(): Shelf = shelf

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        write(shelf, dest, flags, IdentityCollection())
    }
}
