/*
 * Lets a PushApproachingLocation, whose properties are all read-only, cross an Android Parcel with
 * all seven of its fields. Because nothing can be assigned after construction, read pulls every
 * value first and passes them to the constructor, so the argument order there is the parcel
 * format. writeToParcel and CREATOR each use a fresh IdentityCollection, while read and write also
 * accept a shared one, so a repeated instance is written once and rebuilt as the same object.
 */
package com.ralderel.model

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

/**
 * The leading int is written, then, for an instance not written before, its fields; a null field
 * is -1, a present number 1 followed by the value.
 */
class `PushApproachingLocation$$Parcelable`(private val location: PushApproachingLocation) : Parcelable,
    ParcelWrapper<PushApproachingLocation> {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<`PushApproachingLocation$$Parcelable`> {
            // read returns a nullable type; the !! makes a null result throw here rather than
            // yield a wrapper around null.
            override fun createFromParcel(parcel: Parcel) =
                `PushApproachingLocation$$Parcelable`(read(parcel, IdentityCollection())!!)

            override fun newArray(size: Int) = arrayOfNulls<`PushApproachingLocation$$Parcelable`>(size)
        }

        @JvmStatic
        fun read(`in`: Parcel, registry: IdentityCollection): PushApproachingLocation? {
            // This must mirror write(): the int is registry.getKey(obj) when that is not -1 (0 for
            // a null obj), else registry.put(obj) followed by the fields.
            val temp = `in`.readInt()
            if (registry.containsKey(temp)) {
                if (registry.isReserved(temp)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                // A known, completed key means this instance was already rebuilt earlier with this
                // registry, so the same object is shared rather than rebuilt.
                return registry.get(temp) as PushApproachingLocation?
            }
            val id = registry.reserve()
            // Kotlin evaluates arguments left to right, so these reads consume the parcel in
            // write() order: id, notified flag, distance, frequency, then the three strings.
            val obj = PushApproachingLocation(
                if (`in`.readInt() < 0) null else `in`.readLong(),
                if (`in`.readInt() < 0) null else `in`.readInt() == 1,
                if (`in`.readInt() < 0) null else `in`.readInt(),
                if (`in`.readInt() < 0) null else `in`.readLong(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString()
            )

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
            // Each nullable number uses a -1/1 marker; a distance of 250 is written as 1, 250, and
            // a null frequency as -1 alone.
            obj!!.id.let { if (it == null) dest.writeInt(-1) else { dest.writeInt(1); dest.writeLong(it) } }
            obj.isApproachingLocationNotified.let { if (it == null) dest.writeInt(-1) else { dest.writeInt(1); dest.writeInt(if (it) 1 else 0) } }
            obj.approachingLocationDistance.let { if (it == null) dest.writeInt(-1) else { dest.writeInt(1); dest.writeInt(it) } }
            obj.approachingLocationFrequency.let { if (it == null) dest.writeInt(-1) else { dest.writeInt(1); dest.writeLong(it) } }
            // Strings need no marker because Parcel.writeString accepts null and readString
            // returns it.
            dest.writeString(obj.subjectText)
            dest.writeString(obj.contentText)
            dest.writeString(obj.contentFileGuid)
        }
    }

    override fun getParcel(): PushApproachingLocation = location

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        write(location, dest, flags, IdentityCollection())
    }
}
