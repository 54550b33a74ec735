/*
 * Keeps the remote invalidation callbacks for a MultiInstanceInvalidationService. When a
 * callback's process dies, its cookie is removed from the service's n collection. The cookie must
 * be a non-null Integer, and the getClass calls act as null checks.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteCallbackList;

import androidx.room.MultiInstanceInvalidationService;

public final class InvalidationCallbackList extends RemoteCallbackList {
    public final MultiInstanceInvalidationService service;

    public InvalidationCallbackList(MultiInstanceInvalidationService service) {
        this.service = service;
    }

    @Override
    public final void onCallbackDied(IInterface callback, Object cookie) {
        MultiInstanceInvalidationService service = this.service;
        ((InvalidationCallback) callback).getClass();
        cookie.getClass();
        // The cookie is cast to Integer so that removal targets the key or value equal to it, not
        // a list position.
        service.n.remove((Integer) cookie);
    }
}
