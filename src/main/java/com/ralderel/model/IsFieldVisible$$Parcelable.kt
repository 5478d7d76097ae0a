/*
 * Wraps an IsFieldVisible so it can be placed in an Android Parcel through Parceler's
 * ParcelWrapper. writeToParcel and createFromParcel each start a fresh IdentityCollection and pass
 * it to the companion write and read. That collection is shared for the whole call, so an instance
 * met twice is written once and after that only by its id. Only that identity int goes into the
 * parcel, and none of the model's fields are written, so read always yields a default-constructed
 * IsFieldVisible.
 */
package com.ralderel.model

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `IsFieldVisible$$Parcelable`(private val isFieldVisible: IsFieldVisible?) : Parcelable,
    ParcelWrapper<IsFieldVisible?> {
    override fun getParcel(): IsFieldVisible? {
        return isFieldVisible
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        write(isFieldVisible, dest, flags, IdentityCollection())
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`IsFieldVisible$$Parcelable`> = object : Parcelable.Creator<`IsFieldVisible$$Parcelable`> {
            override fun createFromParcel(`in`: Parcel): `IsFieldVisible$$Parcelable` {
                return `IsFieldVisible$$Parcelable`(
                    read(
                        `in`,
                        IdentityCollection()
                    )
                )
            }

            override fun newArray(size: Int): Array<`IsFieldVisible$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun read(
            `in`: Parcel,
            mapOverThread: IdentityCollection
        ): IsFieldVisible {
            val id = `in`.readInt()
            // A parcel id already in the map returns the instance built earlier, but a reserved
            // one is still under construction, so reaching it again means an instance loop.
            if (mapOverThread.containsKey(id)) {
                if (mapOverThread.isReserved(id)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else {
                    return mapOverThread.get(id) as IsFieldVisible
                }
            }

            // The slot is reserved before construction to mark the instance as in progress, and
            // storing it under the parcel id lets later repeats of that id resolve to this same
            // object.
            val id2 = mapOverThread.reserve()
            val o = IsFieldVisible()
            mapOverThread.put(id2, o)
            mapOverThread.put(id, o)
            return o
        }

        @JvmStatic
        fun write(
            orig: IsFieldVisible?,
            dest: Parcel,
            flags: Int,
            mapOverThread: IdentityCollection
        ) {
            // getKey returns -1 for an instance not yet written. Any other value means it was
            // already sent, so only its id is written again.
            val id = mapOverThread.getKey(orig)
            if (id != -1) {
                dest.writeInt(id)
                return
            }

            dest.writeInt(mapOverThread.put(orig))
        }
    }
}
