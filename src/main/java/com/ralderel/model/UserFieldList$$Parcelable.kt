/*
 * Converts a UserFieldList to and from an Android Parcel so it can be passed as a Parcelable.
 * writeToParcel and CREATOR each start a fresh IdentityCollection and pass it to write and read.
 * Those two must handle the seven properties in the same order. Each object is preceded by an
 * identity key, so an instance already seen in the same pass is written as its key alone and is
 * read back as that same object.
 */
package com.ralderel.model

import android.os.Parcel
import android.os.Parcelable

import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

/**
 * Wraps one possibly null UserFieldList, which getParcel hands back unchanged.
 */
open class `UserFieldList$$Parcelable`(
    private val userFieldList: UserFieldList?
) : Parcelable, ParcelWrapper<UserFieldList> {

    override fun getParcel(): UserFieldList? = userFieldList

    override fun describeContents() = 0

    /**
     * The new IdentityCollection makes each top-level write a separate pass, so keys never carry
     * over between parcels.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        write(userFieldList, dest, flags, IdentityCollection())
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<`UserFieldList$$Parcelable`> {
            override fun createFromParcel(source: Parcel): `UserFieldList$$Parcelable` =
                `UserFieldList$$Parcelable`(read(source, IdentityCollection()))

            override fun newArray(size: Int): Array<`UserFieldList$$Parcelable`?> =
                arrayOfNulls(size)
        }

        /**
         * Reads the identity key first, then either returns an object already built in this pass
         * or builds a new one field by field.
         */
        @JvmStatic
        fun read(parcel: Parcel, identity: IdentityCollection): UserFieldList? {
            return parcel.readInt().let { id ->
                if (identity.containsKey(id)) {
                    // A reserved key marks an instance that is still being built, so meeting it
                    // again means a cycle that cannot be resolved.
                    if (identity.isReserved(id)) {
                        throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                    }
                    identity.get(id) as UserFieldList?
                } else {
                    // The reservation is stored before any fields are read, so a nested reference
                    // back to this object hits the isReserved check.
                    identity.reserve().let { reservation ->
                        UserFieldList().also { instance ->
                            identity.put(reservation, instance)
                            // This order must match write: isVisible, roleName, fieldNumber,
                            // employeeId, id, fieldValue, fieldType.
                            with(instance) {
                                // A negative marker stands for a null value
                                isVisible = if (parcel.readInt() < 0) null else parcel.readInt() == 1
                                roleName = parcel.readString()
                                fieldNumber = parcel.readInt()
                                employeeId = if (parcel.readInt() < 0) null else parcel.readInt()
                                // This test matches the marker check above, since write only ever
                                // puts 1 or -1 here.
                                this.id = if (parcel.readInt() >= 0) parcel.readInt() else null
                                fieldValue = parcel.readString()
                                fieldType = parcel.readString()
                            }
                            // The object is also filed under its parcel key, so later references
                            // to that key return this instance.
                            identity.put(id, instance)
                        }
                    }
                }
            }
        }

        /**
         * If getKey does not give -1, the object was already written in this pass and only its key
         * is emitted.
         */
        @JvmStatic
        fun write(instance: UserFieldList?, dest: Parcel, flags: Int, identity: IdentityCollection) {
            identity.getKey(instance).let { id ->
                if (id != -1) {
                    dest.writeInt(id)
                } else {
                    // put gives a new key that is written before the fields, which is the key read
                    // takes first.
                    dest.writeInt(identity.put(instance))
                    with(instance!!) {
                        // Each nullable value costs one marker int plus its value, for example
                        // false gives 1 then 0, and null gives only -1.
                        isVisible?.also {
                            dest.writeInt(1)
                            dest.writeInt(if (it) 1 else 0)
                        } ?: run {
                            dest.writeInt(-1)
                        }
                        dest.writeString(roleName)
                        // fieldNumber cannot be null, so it is written without a marker.
                        dest.writeInt(fieldNumber)
                        employeeId?.also {
                            dest.writeInt(1)
                            dest.writeInt(it)
                        } ?: run {
                            dest.writeInt(-1)
                        }
                        this.id?.also {
                            dest.writeInt(1)
                            dest.writeInt(it)
                        } ?: run {
                            dest.writeInt(-1)
                        }
                        dest.writeString(fieldValue)
                        dest.writeString(fieldType)
                    }
                }
            }
        }
    }
}
