package com.ralderel.model

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

/**
 * Wraps a GuestStickers for a Parcel. getParcel returns the same instance it was given.
 */
class `GuestStickers$$Parcelable`(private val guestStickers: GuestStickers?) : Parcelable,
    ParcelWrapper<GuestStickers?> {
    override fun getParcel(): GuestStickers? {
        return guestStickers
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Every top-level write gets a new IdentityCollection, and createFromParcel also starts a
        // new one, so ids mean something only within one parcel.
        write(guestStickers, dest, flags, IdentityCollection())
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`GuestStickers$$Parcelable`> = object : Parcelable.Creator<`GuestStickers$$Parcelable`> {
            override fun createFromParcel(`in`: Parcel): `GuestStickers$$Parcelable` {
                return `GuestStickers$$Parcelable`(
                    read(
                        `in`,
                        IdentityCollection()
                    )
                )
            }

            override fun newArray(size: Int): Array<`GuestStickers$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun read(
            `in`: Parcel,
            mapOverThread: IdentityCollection
        ): GuestStickers? {
            val id = `in`.readInt()
            // A known id was written earlier and resolves to the same instance (id 0 is a null
            // reference). A reserved id is still being built, so this is a loop.
            if (mapOverThread.containsKey(id)) {
                if (mapOverThread.isReserved(id)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else {
                    return mapOverThread.get(id) as GuestStickers?
                }
            }

            // The instance is stored under a reserved key and under the parcel id, so later
            // repeats of that id return it. Its fields follow the id in write order.
            val id2 = mapOverThread.reserve()
            val dbId = if (`in`.readInt() < 0) null else `in`.readLong()
            val o = GuestStickers(dbId, `in`.readString())
            mapOverThread.put(id2, o)
            mapOverThread.put(id, o)
            return o
        }

        @JvmStatic
        fun write(
            orig: GuestStickers?,
            dest: Parcel,
            flags: Int,
            mapOverThread: IdentityCollection
        ) {
            val id = mapOverThread.getKey(orig)
            // -1 means not yet written. Otherwise only the earlier id goes out.
            if (id != -1) {
                dest.writeInt(id)
                return
            }

            dest.writeInt(mapOverThread.put(orig))
            // -1 marks a null dbId, 1 a present one followed by the long.
            if (orig!!.dbId == null) {
                dest.writeInt(-1)
            } else {
                dest.writeInt(1)
                dest.writeLong(orig.dbId)
            }
            dest.writeString(orig.logoGuid)
        }
    }
}
