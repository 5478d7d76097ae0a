/*
 * Carries an AccountInfo across an Android Parcel, but writes and reads only its
 * isEnspectMeEnabled flag. write and read share one layout: an int identity id, then a presence
 * marker, then the value. read must consume the ints in exactly the order write produced them. A
 * rebuilt AccountInfo keeps its constructor defaults for every other field. The IdentityCollection
 * lets an instance that appears more than once be written once and read back as the same object.
 */
package com.ralderel.model

import android.os.Parcel
import android.os.Parcelable

import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

open class `AccountInfo$$Parcelable`(private val parcel: AccountInfo?) :
    Parcelable, ParcelWrapper<AccountInfo> {

    override fun getParcel(): AccountInfo? = parcel

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each top-level write starts a new IdentityCollection, so identity ids only have meaning
        // within one parcel.
        `AccountInfo$$Parcelable`.write(parcel, dest, flags, IdentityCollection())
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<`AccountInfo$$Parcelable`> = object :
            Parcelable.Creator<`AccountInfo$$Parcelable`> {
            override fun createFromParcel(source: Parcel): `AccountInfo$$Parcelable` {
                // Uses a new IdentityCollection, matching the one writeToParcel started.
                return `AccountInfo$$Parcelable`(`AccountInfo$$Parcelable`.read(source, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`AccountInfo$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun write(instance: AccountInfo?, dest: Parcel, flags: Int, registry: IdentityCollection) {
            var instanceId: Int = registry.getKey(instance)
            // An instance already written is referenced by its id only
            if (instanceId != -1) {
                dest.writeInt(instanceId)
                return
            }
            // An instance not seen before gets a new id; read finds that id absent and builds the
            // object from the fields that follow.
            instanceId = registry.put(instance)
            dest.writeInt(instanceId)
            // -1 marks a null value, 1 a present one
            if (instance!!.isEnspectMeEnabled == null) {
                dest.writeInt(-1)
            } else {
                dest.writeInt(1)
                // Stores the Boolean as an int, 1 for true and 0 for false.
                dest.writeInt(if (instance.isEnspectMeEnabled!!) 1 else 0)
            }
        }

        @JvmStatic
        fun read(source: Parcel, registry: IdentityCollection): AccountInfo? {
            val id = source.readInt()
            if (registry.containsKey(id)) {
                // A reserved id points to an instance that is still being built, so a reference to
                // it cannot be resolved.
                if (registry.isReserved(id)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return registry.get(id) as AccountInfo?
            }
            val instanceId = registry.reserve()
            // The new instance is registered before its field is read.
            val instance = AccountInfo()
            registry.put(instanceId, instance)
            // Any negative marker gives null. Otherwise the next int decides the value, and only 1
            // gives true. For example, the stream 0, 1, 1 gives id 0 with the flag true.
            instance.isEnspectMeEnabled = if (source.readInt() < 0) {
                null
            } else {
                source.readInt() == 1
            }
            // Registers the object under the id read from the stream, so a later occurrence of
            // that id returns this same object.
            registry.put(id, instance)
            return instance
        }
    }
}
