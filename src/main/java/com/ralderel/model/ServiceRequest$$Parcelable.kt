/*
 * Carries a ServiceRequest through an Android Parcel. Its static read and write share an
 * IdentityCollection that maps instance keys to objects. write emits the key and, on a first
 * sighting, the three nullable ints; read either returns the object already registered under that
 * key or constructs a new one from those ints.
 */
package com.ralderel.model

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

/**
 * The leading int is the instance key; a first instance is followed by its id, type and status,
 * each behind a -1 marker when null. read and write must keep the same order.
 */
class `ServiceRequest$$Parcelable`(private val request: ServiceRequest) : Parcelable, ParcelWrapper<ServiceRequest> {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<`ServiceRequest$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel) = `ServiceRequest$$Parcelable`(read(parcel, IdentityCollection()))
            override fun newArray(size: Int) = arrayOfNulls<`ServiceRequest$$Parcelable`>(size)
        }

        @JvmStatic
        fun read(`in`: Parcel, registry: IdentityCollection): ServiceRequest {
            // This is the same header write() produces: registry.getKey(obj) if not -1, otherwise
            // registry.put(obj). The fields follow it in write order.
            val temp = `in`.readInt()
            if (registry.containsKey(temp)) {
                // A key that is present but only reserved belongs to an object still being built,
                // which read treats as an instance loop and stops with an exception.
                if (registry.isReserved(temp)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return registry.get(temp) as ServiceRequest
            }
            val id = registry.reserve()
            // Arguments are evaluated left to right, so id, type and status are read in the order
            // write emitted them.
            val obj = ServiceRequest(
                if (`in`.readInt() < 0) null else `in`.readInt(),
                if (`in`.readInt() < 0) null else `in`.readInt(),
                if (`in`.readInt() < 0) null else `in`.readInt()
            )

            registry.put(id, obj)

            registry.put(temp, obj)
            return obj
        }

        @JvmStatic
        fun write(obj: ServiceRequest, dest: Parcel, flags: Int, registry: IdentityCollection) {
            val temp = registry.getKey(obj)
            if (temp != -1) {
                dest.writeInt(temp)
                return
            }
            dest.writeInt(registry.put(obj))
            // For example, ServiceRequest(id = 5, type = 1, status = null) is written after its
            // key as 1, 5, 1, 1, -1, and read rebuilds the same three values.
            if (obj.id == null) {
                dest.writeInt(-1)
            } else {
                dest.writeInt(1)
                dest.writeInt(obj.id)
            }
            if (obj.type == null) {
                dest.writeInt(-1)
            } else {
                dest.writeInt(1)
                dest.writeInt(obj.type)
            }
            if (obj.status == null) {
                dest.writeInt(-1)
            } else {
                dest.writeInt(1)
                dest.writeInt(obj.status)
            }
        }
    }

    override fun getParcel(): ServiceRequest = request

    override fun describeContents() = 0

    /**
     * Each top-level write starts a new registry, so identity sharing spans only what one
     * writeToParcel call writes.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        write(request, dest, flags, IdentityCollection())
    }
}
