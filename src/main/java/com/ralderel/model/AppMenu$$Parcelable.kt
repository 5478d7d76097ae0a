/*
 * Lets an AppMenu travel through an Android Parcel with the same identity scheme used for
 * sections. write emits the menu's identity int, then its component list, then useLeadingButton as
 * 1 or 0. read consumes the same values in the same order. Each AppComponent goes through its own
 * wrapper and shares the one IdentityCollection, so repeated references resolve to a single
 * instance. Only components and useLeadingButton are carried; every other AppMenu property keeps
 * its constructor default after a read.
 */
package com.ralderel.model

import android.os.Parcel
import android.os.Parcelable

import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

/**
 * Holds the wrapped menu, which getParcel returns unchanged.
 */
class `AppMenu$$Parcelable`(private val appMenu: AppMenu) : Parcelable, ParcelWrapper<AppMenu> {
    override fun getParcel(): AppMenu {
        return appMenu
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        `AppMenu$$Parcelable`.write(this.appMenu, dest, flags, IdentityCollection())
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`AppMenu$$Parcelable`> = object : Parcelable.Creator<`AppMenu$$Parcelable`> {
            override fun createFromParcel(source: Parcel): `AppMenu$$Parcelable` {
                return `AppMenu$$Parcelable`(`AppMenu$$Parcelable`.read(source, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`AppMenu$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun read(source: Parcel, cache: IdentityCollection): AppMenu {
            val identity = source.readInt()
            if (cache.containsKey(identity)) {
                // The slot stays reserved while this menu's components are still being read, so
                // reaching it means an instance loop.
                if (cache.isReserved(identity)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return cache.get(identity) as AppMenu
            } else {
                // The reserved slot lets nested reads detect a loop back to this instance
                val result = AppMenu()
                cache.put(cache.reserve(), result)
                // A count of -1 restores a null list and 0 restores an empty one; otherwise that
                // many AppComponent records are read.
                val n = source.readInt()
                var components: ArrayList<AppComponent>?
                if (n < 0) {
                    components = null
                } else {
                    components = ArrayList(n)
                    var i = 0
                    while (i < n) {
                        components.add(`AppComponent$$Parcelable`.read(source, cache))
                        ++i
                    }
                }
                result.components = components
                // Any value other than 1 reads as false, matching the 1 or 0 written by write.
                result.useLeadingButton = source.readInt() == 1
                // Stores the finished menu under its parcel identity for later back-references.
                cache.put(identity, result)
                return result
            }
        }

        @JvmStatic
        fun write(target: AppMenu, dest: Parcel, flags: Int, cache: IdentityCollection) {
            // An id other than -1 means the menu is already in this parcel, so only that id is
            // written.
            val id = cache.getKey(target)
            if (id != -1) {
                dest.writeInt(id)
            } else {
                // cache.put assigns and returns the id that read will use to register this menu.
                dest.writeInt(cache.put(target))
                val components = target.components
                if (components == null) {
                    dest.writeInt(-1)
                } else {
                    dest.writeInt(components.size)
                    for (component in components) {
                        `AppComponent$$Parcelable`.write(component, dest, flags, cache)
                    }
                }

                // Written last, because read consumes it after the component list.
                dest.writeInt(if (target.useLeadingButton) 1 else 0)

            }

        }
    }
}
