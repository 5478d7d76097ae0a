package com.ralderel.webservice.model.response

import android.os.Parcel
import android.os.Parcelable
import com.ralderel.model.`Voucher$$Parcelable`
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

/**
 * The identity int crosses the parcel, and after a first write the vouchers and the timestamp.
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
            val size = parcel.readInt()
            // A negative count is a null list, matching write's -1.
            response.vouchers = if (size < 0) null else (0 until size).map { `Voucher$$Parcelable`.read(parcel, identityMap) }
            response.timestamp = if (parcel.readInt() < 0) null else parcel.readLong()
            identityMap.put(identity, response)
            return response
        }

        @JvmStatic
        fun write(response: GetVouchersResponse, parcel: Parcel, flags: Int, identityMap: IdentityCollection) {
            val identity = identityMap.getKey(response)
            if (identity != -1) {
                parcel.writeInt(identity)
            } else {
                // read consumes what is written here in the same order: -1 marks a null list or
                // timestamp, a list count or 1 precedes what is present.
                parcel.writeInt(identityMap.put(response))
                val vouchers = response.vouchers
                if (vouchers == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(vouchers.size)
                    vouchers.forEach { `Voucher$$Parcelable`.write(it, parcel, flags, identityMap) }
                }
                val timestamp = response.timestamp
                if (timestamp == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(1)
                    parcel.writeLong(timestamp)
                }
            }
        }
    }
}
