/*
 * Lets an AppComponentSection travel through an Android Parcel, using a Parceler
 * IdentityCollection so each instance is written once and later references to it are written as
 * its id. writeToParcel and CREATOR each start a fresh cache and call write or read. These emit or
 * consume the identity int, then appSectionId, buttons, menuSetItems and appComponentId, in that
 * fixed order. Nested AppButton and MenuSetItem values go through their own wrappers and share the
 * same cache, so an object reached twice comes back as one instance. Any change to the field order
 * in write must be matched in read.
 */
package com.ralderel.model

import android.os.Parcel
import android.os.Parcelable

import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

/**
 * Holds the wrapped section; getParcel returns that same instance rather than a copy.
 */
class `AppComponentSection$$Parcelable`(private val appComponentSection: AppComponentSection) : Parcelable, ParcelWrapper<AppComponentSection> {
    override fun getParcel(): AppComponentSection {
        return appComponentSection
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each top-level write starts a new identity cache, so ids are only meaningful within this one
     * parcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        `AppComponentSection$$Parcelable`.write(this.appComponentSection, dest, flags, IdentityCollection())
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`AppComponentSection$$Parcelable`> = object : Parcelable.Creator<`AppComponentSection$$Parcelable`> {
            override fun createFromParcel(source: Parcel): `AppComponentSection$$Parcelable` {
                return `AppComponentSection$$Parcelable`(`AppComponentSection$$Parcelable`.read(source, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`AppComponentSection$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Reads the identity int first: a known id returns the cached instance, an unknown one
         * builds a fresh object. name, orderNo and isDeleted are not read here, so they keep the
         * defaults from AppComponentSection().
         */
        @JvmStatic
        fun read(source: Parcel, cache: IdentityCollection): AppComponentSection {
            val identity = source.readInt()
            if (cache.containsKey(identity)) {
                // A reserved id belongs to an object whose fields are still being read, so
                // returning it would hand out a half-built instance.
                if (cache.isReserved(identity)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return cache.get(identity) as AppComponentSection
            } else {
                // The reserved slot lets nested reads detect a loop back to this instance
                val result = AppComponentSection()
                cache.put(cache.reserve(), result)
                // Nullable longs use a marker int: -1 means null, anything else means a long
                // follows. For example, id 42 arrives as 1 and then 42.
                if (source.readInt() < 0) {
                    result.appSectionId = null
                } else {
                    result.appSectionId = source.readLong()
                }
                // The count doubles as a null marker: -1 gives a null list, 0 gives an empty list,
                // and 3 reads three buttons in order.
                var n = source.readInt()
                val buttons: ArrayList<AppButton>?
                if (n < 0) {
                    buttons = null
                } else {
                    buttons = ArrayList(n)
                    var i = 0
                    while (i < n) {
                        buttons.add(`AppButton$$Parcelable`.read(source, cache))
                        ++i
                    }
                }
                result.buttons = buttons
                n = source.readInt()
                val menuSetItems: ArrayList<MenuSetItem>?
                if (n < 0) {
                    menuSetItems = null
                } else {
                    menuSetItems = ArrayList(n)
                    var i = 0
                    while (i < n) {
                        menuSetItems.add(`MenuSetItem$$Parcelable`.read(source, cache))
                        ++i
                    }
                }
                result.menuSetItems = menuSetItems
                if (source.readInt() < 0) {
                    result.appComponentId = null
                } else {
                    result.appComponentId = source.readLong()
                }
                // Re-registers the finished object under the id from the parcel, so later
                // back-references to this id resolve to it.
                cache.put(identity, result)
                return result
            }
        }

        /**
         * getKey returns -1 for an instance not yet written in this parcel; otherwise only its id
         * is written and no fields follow.
         */
        @JvmStatic
        fun write(target: AppComponentSection, dest: Parcel, flags: Int, cache: IdentityCollection) {
            val id = cache.getKey(target)
            if (id != -1) {
                dest.writeInt(id)
            } else {
                // The new id is written before the fields, which lets read register the object
                // before it reads nested values.
                dest.writeInt(cache.put(target))
                if (target.appSectionId == null) {
                    dest.writeInt(-1)
                } else {
                    dest.writeInt(1)
                    dest.writeLong(target.appSectionId!!)
                }
                val buttons = target.buttons
                if (buttons == null) {
                    dest.writeInt(-1)
                } else {
                    // The size is written before the items, so read knows how many AppButton
                    // records follow.
                    dest.writeInt(buttons.size)
                    for (button in buttons) {
                        `AppButton$$Parcelable`.write(button, dest, flags, cache)
                    }
                }
                val menuSetItems = target.menuSetItems
                if (menuSetItems == null) {
                    dest.writeInt(-1)
                } else {
                    dest.writeInt(menuSetItems.size)
                    for (setItem in menuSetItems) {
                        `MenuSetItem$$Parcelable`.write(setItem, dest, flags, cache)
                    }
                }
                if (target.appComponentId == null) {
                    dest.writeInt(-1)
                } else {
                    dest.writeInt(1)
                    dest.writeLong(target.appComponentId!!)
                }
            }

        }
    }
}
