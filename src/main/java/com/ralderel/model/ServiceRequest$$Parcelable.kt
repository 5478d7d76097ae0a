package com.ralderel.model

import android.os.Parcel
import android.os.Parcelable
import sk.a_2
import sk.c_2
import sk.d_2

/**
 * Only the leading int crosses the parcel. The reader yields ServiceRequest(), with null id and
 * type and a status of STATUS_TO_DO.
 */
class `ServiceRequest$$Parcelable`(private val request: ServiceRequest) : Parcelable, c_2<ServiceRequest> {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<`ServiceRequest$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel) = `ServiceRequest$$Parcelable`(read(parcel, a_2()))
            override fun newArray(size: Int) = arrayOfNulls<`ServiceRequest$$Parcelable`>(size)
        }

        @JvmStatic
        fun read(`in`: Parcel, registry: a_2): ServiceRequest {
            // This is the same header write() produces: registry.c(obj) if not -1, otherwise
            // registry.e(obj). Nothing follows it.
            val temp = `in`.readInt()
            if (registry.a(temp)) {
                if (registry.d(temp)) {
                    throw d_2("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return registry.b(temp) as ServiceRequest
            }
            val id = registry.g()
            val obj = ServiceRequest()

            registry.f(id, obj)

            registry.f(temp, obj)
            return obj
        }

        @JvmStatic
        fun write(obj: ServiceRequest, dest: Parcel, flags: Int, registry: a_2) {
            val temp = registry.c(obj)
            if (temp != -1) {
                dest.writeInt(temp)
                return
            }
            dest.writeInt(registry.e(obj))

        }
    }

    override fun getParcel(): ServiceRequest = request

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        write(request, dest, flags, a_2())
    }
}
