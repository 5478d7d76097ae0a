/*
 * Parcels a Model field by field in Parceler's key-first, write-once scheme, with a fresh
 * IdentityCollection per top-level read or write. write and read must walk the fields in one fixed
 * order: isActiveIM, manMod, isDeleted, description, isActive, model, id, isAlertExist,
 * manufacturer. Each Boolean? takes one int marker, -1 for null or 1 for present, and a present
 * value is followed by 1 or 0. So false is written as 1,0 and null as just -1.
 */
package com.ralderel.model

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `Model$$Parcelable`(private val model: Model) : Parcelable, ParcelWrapper<Model> {
  override fun getParcel(): Model = model

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
      write(model, dest, flags, IdentityCollection())  }

  companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<`Model$$Parcelable`> {
          override fun createFromParcel(source: Parcel): `Model$$Parcelable` = `Model$$Parcelable`(read(source, IdentityCollection()))

          override fun newArray(size: Int): Array<`Model$$Parcelable`?> = arrayOfNulls(size)
      }
      @JvmStatic
      fun read(source: Parcel, idMap: IdentityCollection): Model {
          val _idA = source.readInt()
          if (idMap.containsKey(_idA)) {
              if (idMap.isReserved(_idA)) {
                  throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
              }
              return idMap.get<Model>(_idA)
          }
          val _idB = idMap.reserve()
          // The empty Model is registered under the reserved slot before its fields are read,
          // unlike LocationGroups, which is built in full first.
          val _result = Model()
          idMap.put(_idB, _result)
          _result.apply {
              isActiveIM = source.readInt().let {
              if (it < 0) null else  source.readInt() == 1
              }
              // Sets only manMod's stored field; reading manMod afterwards still returns
              // manufacturer and model joined by a space.
              manMod = source.readString()
              isDeleted = source.readInt().let {
              if (it < 0) null else  source.readInt() == 1
              }
              description = source.readString()
              isActive = source.readInt().let {
              if (it < 0) null else  source.readInt() == 1
              }
              model = source.readString()
              id = source.readInt()
              isAlertExist = source.readInt().let {
              if (it < 0) null else  source.readInt() == 1
              }
              manufacturer = source.readString()
          }
          idMap.put(_idA, _result)
          return _result
      }

      @JvmStatic
      fun write(_value: Model, dest: Parcel, flags: Int, idMap: IdentityCollection) {
          // A Model already written with this idMap is emitted as its key alone.
          val _idA = idMap.getKey(_value)
          if (_idA != -1) {
              dest.writeInt(_idA)
              return
          }
          dest.writeInt(idMap.put(_value))
          _value.apply {
              with(isActiveIM) {
                if (this == null) {
                  dest.writeInt(-1)
                } else {
                  dest.writeInt(1)
                  dest.writeInt(if (isActiveIM!!) 1 else 0)
                }
              }
              // The text written comes from manMod's getter, so it is built at write time, e.g. "A
              // B" for manufacturer A and model B.
              dest.writeString(manMod)
              with(isDeleted) {
                if (this == null) {
                  dest.writeInt(-1)
                } else {
                  dest.writeInt(1)
                  dest.writeInt(if (isDeleted!!) 1 else 0)
                }
              }
              dest.writeString(description)
              with(isActive) {
                if (this == null) {
                  dest.writeInt(-1)
                } else {
                  dest.writeInt(1)
                  dest.writeInt(if (isActive!!) 1 else 0)
                }
              }
              dest.writeString(model)
              dest.writeInt(id)
              with(isAlertExist) {
                if (this == null) {
                  dest.writeInt(-1)
                } else {
                  dest.writeInt(1)
                  dest.writeInt(if (isAlertExist!!) 1 else 0)
                }
              }
              dest.writeString(manufacturer)
          }
      }
  }
}
