/*
 * Carries an AppComponent across an Android Parcel using the Parceler runtime, so it can go in a
 * Bundle or Intent. writeToParcel and CREATOR each start a fresh IdentityCollection and hand off
 * to the static write and read methods. Those two must handle the same fields in the same order:
 * buttons, iaRoleIdList, detailedViewVisualizationType, groupIds, appMenuId, visibilityType,
 * parametersFlags and sections. Nested AppButton and AppComponentSection values go through their
 * own wrappers and share the same cache. Other fields such as id, name or type are not written, so
 * a read instance keeps the constructor defaults for them.
 */
package com.ralderel.model

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

/**
 * Holds the component given at construction and returns it unchanged from getParcel, which is how
 * callers unwrap it after reading.
 */
class `AppComponent$$Parcelable`(private val appComponent: AppComponent) : Parcelable,
    ParcelWrapper<AppComponent> {

    override fun getParcel(): AppComponent {
        return appComponent
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A new IdentityCollection per call means repeated references are only merged within this
        // one parcel.
        write(appComponent, dest, flags, IdentityCollection())
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`AppComponent$$Parcelable`> =
            object : Parcelable.Creator<`AppComponent$$Parcelable`> {
                override fun createFromParcel(source: Parcel): `AppComponent$$Parcelable` {
                    // Reading uses its own empty cache, matching the fresh cache that
                    // writeToParcel starts with.
                    return `AppComponent$$Parcelable`(read(source, IdentityCollection()))
                }

                override fun newArray(size: Int): Array<`AppComponent$$Parcelable`?> {
                    return arrayOfNulls(size)
                }
            }

        @JvmStatic
        fun read(source: Parcel, cache: IdentityCollection): AppComponent {
            // The first int is the identity key that write stored for this instance, either a new
            // one or the key of an instance already written.
            val temp = source.readInt()
            // An already known identity is resolved from the cache instead of being read again
            if (cache.containsKey(temp)) {
                if (cache.isReserved(temp)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return cache.get(temp) as AppComponent
            } else {
                // A slot is reserved and the empty instance is cached before any child is read, so
                // a nested reference back to this component resolves to the same object.
                val output = cache.reserve()
                val output1 = AppComponent()
                cache.put(output, output1)
                // A negative count or flag marks a null value
                var count = source.readInt()
                output1.buttons =
                    if (count < 0) null else ArrayList<AppButton>(count).apply { for (i in 0..<count) add(`AppButton$$Parcelable`.read(source, cache)) }
                count = source.readInt()
                output1.iaRoleIdList =
                    if (count < 0) null else ArrayList<Int?>(count).apply { for (i in 0..<count) add(if (source.readInt() < 0) null else source.readInt()) }
                output1.detailedViewVisualizationType =
                    if (source.readInt() < 0) null else source.readInt()
                count = source.readInt()
                output1.groupIds =
                    (if (count < 0) null else ArrayList<Int?>(count).apply { for (i in 0..<count) add(if (source.readInt() < 0) null else source.readInt()) })!!
                // The presence flag is an int, but the value after it is a long, matching
                // writeLong in write.
                output1.appMenuId = if (source.readInt() < 0) null else source.readLong()
                output1.visibilityType = if (source.readInt() < 0) null else source.readInt()
                output1.parametersFlags = if (source.readInt() < 0) null else source.readInt()

                count = source.readInt()
                output1.sections =
                    if (count < 0) null else ArrayList<AppComponentSection>(count).apply { for (i in 0..<count) { add(`AppComponentSection$$Parcelable`.read(source, cache)) } }

                // The finished instance is also stored under the key read from the parcel, which
                // is the key that later references to it in this parcel carry.
                cache.put(temp, output1)
                return output1
            }
        }

        @JvmStatic
        fun write(`object`: AppComponent, dest: Parcel, flags: Int, cache: IdentityCollection) {
            // getKey gives -1 for an object not yet in the cache, and then the full field list
            // follows; otherwise only the known key is written.
            val temp = cache.getKey(`object`)
            if (temp != -1) {
                dest.writeInt(temp)
            } else {
                // The new key is written before the fields, so read can register the instance
                // before it reads its children.
                dest.writeInt(cache.put(`object`))
                if (`object`.buttons == null) {
                    dest.writeInt(-1)
                } else {
                    dest.writeInt(`object`.buttons!!.size)
                    for (i in `object`.buttons!!) {
                        `AppButton$$Parcelable`.write(i, dest, flags, cache)
                    }
                }
                if (`object`.iaRoleIdList == null) {
                    dest.writeInt(-1)
                } else {
                    dest.writeInt(`object`.iaRoleIdList!!.size)
                    for (i in `object`.iaRoleIdList!!) {
                        if (i == null) {
                            dest.writeInt(-1)
                        } else {
                            dest.writeInt(1)
                            dest.writeInt(i)
                        }
                    }
                }
                if (`object`.detailedViewVisualizationType == null) {
                    dest.writeInt(-1)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(`object`.detailedViewVisualizationType!!)
                }
                // groupIds has a non-null type, so its size is always written and the -1 null
                // marker never appears here.
                dest.writeInt(`object`.groupIds.size)
                for (i in `object`.groupIds) {
                    if (i == null) {
                        dest.writeInt(-1)
                    } else {
                        dest.writeInt(1)
                        dest.writeInt(i)
                    }
                }
                if (`object`.appMenuId == null) {
                    dest.writeInt(-1)
                } else {
                    dest.writeInt(1)
                    // A null appMenuId writes only -1, while a present one writes 1 and then the
                    // long, for example 1 then 42.
                    dest.writeLong(`object`.appMenuId!!)
                }
                if (`object`.visibilityType == null) {
                    dest.writeInt(-1)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(`object`.visibilityType!!)
                }
                if (`object`.parametersFlags == null) {
                    dest.writeInt(-1)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(`object`.parametersFlags!!)
                }

                if (`object`.sections == null) {
                    dest.writeInt(-1)
                } else {
                    dest.writeInt(`object`.sections!!.size)
                    for (i in `object`.sections!!) {
                        `AppComponentSection$$Parcelable`.write(i, dest, flags, cache)
                    }
                }
            }
        }
    }
}
