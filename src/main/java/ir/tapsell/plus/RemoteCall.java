package ir.tapsell.plus;

import android.os.RemoteException;

/** Sends a request to the service of the given client; source is where the answer goes. */
public interface RemoteCall {
    void execute(ApiClient apiClient, Object source) throws RemoteException;
}
