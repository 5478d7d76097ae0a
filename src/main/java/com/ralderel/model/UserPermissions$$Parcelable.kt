/*
 * Converts a UserPermissions to and from an Android Parcel for use as a Parcelable. It follows the
 * same identity-key scheme as the other wrapper: each pass starts with a fresh IdentityCollection,
 * and a repeated object is written as its key alone. Unlike that wrapper, no properties are
 * written. Every object read back is therefore a new UserPermissions with default values, so id is
 * 0 and the other fields are null.
 */
package com.ralderel.model

import android.os.Parcel
import android.os.Parcelable

import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

/**
 * Holds a possibly null UserPermissions, and getParcel returns it unchanged.
 */
open class `UserPermissions$$Parcelable`(private val userPermissions: UserPermissions?) : Parcelable,
    ParcelWrapper<UserPermissions> {

    override fun getParcel(): UserPermissions? = userPermissions

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        write(userPermissions, dest, flags, IdentityCollection())
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<`UserPermissions$$Parcelable`> {
            override fun createFromParcel(source: Parcel): `UserPermissions$$Parcelable` =
                `UserPermissions$$Parcelable`(read(source, IdentityCollection()))

            override fun newArray(size: Int): Array<`UserPermissions$$Parcelable`?> = arrayOfNulls(size)
        }

        @JvmStatic
        fun read(parcel: Parcel, identity: IdentityCollection): UserPermissions? {
            return parcel.readInt().let { id ->
                if (identity.containsKey(id)) {
                    // A reserved key means the object is still being built, which signals a
                    // reference cycle.
                    if (identity.isReserved(id)) {
                        throw ParcelerRuntimeException(
                            "An instance loop was detected whild building Parcelable and deseralization cannot continue.  " +
                                    "This error is most likely due to using @ParcelConstructor or @ParcelFactory."
                        )
                    }
                    identity.get(id) as UserPermissions?
                } else {
                    // The reservation and the final key point to the same default-built instance,
                    // because nothing remains to be read between them.
                    identity.reserve().let { reservation ->
                        // No properties are carried in the parcel, only the instance identity
                        UserPermissions().also { instance ->
                            identity.put(reservation, instance)
                            identity.put(id, instance)
                        }
                    }
                }
            }
        }

        /**
         * Writes one int per object, either its existing key or a newly assigned one, and nothing
         * else.
         */
        @JvmStatic
        fun write(instance: UserPermissions?, dest: Parcel, flags: Int, identity: IdentityCollection) {
            identity.getKey(instance).let { id ->
                if (id != -1) {
                    dest.writeInt(id)
                } else {
                    dest.writeInt(identity.put(instance))
                }
            }
        }
    }
}
