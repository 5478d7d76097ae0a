/*
 * Wraps a Prize so it can travel in an Android Parcel, but only its isFavourites and
 * isRewardPurchased flags are carried. writeToParcel and CREATOR each start a fresh
 * IdentityCollection and hand off to the static write and read, which can also be called with a
 * shared registry. write puts an instance key first and, the first time an instance is seen, its
 * fields; read uses that key either to return an instance it has already rebuilt or to build a new
 * one.
 */
package com.ralderel.model

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `Prize$$Parcelable`(private val prize: Prize) : Parcelable, ParcelWrapper<Prize> {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<`Prize$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel) = `Prize$$Parcelable`(read(parcel, IdentityCollection()))
            override fun newArray(size: Int) = arrayOfNulls<`Prize$$Parcelable`>(size)
        }

        @JvmStatic
        fun read(`in`: Parcel, registry: IdentityCollection): Prize {
            // This int is whatever write() put first: registry.getKey(obj) when that is not -1,
            // otherwise registry.put(obj).
            val temp = `in`.readInt()
            // A key already in the registry means this instance was written earlier with the same
            // registry, so no fields follow and the stored object is returned.
            if (registry.containsKey(temp)) {
                if (registry.isReserved(temp)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return registry.get(temp) as Prize
            }
            val id = registry.reserve()
            val obj = Prize()

            registry.put(id, obj)

            obj.isFavourites = `in`.readInt() == 1
            // Three-state Boolean: -1 means null; otherwise a 1 marker is followed by 1 for true
            // or 0 for false, so false travels as 1, 0.
            obj.isRewardPurchased = if (`in`.readInt() < 0) null else `in`.readInt() == 1

        registry.put(temp, obj)
        return obj
    }

        @JvmStatic
        fun write(obj: Prize, dest: Parcel, flags: Int, registry: IdentityCollection) {
            val temp = registry.getKey(obj)
            if (temp != -1) {
                dest.writeInt(temp)
                return
            }
            dest.writeInt(registry.put(obj))

            dest.writeInt(if (obj.isFavourites) 1 else 0)
            if (obj.isRewardPurchased == null) dest.writeInt(-1)
            else {
                dest.writeInt(1)
                dest.writeInt(if (obj.isRewardPurchased!!) 1 else 0)
            }
        }
    }

    override fun getParcel(): Prize = prize

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        write(prize, dest, flags, IdentityCollection())
    }
}
