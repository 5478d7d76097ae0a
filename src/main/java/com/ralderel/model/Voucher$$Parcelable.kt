/*
 * Carries a Voucher through an Android Parcel. writeToParcel and CREATOR each start a fresh
 * IdentityCollection and hand off to the companion write and read, which must agree on one layout:
 * an identity int, then canBeActivatedInApp, then showDescription as 0/1, then groupPictureGuid as
 * a string. Only these three fields are carried, so a Voucher that is read back keeps the defaults
 * of Voucher() for every other field.
 */
package com.ralderel.model

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `Voucher$$Parcelable`(private val voucher: Voucher) : Parcelable, ParcelWrapper<Voucher> {

    override fun getParcel(): Voucher = voucher

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        Companion.write(voucher, dest, flags, IdentityCollection())
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<`Voucher$$Parcelable`> {
            override fun createFromParcel(source: Parcel) = `Voucher$$Parcelable`(read(source, IdentityCollection()))

            override fun newArray(size: Int): Array<`Voucher$$Parcelable`?> = arrayOfNulls(size)
        }

        @JvmStatic
        fun write(`object`: Voucher, dest: Parcel, flags: Int, identityMap: IdentityCollection) {
            // getKey gives -1 for an instance not yet written in this pass; a known instance is
            // sent as its id alone, so repeated references are written once.
            val id = identityMap.getKey(`object`)
            if (id != -1) {
                dest.writeInt(id)
                return
            } else {
                dest.writeInt(identityMap.put(`object`))
                // A nullable Boolean takes either a single -1 for null, or 1 followed by 1 for
                // true or 0 for false.
                if (`object`.canBeActivatedInApp == null) {
                    dest.writeInt(-1)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(if (`object`.canBeActivatedInApp!!) 1 else 0)
                }
                dest.writeInt(if (`object`.showDescription) 1 else 0)
                dest.writeString(`object`.groupPictureGuid)

            }
        }

        @JvmStatic
        fun read(source: Parcel, identityMap: IdentityCollection): Voucher {
            val id = source.readInt()
            if (identityMap.containsKey(id)) {
                if (identityMap.isReserved(id)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identityMap.get(id) as Voucher
            } else {
                // A placeholder id is reserved and filled with the new instance before any field
                // is read. Once the fields are read, the instance is also stored under the id
                // taken from the parcel, so later references to that id return this same object.
                val tempId = identityMap.reserve()
                val `object` = Voucher()
                identityMap.put(tempId, `object`)
                // The second readInt runs only when the marker is non-negative, so it consumes
                // exactly the ints that write emitted.
                `object`.canBeActivatedInApp = if (source.readInt() < 0) null else source.readInt() == 1
                `object`.showDescription = source.readInt() == 1
                `object`.groupPictureGuid = source.readString()
                identityMap.put(id, `object`)
                return `object`
            }
        }
    }

}
