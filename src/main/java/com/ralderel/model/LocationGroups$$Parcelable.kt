/*
 * Lets a LocationGroups travel through an Android Parcel using Parceler's IdentityCollection. The
 * collection gives each instance a key, so the instance is written in full once and as its bare
 * key after that. writeToParcel and CREATOR each start a fresh IdentityCollection and hand off to
 * the companion's write and read. Those two must keep the same order: key, dbId marker and value,
 * locationGroupId, locationGroupName.
 */
package com.ralderel.model

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `LocationGroups$$Parcelable`(private val locationGroups: LocationGroups) :
    Parcelable,
    ParcelWrapper<LocationGroups> {

    override fun getParcel(): LocationGroups = locationGroups

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        write(locationGroups, dest, flags, IdentityCollection())
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<`LocationGroups$$Parcelable`> {
            override fun createFromParcel(source: Parcel): `LocationGroups$$Parcelable` =
                `LocationGroups$$Parcelable`(read(source, IdentityCollection()))

            override fun newArray(size: Int): Array<`LocationGroups$$Parcelable`?> =
                arrayOfNulls(size)
        }

        @JvmStatic
        fun read(source: Parcel, idMap: IdentityCollection): LocationGroups {
            // The key comes first; a key already in idMap means this instance was read earlier
            // from the same parcel, and the earlier object is returned.
            val _idA = source.readInt()
            if (idMap.containsKey(_idA)) {
                // A reserved key belongs to an instance whose fields are still being read, so
                // reaching it again means a cycle.
                if (idMap.isReserved(_idA)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return idMap.get<LocationGroups>(_idA)
            }
            val _idB = idMap.reserve()
            // The fields follow the key in write order; a -1 marker is a null dbId.
            val _result = LocationGroups(
                if (source.readInt() < 0) null else source.readLong(),
                source.readInt(),
                source.readString() ?: ""
            )
            // Stores the result under both the reserved slot and the key read from the parcel, so
            // later references to _idA resolve to this same object.
            idMap.put(_idB, _result)
            idMap.put(_idA, _result)
            return _result
        }

        @JvmStatic
        fun write(_value: LocationGroups, dest: Parcel, flags: Int, idMap: IdentityCollection) {
            // -1 means this instance has not yet been written with this idMap; any other value is
            // written alone, with no fields.
            val _idA = idMap.getKey(_value)
            if (_idA != -1) {
                dest.writeInt(_idA)
                return
            }
            dest.writeInt(idMap.put(_value))
            if (_value.dbId == null) {
                dest.writeInt(-1)
            } else {
                dest.writeInt(1)
                dest.writeLong(_value.dbId)
            }
            dest.writeInt(_value.locationGroupId)
            dest.writeString(_value.locationGroupName)
        }
    }
}
