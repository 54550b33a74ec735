/*
 * Runs a fixed snapshot of InitCallback listeners, in list order. Each one gets notifySecondary
 * when the event type is 1 and notifyPrimary for any other type.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class CallbackDispatcher implements Runnable {
    public final ArrayList callbacks;
    public final byte eventType;

    public CallbackDispatcher(List list, int eventType, Throwable error) {
        GetLogLevelString.requireNonNull(list, "initCallbacks cannot be null");
        // Copying the list means later edits to the caller's list don't change which callbacks
        // run.
        this.callbacks = new ArrayList(list);
        this.eventType = (byte) eventType;
    }

    @Override
    public final void run() {
        ArrayList callbacks = this.callbacks;
        int size = callbacks.size();
        byte type = this.eventType;
        int i = 0;
        if (type != 1) {
            while (i < size) {
                ((InitCallback) callbacks.get(i)).notifyPrimary();
                i++;
            }
            return;
        }
        while (i < size) {
            ((InitCallback) callbacks.get(i)).notifySecondary();
            i++;
        }
    }
}
