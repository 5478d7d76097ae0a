/*
 * Wraps a Tier object so it can be passed through an Android Parcel, using the same keyed-cache
 * scheme as the Terms wrapper. write emits the cache key, then each field in a fixed order that
 * differs from Tier's declaration order: tierPointsTo, tierPointsFrom, tierName, pointsCollected,
 * tierBenefits, pointsToNextTier, id, daysLeft, isCurrentTier, tierBenefitsName. Each nullable
 * number or flag is preceded by a -1 or 1 marker, while strings are written directly. read must
 * mirror that order exactly, or every later field is read from the wrong position.
 */
package com.ralderel.model

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `Tier$$Parcelable`(
    private val tier: Tier,

    ) : Parcelable, ParcelWrapper<Tier> {

    override fun getParcel(): Tier {
        return tier
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<`Tier$$Parcelable`> =
            object : Parcelable.Creator<`Tier$$Parcelable`> {

                override fun createFromParcel(parcel: Parcel): `Tier$$Parcelable` {
                    return `Tier$$Parcelable`(read(parcel, IdentityCollection()))
                }

                override fun newArray(size: Int): Array<`Tier$$Parcelable`?> {
                    return arrayOfNulls(size)
                }
            }

        @JvmStatic
        fun read(parcel: Parcel, cache: IdentityCollection): Tier {
            val nextId = parcel.readInt()
            // A repeated key returns the already built instance, while a key still only reserved
            // means reading has looped back into an unfinished object, so it throws.
            if (cache.containsKey(nextId)) {
                if (cache.isReserved(nextId)) {
                    throw ParcelerRuntimeException(
                        "An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory."
                    )
                }
                return cache.get(nextId) as Tier
            }
            // The empty Tier needs the no-argument constructor that the all-default parameters of
            // the data class provide.
            val inProgId = cache.reserve()
            val instance = Tier()
            cache.put(inProgId, instance)
            // a negative marker means the nullable value was written as null
            instance.tierPointsTo = if (parcel.readInt() < 0) null else parcel.readInt()
            instance.tierPointsFrom = if (parcel.readInt() < 0) null else parcel.readInt()
            instance.tierName = parcel.readString()
            instance.pointsCollected = if (parcel.readInt() < 0) null else parcel.readInt()
            instance.tierBenefits = parcel.readString()
            instance.pointsToNextTier = if (parcel.readInt() < 0) null else parcel.readInt()
            instance.id = if (parcel.readInt() < 0) null else parcel.readInt()
            instance.daysLeft = if (parcel.readInt() < 0) null else parcel.readInt()
            // A flag is stored as marker then 1 or 0: true becomes 1, 1 and reads back as 1 == 1,
            // while false becomes 1, 0 and reads back as false.
            instance.isCurrentTier = if (parcel.readInt() < 0) null else parcel.readInt() == 1
            instance.tierBenefitsName = parcel.readString()
            cache.put(nextId, instance)
            return instance
        }
        @JvmStatic
        fun write(item: Tier, dest: Parcel, flags: Int, cache: IdentityCollection) {
            val cacheId = cache.getKey(item)
            // Any key other than -1 means this instance was already written with this cache, so
            // only its key goes out and read returns the cached object.
            if (cacheId != -1) {
                dest.writeInt(cacheId)
                return
            }
            // cache.put assigns the new key that read later looks up, so the key has to be written
            // before any field.
            dest.writeInt(cache.put(item))
            if (item.tierPointsTo == null) {
                dest.writeInt(-1)
            } else {
                dest.writeInt(1)
                dest.writeInt(item.tierPointsTo!!)
            }
            if (item.tierPointsFrom == null) {
                dest.writeInt(-1)
            } else {
                dest.writeInt(1)
                dest.writeInt(item.tierPointsFrom!!)
            }
            dest.writeString(item.tierName)
            if (item.pointsCollected == null) {
                dest.writeInt(-1)
            } else {
                dest.writeInt(1)
                dest.writeInt(item.pointsCollected!!)
            }
            dest.writeString(item.tierBenefits)
            if (item.pointsToNextTier == null) {
                dest.writeInt(-1)
            } else {
                dest.writeInt(1)
                dest.writeInt(item.pointsToNextTier!!)
            }
            if (item.id == null) {
                dest.writeInt(-1)
            } else {
                dest.writeInt(1)
                dest.writeInt(item.id!!)
            }
            if (item.daysLeft == null) {
                dest.writeInt(-1)
            } else {
                dest.writeInt(1)
                dest.writeInt(item.daysLeft!!)
            }
            // This flag follows the same marker scheme as the numbers, with a non-null value
            // encoded as 1 for true and 0 for false.
            if (item.isCurrentTier == null) {
                dest.writeInt(-1)
            } else {
                dest.writeInt(1)
                dest.writeInt(if (item.isCurrentTier!!) 1 else 0)
            }
            dest.writeString(item.tierBenefitsName)
        }

    }

    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(dest: Parcel, flags: Int) {
        write(tier, dest, flags, IdentityCollection())
    }
}
