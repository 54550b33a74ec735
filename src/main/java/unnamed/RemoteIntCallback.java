/*
 * Forwards an int result to a target, together with the fixed code, flags and extra given at
 * construction.
 */
package unnamed;

import android.os.RemoteException;

public final class RemoteIntCallback implements ParcelCallback
{
    public final RemoteSessionStub sessionHolder;
    public final int sessionCode;
    public final int flags;
    public final int extra;

    public RemoteIntCallback(final RemoteSessionStub holder, final int code, final int flags, final int extra) {
        this.sessionHolder = holder;
        this.sessionCode = code;
        this.flags = flags;
        this.extra = extra;
    }

    @Override
    public final void dispatch(final CallbackTarget tar, final int value) throws RemoteException {
        // The session id is read from the holder on each dispatch, so it is the holder's value at
        // that moment.
        final int n = this.extra;
        tar.sendResult(this.sessionHolder.sessionId, value, this.sessionCode, this.flags, n);
    }
}
