/*
 * Converts a YouTubeVideo to and from an Android Parcel. write emits an identity key followed by
 * the fields, and read consumes them in exactly the same order. A shared IdentityCollection makes
 * a video that appears twice in one pass come back as a single instance. CREATOR wraps each
 * top-level read in a new wrapper.
 */
package com.ralderel.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for YouTubeVideo, tracking instance identity while reading and writing.
 */
public class YouTubeVideo$$Parcelable implements Parcelable, ParcelWrapper<YouTubeVideo> {

    public static final Parcelable.Creator<YouTubeVideo$$Parcelable> CREATOR = new Parcelable.Creator<YouTubeVideo$$Parcelable>() {
        @Override
        public YouTubeVideo$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level read starts with a fresh identity collection, so instances are shared
            // only within that one unparcelling.
            return new YouTubeVideo$$Parcelable(YouTubeVideo$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public YouTubeVideo$$Parcelable[] newArray(int size) {
            return new YouTubeVideo$$Parcelable[size];
        }
    };

    private YouTubeVideo youTubeVideo;

    public YouTubeVideo$$Parcelable(YouTubeVideo video) {
        youTubeVideo = video;
    }

    @Override
    public YouTubeVideo getParcel() {
        return youTubeVideo;
    }

    public static YouTubeVideo read(Parcel parcel, IdentityCollection identityMap) {
        // The first int is the key that write stored for this instance, and it must be read before
        // any field.
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // a reserved but not yet built instance means a reference cycle
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (YouTubeVideo) identityMap.get(identity);
        }
        // The new video is registered under a reservation before its fields are read. It is stored
        // under its real identity only once complete.
        int reservation = identityMap.reserve();
        YouTubeVideo video = new YouTubeVideo();
        identityMap.put(reservation, video);
        // The nullable boolean takes one or two ints. A written -1 reads as null, while a written
        // 1 followed by 1 gives Boolean.TRUE. The second readInt runs only when the marker is not
        // negative.
        video.setCanBeActivatedInApp(parcel.readInt() < 0 ? null : Boolean.valueOf(parcel.readInt() == 1));
        video.setShowDescription(parcel.readInt() == 1);
        video.setGroupPictureGuid(parcel.readString());
        // Later occurrences of the same key in this parcel return this instance instead of reading
        // fields again.
        identityMap.put(identity, video);
        return video;
    }

    public static void write(YouTubeVideo video, Parcel parcel, int flags, IdentityCollection identityMap) {
        // A result of -1 means the video has not been written in this pass. Otherwise only its key
        // is written, so a repeat costs one int.
        int identity = identityMap.getKey(video);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put assigns the new key, which is written ahead of the fields so that read can check
            // it first.
            parcel.writeInt(identityMap.put(video));
            // -1 marks a null value, otherwise a presence flag precedes the value
            if (video.getCanBeActivatedInApp() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(video.getCanBeActivatedInApp().booleanValue() ? 1 : 0);
            }
            parcel.writeInt(video.getShowDescription() ? 1 : 0);
            parcel.writeString(video.getGroupPictureGuid());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A fresh collection per call means identity sharing spans only this single write.
        write(youTubeVideo, parcel, flags, new IdentityCollection());
    }
}
