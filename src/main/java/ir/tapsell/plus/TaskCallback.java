package ir.tapsell.plus;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The binder that a Play services call answers on. Transaction 1 carries a status and a Bundle:
 * status 0 completes the task with the Bundle, any other status fails it.
 */
public class TaskCallback extends Binder {
    private final TaskCompletion completion;

    public TaskCallback(TaskCompletion completion) {
        this.completion = completion;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return super.onTransact(code, data, reply, flags);
        }
        int status = data.readInt();
        Bundle result = data.readBundle(getClass().getClassLoader());
        if (status == 0) {
            completion.setResult(result);
        } else {
            completion.setException(new RemoteException("Play services answered with status " + status));
        }
        return true;
    }
}
