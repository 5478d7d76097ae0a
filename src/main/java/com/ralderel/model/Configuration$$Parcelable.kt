/*
 * Flattens a Configuration into an Android Parcel and rebuilds it, so it can be passed as a
 * Parcelable through the Parceler ParcelWrapper interface. writeToParcel and CREATOR each start a
 * fresh IdentityCollection and pass it to the static write and read. These in turn pass it to the
 * wrappers of nested types, so an instance met again is encoded as its id only. read must consume
 * values in exactly the order write emits them: id, templateDataIds, pushApproachingLocation,
 * guestProfileFields, languages, dbId, textContentItems, account, locationGroups.
 */
package com.ralderel.model

import android.os.Parcel
import android.os.Parcelable

import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `Configuration$$Parcelable`(
    private val configuration: Configuration?
) : Parcelable, ParcelWrapper<Configuration> {

    override fun getParcel() = configuration

    /**
     * No special contents such as file descriptors are reported.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        write(configuration, dest, flags, IdentityCollection())
    }

    companion object {
        /**
         * Exposed as a static Java field, since the Android Parcelable mechanism looks up CREATOR
         * by reflection.
         */
        @field:JvmField
        val CREATOR: Parcelable.Creator<`Configuration$$Parcelable`> = object : Parcelable.Creator<`Configuration$$Parcelable`> {
            override fun createFromParcel(source: Parcel) = `Configuration$$Parcelable`(read(source, IdentityCollection()))

            override fun newArray(size: Int) = arrayOfNulls<`Configuration$$Parcelable`?>(size)
        }

        @JvmStatic
        fun write(`object`: Configuration?, dest: Parcel, flags: Int, repo: IdentityCollection) {
            // getKey gives -1 for an instance not yet written in this pass; any other value means
            // it was already written.
            val existingId = repo.getKey(`object`)
            if (existingId != -1) {
                // A repeat instance is written as its id alone, and read returns the instance
                // stored under that id.
                dest.writeInt(existingId)
                return
            }
            // put registers the instance and returns its new id, which is written ahead of the
            // fields.
            dest.writeInt(repo.put(`object`))
            if(`object`!!.templateDataIds == null) {
                // A size of -1 stands for a null list, so it stays distinct from an empty list
                // with size 0.
                dest.writeInt(-1)
            } else {
                dest.writeInt(`object`.templateDataIds!!.size)
                // Null entries are marked with -1, present ones with 1 followed by the value
                `object`.templateDataIds!!.forEach {
                    if (it == null) {
                        dest.writeInt(-1)
                    } else {
                        dest.writeInt(1)
                        dest.writeInt(it)
                    }
                }
            }
            // Nested objects go through their own wrappers with the same repo, so shared instances
            // are written once.
            `PushApproachingLocation$$Parcelable`.write(`object`.pushApproachingLocation, dest, flags, repo)
            if(`object`.guestProfileFields == null) {
                dest.writeInt(-1)
            } else {
                dest.writeInt(`object`.guestProfileFields!!.size)
                `object`.guestProfileFields!!.forEach {
                    `GuestProfileField$$Parcelable`.write(it, dest, flags, repo)
                }
            }
            if(`object`.languages == null) {
                dest.writeInt(-1)
            } else {
                dest.writeInt(`object`.languages!!.size)
                `object`.languages!!.forEach {
                    `Language$$Parcelable`.write(it, dest, flags, repo)
                }
            }
            if(`object`.dbId == null) {
                dest.writeInt(-1)
            } else {
                // dbId uses the same 1 / -1 presence marker as the list entries, followed by a
                // long.
                dest.writeInt(1)
                dest.writeLong(`object`.dbId!!)
            }
            if(`object`.textContentItems == null) {
                dest.writeInt(-1)
            } else {
                dest.writeInt(`object`.textContentItems!!.size)
                `object`.textContentItems!!.forEach {
                    `TextContentItem$$Parcelable`.write(it, dest, flags, repo)
                }
            }
            `AccountInfo$$Parcelable`.write(`object`.account, dest, flags, repo)
            if(`object`.locationGroups == null) {
                dest.writeInt(-1)
            } else {
                dest.writeInt(`object`.locationGroups!!.size)
                `object`.locationGroups!!.forEach {
                    `LocationGroups$$Parcelable`.write(it, dest, flags, repo)
                }
            }
        }

        @JvmStatic
        fun read(source: Parcel, repo: IdentityCollection): Configuration {
            val id = source.readInt()
            // When repo.containsKey(id) holds, no fields follow. The instance from repo.b is returned, or
            // ParcelerRuntimeException is thrown if repo.isReserved(id) holds.
            if(repo.containsKey(id)) {
                if (repo.isReserved(id)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else {
                    return repo.get(id) as Configuration
                }
            }
            // The reserved id is registered before the fields are read, so a nested read that
            // reaches this id again hits the isReserved branch instead of recursing without end.
            val reservedId = repo.reserve()
            // The object is created with constructor defaults and then filled property by
            // property.
            val `object` = Configuration()
            repo.put(reservedId, `object`)

            `object`.templateDataIds = run {
                val size = source.readInt()
                // A negative size gives null; size 0 gives an empty list, since 0..-1 is an empty
                // range.
                if (size >= 0) {
                    val list = ArrayList<Int?>(size)
                    (0..size-1).forEach {
                        // Example: [5, null] was written as 2, 1, 5, -1; the 2 sizes the list, 1
                        // leads to reading 5, and -1 gives null.
                        val notNull = source.readInt() >= 0
                        list += if (notNull) {
                            source.readInt()
                        } else {
                            null
                        }
                    }
                    list
                } else {
                    null
                }
            }
            `object`.pushApproachingLocation = `PushApproachingLocation$$Parcelable`.read(source, repo)
            `object`.guestProfileFields = run {
                val size = source.readInt()
                if (size >= 0) {
                    val list = ArrayList<GuestProfileField>(size)
                    (0..size-1).forEach {
                        list += `GuestProfileField$$Parcelable`.read(source, repo)
                    }
                    list
                } else {
                    null
                }
            }
            `object`.languages = run {
                val size = source.readInt()
                if (size >= 0) {
                    val list = ArrayList<Language>(size)
                    (0..size-1).forEach {
                        list += `Language$$Parcelable`.read(source, repo)
                    }
                    list
                } else {
                    null
                }
            }
            `object`.dbId = run {
                val notNull = source.readInt() >= 0
                if (notNull) {
                    source.readLong()
                } else {
                    null
                }
            }
            `object`.textContentItems = run {
                val size = source.readInt()
                if (size >= 0) {
                    val list = ArrayList<TextContentItem>(size)
                    (0..size-1).forEach {
                        list += `TextContentItem$$Parcelable`.read(source, repo)
                    }
                    list
                } else {
                    null
                }
            }
            // account is read after textContentItems to match the write order; swapping these
            // steps would misread the stream.
            `object`.account = `AccountInfo$$Parcelable`.read(source, repo)
            `object`.locationGroups = run {
                val size = source.readInt()
                if (size >= 0) {
                    val list = ArrayList<LocationGroups>(size)
                    (0..size-1).forEach {
                        list += `LocationGroups$$Parcelable`.read(source, repo)
                    }
                    list
                } else {
                    null
                }
            }
            // Storing the object under the id from the parcel lets later references to that id
            // resolve to this instance.
            repo.put(id, `object`)
            return `object`
        }
    }
}
