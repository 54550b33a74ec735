/*
 * Local Binder endpoint that receives a result code and an optional Bundle from another process
 * and hands both to its v95 callback. The constructor registers this object under descriptor
 * hs2.d, and onTransact unpacks call code 1 into E0, which forwards the two values to the
 * callback.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class BundleCallbackStub extends Binder implements hs2 {
    public static final int TRANSACTION_onResult;
    public final v95 callback;

    static {
        TRANSACTION_onResult = 0;
    }

    public BundleCallbackStub(v95 callback) {
        super();
        this.callback = callback;
        attachInterface(this, hs2.d);
    }

    @Override
    public final void E0(int i, Bundle bundle) {
        this.callback.a(i, bundle);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        String descriptor = hs2.d;
        // Codes in Binder's user call range must begin with the hs2.d interface token, and
        // enforceInterface throws when the token does not match.
        if (code >= 1 && code <= 16777215) {
            data.enforceInterface(descriptor);
        }
        // Interface descriptor query.
        if (code == 1598968902) {
            reply.writeString(descriptor);
            return true;
        }
        if (code == 16777215) {
            reply.writeNoException();
            reply.writeInt(1);
            return true;
        }
        if (code != 1) {
            return super.onTransact(code, data, reply, flags);
        }
        E0(data.readInt(), data.readTypedObject(Bundle.CREATOR));
        return true;
    }
}
