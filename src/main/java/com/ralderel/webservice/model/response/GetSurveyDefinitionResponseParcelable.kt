/*
 * Wraps a GetSurveyDefinitionResponse as an Android Parcelable through Parceler's ParcelWrapper.
 * writeToParcel and CREATOR both delegate to the companion's write and read, and each starts a
 * fresh IdentityCollection that maps objects to integer keys. For every object, the parcel holds
 * an identity key first; an object not yet written is then followed by its isDraft encoding. read
 * must consume ints in exactly the order write emits them.
 */
package com.ralderel.webservice.model.response

import android.os.Parcel
import android.os.Parcelable

import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `GetSurveyDefinitionResponse$$Parcelable`(
    private val getSurveyDefinitionResponse: GetSurveyDefinitionResponse
) : Parcelable, ParcelWrapper<GetSurveyDefinitionResponse> {
    override fun getParcel(): GetSurveyDefinitionResponse {
        return getSurveyDefinitionResponse
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        write(getSurveyDefinitionResponse, parcel, flags, IdentityCollection())
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`GetSurveyDefinitionResponse$$Parcelable`> =
            object : Parcelable.Creator<`GetSurveyDefinitionResponse$$Parcelable`> {
                override fun createFromParcel(parcel: Parcel): `GetSurveyDefinitionResponse$$Parcelable` {
                    return `GetSurveyDefinitionResponse$$Parcelable`(read(parcel, IdentityCollection()))
                }

                override fun newArray(size: Int): Array<`GetSurveyDefinitionResponse$$Parcelable`?> {
                    return arrayOfNulls(size)
                }
            }

        // Only isDraft travels through the parcel; the other fields come back as their defaults.
        @JvmStatic
        fun read(parcel: Parcel, identityMap: IdentityCollection): GetSurveyDefinitionResponse {
            // The first int is the identity key; if the map already holds that key, the object was
            // read earlier from this parcel and the same instance is returned.
            val identity = parcel.readInt()
            if (identityMap.containsKey(identity)) {
                // A key that is reserved but not yet filled belongs to an object still being
                // built, so returning it would expose an incomplete instance.
                if (identityMap.isReserved(identity)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identityMap.get(identity) as GetSurveyDefinitionResponse
            }
            // The instance is registered under a reserved slot before its fields are read.
            val reservation = identityMap.reserve()
            val response = GetSurveyDefinitionResponse()
            identityMap.put(reservation, response)
            // A negative flag means null; otherwise a second int holds the value, where 1 gives
            // true and any other value false. For example, -1 gives null, and 1 followed by 0
            // gives false.
            response.isDraft = if (parcel.readInt() < 0) null else parcel.readInt() == 1
            identityMap.put(identity, response)
            return response
        }

        @JvmStatic
        fun write(response: GetSurveyDefinitionResponse, parcel: Parcel, flags: Int, identityMap: IdentityCollection) {
            val identity = identityMap.getKey(response)
            // An object that was already written to this parcel is sent only as its key, and read
            // resolves that key back to the same instance.
            if (identity != -1) {
                parcel.writeInt(identity)
            } else {
                // put assigns a new key, which is written ahead of the fields.
                parcel.writeInt(identityMap.put(response))
                val isDraft = response.isDraft
                if (isDraft == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(if (isDraft) 1 else 0)
                }
            }
        }
    }
}
