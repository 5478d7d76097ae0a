package com.ralderel.webservice.model.response

import android.os.Parcel
import android.os.Parcelable
import sk.a_2
import sk.c_2
import sk.d_2

/**
 * Only the identity int crosses the parcel for this type; vouchers and timestamp are neither
 * written nor read.
 */
class `GetVouchersResponse$$Parcelable`(private val response: GetVouchersResponse) :
        Parcelable,
        c_2<GetVouchersResponse> {

    override fun getParcel(): GetVouchersResponse {
        return response
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        write(response, parcel, flags, a_2())
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`GetVouchersResponse$$Parcelable`> =
            object : Parcelable.Creator<`GetVouchersResponse$$Parcelable`> {
                override fun createFromParcel(parcel: Parcel): `GetVouchersResponse$$Parcelable` {
                    // A fresh a_2 per top-level read keeps identities scoped to this one parcel.
                    return `GetVouchersResponse$$Parcelable`(read(parcel, a_2()))
                }

                override fun newArray(size: Int): Array<`GetVouchersResponse$$Parcelable`?> {
                    return arrayOfNulls(size)
                }
            }

        @JvmStatic
        fun read(parcel: Parcel, identityMap: a_2): GetVouchersResponse {
            val identity = parcel.readInt()
            // An instance already read under this identity is returned as is
            if (identityMap.a(identity)) {
                if (identityMap.d(identity)) {
                    throw d_2("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                // Throws ClassCastException if this identity maps to an instance of another type.
                return identityMap.b(identity) as GetVouchersResponse
            }
            val reservation = identityMap.g()
            val response = GetVouchersResponse()
            identityMap.f(reservation, response)
            identityMap.f(identity, response)
            return response
        }

        @JvmStatic
        fun write(response: GetVouchersResponse, parcel: Parcel, flags: Int, identityMap: a_2) {
            val identity = identityMap.c(response)
            if (identity != -1) {
                parcel.writeInt(identity)
            } else {
                // read consumes exactly this one int, so anything added here must be read back in
                // the same order.
                parcel.writeInt(identityMap.e(response))
            }
        }
    }
}
