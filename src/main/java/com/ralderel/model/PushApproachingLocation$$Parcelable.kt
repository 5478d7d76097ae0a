package com.ralderel.model

import android.os.Parcel
import android.os.Parcelable
import sk.a_2
import sk.c_2
import sk.d_2

/**
 * Only the leading int is written. read() returns PushApproachingLocation(), so the distance,
 * frequency and text fields all arrive as null, whatever the sender held.
 */
class `PushApproachingLocation$$Parcelable`(private val location: PushApproachingLocation) : Parcelable,
    c_2<PushApproachingLocation> {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<`PushApproachingLocation$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel) =
                `PushApproachingLocation$$Parcelable`(read(parcel, a_2()))

            override fun newArray(size: Int) = arrayOfNulls<`PushApproachingLocation$$Parcelable`>(size)
        }

        @JvmStatic
        fun read(`in`: Parcel, registry: a_2): PushApproachingLocation {
            // This must mirror write(): the int is registry.c(obj) when that is not -1, else
            // registry.e(obj). No field values follow it.
            val temp = `in`.readInt()
            if (registry.a(temp)) {
                if (registry.d(temp)) {
                    throw d_2("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return registry.b(temp) as PushApproachingLocation
            }
            val id = registry.g()
            val obj = PushApproachingLocation()

            registry.f(id, obj)

            registry.f(temp, obj)
            return obj
        }

        @JvmStatic
        fun write(obj: PushApproachingLocation, dest: Parcel, flags: Int, registry: a_2) {
            val temp = registry.c(obj)
            if (temp != -1) {
                dest.writeInt(temp)
                return
            }
            dest.writeInt(registry.e(obj))

        }
    }

    override fun getParcel(): PushApproachingLocation = location

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        write(location, dest, flags, a_2())
    }
}
