/*
 * Wraps a TimelineNews so it can pass through an Android Parcel under Parceler's ParcelWrapper
 * contract. write and read share one IdentityCollection per operation: each object gets an integer
 * identity, and an object seen before is written or read as that identity alone, so shared
 * references come back as one instance. The two methods must stay in step, since only newsId goes
 * into the parcel, behind a presence marker.
 */
package com.ralderel.model

import android.os.Parcel
import android.os.Parcelable

import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `TimelineNews$$Parcelable`(private val timelineNews: TimelineNews?) : Parcelable,
    ParcelWrapper<TimelineNews?> {
    override fun getParcel(): TimelineNews? {
        return timelineNews
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        write(timelineNews, parcel, flags, IdentityCollection())
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`TimelineNews$$Parcelable`> =
            object : Parcelable.Creator<`TimelineNews$$Parcelable`> {
                override fun createFromParcel(parcel: Parcel): `TimelineNews$$Parcelable` {
                    return `TimelineNews$$Parcelable`(read(parcel, IdentityCollection()))
                }

                override fun newArray(size: Int): Array<`TimelineNews$$Parcelable`?> {
                    return arrayOfNulls(size)
                }
            }

        @JvmStatic
        fun read(parcel: Parcel, identityMap: IdentityCollection): TimelineNews? {
            val identity = parcel.readInt()
            // Instance already seen in this parcel: return it instead of reading it again
            if (identityMap.containsKey(identity)) {
                if (identityMap.isReserved(identity)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identityMap.get(identity) as TimelineNews?
            }
            // The new object sits under a reserved key while its fields are read and is filed
            // under its parcel identity only at the end.
            val reservation = identityMap.reserve()
            val news = TimelineNews()
            identityMap.put(reservation, news)
            // A negative marker means the id was null
            news.newsId = if (parcel.readInt() < 0) null else parcel.readLong()
            identityMap.put(identity, news)
            return news
        }

        @JvmStatic
        fun write(news: TimelineNews?, parcel: Parcel, flags: Int, identityMap: IdentityCollection) {
            // getKey returns -1 for an object not yet in this collection; put then assigns it a
            // new identity, which goes first so read can look it up.
            val identity = identityMap.getKey(news)
            if (identity != -1) {
                parcel.writeInt(identity)
            } else {
                parcel.writeInt(identityMap.put(news))
                val newsId = news!!.newsId
                if (newsId == null) {
                    // A null id is written as -1 alone; an id of 42 is written as 1 followed by
                    // 42.
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(1)
                    parcel.writeLong(newsId)
                }
            }
        }
    }
}
