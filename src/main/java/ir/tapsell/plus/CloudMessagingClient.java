/*
 * Binds the Play services cloud messaging action and wraps the binder in CloudMessagingService.
 */
package ir.tapsell.plus;

import android.content.Context;

public final class CloudMessagingClient extends BaseServiceClient {
    public CloudMessagingClient(Context context) {
        super(context, "com.google.android.gms.cloudmessaging.START", CloudMessagingService::new);
    }
}
