/*
 * Wraps a Transaction for passing through an Android Parcel under Parceler's ParcelWrapper
 * contract. write and read share one IdentityCollection per operation, writing a repeated object
 * as its identity alone so references to one Transaction are restored as one instance. Fields
 * travel in a fixed order: date, locationName, orderNo, id, message, value, currencyCode, status,
 * points. read must consume them in exactly that order, or every later field is read from the
 * wrong bytes.
 */
package com.ralderel.model

import android.os.Parcel
import android.os.Parcelable

import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `Transaction$$Parcelable`(private val transaction: Transaction?) : Parcelable,
    ParcelWrapper<Transaction?> {
    override fun getParcel(): Transaction? {
        return transaction
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        write(transaction, parcel, flags, IdentityCollection())
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`Transaction$$Parcelable`> =
            object : Parcelable.Creator<`Transaction$$Parcelable`> {
                override fun createFromParcel(parcel: Parcel): `Transaction$$Parcelable` {
                    return `Transaction$$Parcelable`(read(parcel, IdentityCollection()))
                }

                override fun newArray(size: Int): Array<`Transaction$$Parcelable`?> {
                    return arrayOfNulls(size)
                }
            }

        @JvmStatic
        fun read(parcel: Parcel, identityMap: IdentityCollection): Transaction? {
            val identity = parcel.readInt()
            // Instance already seen in this parcel: return it instead of reading it again
            if (identityMap.containsKey(identity)) {
                if (identityMap.isReserved(identity)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identityMap.get(identity) as Transaction?
            }
            // The new object sits under a reserved key while its fields are read and is filed
            // under its parcel identity only at the end.
            val reservation = identityMap.reserve()
            val transaction = Transaction()
            identityMap.put(reservation, transaction)
            transaction.date = parcel.readString()
            transaction.locationName = parcel.readString()
            transaction.orderNo = parcel.readString()
            // id and value are non-null primitives, so they are read directly with no presence
            // marker; the string fields need none because readString returns null for a string
            // written as null.
            transaction.id = parcel.readLong()
            transaction.message = parcel.readString()
            transaction.value = parcel.readFloat()
            transaction.currencyCode = parcel.readString()
            transaction.status = parcel.readInt()
            // A negative marker means the points were null
            transaction.points = if (parcel.readInt() < 0) null else parcel.readInt()
            identityMap.put(identity, transaction)
            return transaction
        }

        @JvmStatic
        fun write(transaction: Transaction?, parcel: Parcel, flags: Int, identityMap: IdentityCollection) {
            // -1 from getKey means this transaction is new in this collection; otherwise only its
            // identity is written and no fields follow.
            val identity = identityMap.getKey(transaction)
            if (identity != -1) {
                parcel.writeInt(identity)
            } else {
                parcel.writeInt(identityMap.put(transaction))
                parcel.writeString(transaction!!.date)
                parcel.writeString(transaction.locationName)
                parcel.writeString(transaction.orderNo)
                parcel.writeLong(transaction.id)
                parcel.writeString(transaction.message)
                parcel.writeFloat(transaction.value)
                parcel.writeString(transaction.currencyCode)
                parcel.writeInt(transaction.status)
                val points = transaction.points
                // points is a nullable Int, so it needs a marker: null writes just -1, while 250
                // writes 1 then 250, and read sees the non-negative marker and reads 250.
                if (points == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(points)
                }
            }
        }
    }
}
