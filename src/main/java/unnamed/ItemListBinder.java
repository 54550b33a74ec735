/*
 * Transfers a list of Bundles across a Binder in pages. The sending side holds an immutable copy
 * of the list. For code 1, onTransact writes items from the requested start index, each preceded
 * by the marker 1, until the reply reaches BinderLimits.MAX_DATA_SIZE, and then writes a final 0
 * when every item was sent or 2 when more remain. fromBinder repeats the transaction, advancing
 * the start index by each item it reads, until a reply ends with 0. Within the same process it
 * returns the held list directly, without parceling.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

/** Binder implementation that efficiently exposes a list of items. */
public final class ItemListBinder extends Binder {
    public final ImmutableList items;

    public ItemListBinder(List items) {
        this.items = ImmutableList.copyOf(items);
    }

    public static ImmutableList fromBinder(IBinder binder) {
        if (binder instanceof ItemListBinder) {
            ItemListBinder binder_ = (ItemListBinder) binder;
            return binder_.items;
        }
        ImmutableListBuilder itemsBuilder = ImmutableList.builder();
        int firstItemIndex = 0;
        // itemExists starts at 1 so that at least one request is made. After the inner loop it
        // holds the reply's end marker: 0 ends the loop and 2 asks for the next page.
        int itemExists = 1;

        while (itemExists != 0) {
            Parcel request = Parcel.obtain();
            Parcel response = Parcel.obtain();

            try {
                request.writeInt(firstItemIndex);
                try {
                    // For example, with 10 items where the reply fills after 4, the reply reads 1
                    // four times and then 2, so the next request starts at index 4.
                    binder.transact(1, request, response, 0);
                } catch (RemoteException e) {
                    throw new RuntimeException(e);
                }

                while (true) {
                    itemExists = response.readInt();
                    if (itemExists != 1) {
                        break;
                    }

                    Bundle item = response.readBundle();
                    itemsBuilder.add(item);
                    ++firstItemIndex;
                }
            } finally {
                // Both parcels are recycled even when transact throws.
                response.recycle();
                request.recycle();
            }
        }
        return itemsBuilder.build();
    }

    @Override
    public final boolean onTransact(int code, Parcel request, Parcel response, int flags) throws RemoteException {
        int remaining = 0;
        if (code != 1) {
            return super.onTransact(code, request, response, flags);
        }
        // Without a reply parcel there is nowhere to write, so the call reports failure.
        if (response == null) {
            return false;
        }
        ImmutableList items_ = this.items;
        int size = items_.size();
        for (int index = request.readInt(); index < size; ++index) {
            // The limit is checked before each item, so the last item written can push the reply
            // past MAX_DATA_SIZE.
            if (response.dataSize() >= BinderLimits.MAX_DATA_SIZE) {
                // Reply is full; a non-zero marker makes the caller request the rest.
                remaining = 2;
                break;
            }

            response.writeInt(1);
            response.writeBundle((Bundle) items_.get(index));
        }

        response.writeInt(remaining);
        return true;
    }

}
