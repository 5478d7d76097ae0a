package com.ralderel.webservice.model.response

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

/**
 * Only the identity int crosses the parcel for this type; vouchers and timestamp are neither
 * written nor read.
 */
class `GetVouchersResponse$$Parcelable`(private val response: GetVouchersResponse) :
        Parcelable,
        ParcelWrapper<GetVouchersResponse> {

    override fun getParcel(): GetVouchersResponse {
        return response
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        write(response, parcel, flags, IdentityCollection())
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`GetVouchersResponse$$Parcelable`> =
            object : Parcelable.Creator<`GetVouchersResponse$$Parcelable`> {
                override fun createFromParcel(parcel: Parcel): `GetVouchersResponse$$Parcelable` {
                    // A fresh IdentityCollection per top-level read keeps identities scoped to this one parcel.
                    return `GetVouchersResponse$$Parcelable`(read(parcel, IdentityCollection()))
                }

                override fun newArray(size: Int): Array<`GetVouchersResponse$$Parcelable`?> {
                    return arrayOfNulls(size)
                }
            }

        @JvmStatic
        fun read(parcel: Parcel, identityMap: IdentityCollection): GetVouchersResponse {
            val identity = parcel.readInt()
            // An instance already read under this identity is returned as is
            if (identityMap.containsKey(identity)) {
                if (identityMap.isReserved(identity)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                // Throws ClassCastException if this identity maps to an instance of another type.
                return identityMap.get(identity) as GetVouchersResponse
            }
            val reservation = identityMap.reserve()
            val response = GetVouchersResponse()
            identityMap.put(reservation, response)
            identityMap.put(identity, response)
            return response
        }

        @JvmStatic
        fun write(response: GetVouchersResponse, parcel: Parcel, flags: Int, identityMap: IdentityCollection) {
            val identity = identityMap.getKey(response)
            if (identity != -1) {
                parcel.writeInt(identity)
            } else {
                // read consumes exactly this one int, so anything added here must be read back in
                // the same order.
                parcel.writeInt(identityMap.put(response))
            }
        }
    }
}
