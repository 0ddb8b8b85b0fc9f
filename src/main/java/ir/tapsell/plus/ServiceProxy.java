package ir.tapsell.plus;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/** The calling side of a Play services interface on its bound binder. */
public abstract class ServiceProxy {
    public final IBinder remote;
    private final String descriptor;

    protected ServiceProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    /** A parcel with the interface token written, for transact. */
    public Parcel obtainData() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /** Sends data, rethrows an exception that the service reports and recycles both parcels. */
    public void transact(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
