/*
 * Wraps a Terms object so it can be passed through an Android Parcel, writing and reading its
 * fields by hand. writeToParcel and CREATOR each start a fresh IdentityCollection and pass it to
 * write or read. That cache gives each instance an integer key, so an instance seen again is
 * written as its key alone. read must consume ints and strings in exactly the order write produced
 * them.
 */
package com.ralderel.model

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `Terms$$Parcelable`(
    private val terms: Terms,

    ) : Parcelable, ParcelWrapper<Terms> {

    override fun getParcel(): Terms {
        return terms
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<`Terms$$Parcelable`> =
            object : Parcelable.Creator<`Terms$$Parcelable`> {

                override fun createFromParcel(parcel: Parcel): `Terms$$Parcelable` {
                    return `Terms$$Parcelable`(read(parcel, IdentityCollection()))
                }

                override fun newArray(size: Int): Array<`Terms$$Parcelable`?> {
                    return arrayOfNulls(size)
                }
            }

        @JvmStatic
        fun read(parcel: Parcel, cache: IdentityCollection): Terms {
            val nextId = parcel.readInt()
            // A key already in the cache means this instance was read earlier from the same
            // parcel; a key that is still only reserved marks an instance loop, and reading stops
            // with an exception.
            if (cache.containsKey(nextId)) {
                if (cache.isReserved(nextId)) {
                    throw ParcelerRuntimeException(
                        "An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory."
                    )
                }
                return cache.get(nextId) as Terms
            }
            // The new instance is stored under a freshly reserved key before its fields are read,
            // then under the parcel's key once complete.
            val inProgId = cache.reserve()
            val instance = Terms()
            cache.put(inProgId, instance)
            // a negative marker means the nullable value was written as null
            instance.id = if (parcel.readInt() < 0) null else parcel.readInt()
            instance.content = parcel.readString()
            cache.put(nextId, instance)
            return instance
        }
        @JvmStatic
        fun write(item: Terms, dest: Parcel, flags: Int, cache: IdentityCollection) {
            val cacheId = cache.getKey(item)
            // Any key other than -1 means this object was already written with this cache, so only
            // its key is emitted.
            if (cacheId != -1) {
                dest.writeInt(cacheId)
                return
            }
            dest.writeInt(cache.put(item))
            if (item.id == null) {
                dest.writeInt(-1)
            } else {
                dest.writeInt(1)
                dest.writeInt(item.id!!)
            }
            dest.writeString(item.content)
        }

    }

    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(dest: Parcel, flags: Int) {
        write(terms, dest, flags, IdentityCollection())
    }
}
