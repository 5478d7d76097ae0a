/*
 * Carries a MessageList across an Android Parcel. write emits an int handle and, the first time an
 * instance appears, its text, thread id, id, send date and direction. read takes the handle back
 * and either returns the instance already registered under it or builds and fills a new one. Both
 * sides work through an IdentityCollection that maps handles to instances and is created anew for
 * each top-level parcel.
 */
package com.ralderel.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.ParcelWrapper;
import org.parceler.IdentityCollection;

public class MessageList$$Parcelable implements Parcelable, ParcelWrapper<MessageList> {
    private MessageList messageList;

    @SuppressWarnings("UnusedDeclaration")
    public static final Parcelable.Creator<MessageList$$Parcelable> CREATOR = new Parcelable.Creator<MessageList$$Parcelable>() {
        @Override
        public MessageList$$Parcelable createFromParcel(Parcel parcel) {
            // Handles read here are looked up only in this new collection, never in one from
            // another parcel.
            return new MessageList$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public MessageList$$Parcelable[] newArray(int size) {
            return new MessageList$$Parcelable[size];
        }
    };

    @Override
    public MessageList getParcel() {
        return this.messageList;
    }

    public MessageList$$Parcelable(MessageList messageList) {
        this.messageList = messageList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(this.messageList, parcel, flags, new IdentityCollection());
    }

    public static void write(MessageList messageList, Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 means this instance has not been seen in this parcel yet, so its full record follows;
        // otherwise only the handle is written.
        int handle = identityMap.getKey(messageList);
        if (handle != -1) {
            parcel.writeInt(handle);
        } else {
            int newHandle = identityMap.put(messageList);
            parcel.writeInt(newHandle);
            // The order is string, int, int, string, int, and read must follow the same sequence
            // or every later value shifts.
            parcel.writeString(messageList.getMessageText());
            parcel.writeInt(messageList.getINFLoyaltyChatThreadId());
            parcel.writeInt(messageList.getId());
            parcel.writeString(messageList.getSendDateUTC());
            parcel.writeInt(messageList.getDirection());
        }
    }

    public static MessageList read(Parcel parcel, IdentityCollection identityMap) {
        int id = parcel.readInt();
        if (identityMap.containsKey(id)) {
            // A handle still reserved names an instance whose fields are not all read yet, which
            // read refuses to return.
            if (identityMap.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (MessageList) identityMap.get(id);
        } else {
            int reservedId = identityMap.reserve();
            MessageList messageList = new MessageList();
            // Registered under a reserved id before reading, then under the parcel's own handle
            // once all five fields are set.
            identityMap.put(reservedId, messageList);
            messageList.setMessageText(parcel.readString());
            messageList.setINFLoyaltyChatThreadId(parcel.readInt());
            messageList.setId(parcel.readInt());
            messageList.setSendDateUTC(parcel.readString());
            messageList.setDirection(parcel.readInt());
            identityMap.put(id, messageList);
            return messageList;
        }
    }
}
