package com.ralderel.model

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

/**
 * Only the leading int is written. read() returns PushApproachingLocation(), so the distance,
 * frequency and text fields all arrive as null, whatever the sender held.
 */
class `PushApproachingLocation$$Parcelable`(private val location: PushApproachingLocation) : Parcelable,
    ParcelWrapper<PushApproachingLocation> {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<`PushApproachingLocation$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel) =
                `PushApproachingLocation$$Parcelable`(read(parcel, IdentityCollection()))

            override fun newArray(size: Int) = arrayOfNulls<`PushApproachingLocation$$Parcelable`>(size)
        }

        @JvmStatic
        fun read(`in`: Parcel, registry: IdentityCollection): PushApproachingLocation {
            // This must mirror write(): the int is registry.getKey(obj) when that is not -1, else
            // registry.put(obj). No field values follow it.
            val temp = `in`.readInt()
            if (registry.containsKey(temp)) {
                if (registry.isReserved(temp)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return registry.get(temp) as PushApproachingLocation
            }
            val id = registry.reserve()
            val obj = PushApproachingLocation()

            registry.put(id, obj)

            registry.put(temp, obj)
            return obj
        }

        @JvmStatic
        fun write(obj: PushApproachingLocation?, dest: Parcel, flags: Int, registry: IdentityCollection) {
            val temp = registry.getKey(obj)
            if (temp != -1) {
                dest.writeInt(temp)
                return
            }
            dest.writeInt(registry.put(obj))

        }
    }

    override fun getParcel(): PushApproachingLocation = location

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        write(location, dest, flags, IdentityCollection())
    }
}
