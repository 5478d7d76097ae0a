/*
 * Moves a History through a Parcel with Parceler. Each of the three lists is written as a size
 * followed by every element, through that element's own wrapper, and then the enrollment goes
 * through Enrollment$$Parcelable. One IdentityCollection is passed down through all nested writes
 * and reads. So an element that appears twice, in one list or across lists, is written once and
 * restored as one shared object. read mirrors write list by list, and any change to the order must
 * be made in both.
 */
package com.ralderel.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper of History (used by GetSyncDataResponse$$Parcelable).
 * Parceler layout: the instance id (an earlier id or a null reference carries nothing more), then
 * the fields in the order write emits them.
 */
public class History$$Parcelable implements Parcelable, ParcelWrapper<History> {

    private final History history$$0;

    public static final Creator<History$$Parcelable> CREATOR = new Creator<History$$Parcelable>() {
        @Override
        public History$$Parcelable createFromParcel(Parcel parcel) {
            return new History$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public History$$Parcelable[] newArray(int size) {
            return new History$$Parcelable[size];
        }
    };

    public History$$Parcelable(History history) {
        history$$0 = history;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A fresh IdentityCollection for each top-level write, since the ids only mean something
        // within one parcel.
        write(history$$0, parcel, flags, new IdentityCollection());
    }

    @Override
    public History getParcel() {
        return history$$0;
    }

    public static void write(History history, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(history);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(identityMap.put(history));
        // A null list is written as size -1 and an empty one as 0, so the reader can tell them
        // apart. -1 leaves the field null, while 0 gives an empty list.
        if (history.transactions == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(history.transactions.size());
            for (Transaction x : history.transactions) {
                Transaction$$Parcelable.write(x, parcel, flags, identityMap);
            }
        }
        if (history.balanceChanges == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(history.balanceChanges.size());
            for (BalanceChange x : history.balanceChanges) {
                // BalanceChange's wrapper exposes write and read through Companion, unlike the
                // other element wrappers here. read uses the same path.
                BalanceChange$$Parcelable.Companion.write(x, parcel, flags, identityMap);
            }
        }
        if (history.tierChanges == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(history.tierChanges.size());
            for (TierChange x : history.tierChanges) {
                TierChange$$Parcelable.write(x, parcel, flags, identityMap);
            }
        }
        // The enrollment is always handed over, even when null; how null is encoded is up to
        // Enrollment$$Parcelable.
        Enrollment$$Parcelable.write(history.enrollment, parcel, flags, identityMap);
    }

    public static History read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (History) identityMap.get(identity);
        }
        // Reserves an id and registers the empty History before its lists are read, keeping id
        // order in step with the writer while nested elements take their own ids.
        int reserved = identityMap.reserve();
        History history = new History();
        identityMap.put(reserved, history);
        // A negative size, the -1 that write emits for a null list, skips the block. The field
        // then stays null as new History() left it.
        int transactionsSize = parcel.readInt();
        if (transactionsSize >= 0) {
            // Sized to the count just read. Each nested read consumes its element's share of the
            // parcel in turn, so the elements must be read one after another in this loop.
            List<Transaction> list = new ArrayList<>(transactionsSize);
            for (int i = 0; i < transactionsSize; i++) {
                list.add(Transaction$$Parcelable.read(parcel, identityMap));
            }
            history.transactions = list;
        }
        int balanceChangesSize = parcel.readInt();
        if (balanceChangesSize >= 0) {
            List<BalanceChange> list = new ArrayList<>(balanceChangesSize);
            for (int i = 0; i < balanceChangesSize; i++) {
                list.add(BalanceChange$$Parcelable.Companion.read(parcel, identityMap));
            }
            history.balanceChanges = list;
        }
        int tierChangesSize = parcel.readInt();
        if (tierChangesSize >= 0) {
            List<TierChange> list = new ArrayList<>(tierChangesSize);
            for (int i = 0; i < tierChangesSize; i++) {
                list.add(TierChange$$Parcelable.read(parcel, identityMap));
            }
            history.tierChanges = list;
        }
        // Read last, because write emits the enrollment after the three lists.
        history.enrollment = Enrollment$$Parcelable.read(parcel, identityMap);
        // Records the History under the id the parcel carried, so repeat references resolve to it.
        identityMap.put(identity, history);
        return history;
    }
}
