/*
 * Receives binder calls. The constructor registers the object under its descriptor, onTransact
 * checks the caller's interface token, and subclasses decode each user call in
 * dispatchTransaction.
 */
package playcore.assetpacks;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Receiving side of a binder interface: checks the interface token and hands each call code to
 * dispatchTransaction.
 */
public abstract class BinderStubBase extends Binder implements IInterface {
    protected BinderStubBase(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above LAST_CALL_TRANSACTION are system transactions, such as interface queries, so
        // Binder's own handling answers them.
        if (code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        // This throws if the token that BinderProxyBase.obtainData wrote does not match this
        // descriptor, before any argument is read.
        data.enforceInterface(getInterfaceDescriptor());
        return dispatchTransaction(code, data);
    }

    protected abstract boolean dispatchTransaction(int code, Parcel parcel);
}
