package ir.tapsell.plus;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

/** Sends request bundles to the Play services messenger. */
public final class MessengerRpc {
    private final Messenger messenger;

    public MessengerRpc(Messenger messenger) {
        this.messenger = messenger;
    }

    /** Returns a task that completes with the data of the reply, or fails when sending fails. */
    public TaskImpl sendRequest(Bundle request) {
        TaskCompletion completion = new TaskCompletion();
        Message message = Message.obtain();
        message.setData(request);
        message.replyTo = new Messenger(new Handler(Looper.getMainLooper(), reply -> {
            completion.setResult(reply.getData());
            return true;
        }));
        try {
            messenger.send(message);
        } catch (RemoteException e) {
            completion.setException(e);
        }
        return completion.getTask();
    }
}
