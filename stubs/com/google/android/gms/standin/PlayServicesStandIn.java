package com.google.android.gms.standin;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Stand-in for the Play services side of the remote calls, a host that can't run here. A call
 * brings the interface token, the callback binder and the request's 0/1 marker; the callback gets
 * status 0 and the transaction code under "transactionCode", or status 10 for a missing request.
 */
public final class PlayServicesStandIn extends Binder {
    public PlayServicesStandIn(String descriptor) {
        super(descriptor);
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        data.enforceInterface(getInterfaceDescriptor());
        IBinder callback = data.readStrongBinder();
        boolean hasRequest = data.readInt() != 0;
        reply.writeNoException();
        Bundle answer = new Bundle();
        answer.putInt("transactionCode", code);
        Parcel result = Parcel.obtain();
        try {
            result.writeInt(hasRequest ? 0 : 10);
            result.writeBundle(hasRequest ? answer : null);
            callback.transact(1, result, null, IBinder.FLAG_ONEWAY);
        } finally {
            result.recycle();
        }
        return true;
    }
}
