/*
 * Parcels a News in Parceler's key-first, write-once scheme, but only showDescription crosses the
 * parcel. read builds the News with its no-argument constructor, so every other field comes back
 * at its declared default, such as id 0 and name null.
 */
package com.ralderel.model

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `News$$Parcelable`(private val news: News) : Parcelable, ParcelWrapper<News> {
  override fun getParcel(): News = news

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
      write(news, dest, flags, IdentityCollection())  }

  companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<`News$$Parcelable`> {
          override fun createFromParcel(source: Parcel): `News$$Parcelable` = `News$$Parcelable`(read(source, IdentityCollection()))

          override fun newArray(size: Int): Array<`News$$Parcelable`?> = arrayOfNulls(size)
      }
      @JvmStatic
      fun read(source: Parcel, idMap: IdentityCollection): News {
          val _idA = source.readInt()
          if (idMap.containsKey(_idA)) {
              if (idMap.isReserved(_idA)) {
                  throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
              }
              return idMap.get<News>(_idA)
          }
          val _idB = idMap.reserve()
          val _result = News()
          // As in Model's read, the new News goes under the reserved slot first and under the
          // parcel's key once its field is read.
          idMap.put(_idB, _result)
          _result.apply {
              // Only 1 reads as true; write emits 1 or 0, so any other int would read as false.
              showDescription = source.readInt() == 1
          }
          idMap.put(_idA, _result)
          return _result
      }

      @JvmStatic
      fun write(_value: News, dest: Parcel, flags: Int, idMap: IdentityCollection) {
          val _idA = idMap.getKey(_value)
          // A News already written with this idMap costs only its key.
          if (_idA != -1) {
              dest.writeInt(_idA)
              return
          }
          dest.writeInt(idMap.put(_value))
          _value.apply {
              dest.writeInt((if (_value.showDescription) 1 else 0))
          }
      }
  }
}
