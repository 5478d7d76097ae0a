/*
 * Parceler wrapper that moves a Location through an Android Parcel. It writes an identity int and
 * then one int for isDownloading, and it carries no other field. The static write and read share
 * one IdentityCollection per top-level call, so repeats are sent by id alone. Read must consume
 * values in write's order: id first, then the flag. A rebuilt Location therefore has default
 * values everywhere except isDownloading.
 */
package com.ralderel.model

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `Location$$Parcelable`(private val location: Location?) : Parcelable,
    ParcelWrapper<Location?> {
    override fun getParcel(): Location? {
        return location
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The parcel parameter is declared nullable, and the !! throws on null before anything is
     * written.
     */
    override fun writeToParcel(parcel: Parcel?, p1: Int) {
        write(location, parcel!!, p1, IdentityCollection())
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<`Location$$Parcelable`> {
            override fun createFromParcel(`in`: Parcel): `Location$$Parcelable` {
                return `Location$$Parcelable`(read(`in`, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`Location$$Parcelable`?> {
                return arrayOfNulls(size)
            }

        }

        @JvmStatic
        fun read(`in`: Parcel, mapOverThread: IdentityCollection): Location {
            val id: Int = `in`.readInt()
            if (mapOverThread.containsKey(id)) {
                if (mapOverThread.isReserved(id)) {
                    throw ParcelerRuntimeException(
                        "An instance loop was detected whild building " +
                                "Parcelable and deseralization cannot continue.  This error is most " +
                                "likely due to using @ParcelConstructor or @ParcelFactory."
                    )
                } else {
                    return mapOverThread.get(id) as Location
                }
            }
            // The new instance is stored under a reserved key before its field is read, then under
            // the parcel id so later repeats of that id return it.
            val id2: Int = mapOverThread.reserve()
            val o = Location()
            mapOverThread.put(id2, o)
            // Write emits 1 for true and 0 for false, so only 1 maps back to true and any other
            // int reads as false.
            o.isDownloading = `in`.readInt() == 1
            mapOverThread.put(id, o)
            return o
        }

        @JvmStatic
        fun write(
            orig: Location?,
            dest: Parcel,
            flags: Int,
            mapOverThread: IdentityCollection
        ) {
            // A known instance costs one int, and a new one is registered by put, whose returned
            // id precedes the flag.
            val id: Int = mapOverThread.getKey(orig)
            if (id != -1) {
                dest.writeInt(id)
                return
            }
            dest.writeInt(mapOverThread.put(orig))
            dest.writeInt(if (orig!!.isDownloading) 1 else 0)

        }
    }
}
