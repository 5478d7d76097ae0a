/*
 * Wraps a Projects instance so Android can pass it in a Parcel, using Parceler's
 * IdentityCollection so each instance is written once per parcel. write puts an identity int first
 * and, the first time an instance is seen, the isDeleted and active flags; read takes them back in
 * that same order. Later occurrences carry only the identity, and read returns the object already
 * built for it.
 */
package com.ralderel.model

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `Projects$$Parcelable`(private val projects: Projects) : Parcelable,
        ParcelWrapper<Projects> {

    override fun getParcel(): Projects {
        return projects
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A fresh IdentityCollection per top-level write or read keeps identities scoped to this one parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        write(projects, parcel, flags, IdentityCollection())
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`Projects$$Parcelable`> =
            object : Parcelable.Creator<`Projects$$Parcelable`> {
                override fun createFromParcel(parcel: Parcel): `Projects$$Parcelable` {
                    return `Projects$$Parcelable`(read(parcel, IdentityCollection()))
                }

                override fun newArray(size: Int): Array<`Projects$$Parcelable`?> {
                    return arrayOfNulls(size)
                }
            }

        @JvmStatic
        fun read(parcel: Parcel, identityMap: IdentityCollection): Projects {
            // The identity comes first so a repeated instance is resolved before any field is
            // read.
            val identity = parcel.readInt()
            // An instance already read under this identity is returned as is
            if (identityMap.containsKey(identity)) {
                // A reserved but unfilled identity means that object is still being built further
                // up this same read.
                if (identityMap.isReserved(identity)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identityMap.get(identity) as Projects
            }
            // Reserving a slot before building lets a nested read of the same identity hit the
            // isReserved check instead of recursing without end.
            val reservation = identityMap.reserve()
            val projects = Projects()
            identityMap.put(reservation, projects)
            // Nullable booleans: a negative marker means null, otherwise the value follows
            projects.isDeleted = if (parcel.readInt() < 0) null else parcel.readInt() == 1
            projects.active = if (parcel.readInt() >= 0) parcel.readInt() == 1 else null
            // Registering under the written identity lets later reads of that identity return this
            // same object.
            identityMap.put(identity, projects)
            return projects
        }

        @JvmStatic
        fun write(projects: Projects, parcel: Parcel, flags: Int, identityMap: IdentityCollection) {
            // getKey gives -1 for an instance not yet written with this collection.
            val identity = identityMap.getKey(projects)
            if (identity != -1) {
                parcel.writeInt(identity)
            } else {
                // Example: isDeleted null and active true writes the new key, then -1, then 1 and
                // 1.
                parcel.writeInt(identityMap.put(projects))
                val isDeleted = projects.isDeleted
                if (isDeleted == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(if (isDeleted) 1 else 0)
                }
                val active = projects.active
                if (active == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(if (active) 1 else 0)
                }
            }
        }
    }
}
