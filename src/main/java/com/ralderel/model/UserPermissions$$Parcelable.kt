package com.ralderel.model

import android.os.Parcel
import android.os.Parcelable

import sk.a_2
import sk.c_2
import sk.d_2

open class `UserPermissions$$Parcelable`(private val userPermissions: UserPermissions?) : Parcelable,
    c_2<UserPermissions> {

    override fun getParcel(): UserPermissions? = userPermissions

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        write(userPermissions, dest, flags, a_2())
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<`UserPermissions$$Parcelable`> {
            override fun createFromParcel(source: Parcel): `UserPermissions$$Parcelable` =
                `UserPermissions$$Parcelable`(read(source, a_2()))

            override fun newArray(size: Int): Array<`UserPermissions$$Parcelable`?> = arrayOfNulls(size)
        }

        @JvmStatic
        fun read(parcel: Parcel, identity: a_2): UserPermissions? {
            // This int is the only data written for an instance. A rebuilt object gets nothing
            // else from the parcel.
            return parcel.readInt().let { id ->
                if (identity.a(id)) {
                    if (identity.d(id)) {
                        throw d_2(
                            "An instance loop was detected whild building Parcelable and deseralization cannot continue.  " +
                                    "This error is most likely due to using @ParcelConstructor or @ParcelFactory."
                        )
                    }
                    identity.b(id) as UserPermissions?
                } else {
                    // A rebuilt instance keeps the constructor defaults: id 0 and every other
                    // field null, whatever the written object held.
                    identity.g().let { reservation ->
                        // No properties are carried in the parcel, only the instance identity
                        UserPermissions().also { instance ->
                            identity.f(reservation, instance)
                            identity.f(id, instance)
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun write(instance: UserPermissions?, dest: Parcel, flags: Int, identity: a_2) {
            // Both branches write a single int and nothing else, so read consumes exactly one int
            // per instance.
            identity.c(instance).let { id ->
                if (id != -1) {
                    dest.writeInt(id)
                } else {
                    dest.writeInt(identity.e(instance))
                }
            }
        }
    }
}
