package ir.tapsell.plus;

import android.content.Context;

/** Cloud messaging requests of the app behind the context. */
public final class MessagingRpc {
    public final Context context;

    public MessagingRpc(Context context) {
        this.context = context;
    }
}
