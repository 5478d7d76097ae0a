/*
 * Carries an AppButton across an Android Parcel, writing only its three nullable Long ids in the
 * order appSectionId, appButtonId, appComponentId. Each value is preceded by a marker: -1 for
 * null, or 1 followed by the Long. Before those comes an int identity id from an
 * IdentityCollection. A repeated instance is written as that id alone and read back as the same
 * object. read rebuilds the object through AppButton's no-argument constructor, so name, url, dbId
 * and every other field keep their defaults, including isActive = true.
 */
package com.ralderel.model

import android.os.Parcel
import android.os.Parcelable

import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

open class `AppButton$$Parcelable`(private val parcel: AppButton?) : Parcelable, ParcelWrapper<AppButton> {

    override fun getParcel(): AppButton? = parcel

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each top-level write gets a new IdentityCollection, so the ids are scoped to this
        // parcel.
        `AppButton$$Parcelable`.write(parcel, dest, flags, IdentityCollection())
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<`AppButton$$Parcelable`> = object :
            Parcelable.Creator<`AppButton$$Parcelable`> {
            override fun createFromParcel(source: Parcel): `AppButton$$Parcelable` {
                return `AppButton$$Parcelable`(`AppButton$$Parcelable`.read(source, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`AppButton$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun write(instance: AppButton?, dest: Parcel, flags: Int, registry: IdentityCollection) {
            // A getKey result other than -1 means this instance is already in the parcel, so only
            // its id is written.
            var instanceId: Int = registry.getKey(instance)
            // An instance already written is referenced by its id only
            if (instanceId != -1) {
                dest.writeInt(instanceId)
                return
            }
            // Registers the instance and writes its new id before the fields, which is where read
            // expects it.
            instanceId = registry.put(instance)
            dest.writeInt(instanceId)
            // -1 marks a null value, 1 a present one
            if (instance!!.appSectionId == null) {
                dest.writeInt(-1)
            } else {
                dest.writeInt(1)
                dest.writeLong(instance.appSectionId!!)
            }
            // The marker and value are written in the same order read reads them; reordering on
            // one side only would misread every later field.
            if (instance.appButtonId == null) {
                dest.writeInt(-1)
            } else {
                dest.writeInt(1)
                dest.writeLong(instance.appButtonId!!)
            }
            if (instance.appComponentId == null) {
                dest.writeInt(-1)
            } else {
                dest.writeInt(1)
                dest.writeLong(instance.appComponentId!!)
            }
        }

        @JvmStatic
        fun read(source: Parcel, registry: IdentityCollection): AppButton {
            val id = source.readInt()
            // An id already in the registry returns the existing object instead of reading any
            // fields.
            if (registry.containsKey(id)) {
                if (registry.isReserved(id)) {
                    // Seeing a reserved id means the stream refers back to an instance that is
                    // still being built.
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return registry.get(id) as AppButton
            }
            val instanceId = registry.reserve()
            // The new instance is registered before its fields are read.
            val instance = AppButton()
            registry.put(instanceId, instance)
            // For example, the stream id, 1, 42L, -1, 1, 7L gives appSectionId 42, appButtonId
            // null and appComponentId 7. Any negative marker counts as null.
            instance.appSectionId = if (source.readInt() < 0) {
                null
            } else {
                source.readLong()
            }
            instance.appButtonId = if (source.readInt() < 0) {
                null
            } else {
                source.readLong()
            }
            instance.appComponentId = if (source.readInt() < 0) {
                null
            } else {
                source.readLong()
            }
            // Also maps the stream's id to the object, so a later reference with that id resolves
            // to this instance.
            registry.put(id, instance)
            return instance
        }
    }
}
